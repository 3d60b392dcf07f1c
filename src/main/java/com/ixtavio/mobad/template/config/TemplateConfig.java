package com.ixtavio.mobad.template.config;

import android.content.Context;
import android.widget.VideoView;

/**
 * 模板配置, handed in by the library's caller: gives the video templates the player view that
 * plays the ad's video.
 */
public interface TemplateConfig {

    /**
     * The returned view is given to a video template, which sets its path, starts it and adds it
     * to its layout.
     */
    VideoView get(Context context);
}
