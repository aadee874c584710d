package com.selvanex.mobile.component.template;

/**
 * Parses one template file into its index entry; null when the file is not a known template.
 */
public interface TemplateInfoProvider {
    TemplateInfoEntry parseTemplate(String path);
}
