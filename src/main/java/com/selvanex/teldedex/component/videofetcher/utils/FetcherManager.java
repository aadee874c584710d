package com.selvanex.teldedex.component.videofetcher.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.component.videofetcher.c.TabCountEvent;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads videos by their link into the app's "VideoFetcher" folder over OkHttp and posts each
 * task on the EventBus (sticky) whenever its state or progress changes.
 */
public final class FetcherManager {
    private static final String FOLDER = "VideoFetcher";

    private static FetcherManager instance;

    private final List<DownloadTask> tasks = new ArrayList<>();
    private OkHttpClient client;

    private FetcherManager() {
    }

    public static synchronized FetcherManager getInstance() {
        if (instance == null) {
            instance = new FetcherManager();
        }
        return instance;
    }

    public synchronized List<DownloadTask> getTasks() {
        return new ArrayList<>(tasks);
    }

    public static File getFolder(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File folder = new File(root, FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Starts downloading the link; null when it is not an http(s) link.
     */
    public synchronized DownloadTask download(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "video";
        }
        if (!name.contains(".")) {
            name = name + ".mp4";
        }
        File file = new File(getFolder(context), System.currentTimeMillis() + "_" + name);
        DownloadTask task = new DownloadTask(uri.toString(), name, file.getAbsolutePath());
        tasks.add(0, task);
        EventBus.getDefault().postSticky(new TabCountEvent(task.getKey()));
        start(task);
        return task;
    }

    /** Downloads a failed task again. */
    public synchronized void retry(DownloadTask task) {
        if (task.state == DownloadTask.STATE_FAILED) {
            start(task);
        }
    }

    private void start(final DownloadTask task) {
        if (client == null) {
            client = new OkHttpClient();
        }
        task.state = DownloadTask.STATE_WAITING;
        task.progress = 0;
        task.error = null;
        post(task);
        client.newCall(new Request.Builder().url(task.url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(task, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(task, response);
                } catch (IOException e) {
                    fail(task, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(DownloadTask task, Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            fail(task, "HTTP " + response.code());
            return;
        }
        long total = body.contentLength();
        long done = 0;
        File file = new File(task.path);
        task.state = DownloadTask.STATE_DOWNLOADING;
        post(task);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    long percent = done * 100 / total;
                    if (percent != task.progress) {
                        task.progress = percent;
                        post(task);
                    }
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        task.progress = 100;
        task.state = DownloadTask.STATE_DONE;
        post(task);
    }

    private void fail(DownloadTask task, String error) {
        FetcherLog.log("FetcherManager", "download failed: " + task.url + " " + error);
        task.state = DownloadTask.STATE_FAILED;
        task.error = error;
        post(task);
    }

    private void post(DownloadTask task) {
        EventBus.getDefault().postSticky(task);
    }

    /** Stops every running download; the tasks stay listed, marked failed. */
    public synchronized void release() {
        if (client != null) {
            client.dispatcher().cancelAll();
            client = null;
        }
    }
}
