package com.selvanex.mobile.engine.config;

import android.content.Context;

/**
 * The app's template and file lookups that the engine asks for while it loads and plays a
 * project (EngineConfig.settings): template files by id and back, a template's extra files, and
 * media paths stored in a project.
 */
public interface EngineSettings {
    /** The file of template templateId; null or empty when it is not installed. */
    String getTemplatePath(Long templateId);

    /** The extra file fileId of sub-template subTemplateId of template templateId; null when missing. */
    String getTemplateExternalFile(long templateId, int subTemplateId, int fileId);

    /** The id of the template at path. */
    Long getTemplateId(String path);

    /** The readable file path of path (a file path or a content uri). */
    String resolveFilePath(Context context, String path, String extra);
}
