package com.selvanex.teldedex.app.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file over HTTP(S) into the app's download folder on a background thread and
 * reports start, progress (percent) and finish on the main thread.
 */
public class FileDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public interface DownloadListener {
        void onStart(String downloadId, String downloadLink);

        void onProgress(String downloadId, String downloadLink, int progress, boolean isCancel);

        void onFinish(String id, String filePath, boolean noMem, boolean isSuccess);
    }

    public void cancel() {
        cancelled = true;
    }

    public void download(Context context, final String url, final DownloadListener listener) {
        final String id = String.valueOf(url.hashCode());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        String name = Uri.parse(url).getLastPathSegment();
        final File target = new File(dir, TextUtils.isEmpty(name) ? id : name);
        main.post(() -> listener.onStart(id, url));
        new Thread(() -> {
            boolean success = false;
            boolean noMem = false;
            HttpURLConnection connection = null;
            try {
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                long total = connection.getContentLength();
                if (total > 0 && target.getParentFile() != null && target.getParentFile().getUsableSpace() < total) {
                    noMem = true;
                    throw new IOException("not enough space");
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (cancelled) {
                            main.post(() -> listener.onProgress(id, url, 0, true));
                            break;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                main.post(() -> listener.onProgress(id, url, percent, false));
                            }
                        }
                    }
                    success = !cancelled;
                }
            } catch (IOException e) {
                success = false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (!success) {
                target.delete();
            }
            final boolean ok = success;
            final boolean lowSpace = noMem;
            main.post(() -> listener.onFinish(id, target.getAbsolutePath(), lowSpace, ok));
        }, "FileDownloader").start();
    }
}
