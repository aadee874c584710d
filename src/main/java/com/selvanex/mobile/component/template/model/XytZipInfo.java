package com.selvanex.mobile.component.template.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * The column names mirror those of xyt_info_v2 in XytInfoDao, without xytZipId, filePath, fileName
 * and fromType, and with hasThumbnailInXyt, dirPath and mainXytPath added.
 */
@Entity(nameInDb = "xyt_zip")
public class XytZipInfo {

    /**
     * The id is a boxed Long, so unlike the primitive fields it can be null. The primitives always
     * hold a value and default to 0 or false.
     */
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    public Long id;

    @Property(nameInDb = "ttidLong")
    public long ttidLong;

    @Property(nameInDb = "ttidHexStr")
    public String ttidHexStr;

    @Property(nameInDb = "templateType")
    public int templateType;

    @Property(nameInDb = "hasThumbnailInXyt")
    public boolean hasThumbnailInXyt;

    @Property(nameInDb = "dirPath")
    public String dirPath;

    @Property(nameInDb = "mainXytPath")
    public String mainXytPath;

    @Property(nameInDb = "extraInfo")
    public String extraInfo;

    @Property(nameInDb = "title")
    public String title;

    @Property(nameInDb = "catagoryID")
    public int catagoryID;

    @Property(nameInDb = "version")
    public int version;

    @Property(nameInDb = "layoutFlag")
    public int layoutFlag;

    @Property(nameInDb = "subPasterId")
    public String subPasterId;

    @Property(nameInDb = "streamWidth")
    public int streamWidth;

    @Property(nameInDb = "streamHeight")
    public int streamHeight;

    @Property(nameInDb = "needDownload")
    public boolean needDownload;

    @Property(nameInDb = "configureCount")
    public int configureCount;

    @Property(nameInDb = "createTime")
    public long createTime;


    /**
     * Parameter order differs from field order: subPasterId comes before streamWidth and
     * streamHeight, and createTime is last. Runs of adjacent int parameters (catagoryID, version,
     * layoutFlag; streamWidth, streamHeight) mean a misordered call still compiles and silently
     * swaps values.
     */
    public XytZipInfo(Long id, long ttidLong, String ttidHexStr, int templateType, boolean hasThumbnailInXyt, String dirPath, String mainXytPath,
                      String extraInfo, String title, int catagoryID, int version, int layoutFlag, String subPasterId,
                      int streamWidth, int streamHeight, boolean needDownload, int configureCount, long createTime) {
        this.id = id;
        this.ttidLong = ttidLong;
        this.ttidHexStr = ttidHexStr;
        this.templateType = templateType;
        this.hasThumbnailInXyt = hasThumbnailInXyt;
        this.dirPath = dirPath;
        this.mainXytPath = mainXytPath;
        this.extraInfo = extraInfo;
        this.title = title;
        this.catagoryID = catagoryID;
        this.version = version;
        this.layoutFlag = layoutFlag;
        this.subPasterId = subPasterId;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.needDownload = needDownload;
        this.configureCount = configureCount;
        this.createTime = createTime;
    }

    /**
     * Leaves every field at its Java default: id and the Strings null, numbers 0, booleans false.
     */
    public XytZipInfo() {
    }

    public int getCatagoryID() {
        return this.catagoryID;
    }

    public int getConfigureCount() {
        return this.configureCount;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getDirPath() {
        return this.dirPath;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Boolean accessors use the get prefix rather than is. The fields are also public, so callers
     * may bypass these accessors entirely.
     */
    public boolean getHasThumbnailInXyt() {
        return this.hasThumbnailInXyt;
    }

    public Long getId() {
        return id;
    }


    public int getLayoutFlag() {
        return this.layoutFlag;
    }

    public String getMainXytPath() {
        return this.mainXytPath;
    }

    public boolean getNeedDownload() {
        return this.needDownload;
    }

    public int getStreamHeight() {
        return this.streamHeight;
    }

    public int getStreamWidth() {
        return this.streamWidth;
    }

    public String getSubPasterId() {
        return this.subPasterId;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTtidHexStr() {
        return this.ttidHexStr;
    }

    public long getTtidLong() {
        return this.ttidLong;
    }

    public int getVersion() {
        return this.version;
    }

    public void setCatagoryID(int catagoryID) {
        this.catagoryID = catagoryID;
    }

    public void setConfigureCount(int configureCount) {
        this.configureCount = configureCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setHasThumbnailInXyt(boolean hasThumbnailInXyt) {
        this.hasThumbnailInXyt = hasThumbnailInXyt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLayoutFlag(int layoutFlag) {
        this.layoutFlag = layoutFlag;
    }

    public void setMainXytPath(String mainXytPath) {
        this.mainXytPath = mainXytPath;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public void setStreamHeight(int streamHeight) {
        this.streamHeight = streamHeight;
    }

    public void setStreamWidth(int streamWidth) {
        this.streamWidth = streamWidth;
    }

    public void setSubPasterId(String subPasterId) {
        this.subPasterId = subPasterId;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtidHexStr(String ttidHexStr) {
        this.ttidHexStr = ttidHexStr;
    }

    public void setTtidLong(long ttidLong) {
        this.ttidLong = ttidLong;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
