/*
 * Holds the fields of one template package as a plain mutable record, and implements XyFlowTagInfo
 * so the same object can also be shown as a tag whose title is the package title. Every field is
 * public and each accessor reads or writes that field directly, so a direct field write and a
 * setter call change the same state. BuiltinTemplateProvider builds instances with the empty
 * constructor and sets only groupCode and title, leaving every other field at its Java default.
 * Those objects serve as keys of LinkedHashMaps that map a package to its TemplateChild list.
 */
package com.selvanex.teldedex.templatex.db.entity;

import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;

/**
 * No equals or hashCode is declared, so equality is by object identity: two packages with the same
 * groupCode are separate LinkedHashMap keys, and a map lookup needs the exact instance the map was
 * filled with.
 */
public class QETemplatePackage implements XyFlowTagInfo {

    /**
     * Boxed Long, unlike the numeric fields below, so it is null after the empty constructor; a
     * caller unboxing get_id() into a long would throw NullPointerException in that case.
     */
    public Long _id;
    public String groupCode;
    public String appmaxcode;
    public String appmincode;
    public String banner;
    public String channel;
    public String extend;
    public String icon;
    public String intro;
    public String lang;
    public String model;
    public int newcount;
    public int orderNo;
    public int platform;
    public long publishTime;
    public String publishType;
    public int size;
    public int state;
    public String tagIds;
    /**
     * Single backing field for both getTitle and getTagTitle, so setTitle also changes what the
     * tag view shows.
     */
    public String title;
    public long expiretime;
    public String event;
    public int showEditFlag;
    public int flagForGroup;

    /**
     * Assigns each argument to the field of the same name, in declaration order; many neighbouring
     * parameters share the type String or int, so arguments given in the wrong order still
     * compile.
     */
    public QETemplatePackage(Long _id, String groupCode, String appmaxcode, String appmincode, String banner,
                             String channel, String extend, String icon, String intro, String lang, String model,
                             int newcount, int orderNo, int platform, long publishTime, String publishType, int size,
                             int state, String tagIds, String title, long expiretime, String event, int showEditFlag,
                             int flagForGroup) {
        this._id = _id;
        this.groupCode = groupCode;
        this.appmaxcode = appmaxcode;
        this.appmincode = appmincode;
        this.banner = banner;
        this.channel = channel;
        this.extend = extend;
        this.icon = icon;
        this.intro = intro;
        this.lang = lang;
        this.model = model;
        this.newcount = newcount;
        this.orderNo = orderNo;
        this.platform = platform;
        this.publishTime = publishTime;
        this.publishType = publishType;
        this.size = size;
        this.state = state;
        this.tagIds = tagIds;
        this.title = title;
        this.expiretime = expiretime;
        this.event = event;
        this.showEditFlag = showEditFlag;
        this.flagForGroup = flagForGroup;
    }

    /**
     * Leaves _id and all strings null and every int and long at 0; callers then set only the
     * fields they need through the setters.
     */
    public QETemplatePackage() {

    }

    public String getAppmaxcode() {
        return this.appmaxcode;
    }

    public String getAppmincode() {
        return this.appmincode;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getEvent() {
        return this.event;
    }

    public long getExpiretime() {
        return this.expiretime;
    }

    public String getExtend() {
        return this.extend;
    }

    public int getFlagForGroup() {
        return this.flagForGroup;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getLang() {
        return this.lang;
    }

    public String getModel() {
        return this.model;
    }

    public int getNewcount() {
        return this.newcount;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public int getPlatform() {
        return this.platform;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public String getPublishType() {
        return this.publishType;
    }

    public int getShowEditFlag() {
        return this.showEditFlag;
    }

    public int getSize() {
        return this.size;
    }

    public int getState() {
        return this.state;
    }

    public String getTagIds() {
        return this.tagIds;
    }

    /**
     * The XyFlowTagInfo tag title is the package title itself, with no separate tag label field,
     * so it is null until a title is set.
     */
    @Override
    public String getTagTitle() {
        return this.title;
    }

    public String getTitle() {
        return this.title;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAppmaxcode(String appmaxcode) {
        this.appmaxcode = appmaxcode;
    }

    public void setAppmincode(String appmincode) {
        this.appmincode = appmincode;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setExpiretime(long expiretime) {
        this.expiretime = expiretime;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFlagForGroup(int flagForGroup) {
        this.flagForGroup = flagForGroup;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNewcount(int newcount) {
        this.newcount = newcount;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setShowEditFlag(int showEditFlag) {
        this.showEditFlag = showEditFlag;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(Long l) {
        this._id = l;
    }
}
