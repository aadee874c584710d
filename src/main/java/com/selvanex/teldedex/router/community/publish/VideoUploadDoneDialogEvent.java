package com.selvanex.teldedex.router.community.publish;

/**
 * Posted when an upload finished: the video's page URL, its published id and the action the
 * upload was made for, such as "upload_action_publish".
 */
public class VideoUploadDoneDialogEvent {
    public String viewUrl;
    public String puid;
    public String requestAction;

    public VideoUploadDoneDialogEvent(String viewUrl, String puid, String requestAction) {
        this.viewUrl = viewUrl;
        this.puid = puid;
        this.requestAction = requestAction;
    }
}
