/*
 * Downloads files through the AndroidNetworking library. Before each download it initializes that
 * library once per FileDownloader instance, using a monitored OkHttp client built from
 * ApiServiceFactory's context and event sink. Progress goes straight to the caller's listener, and
 * completion or failure reaches it through DownloadCallbackAdapter; with no listener, events are
 * dropped.
 */
package com.selvanex.mobile.platform.download;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.monitor.MonitoredClientFactory;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class FileDownloader implements Downloader {

    /**
     * volatile so a true written on one thread is seen by later calls on other threads.
     */
    private volatile boolean started = false;

    @Override
    public void download(DownloadRequest request) {
        ensureInitialized();

        // A null listener means progress and result callbacks are ignored.
        downloadWithCallback(request, null);
    }

    @Override
    public void downloadWithCallback(DownloadRequest request, final DownloadListener listener) {
        ensureInitialized();

        // The DownloadRequest object itself is the library tag for this download, which runs at
        // medium priority.
        AndroidNetworking.download(request.url, request.dirPath, request.fileName)
                .setTag(request)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloaded, long total) {
                        if (listener != null) {
                            listener.onProgress(downloaded, total);
                        }
                    }
                })
                .startDownload(new DownloadCallbackAdapter(listener));
    }

    /**
     * Sets started before calling AndroidNetworking.initialize, so later calls return early even if that setup throws.
     */
    private void ensureInitialized() {
        if (started) {
            return;
        }

        started = true;
        AndroidNetworking.initialize(ApiServiceFactory.getContext(),
                MonitoredClientFactory.newMonitoredBuilder(ApiServiceFactory.getConfig().eventSink, null).build());
    }

    /**
     * Maps the library's completion and ANError callbacks onto the caller's DownloadListener; its
     * constructor is private, so only FileDownloader creates it.
     */
    public static class DownloadCallbackAdapter implements com.androidnetworking.interfaces.DownloadListener {

        private DownloadListener listener;

        private DownloadCallbackAdapter(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadComplete() {
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onError(ANError anError) {
            if (listener != null) {
                // errorMessage takes the error body, not an exception message; the code, detail
                // and raw response are copied alongside.
                DownloadError error = new DownloadError();
                error.errorCode = anError.getErrorCode();
                error.errorMessage = anError.getErrorBody();
                error.errorDetail = anError.getErrorDetail();
                error.response = anError.getResponse();
                listener.onFailure(error);
            }
        }
    }
}
