// Stand-in for Fast Android Networking's request (not served): a download on a worker thread, results on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ANRequest> RUNNING = new CopyOnWriteArrayList<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private final Priority priority;
    private DownloadProgressListener progressListener;
    private volatile Call call;
    private volatile boolean cancelled;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        RUNNING.add(this);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    deliver(listener, null);
                } catch (ANError error) {
                    deliver(listener, error);
                } finally {
                    RUNNING.remove(ANRequest.this);
                }
            }
        });
    }

    static void cancelRequest(ANRequest request) {
        request.cancelled = true;
        Call current = request.call;
        if (current != null) {
            current.cancel();
        }
    }

    public static void cancelByTag(Object tag) {
        for (ANRequest request : RUNNING) {
            if (tag != null && tag.equals(request.tag)) {
                cancelRequest(request);
            }
        }
    }

    private void download() throws ANError {
        Response response = null;
        try {
            call = AndroidNetworking.getClient().newCall(new Request.Builder().url(url).tag(tag).build());
            response = call.execute();
            if (!response.isSuccessful()) {
                ResponseBody body = response.body();
                throw new ANError(response.code(), body == null ? null : body.string(), "responseFromServerError", response, null);
            }
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dirPath);
            }
            File target = new File(dir, fileName);
            File part = new File(dir, fileName + ".tmp");
            ResponseBody body = response.body();
            long total = body == null ? -1 : body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new IOException("requestCancelledError");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    progress(done, total);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
        } catch (ANError error) {
            throw error;
        } catch (Exception e) {
            throw new ANError(0, null, cancelled ? "requestCancelledError" : "connectionError", response, e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void progress(final long done, final long total) {
        final DownloadProgressListener listener = progressListener;
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(done, total);
                }
            });
        }
    }

    private void deliver(final DownloadListener listener, final ANError error) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
