/*
 * Describes the content to share (text, link, cover, file and media paths, mime type) and turns a
 * path into a Uri that another app can open. ShareMediaBuilder gathers the values, and build()
 * copies them into public fields. getUri later reads mediaPath or sourcePath and goes either
 * through the MediaStore lookup in queryOrInsertVideo or through a FileProvider. Being
 * Serializable, an instance can be written with Java serialization, for example into an Intent
 * extra.
 */
package com.selvanex.sns.base.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;

public class ShareMedia implements Serializable {

    public static final class ShareMediaBuilder {
        /**
         * Most strings default to empty. link and subject start as null. title and subject have no
         * setter, so they keep these defaults.
         */
        private String title = "";
        private String coverPath = "";
        private String filePath = "";
        public String content = "";
        private String sourcePath = "";
        private String mediaPath = "";
        private String mimeType = "";
        public String extra = "";
        public String link;
        public String subject;

        public ShareMediaBuilder setCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public ShareMediaBuilder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public ShareMediaBuilder setExtra(String str) {
            this.extra = str;
            return this;
        }

        public ShareMediaBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareMediaBuilder setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
            return this;
        }

        public ShareMediaBuilder setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
            return this;
        }

        public ShareMediaBuilder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public ShareMediaBuilder setLink(String str) {
            this.link = str;
            return this;
        }

        public ShareMedia build() {
            return new ShareMedia(this);
        }
    }

    public String title;
    public String coverPath;
    public String filePath;
    public String content;
    public String sourcePath;
    public String mediaPath;
    public String mimeType;
    public String extra;
    public String link;
    public String subject;

    private ShareMedia(ShareMediaBuilder shareMediaBuilder) {
        this.title = shareMediaBuilder.title;
        this.coverPath = shareMediaBuilder.coverPath;
        this.filePath = shareMediaBuilder.filePath;
        this.subject = shareMediaBuilder.subject;
        this.content = shareMediaBuilder.content;
        this.sourcePath = shareMediaBuilder.sourcePath;
        this.mediaPath = shareMediaBuilder.mediaPath;
        this.mimeType = shareMediaBuilder.mimeType;
        this.link = shareMediaBuilder.link;
        this.extra = shareMediaBuilder.extra;
    }

    // Looks the video up in the MediaStore and registers it there when it is not known yet.
    private static Uri queryOrInsertVideo(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        // Matches rows whose _data column equals the absolute path and asks only for _id. A null
        // cursor is treated the same as no match.
        Cursor query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        Uri uri = null;
        if (query != null) {
            if (query.moveToFirst()) {
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + query.getInt(query.getColumnIndex("_id")));
            }
            // The cursor is closed before any insert, whether or not a row was found.
            query.close();
        }
        if (uri == null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            // With no existing row, a new entry is created for the path. insert can also return
            // null, and then getUri falls back to a file URI.
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return uri;
    }

    /**
     * fromMediaStore selects mediaPath and tries the MediaStore first; otherwise sourcePath is
     * used. When the MediaStore gives no URI, the same file is turned into a file or FileProvider
     * URI below. Returns null when context is null or when FileProvider cannot map the file.
     */
    public Uri getUri(Context context, boolean fromMediaStore) {
        File file;
        if (fromMediaStore) {
            file = new File(this.mediaPath);
            Uri mediaUri = queryOrInsertVideo(context, file);
            if (mediaUri != null) {
                return mediaUri;
            }
        } else {
            file = new File(this.sourcePath);
        }
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = getFileUri(applicationContext, file);
        } else {
            uri = Uri.fromFile(file);
        }
        if (uri == null) {
            return null;
        }
        // Permissions are granted to the app's own package, one mode flag per call.
        applicationContext.grantUriPermission(applicationContext.getPackageName(), uri, 2);
        applicationContext.grantUriPermission(applicationContext.getPackageName(), uri, 1);
        return uri;
    }

    private Uri getFileUri(Context context, File file) {
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. Any exception here is printed and yields null.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
