package com.selvanex.teldedex.sdk.template;

/**
 * Project theme types: 0 a normal edit, 1 a photo MV, 2 a camera project, 6 and 10 the funny and
 * story slideshows. Template types above 0 are the theme templates (template sub types).
 */
public class TemplateSubTypeChecker {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MV = 1;
    public static final int TYPE_SLIDE_FUNNY = 6;
    public static final int TYPE_SLIDE_STORY = 10;

    public static boolean isSlideTheme(int themeType) {
        return themeType == TYPE_SLIDE_FUNNY || themeType == TYPE_SLIDE_STORY;
    }

    public static boolean isSlideType(int themeType) {
        return isSlideTheme(themeType);
    }

    /** Types that cannot be taken back into an editor (neither a normal edit nor a slideshow). */
    public static boolean matches(int themeType) {
        return !isSlideTheme(themeType) && themeType != TYPE_NORMAL && themeType != TYPE_MV;
    }

    /** Template types that are theme templates. */
    public static boolean isTemplateSubType(int templateType) {
        return templateType > 0;
    }
}
