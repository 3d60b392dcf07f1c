/*
 * Stand-in for the ad SDK (com.heytap.msp.mobad.api), which can't be had here: no ad traffic. What
 * its ads share: a load answers on the main looper, failing with a code and a message before
 * MobAdManager.init with an app id or for an empty position id; ad views with their click and
 * close controls; the log of each load, show, click, close and failure with the position id.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandIn {

    public static final int CODE_NOT_INITIALISED = 1001;
    public static final int CODE_NO_POSITION = 1002;

    public interface Failure {
        void onFailed(int code, String msg);
    }

    static String appId;

    public static void log(String kind, String event, String posId) {
        Log.i("MobAdStandIn", kind + " " + event + " posId=" + posId);
    }

    /** Answers a load of the position on the main looper: ready, or failure with its code. */
    public static void load(final String kind, final String posId, final Runnable ready, final Failure failure) {
        log(kind, "load", posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                log(kind, "failed: sdk not initialised", posId);
                failure.onFailed(CODE_NOT_INITIALISED, "sdk not initialised");
            } else if (posId == null || posId.isEmpty()) {
                log(kind, "failed: empty position id", posId);
                failure.onFailed(CODE_NO_POSITION, "empty position id");
            } else {
                ready.run();
            }
        });
    }

    /** A view naming the ad and its position; a click on the name runs click, the close control close. */
    public static View adView(Context context, String kind, String posId, Runnable click, Runnable close) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        TextView name = new TextView(context);
        name.setText(kind + " " + posId);
        name.setTextColor(Color.WHITE);
        name.setContentDescription("ad");
        name.setOnClickListener(v -> {
            log(kind, "click", posId);
            click.run();
        });
        layout.addView(name);
        TextView closeView = new TextView(context);
        closeView.setText("  X  ");
        closeView.setTextColor(Color.WHITE);
        closeView.setContentDescription("close");
        closeView.setOnClickListener(v -> {
            log(kind, "close", posId);
            remove(layout);
            close.run();
        });
        layout.addView(closeView);
        return layout;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
