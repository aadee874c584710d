/*
 * A row holder for the Project table. Each public field is tied by @DbMapping to a column name,
 * and _id is marked as the primary key. Callers fill an instance either through the all-field
 * constructor or through the empty constructor plus setters. Because the fields are public, they
 * can also be read and written directly, bypassing the accessors. toString reports each value
 * under its column name rather than its field name, so log output lines up with the stored table.
 */
package com.selvanex.mobile.engine.project.db.entity;

import unnamed.DbMapping;

/**
 * The table name is given here, and every column string below must match that table's schema
 * exactly, because the mapping uses the literal text.
 */
@DbMapping(table = "Project")
public class DBProject {

    /**
     * Boxed Long rather than long, so a row that has no key yet can carry null here. The primitive
     * fields cannot be null and default to zero.
     */
    @DbMapping(column = "_id", primaryKey = true)
    public Long _id;
    // 工程url
    @DbMapping(column = "url")
    public String prj_url;
    // 导出url
    @DbMapping(column = "export_url")
    public String exportUrl;
    // 工程封面url
    @DbMapping(column = "thumbnail")
    public String thumbnail;
    // 工程封面
    @DbMapping(column = "coverURL")
    public String coverUrl;
    // 工程版本信息
    @DbMapping(column = "version")
    public String version;
    //工程创建时间
    @DbMapping(column = "create_time")
    public String createTime;
    //工程修改时间
    @DbMapping(column = "modify_time")
    public String modifyTime;
    //工程剪辑段数
    @DbMapping(column = "clip_count")
    public int clipCount;
    //工程长度
    @DbMapping(column = "duration")
    public long duration;
    //工程长度限制
    @DbMapping(column = "duration_limit")
    public int durationLimit;

    /**
     * streamWidth and streamHeight use camelCase column names, matching the field names exactly.
     */
    @DbMapping(column = "streamWidth")
    public int streamWidth;

    @DbMapping(column = "streamHeight")
    public int streamHeight;
    // 是否已删除
    @DbMapping(column = "is_deleted")
    public int isDeleted;
    // 工程是否已更新保存
    @DbMapping(column = "is_modified")
    public int isModified;
    // 工程入口
    @DbMapping(column = "entrance")
    public String entrance;
    // 工程todocode
    @DbMapping(column = "todoCode")
    public int todoCode;
    // 编辑code
    @DbMapping(column = "editCode")
    public int editCode;
    // 拍摄code
    @DbMapping(column = "cameraCode")
    public int cameraCode;

    // 特效模板ID
    @DbMapping(column = "effectID")
    public long effectId;

    // 主题类型
    @DbMapping(column = "theme_type")
    public int themeType;

    // 视频模板信息
    @DbMapping(column = "video_template_info")
    public String videoTemplateInfo;

    // 标题
    @DbMapping(column = "title")
    public String title;

    // 视频描述
    @DbMapping(column = "video_desc")
    public String videoDesc;

    // 活动信息
    @DbMapping(column = "activityData")
    public String activityData;

    // 工程扩展信息
    @DbMapping(column = "extras")
    public String extras;

    // 是否为复制工程
    @DbMapping(column = "is_copy")
    public boolean isCopy;

    // 导出封面地址
    @DbMapping(column = "export_cover_path")
    public String exportCoverPath;

    /**
     * Parameters follow the field declaration order. Many neighbours share a type, for example
     * four int codes in a row, so swapping two of them still compiles and silently stores values
     * in the wrong columns.
     */
    public DBProject(Long _id, String prjUrl, String exportUrl, String thumbnail, String coverUrl, String version, String createTime,
            String modifyTime, int clipCount,
            long duration, int durationLimit, int streamWidth, int streamHeight, int isDeleted, int isModified, String entrance, int todoCode,
            int editCode, int cameraCode, long effectId, int themeType, String videoTemplateInfo, String title, String videoDesc,
            String activityData, String extras, boolean isCopy, String exportCoverPath) {
        this._id = _id;
        this.prj_url = prjUrl;
        this.exportUrl = exportUrl;
        this.thumbnail = thumbnail;
        this.coverUrl = coverUrl;
        this.version = version;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.clipCount = clipCount;
        this.duration = duration;
        this.durationLimit = durationLimit;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.isDeleted = isDeleted;
        this.isModified = isModified;
        this.entrance = entrance;
        this.todoCode = todoCode;
        this.editCode = editCode;
        this.cameraCode = cameraCode;
        this.effectId = effectId;
        this.themeType = themeType;
        this.videoTemplateInfo = videoTemplateInfo;
        this.title = title;
        this.videoDesc = videoDesc;
        this.activityData = activityData;
        this.extras = extras;
        this.isCopy = isCopy;
        this.exportCoverPath = exportCoverPath;
    }

    /**
     * Leaves object fields null, numeric fields zero and isCopy false, for callers that fill the
     * fields afterwards.
     */
    public DBProject() {

    }

    public String getPrjUrl() {
        return prj_url;
    }

    public String getExportUrl() {
        return exportUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getClipCount() {
        return clipCount;
    }

    public int getDurationLimit() {
        return this.durationLimit;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public int getIsModified() {
        return this.isModified;
    }

    public String getEntrance() {
        return this.entrance;
    }

    public int getEditCode() {
        return this.editCode;
    }

    public int getCameraCode() {
        return this.cameraCode;
    }

    public long getEffectId() {
        return this.effectId;
    }

    public int getThemeType() {
        return this.themeType;
    }

    public String getVideoTemplateInfo() {
        return this.videoTemplateInfo;
    }

    public String getVideoDesc() {
        return this.videoDesc;
    }

    public String getActivityData() {
        return this.activityData;
    }

    public boolean isCopy() {
        return this.isCopy;
    }

    public String getExportCoverPath() {
        return this.exportCoverPath;
    }

    public void setEffectId(long effectId) {
        this.effectId = effectId;
    }

    public void setCopy(boolean copy) {
        this.isCopy = copy;
    }

    public long getDuration() {
        return duration;
    }

    public String getExtras() {
        return extras;
    }

    public int getStreamHeight() {
        return streamHeight;
    }

    public int getStreamWidth() {
        return streamWidth;
    }

    public String getTitle() {
        return title;
    }

    public int getTodoCode() {
        return todoCode;
    }

    /**
     * get_id and set_id keep the underscore of the field name instead of following the camelCase
     * of the other accessors.
     */
    public Long get_id() {
        return _id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setVideoTemplateInfo(String info) {
        this.videoTemplateInfo = info;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setActivityData(String activityData) {
        this.activityData = activityData;
    }

    public void setExportCoverPath(String exportCoverPath) {
        this.exportCoverPath = exportCoverPath;
    }

    public void setPrjUrl(String prjUrl) {
        this.prj_url = prjUrl;
    }

    public void setExportUrl(String exportUrl) {
        this.exportUrl = exportUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setClipCount(int clipCount) {
        this.clipCount = clipCount;
    }

    public void setDurationLimit(int durationLimit) {
        this.durationLimit = durationLimit;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsModified(int isModified) {
        this.isModified = isModified;
    }

    public void setEditCode(int editCode) {
        this.editCode = editCode;
    }

    public void setCameraCode(int cameraCode) {
        this.cameraCode = cameraCode;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setStreamHeight(int streamHeight) {
        this.streamHeight = streamHeight;
    }

    public void setStreamWidth(int streamWidth) {
        this.streamWidth = streamWidth;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodoCode(int todoCode) {
        this.todoCode = todoCode;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Each value is labelled with its column name, such as url=, effectID= or theme_type=. Null
     * strings print as null inside the quotes, and the boolean is_copy is quoted like a string.
     */
    @Override
    public String toString() {
        return "DBProject{" +
                "_id=" + _id +
                ", url='" + prj_url + '\'' +
                ", export_url='" + exportUrl + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", coverURL='" + coverUrl + '\'' +
                ", version='" + version + '\'' +
                ", create_time='" + createTime + '\'' +
                ", modify_time='" + modifyTime + '\'' +
                ", clip_count=" + clipCount +
                ", duration=" + duration +
                ", duration_limit=" + durationLimit +
                ", streamWidth=" + streamWidth +
                ", streamHeight=" + streamHeight +
                ", is_deleted=" + isDeleted +
                ", is_modified=" + isModified +
                ", entrance='" + entrance + '\'' +
                ", todoCode=" + todoCode +
                ", editCode=" + editCode +
                ", cameraCode=" + cameraCode +
                ", effectID=" + effectId +
                ", theme_type=" + themeType +
                ", video_template_info='" + videoTemplateInfo + '\'' +
                ", title='" + title + '\'' +
                ", video_desc='" + videoDesc + '\'' +
                ", activityData='" + activityData + '\'' +
                ", extras='" + extras + '\'' +
                ", is_copy='" + isCopy + '\'' +
                ", export_cover_path='" + exportCoverPath + '\'' +
                '}';
    }
}
