package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class ReportUACResponse extends BaseResponse {

    @qr1("data")
    public Data data;

    /**
     * Holds one ad event. Every field, timestamp included, is a String, so nothing here parses or
     * checks number or time formats.
     */
    public class AdEvent {

        @qr1("adEventId")
        public String adEventId;

        @qr1("campaignId")
        public String campaignId;

        @qr1("campaignName")
        public String campaignName;

        @qr1("campaignType")
        public String campaignType;

        @qr1("conversionMetric")
        public String conversionMetric;

        @qr1("externalCustomerId")
        public String externalCustomerId;

        @qr1("interactionType")
        public String interactionType;

        @qr1("location")
        public String location;

        @qr1("networkSubtype")
        public String networkSubtype;

        @qr1("networkType")
        public String networkType;

        @qr1("timestamp")
        public String timestamp;

        public AdEvent() {
        }
    }

    /**
     * adEvent and deeplink are set independently, and either stays null if it is never set.
     */
    public class Data {

        @qr1("adEvent")
        public AdEvent adEvent;

        @qr1("deeplink")
        public String deeplink;

        public Data() {
        }
    }
}
