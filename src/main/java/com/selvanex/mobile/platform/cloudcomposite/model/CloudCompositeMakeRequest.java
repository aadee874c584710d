package com.selvanex.mobile.platform.cloudcomposite.model;

import java.util.List;

import unnamed.qr1;

public class CloudCompositeMakeRequest {

    /**
     * Non-static inner class: construct it through a request instance, as request.new
     * DataList(url, texts).
     */
    public class DataList {

        /**
         * 待合成文字内容
         */
        @qr1("fileText")
        private List<String> fileText;

        /**
         * 待合成图片的Url
         */
        @qr1("url")
        private String      url;

        /**
         * fileString is stored as given, not copied; later changes to that list show up in the
         * request.
         */
        public DataList(String url, List<String> fileString) {
            super();
            this.url = url;
            this.fileText = fileString;
        }
    }


    /**
     * Fields have setters only and are read just when the object is serialized.
     */
    @qr1("templateCode")
    private String  templateCode;

    /**
     * 是否强制生成
     */
    @qr1("forceMake")
    private boolean forceMake;

    /**
     * 模板匹配规则
     */
    @qr1("templateRule")
    private String  templateRule;

    /**
     * fileType, forceMake and watermark are primitives, so they are always sent, as 0 or false
     * when never set.
     */
    @qr1("fileType")
    private long             fileType;

    /**
     * 待合成内容列表
     */
    @qr1("dataList")
    private List<DataList>   dataList;

    /**
     * 模板信息
     */
    @qr1("templateUrl")
    private String           templateUrl;

    /**
     * Defaults to false; the watermark fields below are sent regardless of it.
     */
    @qr1("watermark")
    private boolean          watermark;

    @qr1("watermarkTitles")
    private List<String>     watermarkTitles;

    @qr1("watermarkThemeId")
    private String           watermarkThemeId;

    @qr1("watermarkThemeUrl")
    private String           watermarkThemeUrl;

    @qr1("country")
    private String           country;

    @qr1("lang")
    private String           lang;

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
