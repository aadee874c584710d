/*
 * Converts between timestamps and the text forms used for project names and for display. When text
 * cannot be parsed it falls back to the current time, null or 0.
 */
package com.selvanex.teldedex.editor.export2;

import android.text.TextUtils;

import com.selvanex.teldedex.common.FileUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectTimeUtils {

    public static long parseProjectTime(String url) {
        // The current time is returned for an empty url or name, for fewer than three
        // underscore-separated parts, or for an unparsable stamp.
        long createTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return createTime;
        }
        String prjName = FileUtils.getFileName(url);
        if (TextUtils.isEmpty(prjName)) {
            return createTime;
        }
        String[] splits = prjName.split("_");
        if (splits != null && splits.length >= 3) {
            // The second and third parts are joined to match the yyyyMMddHHmmss pattern, so names
            // built by formatProjectName parse back to their time, to the second.
            String prjTime = splits[1] + splits[2];
            Date date = parseCompactDate(prjTime);
            if (date == null) {
                return createTime;
            }
            createTime = date.getTime();
        }
        return createTime;
    }

    public static String formatTimestamp(long ts) {
        // A new SimpleDateFormat is created per call because the class is not thread-safe; the
        // device's default time zone applies.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(ts);
    }

    public static String formatProjectName(long ts) {
        DateFormat dateFormat = new SimpleDateFormat("'Project'_yyyyMMdd_HHmmss");
        return dateFormat.format(ts);
    }

    public static Date parseCompactDate(String dateTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            // A failure is only logged, so callers receive null.
            e.printStackTrace();
        }
        return date;
    }

    public static long parseDateTimeMillis(String strTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = dateFormat.parse(strTime);
            return date != null ? date.getTime() : System.currentTimeMillis() * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable string yields 0.
        return 0L;
    }

}
