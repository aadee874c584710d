package com.selvanex.teldedex.sdk.c;

/** Template category codes (tcids) and group codes the editor SDK asks the template store for. */
public class SdkConstants {

    /** Where the bundled templates are read from. */
    public static final String TEMPLATE_PATH = "assets_android://xytemplate/";

    /** Animated subtitle ("roll") templates; also the category shown by default. */
    public static final String TEMPLATE_TYPE_ROLL = "1";
    public static final String defaultTcid = TEMPLATE_TYPE_ROLL;
    public static final String THEME_TCID = "2";
    public static final String THEME_CATEGORY = THEME_TCID;
    public static final String THEME_ENTRY = THEME_TCID;
    public static final String themeTemplateId = THEME_TCID;
    public static final String TRANSITION_TEMPLATE_CODE = "3";
    public static final String TEMPLATE_TYPE_TRANSITION = TRANSITION_TEMPLATE_CODE;
    public static final String EFFECT_CATEGORY = "4";

    /** The home screen's template rows. */
    public static final String CATEGORY_A = "10";
    public static final String CATEGORY_B = "11";
    public static final String CATEGORY_C = "12";
    public static final String CATEGORY_D = "13";
    public static final String CATEGORY_E = "14";

    /** Group codes. */
    public static final String PROJECT = "project";
    public static final String DEFAULT_CATEGORY = "default";
    public static final String INTRO_GROUP_CODE = "intro";
}
