package com.ixtavio.mobad.ad;

/**
 * 广告素材: what a template shows.
 */
public class AdItem {

    /**
     * All fields are fixed at construction; the title and button text go straight into the
     * template's views.
     */
    public final String title;
    public final String buttonText;
    /**
     * the ad's video, read by the video templates only
     */
    public final String videoUrl;

    public AdItem(String title, String buttonText, String videoUrl) {
        this.title = title;
        this.buttonText = buttonText;
        this.videoUrl = videoUrl;
    }
}
