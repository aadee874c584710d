package com.selvanex.teldedex.editor.clipedit.trim;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.editor.clipedit.ClipEditorBase;
import com.selvanex.teldedex.sdk.clip.model.ClipModelCreator;
import com.selvanex.teldedex.sdk.editor.clip.ClipStream;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.model.ClipModel;

/**
 * Presenter of the picture duration panel: reads a clip and sets how long pictures show.
 */
public class TrimEditor extends ClipEditorBase {

    public ClipModel getClipModel(int index) {
        ClipStream stream = getClipStream();
        return stream != null ? stream.getClip(index) : null;
    }

    public void pausePlayer() {
        pauseVideo();
    }

    /**
     * Sets the duration (ms) of the picture at index, or of every picture when applyToAll. False
     * when no picture was changed.
     */
    public boolean updatePicDuration(int index, int duration, boolean applyToAll) {
        QStoryboard storyboard = getStoryboard();
        if (storyboard == null) {
            return false;
        }
        int first = applyToAll ? 0 : index;
        int last = applyToAll ? storyboard.getClipCount() - 1 : index;
        boolean changed = false;
        for (int i = first; i <= last; i++) {
            QClip clip = storyboard.getClip(i);
            if (clip == null) {
                continue;
            }
            ClipModel model = ClipModelCreator.createClipModel(clip, i);
            if (model == null || !model.isImage()) {
                continue;
            }
            ClipUtils.setImageDuration(clip, model.getmClipFilePath(), duration);
            changed = true;
        }
        return changed;
    }
}
