/*
 * Records timing and state for one export and sends analytics events for its start, cancel,
 * failure and completion. startReporting must first succeed with non-null arguments, since the
 * report methods read exportParams without checks. Between start and the report, onProgress,
 * onActivityPause, onActivityResume and onRetry update state that the reports include. The cancel
 * report carries the frozen flag or progress bucket, the failure report the paused flag, and the
 * done report the retry count. Each terminal report also notifies ExportEventNotifier and marks
 * ExportStateManager complete, except for a failure carrying the one progress code that is
 * skipped.
 */
package com.selvanex.teldedex.editor.export.beaut;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.export.ExportEventNotifier;
import com.selvanex.teldedex.editor.export.actions.ExportActionHelper;
import com.selvanex.teldedex.editor.stats.ExportEventReporter;
import com.selvanex.teldedex.editor.stats.GifExportEventReporter;
import com.selvanex.teldedex.editor.util.ExportTypeHelper;
import com.selvanex.teldedex.sdk.editor.ProjectExtraUtils;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;
import com.selvanex.mobile.engine.project.export.ProjectExportManager;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;

import java.sql.Timestamp;

public class ExportStatsTracker {

    private VideoExportParamsModel exportParams;
    private DataItemProject project;
    /**
     * Sent with the failure report.
     */
    private boolean paused;
    private String qualityTag;
    private String source;
    /**
     * Sent with the done report.
     */
    private int retryCount = 0;
    /**
     * Zero until startReporting runs; the cancel and failure reports then use a cost time of 0.
     */
    private long startTime = 0L;
    private long lastProgressTime;
    /**
     * Set by onProgress when the value has not changed for more than 30 seconds, and reported as
     * "freezed" on cancel.
     */
    private boolean frozen;
    private float progress = 0f;
    /**
     * Storyboard duration, used only by the HD start report.
     */
    private int duration;

    /**
     * Buckets by descending checks in steps of ten: 47 gives "40-50%", anything from 90 up,
     * including over 100, gives "90-100%", and anything below 10, including negatives, gives
     * "<10".
     */
    private String progressRange(int progress) {
        if (progress >= 90)
            return "90-100%";
        else if (progress >= 80)
            return "80-90%";
        else if (progress >= 70)
            return "70-80%";
        else if (progress >= 60)
            return "60-70%";
        else if (progress >= 50)
            return "50-60%";
        else if (progress >= 40)
            return "40-50%";
        else if (progress >= 30)
            return "30-40%";
        else if (progress >= 20)
            return "20-30%";
        else if (progress >= 10)
            return "10-20%";
        else
            return "<10";
    }

    public void startReporting(VideoExportParamsModel exportParams, DataItemProject project,
                               QStoryboard stb, String source) {
        // A null argument returns before any state is set, so the later reports then find null
        // fields.
        if (project == null || stb == null || exportParams == null) {
            return;
        }
        startTime = System.currentTimeMillis();
        this.exportParams = exportParams;
        this.source = source;
        this.project = project;

        VideoMasterBaseApplication baseApp = VideoMasterBaseApplication.getBaseApplication();
        this.duration = stb.getDuration();
        // The quality tag is the template name found for the storyboard's tag.
        qualityTag = TemplateManager.getInstance().getTemplateName(CoverSubtitleUtil.getStoryboardTag(stb), 4);

        int iPrjExtra = ProjectExtraUtils.parseExtra(project.strExtra);
        long splitTime;
        // Seconds since the project was created: a project made 90 seconds ago gives 90000 ms /
        // 1000 = 90. Any parse exception falls back to 0.
        try {
            splitTime = (System.currentTimeMillis() - Timestamp.valueOf(project.strCreateTime).getTime()) / 1000;
        } catch (Exception e) {
            splitTime = 0;
            e.printStackTrace();
        }

        // Non-HD exports send the generic start event, plus a GIF start only when gifParam is
        // present. HD exports send the resolved size, with a null MSize when no size resolves.
        if (!exportParams.isHDExport()) {
            ExportEventReporter.reportExportStart(baseApp, project, source, qualityTag,
                    ExportActionHelper.getCurrentAction(), iPrjExtra, splitTime);
            if (exportParams.isGifExp() && exportParams.gifParam != null) {
                GifExportEventReporter.reportGifEvent(baseApp, exportParams, "Share_Export_Gif_Start");
            }
        } else {
            VeMSize size = ExportSizeEstimator.resolveExportSize(exportParams);
            String expType = ExportTypeHelper.getExportTypeName(exportParams.expType);
            MSize mSize = size != null ? new MSize(size.width, size.height) : null;
            ExportEventReporter.reportHDExportStart(baseApp, duration, mSize, source, qualityTag,
                    project.iPrjClipCount + "", ExportActionHelper.getCurrentAction(), iPrjExtra, splitTime, expType);
        }
    }

    public void reportCancel() {
        String eventId = exportParams.isHDExport() ? "Share_Export_Cancel_Modify_HD" : "Share_Export_Cancel_Modify";
        ExportStateManager.getInstance().setCompleteExport(true);
        ExportEventNotifier.onExportCanceled();
        // The float progress is truncated before bucketing: 55.7 becomes 55, giving "50-60%".
        final String mqCancelStage = progressRange((int) progress);
        long costTime = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
        ExportEventReporter.reportExportCancel(VideoMasterBaseApplication.getBaseApplication(), project, costTime,
                frozen ? "freezed" : mqCancelStage, source, eventId,
                exportParams, false, qualityTag, ExportActionHelper.getCurrentAction());
    }


    public void onRetry() {
        retryCount++;
    }

    public void reportFailure(int mProgress, String info) {
        // For that one code the fail report, notifier call and state update are all skipped.
        if (mProgress != 9429004) {
            long costTime = startTime > 0 ? System.currentTimeMillis() - startTime : 0;
            String failEventId = exportParams.isHDExport() ? "Share_Export_Fail_Modify_HD" : "Share_Export_Fail_Modify";
            String expType = ExportTypeHelper.getExportTypeName(exportParams.expType);
            ExportEventReporter.reportExportFail(VideoMasterBaseApplication.getBaseApplication(), project, info, source,
                    failEventId, this.paused, mProgress, exportParams, ProjectExportManager.lastError.toString(),
                    false, costTime, qualityTag, ExportActionHelper.getCurrentAction(), expType
            );
            ExportEventNotifier.onExportFailed(mProgress, info);

            ExportStateManager.getInstance().setCompleteExport(true);
        }
        // The GIF fail event is sent whatever the code, and without the gifParam check used at
        // start and done.
        if (exportParams.isGifExp()) {
            GifExportEventReporter.reportGifEvent(VideoMasterBaseApplication.getBaseApplication(), exportParams,
                    "Share_Export_Gif_Fail");
        }
    }

    public void onActivityPause() {
        paused = true;
    }

    public void onActivityResume() {
        this.paused = false;
    }

    /**
     * A changed value stamps lastProgressTime and clears frozen; repeating the same value more
     * than 30000 ms after the last change sets frozen. If the first value equals the initial 0,
     * the stamp is still 0, so frozen is set at once.
     */
    public void onProgress(float progress) {
        if (Float.compare(this.progress, progress) == 0) {
            if (System.currentTimeMillis() - lastProgressTime > 30 * 1000) {
                frozen = true;
            }
        } else {
            lastProgressTime = System.currentTimeMillis();
            frozen = false;
        }
        this.progress = progress;
    }

    public void reportDone(String projectPath) {
        String sharePage = exportParams.isHDExport() ? "Share_Export_Done_Modify_HD" : "Share_Export_Done_modify";
        // This local duration is read from the exported file at projectPath and shadows the
        // storyboard duration field.
        int duration = EngineConfig.getVideoDuration(projectPath);
        long costTime = System.currentTimeMillis() - this.startTime;

        String expType = ExportTypeHelper.getExportTypeName(exportParams.expType);
        ExportEventReporter.reportExportDone(VideoMasterBaseApplication.getBaseApplication(), projectPath, costTime,
                source, sharePage, duration, false, qualityTag, retryCount, ExportActionHelper.getCurrentAction(),
                expType);
        ExportEventNotifier.onExportSucceeded();
        ExportStateManager.getInstance().setCompleteExport(true);
        if (exportParams.isGifExp() && exportParams.gifParam != null) {
            GifExportEventReporter.reportGifEvent(VideoMasterBaseApplication.getBaseApplication(), exportParams,
                    "Share_Export_Gif_Done");
        }
    }
}
