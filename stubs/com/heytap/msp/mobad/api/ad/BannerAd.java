/* Stand-in for the ad SDK's banner (see StandIn): its view names the position it serves. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.StandIn;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    private final String posId;
    private final View adView;
    private IBannerAdListener listener;
    private boolean destroyed;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = StandIn.adView(activity, "banner", posId, () -> listener.onAdClick(), () -> listener.onAdClose());
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        StandIn.load("banner", posId, () -> {
            if (!destroyed) {
                listener.onAdReady();
                StandIn.log("banner", "show", posId);
                listener.onAdShow();
            }
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
        StandIn.remove(adView);
    }
}
