/*
 * Gson model for the uacs2s report reply, where data pairs a deeplink string with a nested adEvent
 * object describing the ad interaction.
 */
package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ReportUACResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Every field is a String, timestamp and ids included, so Gson keeps the JSON values as text
     * and any parsing into times or numbers is left to the reader.
     */
    public class AdEvent {

        @SerializedName("adEventId")
        public String adEventId;

        @SerializedName("campaignId")
        public String campaignId;

        @SerializedName("campaignName")
        public String campaignName;

        @SerializedName("campaignType")
        public String campaignType;

        @SerializedName("conversionMetric")
        public String conversionMetric;

        @SerializedName("externalCustomerId")
        public String externalCustomerId;

        @SerializedName("interactionType")
        public String interactionType;

        @SerializedName("location")
        public String location;

        @SerializedName("networkSubtype")
        public String networkSubtype;

        @SerializedName("networkType")
        public String networkType;

        @SerializedName("timestamp")
        public String timestamp;

        public AdEvent() {
        }
    }

    public class Data {

        /**
         * This is null when the reply has no adEvent object, so check it before reading its
         * fields.
         */
        @SerializedName("adEvent")
        public AdEvent adEvent;

        @SerializedName("deeplink")
        public String deeplink;

        public Data() {
        }
    }
}
