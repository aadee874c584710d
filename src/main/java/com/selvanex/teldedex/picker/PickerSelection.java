package com.selvanex.teldedex.picker;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The files picked across all picker pages, in picking order (a file may be picked more than
 * once), and the focused file. The order shown on a file is its first place in the list, from 1.
 */
public final class PickerSelection {
    private static final PickerSelection INSTANCE = new PickerSelection();

    private final List<String> selected = new ArrayList<>();
    private String focus;

    private PickerSelection() {
    }

    public static PickerSelection getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSelected(String path) {
        return !TextUtils.isEmpty(path) && selected.contains(path);
    }

    public synchronized void add(String path) {
        if (!TextUtils.isEmpty(path)) {
            selected.add(path);
        }
    }

    /** Removes every pick of the path. */
    public synchronized void remove(String path) {
        while (selected.remove(path)) {
            // all occurrences
        }
    }

    /** 1-based place of the path's first pick, 0 when it is not picked. */
    public synchronized int getOrder(String path) {
        return selected.indexOf(path) + 1;
    }

    /** The place that the path's next pick takes. */
    public synchronized int getNextOrder(String path) {
        return selected.size() + 1;
    }

    public synchronized List<String> getSelectedPaths() {
        return new ArrayList<>(selected);
    }

    public synchronized String getFocus() {
        return focus;
    }

    public synchronized void setFocus(String path) {
        this.focus = path;
    }

    public synchronized void clear() {
        selected.clear();
        focus = null;
    }
}
