/*
 * Downloads template or font files with AndroidNetworking into a directory chosen from the current
 * category. It writes progress, completion and failure into the item's DownloadState fields and
 * reports each of them to the attached EffectListener view. Subclasses supply the URL, file name
 * and missing-data check. Every public entry point goes through executeDownload, which skips a URL
 * that is already downloading. A two-step download chains a font download and then the template
 * download through a DownloadCallback, so the progress runs from 0 to 75 and then from 75 to 100.
 */
package com.selvanex.teldedex.editorx.board.effect.download;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.FontInfo;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.platform.monitor.EventSink;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;


public abstract class BaseDownloader<T extends DownloadState> extends BasePresenter<EffectListener> {

    private Context context;
    /**
     * Chooses the target directory in getTemplateDirectory; download swaps it temporarily, so the
     * value it holds when executeDownload runs is the one that counts.
     */
    private int category;

    /**
     * URLs that are downloading now: a URL is added when its download starts and removed on
     * completion or error, and a URL already listed here is not started again.
     */
    private ArrayList<String> downloadingUrls = new ArrayList();

    /**
     * Each progress tick clears the failed flag, so a retry after a failure shows as active as
     * soon as data arrives.
     */
    private void onProgress(T item, int progress, int index, BaseQuickAdapter adapter) {
        synchronized (this) {
            Log.d("download->", "OpenTrimC : Progress name = " + getFileName(item) + progress);
            item.setProgress(progress);
            item.setFailed(false);
            getMvpView().onProgress(progress, index, item, adapter);
        }
    }

    private void onCompleted(T item, String path, int index, boolean finish, BaseQuickAdapter adapter) {
        synchronized (this) {
            Log.d("download->", "OpenTrimC : COMPLETED name = " + getFileName(item));
            item.setCompleted(true);
            item.setPath(path);
            item.setFailed(false);
            // A final download is reported as onDownloadFinished; a font-only download, passed
            // finish false, is reported as onDownloadCompleted.
            if (finish) {
                getMvpView().onDownloadFinished(item, index, adapter);
            } else {
                getMvpView().onDownloadCompleted(item, index, adapter);
            }
        }
    }

    private void onFailure(T item, int index, BaseQuickAdapter adapter) {
        synchronized (this) {
            Log.d("download->", "OpenTrimC : FAIL name = " + getFileName(item));
            item.setCompleted(false);
            item.setProgress(-1);
            item.setFailed(true);
            getMvpView().onDownloadFailed(item, index, adapter);
        }
    }


    /**
     * Skips the checks that queueDownload makes, and downloads as a single step that covers the
     * full range from 0 to 100.
     */
    public void forceDownload(T effectData, int progressOffset, BaseQuickAdapter adapter, int cmd, String extraData) {
        synchronized (this) {
            executeDownload(effectData, null, progressOffset, true, adapter, cmd, extraData, 1, 1, 0, null);
        }
    }

    public void queueDownload(T effectData, int progressOffset, BaseQuickAdapter adapter, int cmd, String extraData) {
        // Proceeds only when the item exists and has its data, the network is available and a view
        // is attached; otherwise nothing happens and no callback fires.
        if (effectData != null && !isDataMissing(effectData) && NetworkUtils.isNetworkAvailable(this.context, true) && getMvpView() != null) {
            forceDownload(effectData, progressOffset, adapter, cmd, extraData);
        }
    }


    /**
     * A downloadType of 1 downloads only the font, 2 downloads the font and then the template, and
     * any other value downloads the template alone through forceDownload.
     */
    public void download(T effectT, FontInfo fontInfo, int progressOffset, BaseQuickAdapter adapter, int downloadType, int cmd, String downloadCmd, DownloadCallback callback) {
        if (effectT != null && !isDataMissing(effectT) && NetworkUtils.isNetworkAvailable(this.context, true) && getMvpView() != null) {
            LogUtils2.log("BaseDownloader", "needDownloadType" + downloadType);
            // executeDownload reads the category at once to pick the directory, so each branch
            // switches it just around that call and then restores this saved value.
            final int originalCategory = this.category;
            if (downloadType == 1) {
                // font directory
                this.category = 1000;
                // Count 1 and step 1 give a coefficient of 1, so the font alone fills 0 to 100.
                executeDownload(effectT, fontInfo, progressOffset, false, adapter, cmd, downloadCmd, 1, 1, 0, new DownloadCallback() {
                    public void onFinished() {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                });
                this.category = originalCategory;
            } else if (downloadType == 2) {
                // font first, then the subtitle template itself
                this.category = 1000;
                // Step 3 of 4 with base 0 scales the font into 0 to 75 percent; because step
                // differs from count, the font's completion only fires this callback and does not
                // mark the item completed.
                executeDownload(effectT, fontInfo, progressOffset, true, adapter, cmd, downloadCmd, 4, 3, 0, new DownloadCallback() {
                    public void onFinished() {
                        if (callback != null) {
                            callback.onFinished();
                        }
                        // Runs when the font finishes, after the outer branch has already restored
                        // the category, so it sets subtitle category 3 again around the template
                        // download. Step 4 of 4 with base 75 maps that download to 75 to 100, and
                        // since step equals count its completion marks the item done.
                        BaseDownloader.this.category = 3;
                        BaseDownloader.this.executeDownload(effectT, null, progressOffset, true, adapter, cmd, downloadCmd, 4, 4, 75, null);
                        BaseDownloader.this.category = originalCategory;
                    }
                });
                this.category = originalCategory;
            } else {
                forceDownload(effectT, progressOffset, adapter, cmd, downloadCmd);
            }

        }
    }


    /**
     * A FontInfo, when given, replaces the item's URL and file name, but the directory still comes
     * from the category. When the resolved URL is already downloading, the call does nothing at
     * all, and no event or callback follows.
     */
    private void executeDownload(T effectT, FontInfo fontInfo, int progressOffset, boolean finish, BaseQuickAdapter adapter, int cmd, String downloadingCmd, int totalCount, int step, int progressBase, DownloadCallback callback) {
        synchronized (this) {
            String url = getDownloadUrl(effectT);
            String fileName = getFileName(effectT);
            String dir = getTemplateDirectory();
            if (fontInfo != null) {
                url = fontInfo.getPreviewPath();
                fileName = fontInfo.getName();
            }
            final String finalUrl = url;
            final String finalFileName = fileName;
            final DownloadCallback downloadCallback = callback;
            final int finalCount = totalCount;
            final int finalIndex = step;
            final T finalItem = effectT;
            final int finalProgressIndex = progressOffset;
            final boolean finalFinish = finish;
            final BaseQuickAdapter originAdapter = adapter;
            final int finalProgressBase = progressBase;
            if (!this.downloadingUrls.contains(finalUrl)) {
                reportEvent(effectT, cmd, downloadingCmd);
                this.downloadingUrls.add(finalUrl);
                float coefficient = 1.0f;
                // The coefficient is step divided by count minus the base share, for example
                // 3/4 - 0 = 0.75, or 4/4 - 0.75 = 0.25. It falls back to 1.0 when either is 0.
                if (!(finalIndex == 0 || finalCount == 0)) {
                    coefficient = ((float) (finalIndex * 1)) / ((float) finalCount) - finalProgressBase / 100f;
                }
                LogUtils2.log("BaseDownloader", "download coefficient " + coefficient);
                final float finalCoefficient = coefficient;
                AndroidNetworking.download(url, dir, fileName)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .setDownloadProgressListener(new DownloadProgressListener() {
                            public void onProgress(long current, long total) {
                                int currentProgress;
                                if (total != 0) {
                                    // current * 100 / total is long division, so the percent is
                                    // cut to a whole number before scaling: 512 of 1024 bytes
                                    // gives 50, and 75 + 50 * 0.25 = 87.5 becomes 87. A total of 0
                                    // reports 0 instead of dividing by zero.
                                    currentProgress = (int) (finalProgressBase + current * 100 / total * finalCoefficient);
                                } else {
                                    currentProgress = 0;
                                }

                                LogUtils2.log("BaseDownloader", "download process:url=" + finalUrl + ",progress=" + currentProgress);
                                BaseDownloader.this.onProgress(finalItem, currentProgress, finalProgressIndex, originAdapter);
                            }
                        }).startDownload(
                        new DownloadListener() {

                            public void onDownloadComplete() {
                                // Directory and file name are joined directly, so the directory's
                                // trailing slash matters; for an unmapped category the directory
                                // is empty and only the file name is left.
                                String path = dir + finalFileName;

                                LogUtils2.log("BaseDownloader", "download completed:url=" + finalUrl + ",path=" + path);
                                BaseDownloader.this.downloadingUrls.remove(finalUrl);
                                if (downloadCallback != null) {
                                    downloadCallback.onFinished();
                                }

                                // Only the last step of a chain marks the item completed; earlier
                                // steps report through the callback alone.
                                if (finalCount == finalIndex) {
                                    BaseDownloader.this.onCompleted(finalItem, path, finalProgressIndex, finalFinish, originAdapter);

                                }

                            }

                            // A failure at any step fails the whole item and skips the chain
                            // callback, so the template step after a failed font never starts.
                            public void onError(ANError error) {
                                LogUtils2.log("BaseDownloader", "download fail:url=" + finalUrl);
                                BaseDownloader.this.downloadingUrls.remove(finalUrl);
                                BaseDownloader.this.onFailure(finalItem, finalProgressIndex, originAdapter);
                            }
                        });
            }
        }
    }


    /**
     * Records an event only for EffectItem values and only for cmd 3, 8 and 6; any other cmd
     * records nothing.
     */
    private void reportEvent(T item, int cmd, String downloadingCmd) {
        if (item instanceof EffectItem) {
            if (cmd == 3) {
                EditorEventRecorder.recordSubtitleInfo(((EffectItem) item).getTemplateInfo().templateCode, ((EffectItem) item).getTemplateInfo().titleFromTemplate, downloadingCmd);
            } else if (cmd == 8) {
                EditorEventRecorder.recordStickerInfo(((EffectItem) item).getTemplateInfo().templateCode, ((EffectItem) item).getTemplateInfo().titleFromTemplate, downloadingCmd);
            } else if (cmd == 6) {
                EditorEventRecorder.recordFxInfo(((EffectItem) item).getTemplateInfo().templateCode, ((EffectItem) item).getTemplateInfo().titleFromTemplate, downloadingCmd);
            }
        }
    }

    public abstract String getDownloadUrl(T t);

    public abstract String getFileName(T t);

    public abstract boolean isDataMissing(T t);

    /**
     * Maps category 8, 20, 3, 6, 1000 and 1100 to the sticker, collage, subtitle, fx, font and
     * animation directories; any other value gives an empty string.
     */
    private String getTemplateDirectory() {
        int i = this.category;
        return i == 8 ? TemplatePaths.stickerDir :
                i == 20 ? TemplatePaths.collageDir :
                        i == 3 ? TemplatePaths.subtitleDir :
                                i == 6 ? TemplatePaths.fxDir :
                                        i == 1000 ? TemplatePaths.fontDir : i
                                                == 1100 ? TemplatePaths
                                                .animationDir :
                                                "";
    }

    public interface DownloadCallback {
        void onFinished();
    }

    /**
     * Each construction initializes AndroidNetworking with an ApiServiceFactory client whose
     * key-value events go to Analytics.
     */
    public BaseDownloader(Context context, int category) {
        this.context = context;
        this.category = category;
        AndroidNetworking.initialize(AppContext.getAppContext(), ApiServiceFactory.createClientBuilder(new EventSink() {
            @Override
            public void onKVEvent(String s, HashMap<String, String> hashMap) {
                Analytics.logKVEvent(s, hashMap);
            }
        }, DeviceUserProxy.getDuid()).build());
    }


}
