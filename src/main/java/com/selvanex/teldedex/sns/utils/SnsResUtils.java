package com.selvanex.teldedex.sns.utils;

import com.selvanex.teldedex.sns.IapModuleHost;
import com.selvanex.teldedex.sns.SnsPlatformManager;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

/**
 * Icon and label of a share channel by SNS type, from the platforms SnsPlatformManager registers;
 * any other type gets the generic share icon and the "more" label.
 */
public class SnsResUtils {

    public static int getSnsIconRes(int snsType) {
        IapModuleHost platform = SnsPlatformManager.getInstance().getPlatformById(snsType);
        return platform != null ? platform.iconResId : EditorDrawableIds.icNoticeShareExportVideo;
    }

    public static int getSnsName(int snsType) {
        IapModuleHost platform = SnsPlatformManager.getInstance().getPlatformById(snsType);
        return platform != null ? platform.nameResId : AppStringIds.STR_STUDIO_SNS_MORE;
    }
}
