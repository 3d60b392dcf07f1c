/*
 * Stand-in for the ad SDK's native ad (see StandIn): once loaded it gives a title, a button text
 * and a plain solid image for the caller to show, and takes back its show and click reports.
 */
package com.heytap.msp.mobad.api.ad;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.heytap.msp.mobad.api.StandIn;
import com.heytap.msp.mobad.api.listener.INativeAdListener;

public class NativeAd {

    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load("native", posId, () -> listener.onAdSuccess(this), listener::onAdFailed);
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getClickBnText() {
        return "Open";
    }

    public Bitmap getImage() {
        Bitmap image = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x3F, 0x7F, 0xBF));
        return image;
    }

    public void onExposed() {
        StandIn.log("native", "show", posId);
    }

    public void onClick() {
        StandIn.log("native", "click", posId);
    }
}
