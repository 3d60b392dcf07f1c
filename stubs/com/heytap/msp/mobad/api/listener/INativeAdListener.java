/* Stand-in for the ad SDK's native ad listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.ad.NativeAd;

public interface INativeAdListener {

    void onAdSuccess(NativeAd ad);

    void onAdFailed(int code, String msg);
}
