/*
 * Rows are filtered by MIME type in the query itself, sorted by modification time with the newest
 * first, copied into VideoItem objects, and then filtered in code by duration. Any failure is
 * caught and printed, so the caller gets the videos collected up to that point, possibly none.
 */
package com.selvanex.mobile.component.videoring.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过 MediaStore 查询本地视频列表，用于相册功能
 */
public class VideoMediaQuery {

    /**
     * 查询时长在 8 到 45 秒之间的本地视频
     */
    public static List<VideoItem> queryVideos(Context context) {
        List<VideoItem> list = new ArrayList<>();
        String selection = buildMimeSelection(MimeTypes.getVideoMimeTypes());
        Cursor c = null;
        try {
            c = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.TITLE,
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_MODIFIED,
                            MediaStore.Video.Media.DURATION,
                            MediaStore.Video.Media.HEIGHT,
                            MediaStore.Video.Media.WIDTH},
                    selection,
                    null,
                    MediaStore.Video.Media.DATE_MODIFIED + " desc");

            // A null cursor yields an empty list.
            if (c != null) {
                while (c.moveToNext()) {
                    VideoItem v = readVideo(c);

                    // 时长小于8秒的丢弃
                    long duration = v.duration;
                    // Durations are in milliseconds and both bounds are inclusive, so exactly 8000
                    // or 45000 passes.
                    if (duration < 1000*8) {
                        continue;
                    }
                    // 时长大于45秒的丢弃
                    if (duration > 1000*45) {
                        continue;
                    }

                    list.add(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even after an exception.
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    private static VideoItem readVideo(Cursor c) {
        VideoItem v = new VideoItem();
        v.id = c.getInt(c.getColumnIndex(MediaStore.Video.Media._ID));
        v.title = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE));
        v.path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));

        long date = c.getLong(c.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
        String sdate = String.valueOf(date);
        // Values of ten digits or fewer are taken as seconds and scaled to milliseconds, so a
        // ten-digit value becomes thirteen digits; longer values are kept as they are.
        if (sdate.length() <= 10) {
            date = date * 1000;
        }

        v.date = date;
        v.duration = c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION));
        v.height = c.getInt(c.getColumnIndex(MediaStore.Video.Media.HEIGHT));
        v.width = c.getInt(c.getColumnIndex(MediaStore.Video.Media.WIDTH));
        return v;
    }

    /**
     * For types a and b this yields (mime_type = 'a' OR mime_type = 'b'); the length check skips
     * the OR before the first entry, when only the opening bracket is present.
     */
    private static String buildMimeSelection(String[] mime) {
        StringBuilder mimeSelection = new StringBuilder();
        mimeSelection.append("(");
        for (int i = 0; i < mime.length; i++) {
            if (mimeSelection.length() > 1) {
                mimeSelection.append(" OR ");
            }
            mimeSelection.append(MediaStore.Files.FileColumns.MIME_TYPE);
            mimeSelection.append(" = ").append("'").append(mime[i]).append("'");
        }
        mimeSelection.append(")");
        return mimeSelection.toString();
    }
}
