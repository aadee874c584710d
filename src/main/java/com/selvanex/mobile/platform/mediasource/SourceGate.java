package com.selvanex.mobile.platform.mediasource;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.platform.video_setting.TestMediaSource;
import com.selvanex.mobile.platform.video_setting.VMSSettingModel;
import com.selvanex.mobile.platform.video_setting.VideoSettings;

/**
 * 控制渠道来源上报的逻辑
 */
public class SourceGate {

    private static EventReporter reporter;
    private static TestMediaSource mediaSource;
    /**
     * Stays 0 until setup finds an enabled type other than "organic".
     */
    private static int sourceType;


    public static void setup(Context context, EventReporter eventReporter) {
        reporter = eventReporter;
        VMSSettingModel vmsSettingModel = VideoSettings.getSettingModel(context);
        if (vmsSettingModel != null) {
            mediaSource = vmsSettingModel.mediaSource;
        }

        if (isEnabled()) {
            // Any enabled type other than "organic" is mapped to a source number. A name outside
            // this list keeps -1 but is still stored, and its vcmId is set and reported.
            if (!"organic".equals(mediaSource.type)) {
                int type = -1;
                if ("FaceBook".equals(mediaSource.type)) {
                    type = 3;
                } else if ("DouYin".equals(mediaSource.type)) {
                    type = 6;
                } else if ("Tiktok".equals(mediaSource.type)) {
                    type = 7;
                } else if ("UAC".equals(mediaSource.type)) {
                    type = 2;
                } else if ("Firebase".equals(mediaSource.type)) {
                    type = 4;
                } else if ("LinkedME".equals(mediaSource.type)) {
                    type = 5;
                }
                sourceType = type;
                MediaSourceManager.getInstance().setVcmId(mediaSource.vcmId);
                TodoInfo todoInfo = new TodoInfo(mediaSource.vcmId, null, null, null, mediaSource.type, "origin");
                reporter.onReportTodoInfo(type, todoInfo);
            }
        }

    }

    public static boolean matches(TodoInfo todoInfo) {
        if ("organic".equals(mediaSource.type)) {
            return false;
        }

        return !TextUtils.isEmpty(mediaSource.vcmId)
                && !TextUtils.isEmpty(mediaSource.type)
                && todoInfo != null
                && mediaSource.vcmId.equals(todoInfo.vcmId);
    }

    public static int getSourceType() {
        return sourceType;
    }

    /**
     * Disabled when there is no override, its type is empty, or the type is "turn-off".
     */
    public static boolean isEnabled() {
        return mediaSource != null && !TextUtils.isEmpty(mediaSource.type)
                && !"turn-off".equals(mediaSource.type);
    }
}
