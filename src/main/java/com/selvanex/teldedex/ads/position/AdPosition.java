package com.selvanex.teldedex.ads.position;

/**
 * The position, provider and display type an ad instance serves.
 */
public class AdPosition extends AdPositionConfig {
    public int type;

    public AdPosition(int position, int providerOrder, int type) {
        this.position = position;
        this.providerOrder = providerOrder;
        this.type = type;
    }

    public void setProviderId(int providerId) {
        this.providerOrder = providerId;
    }
}
