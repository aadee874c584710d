/*
 * Loads the user's recent Instagram media page by page and hands the growing list to an
 * SnsListener. load either starts a FetchTask or reports items from memory or the stored cache.
 * FetchTask runs fetchPage off the main thread; fetchPage appends parsed items to mediaItems and
 * stores any next-page link in nextUrl. While nextUrl is set, the source is not cancelled and the
 * network was available, onPostExecute calls load again, so pages are fetched one after another;
 * after the last page a snapshot is saved on the executor. setListener must be called first, or
 * nothing is reported or saved.
 */
package com.selvanex.teldedex.explorer.instagram;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selvanex.teldedex.common.BackgroundTask;
import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.sns.source.SnsListener;
import com.selvanex.teldedex.sns.source.SnsSource;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.helper.ProgressDialogHelper;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;
import com.selvanex.auth.instagram.sns.InstagramPrefs;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStringIds;
import unnamed.HttpClient;
import unnamed.HttpResponse;

public class InstagramExplorer implements SnsSource {
    private static final String TAG = "c";
    /**
     * Grows across pages and is cleared only when a first-page fetch starts; it can be replaced by
     * the parser's return value or by the stored cache.
     */
    private List<MediaGroupItem> mediaItems = new ArrayList<>();
    /**
     * Empty means the next fetch requests the first page; non-empty means a continuation page is
     * pending.
     */
    private String nextUrl = "";
    private boolean includePhotos = true;
    private boolean includeVideos = true;
    private SnsListener listener;
    /**
     * Set by cancel and reset at the start of every load; onPostExecute reads it to stop chaining
     * further pages.
     */
    private volatile boolean cancelled = false;
    private volatile boolean networkAvailable = false;
    private String groupName;
    private MSize size;
    private Handler handler;
    /**
     * A single thread runs cache saves one at a time, in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Shows (4097) or dismisses (4098) the wait dialog for the given activity. */
    public static class ProgressHandler extends Handler {
        /**
         * The no-argument Handler constructor binds to the creating thread's Looper, so
         * InstagramExplorer must be built on a thread that has one.
         */
        private ProgressHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            int i = message.what;
            if (i != 4097) {
                if (i == 4098) {
                    Activity activity = (Activity) message.obj;
                    // Dismissal is skipped when the activity is null or already finishing.
                    if (activity != null && !activity.isFinishing()) {
                        ProgressDialogHelper.dismissProgress();
                    }
                }
            } else {
                ProgressDialogHelper.showProgress((Activity) message.obj, AppStringIds.strComWaitTip, null, true);
            }
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void showCached(Activity activity, MSize mSize) {
        // Reports the in-memory list without fetching, which may be empty before the first load.
        SnsListener snsListener = this.listener;
        if (snsListener != null) {
            snsListener.onItemsLoaded(this.mediaItems);
        }
    }

    @Override
    public void load(Activity activity, String groupName, MSize mSize) {
        // Cleared on each call, including chained page loads.
        this.cancelled = false;
        this.groupName = groupName;
        this.size = mSize;
        // The user id is read from InstagramPrefs only while it is empty.
        if (TextUtils.isEmpty(FileStatusChecker.userId)) {
            FileStatusChecker.userId = new InstagramPrefs(activity).getId();
        }
        // The wait dialog is shown only for a first-page load; chained pages keep the dialog that
        // is already open.
        if (TextUtils.isEmpty(this.nextUrl)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(4097, activity));
        }
        this.networkAvailable = NetworkUtils.isNetworkAvailable(activity, false);
        if (!this.networkAvailable) {
            ToastUtils.show(activity, AppStringIds.strNoNetwork, Toast.LENGTH_LONG);
        }
        // Fetches only with a network, and only when the stored cache for source 31 has expired, a
        // continuation is pending, or memory holds no items. With items in memory, a fresh cache
        // and no pending page, execution falls through to the cache path below.
        if ((MediaJsonParser.isCacheExpired(activity, 31) || !TextUtils.isEmpty(this.nextUrl)
                || this.mediaItems == null || this.mediaItems.size() < 1) && this.networkAvailable) {
            // Clearing only on a first-page fetch lets continuation pages append to earlier ones.
            if (this.mediaItems != null && TextUtils.isEmpty(this.nextUrl)) {
                this.mediaItems.clear();
            }
            // doInBackground ignores these arguments; the task uses the values passed to its
            // constructor.
            new FetchTask(activity, groupName).execute(new Object[]{activity, groupName});
            return;
        }
        if (this.listener != null) {
            List<MediaGroupItem> list = this.mediaItems;
            if (list == null || list.size() < 1) {
                // When memory is empty, the stored items for source 31 are loaded; a null result
                // becomes an empty list, so the listener never receives null.
                this.mediaItems = FileStatusChecker.loadCachedItems(31);
            }
            if (this.mediaItems == null) {
                this.mediaItems = new ArrayList<>();
            }
            this.listener.onItemsLoaded(this.mediaItems);
            Handler handler2 = this.handler;
            handler2.sendMessage(handler2.obtainMessage(4098, activity));
        }
    }

    @Override
    public void setListener(SnsListener snsListener) {
        this.listener = snsListener;
    }

    public InstagramExplorer() {
        this.handler = new ProgressHandler();
    }

    public class FetchTask extends BackgroundTask {
        private Activity activity;
        private String groupName;

        public FetchTask(Activity activity, String groupName) {
            this.activity = activity;
            this.groupName = groupName;
        }

        /**
         * Returns the accumulated item count, or 0 when the URI, the request or the JSON fails.
         */
        public Integer fetchInBackground(Object... objArr) {
            int i = 0;
            String str = "https://api.instagram.com/v1/users/self/media/recent?access_token=" + new InstagramPrefs(this.activity).getAccessToken();
            try {
                // A pending next-page link replaces the first-page request and is consumed here.
                if (!TextUtils.isEmpty(InstagramExplorer.this.nextUrl)) {
                    str = InstagramExplorer.this.nextUrl;
                    InstagramExplorer.this.nextUrl = "";
                }
                i = InstagramExplorer.this.fetchPage(new URI(str), this.groupName);
            } catch (Exception e) {
                e.printStackTrace();
                i = 0;
            }
            return Integer.valueOf(i);
        }

        public void onPostExecute(Integer num) {
            // Without a listener nothing is reported or saved, but page chaining below still
            // proceeds.
            if (InstagramExplorer.this.listener != null) {
                if (InstagramExplorer.this.mediaItems == null) {
                    InstagramExplorer.this.mediaItems = new ArrayList<>();
                }
                InstagramExplorer.this.listener.onItemsLoaded(InstagramExplorer.this.mediaItems);
                // A failed or empty fetch leaves the stored cache as it was. The save waits for the
                // last page and works on a copy, since later pages append to mediaItems.
                if (InstagramExplorer.this.executor != null && num != null && num.intValue() > 0
                        && TextUtils.isEmpty(InstagramExplorer.this.nextUrl)) {
                    final List<MediaGroupItem> snapshot = new ArrayList<>(InstagramExplorer.this.mediaItems);
                    InstagramExplorer.this.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            FileStatusChecker.saveCachedItems(31, snapshot);
                        }
                    });
                }
            }
            // Example: page one returns a next_url, so load runs again and page two is appended; a
            // page without next_url leaves nextUrl empty and ends the chain here.
            if (!TextUtils.isEmpty(InstagramExplorer.this.nextUrl) && !InstagramExplorer.this.cancelled && InstagramExplorer.this.networkAvailable) {
                InstagramExplorer.this.load(this.activity, InstagramExplorer.this.groupName, InstagramExplorer.this.size);
            } else {
                // Runs once per chain, after the last or failed page, and closes the wait dialog.
                MediaJsonParser.updateLoadState(this.activity, true, 31, null, true);
                InstagramExplorer.this.handler.sendMessage(InstagramExplorer.this.handler.obtainMessage(4098, this.activity));
            }
            super.onPostExecute(num);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            return fetchInBackground(objArr);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object obj) {
            onPostExecute((Integer) obj);
        }
    }

    /**
     * Returns 0 for a null, unsuccessful or empty response. getJSONArray throws JSONException when
     * "data" is absent. The count is the total across pages: 20 items already held plus a page of
     * 15 returns 35.
     */
    public int fetchPage(URI uri, String groupName) throws JSONException {
        HttpResponse response = HttpClient.request(0, uri.toString(), null, 0, 0);
        int itemCount = 0;
        if (response == null || !response.isSuccess()) {
            return 0;
        }
        String body = response.getBody();
        if (TextUtils.isEmpty(body)) {
            return 0;
        }
        Log.i(TAG, body);
        JSONObject jSONObject = new JSONObject(body);
        // The photo and video flags are passed to the parser, and its returned list replaces
        // mediaItems.
        this.mediaItems = MediaJsonParser.parseMedia(jSONObject.getJSONArray("data"), groupName, this.mediaItems, this.includePhotos, this.includeVideos);
        String nextPageUrl = MediaJsonParser.getString(MediaJsonParser.getObject(jSONObject, "pagination"), "next_url");
        // fetchInBackground empties nextUrl before this call, so a missing link leaves it empty
        // and marks the last page.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            this.nextUrl = nextPageUrl;
        }
        List<MediaGroupItem> list = this.mediaItems;
        if (list != null) {
            itemCount = list.size();
        }
        return itemCount;
    }
}
