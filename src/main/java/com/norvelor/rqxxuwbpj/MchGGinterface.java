/*
 * The contract between a game and its ad plug-in. It covers setup with the application and the
 * activity, hooks named after the Activity lifecycle callbacks, ad requests that each take a pirz
 * callback, and getMessage, which can answer through a ReturnCallback. In the example host,
 * appInit and activityInit both run before any request.
 */
package com.norvelor.rqxxuwbpj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What the game calls on its ad plug-in.
 */
public interface MchGGinterface {

    void appInit(Application ctx);

    void onDestroy();

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onRestart();

    void onNewIntentInvoked(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void getMessage(String str, ReturnCallback rcb);

    void activityInit(Activity ctx);

    /** banner */
    void yrawv(pirz adCallback);

    /** insert */
    void veh(pirz adCallback);

    /** reward video */
    void o(pirz adCallback);

    void nativeCpingObg(int posion, int size, int showType, pirz callback);

    void preloadSping();

    boolean isSpingReady();

    void fsSpingObj(pirz adCallback);

    void hideNativeCpingObg();

    void hideHengfObg();
}
