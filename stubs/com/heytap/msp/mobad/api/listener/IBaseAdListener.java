/* Stand-in for the ad SDK's ad listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

public interface IBaseAdListener {

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String msg);
}
