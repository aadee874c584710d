/*
 * Gson model for a list of template entries: data is an array of Data items and count is read next
 * to it. Each item merges group fields (groupCode, icon, title, flagForGroup) with fields suffixed
 * FromTemplate or FromTemplateInfo, package fields such as downUrl, version and filesize, creator
 * fields and layout fields such as width and height. SpecificTemplateInfoV2Response reuses this
 * Data class for a single item, so any field change here alters both responses.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpecificTemplateGroupResponse extends BaseResponse {
    /**
     * When a key is missing, every int and long field here reads as 0 and every String or List
     * reads as null. Gson matches keys by the SerializedName value, not the Java name.
     */
    public class Data {
        @SerializedName("groupCode")
        public String groupCode;

        @SerializedName("icon")
        public String icon;

        @SerializedName("title")
        public String title;

        @SerializedName("intro")
        public String intro;

        /**
         * newFlag and hotFlag are ints here, whereas TemplateCenterResponse.Data declares newFlag
         * as a String, so flags from the two payloads are not interchangeable.
         */
        @SerializedName("newFlag")
        public int newFlag;

        @SerializedName("hotFlag")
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
        @SerializedName("flagForGroup")
        public int flagForGroup;

        /**
         * appmincode and appmaxcode are strings, so a text comparison orders them by characters,
         * not by value: "9".compareTo("10") is positive. Convert them to numbers before any range
         * check.
         */
        @SerializedName("appmincode")
        public String appmincode;

        @SerializedName("appmaxcode")
        public String appmaxcode;

        @SerializedName("productId")
        public int productId;

        @SerializedName("templateCode")
        public String templateCode;

        @SerializedName("channel")
        public String channel;

        @SerializedName("price")
        public int price;

        @SerializedName("extend")
        public String extend;

        /**
         * publishTime, like expireTime and the other long time fields below, reads as 0 when its
         * key is missing.
         */
        @SerializedName("publishTime")
        public long publishTime;

        @SerializedName("orderNo")
        public int orderNo;

        @SerializedName("platform")
        public int platform;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("lang")
        public String lang;

        @SerializedName("recommendFlag")
        public int recommendFlag;

        @SerializedName("orderNoFromInfo")
        public int orderNoFromInfo;

        @SerializedName("model")
        public String model;

        @SerializedName("state")
        public int state;

        @SerializedName("showImg")
        public String showImg;

        @SerializedName("eventFromTemplateInfo")
        public String eventFromTemplateInfo;

        @SerializedName("event")
        public String event;

        @SerializedName("previewurl")
        public String previewurl;

        @SerializedName("extraInfo")
        public String extraInfo;

        @SerializedName("tcid")
        public String tcid;

        @SerializedName("subTcid")
        public String subTcid;

        @SerializedName("virFlag")
        public int virFlag;

        @SerializedName("previewtype")
        public int previewtype;

        @SerializedName("virUrl")
        public String virUrl;

        @SerializedName("downUrl")
        public String downUrl;

        @SerializedName("filename")
        public String filename;

        @SerializedName("type")
        public int type;

        @SerializedName("templateExtend")
        public String templateExtend;

        /**
         * auid is an int here, as in the audio list models other than AudioInfoClassListResponse.
         */
        @SerializedName("auid")
        public int auid;

        @SerializedName("newcount")
        public int newcount;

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

        @SerializedName("templateRule")
        public String templateRule;

        @SerializedName("likecount")
        public int likecount;

        @SerializedName("expireTime")
        public long expireTime;

        @SerializedName("templateImgLength")
        public int templateImgLength;

        @SerializedName("titleFromTemplate")
        public String titleFromTemplate;

        @SerializedName("orderNoFromTemplate")
        public int orderNoFromTemplate;

        @SerializedName("publishTimeFromTemplate")
        public long publishTimeFromTemplate;

        @SerializedName("stateFromTemplate")
        public int stateFromTemplate;

        @SerializedName("audioFlag")
        public int audioFlag;

        @SerializedName("author")
        public String author;

        @SerializedName("filesize")
        public int filesize;

        @SerializedName("expireTimeFromTemplate")
        public long expireTimeFromTemplate;

        @SerializedName("extendFromTemplateInfoCountry")
        public String extendFromTemplateInfoCountry;

        @SerializedName("downcount")
        public int downcount;

        @SerializedName("isShow")
        public int isShow;

        /**
         * duration is text. publishType below is also a String even though its documented codes
         * are digits, so it matches "1" rather than 1, and it is null when absent.
         */
        @SerializedName("duration")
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
        @SerializedName("publishType")
        public String publishType;

        @SerializedName("appmincodeFromTemplate")
        public String appmincodeFromTemplate;

        @SerializedName("appmaxcodeFromTemplate")
        public String appmaxcodeFromTemplate;

        @SerializedName("modelFromTemplate")
        public String modelFromTemplate;

        @SerializedName("iconFromTemplate")
        public String iconFromTemplate;

        @SerializedName("templateType")
        public int templateType;

        /**
         * The list is read from the JSON key number, not tagId, so renaming the Java field leaves
         * parsing intact, but the annotation value must stay number. SpecificTemplateRollResponse
         * reads its tag list from tagIds instead.
         */
        @SerializedName("number")
        public List<Integer> tagId;
        @SerializedName("introFromTemplate")
        public String introFromTemplate;
        /**
         * singleTemplateOrderNo is a String, unlike the int orderNo fields, so sorting by it
         * orders entries by characters: "10" comes before "9".
         */
        @SerializedName("singleTemplateOrderNo")
        public String singleTemplateOrderNo;

        @SerializedName("banner")
        public String banner;

        /**
         * The creator fields are all strings, creatorBirthday included, so any date or number
         * handling is left to the caller.
         */
        @SerializedName("creatorAddress")
        public String creatorAddress;

        @SerializedName("creatorAvatarUrl")
        public String creatorAvatarUrl;

        @SerializedName("creatorBirthday")
        public String creatorBirthday;

        @SerializedName("creatorCountry")
        public String creatorCountry;

        @SerializedName("creatorExtendInfo")
        public String creatorExtendInfo;

        @SerializedName("creatorGender")
        public String creatorGender;

        @SerializedName("creatorId")
        public String creatorId;

        @SerializedName("creatorLanguage")
        public String creatorLanguage;

        @SerializedName("creatorName")
        public String creatorName;

        @SerializedName("creatorPhone")
        public String creatorPhone;

        /**
         * height, width and size are ints that read 0 when missing, so a 0 dimension may mean no
         * value was sent.
         */
        @SerializedName("height")
        public int height;

        @SerializedName("imageInfo")
        public String imageInfo;

        @SerializedName("showEditFlag")
        public int showEditFlag;

        @SerializedName("size")
        public int size;

        @SerializedName("templateTextLength")
        public int templateTextLength;

        @SerializedName("width")
        public int width;

        @SerializedName("wordInfo")
        public String wordInfo;
    }

    /**
     * Read next to data; nothing here checks it against data's size.
     */
    @SerializedName("count")
    public int count;

    /**
     * Null when the payload has no data array.
     */
    @SerializedName("data")
    public List<Data> data;
}
