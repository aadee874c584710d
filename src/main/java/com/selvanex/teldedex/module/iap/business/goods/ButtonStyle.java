package com.selvanex.teldedex.module.iap.business.goods;

/**
 * How a goods entry's buy button looks when the server styles it: the button image.
 */
public class ButtonStyle {
    public String imageUrl;

    public ButtonStyle(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
