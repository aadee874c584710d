package com.selvanex.teldedex.editor.stats;

import android.content.Context;

import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import java.util.HashMap;

/**
 * Analytics events of one export run: start (normal or HD), cancel, failure and success, each with
 * the project's shape, the template quality tag, the entry source and the export action.
 */
public final class ExportEventReporter {

    private ExportEventReporter() {
    }

    private static HashMap<String, String> base(DataItemProject project, String source, String qualityTag, String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", source == null ? "" : source);
        params.put("quality", qualityTag == null ? "" : qualityTag);
        params.put("action", action == null ? "" : action);
        if (project != null) {
            params.put("clip_count", String.valueOf(project.iPrjClipCount));
            params.put("duration", String.valueOf(project.iPrjDuration));
        }
        return params;
    }

    public static void reportExportStart(Context context, DataItemProject project, String source, String qualityTag,
                                         String action, int prjExtra, long splitTime) {
        HashMap<String, String> params = base(project, source, qualityTag, action);
        params.put("extra", String.valueOf(prjExtra));
        params.put("since_create_s", String.valueOf(splitTime));
        Analytics.logEvent(context, "Share_Export_Start_Modify", params);
    }

    public static void reportHDExportStart(Context context, int duration, MSize size, String source, String qualityTag,
                                           String clipCount, String action, int prjExtra, long splitTime, String expType) {
        HashMap<String, String> params = base(null, source, qualityTag, action);
        params.put("duration", String.valueOf(duration));
        params.put("size", size == null ? "" : size.width + "x" + size.height);
        params.put("clip_count", clipCount);
        params.put("extra", String.valueOf(prjExtra));
        params.put("since_create_s", String.valueOf(splitTime));
        params.put("type", expType == null ? "" : expType);
        Analytics.logEvent(context, "Share_Export_Start_Modify_HD", params);
    }

    public static void reportExportCancel(Context context, DataItemProject project, long costTime, String stage, String source,
                                          String eventId, VideoExportParamsModel exportParams, boolean cloud, String qualityTag, String action) {
        HashMap<String, String> params = base(project, source, qualityTag, action);
        params.put("cost_ms", String.valueOf(costTime));
        params.put("stage", stage == null ? "" : stage);
        params.put("cloud", String.valueOf(cloud));
        if (exportParams != null) {
            params.put("exp_type", String.valueOf(exportParams.expType));
        }
        Analytics.logEvent(context, eventId, params);
    }

    public static void reportExportFail(Context context, DataItemProject project, String info, String source, String eventId,
                                        boolean paused, int progress, VideoExportParamsModel exportParams, String lastError,
                                        boolean cloud, long costTime, String qualityTag, String action, String expType) {
        HashMap<String, String> params = base(project, source, qualityTag, action);
        params.put("info", info == null ? "" : info);
        params.put("paused", String.valueOf(paused));
        params.put("progress", String.valueOf(progress));
        params.put("error", lastError == null ? "" : lastError);
        params.put("cloud", String.valueOf(cloud));
        params.put("cost_ms", String.valueOf(costTime));
        params.put("type", expType == null ? "" : expType);
        if (exportParams != null) {
            params.put("exp_type", String.valueOf(exportParams.expType));
        }
        Analytics.logEvent(context, eventId, params);
    }

    public static void reportExportDone(Context context, String projectPath, long costTime, String source, String eventId,
                                        int duration, boolean cloud, String qualityTag, int retryCount, String action, String expType) {
        HashMap<String, String> params = base(null, source, qualityTag, action);
        params.put("project", projectPath == null ? "" : projectPath);
        params.put("cost_ms", String.valueOf(costTime));
        params.put("duration", String.valueOf(duration));
        params.put("cloud", String.valueOf(cloud));
        params.put("retry", String.valueOf(retryCount));
        params.put("type", expType == null ? "" : expType);
        Analytics.logEvent(context, eventId, params);
    }
}
