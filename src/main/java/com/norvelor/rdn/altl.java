/*
 * An activity that hosts a full-screen splash ad. onCreate logs the intent's "data" extra and
 * ChggManager's static splash position id, then creates a SplashAd for that id with this activity.
 * Dismissal and failure both finish the activity; show and click are only logged.
 */
package com.norvelor.rdn;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

/**
 * 开屏: shows the splash ad and finishes when it ends.
 */
public class altl extends Activity {

    String TG = "OPPOADManager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TG, "splash " + getIntent().getStringExtra("data") + ": " + ChggManager.oppo_ad_splashPoId);
        // No content view is set here; the SplashAd is given the activity itself.
        new SplashAd(this, ChggManager.oppo_ad_splashPoId, new ISplashAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TG, "splash onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.i(TG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(TG, "splash onAdFailed:" + code + "," + msg);
                // Finishing on failure as well returns control to the starter instead of leaving a
                // blank activity open.
                finish();
            }
        });
    }
}
