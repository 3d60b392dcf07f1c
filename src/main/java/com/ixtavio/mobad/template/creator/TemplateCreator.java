package com.ixtavio.mobad.template.creator;

import android.content.Context;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateParams;
import com.ixtavio.mobad.template.config.TemplateConfig;

/**
 * 模板创建接口: returns the template of the id, or null for an id it does not know.
 */
public interface TemplateCreator {

    /**
     * A null return means no template exists for the id. tmpConfig matters only to the video
     * templates.
     */
    Template createTemplate(Context context, int templateId, TemplateConfig tmpConfig, Template.Callback callback, AdItem adItem, TemplateParams tmpParams);
}
