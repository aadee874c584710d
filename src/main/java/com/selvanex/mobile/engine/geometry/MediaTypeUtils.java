package com.selvanex.mobile.engine.geometry;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

/** Tells media files apart by their extension and reads their duration. */
public class MediaTypeUtils {
    public static final int MEDIA_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_GIF = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;
    public static final int MEDIA_TYPE_AUDIO = 4;
    public static final String ENGINE_ASSET_PREFIX = "assets_android://";

    public static int GetFileMediaType(String path) {
        if (path == null) {
            return MEDIA_TYPE_UNKNOWN;
        }
        String p = path.toLowerCase(Locale.US);
        int dot = p.lastIndexOf('.');
        String ext = dot >= 0 ? p.substring(dot + 1) : "";
        switch (ext) {
            case "gif":
                return MEDIA_TYPE_GIF;
            case "jpg": case "jpeg": case "png": case "bmp": case "webp": case "heic": case "heif":
                return MEDIA_TYPE_IMAGE;
            case "mp4": case "3gp": case "mov": case "mkv": case "avi": case "webm": case "m4v": case "ts": case "flv": case "wmv":
                return MEDIA_TYPE_VIDEO;
            case "mp3": case "aac": case "m4a": case "wav": case "ogg": case "flac": case "amr": case "wma":
                return MEDIA_TYPE_AUDIO;
            default:
                return MEDIA_TYPE_UNKNOWN;
        }
    }

    public static boolean IsImageFileType(int type) {
        return type == MEDIA_TYPE_IMAGE || type == MEDIA_TYPE_GIF;
    }

    public static boolean IsGifFileType(int type) {
        return type == MEDIA_TYPE_GIF;
    }

    public static boolean IsGifFileType(String path) {
        return IsGifFileType(GetFileMediaType(path));
    }

    public static boolean IsVideoFileType(int type) {
        return type == MEDIA_TYPE_VIDEO;
    }

    public static boolean isAnimatedImage(String path) {
        return IsGifFileType(path) || (path != null && path.toLowerCase(Locale.US).endsWith(".webp"));
    }

    /** The engine's path of a file under the app's assets. */
    public static String getEngineAssetPath(String relativePath) {
        return ENGINE_ASSET_PREFIX + relativePath;
    }

    public static String getFileParentPath(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        return parent == null ? "" : parent.getAbsolutePath() + File.separator;
    }

    /** Duration in ms, 0 when the file cannot be read. */
    public static int getVideoDuration(String path) {
        if (path == null || !new File(path).isFile()) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
