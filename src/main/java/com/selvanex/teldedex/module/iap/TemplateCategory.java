package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

/**
 * The kinds of premium material and tools, each tied to its feature code, its product type and
 * the name the purchase pages report it under.
 */
public enum TemplateCategory {
    theme(IapProduct.VIP_THEME, IapProductType.TEMPLATE_THEME, "Theme"),
    filter(IapProduct.VIP_FILTER, IapProductType.TEMPLATE_FILTER, "Filter"),
    sticker(IapProduct.VIP_STICKER, IapProductType.TEMPLATE_STICKER, "Sticker"),
    subtitle(IapProduct.VIP_NORMAL_SUBTITLE, IapProductType.TEMPLATE_SUBTITLE, "Subtitle"),
    animatedText(IapProduct.VIP_ANIM_SUBTITLE, IapProductType.ANIM_TITLE, "Animated text"),
    transition(IapProduct.VIP_TRANSITION, IapProductType.TEMPLATE_TRANSITION, "Transition"),
    effects(IapProduct.VIP_FX, IapProductType.TEMPLATE_EFFECTS, "Effects"),
    font(IapProduct.VIP_FONT, IapProductType.TEMPLATE_FONT, "Font"),
    customBg(IapProduct.VIP_BACKGROUND, IapProductType.CUSTOMIZED_BACKGROUND, "Background"),
    mosaic(IapProduct.VIP_MOSAIC, IapProductType.MOSAIC, "Mosaic"),
    keyFrame(IapProduct.VIP_KEY_FRAME, IapProductType.KEY_FRAME, "Keyframe"),
    adjustment(IapProduct.VIP_VIDEO_PARAM, IapProductType.VIDEO_PARAM_ADJUST, "Adjust"),
    voiceChanger(IapProduct.VIP_MAGIC_SOUND, IapProductType.MAGIC_SOUND, "Voice changer"),
    recordVoiceChanger(IapProduct.VIP_RECORD_MAGIC_SOUND, IapProductType.MAGIC_SOUND, "Record voice changer");

    private final IapProduct feature;
    private final IapProductType product;
    private final String from;

    TemplateCategory(IapProduct feature, IapProductType product, String from) {
        this.feature = feature;
        this.product = product;
        this.from = from;
    }

    public int getCode() {
        return feature.code;
    }

    public IapProductType getProduct() {
        return product;
    }

    public IapProductType getProductInfo() {
        return product;
    }

    public IapProductType getProductType() {
        return product;
    }

    /** The name the purchase pages report the category under. */
    public String getFrom() {
        return from;
    }

    /** The category of a feature code, or null when the code is no category's. */
    public static TemplateCategory fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (TemplateCategory category : values()) {
            if (category.feature.code == code) {
                return category;
            }
        }
        return null;
    }

    /** The category with this enum name or report name, or null. */
    public static TemplateCategory fromName(String name) {
        if (name == null) {
            return null;
        }
        for (TemplateCategory category : values()) {
            if (category.name().equals(name) || category.from.equals(name)) {
                return category;
            }
        }
        return null;
    }
}
