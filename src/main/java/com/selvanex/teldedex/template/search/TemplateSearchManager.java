package com.selvanex.teldedex.template.search;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.common.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Pages of GIFs from the GIF service (trending list and keyword search) and their download to
 * MediaFileUtils2.getLocalPath(url). The service host and API key are settings in PreferenceStore
 * ("gif_search_host", "gif_search_api_key").
 */
public class TemplateSearchManager {
    private static final String TAG = "TemplateSearchManager";
    public static final String KEY_HOST = "gif_search_host";
    public static final String KEY_API_KEY = "gif_search_api_key";
    private static final String DEFAULT_HOST = "https://gif.server.example";
    private static final int PAGE_SIZE = 30;

    private static volatile TemplateSearchManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
    private int listOffset;
    private int searchOffset;
    private String keyword;

    public static TemplateSearchManager getInstance() {
        if (instance == null) {
            synchronized (TemplateSearchManager.class) {
                if (instance == null) {
                    instance = new TemplateSearchManager();
                }
            }
        }
        return instance;
    }

    /** Starts a new search: the next searchTemplates call reads from the first page. */
    public synchronized void initSearch() {
        searchOffset = 0;
        keyword = null;
    }

    /** Loads the next page of the default (trending) list. */
    public void loadTemplates(final TemplateListListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int offset;
                synchronized (TemplateSearchManager.this) {
                    offset = listOffset;
                }
                List<TemplateItem> list = query(baseUri("trending"), offset);
                synchronized (TemplateSearchManager.this) {
                    listOffset = offset + list.size();
                }
                deliver(list, listener);
            }
        });
    }

    /** Loads the next page of GIFs for this keyword (the first page after initSearch or a new keyword). */
    public void searchTemplates(final String key, final TemplateListListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int offset;
                synchronized (TemplateSearchManager.this) {
                    if (!TextUtils.equals(key, keyword)) {
                        keyword = key;
                        searchOffset = 0;
                    }
                    offset = searchOffset;
                }
                Uri.Builder uri = baseUri("search").appendQueryParameter("q", key);
                List<TemplateItem> list = query(uri, offset);
                synchronized (TemplateSearchManager.this) {
                    if (TextUtils.equals(key, keyword)) {
                        searchOffset = offset + list.size();
                    }
                }
                deliver(list, listener);
            }
        });
    }

    /**
     * Downloads the item's GIF to MediaFileUtils2.getLocalPath(gifUrl); the listener hears of it on
     * the handler's thread (or the worker thread when handler is null).
     */
    public void downloadTemplate(Context context, final TemplateItem item, final TemplateDownloadListener listener, final Handler handler) {
        final String url = item.gifUrl;
        if (TextUtils.isEmpty(url)) {
            post(handler, new Runnable() {
                @Override
                public void run() {
                    listener.onFailed();
                }
            });
            return;
        }
        post(handler, new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        downloadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final File target = new File(MediaFileUtils2.getLocalPath(url));
                boolean ok = target.exists() || download(url, target, listener, handler);
                post(handler, ok ? new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(target.getAbsolutePath());
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed();
                    }
                });
            }
        });
    }

    private boolean download(final String url, File target, final TemplateDownloadListener listener, Handler handler) {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.w(TAG, "cannot create " + parent);
            return false;
        }
        File part = new File(target.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        final int progress = (int) (read * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(handler, new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, url);
                                }
                            });
                        }
                    }
                }
            }
            return part.renameTo(target);
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + url, e);
            part.delete();
            return false;
        }
    }

    private Uri.Builder baseUri(String endpoint) {
        String host = PreferenceStore.getInstance().getString(KEY_HOST, DEFAULT_HOST);
        return Uri.parse(host).buildUpon()
                .appendEncodedPath("v1/gifs/" + endpoint)
                .appendQueryParameter("api_key", PreferenceStore.getInstance().getString(KEY_API_KEY, ""));
    }

    /** One page from the service; an empty list when the request fails. */
    private List<TemplateItem> query(Uri.Builder uri, int offset) {
        List<TemplateItem> list = new ArrayList<>();
        String url = uri.appendQueryParameter("limit", String.valueOf(PAGE_SIZE))
                .appendQueryParameter("offset", String.valueOf(offset)).build().toString();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "list request failed: " + response.code());
                return list;
            }
            JSONArray data = new JSONObject(body.string()).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject images = data.getJSONObject(i).optJSONObject("images");
                JSONObject image = images == null ? null : images.optJSONObject("fixed_width");
                if (image == null || TextUtils.isEmpty(image.optString("url"))) {
                    continue;
                }
                TemplateItem item = new TemplateItem();
                item.gifUrl = image.optString("url");
                item.templateCode = item.gifUrl;
                item.width = image.optInt("width");
                item.height = image.optInt("height");
                list.add(item);
            }
        } catch (Exception e) {
            Log.w(TAG, "list request failed", e);
        }
        return list;
    }

    private static void deliver(List<TemplateItem> list, TemplateListListener listener) {
        for (TemplateItem item : list) {
            listener.onItemResult(item);
        }
        listener.onListLoaded(list);
    }

    private static void post(Handler handler, Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
