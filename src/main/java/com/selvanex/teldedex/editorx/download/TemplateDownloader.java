/*
 * Downloads files over AndroidNetworking, built on an OkHttp client that forwards its key-value
 * events to Analytics, and skips any url already in flight. Callbacks from the network library
 * pass through the static notify methods into the dispatch methods. Those report to the main
 * listener by url and, for font templates, to a per-ttid listener found through the url-to-ttid
 * and ttid-to-listener maps. The instance lock guards the pending list and both maps. A font
 * listener registered with addDownloadListener(ttid) before startDownload(ttid) hears that
 * download. getFontPath and getFontPreview read the downloaded font back from the font folder.
 */
package com.selvanex.teldedex.editorx.download;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.platform.monitor.EventSink;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.teldedex.editorx.board.effect.path.TemplatePaths;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.utils.DimenUtils;

import java.io.File;

import java.util.ArrayList;
import java.util.HashMap;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadProgressListener;

import okhttp3.OkHttpClient;

import unnamed.ColorResources;

/**
 * 下载辅助类
 *
 */

public class TemplateDownloader {
    /**
     * Urls in flight. Each is added before its request is built and removed only after its
     * completion or failure listeners have run.
     */
    private ArrayList<String> pendingUrls = new ArrayList<>();
    private DownloadListener listener;
    /**
     * Font downloads started by ttid: the listener of each ttid, and the ttid of each url in
     * flight. A finished download drops both.
     */
    private final HashMap<String, DownloadListener> fontListeners = new HashMap<>();
    private final HashMap<String, String> fontTtids = new HashMap<>();

    /**
     * Static bridges that the anonymous download callbacks use to reach this instance's state and
     * dispatch methods.
     */
    public static ArrayList getPendingUrls(TemplateDownloader downloader) {
        return downloader.pendingUrls;
    }

    /**
     * After this, only the per-ttid font listeners still hear events; downloads already running
     * carry on.
     */
    public void clearListener() {
        listener = null;
    }

    public static void notifyFailed(TemplateDownloader downloader, String url) {
        downloader.dispatchFailed(url);
    }

    public static void notifyProgress(TemplateDownloader downloader, String url, int progress) {
        downloader.dispatchProgress(url, progress);
    }

    public static void notifyCompleted(TemplateDownloader downloader, String url, String filePath) {
        downloader.dispatchCompleted(url, filePath);
    }

    public TemplateDownloader(DownloadListener listener) {
        OkHttpClient apiCallback = ApiServiceFactory.createClientBuilder(
                new EventSink() {
                    public void onKVEvent(final String eventId, final HashMap<String, String> kvKeyVals) {
                        Analytics.onKVEvent(eventId, kvKeyVals);
                    }
                }
                , DeviceUserProxy.getDuid())
                .build();
        // Every construction repeats this initialization with a newly built client.
        AndroidNetworking.initialize(
                AppContext.getContext(),
                apiCallback
        );
        this.listener = listener;
    }

    /**
     * 手动下载方法
     *
     * @param url       下载地址
     * @param filePath  文件目录地址
     * @param fileName  下载下来的文件名
     */
    public void startDownload(final String url, final String filePath, final String fileName) {
        synchronized (TemplateDownloader.this) {
            // A second call for a url already in flight returns at once; that single download's
            // events still reach the listeners by url.
            if (pendingUrls.contains(url))
                return;
            pendingUrls.add(url);
            LogUtils2.log("TemplateDownloader", "-----execute download:url=" + url + ",------file name:" + fileName);
            AndroidNetworking.download(url, filePath, fileName).setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
                @Override
                public void onProgress(long current, long max) {
                    // Integer percent, multiplied before dividing so it is not truncated to 0. For
                    // example, current 512 and max 2048 give 25; a max of 0 (unknown length)
                    // reports 0.
                    long progress = 0;
                    if (max != 0) {
                        progress = current * 100 / max;
                    }
                    LogUtils2.log("TemplateDownloader", "download process:url=" + url + ",progress=" + progress);
                    notifyProgress(TemplateDownloader.this, url, (int) progress);
                }
            }).startDownload(new com.androidnetworking.interfaces.DownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Plain string concatenation, so "/x/fonts/" + "a.ttf" gives "/x/fonts/a.ttf";
                    // the directory must end with a separator for this to be a real path.
                    String mFilePath = filePath + fileName;
                    LogUtils2.log("TemplateDownloader", "download completed:url=" + url + ",path=" + mFilePath);
                    notifyCompleted(TemplateDownloader.this, url, mFilePath);
                    synchronized (TemplateDownloader.this) {
                        // Removed only after listeners ran, so a startDownload of the same url
                        // made from inside onCompleted finds it still pending and is ignored. The
                        // lock is reentrant on the same thread.
                        getPendingUrls(TemplateDownloader.this).remove(url);
                    }
                }

                @Override
                public void onError(ANError error) {
                    LogUtils2.log("TemplateDownloader", "download fail:url=" + url);
                    notifyFailed(TemplateDownloader.this, url);
                    synchronized (TemplateDownloader.this) {
                        getPendingUrls(TemplateDownloader.this).remove(url);
                    }
                }
            });
        }
    }

    /**
     * Runs under the instance lock, so listener code runs holding it. The main listener hears
     * first, then the font listener, whose entries are removed so a ttid gets exactly one final
     * event.
     */
    private void dispatchFailed(String downloadId) {
        synchronized (TemplateDownloader.this) {
            if (null != listener) {
                listener.onFailed(downloadId);
            }
            // url → ttid → listener; a url not started through startDownload(ttid) has no ttid, so
            // only the main listener hears it.
            String ttid = fontTtids.remove(downloadId);
            DownloadListener fontListener = ttid == null ? null : fontListeners.remove(ttid);
            if (fontListener != null) {
                fontListener.onFailed(ttid);
            }
        }
    }

    private void dispatchProgress(String pakageUrl, int progress) {
        synchronized (TemplateDownloader.this) {
            if (null != listener) {
                listener.onProgress(pakageUrl, progress);
            }
            // get rather than remove, because progress arrives many times; the entries leave only
            // on completion or failure.
            String ttid = fontTtids.get(pakageUrl);
            DownloadListener fontListener = ttid == null ? null : fontListeners.get(ttid);
            if (fontListener != null) {
                fontListener.onProgress(ttid, progress);
            }
        }
    }

    private void dispatchCompleted(String pakageUrl, String filePath) {
        synchronized (TemplateDownloader.this) {
            if (null != listener) {
                listener.onCompleted(pakageUrl, filePath);
            }
            // The font listener receives the ttid as its id and the same full file path as the
            // main listener.
            String ttid = fontTtids.remove(pakageUrl);
            DownloadListener fontListener = ttid == null ? null : fontListeners.remove(ttid);
            if (fontListener != null) {
                fontListener.onCompleted(ttid, filePath);
            }
        }
    }

    /** The listener that hears, by ttid, of the font download that startDownload(ttid) starts. */
    public void addDownloadListener(String ttid, DownloadListener downloadListener) {
        synchronized (TemplateDownloader.this) {
            // Replaces any listener already set for this ttid; only the latest one is told.
            fontListeners.put(ttid, downloadListener);
        }
    }

    /**
     * Downloads the font template ttid of the template database into the font folder, under its
     * url's file name; a ttid with no url fails at once.
     */
    public void startDownload(String ttid) {
        // The template lookup happens outside the lock.
        TemplateInfo info = TemplateManager2.getInstance().findTemplateInfoById(AppContext.getContext(), ttid);
        synchronized (TemplateDownloader.this) {
            // With no template or no url, the font listener is removed and told of failure
            // synchronously, and no url mapping is recorded.
            if (info == null || TextUtils.isEmpty(info.strUrl)) {
                DownloadListener fontListener = fontListeners.remove(ttid);
                if (fontListener != null) {
                    fontListener.onFailed(ttid);
                }
                return;
            }
            // Recorded before the download starts, so the first progress callback already finds
            // the ttid. If two ttids share a url, the later one wins.
            fontTtids.put(info.strUrl, ttid);
        }
        // Runs outside this lock; the url overload takes the lock again. The file name is the
        // url's last path segment, e.g. "…/fonts/Serif.ttf?v=2" saves as "Serif.ttf".
        startDownload(info.strUrl, TemplatePaths.fontDir, Uri.parse(info.strUrl).getLastPathSegment());
    }

    /** The downloaded font file of the font template ttid; null while it is not on disk. */
    public String getFontPath(String ttid) {
        TemplateInfo info = TemplateManager2.getInstance().findTemplateInfoById(AppContext.getContext(), ttid);
        if (info == null || TextUtils.isEmpty(info.strUrl)) {
            return null;
        }
        // Same folder and last-segment name that startDownload(ttid) passes to the download.
        File file = new File(TemplatePaths.fontDir, Uri.parse(info.strUrl).getLastPathSegment());
        // Null also when the path exists but is not a regular file.
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * The font's title (its ttid when it has none) drawn in the font once it is downloaded, in the
     * highlight colour when selected and white otherwise (this build's drawing of the preview).
     */
    public Bitmap getFontPreview(String ttid, boolean selected) {
        TemplateInfo info = TemplateManager2.getInstance().findTemplateInfoById(AppContext.getContext(), ttid);
        // Falls back to the ttid when the template is missing or its title is empty.
        String title = info == null || TextUtils.isEmpty(info.strTitle) ? ttid : info.strTitle;
        String fontPath = getFontPath(ttid);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DimenUtils.dpToPx(14));
        // Without a downloaded file the default typeface is kept, so the title still renders.
        paint.setColor(AppContext.getContext().getResources().getColor(selected ? ColorResources.colorFf774e : ColorResources.white));
        if (fontPath != null) {
            paint.setTypeface(Typeface.createFromFile(fontPath));
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The width is the measured text rounded up; the height is bottom − top of the font
        // metrics (top is negative, e.g. −15 and 4 give 19). Both are clamped to 1, because an
        // empty title measures 0 and a bitmap cannot have a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(title))),
                Math.max(1, metrics.bottom - metrics.top), Bitmap.Config.ARGB_8888);
        // The baseline sits at −top (15 in that example), so the ascent fits inside the bitmap
        // from y 0.
        new Canvas(bitmap).drawText(title, 0, -metrics.top, paint);
        return bitmap;
    }

    /**
     * downloadId is the url for the main listener and the ttid for font listeners. The second
     * argument of onCompleted carries the full file path, not just the directory.
     */
    public interface DownloadListener {
        void onFailed(String downloadId);

        void onProgress(String downloadId, int progress);

        void onCompleted(String downloadId, String dir);

    }
}
