package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remembers the local copy made of each imported media file (a transcoded video or a compressed
 * or downloaded picture), keyed by the original path, so that the same file is not imported twice.
 * The pairs are kept in shared preferences across runs; a pair whose copy is gone is forgotten.
 */
public final class MediaLookup {
    private static final String PREFS_NAME = "media_lookup";
    private static final Map<String, String> localPaths = new HashMap<>();
    private static SharedPreferences prefs;

    private MediaLookup() {
    }

    public static synchronized void init(Context context) {
        if (prefs != null || context == null) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                localPaths.put(entry.getKey(), (String) entry.getValue());
            }
        }
    }

    /** Stores the pair of a model whose raw path is the original and file path the local copy. */
    public static synchronized void put(MediaModel model) {
        if (model == null || TextUtils.isEmpty(model.getRawFilepath()) || TextUtils.isEmpty(model.getFilePath())) {
            return;
        }
        localPaths.put(model.getRawFilepath(), model.getFilePath());
        if (prefs != null) {
            prefs.edit().putString(model.getRawFilepath(), model.getFilePath()).apply();
        }
    }

    public static void putAll(List<MediaModel> models) {
        if (models == null) {
            return;
        }
        for (MediaModel model : models) {
            put(model);
        }
    }

    /**
     * A model with the original path as raw path and the local copy as file path, or null when the
     * file was not imported or its copy no longer exists.
     */
    public static synchronized MediaModel findByPath(String originalPath) {
        if (TextUtils.isEmpty(originalPath)) {
            return null;
        }
        String localPath = localPaths.get(originalPath);
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        if (!new File(localPath).exists()) {
            localPaths.remove(originalPath);
            if (prefs != null) {
                prefs.edit().remove(originalPath).apply();
            }
            return null;
        }
        MediaModel model = new MediaModel();
        model.setRawFilepath(originalPath);
        model.setFilePath(localPath);
        return model;
    }

    /** Like findByPath, for a video: only a video copy counts. */
    public static MediaModel findVideoByPath(String originalPath) {
        MediaModel model = findByPath(originalPath);
        if (model == null || !ImageUtils.isVideoFile(model.getFilePath())) {
            return null;
        }
        return model;
    }
}
