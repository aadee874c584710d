package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonName;

/**
 * Here data is one object, not a list.
 */
public class SpecificTemplateInfoResponse extends BaseResponse {
    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * SpecificTemplateInfoResponse.
     */
    public class Data {

        @JsonName("orderNo")
        public int orderNo;

        /**
         * duration is a String. Parse it before doing any arithmetic.
         */
        @JsonName("duration")
        public String duration;

        @JsonName("hotFlag")
        public int hotFlag;

        @JsonName("productId")
        public int productId;

        @JsonName("channel")
        public String channel;

        @JsonName("countryCode")
        public String countryCode;

        @JsonName("title")
        public String title;

        @JsonName("tcid")
        public String tcid;

        @JsonName("subTcid")
        public String subTcid;

        @JsonName("virFlag")
        public int virFlag;

        @JsonName("virUrl")
        public String virUrl;

        @JsonName("previewtype")
        public int previewtype;

        @JsonName("previewurl")
        public String previewurl;

        @JsonName("downUrl")
        public String downUrl;

        @JsonName("filename")
        public String filename;

        @JsonName("extraInfo")
        public String extraInfo;

        /**
         * eventno and eventchildno are ints, while event below is a String.
         */
        @JsonName("eventno")
        public int eventno;

        @JsonName("eventchildno")
        public int eventchildno;

        @JsonName("type")
        public int type;

        /**
         * templateId and tmplId are mapped from two separate keys and set independently.
         */
        @JsonName("templateId")
        public int templateId;

        @JsonName("tmplId")
        public int tmplId;

        /**
         * downcount is a String here but an int in SpecificTemplateGroupResponse.Data.
         */
        @JsonName("downcount")
        public String downcount;

        @JsonName("likecount")
        public int likecount;

        @JsonName("points")
        public int points;

        @JsonName("sceneCode")
        public int sceneCode;

        @JsonName("templateCountryId")
        public int templateCountryId;

        @JsonName("fileformat")
        public String fileformat;

        @JsonName("version")
        public int version;

        @JsonName("templateCode")
        public String templateCode;

        @JsonName("templateRule")
        public String templateRule;

        @JsonName("templateImgLength")
        public int templateImgLength;

        @JsonName("state")
        public int state;

        @JsonName("titleFromTemplate")
        public String titleFromTemplate;

        @JsonName("extend")
        public String extend;

        @JsonName("newFlag")
        public int newFlag;

        @JsonName("audioFlag")
        public int audioFlag;

        @JsonName("templateExtend")
        public String templateExtend;

        @JsonName("author")
        public String author;

        @JsonName("event")
        public String event;

        @JsonName("platform")
        public int platform;

        @JsonName("lang")
        public String lang;

        /**
         * appmincode and appmaxcode are Strings, so comparing them needs parsing first.
         */
        @JsonName("appmincode")
        public String appmincode;

        @JsonName("appmaxcode")
        public String appmaxcode;

        @JsonName("publishTime")
        public long publishTime;

        @JsonName("recommendFlag")
        public int recommendFlag;

        @JsonName("showImg")
        public String showImg;

        @JsonName("intro")
        public String intro;

        @JsonName("filesize")
        public int filesize;

        /**
         * managerId is a long, unlike the int ids elsewhere in this item.
         */
        @JsonName("managerId")
        public long managerId;

        @JsonName("icon")
        public String icon;

    }

    @JsonName("data")
    public Data data;
}
