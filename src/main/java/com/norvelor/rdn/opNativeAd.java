/*
 * Shows a native ad as a vertical card centred over the activity. Loading, showing and clicks come
 * from NativeAdHolder; createView picks the column card and layoutParams centres it. The close
 * control, after reporting onClose, also answers the optional ReturnCallback with an empty string.
 */
package com.norvelor.rdn;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.norvelor.rqxxuwbpj.ReturnCallback;
import com.norvelor.rqxxuwbpj.pirz;

/**
 * 原生插屏: the native ad shown over the middle of the activity.
 */
public class opNativeAd extends NativeAdHolder {

    /**
     * the caller's show type or size, kept as given
     */
    final int showType;
    /**
     * Null when the four-argument constructor is used, and then closing answers only the listener.
     */
    private final ReturnCallback rcb;

    public opNativeAd(Context context, String posId, pirz listener, int showType) {
        this(context, posId, listener, showType, null);
    }

    public opNativeAd(Context context, String posId, pirz listener, int size, ReturnCallback rcb) {
        super(context, posId, listener);
        // The size argument is the value stored as showType.
        this.showType = size;
        this.rcb = rcb;
    }

    public void loadAd() {
        load();
    }

    public void closeNative() {
        closeAd();
    }

    @Override
    View createView(NativeAd ad) {
        return card(ad, LinearLayout.VERTICAL);
    }

    @Override
    FrameLayout.LayoutParams layoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    void closed() {
        super.closed();
        if (rcb != null) {
            // Runs after super.closed(), so the listener hears onClose before rcb gets its empty
            // string.
            rcb.uiCallBack("");
        }
    }
}
