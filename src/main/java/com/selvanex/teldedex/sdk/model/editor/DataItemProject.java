package com.selvanex.teldedex.sdk.model.editor;

import android.text.TextUtils;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One project's record as the editor keeps it: the fields of the database row under the editor's
 * names. _id is -1 until the row is stored.
 */
public class DataItemProject implements Serializable, Cloneable {

    public long _id = -1;
    public String strPrjURL;
    public String strPrjExportURL;
    public String strPrjThumbnail;
    public String strCoverURL;
    public String strExportCoverURL;
    public String strPrjVersion;
    public String strCreateTime;
    public String strModifyTime;
    public String strExtra;
    public String strVideoDesc;
    public String strActivityData;
    public String strPrjTitle;
    public String strTodoContent;
    public int iPrjClipCount;
    public int iPrjDuration;
    public int nDurationLimit;
    public int streamWidth;
    public int streamHeight;
    public int iIsDeleted;
    public int iIsModified;
    public int editStatus;
    public int iCameraCode;
    public int prjThemeType;
    public long usedEffectTempId;

    public DataItemProject() {
    }

    public static DataItemProject fromEntity(DBProject db) {
        if (db == null) {
            return null;
        }
        DataItemProject item = new DataItemProject();
        item._id = db._id == null ? -1 : db._id;
        item.strPrjURL = db.prj_url;
        item.strPrjExportURL = db.exportUrl;
        item.strPrjThumbnail = db.thumbnail;
        item.strCoverURL = db.coverUrl;
        item.strExportCoverURL = db.exportCoverPath;
        item.strPrjVersion = db.version;
        item.strCreateTime = db.createTime;
        item.strModifyTime = db.modifyTime;
        item.strExtra = db.extras;
        item.strVideoDesc = db.videoDesc;
        item.strActivityData = db.activityData;
        item.strPrjTitle = db.title;
        item.strTodoContent = db.videoTemplateInfo;
        item.iPrjClipCount = db.clipCount;
        item.iPrjDuration = (int) db.duration;
        item.nDurationLimit = db.durationLimit;
        item.streamWidth = db.streamWidth;
        item.streamHeight = db.streamHeight;
        item.iIsDeleted = db.isDeleted;
        item.iIsModified = db.isModified;
        item.editStatus = db.editCode;
        item.iCameraCode = db.cameraCode;
        item.prjThemeType = db.themeType;
        item.usedEffectTempId = db.effectId;
        return item;
    }

    /** True when the project changed since it was last exported. */
    public boolean isProjectModified() {
        return iIsModified != 0;
    }

    /** Photo (MV) projects are the slideshow theme types 6 and 10 and the photo MV type 1. */
    public boolean isMVPrj() {
        return prjThemeType == 1 || prjThemeType == 6 || prjThemeType == 10;
    }

    /** The todo content (hashtag JSON and the like) the project was created from. */
    public String getPrjTodoContent() {
        if (!TextUtils.isEmpty(strTodoContent)) {
            return strTodoContent;
        }
        if (TextUtils.isEmpty(strExtra)) {
            return null;
        }
        try {
            return new JSONObject(strExtra).optString("todoContent", null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public DataItemProject clone() throws CloneNotSupportedException {
        return (DataItemProject) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataItemProject)) {
            return false;
        }
        DataItemProject that = (DataItemProject) o;
        return _id == that._id && TextUtils.equals(strPrjURL, that.strPrjURL);
    }

    @Override
    public int hashCode() {
        return 31 * (int) (_id ^ (_id >>> 32)) + (strPrjURL == null ? 0 : strPrjURL.hashCode());
    }
}
