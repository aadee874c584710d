package com.selvanex.teldedex.explorer.instagram;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * State of media from social sources: whether an item can be used (it is a file on the device),
 * the signed-in user, and the last listed media per source, kept in the app's files.
 */
public class FileStatusChecker {

    /** Id of the signed-in user of the social source; empty when none. */
    public static String userId = "";

    private static volatile FileStatusChecker instance;

    private final Context context;

    private FileStatusChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileStatusChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (FileStatusChecker.class) {
                if (instance == null) {
                    instance = new FileStatusChecker(context);
                }
            }
        }
        return instance;
    }

    /** A remote item can be used once it lies on the device as a file. */
    public boolean isAvailable(String path, int type) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    private static File cacheFile(int source) {
        Context context = VideoMasterBaseApplication.getBaseApplication();
        if (context == null) {
            return null;
        }
        return new File(context.getFilesDir(), "sns_media_" + source + "_" + (userId == null ? "" : userId.hashCode()) + ".json");
    }

    /** The media last listed for a source (31 = Instagram); empty when none were kept. */
    public static List<MediaGroupItem> loadCachedItems(int source) {
        File file = cacheFile(source);
        if (file == null || !file.isFile()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<MediaGroupItem> items = new Gson().fromJson(reader, new TypeToken<List<MediaGroupItem>>() {
            }.getType());
            return items == null ? new ArrayList<MediaGroupItem>() : items;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void saveCachedItems(int source, List<MediaGroupItem> items) {
        File file = cacheFile(source);
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(items, writer);
        } catch (Exception ignored) {
            // the list is shown again from the source next time
        }
    }
}
