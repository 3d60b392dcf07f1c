/*
 * Factory methods for templates without video, one per template id named in the method. Every
 * method ignores templateId and returns a new Template with the given animation type and item and
 * no video view. The results therefore differ only by animationType and adItem, never by the id.
 */
package com.ixtavio.mobad.template.builder;

import android.content.Context;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;

/**
 * 基础模板: the groups differ only in their ids, so they share one template.
 */
public class BasicTemplates {

    /**
     * templateId is not read, so two ids with the same animation type and item give identical
     * templates.
     */
    public static Template createTemplate21(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        // A null video leaves the template with just a title and a button; a null adItem fails
        // inside the Template constructor when it reads the title.
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate22(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate23(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate24(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate36(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate2021(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate2050(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate2055(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate2060(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }

    public static Template createTemplate2072(Context context, int templateId, AnimationType animationType, AdItem adItem) {
        return new Template(context, animationType, adItem, null);
    }
}
