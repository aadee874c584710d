package com.selvanex.teldedex.editor.effect;

/**
 * The kinds of edits the legacy editor records.
 */
public enum EffectType {
    THEME_APPLY,
    THEME_TITLE,
    BGM_APPLY,
    BGM_MODIFY,
    CLIP_ADD,
    CLIP_ORDER,
    CLIP_PIC_TRIM,
    CLIP_TRANSITION,
    EFFECT_SUBTITLE,
    EFFECT_PIP,
    EFFECT_DUBBING,
    EFFECT_FX,
    EFFECT_MUSIC,
    EFFECT_STICKER,
    EFFECT_MOSAIC
}
