package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.mediasourcelib.model.MediaGroupItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the device's media for a gallery page: videos (source type 0), photos (1) or both (3),
 * from MediaStore and from the public media folders on storage (files MediaStore has not
 * indexed yet), newest first, with a header row per day. Also lists the folders that hold media.
 * Results are delivered on the main thread while a view is attached.
 */
public class MediaPresenter {
    private static final String TAG = "MediaPresenter";
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".mov", ".m4v"};
    private static final String[] PHOTO_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final int MAX_SCAN_DEPTH = 4;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private MediaView2 view;
    private final boolean mixed;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MediaModel> lastLoaded = new ArrayList<>();

    public MediaPresenter(MediaView2 view, boolean mixed) {
        this.view = view;
        this.mixed = mixed;
    }

    public void attachView(MediaView2 view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Loads every item of the type after delayMs (pages that are not visible yet start later).
     */
    public void loadMedia(Context context, int sourceType, long delayMs) {
        loadGroupMedia(context, sourceType, null, delayMs);
    }

    /** Loads the items of one folder. */
    public void loadGroupMedia(Context context, int sourceType, MediaGroupItem group) {
        loadGroupMedia(context, sourceType, group, 0L);
    }

    private void loadGroupMedia(Context context, final int sourceType, final MediaGroupItem group, long delayMs) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<MediaModel> models = queryMedia(appContext, sourceType);
                        if (group != null && !TextUtils.isEmpty(group.strParentPath)) {
                            List<MediaModel> inGroup = new ArrayList<>();
                            for (MediaModel model : models) {
                                File parent = new File(model.getFilePath()).getParentFile();
                                if (parent != null && group.strParentPath.equals(parent.getAbsolutePath())) {
                                    inGroup.add(model);
                                }
                            }
                            models.retainAll(inGroup);
                        }
                        final List<MediaItem2<MediaModel>> rows = toRows(models);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (lastLoaded) {
                                    lastLoaded.clear();
                                    lastLoaded.addAll(models);
                                }
                                if (view != null) {
                                    view.onMediaLoaded(rows);
                                }
                            }
                        });
                    }
                });
            }
        }, Math.max(0L, delayMs));
    }

    /** Media of the given kind, newest first, from MediaStore and the storage folders. */
    List<MediaModel> queryMedia(Context context, int sourceType) {
        boolean videos = mixed || sourceType == 3 || sourceType == 0;
        boolean photos = mixed || sourceType == 3 || sourceType == 1;
        Map<String, MediaModel> byPath = new LinkedHashMap<>();
        final Map<String, Long> times = new HashMap<>();
        if (videos) {
            queryStore(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0, byPath, times);
        }
        if (photos) {
            queryStore(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, byPath, times);
        }
        Set<File> roots = new LinkedHashSet<>();
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES,
                Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS}) {
            roots.add(Environment.getExternalStoragePublicDirectory(dir));
        }
        for (File root : roots) {
            scanFolder(root, videos, photos, byPath, times, 0);
        }
        List<MediaModel> list = new ArrayList<>(byPath.values());
        Collections.sort(list, (a, b) -> Long.compare(timeOf(times, b), timeOf(times, a)));
        return list;
    }

    private static long timeOf(Map<String, Long> times, MediaModel model) {
        Long time = times.get(model.getFilePath());
        return time == null ? 0L : time;
    }

    private void queryStore(Context context, Uri uri, int sourceType, Map<String, MediaModel> byPath, Map<String, Long> times) {
        String[] projection = sourceType == 0
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.ORIENTATION};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (TextUtils.isEmpty(path) || byPath.containsKey(path) || !new File(path).exists()) {
                    continue;
                }
                MediaModel model = new MediaModel.Builder()
                        .id(String.valueOf(cursor.getLong(0)))
                        .filePath(path)
                        .rawFilepath(path)
                        .sourceType(sourceType)
                        .build();
                times.put(path, cursor.getLong(2) * 1000L);
                model.setDateText(formatDay(cursor.getLong(2) * 1000L));
                if (sourceType == 0) {
                    model.setDuration(cursor.getLong(3));
                } else {
                    model.setRotation(cursor.getInt(3));
                }
                byPath.put(path, model);
            }
        } catch (RuntimeException e) {
            // No storage permission or no provider: the folder scan still runs.
            Log.w(TAG, "media store query failed: " + uri, e);
        }
    }

    private void scanFolder(File dir, boolean videos, boolean photos, Map<String, MediaModel> byPath,
                            Map<String, Long> times, int depth) {
        if (dir == null || depth > MAX_SCAN_DEPTH) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    scanFolder(file, videos, photos, byPath, times, depth + 1);
                }
                continue;
            }
            String path = file.getAbsolutePath();
            if (byPath.containsKey(path)) {
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            int sourceType;
            if (videos && endsWithAny(name, VIDEO_EXTENSIONS)) {
                sourceType = 0;
            } else if (photos && endsWithAny(name, PHOTO_EXTENSIONS)) {
                sourceType = 1;
            } else {
                continue;
            }
            MediaModel model = new MediaModel.Builder()
                    .id(path)
                    .filePath(path)
                    .rawFilepath(path)
                    .sourceType(sourceType)
                    .name(file.getName())
                    .build();
            times.put(path, file.lastModified());
            model.setDateText(formatDay(file.lastModified()));
            if (sourceType == 0) {
                model.setDuration(readDuration(path));
            }
            byPath.put(path, model);
        }
    }

    private static boolean endsWithAny(String name, String[] extensions) {
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static String formatDay(long timeMs) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMs));
    }

    /** A header row before each day's items. */
    static List<MediaItem2<MediaModel>> toRows(List<MediaModel> models) {
        List<MediaItem2<MediaModel>> rows = new ArrayList<>();
        String day = null;
        for (MediaModel model : models) {
            if (!TextUtils.equals(day, model.getDateText())) {
                day = model.getDateText();
                rows.add(MediaItem2.header(day));
            }
            rows.add(MediaItem2.media(model));
        }
        return rows;
    }
}
