/*
 * Scans MediaStore for audio and turns the results into DBTemplateAudioInfo entries for the local
 * music list, kept in one shared instance. scan either returns a copy of the cached audioInfos or
 * rescans. A rescan fills scannedItems from the ExplorerUtils groups, drops the engine placeholder
 * file, sorts the items, and passes them to toTemplateInfos, which rebuilds the cache. Both lists
 * are instance state reused across calls.
 */
package com.selvanex.teldedex.explorer.music.audio;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.explorer.media.MediaItemComparator;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.videoeditor.model.BROWSE_TYPE;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioScanner {
    private List<ExtMediaItem> scannedItems = new ArrayList();
    private List<DBTemplateAudioInfo> audioInfos = new ArrayList();
    private ExplorerUtils mediaScanner;

    /**
     * Holder idiom: the instance is built when getInstance first touches InstanceHolder, and JVM
     * class initialisation ensures it is built once.
     */
    private static final class InstanceHolder {
        private static final AudioScanner instance = new AudioScanner();

        public static AudioScanner getInstance() {
            return instance;
        }
    }

    public static AudioScanner getInstance() {
        return InstanceHolder.getInstance();
    }

    private AudioScanner() {
    }

    /**
     * With forceRescan false, a non-empty cache is returned as a copy and MediaStore is not queried. With forceRescan
     * true, or an empty cache, a full rescan runs.
     */
    public List<DBTemplateAudioInfo> scan(Context context, boolean forceRescan) {
        if (!forceRescan) {
            List<DBTemplateAudioInfo> list = this.audioInfos;
            if (!(list == null || list.isEmpty())) {
                return new ArrayList(this.audioInfos);
            }
        }
        List<ExtMediaItem> list2 = this.scannedItems;
        if (list2 == null) {
            this.scannedItems = new ArrayList();
        } else {
            list2.clear();
        }
        // A fresh ExplorerUtils is used for each scan and released once its groups have been read.
        this.mediaScanner = new ExplorerUtils();
        this.mediaScanner.loadMedia(context, MEDIA_TYPE.MEDIA_TYPE_FROM_MEDIASTORE, BROWSE_TYPE.AUDIO);
        int groupCount = this.mediaScanner.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            MediaGroupItem groupItem = this.mediaScanner.getGroupItem(i);
            if (groupItem != null) {
                for (ExtMediaItem extMediaItem : groupItem.mediaItemList) {
                    // Skip the engine's placeholder audio file
                    if (TextUtils.isEmpty(extMediaItem.path) || !extMediaItem.path.contains("engine/ini/dummy.mp3")) {
                        // Items with an empty or null path are kept, because the isEmpty test is
                        // true before contains runs; only non-empty paths that contain the
                        // placeholder are dropped.
                        this.scannedItems.add(extMediaItem);
                    }
                }
            }
        }
        this.mediaScanner.release();
        // Sorting happens before conversion, so index values follow the comparator's order.
        Collections.sort(this.scannedItems, new MediaItemComparator(3));
        return toTemplateInfos(this.scannedItems);
    }

    private List<DBTemplateAudioInfo> toTemplateInfos(List<ExtMediaItem> list) {
        // Empty input returns a new empty list and leaves audioInfos untouched. Example: after a
        // scan that found three items, a forced scan that finds none returns an empty list, yet a
        // later scan with forceRescan false still returns the earlier three.
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        List<DBTemplateAudioInfo> list2 = this.audioInfos;
        if (list2 == null) {
            this.audioInfos = new ArrayList();
        } else {
            list2.clear();
        }
        int i = 0;
        for (ExtMediaItem extMediaItem : list) {
            DBTemplateAudioInfo dBTemplateAudioInfo = new DBTemplateAudioInfo();
            // index is the position after sorting, giving "0", "1" and so on; categoryId "-1"
            // matches AudioListFragment.getCategoryId.
            dBTemplateAudioInfo.index = String.valueOf(i);
            dBTemplateAudioInfo.categoryId = "-1";
            dBTemplateAudioInfo.audioUrl = extMediaItem.path;
            dBTemplateAudioInfo.musicFilePath = extMediaItem.path;
            dBTemplateAudioInfo.name = extMediaItem.displayTitle;
            // Local files need no download, so each is marked as downloaded, and both audioUrl and
            // musicFilePath hold the MediaStore path.
            dBTemplateAudioInfo.isDownloaded = true;
            dBTemplateAudioInfo.duration = (int) extMediaItem.duration;
            this.audioInfos.add(dBTemplateAudioInfo);
            i++;
        }
        // A copy is returned so callers cannot change the cache.
        return new ArrayList(this.audioInfos);
    }
}
