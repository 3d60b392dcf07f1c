/*
 * Stand-in for the ad SDK's splash (see StandIn): loads and shows over the whole activity at once,
 * and ends after SHOW_TIME or when skipped with its close control.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.StandIn;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

public class SplashAd {

    public static final long SHOW_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;

    public SplashAd(final Activity activity, final String posId, final ISplashAdListener listener) {
        final Runnable end = () -> {
            StandIn.remove(view);
            StandIn.log("splash", "end", posId);
            listener.onAdDismissed();
        };
        StandIn.load("splash", posId, () -> {
            view = StandIn.adView(activity, "splash", posId, listener::onAdClick, () -> {
                handler.removeCallbacks(end);
                listener.onAdDismissed();
            });
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            StandIn.log("splash", "show", posId);
            listener.onAdShow();
            handler.postDelayed(end, SHOW_TIME);
        }, listener::onAdFailed);
    }
}
