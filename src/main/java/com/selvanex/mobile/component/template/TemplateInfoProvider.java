package com.selvanex.mobile.component.template;

/**
 * Reads the header of a template file for XytManager; returns null when the file is not a
 * template it knows.
 */
public interface TemplateInfoProvider {
    TemplateInfoEntry getTemplateInfo(String ttid);
}
