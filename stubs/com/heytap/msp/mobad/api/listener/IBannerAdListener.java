/* Stand-in for the ad SDK's banner listener (see StandIn). */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
}
