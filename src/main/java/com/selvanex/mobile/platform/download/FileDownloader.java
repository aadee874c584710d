package com.selvanex.mobile.platform.download;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.monitor.MonitoredClientFactory;

import unnamed.ff2;
import unnamed.mz2;
import unnamed.sw2;
import unnamed.sy2;

public class FileDownloader implements Downloader {

    private volatile boolean started = false;

    @Override
    public void download(DownloadRequest request) {
        ensureInitialized();

        ff2.c(request);
    }

    @Override
    public void downloadWithCallback(DownloadRequest request, final DownloadListener listener) {
        ensureInitialized();

        // The listener may be null; progress and results are then dropped, not reported.
        ff2.a(request.url, request.dirPath, request.fileName)
                .b(request)
                .a(sy2.MEDIUM)
                .c()
                .b(new mz2() {
                    @Override
                    public void onProgress(long downloaded, long total) {
                        if (listener != null) {
                            listener.onProgress(downloaded, total);
                        }
                    }
                })
                .j(new DownloadCallbackAdapter(listener));
    }

    /**
     * Sets started before calling ff2.b, so later calls return early even if that setup throws.
     */
    private void ensureInitialized() {
        if (started) {
            return;
        }

        started = true;
        ff2.b(ApiServiceFactory.getContext(),
                MonitoredClientFactory.newMonitoredBuilder(ApiServiceFactory.getConfig().eventSink, null).a());
    }

    /**
     * Forwards results to the listener, copying the error's fields into a DownloadError; does
     * nothing when the listener is null.
     */
    public static class DownloadCallbackAdapter implements sw2 {

        private DownloadListener listener;

        /**
         * Private, so instances come only from this class.
         */
        private DownloadCallbackAdapter(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void EG() {
            if (listener != null) {
                listener.onComplete();
            }
        }

        @Override
        public void e(com.androidnetworking.f.a_2 anError) {
            if (listener != null) {
                DownloadError error = new DownloadError();
                error.errorCode = anError.g();
                error.errorMessage = anError.f();
                error.errorDetail = anError.a();
                error.response = anError.h();
                listener.onError(error);
            }
        }
    }
}
