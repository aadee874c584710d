/*
 * Request model that Gson serializes into the make call's JSON body. Callers fill it through
 * setters only, since no getters exist, and the SerializedName values set the JSON keys. Each
 * entry in dataList pairs an image url with its list of text items.
 */
package com.selvanex.mobile.platform.cloudcomposite.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CloudCompositeMakeRequest {

    /**
     * Non-static inner class, so each instance needs an enclosing request, as in request.new
     * DataList(url, texts).
     */
    public class DataList {

        /**
         * 待合成文字内容
         */
        @SerializedName("fileText")
        private List<String> fileText;

        /**
         * 待合成图片的Url
         */
        @SerializedName("url")
        private String      url;

        /**
         * The fileString argument becomes the fileText key in the JSON.
         */
        public DataList(String url, List<String> fileString) {
            super();
            this.url = url;
            this.fileText = fileString;
        }
    }


    /**
     * Object fields left null are dropped by a default Gson, so unset strings and lists never
     * appear in the body.
     */
    @SerializedName("templateCode")
    private String  templateCode;

    /**
     * 是否强制生成
     */
    @SerializedName("forceMake")
    private boolean forceMake;

    /**
     * 模板匹配规则
     */
    @SerializedName("templateRule")
    private String  templateRule;

    /**
     * Primitive, so an unset fileType still goes out as 0.
     */
    @SerializedName("fileType")
    private long             fileType;

    /**
     * 待合成内容列表
     */
    @SerializedName("dataList")
    private List<DataList>   dataList;

    /**
     * 模板信息
     */
    @SerializedName("templateUrl")
    private String           templateUrl;

    /**
     * Like forceMake, this boolean is always serialized, as false until set.
     */
    @SerializedName("watermark")
    private boolean          watermark;

    @SerializedName("watermarkTitles")
    private List<String>     watermarkTitles;

    @SerializedName("watermarkThemeId")
    private String           watermarkThemeId;

    @SerializedName("watermarkThemeUrl")
    private String           watermarkThemeUrl;

    @SerializedName("country")
    private String           country;

    @SerializedName("lang")
    private String           lang;

    /**
     * The list is stored as passed, not copied, so later changes to it show up in the serialized
     * body.
     */
    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    public void setFileType(long fileType) {
        this.fileType = fileType;
    }

    public void setForceMake(boolean forceMake) {
        this.forceMake = forceMake;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateRule(String templateRule) {
        this.templateRule = templateRule;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public void setWatermarkTitles(List<String> watermarkTitles) {
        this.watermarkTitles = watermarkTitles;
    }

    public void setWatermarkThemeId(String watermarkThemeId) {
        this.watermarkThemeId = watermarkThemeId;
    }

    public void setWatermarkThemeUrl(String watermarkThemeUrl) {
        this.watermarkThemeUrl = watermarkThemeUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
