package com.selvanex.teldedex.editor.export2;

import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.export.VideoExportParamsModel;
import com.selvanex.mobile.engine.project.export.ExportCallback;
import com.selvanex.mobile.engine.project.export.ExportSizeEstimator;
import com.selvanex.mobile.engine.project.export.ProjectExportManager;
import com.selvanex.teldedex.PathProvider;
import com.selvanex.teldedex.sdk.utils.config.ExportConfigManager;
import com.selvanex.teldedex.util.ExportRuntime;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs one export of a storyboard through the engine's producer. Without an assigned path the
 * file goes to the app's folder under DCIM.
 */
public class VideoExporter {
    private static final String TAG = "VideoExporter";

    /** Export settings; its bitrate scales apply when the params carry none. */
    public ExportConfigManager exportConfig;

    private final Context context;
    private final String entrance;
    private ProjectExportManager exportManager;

    public VideoExporter(Context context, String entrance) {
        this.context = context;
        this.entrance = entrance;
    }

    /**
     * @param shareStoryboard export the given storyboard itself rather than a copy; false when a
     *                        watermark has to be added to the export
     * @return whether the producer started
     */
    public boolean startExport(QStoryboard storyboard, VideoExportParamsModel model, Callback callback, boolean shareStoryboard, String prjUrl) {
        if (storyboard == null || model == null) {
            return false;
        }
        if (TextUtils.isEmpty(model.assignedPath)) {
            model.assignedPath = buildOutputPath(model.isGifExp());
        }
        if (model.videoBitrateScales <= 0 && exportConfig != null) {
            model.videoBitrateScales = exportConfig.bitrateScales;
        }
        File dir = new File(model.assignedPath).getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        Log.d(TAG, "export " + prjUrl + " from " + entrance + " to " + model.assignedPath);
        exportManager = new ProjectExportManager(shareStoryboard, storyboard, new ProducerCallback(callback));
        VeMSize size = ExportSizeEstimator.resolveExportSize(model);
        ExportRuntime.add(this);
        return exportManager.startExport(model, size) == 0;
    }

    /** Cancels a running export; the callback then hears onCancel. */
    public void stop() {
        if (exportManager != null) {
            exportManager.cancel();
        }
    }

    /**
     * DCIM/&lt;app folder&gt;/VID_yyyyMMdd_HHmmss.mp4 (or .gif) in the public DCIM folder, where My
     * Studio's Videos tab looks, as the app's media path "/DCIM/&lt;folder&gt;/" is, so the
     * FileProvider's external-path root covers it.
     */
    private String buildOutputPath(boolean gif) {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File dir = new File(dcim, PathProvider.getFolderName(context));
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, (gif ? "GIF_" : "VID_") + stamp + (gif ? ".gif" : ".mp4"));
        int n = 1;
        while (file.exists()) {
            file = new File(dir, (gif ? "GIF_" : "VID_") + stamp + "_" + n++ + (gif ? ".gif" : ".mp4"));
        }
        return file.getAbsolutePath();
    }

    /** What the export presenter hears of one export. */
    public interface Callback {
        void onProgress(float progress);

        void onStart();

        void onWaiting();

        void onDone(String path);

        void onCancel();

        void onFailure(int errCode, String error);
    }

    /** Passes every producer event on. */
    private static final class ProducerCallback implements ExportCallback {
        private final Callback target;

        ProducerCallback(Callback target) {
            this.target = target;
        }

        @Override
        public void onExportRunning(float progress) {
            target.onProgress(progress);
        }

        @Override
        public void onExportReady() {
            target.onStart();
        }

        @Override
        public void onExportReleased() {
        }

        @Override
        public void onExportSuccess(String path) {
            target.onDone(path);
        }

        @Override
        public void onExportCancel() {
            target.onCancel();
        }

        @Override
        public void onExportFailed(int errCode, String error) {
            target.onFailure(errCode, error);
        }
    }
}
