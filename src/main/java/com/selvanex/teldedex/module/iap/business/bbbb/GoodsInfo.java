package com.selvanex.teldedex.module.iap.business.bbbb;

import android.text.TextUtils;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

/**
 * One item for sale, from the store (Google SKU details) or from the server's goods list; prices
 * are kept as the text shown and as an amount (micros for store goods, cents for server goods).
 */
public class GoodsInfo extends ErrorInfo {
    /** Extra display settings delivered with server goods (may be null). */
    public BillingInfo billingInfo;

    private String type;
    private String name;
    private String description;
    private String label;
    private int order;
    private int validTime;
    private String domesticServerId;
    private String price;
    private long priceAmount;
    private int priceValue;
    private String previousPrice;
    private int previousPriceValue;
    private long originalPriceMicros;
    private String currencyCode;
    private String introPrice;
    private long introPriceAmount;
    private String freeTrialPeriod;
    private String subscriptionPeriod;

    public GoodsInfo(String id) {
        super(id);
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Store type "subs" marks an auto-renewing subscription. */
    public boolean isSubscription() {
        return "subs".equals(type);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setDomesticServerId(String domesticServerId) {
        this.domesticServerId = domesticServerId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }

    public long getPriceAmountMicros() {
        return priceAmount;
    }

    /** Server goods price in cents. */
    public int getPriceCents() {
        return priceValue;
    }

    /** Server goods price in cents; it is also the goods' amount. */
    public void setPriceValue(int priceValue) {
        this.priceValue = priceValue;
        this.priceAmount = priceValue;
    }

    public String getOriginalPrice() {
        return previousPrice;
    }

    public void setPreviousPrice(String previousPrice) {
        this.previousPrice = previousPrice;
    }

    public void setPreviousPriceValue(int previousPriceValue) {
        this.previousPriceValue = previousPriceValue;
    }

    /** The amount before the discount, in the unit of getPriceAmount. */
    public long getOriginalPriceAmount() {
        return previousPriceValue > 0 ? previousPriceValue : originalPriceMicros;
    }

    public long getOriginalPriceMicros() {
        return originalPriceMicros > 0 ? originalPriceMicros : priceAmount;
    }

    public void setOriginalPriceMicros(long originalPriceMicros) {
        this.originalPriceMicros = originalPriceMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIntroductoryPrice() {
        return introPrice;
    }

    public void setIntroPrice(String introPrice) {
        this.introPrice = introPrice;
    }

    public long getIntroPriceAmount() {
        return introPriceAmount;
    }

    public void setIntroPriceAmount(long introPriceAmount) {
        this.introPriceAmount = introPriceAmount;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public boolean hasFreeTrial() {
        return !TextUtils.isEmpty(freeTrialPeriod);
    }

    /** Days of the ISO-8601 trial period (P3D, P1W ...), 0 without a trial. */
    public int getFreeTrialDays() {
        if (TextUtils.isEmpty(freeTrialPeriod)) {
            return 0;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)([YMWD])").matcher(freeTrialPeriod);
        int days = 0;
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            switch (m.group(2)) {
                case "Y":
                    days += n * 365;
                    break;
                case "M":
                    days += n * 30;
                    break;
                case "W":
                    days += n * 7;
                    break;
                default:
                    days += n;
                    break;
            }
        }
        return days;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    /** Length of one renewal period of a signed subscription, in getRenewUnit units (days). */
    public long getRenewTime() {
        return validTime;
    }

    public String getRenewUnit() {
        return "DAY";
    }

    public String getPeriod() {
        return subscriptionPeriod;
    }

    @Override
    public String toString() {
        return "GoodsInfo{id='" + getId() + "', type='" + type + "', price='" + price + "', period='" + subscriptionPeriod + "'}";
    }

    /** Goods the store gave an offer label to are the ones a page picks first. */
    public boolean isRecommended() {
        return label != null && !label.isEmpty();
    }
}
