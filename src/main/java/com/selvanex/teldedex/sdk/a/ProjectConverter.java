/*
 * Turns an editor project item into a new database entity by copying each field across one to one.
 * Ids are treated separately, so unsaved items don't overwrite the entity's own id.
 */
package com.selvanex.teldedex.sdk.a;

import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

public class ProjectConverter {

    /**
     * itemProject must be non-null, because the first field read would throw a
     * NullPointerException. The entity is new on every call and shares no state with the source
     * beyond copied references.
     */
    public static DBProject convertToEntity(DataItemProject itemProject) {
        DBProject dbProject = new DBProject();
        dbProject.prj_url = itemProject.strPrjURL;
        dbProject.exportUrl = itemProject.strPrjExportURL;
        dbProject.clipCount = itemProject.iPrjClipCount;
        dbProject.duration = itemProject.iPrjDuration;
        dbProject.thumbnail = itemProject.strPrjThumbnail;
        dbProject.coverUrl = itemProject.strCoverURL;
        dbProject.version = itemProject.strPrjVersion;
        dbProject.createTime = itemProject.strCreateTime;
        dbProject.modifyTime = itemProject.strModifyTime;
        dbProject.isDeleted = itemProject.iIsDeleted;
        dbProject.isModified = itemProject.iIsModified;
        dbProject.streamWidth = itemProject.streamWidth;
        dbProject.streamHeight = itemProject.streamHeight;
        // Field names differ between the two models here and on the next line. Renaming either
        // side must keep this pairing.
        dbProject.effectId = itemProject.usedEffectTempId;
        dbProject.editCode = itemProject.editStatus;
        dbProject.cameraCode = itemProject.iCameraCode;
        dbProject.extras = itemProject.strExtra;
        dbProject.durationLimit = itemProject.nDurationLimit;
        dbProject.themeType = itemProject.prjThemeType;
        dbProject.videoDesc = itemProject.strVideoDesc;

        // -1 marks an item without a stored id. The entity then keeps the _id its constructor set.
        if (itemProject._id != -1) {
            dbProject._id = itemProject._id;
        }

        return dbProject;
    }

}
