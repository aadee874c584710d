package com.selvanex.teldedex.explorer.media;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.explorer.FileTypes;
import com.selvanex.teldedex.videoeditor.model.BROWSE_TYPE;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lists the device's audio or pictures from the media store, grouped by folder. Only files that
 * exist are listed. It also tells registered screens when the media store changes (unless a
 * screen has switched that off while it writes media itself), and counts a group's videos and
 * pictures.
 */
public class ExplorerUtils {

    /** Told when the device's media changed. */
    public interface ExplorerCallback {
        void onExplorerChanged();
    }

    private static final List<ExplorerCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile boolean enabled = true;
    private static ContentObserver observer;

    private final List<MediaGroupItem> groups = new ArrayList<>();
    private final List<ExtMediaItem> allItems = new ArrayList<>();
    private MEDIA_TYPE mediaType = MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE;

    /** Reads the media of the given kind; earlier results are replaced. */
    public void loadMedia(Context context, MEDIA_TYPE mediaType, BROWSE_TYPE browseType) {
        groups.clear();
        allItems.clear();
        this.mediaType = mediaType;
        if (context == null || mediaType != MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE) {
            return;
        }
        boolean audio = browseType == BROWSE_TYPE.AUDIO;
        Uri uri = audio ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = audio
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.Audio.AudioColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE};
        Map<String, MediaGroupItem> byFolder = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                    continue;
                }
                ExtMediaItem item = new ExtMediaItem();
                item.path = path;
                item.displayTitle = cursor.getString(1);
                if (TextUtils.isEmpty(item.displayTitle)) {
                    item.displayTitle = new File(path).getName();
                }
                item.duration = audio ? cursor.getLong(2) : 0;
                String parent = new File(path).getParent();
                MediaGroupItem group = byFolder.get(parent);
                if (group == null) {
                    group = new MediaGroupItem();
                    group.strParentPath = parent;
                    group.strGroupDisplayName = parent == null ? "" : new File(parent).getName();
                    group.coverPhotoUrl = path;
                    byFolder.put(parent, group);
                }
                group.mediaItemList.add(item);
                allItems.add(item);
            }
        } catch (RuntimeException e) {
            // no media store access (permission not granted): nothing is listed
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        groups.addAll(byFolder.values());
    }

    /** Where the listed media were read from. */
    public MEDIA_TYPE getMediaType() {
        return mediaType;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public MediaGroupItem getGroupItem(int index) {
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }

    public int getGroupItemCount(int groupIndex) {
        MediaGroupItem group = getGroupItem(groupIndex);
        return group == null ? 0 : group.mediaItemList.size();
    }

    public ExtMediaItem getItem(int groupIndex, int itemIndex) {
        MediaGroupItem group = getGroupItem(groupIndex);
        if (group == null || itemIndex < 0 || itemIndex >= group.mediaItemList.size()) {
            return null;
        }
        return group.mediaItemList.get(itemIndex);
    }

    /** All listed media in one group, newest first. */
    public MediaGroupItem getMediaGroup() {
        MediaGroupItem all = new MediaGroupItem();
        all.mediaItemList.addAll(allItems);
        return all;
    }

    public void release() {
        groups.clear();
        allItems.clear();
    }

    /** Registers a screen for media store changes; the observer is set up on first use. */
    public static synchronized void addCallback(ExplorerCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
        Context context = VideoMasterBaseApplication.getBaseApplication();
        if (observer == null && context != null) {
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    if (!enabled) {
                        return;
                    }
                    for (ExplorerCallback c : callbacks) {
                        c.onExplorerChanged();
                    }
                }
            };
            context.getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, observer);
        }
    }

    /** Stops telling the screen of media store changes. */
    public static void removeCallback(ExplorerCallback callback) {
        callbacks.remove(callback);
    }

    /** false holds the change reports back, e.g. while a screen writes media itself. */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static int getVideoCount(MediaGroupItem group) {
        return countByExtension(group, FileTypes.videoExtensions());
    }

    public static int getImageCount(MediaGroupItem group) {
        return countByExtension(group, FileTypes.imageExtensions());
    }

    private static int countByExtension(MediaGroupItem group, String[] extensions) {
        if (group == null || group.mediaItemList == null) {
            return 0;
        }
        int count = 0;
        for (ExtMediaItem item : group.mediaItemList) {
            String extension = FileUtils.getExtension(item.path);
            for (String e : extensions) {
                if (e.equalsIgnoreCase(extension)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
