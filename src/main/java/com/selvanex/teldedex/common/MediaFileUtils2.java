package com.selvanex.teldedex.common;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Media file helpers: the type of a file by its extension, and the duration of audio and video
 * files. Types: 0 unknown; 1xx video; 2xx image (210 GIF); 3xx audio.
 */
public final class MediaFileUtils2 {
    private static final String TAG = "MediaFileUtils2";

    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_MP4 = 101;
    public static final int FILE_TYPE_3GP = 102;
    public static final int FILE_TYPE_MOV = 103;
    public static final int FILE_TYPE_MKV = 104;
    public static final int FILE_TYPE_AVI = 105;
    public static final int FILE_TYPE_WEBM = 106;
    public static final int FILE_TYPE_TS = 107;
    public static final int FILE_TYPE_FLV = 108;
    public static final int FILE_TYPE_JPEG = 201;
    public static final int FILE_TYPE_PNG = 202;
    public static final int FILE_TYPE_BMP = 203;
    public static final int FILE_TYPE_WEBP = 204;
    public static final int FILE_TYPE_HEIC = 205;
    public static final int FILE_TYPE_GIF = 210;
    public static final int FILE_TYPE_MP3 = 301;
    public static final int FILE_TYPE_M4A = 302;
    public static final int FILE_TYPE_AAC = 303;
    public static final int FILE_TYPE_WAV = 304;
    public static final int FILE_TYPE_OGG = 305;
    public static final int FILE_TYPE_FLAC = 306;
    public static final int FILE_TYPE_AMR = 307;

    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        TYPES.put("mp4", FILE_TYPE_MP4);
        TYPES.put("m4v", FILE_TYPE_MP4);
        TYPES.put("3gp", FILE_TYPE_3GP);
        TYPES.put("3g2", FILE_TYPE_3GP);
        TYPES.put("mov", FILE_TYPE_MOV);
        TYPES.put("mkv", FILE_TYPE_MKV);
        TYPES.put("avi", FILE_TYPE_AVI);
        TYPES.put("webm", FILE_TYPE_WEBM);
        TYPES.put("ts", FILE_TYPE_TS);
        TYPES.put("flv", FILE_TYPE_FLV);
        TYPES.put("jpg", FILE_TYPE_JPEG);
        TYPES.put("jpeg", FILE_TYPE_JPEG);
        TYPES.put("png", FILE_TYPE_PNG);
        TYPES.put("bmp", FILE_TYPE_BMP);
        TYPES.put("webp", FILE_TYPE_WEBP);
        TYPES.put("heic", FILE_TYPE_HEIC);
        TYPES.put("heif", FILE_TYPE_HEIC);
        TYPES.put("gif", FILE_TYPE_GIF);
        TYPES.put("mp3", FILE_TYPE_MP3);
        TYPES.put("m4a", FILE_TYPE_M4A);
        TYPES.put("aac", FILE_TYPE_AAC);
        TYPES.put("wav", FILE_TYPE_WAV);
        TYPES.put("ogg", FILE_TYPE_OGG);
        TYPES.put("flac", FILE_TYPE_FLAC);
        TYPES.put("amr", FILE_TYPE_AMR);
    }

    private MediaFileUtils2() {
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    /** The type code of a file by its extension; 0 when unknown. */
    public static int getFileType(String path) {
        String ext = FileUtils.getFileExtension(path == null ? "" : path).toLowerCase(Locale.US);
        Integer type = TYPES.get(ext);
        return type == null ? FILE_TYPE_UNKNOWN : type;
    }

    public static boolean isVideoType(int type) {
        return type > 100 && type < 200;
    }

    public static boolean isImageType(int type) {
        return type > 200 && type < 300;
    }


    /** Whether the editor takes files of this type (video or picture). */
    public static boolean isSupportedType(int type) {
        return isVideoType(type) || isImageType(type);
    }

    /** The duration of an audio or video file in milliseconds; 0 when it cannot be read. */
    public static int getDuration(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : (int) Long.parseLong(value);
        } catch (RuntimeException e) {
            Log.w(TAG, "no duration for " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    public static int getVideoDuration(String path) {
        return getDuration(path);
    }

    /** Whether a file of this name is music extracted from a video by the app. */
    public static boolean isExtractedFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        String dir = LorvovioPathConfig.getMusicExtractDir();
        return !TextUtils.isEmpty(dir) && new File(dir, fileName).exists();
    }

    /** Whether the editor takes this file as media (video or picture, GIF included), by its extension. */
    public static boolean isMediaFile(String path) {
        return isSupportedType(getFileType(path));
    }

    /**
     * Where a downloaded remote media file (a GIF found by search) is kept: the template folder's
     * "gif/" sub-folder, named by the MD5 of its URL with the URL's extension.
     */
    public static String getLocalPath(String url) {
        String key = url == null ? "" : url;
        String ext = FileUtils.getFileExtension(Uri.parse(key).getPath() == null ? "" : Uri.parse(key).getPath());
        StringBuilder name = new StringBuilder();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            for (byte b : digest) {
                name.append(String.format(Locale.US, "%02x", b & 0xff));
            }
        } catch (Exception e) {
            name.append(Integer.toHexString(key.hashCode()));
        }
        if (!TextUtils.isEmpty(ext)) {
            name.append('.').append(ext);
        }
        return LorvovioPathConfig.getInstance().getTemplatePath() + "gif/" + name;
    }

    public static boolean isGifPath(String path) {
        return getFileType(path) == FILE_TYPE_GIF;
    }
}
