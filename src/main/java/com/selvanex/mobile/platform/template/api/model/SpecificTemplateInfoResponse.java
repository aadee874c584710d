/*
 * Gson model for a single template's details: data is one Data object, not a list. Each Data holds
 * display fields (title, intro, icon, showImg), package fields (downUrl, filename, fileformat,
 * version, filesize) and several ids and codes. It is a separate type from
 * SpecificTemplateGroupResponse.Data, which SpecificTemplateInfoV2Response uses instead.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SpecificTemplateInfoResponse extends BaseResponse {
    public class Data {

        @SerializedName("orderNo")
        public int orderNo;

        @SerializedName("duration")
        public String duration;

        @SerializedName("hotFlag")
        public int hotFlag;

        @SerializedName("productId")
        public int productId;

        @SerializedName("channel")
        public String channel;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("title")
        public String title;

        @SerializedName("tcid")
        public String tcid;

        @SerializedName("subTcid")
        public String subTcid;

        @SerializedName("virFlag")
        public int virFlag;

        @SerializedName("virUrl")
        public String virUrl;

        @SerializedName("previewtype")
        public int previewtype;

        @SerializedName("previewurl")
        public String previewurl;

        @SerializedName("downUrl")
        public String downUrl;

        @SerializedName("filename")
        public String filename;

        @SerializedName("extraInfo")
        public String extraInfo;

        /**
         * eventno and eventchildno are ints, while event further down is a String read from its
         * own key.
         */
        @SerializedName("eventno")
        public int eventno;

        @SerializedName("eventchildno")
        public int eventchildno;

        @SerializedName("type")
        public int type;

        /**
         * templateId and tmplId are two separate int fields read from different keys; nothing here
         * relates them.
         */
        @SerializedName("templateId")
        public int templateId;

        @SerializedName("tmplId")
        public int tmplId;

        /**
         * downcount is a String while likecount is an int, so the download count needs parsing
         * before arithmetic and is null when absent.
         */
        @SerializedName("downcount")
        public String downcount;

        @SerializedName("likecount")
        public int likecount;

        @SerializedName("points")
        public int points;

        @SerializedName("sceneCode")
        public int sceneCode;

        @SerializedName("templateCountryId")
        public int templateCountryId;

        @SerializedName("fileformat")
        public String fileformat;

        @SerializedName("version")
        public int version;

        @SerializedName("templateCode")
        public String templateCode;

        @SerializedName("templateRule")
        public String templateRule;

        @SerializedName("templateImgLength")
        public int templateImgLength;

        @SerializedName("state")
        public int state;

        @SerializedName("titleFromTemplate")
        public String titleFromTemplate;

        @SerializedName("extend")
        public String extend;

        @SerializedName("newFlag")
        public int newFlag;

        @SerializedName("audioFlag")
        public int audioFlag;

        @SerializedName("templateExtend")
        public String templateExtend;

        @SerializedName("author")
        public String author;

        @SerializedName("event")
        public String event;

        @SerializedName("platform")
        public int platform;

        @SerializedName("lang")
        public String lang;

        /**
         * appmincode and appmaxcode are strings here too, so they need numeric conversion before
         * any range comparison.
         */
        @SerializedName("appmincode")
        public String appmincode;

        @SerializedName("appmaxcode")
        public String appmaxcode;

        @SerializedName("publishTime")
        public long publishTime;

        @SerializedName("recommendFlag")
        public int recommendFlag;

        @SerializedName("showImg")
        public String showImg;

        @SerializedName("intro")
        public String intro;

        @SerializedName("filesize")
        public int filesize;

        /**
         * managerId is a long, the only long field here besides publishTime, so it holds values
         * past the int range without loss.
         */
        @SerializedName("managerId")
        public long managerId;

        @SerializedName("icon")
        public String icon;

    }

    /**
     * Null when the payload has no data object.
     */
    @SerializedName("data")
    public Data data;
}
