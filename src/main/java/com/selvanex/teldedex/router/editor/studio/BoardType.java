package com.selvanex.teldedex.router.editor.studio;

/**
 * The editor's boards (panels). The five main tabs (clip, theme, filter, effect, audio) are
 * permanent: the editor creates them once and only shows or hides them; every other board is
 * created when opened, slides in, and is dropped again when closed.
 */
public enum BoardType {
    CLIP(true, true, false),
    THEME(true, true, false),
    FILTER(true, true, false),
    EFFECT(true, true, false),
    AUDIO(true, true, false),
    ADVANCE_PIP(false, false, true),
    ADVANCE_PIP_TRIM(false, false, true),
    AUDIO_MAGIC_SPEED(false, false, true),
    AUDIO_ORIGINAL_CHANGE_VOICE(false, false, true),
    AUDIO_RECORD(false, false, true),
    AUDIO_RECORD_CHANGE_VOICE(false, false, true),
    AUDIO_TRIM(false, false, true),
    CLIP_COVER_SELECT(false, false, true),
    CLIP_CROSS(false, false, true),
    CLIP_END(false, false, true),
    CLIP_ORDER_MODE(false, false, true),
    CLIP_PIC_TRIM_MODE(false, false, true),
    CLIP_RATIO(false, false, true),
    CLIP_SPEED_MODE(false, false, true),
    CLIP_VIDEO_TRIM_MODE(false, false, true),
    CLIP_WATERMARK_MODE(false, false, true),
    EFFECT_COLLAGE(false, false, true),
    EFFECT_COLLAGE_IMAGE_CUT(false, false, true),
    EFFECT_FX(false, false, true),
    EFFECT_MOSAIC(false, false, true),
    EFFECT_PIP_MIX(false, false, true),
    EFFECT_STICKER(false, false, true),
    EFFECT_STYLE_EDIT(false, false, true),
    EFFECT_SUBTITLE(false, false, true),
    KIT(false, false, true),
    KIT_TRIM(false, false, true),
    THEME_SUBTITLE(false, false, true),
    UNKNOWN(false, false, false);

    private final boolean permanent;
    /** The board stays cached (hidden) after it is closed. */
    private final boolean reuse;
    /** The board slides in when opened and out when closed. */
    private final boolean hasAnim;

    BoardType(boolean permanent, boolean reuse, boolean hasAnim) {
        this.permanent = permanent;
        this.reuse = reuse;
        this.hasAnim = hasAnim;
    }

    public boolean isReuse() {
        return reuse;
    }

    public boolean isHasAnim() {
        return hasAnim;
    }

    public boolean isPermanent() {
        return permanent;
    }
}
