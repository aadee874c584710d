package com.selvanex.teldedex.sdk.theme;

/** Which editor a project of a theme type reopens in (see the template package's checker). */
public class TemplateSubTypeChecker {

    public static boolean isNormalProject(int themeType) {
        return !isSlideshowProject(themeType);
    }

    /** Normal edits and photo MVs reopen in the editor; camera projects do not. */
    public static boolean canReopenInEditor(int themeType) {
        return themeType == 0 || themeType == 1;
    }

    public static boolean isSlideshowProject(int themeType) {
        return com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker.isSlideTheme(themeType);
    }

    /** True for slideshow projects, whose cover comes from the slideshow theme. */
    public static boolean check(int themeType) {
        return isSlideshowProject(themeType);
    }
}
