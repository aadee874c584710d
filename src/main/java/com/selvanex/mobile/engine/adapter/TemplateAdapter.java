package com.selvanex.mobile.engine.adapter;

import com.selvanex.mobile.engine.BubbleTemplateUtil;

import teldedex.engine.base.IQTemplateAdapter;

/** Lets the engine resolve template IDs and files through the installed templates. */
public class TemplateAdapter implements IQTemplateAdapter {
    /** The template plug-in handed to the engine (property 30); none is installed. */
    public static Object templatePlugin;

    @Override
    public String getTemplateFile(long templateId) {
        return BubbleTemplateUtil.getTemplatePath(templateId);
    }

    @Override
    public long getTemplateID(String templatePath) {
        Long id = BubbleTemplateUtil.getTemplateId(templatePath);
        return id == null ? 0 : id;
    }
}
