/* Stand-in for the ad SDK's interstitial listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBaseAdListener {
}
