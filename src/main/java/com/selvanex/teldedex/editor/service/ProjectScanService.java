package com.selvanex.teldedex.editor.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.oss.OssUploader;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;

import java.util.UUID;

/**
 * Loads a draft project for the studio and uploads a user's project files.
 */
public final class ProjectScanService {

    private ProjectScanService() {
    }

    /**
     * Opens the project through its manager; the manager reports the result with the
     * "prj_load_callback_action" broadcast (LaunchCounter.open).
     */
    public static void loadProject(Activity activity, String prjUrl, boolean isSlide) {
        if (isSlide) {
            SlideProjectMgr.getInstance().open(activity, prjUrl, 1, true);
        } else {
            EffectProjectMgr.getInstance().open(activity, prjUrl, 1, true);
        }
    }

    /**
     * Uploads the project file and the given extra files under one upload id.
     */
    public static void uploadProjectFile(Context context, String prjUrl, String[] extraFiles) {
        String uuid = UUID.randomUUID().toString();
        upload(prjUrl, uuid);
        if (extraFiles != null) {
            for (String path : extraFiles) {
                upload(path, uuid);
            }
        }
    }

    private static void upload(String path, String uuid) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        UploadFileEntity entity = new UploadFileEntity.Builder()
                .setLocalFilePath(path)
                .setOverwrite(true)
                .setCountryCode(AppStateModel.getInstance().getCountryCode())
                .build();
        OssUploader.upload("id_" + uuid + "_" + path.hashCode(), entity);
    }
}
