package com.selvanex.teldedex.picker.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selvanex.teldedex.picker.model.callback.FolderLoadCallback;
import com.selvanex.teldedex.picker.model.callback.ListLoadCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the device's media from MediaStore off the main thread, newest first, and answers on the
 * main thread: the files of a source, or the same files grouped by folder. The source type picks
 * the kind: SOURCE_VIDEO, SOURCE_IMAGE, or anything else for both.
 */
public class MediaLoader {
    public static final int SOURCE_ALL = 0;
    public static final int SOURCE_VIDEO = 1;
    public static final int SOURCE_IMAGE = 2;

    private final Context context;
    private final CompositeDisposable loads = new CompositeDisposable();

    public MediaLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(int sourceType, FolderLoadCallback callback) {
        loads.add(Single.fromCallable(() -> query(sourceType, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> callback.onLoaded(items), callback::onError));
    }

    public void load(int sourceType, ListLoadCallback callback) {
        loads.add(Single.fromCallable(() -> {
                    Map<String, List<MediaItem>> byFolder = new LinkedHashMap<>();
                    query(sourceType, byFolder);
                    List<MediaFolder> folders = new ArrayList<>();
                    for (Map.Entry<String, List<MediaItem>> entry : byFolder.entrySet()) {
                        folders.add(new MediaFolder.MediaFolderBuilder().setName(entry.getKey()).setItems(entry.getValue()).build());
                    }
                    return folders;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> callback.onLoaded(folders), callback::onError));
    }

    /** Drops the answers of loads still running. */
    public void cancel() {
        loads.clear();
    }

    private List<MediaItem> query(int sourceType, Map<String, List<MediaItem>> byFolder) {
        List<Row> rows = new ArrayList<>();
        if (sourceType != SOURCE_IMAGE) {
            read(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_VIDEO, rows);
        }
        if (sourceType != SOURCE_VIDEO) {
            read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaItem.TYPE_IMAGE, rows);
        }
        // newest first across videos and images
        rows.sort((a, b) -> Long.compare(b.date, a.date));
        List<MediaItem> items = new ArrayList<>();
        for (Row row : rows) {
            items.add(row.item);
            if (byFolder != null) {
                List<MediaItem> list = byFolder.get(row.folder);
                if (list == null) {
                    list = new ArrayList<>();
                    byFolder.put(row.folder, list);
                }
                list.add(row.item);
            }
        }
        return items;
    }

    private static final class Row {
        final MediaItem item;
        final long date;
        final String folder;

        Row(MediaItem item, long date, String folder) {
            this.item = item;
            this.date = date;
            this.folder = folder;
        }
    }

    private void read(Uri uri, int mediaType, List<Row> out) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION};
        try (Cursor cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                String folder = cursor.getString(2);
                long duration = mediaType == MediaItem.TYPE_VIDEO ? cursor.getLong(3) : 0;
                out.add(new Row(new MediaItem(path, mediaType, false, duration), cursor.getLong(1), folder == null ? "" : folder));
            }
        }
    }
}
