package com.selvanex.teldedex.router.editor.studio;

/**
 * The editor's boards (panels). The five main tabs (clip, theme, filter, effect, audio) are
 * permanent: the editor creates them once and only shows or hides them; every other board is
 * created when opened and closed again.
 */
public enum BoardType {
    CLIP(true),
    THEME(true),
    FILTER(true),
    EFFECT(true),
    AUDIO(true),
    ADVANCE_PIP(false),
    ADVANCE_PIP_TRIM(false),
    AUDIO_MAGIC_SPEED(false),
    AUDIO_ORIGINAL_CHANGE_VOICE(false),
    AUDIO_RECORD(false),
    AUDIO_RECORD_CHANGE_VOICE(false),
    AUDIO_TRIM(false),
    CLIP_COVER_SELECT(false),
    CLIP_CROSS(false),
    CLIP_END(false),
    CLIP_ORDER_MODE(false),
    CLIP_PIC_TRIM_MODE(false),
    CLIP_RATIO(false),
    CLIP_SPEED_MODE(false),
    CLIP_VIDEO_TRIM_MODE(false),
    CLIP_WATERMARK_MODE(false),
    EFFECT_COLLAGE(false),
    EFFECT_COLLAGE_IMAGE_CUT(false),
    EFFECT_FX(false),
    EFFECT_MOSAIC(false),
    EFFECT_PIP_MIX(false),
    EFFECT_STICKER(false),
    EFFECT_STYLE_EDIT(false),
    EFFECT_SUBTITLE(false),
    KIT(false),
    KIT_TRIM(false),
    THEME_SUBTITLE(false),
    UNKNOWN(false);

    private final boolean permanent;

    BoardType(boolean permanent) {
        this.permanent = permanent;
    }

    public boolean isPermanent() {
        return permanent;
    }
}
