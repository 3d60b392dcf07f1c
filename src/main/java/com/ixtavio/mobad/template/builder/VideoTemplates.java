/*
 * Factory methods for templates that embed a player. Each of the three ids goes to
 * createVideoTemplate, which points the caller's VideoView at the item's video, starts it, and
 * hands it to Template, which places it below the title.
 */
package com.ixtavio.mobad.template.builder;

import android.content.Context;
import android.widget.VideoView;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;

/**
 * 视频模板: the ad's video plays in the player that the caller's TemplateConfig gives.
 */
public class VideoTemplates {

    public static Template createTemplate25(Context context, int templateId, VideoView videoView, AnimationType animationType, AdItem adItem) {
        return createVideoTemplate(context, videoView, animationType, adItem);
    }

    public static Template createTemplate26(Context context, int templateId, VideoView videoView, AnimationType animationType, AdItem adItem) {
        return createVideoTemplate(context, videoView, animationType, adItem);
    }

    public static Template createTemplate37(Context context, int templateId, VideoView videoView, AnimationType animationType, AdItem adItem) {
        return createVideoTemplate(context, videoView, animationType, adItem);
    }

    private static Template createVideoTemplate(Context context, VideoView videoView, AnimationType animationType, AdItem adItem) {
        // videoView must not be null here, unlike the basic templates' video; playback starts
        // before the template is attached to any layout.
        videoView.setVideoPath(adItem.videoUrl);
        videoView.start();
        return new Template(context, animationType, adItem, videoView);
    }
}
