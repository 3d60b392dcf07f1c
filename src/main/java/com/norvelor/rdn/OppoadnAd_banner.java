package com.norvelor.rdn;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.norvelor.rqxxuwbpj.pirz;

/**
 * 原生横幅: the native ad as a strip across the activity, placed as the SDK banner is.
 */
public class OppoadnAd_banner extends NativeAdHolder {

    public OppoadnAd_banner(Context context, String posId, pirz listener) {
        super(context, posId, listener);
    }

    /**
     * After hidebanner this shows nothing, because the holder stays closed.
     */
    public void loadAd() {
        load();
    }

    public void hidebanner() {
        // Hiding does not tell the game onClose.
        closeAd();
    }

    @Override
    View createView(NativeAd ad) {
        return card(ad, LinearLayout.HORIZONTAL);
    }

    /**
     * 0 places the strip at the top; any other value places it at the bottom.
     */
    @Override
    FrameLayout.LayoutParams layoutParams() {
        // BannerAD_Y is only used as a flag, as in ChggManager.bannerAdPorit.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                ChggManager.getInstance().BannerAD_Y == 0 ? Gravity.TOP : Gravity.BOTTOM);
    }
}
