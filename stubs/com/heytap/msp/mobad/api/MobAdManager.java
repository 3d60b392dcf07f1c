/* Stand-in for the ad SDK's entry point (see StandIn): init takes the app id that loads need, exit drops it. */
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        StandIn.appId = appId;
        StandIn.log("sdk", "init appId=" + appId + " debug=" + params.debug, "");
    }

    public void exit(Context context) {
        StandIn.appId = null;
        StandIn.log("sdk", "exit", "");
    }
}
