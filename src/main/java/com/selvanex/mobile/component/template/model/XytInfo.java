package com.selvanex.mobile.component.template.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * An installed template file, one row of xyt_info_v2 (see XytInfoDao). The fields are public;
 * the accessors are the ones XytInfoDao reads and writes.
 */
@Entity(nameInDb = "xyt_info_v2")
public class XytInfo {

    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    public Long id;

    @Property(nameInDb = "xytZipId")
    public String xytZipttId;

    @Property(nameInDb = "ttidLong")
    public long ttidLong;

    @Property(nameInDb = "ttidHexStr")
    public String ttidHexStr;

    @Property(nameInDb = "templateType")
    public int templateType;

    @Property(nameInDb = "filePath")
    public String filePath;

    @Property(nameInDb = "fileName")
    public String fileName;

    @Property(nameInDb = "extraInfo")
    public String extraInfo;

    @Property(nameInDb = "title")
    public String title;

    @Property(nameInDb = "fromType")
    public int fromType;

    @Property(nameInDb = "catagoryID")
    public int catagoryID;

    @Property(nameInDb = "version")
    public int version;

    @Property(nameInDb = "layoutFlag")
    public int layoutFlag;

    @Property(nameInDb = "streamWidth")
    public int streamWidth;

    @Property(nameInDb = "streamHeight")
    public int streamHeight;

    @Property(nameInDb = "createTime")
    public long createTime;

    @Property(nameInDb = "subPasterId")
    public String subPasterId;

    @Property(nameInDb = "needDownload")
    public boolean needDownload;

    @Property(nameInDb = "configureCount")
    public int configureCount;

    public XytInfo(Long id, String xytZipttId, long ttidLong, String ttidHexStr, int templateType, String filePath, String fileName, String extraInfo, String title, int fromType, int catagoryID, int version, int layoutFlag, int streamWidth, int streamHeight, long createTime, String subPasterId, boolean needDownload, int configureCount) {
        this.id = id;
        this.xytZipttId = xytZipttId;
        this.ttidLong = ttidLong;
        this.ttidHexStr = ttidHexStr;
        this.templateType = templateType;
        this.filePath = filePath;
        this.fileName = fileName;
        this.extraInfo = extraInfo;
        this.title = title;
        this.fromType = fromType;
        this.catagoryID = catagoryID;
        this.version = version;
        this.layoutFlag = layoutFlag;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.createTime = createTime;
        this.subPasterId = subPasterId;
        this.needDownload = needDownload;
        this.configureCount = configureCount;
    }

    public XytInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getXytZipttId() {
        return this.xytZipttId;
    }

    public void setXytZipttId(String xytZipttId) {
        this.xytZipttId = xytZipttId;
    }

    public long getTtidLong() {
        return this.ttidLong;
    }

    public void setTtidLong(long ttidLong) {
        this.ttidLong = ttidLong;
    }

    public String getTtidHexStr() {
        return this.ttidHexStr;
    }

    public void setTtidHexStr(String ttidHexStr) {
        this.ttidHexStr = ttidHexStr;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFromType() {
        return this.fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getCatagoryID() {
        return this.catagoryID;
    }

    public void setCatagoryID(int catagoryID) {
        this.catagoryID = catagoryID;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getLayoutFlag() {
        return this.layoutFlag;
    }

    public void setLayoutFlag(int layoutFlag) {
        this.layoutFlag = layoutFlag;
    }

    public int getStreamWidth() {
        return this.streamWidth;
    }

    public void setStreamWidth(int streamWidth) {
        this.streamWidth = streamWidth;
    }

    public int getStreamHeight() {
        return this.streamHeight;
    }

    public void setStreamHeight(int streamHeight) {
        this.streamHeight = streamHeight;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSubPasterId() {
        return this.subPasterId;
    }

    public void setSubPasterId(String subPasterId) {
        this.subPasterId = subPasterId;
    }

    public boolean getNeedDownload() {
        return this.needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public int getConfigureCount() {
        return this.configureCount;
    }

    public void setConfigureCount(int configureCount) {
        this.configureCount = configureCount;
    }
}
