/* Stand-in for the ad SDK's reward video listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {

    void onVideoPlayError(String errMsg);

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String msg);

    void onAdSuccess();

    void onAdClick(long time);

    void onVideoPlayComplete();

    void onVideoPlayClose(long time);

    void onVideoPlayStart();

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... args);
}
