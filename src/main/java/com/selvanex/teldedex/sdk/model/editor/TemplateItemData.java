package com.selvanex.teldedex.sdk.model.editor;

import android.text.TextUtils;

import java.io.File;

/** A template the store knows: id, title, intro, icon, local file path and the deleted flag. */
public class TemplateItemData {

    public long lID;
    public String strTitle;
    public String strIntro;
    public String strIcon;
    public String strPath;
    public String strUrl;
    /** 1 when the template was deleted from the device. */
    public int nDelFlag;

    /** The template must be downloaded first when its file is not on the device. */
    public boolean shouldOnlineDownload() {
        return TextUtils.isEmpty(strPath) || !new File(strPath).exists();
    }
}
