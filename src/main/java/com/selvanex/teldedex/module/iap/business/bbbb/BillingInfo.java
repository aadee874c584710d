package com.selvanex.teldedex.module.iap.business.bbbb;

import org.json.JSONObject;

/**
 * Display extras that the server sends with a goods entry ("extend"): texts as HTML and image
 * urls for the goods card and the pay button.
 */
public class BillingInfo {
    public String titleHtml;
    public String descriptionHtml;
    public String labelHtml;
    public String imageUrl;
    public String buttonImageUrl;
    public String payBackgroundUrl;
    public String itemBackgroundUrl;

    /**
     * Reads the extras from the goods' extend object; each flag drops one group (the texts, the
     * card images, the pay-button images). A null object gives null.
     */
    public static BillingInfo parse(JSONObject json, boolean skipTexts, boolean skipItemImages, boolean skipPayImages) {
        if (json == null) {
            return null;
        }
        BillingInfo info = new BillingInfo();
        if (!skipTexts) {
            info.titleHtml = json.optString("title", null);
            info.descriptionHtml = json.optString("desc", null);
            info.labelHtml = json.optString("labelHtml", null);
        }
        if (!skipItemImages) {
            info.imageUrl = json.optString("imageUrl", null);
            info.itemBackgroundUrl = json.optString("itemBgUrl", null);
        }
        if (!skipPayImages) {
            info.buttonImageUrl = json.optString("buttonImageUrl", null);
            info.payBackgroundUrl = json.optString("payBgUrl", null);
        }
        return info;
    }
}
