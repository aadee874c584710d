package com.selvanex.teldedex.router.editor.export.model;

import android.text.TextUtils;

import com.selvanex.teldedex.router.community.publish.PublishVideoInfo;

/**
 * What the export page is opened with (carried as JSON under "intent_model"): the project or
 * the exported video, its size, where the export came from and, once uploaded, the published
 * video.
 */
public class ExportActIntentModel {
    public String prjUrl;
    public String localVideoPath;
    public String videoCoverUrl;
    public int videoWidth;
    public int videoHeight;
    public int exportType;
    /** The module the project comes from (1, 3 template composition, 4, ...). */
    public int moduleType;
    public String ttid;
    public String activityID;
    public String pageFrom;
    public String shareHashTag;
    public long magicCode;
    public boolean isSlideshowVideo;
    public boolean isVideoShowMode;
    public boolean isTemplateSource;
    public boolean isFromSocial;
    public boolean isCloudComposite;
    public CloudExportBean cloudExportBean;
    public PublishVideoInfo publishVideoInfo = new PublishVideoInfo();

    /**
     * True once the video is published, that is it has a community id.
     */
    public boolean hasUploaded() {
        return publishVideoInfo != null && !TextUtils.isEmpty(publishVideoInfo.puid);
    }

    public String getModuleTypeStr() {
        return String.valueOf(moduleType);
    }
}
