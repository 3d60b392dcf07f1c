/*
 * Maps a template id to one of the BasicTemplates or VideoTemplates factory methods and to an
 * animation, then attaches the callback to the built template. Ids come in groups of five: a base
 * id built with no animation, and four more ids that build the same layout with SPLASH, BREATH,
 * SHAKE or SLIDE_UP. Unknown ids yield null, which lets a ChainTemplateCreator move on to its next
 * creator.
 */
package com.ixtavio.mobad.template.creator;

import android.content.Context;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateParams;
import com.ixtavio.mobad.template.builder.AnimationType;
import com.ixtavio.mobad.template.builder.BasicTemplates;
import com.ixtavio.mobad.template.builder.VideoTemplates;
import com.ixtavio.mobad.template.config.TemplateConfig;

/**
 * 模板默认创建类
 */
public class DefaultTemplateCreator implements TemplateCreator {
    
    /**
     * Chooses the animation from the id alone, whatever layout group it is in. Any id not listed
     * gets NONE, and that includes every group's base id, such as 21. The order of animations
     * inside a group is not fixed: 54, 55 and 56 map to SPLASH, BREATH and SHAKE, but 2061, 2063
     * and 2064 map to SHAKE, SPLASH and BREATH.
     */
    private static final AnimationType getAnimationType(int adtype) {
        switch (adtype) {
            // Each of the 13 ids in every animation list belongs to a different layout group in
            // createTemplate, so each group gets exactly one id per animation.
            case 54:
            case 57:
            case 60:
            case 63:
            case 66:
            case 69:
            case 72:
            case 75:
            case 2025:
            case 2051:
            case 2056:
            case 2063:
            case 2074:
                return AnimationType.SPLASH;
            case 55:
            case 58:
            case 61:
            case 64:
            case 67:
            case 70:
            case 73:
            case 76:
            case 2026:
            case 2052:
            case 2057:
            case 2064:
            case 2075:
                return AnimationType.BREATH;
            case 56:
            case 59:
            case 62:
            case 65:
            case 68:
            case 71:
            case 74:
            case 77:
            case 2024:
            case 2053:
            case 2058:
            case 2061:
            case 2073:
                return AnimationType.SHAKE;
            case 2034:
            case 2035:
            case 2036:
            case 2037:
            case 2038:
            case 2039:
            case 2040:
            case 2041:
            case 2042:
            case 2054:
            case 2059:
            case 2062:
            case 2076:
                return AnimationType.SLIDE_UP;
            default: {
                return AnimationType.NONE;
            }
        }
    }
    
    @Override
    public Template createTemplate(Context context, int templateId, TemplateConfig tmpConfig, Template.Callback callback, AdItem adItem, TemplateParams tmpParams) {
        Template template = null;
        // Example: 2035 is in the first group, so createTemplate21 is built with
        // getAnimationType(2035), which is SLIDE_UP. Id 21 builds the same layout with NONE.
        switch (templateId) {
            case 21:
            case 54:
            case 55:
            case 56:
            case 2035:
                template = BasicTemplates.createTemplate21(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 22:
            case 57:
            case 58:
            case 59:
            case 2040:
                template = BasicTemplates.createTemplate22(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 23:
            case 60:
            case 61:
            case 62:
            case 2034:
                template = BasicTemplates.createTemplate23(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 24:
            case 66:
            case 67:
            case 68:
            case 2039:
                template = BasicTemplates.createTemplate24(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 25:
            case 72:
            case 73:
            case 74:
            case 2038:
                // Only the three VideoTemplates branches call tmpConfig.get(context). tmpConfig
                // must therefore be non-null for ids in the 25, 26 and 37 groups, and the other
                // ids never read it.
                template = VideoTemplates.createTemplate25(context, templateId, tmpConfig.get(context), getAnimationType(templateId), adItem);
                break;
            case 26:
            case 75:
            case 76:
            case 77:
            case 2042:
                template = VideoTemplates.createTemplate26(context, templateId, tmpConfig.get(context), getAnimationType(templateId), adItem);
                break;
            case 36:
            case 63:
            case 64:
            case 65:
            case 2041:
                template = BasicTemplates.createTemplate36(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 37:
            case 69:
            case 70:
            case 71:
            case 2036:
                template = VideoTemplates.createTemplate37(context, templateId, tmpConfig.get(context),getAnimationType(templateId), adItem);
                break;
            case 2021:
            case 2024:
            case 2025:
            case 2026:
            case 2037:
                template = BasicTemplates.createTemplate2021(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 2050:
            case 2051:
            case 2052:
            case 2053:
            case 2054:
                template = BasicTemplates.createTemplate2050(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 2055:
            case 2056:
            case 2057:
            case 2058:
            case 2059:
                template = BasicTemplates.createTemplate2055(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 2060:
            case 2061:
            case 2062:
            case 2063:
            case 2064:
                template = BasicTemplates.createTemplate2060(context, templateId, getAnimationType(templateId), adItem);
                break;
            case 2072:
            case 2073:
            case 2074:
            case 2075:
            case 2076:
                template = BasicTemplates.createTemplate2072(context, templateId, getAnimationType(templateId), adItem);
                break;
            default:
                // Returning here skips setCallback, since no template was built.
                return null;
        }
        
        // The callback is attached in one place for every branch because the factory methods are
        // not passed it.
        template.setCallback(callback);
        return template;
    }
    
}
