package com.selvanex.teldedex.router.editor;

import android.util.SparseArray;

/**
 * The legacy editor's tool modes (the ids of its tool items) and the names they are reported under.
 */
public final class EditorModes {
    private static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(3, "sort");
        NAMES.put(1001, "filter");
        NAMES.put(1002, "adjust");
        NAMES.put(1003, "trim");
        NAMES.put(1004, "split");
        NAMES.put(1005, "speed");
        NAMES.put(1006, "ratio");
        NAMES.put(1007, "mute");
        NAMES.put(1008, "delete");
        NAMES.put(1009, "duplicate");
        NAMES.put(1010, "reverse");
        NAMES.put(1011, "transition");
        NAMES.put(1012, "multiselect");
        NAMES.put(1013, "rotate");
        NAMES.put(1017, "picture_animation");
        NAMES.put(1018, "clip_order");
        NAMES.put(1019, "magic_sound");
        NAMES.put(2001, "pip");
        NAMES.put(2002, "subtitle");
        NAMES.put(2003, "sticker");
        NAMES.put(2004, "animated_frame");
        NAMES.put(2005, "music");
        NAMES.put(2006, "dub");
        NAMES.put(2007, "mosaic");
        NAMES.put(2008, "watermark");
    }

    private EditorModes() {
    }

    /** The report name of a tool mode; "mode_<id>" for a mode without one. */
    public static String getEditorModeName(int mode) {
        String name = NAMES.get(mode);
        return name != null ? name : "mode_" + mode;
    }
}
