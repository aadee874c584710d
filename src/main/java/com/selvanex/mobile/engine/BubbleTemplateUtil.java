package com.selvanex.mobile.engine;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

/** Finds text-bubble template files by ID and IDs by file, through the installed templates. */
public class BubbleTemplateUtil {
    public static String getTemplatePath(long templateId) {
        XytInfo info = XytFacade.getXytInfo(templateId);
        return info == null ? null : info.getFilePath();
    }

    public static String getTemplatePathById(Long templateId) {
        return templateId == null ? null : getTemplatePath(templateId);
    }

    public static Long getTemplateId(String templatePath) {
        XytInfo info = templatePath == null ? null : XytFacade.findXytInfo(templatePath);
        return info == null ? Long.valueOf(0L) : Long.valueOf(info.ttidLong);
    }

    public static Long getTemplateIdByPath(String templatePath) {
        return getTemplateId(templatePath);
    }
}
