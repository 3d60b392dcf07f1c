/*
 * Stand-in for the ad SDK's reward video (see StandIn): shown over the whole activity, it reports
 * start, then after PLAY_TIME completion and the reward, and the close when its close control is
 * used.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.StandIn;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {

    public static final long PLAY_TIME = 5000;

    private final Context context;
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        StandIn.load("reward video", posId, listener::onAdSuccess, listener::onAdFailed);
    }

    public void showAd() {
        final long start = SystemClock.uptimeMillis();
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable complete = () -> {
            StandIn.log("reward video", "reward", posId);
            listener.onVideoPlayComplete();
            listener.onReward();
        };
        ((Activity) context).addContentView(StandIn.adView(context, "reward video", posId,
                        () -> listener.onAdClick(SystemClock.uptimeMillis() - start),
                        () -> {
                            handler.removeCallbacks(complete);
                            listener.onVideoPlayClose(SystemClock.uptimeMillis() - start);
                        }),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.log("reward video", "show", posId);
        listener.onVideoPlayStart();
        handler.postDelayed(complete, PLAY_TIME);
    }
}
