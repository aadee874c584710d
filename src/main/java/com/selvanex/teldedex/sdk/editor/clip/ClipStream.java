package com.selvanex.teldedex.sdk.editor.clip;

import com.selvanex.mobile.engine.model.ClipModel;

import java.util.ArrayList;
import java.util.List;

/** The editor's clips in storyboard order (engine index = list index). */
public class ClipStream {

    private final List<ClipModel> clips = new ArrayList<>();

    public ClipStream() {
    }

    public ClipStream(List<ClipModel> clips) {
        setClips(clips);
    }

    public synchronized void setClips(List<ClipModel> list) {
        clips.clear();
        if (list != null) {
            clips.addAll(list);
        }
    }

    public synchronized int getCount() {
        return clips.size();
    }

    /** The clip at index, or null out of range. */
    public synchronized ClipModel getClip(int index) {
        return index < 0 || index >= clips.size() ? null : clips.get(index);
    }
}
