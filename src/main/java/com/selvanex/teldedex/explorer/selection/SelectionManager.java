package com.selvanex.teldedex.explorer.selection;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.explorer.FileTypes;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the file explorer does with the chosen files: audio files (type 1) are added to the
 * device's media store so the local music list shows them; for other types the first chosen
 * file is posted as a FileChooseEvent. Hidden files and folders are left out.
 */
public class SelectionManager {

    public interface SelectionFinishListener {
        void onFinish();
    }

    private static final int FILE_TYPE_MUSIC = 1;
    private static final int MAX_DEPTH = 8;

    private final Activity activity;
    private final int fileType;
    private final SelectionFinishListener finishListener;

    public SelectionManager(Activity activity, int fileType, SelectionFinishListener finishListener) {
        this.activity = activity;
        this.fileType = fileType;
        this.finishListener = finishListener;
    }

    public boolean isExcluded(File fileOrFolder) {
        return fileOrFolder == null || fileOrFolder.getName().startsWith(".");
    }

    /** Uses the chosen files and folders (folders with their content). */
    public void scan(List<String> paths) {
        List<String> files = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                collect(new File(path), files, 0);
            }
        }
        if (fileType == FILE_TYPE_MUSIC) {
            if (!files.isEmpty()) {
                MediaScannerConnection.scanFile(activity.getApplicationContext(), files.toArray(new String[0]), null, null);
            }
            Toast.makeText(activity, files.size() + " audio files added", Toast.LENGTH_SHORT).show();
        } else if (!files.isEmpty()) {
            EventBus.getDefault().post(new FileChooseEvent(files.get(0)));
        }
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /** Uses everything under the external storage. */
    public void scanAll() {
        List<String> root = new ArrayList<>();
        root.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        scan(root);
    }

    private void collect(File file, List<String> out, int depth) {
        if (file == null || isExcluded(file) || depth > MAX_DEPTH) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, out, depth + 1);
                }
            }
        } else if (file.isFile() && matches(file.getName())) {
            out.add(file.getAbsolutePath());
        }
    }

    private boolean matches(String name) {
        String extension = FileUtils.getExtension(name);
        String[] extensions = fileType == FILE_TYPE_MUSIC ? FileTypes.musicExtensions()
                : fileType == 2 ? FileTypes.imageExtensions() : FileTypes.videoExtensions();
        for (String e : extensions) {
            if (e.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }
}
