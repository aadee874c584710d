package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonName;

/**
 * Response with a list of Data. SpecificTemplateInfoV2Response reuses this Data class, so field
 * changes affect both responses.
 */
public class SpecificTemplateGroupResponse extends BaseResponse {
    /**
     * Data is a non-static inner class. Each instance needs an enclosing
     * SpecificTemplateGroupResponse, even when parsed for SpecificTemplateInfoV2Response.
     */
    public class Data {
        @JsonName("groupCode")
        public String groupCode;

        @JsonName("icon")
        public String icon;

        @JsonName("title")
        public String title;

        @JsonName("intro")
        public String intro;

        /**
         * newFlag is an int here but a String in TemplateCenterResponse.Data.
         */
        @JsonName("newFlag")
        public int newFlag;

        @JsonName("hotFlag")
        public int hotFlag;

        /**
         * displayType
         * 1:模板组，与场景不互斥，模板可以绑定多个场景
         * 2:单独模板，直接进工程
         * 3:换照片模版
         * 4:换视频模版
         * 5:换人脸模版
         * 6:在线与本地模板组合
         * 7:图文组合模板
         * 8:仅使用本地模板
         * 9:图文横版视频
         */
        @JsonName("flagForGroup")
        public int flagForGroup;

        /**
         * appmincode and appmaxcode are Strings, so comparing them needs parsing first.
         */
        @JsonName("appmincode")
        public String appmincode;

        @JsonName("appmaxcode")
        public String appmaxcode;

        @JsonName("productId")
        public int productId;

        @JsonName("templateCode")
        public String templateCode;

        @JsonName("channel")
        public String channel;

        @JsonName("price")
        public int price;

        @JsonName("extend")
        public String extend;

        @JsonName("publishTime")
        public long publishTime;

        @JsonName("orderNo")
        public int orderNo;

        @JsonName("platform")
        public int platform;

        @JsonName("countryCode")
        public String countryCode;

        @JsonName("lang")
        public String lang;

        @JsonName("recommendFlag")
        public int recommendFlag;

        @JsonName("orderNoFromInfo")
        public int orderNoFromInfo;

        @JsonName("model")
        public String model;

        @JsonName("state")
        public int state;

        @JsonName("showImg")
        public String showImg;

        @JsonName("eventFromTemplateInfo")
        public String eventFromTemplateInfo;

        @JsonName("event")
        public String event;

        @JsonName("previewurl")
        public String previewurl;

        @JsonName("extraInfo")
        public String extraInfo;

        @JsonName("tcid")
        public String tcid;

        @JsonName("subTcid")
        public String subTcid;

        @JsonName("virFlag")
        public int virFlag;

        @JsonName("previewtype")
        public int previewtype;

        @JsonName("virUrl")
        public String virUrl;

        @JsonName("downUrl")
        public String downUrl;

        @JsonName("filename")
        public String filename;

        @JsonName("type")
        public int type;

        @JsonName("templateExtend")
        public String templateExtend;

        /**
         * auid is an int here, unlike the String auid in AudioInfoClassListResponse.Data.
         */
        @JsonName("auid")
        public int auid;

        @JsonName("newcount")
        public int newcount;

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

        @JsonName("templateRule")
        public String templateRule;

        @JsonName("likecount")
        public int likecount;

        /**
         * expireTime is a long, so it holds values beyond the int range.
         */
        @JsonName("expireTime")
        public long expireTime;

        @JsonName("templateImgLength")
        public int templateImgLength;

        /**
         * The *FromTemplate fields use their own keys and are filled independently of their
         * unsuffixed counterparts.
         */
        @JsonName("titleFromTemplate")
        public String titleFromTemplate;

        @JsonName("orderNoFromTemplate")
        public int orderNoFromTemplate;

        @JsonName("publishTimeFromTemplate")
        public long publishTimeFromTemplate;

        @JsonName("stateFromTemplate")
        public int stateFromTemplate;

        @JsonName("audioFlag")
        public int audioFlag;

        @JsonName("author")
        public String author;

        @JsonName("filesize")
        public int filesize;

        @JsonName("expireTimeFromTemplate")
        public long expireTimeFromTemplate;

        @JsonName("extendFromTemplateInfoCountry")
        public String extendFromTemplateInfoCountry;

        @JsonName("downcount")
        public int downcount;

        @JsonName("isShow")
        public int isShow;

        /**
         * duration is a String. Parse it before doing any arithmetic.
         */
        @JsonName("duration")
        public String duration;

        /**
         * 0：未发布
         * 1：正式发布
         * 2：审核不过
         * 3：工作临时
         * 4：测试
         * 5：预览
         * 6：样式变更
         */
        @JsonName("publishType")
        public String publishType;

        @JsonName("appmincodeFromTemplate")
        public String appmincodeFromTemplate;

        @JsonName("appmaxcodeFromTemplate")
        public String appmaxcodeFromTemplate;

        @JsonName("modelFromTemplate")
        public String modelFromTemplate;

        @JsonName("iconFromTemplate")
        public String iconFromTemplate;

        @JsonName("templateType")
        public int templateType;

        /**
         * The Java field tagId is filled from the key "number". Renaming the field is fine, but
         * the annotation string must stay "number".
         */
        @JsonName("number")
        public List<Integer> tagId;
        @JsonName("introFromTemplate")
        public String introFromTemplate;
        /**
         * singleTemplateOrderNo is a String, while orderNo is an int.
         */
        @JsonName("singleTemplateOrderNo")
        public String singleTemplateOrderNo;

        @JsonName("banner")
        public String banner;

        /**
         * The creator* fields are all plain Strings, including creatorBirthday. No parsing happens
         * here.
         */
        @JsonName("creatorAddress")
        public String creatorAddress;

        @JsonName("creatorAvatarUrl")
        public String creatorAvatarUrl;

        @JsonName("creatorBirthday")
        public String creatorBirthday;

        @JsonName("creatorCountry")
        public String creatorCountry;

        @JsonName("creatorExtendInfo")
        public String creatorExtendInfo;

        @JsonName("creatorGender")
        public String creatorGender;

        @JsonName("creatorId")
        public String creatorId;

        @JsonName("creatorLanguage")
        public String creatorLanguage;

        @JsonName("creatorName")
        public String creatorName;

        @JsonName("creatorPhone")
        public String creatorPhone;

        /**
         * height and width are ints and default to 0 when unset.
         */
        @JsonName("height")
        public int height;

        @JsonName("imageInfo")
        public String imageInfo;

        @JsonName("showEditFlag")
        public int showEditFlag;

        @JsonName("size")
        public int size;

        @JsonName("templateTextLength")
        public int templateTextLength;

        @JsonName("width")
        public int width;

        @JsonName("wordInfo")
        public String wordInfo;
    }

    /**
     * count is mapped from its own key, apart from the size of data.
     */
    @JsonName("count")
    public int count;

    @JsonName("data")
    public List<Data> data;
}
