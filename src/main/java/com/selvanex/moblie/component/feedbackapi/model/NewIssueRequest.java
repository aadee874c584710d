package com.selvanex.moblie.component.feedbackapi.model;

/**
 * Body of workorder/createIssue; Gson writes the field names as they stand here.
 */
public class NewIssueRequest {
    private final String question;
    private final int issueType;
    private final int issueCategory;
    private String sysVer = "";
    private String deviceType = "";
    private String channel = "";
    private String appVersion = "";
    private Long auid;
    private String appKey = "";
    private String countryCode = "";
    private String lang = "";

    public NewIssueRequest(String question, int issueType, int issueCategory) {
        this.question = question;
        this.issueType = issueType;
        this.issueCategory = issueCategory;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuid(Long auid) {
        this.auid = auid;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
