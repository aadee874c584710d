package com.selvanex.teldedex.template.data;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.template.manager.TemplateManager;

/**
 * Looks up installed templates by ttid and by file path for the old editor screens.
 */
public final class TemplateDataSource {

    private TemplateDataSource() {
    }

    /** The file of the installed template; null when it is not installed. */
    public static String getTemplatePath(Long ttid) {
        return ttid == null ? null : TemplateManager.getInstance().getTemplatePath(ttid);
    }

    /** The ttid of the template file at path; 0 when it names no template. */
    public static long getTemplateIdByPath(String path) {
        return TemplateManager.getInstance().getTemplateID(path);
    }

    /** The file name (full path) of the installed template, which its callers treat as its download path. */
    public static String getTemplateName(Long ttid) {
        return getTemplatePath(ttid);
    }

    /** The ttid that a hex ("0x...") ttid text stands for. */
    public static long parseTemplateId(String ttid) {
        return XytFacade.ttidHexStrToLong(ttid);
    }
}
