/*
 * Lists the template categories. Each constant carries a string value, and each is mapped to an
 * icon resource, a numeric type code, a display name and a name string resource. THEME and
 * THEME_MV share every mapping. LOCAL_COLLAGE, TEMPLATE_MIX and TEXT_ANIMATION have no mapping, so
 * they get -1 or null from each lookup.
 */
package com.selvanex.teldedex.templatex;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public enum TemplateType {
    THEME("videoshow_template_theme"),
    THEME_MV("videoshow_template_album"),
    EFFECT_FILTER("videoshow_effectfilter"),
    BACKGROUND("videoshow_background"),
    FILTER("videoshow_normalfilter"),
    STICKER("videoshow_sticker"),
    TRANSITION("videoshow_transition"),
    SUBTITLE("videoshow_text"),
    FX("videoshow_effect"),
    FONT("videoshow_font"),
    LOCAL_COLLAGE("videoshow_local_collage"),
    TEMPLATE_MIX("videoshow_template_mix"),
    TEXT_ANIMATION("text_animation");


    /**
     * Holds all thirteen constants, in the same order as they are declared.
     */
    private static final TemplateType[] orderedTypes = {THEME,
            THEME_MV,
            EFFECT_FILTER,
            BACKGROUND,
            FILTER,
            STICKER,
            TRANSITION,
            SUBTITLE,
            FX,
            FONT,
            LOCAL_COLLAGE,
            TEMPLATE_MIX,
            TEXT_ANIMATION};

    TemplateType(String value) {
        this.value = value;
    }

    /**
     * Set once by the constructor and returned by getValue.
     */
    private String value;

    /**
     * Returns -1 for the three unmapped types, so callers must check the result before using it as
     * a drawable id.
     */
    public int getIconRes() {
        if (this == THEME || this == THEME_MV) {
            return EditorDrawableIds.templatex_icon_func_theme;
        } else if (this == EFFECT_FILTER) {
            return EditorDrawableIds.templatex_icon_func_effect_filter;
        } else if (this == BACKGROUND) {
            return EditorDrawableIds.templatex_icon_func_bg;
        } else if (this == FILTER) {
            return EditorDrawableIds.templatex_icon_func_nor_filter;
        } else if (this == STICKER) {
            return EditorDrawableIds.templatex_icon_func_sticker;
        } else if (this == TRANSITION) {
            return EditorDrawableIds.templatex_icon_func_transition;
        } else if (this == SUBTITLE) {
            return EditorDrawableIds.templatex_icon_func_subtitle;
        } else if (this == FX) {
            return EditorDrawableIds.templatex_icon_func_fx;
        } else if (this == FONT) {
            return EditorDrawableIds.templatex_icon_func_font;
        } else {
            return -1;
        }
    }

    /**
     * The codes run from 0x8001 to 0x8009 and two types share one: THEME_MV returns the same
     * 0x8001 as THEME. For example, STICKER gives 0x8005, which is 32773. The unmapped types fall
     * out of the switch and get -1.
     */
    public int getTypeCode() {
        switch (this) {
            case THEME:
            case THEME_MV:
                return 0x8001;//主题
            case EFFECT_FILTER:
                return 0x8002;//特效滤镜
            case BACKGROUND:
                return 0x8003;//背景
            case FILTER:
                return 0x8004;//调色滤镜
            case STICKER:
                return 0x8005;//贴纸
            case TRANSITION:
                return 0x8006;//转场
            case SUBTITLE:
                return 0x8007;//字幕
            case FX:
                return 0x8008;//文字特效
            case FONT:
                return 0x8009;//字体
        }
        return -1;
    }

    /**
     * Returns fixed Chinese labels that are not looked up from resources (getNameRes gives the
     * resource id). Returns null for the unmapped types.
     */
    public String getName() {
        if (this == THEME || this == THEME_MV) {
            return "主题";
        } else if (this == EFFECT_FILTER) {
            return "特效滤镜";
        } else if (this == BACKGROUND) {
            return "背景";
        } else if (this == FILTER) {
            return "调色滤镜";
        } else if (this == STICKER) {
            return "贴纸";
        } else if (this == TRANSITION) {
            return "转场";
        } else if (this == SUBTITLE) {
            return "字幕";
        } else if (this == FX) {
            return "文字特效";
        } else if (this == FONT) {
            return "字体";
        } else {
            return null;
        }
    }

    /**
     * Same type-to-title mapping as getName, but as string resource ids. Returns -1 for unmapped
     * types.
     */
    public int getNameRes() {
        if (this == THEME || this == THEME_MV) {
            return AppStringIds.strVeThemeTitle;
        } else if (this == EFFECT_FILTER) {
            return AppStringIds.strSpecificFilterTitle;
        } else if (this == BACKGROUND) {
            return AppStringIds.strEditClipPageBackgroundTitle;
        } else if (this == FILTER) {
            return AppStringIds.strNormalFilterTitle;
        } else if (this == STICKER) {
            return AppStringIds.strEditorStickerTitle;
        } else if (this == TRANSITION) {
            return AppStringIds.strEditClipTransition;
        } else if (this == SUBTITLE) {
            return AppStringIds.strVeSubtitleTitle;
        } else if (this == FX) {
            return AppStringIds.strVeTextFxTitle;
        } else if (this == FONT) {
            return AppStringIds.strVeFontTitle;
        } else {
            return -1;
        }
    }

    /**
     * Returns the string given at declaration. For example, FX returns "videoshow_effect".
     */
    public String getValue() {
        return value;
    }

}
