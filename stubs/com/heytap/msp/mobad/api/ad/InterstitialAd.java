/* Stand-in for the ad SDK's interstitial (see StandIn): shown over the whole activity. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.StandIn;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {

    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load("interstitial", posId, () -> listener.onAdReady(), (code, msg) -> listener.onAdFailed(code, msg));
    }

    public void showAd() {
        activity.addContentView(StandIn.adView(activity, "interstitial", posId, () -> listener.onAdClick(), () -> listener.onAdClose()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.log("interstitial", "show", posId);
        listener.onAdShow();
    }
}
