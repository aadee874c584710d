/*
 * Gson model of one purchasable goods entry, whose JSON names differ from the Java field names and
 * are bound through SerializedName. Getters and setters only read and write the fields; toString
 * prints every field except parser.
 */
package com.selvanex.teldedex.module.iap.business.bbbb.a;

import com.google.gson.annotations.SerializedName;

import com.selvanex.teldedex.module.iap.business.bbbb.BillingInfo;

public class DomesticGoods {

    /**
     * Filled from the JSON "type" key, not from a key named goodsId.
     */
    @SerializedName("type")
    private String goodsId;
    @SerializedName("domesticServerId")
    private String domesticServerId;

    /**
     * Package-private, unlike the other fields; filled from "effectiveTime".
     */
    @SerializedName("effectiveTime")
    int validTime;

    /**
     * Read from "originMoney" and paired with price, which comes from "money".
     */
    @SerializedName("originMoney")
    private int previousPrice;

    /**
     * Carries no SerializedName and is attached afterwards through setParser.
     */
    private BillingInfo parser;

    /**
     * Read from "intro".
     */
    @SerializedName("intro")
    private String description;
    @SerializedName("label")
    private String label;

    /**
     * Read from "orderNo"; a missing key leaves the int default of 0.
     */
    @SerializedName("orderNo")
    private int order;

    /**
     * Read from "money" and held as an int, so a price has no fractional part.
     */
    @SerializedName("money")
    private int price;

    @SerializedName("title")
    private String title;

    public void setValidTime(int i) {
        this.validTime = i;
    }

    public void setPreviousPrice(int i) {
        this.previousPrice = i;
    }

    public void setParser(BillingInfo billingInfo) {
        this.parser = billingInfo;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getDomesticServerId() {
        return this.domesticServerId;
    }

    public int getValidTime() {
        return this.validTime;
    }

    public int getPreviousPrice() {
        return this.previousPrice;
    }

    public BillingInfo getParser() {
        return this.parser;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public int getOrder() {
        return this.order;
    }

    public int getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setOrder(int i) {
        this.order = i;
    }

    public void setPrice(int i) {
        this.price = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String toString() {
        return "DomesticGoods{order=" + this.order + ", goodsId='" + this.goodsId + "', validTime=" + this.validTime + ", label='" + this.label + "', title='" + this.title + "', description='" + this.description + "', price=" + this.price + ", previousPrice=" + this.previousPrice + ", domesticServerId=" + this.domesticServerId + '}';
    }

    public void setDomesticServerId(String str) {
        this.domesticServerId = str;
    }

    public void setGoodsId(String str) {
        this.goodsId = str;
    }
}
