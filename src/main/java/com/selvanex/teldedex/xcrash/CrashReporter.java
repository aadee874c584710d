/*
 * Base class that uploads crash or ANR report archives to object storage and then records each
 * file URL with the reporting API. configure copies settings from a CrashConfig, initialises the
 * uploader and at once uploads every .zip left in the storage directory. Each successful upload
 * notifies the ReportCallback on an io thread, posts the URL through reportCrash or reportAnr
 * depending on isCrash, and deletes the local file. Subclasses may override isCrash and getTag,
 * while getLog joins the entries of logQueue.
 */
package com.selvanex.teldedex.xcrash;

import android.content.Context;
import android.util.Log;

import com.selvanex.teldedex.xcrash.storage.CrashStorage;
import com.selvanex.mobile.component.oss.OssUploader;
import com.selvanex.mobile.component.oss.UploadFileEntity;
import com.selvanex.mobile.component.oss.callback.ErrorCallback;
import com.selvanex.mobile.platform.report.api.ReportApi2;
import com.selvanex.mobile.platform.report.api.model.ReportCrashResponse;
import com.selvanex.mobile.platform.report.api.model.ReportErrorResponse;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CrashReporter {
    protected LocaleInfo localeInfo;
    protected ReportCallback callback;
    protected Context context;
    /**
     * The fixed locale keeps formatted timestamps independent of the device locale.
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
    /**
     * Replaced in configure by a positive countLimit.
     */
    protected int maxRecords = 30;
    protected Queue<String> anrLogs = new ConcurrentLinkedQueue<>();
    /**
     * Replaced in configure by a positive sizeLimit, but only when isCrash returns true.
     */
    protected int maxAnrCount = 30;
    protected Queue<String> logQueue = new ConcurrentLinkedQueue<>();
    /**
     * 3600000 ms is one hour. A positive delayMs from the config replaces it.
     */
    protected long intervalMs = 3600000;

    private void dispatchCallback(final String key, final String url) {
        // The Single only carries the work onto an io thread. The callback field is read when
        // onSuccess runs, not when this method is called.
        Single.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object o) {
                notifyReporter((Boolean) o);
            }

            @Override
            public void onError(Throwable th) {
            }

            public void notifyReporter(Boolean bool) {
                ReportCallback reportCallback = CrashReporter.this.callback;
                if (reportCallback == null) {
                    return;
                }
                reportCallback.onReport(key, url, isCrash());
            }
        });
    }

    private void reportAnr(final File file, String url) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("fileUrl", url);
            jSONObject.put("exceptionType", "ANR");
            // lang and country are added only when a LocaleInfo was configured.
            if (this.localeInfo != null) {
                jSONObject.put("lang", this.localeInfo.getLanguage());
                jSONObject.put("country", this.localeInfo.getCountry());
            }
            // The request runs asynchronously, so the file deletion below happens right after
            // subscribing, not after the server answers.
            ReportApi2.reportError(jSONObject).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                public void handleErrorResponse(ReportErrorResponse response) {
                }

                @Override
                public void onComplete() {
                    Log.i(getTag(), "[onComplete] reportAnr success");
                }

                @Override
                public void onError(Throwable th) {
                    Log.e(getTag(), "[onError] reportAnr error", th);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                    handleErrorResponse((ReportErrorResponse) o);
                }
            });
        } catch (JSONException e) {
            Log.e(getTag(), "[uploadFile]", e);
        }
        // The file is deleted even if building the JSON failed. A failed delete is only logged.
        if (file.delete()) {
            return;
        }
        Log.e(getTag(), "[onUploadSuccess] reportAnr error delete file: " + file.getAbsolutePath());
    }

    public void configure(CrashConfig crashConfig) {
        // crashConfig and its context must be non-null, or this line throws.
        this.context = crashConfig.getContext().getApplicationContext();
        this.localeInfo = crashConfig.getLocaleInfo();
        // For example, sizeLimit 10 sets maxAnrCount to 10, while sizeLimit 0 keeps the default of
        // 30.
        if (crashConfig.getSizeLimit() > 0 && isCrash()) {
            this.maxAnrCount = crashConfig.getSizeLimit();
        }
        if (crashConfig.getCountLimit() > 0) {
            this.maxRecords = crashConfig.getCountLimit();
        }
        if (crashConfig.getDelayMs() > 0) {
            this.intervalMs = crashConfig.getDelayMs();
        }
        this.callback = crashConfig.getCallback();
        // The uploader is initialised before uploadPendingFiles, because every upload goes through
        // OssUploader.
        OssUploader.init(this.context, null);
        uploadPendingFiles();
    }

    public boolean isCrash() {
        return true;
    }

    private void reportCrash(final File file, String url) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("fileUrl", url);
            ReportApi2.reportCrash(jSONObject).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                public void handleCrashResponse(ReportCrashResponse response) {
                }

                @Override
                public void onComplete() {
                    Log.i(getTag(), "[onComplete] report success");
                }

                @Override
                public void onError(Throwable th) {
                    Log.e(getTag(), "[onError] report error", th);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                    handleCrashResponse((ReportCrashResponse) o);
                }
            });
        } catch (JSONException e) {
            Log.e(getTag(), "[uploadFile]", e);
        }
        if (file.delete()) {
            return;
        }
        Log.e(getTag(), "[onUploadSuccess] error delete file: " + file.getAbsolutePath());
    }

    public void uploadFile(final File file) {
        // A failed upload is only logged and its file stays on disk, so the next
        // uploadPendingFiles call sends it again.
        UploadFileEntity uploadFileEntity = new UploadFileEntity.Builder().setUploadListener(new ErrorCallback() {
            @Override
            public void onUploadProgress(String key, int progress) {
            }

            @Override
            public void onUploadFailed(String key, int code, String message) {
                Log.e(getTag(), "[onUploadFailed] " + key + " " + code + " " + message);
            }

            @Override
            public void onUploadSuccess(String key, String url) {
                Log.i(getTag(), "[onUploadSuccess] isCrash = " + isCrash() + " , url = " + url);
                // The callback fires before the report request and whatever that request's
                // outcome.
                CrashReporter.this.dispatchCallback(key, url);
                if (isCrash()) {
                    CrashReporter.this.reportCrash(file, url);
                } else {
                    CrashReporter.this.reportAnr(file, url);
                }
            }
        }).setLocalFilePath(file.getAbsolutePath()).build();
        OssUploader.upload(file.getAbsolutePath(), uploadFileEntity);
    }

    public String getTag() {
        return "";
    }

    // Uploads the zipped reports still waiting in the storage directory.
    public void uploadPendingFiles() {
        File dir = new CrashStorage(this.context).getDirectory();
        if (dir.isDirectory()) {
            // Only names ending in .zip are picked up. listFiles returns null on an I/O error,
            // hence the check below.
            File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String s) {
                    return s.endsWith(".zip");
                }
            });
            if (files != null) {
                for (File file : files) {
                    uploadFile(file);
                }
            }
        }
    }

    public String getLog() {
        StringBuilder sb = new StringBuilder();
        // Each entry is followed by a newline, including the last, and an empty queue gives "".
        // Entries added while iterating may or may not be included.
        Log.i(getTag(), "[logEngine] size: " + this.logQueue.size());
        Iterator<String> it = this.logQueue.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append("\n");
        }
        return sb.toString();
    }
}
