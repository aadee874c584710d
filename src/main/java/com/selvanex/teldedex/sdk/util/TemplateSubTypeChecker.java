package com.selvanex.teldedex.sdk.util;

import com.selvanex.teldedex.sdk.slide.SlideThemeType;

/** Which theme template sub types the editor's theme list offers: all but the slideshow ones. */
public class TemplateSubTypeChecker {

    public static boolean isSupported(int templateSubType) {
        if (templateSubType < 0) {
            return false;
        }
        for (SlideThemeType type : SlideThemeType.values()) {
            if (type.subType == templateSubType) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSupportedSubType(int templateSubType) {
        return isSupported(templateSubType);
    }
}
