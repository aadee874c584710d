/*
 * Runs a batch of downloads of two kinds and reports both through one DownloadListener: template
 * effects go through an EffectDownloadManager and plain files through FileDownloader. Every add
 * method raises totalTasks, and each success or failure raises completedCount or failedCount. When
 * the sum of those two reaches totalTasks, the listener gets onBatchProgress. Template tasks share
 * one lazily made manager that is dropped when the batch ends, and file tasks keep their
 * subscriptions until release disposes them. The counters are never reset, so a later batch is
 * counted on top of earlier ones.
 */
package com.selvanex.teldedex.template.download;

import android.content.Context;

import com.selvanex.teldedex.plugin.downloader.FileDownloader;
import com.selvanex.teldedex.plugin.downloader.entity.DownloadEvent;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.effect.EffectDownloadManager;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TemplateLoader {

    private Context context;
    private DownloadListener listener;
    /**
     * Shared by addTemplate, addEffects and addTemplateById, which all reuse it until a result
     * callback clears it.
     */
    private EffectDownloadManager templateManager;
    /**
     * One handler consumes the events of every file URL.
     */
    private DownloadEventHandler downloadHandler;
    private List<Disposable> downloadTasks = new ArrayList<>();


    public TemplateLoader(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Counts tasks of all three kinds; it is never decremented or reset.
     */
    private int totalTasks = 0;
    private int completedCount = 0;

    /**
     * Reports only once every counted task has an outcome; with 3 tasks, 2 done and 1 failed, it
     * sends onBatchProgress(2, 3).
     */
    private void notifyIfAllDone() {
        if (completedCount + failedCount == totalTasks) {
            if (listener != null) {
                listener.onBatchProgress(completedCount, totalTasks);
            }
        }
    }

    private int failedCount = 0;

    public void addTemplate(TemplateInfo templateInfo) {
        // The manager is created lazily. The callback drops it once every counted task has ended, so
        // a later add builds a fresh one.
        if (templateManager == null) {
            templateManager = new EffectDownloadManager(context, new TemplateDownloadCallback());
        }
        EffectInfoModel effectInfoModel = new EffectInfoModel();
        // Long.decode accepts decimal, 0x-hex or leading-zero octal text and throws
        // NumberFormatException otherwise, before anything is counted.
        effectInfoModel.mTemplateId = Long.decode(templateInfo.ttid);
        effectInfoModel.setmUrl(templateInfo.strUrl);
        templateManager.applyEffect(effectInfoModel, "xytTemplate");
        // Unlike addEffects and addTemplateById, this path also registers the info with the
        // TemplateManager singleton.
        TemplateManager.getInstance().addTemplateInfo(templateInfo);
        totalTasks++;
    }

    public void addDownloadTask(String url, String dirPath, String fileName) {
        if (downloadHandler == null) {
            downloadHandler = new DownloadEventHandler();
        }
        // Starts the download and ignores its stream; outcomes arrive only through observeDownload
        // below. setMaxDownloadCount(1) is applied to the shared instance on every call.
        FileDownloader.getInstance(context)
                .setMaxDownloadCount(1)
                .download(url, dirPath, fileName)
                .subscribe();
        Disposable task = FileDownloader.getInstance(context)
                .observeDownload(url)
                .subscribe(downloadHandler);

        // Kept so release can end the subscription.
        downloadTasks.add(task);
        totalTasks++;
    }

    public void addEffects(List<EffectInfoModel> list) {
        if (templateManager == null) {
            templateManager = new EffectDownloadManager(context, new TemplateDownloadCallback());
        }
        // Each model counts as one task; an empty list creates the manager but adds nothing.
        for (EffectInfoModel model : list) {
            templateManager.applyEffect(model, "xytTemplate");
            totalTasks++;
        }

    }

    public void addTemplateById(long ttid, String url) {
        if (templateManager == null) {
            templateManager = new EffectDownloadManager(context, new TemplateDownloadCallback());
        }
        EffectInfoModel effectInfoModethl = new EffectInfoModel();
        effectInfoModethl.mTemplateId = ttid;
        effectInfoModethl.setmUrl(url);
        templateManager.applyEffect(effectInfoModethl, "xytTemplate");
        totalTasks++;
    }

    /**
     * Stops the manager's listener and disposes file subscriptions; the counters, the manager
     * field and the list stay as they are.
     */
    public void release() {
        if (templateManager != null) {
            templateManager.unregisterListener();
        }
        if (downloadTasks.size() > 0) {
            for (Disposable task : downloadTasks) {
                task.dispose();
            }
        }
    }

    /**
     * Raw Consumer, so each event is cast to DownloadEvent, and any other type throws
     * ClassCastException.
     */
    public class DownloadEventHandler implements Consumer {

        @Override
        public void accept(Object obj) throws Exception {
            handleDownloadEvent((DownloadEvent) obj);
        }

        public void handleDownloadEvent(DownloadEvent event) throws Exception {
            // 9994 ends a download successfully, 9995 ends it with an error
            switch (event.getFlag()) {
                // A start event passes the size, narrowed to int, to onDownloadStart and returns
                // early because no task has ended.
                case 9992:
                    long filesize = event.getStatus().getSize();
                    if (listener != null) {
                        listener.onDownloadStart(event.getUrl(), (int) filesize);
                    }
                    return;
                case 9994:
                    completedCount++;
                    if (listener != null) {
                        // Path and name are concatenated with no separator added.
                        listener.onFileResult(event.getUrl(), true, event.getPath() + event.getName());
                    }
                    break;
                case 9995:
                    failedCount++;
                    if (listener != null) {
                        listener.onFileResult(event.getUrl(), false, event.getPath() + event.getName());
                    }
                    break;
                // Any other flag counts toward nothing.
                default:
                    return;
            }
            notifyIfAllDone();
        }
    }

    public class TemplateDownloadCallback implements com.selvanex.teldedex.template.effect.TemplateCallback {

        @Override
        public void onRestricted(Long ttid) {
        }

        @Override
        public void onSuccess(Long ttid) {
            // With addTemplate called twice, totalTasks is 2: the first onSuccess gives 1+0 and
            // keeps the manager, and the second gives 2+0, drops it and sends onBatchProgress(2,
            // 2). Pending file tasks are in the same sum, so they keep the manager alive.
            completedCount++;
            if (listener != null) {
                listener.onXytDownloadResult(ttid, true);
            }
            // Once every counted task has ended, the shared manager is unregistered and dropped;
            // the next add call creates a new one.
            if (templateManager != null && completedCount + failedCount == totalTasks) {
                templateManager.unregisterListener();
                templateManager = null;
            }
            notifyIfAllDone();
        }

        @Override
        public void onFailed(Long ttid) {
            failedCount++;
            if (listener != null) {
                listener.onXytDownloadResult(ttid, false);
            }
            // The same end check as onSuccess, so a failed last task also frees the manager.
            if (templateManager != null && completedCount + failedCount == totalTasks) {
                templateManager.unregisterListener();
                templateManager = null;
            }
            notifyIfAllDone();
        }

        @Override
        public void onCanceled(Long ttid) {
        }

        @Override
        public void onStateChanged(long ttid, int progress) {
            // Progress is passed through and counts toward nothing.
            if (listener != null) {
                listener.onXytDownloadProgress(ttid, progress);
            }
        }
    }

    /**
     * A listener with empty bodies, for callers that need no reports.
     */
    public static class NoOpDownloadListener implements DownloadListener {

        @Override
        public void onXytDownloadResult(Long ttid, boolean isSuccess) {

        }

        @Override
        public void onFileResult(String url, boolean isSuccess, String filePath) {

        }

        @Override
        public void onDownloadStart(String url, int fileSize) {

        }

        @Override
        public void onBatchProgress(int completedCount, int totalCount) {

        }

        @Override
        public void onXytDownloadProgress(long ttid, int progress) {

        }
    }

    /**
     * Template tasks produce the Xyt callbacks, file tasks produce onDownloadStart and
     * onFileResult, and both produce onBatchProgress once all counted tasks end.
     */
    public interface DownloadListener {
        void onXytDownloadResult(Long ttid, boolean isSuccess);

        void onFileResult(String url, boolean isSuccess, String filePath);

        void onDownloadStart(String url, int fileSize);

        void onBatchProgress(int completedCount, int totalCount);

        void onXytDownloadProgress(long ttid, int progress);
    }
}
