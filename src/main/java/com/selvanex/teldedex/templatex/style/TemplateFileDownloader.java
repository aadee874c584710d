package com.selvanex.teldedex.templatex.style;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytFacade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a template package (a zip of .xyt files) and installs it. Progress and the result
 * come back on the main thread. Error codes: -1 no url, -2 http or io failure, others from the
 * install.
 */
class TemplateFileDownloader {

    interface Listener {
        void onProgress(int percent);

        void onSuccess();

        void onFailed(int code, String message);
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void download(final String ttid, final String url, final Listener listener) {
        if (TextUtils.isEmpty(url)) {
            MAIN.post(() -> listener.onFailed(-1, "no download url"));
            return;
        }
        EXECUTOR.execute(() -> {
            File dir = new File(VideoMasterBaseApplication.getBaseApplication().getFilesDir(), "templates");
            File zip = new File(dir, (TextUtils.isEmpty(ttid) ? String.valueOf(url.hashCode()) : ttid) + ".zip");
            try {
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new java.io.IOException("cannot create " + dir);
                }
                Request request = new Request.Builder().url(url).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new java.io.IOException("http " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int percent = (int) (done * 99 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    MAIN.post(() -> listener.onProgress(percent));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                zip.delete();
                String message = e.getMessage();
                MAIN.post(() -> listener.onFailed(-2, message));
                return;
            }
            XytFacade.installZipFromSdCard(zip.getAbsolutePath(), new InstallCallback() {
                @Override
                public void onSuccess() {
                    listener.onProgress(100);
                    listener.onSuccess();
                }

                @Override
                public void onFailed(int code) {
                    listener.onFailed(code, "install failed");
                }
            });
        });
    }
}
