package com.selvanex.teldedex.module.iap;

/**
 * The premium features of the editor, each with the code the editor and the purchase pages pass
 * around (-1 unknown, 0 all).
 */
public enum IapProduct {
    VIP_UNKNOWN(-1),
    VIP_ALL(0),
    VIP_THEME(1),
    VIP_FILTER(2),
    VIP_STICKER(3),
    VIP_MAGIC_SOUND(4),
    VIP_BACKGROUND(5),
    VIP_ANIM_SUBTITLE(6),
    VIP_NORMAL_SUBTITLE(7),
    VIP_MOSAIC(8),
    VIP_MUSIC_EXTRACT(9),
    VIP_DURATION_LIMIT(10),
    VIP_KEY_FRAME(11),
    VIP_VIDEO_PARAM(12),
    VIP_CUSTOMIZE_WM(13),
    VIP_720HD(14),
    VIP_1080HD(15),
    VIP_2K(16),
    VIP_4K(17),
    VIP_FX(18),
    VIP_TRANSITION(19),
    VIP_FONT(20),
    VIP_WATERMARK(21),
    VIP_RECORD_MAGIC_SOUND(22),
    VIP_TEXT_ANIM(23);

    public final int code;

    IapProduct(int code) {
        this.code = code;
    }

    /** The feature with this code; VIP_UNKNOWN for a code no feature has. */
    public static IapProduct fromCode(int code) {
        for (IapProduct product : values()) {
            if (product.code == code) {
                return product;
            }
        }
        return VIP_UNKNOWN;
    }
}
