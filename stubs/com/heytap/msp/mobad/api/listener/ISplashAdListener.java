/* Stand-in for the ad SDK's splash listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {

    void onAdShow();

    void onAdClick();

    /** the splash ended: shown out or skipped */
    void onAdDismissed();

    void onAdFailed(int code, String msg);
}
