package com.selvanex.teldedex.sns.utils;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.sns.IapModuleHost;
import com.selvanex.teldedex.sns.SnsPlatformManager;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

/**
 * Icon and label of a share channel by SNS type: the platforms SnsPlatformManager registers, then
 * the overseas channels of the share list (SnsUtils names their apps); any other type gets the
 * generic share icon and the "more" label.
 */
public class SnsResUtils {
    /** {type, icon, name} of the overseas share channels. */
    private static final int[][] CHANNELS = {
            {26, R.drawable.sns_icon_instagram, R.string.sns_name_instagram},
            {28, R.drawable.sns_icon_facebook, R.string.sns_name_facebook},
            {31, R.drawable.sns_icon_youtube, R.string.sns_name_youtube},
            {32, R.drawable.sns_icon_whatsapp, R.string.sns_name_whatsapp},
            {33, R.drawable.sns_icon_messenger, R.string.sns_name_messenger},
            {38, R.drawable.sns_icon_line, R.string.sns_name_line},
    };

    public static int getSnsIconRes(int snsType) {
        IapModuleHost platform = SnsPlatformManager.getInstance().getPlatformById(snsType);
        int[] channel = find(snsType);
        return platform != null ? platform.iconResId : channel != null ? channel[1] : EditorDrawableIds.icNoticeShareExportVideo;
    }

    public static int getSnsName(int snsType) {
        IapModuleHost platform = SnsPlatformManager.getInstance().getPlatformById(snsType);
        int[] channel = find(snsType);
        return platform != null ? platform.nameResId : channel != null ? channel[2] : AppStringIds.STR_STUDIO_SNS_MORE;
    }

    private static int[] find(int snsType) {
        for (int[] channel : CHANNELS) {
            if (channel[0] == snsType) {
                return channel;
            }
        }
        return null;
    }
}
