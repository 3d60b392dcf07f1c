/*
 * Shows a native ad as freely placed images. createView puts the ad's image into a full-screen
 * FrameLayout at adTool's rectangle. When btnTool is given, it also adds the bitmap read from the
 * asset named by btnTool.btnname at btnTool's rectangle, and both images report clicks. The
 * constructor stores both tools before it calls load, because createView reads them once the ad
 * arrives.
 */
package com.norvelor.rdn;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.norvelor.rqxxuwbpj.pirz;
import com.norvelor.util.AdTool;

import java.io.IOException;
import java.io.InputStream;

/**
 * 自渲染图片: the native ad's image in the game's rectangle, with the game's button image from the
 * app's assets in its own rectangle. It loads as soon as it is created.
 */
public class OppoadnAd_icon extends NativeAdHolder {

    private final AdTool adTool;
    private final AdTool btnTool;

    public OppoadnAd_icon(Context context, String posId, AdTool adTool, AdTool btnTool, pirz listener) {
        super(context, posId, listener);
        this.adTool = adTool;
        this.btnTool = btnTool;
        load();
    }

    public void hideNativeCping() {
        closeAd();
    }

    @Override
    View createView(NativeAd ad) {
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        // FIT_XY stretches the bitmap to fill the rectangle, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(ad.getImage());
        image.setOnClickListener(clickListener(ad));
        frame.addView(image, rect(adTool));
        // With a null btnTool, only the ad's image is shown.
        if (btnTool != null) {
            try (InputStream in = context.getAssets().open(btnTool.btnname)) {
                ImageView button = new ImageView(context);
                button.setScaleType(ImageView.ScaleType.FIT_XY);
                button.setImageBitmap(BitmapFactory.decodeStream(in));
                button.setOnClickListener(clickListener(ad));
                frame.addView(button, rect(btnTool));
            } catch (IOException e) {
                Log.i("OppoadnAd_icon", "no asset " + btnTool.btnname + ", the ad shows without its button");
            }
        }
        return frame;
    }

    @Override
    FrameLayout.LayoutParams layoutParams() {
        // The frame covers the whole content area, so the margins in rect place each image
        // relative to the content's top-left corner.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private static FrameLayout.LayoutParams rect(AdTool tool) {
        // Values are taken as pixels; x=40, y=60, w=320, h=180 gives a 320×180 px image whose
        // corner is at (40,60).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tool.w, tool.h);
        params.leftMargin = tool.x;
        params.topMargin = tool.y;
        return params;
    }
}
