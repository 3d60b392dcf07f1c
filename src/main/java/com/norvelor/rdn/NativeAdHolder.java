/*
 * Base for the native ad formats. load asks the ad SDK for an ad, with this holder as its
 * listener. onAdSuccess builds the subclass's view, adds it over the activity's content with the
 * subclass's layout params, calls onExposed on the ad and reports a show. card builds the shared
 * layout of image, title, button and close control. The closed flag, set only by closeAd, turns
 * any later success or failure answer into a no-op.
 */
package com.norvelor.rdn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.ixtavio.cmn.an.ui.util.DisplayUtils;
import com.norvelor.rqxxuwbpj.pirz;

/**
 * What the native ads share: the load through the SDK, the ad's view over the activity, and the
 * reports to the listener. closeAd removes the view without reporting, and drops a load that
 * answers after it.
 */
abstract class NativeAdHolder implements INativeAdListener {

    /**
     * Must be an Activity; onAdSuccess casts it to add the view.
     */
    final Context context;
    final pirz listener;
    private final String posId;
    /**
     * The view now on screen; null before the first show and after closeAd.
     */
    private View adView;
    /**
     * Never reset, so once a holder is closed it shows nothing again; another ad needs a new
     * holder.
     */
    private boolean closed;

    NativeAdHolder(Context context, String posId, pirz listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    void load() {
        // Each call makes a new NativeAd with this holder as its listener.
        new NativeAd(posId, this).loadAd();
    }

    abstract View createView(NativeAd ad);

    abstract FrameLayout.LayoutParams layoutParams();

    @Override
    public void onAdSuccess(NativeAd ad) {
        if (closed) {
            return;
        }
        // A holder closed before the answer came skips the view, the exposure and the report
        // together.
        adView = createView(ad);
        ((Activity) context).addContentView(adView, layoutParams());
        ad.onExposed();
        listener.onGgShow();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        if (!closed) {
            // Reported as "code,msg"; code 1001 with msg "no fill" gives "1001,no fill".
            listener.onFailed(code + "," + msg);
        }
    }

    View.OnClickListener clickListener(final NativeAd ad) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK hears the click before the game's listener does.
                ad.onClick();
                listener.onClick();
            }
        };
    }

    /**
     * The ad's image, title and button, and a close control that removes the ad and reports the
     * close, in a row or a column.
     */
    LinearLayout card(NativeAd ad, int orientation) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(orientation);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(context);
        image.setImageBitmap(ad.getImage());
        image.setAdjustViewBounds(true);
        // The image may be at most 180 dp tall in a column and 48 dp in a row, which is 540 px or
        // 144 px at density 3; adjustViewBounds keeps its aspect ratio.
        image.setMaxHeight(DisplayUtils.dpToPx(context, orientation == LinearLayout.VERTICAL ? 180 : 48));
        card.addView(image);
        TextView title = new TextView(context);
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        card.addView(title);
        Button button = new Button(context);
        button.setText(ad.getClickBnText());
        // The content descriptions "ad" and "close" let the controls be found without relying on
        // their shown text.
        button.setContentDescription("ad");
        View.OnClickListener click = clickListener(ad);
        button.setOnClickListener(click);
        // The card and the button share one listener, so a tap on the image or the title also
        // reports a click, and a tap on the button reports it once.
        card.setOnClickListener(click);
        card.addView(button);
        TextView close = new TextView(context);
        close.setText("  X  ");
        close.setTextColor(Color.BLACK);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time closed() runs, the view has been removed and later SDK answers are
                // ignored.
                closeAd();
                closed();
            }
        });
        card.addView(close);
        return card;
    }

    /**
     * the close control was used
     */
    void closed() {
        // Only the close control reaches this; the hide methods call closeAd alone and report
        // nothing.
        listener.onClose(false);
    }

    void closeAd() {
        closed = true;
        // The null and parent checks let closeAd run before any show, or a second time, without
        // touching any view.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
