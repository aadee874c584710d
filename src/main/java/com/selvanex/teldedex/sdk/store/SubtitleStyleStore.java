package com.selvanex.teldedex.sdk.store;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The last subtitle style used in a project, kept as JSON in a file named after the project
 * (files/subtitle_style/&lt;name&gt;), so the next subtitle starts from it.
 */
public class SubtitleStyleStore {

    private static File styleFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "subtitle_style"), name);
    }

    public static synchronized boolean save(String json, Context context, String name) {
        if (context == null || TextUtils.isEmpty(name) || json == null) {
            return false;
        }
        File file = styleFile(context, name);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The saved style JSON, or null when none was saved. */
    public static synchronized String getStyleJson(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        File file = styleFile(context, name);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
