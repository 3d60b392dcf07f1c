/*
 * Tries creators in the order they were added and returns the first non-null template, so a
 * specific creator can sit ahead of a general fallback. The Builder collects the creators and
 * rejects null, and build() hands its list to the chain.
 */
package com.ixtavio.mobad.template.creator;

import android.content.Context;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateParams;
import com.ixtavio.mobad.template.config.TemplateConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板链创建类
 */
public class ChainTemplateCreator implements TemplateCreator {
    
    private final List<TemplateCreator> creators;
    
    public ChainTemplateCreator(Builder builder) {
        // The chain keeps the builder's own list, not a copy, so creators added to the builder
        // after build() also join this chain.
        this.creators = builder.creators;
    }
    
    @Override
    public Template createTemplate(Context context, int templateId, TemplateConfig tmpConfig, Template.Callback callback, AdItem adItem, TemplateParams tmpParams) {
        if (creators != null) {
            for (TemplateCreator creator : creators) {
                Template template = creator.createTemplate(context, templateId, tmpConfig, callback, adItem, tmpParams);
                if (template != null) {
                    return template;
                }
            }
        }
        // Null means no creator in the chain handled this template id.
        return null;
    }
    
    public static class Builder {
        
        private List<TemplateCreator> creators = new ArrayList<TemplateCreator>();
        
        /**
         * 添加某类型的创建类
         */
        public Builder addCreator(TemplateCreator iCreator) throws NullPointerException {
            if (iCreator == null) {
                throw new NullPointerException("iCreator is null");
            }
            this.creators.add(iCreator);
            return this;
        }
        
        public ChainTemplateCreator build() {
            return new ChainTemplateCreator(this);
        }
    }
    
}
