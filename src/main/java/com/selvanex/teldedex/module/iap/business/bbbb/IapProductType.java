package com.selvanex.teldedex.module.iap.business.bbbb;

/**
 * The premium functions and subscription groups, each known to the purchase checks by its id.
 */
public enum IapProductType {
    ALL("all"),
    PREMIUM_PACK("premium_pack"),
    AD("remove_ad"),
    WATER_MARK("remove_watermark"),
    USER_WATER_MARK("custom_watermark"),
    DURATION_LIMIT("duration_limit"),
    HD("hd_export"),
    HD_720p("hd_720p"),
    HD_1080p("hd_1080p"),
    HD_2k("hd_2k"),
    HD_4k("hd_4k"),
    VIDEO_PARAM_ADJUST("video_param_adjust"),
    ANIM_TITLE("anim_title"),
    TEXT_ANIM("text_anim"),
    CUSTOMIZED_BACKGROUND("customized_background"),
    MAGIC_SOUND("magic_sound"),
    MOSAIC("mosaic"),
    KEY_FRAME("key_frame"),
    AUDIO_EXTRA("audio_extra"),
    VIDEO_TO_AUDIO("video_to_audio"),
    SPEECH_TO_TEXT("speech_to_text"),
    ALL_TEMPLATE("all_template"),
    TEMPLATE_THEME("template_theme"),
    TEMPLATE_FILTER("template_filter"),
    TEMPLATE_STICKER("template_sticker"),
    TEMPLATE_SUBTITLE("template_subtitle"),
    TEMPLATE_EFFECTS("template_effects"),
    TEMPLATE_FONT("template_font"),
    TEMPLATE_TRANSITION("template_transition"),
    GOLD_MONTHLY("gold_monthly"),
    GOLD_YEARLY("gold_yearly"),
    PLATINUM_WEEKLY("platinum_weekly"),
    PLATINUM_MONTHLY("platinum_monthly"),
    PLATINUM_QUARTERLY("platinum_quarterly"),
    PLATINUM_HALF_YEARLY("platinum_half_yearly"),
    PLATINUM_YEARLY("platinum_yearly");

    private final String id;

    IapProductType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
