package com.selvanex.teldedex.sdk.clip.model;

import com.selvanex.mobile.engine.model.ClipModel;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QMediaSource;

/** Builds the editor's clip model from an engine clip: source file, range, rotation, length. */
public class ClipModelCreator {

    public static ClipModel createClipModel(QClip clip, int index) {
        if (clip == null) {
            return null;
        }
        ClipModel model = new ClipModel();
        Object source = clip.getProperty(QClip.PROP_CLIP_SOURCE);
        if (source instanceof QMediaSource && ((QMediaSource) source).getSource() instanceof String) {
            model.setmClipFilePath((String) ((QMediaSource) source).getSource());
            model.setImage(com.selvanex.mobile.engine.geometry.MediaTypeUtils.IsImageFileType(
                    com.selvanex.mobile.engine.geometry.MediaTypeUtils.GetFileMediaType(model.getmClipFilePath())));
        }
        Object range = clip.getProperty(QClip.PROP_CLIP_RANGE);
        if (range instanceof QRange) {
            model.setmClipRange((QRange) range);
            model.setClipLen(((QRange) range).get(1));
        } else {
            model.setClipLen(clip.getRealVideoDuration());
        }
        Object rotation = clip.getProperty(QClip.PROP_CLIP_ROTATION);
        if (rotation instanceof Integer) {
            model.setmRotate((Integer) rotation);
        }
        model.setmClipIndex(index);
        return model;
    }
}
