package com.selvanex.teldedex.gallery.tabbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.gallery.GalleryTab;
import com.selvanex.teldedex.gallery.adapter.MediaGroupAdapter;
import com.selvanex.teldedex.gallery.adapter.MediaRowAdapter;
import com.selvanex.teldedex.gallery.helper.ItemFlags;
import com.selvanex.teldedex.videoeditor.model.BROWSE_TYPE;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the work of one gallery tab: loads the tab's media in the background, lists the folders in
 * the folder list and the media, grouped, in the date list, and passes the cells' select/preview
 * messages on to the fragment's handler. The system tab reads the media store, the others tab the
 * app's own folders; the SNS tabs need their login view until an account is linked.
 */
public class TabBarManager {
    private final Activity activity;
    private final int tab;
    private final RecyclerView folderListView;
    private final RecyclerView dateListView;
    private final ViewGroup headerView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaGroupAdapter groupAdapter;
    private final MediaRowAdapter rowAdapter;

    private Handler callbackHandler;
    private View emptyView;
    private View loginView;
    private int addMode;
    private boolean hdSupport;
    private int fromType;
    private int page = -1;
    private ExplorerUtils explorer;
    private List<MediaGroupItem> groups = new ArrayList<>();
    private boolean released;
    private int loadGeneration;

    public TabBarManager(Activity activity, int tab, RecyclerView folderListView, RecyclerView dateListView, ViewGroup headerView) {
        this.activity = activity;
        this.tab = tab;
        this.folderListView = folderListView;
        this.dateListView = dateListView;
        this.headerView = headerView;
        // Cell messages (select, preview) go through this handler to whichever fragment handler is
        // set at the time.
        Handler forwarder = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (callbackHandler != null) {
                    callbackHandler.sendMessage(Message.obtain(msg));
                }
            }
        };
        groupAdapter = new MediaGroupAdapter(activity);
        groupAdapter.setListener(new MediaGroupAdapter.GroupClickListener() {
            @Override
            public void onGroupClick(int position) {
                showDateList(position);
            }
        });
        rowAdapter = new MediaRowAdapter(activity, forwarder);
        if (folderListView != null) {
            folderListView.setLayoutManager(new LinearLayoutManager(activity));
            folderListView.setAdapter(groupAdapter);
        }
        if (dateListView != null) {
            dateListView.setAdapter(rowAdapter);
        }
    }

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    /** The SNS tabs show this view while no account is linked. */
    public void setLoginView(View loginView) {
        this.loginView = loginView;
        if (loginView != null) {
            loginView.setVisibility(isSnsTab() ? View.VISIBLE : View.GONE);
        }
    }

    public void setLaunchParams(int addMode, boolean hdSupport, int fromType) {
        this.addMode = addMode;
        this.hdSupport = hdSupport;
        this.fromType = fromType;
    }

    /** Shows the given page of the tab, (re)loading its media when the page changes or reload is set. */
    public void updateSelection(int page, boolean reload) {
        if (page == this.page && !reload) {
            return;
        }
        this.page = page;
        load();
    }

    public void refreshContent() {
        load();
    }

    /** While the folder list is up, the user is still choosing what to show. */
    public boolean isEditMode() {
        return folderListView != null && folderListView.getVisibility() == View.VISIBLE;
    }

    /** Whether every loaded item is selected (false when nothing is loaded). */
    public boolean isAllSelected() {
        int count = 0;
        for (MediaGroupItem group : groups) {
            if (group == null || group.mediaItemList == null) {
                continue;
            }
            for (ExtMediaItem item : group.mediaItemList) {
                if (!ItemFlags.isSelected(item.path)) {
                    return false;
                }
                count++;
            }
        }
        return count > 0;
    }

    public void release() {
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        rowAdapter.setMediaSource(null);
        if (explorer != null) {
            explorer.release();
        }
        explorer = null;
        groups.clear();
    }

    private boolean isSnsTab() {
        return tab == GalleryTab.GALLERY_TAB_INSTAGRAM || tab == GalleryTab.GALLERY_TAB_FACEBOOK;
    }

    private void load() {
        if (released || isSnsTab()) {
            updateEmptyState();
            return;
        }
        final int generation = ++loadGeneration;
        final MEDIA_TYPE mediaType = tab == GalleryTab.GALLERY_TAB_OTHERS
                ? MEDIA_TYPE.MEDIA_TYPE_FROM_XIAOYING : MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ExplorerUtils loaded = new ExplorerUtils();
                loaded.loadMedia(activity.getApplicationContext(), mediaType, BROWSE_TYPE.PHOTO);
                final List<MediaGroupItem> loadedGroups = new ArrayList<>();
                for (int i = 0; i < loaded.getGroupCount(); i++) {
                    MediaGroupItem group = loaded.getGroupItem(i);
                    if (group != null) {
                        loadedGroups.add(group);
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released || generation != loadGeneration || activity.isFinishing()) {
                            loaded.release();
                            return;
                        }
                        ExplorerUtils previous = explorer;
                        explorer = loaded;
                        groups = loadedGroups;
                        groupAdapter.setPlainGroups(loadedGroups);
                        rowAdapter.setMediaSource(loaded);
                        if (previous != null && previous != loaded) {
                            previous.release();
                        }
                        updateEmptyState();
                    }
                });
            }
        }, "gallery-tab-" + tab).start();
    }

    /** Leaves the folder list for the media list, scrolled to the chosen folder's rows. */
    private void showDateList(int groupIndex) {
        if (folderListView != null) {
            folderListView.setVisibility(View.GONE);
        }
        if (dateListView != null) {
            dateListView.setVisibility(View.VISIBLE);
            int row = 0;
            for (int i = 0; i < groupIndex && i < groups.size(); i++) {
                // One header row, then the group's items four to a row.
                row += 1 + (groups.get(i).mediaItemList.size() + 3) / 4;
            }
            dateListView.scrollToPosition(row);
        }
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateEmptyState() {
        if (emptyView != null) {
            boolean empty = isSnsTab() || groups.isEmpty();
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
