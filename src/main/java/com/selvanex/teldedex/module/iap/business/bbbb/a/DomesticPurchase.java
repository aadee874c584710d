/*
 * Gson model of a purchase record that reads goodsId from "vipType", a validity flag from
 * "effective" and endTime by its own field name.
 */
package com.selvanex.teldedex.module.iap.business.bbbb.a;

import com.google.gson.annotations.SerializedName;

public class DomesticPurchase {

    @SerializedName("vipType")
    private String goodsId;

    @SerializedName("effective")
    private int validFlag;
    private String endTime;

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getEndTime() {
        return this.endTime;
    }

    /**
     * True only when the flag is exactly 1; 0, which a missing key also leaves, or any other value
     * means invalid.
     */
    public boolean isValid() {
        if (validFlag == 1) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "DomesticPurchase{goodsId='" + this.goodsId + "', endTime='" + this.endTime + "', validFlag=" + this.validFlag + '}';
    }
}
