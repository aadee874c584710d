/*
 * Mutable pair of provider order and ad slot position, built directly or copied from an
 * AdPositionConfig.
 */
package com.selvanex.teldedex.ads.position;

public class AdPositionInfo {
    /**
     * 广告供应商
     */
    public int providerOrder;

    /**
     * 广告位位置
     */
    public int position;

    public AdPositionInfo(int providerOrder, int position) {
        this.providerOrder = providerOrder;
        this.position = position;
    }

    /**
     * A null config yields null rather than an empty object, so callers must check the result.
     */
    public static AdPositionInfo from(AdPositionConfig info) {
        if (info != null) {
            return new AdPositionInfo(info.providerOrder, info.position);
        }
        return null;
    }

    @Override
    public String toString() {
        return "AdPositionInfoParam{" +
                "providerOrder=" + providerOrder +
                ", position=" + position +
                '}';
    }
}
