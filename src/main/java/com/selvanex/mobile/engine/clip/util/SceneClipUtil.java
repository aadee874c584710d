package com.selvanex.mobile.engine.clip.util;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QSize;

/** Scene (collage) clips and the clips that fill their elements. */
public class SceneClipUtil {
    /** Element flags: bit 0 mutes the element, bit 1 matches it to its cell. */
    public static final int PROP_ELEMENT_FLAGS = 12342;
    public static final int PROP_ELEMENT_VALUE = 12343;
    public static final int PROP_PREVIEW_SIZE = 12374;

    public static QSceneClip getSceneClip(QStoryboard storyboard, int index) {
        QClip clip = storyboard == null ? null : storyboard.getClip(index);
        return clip instanceof QSceneClip ? (QSceneClip) clip : null;
    }

    public static QClip getClip(QSceneClip sceneClip, int elementIndex) {
        return sceneClip == null ? null : sceneClip.getElementClip(elementIndex);
    }

    public static boolean isClipMuted(QSceneClip sceneClip, int elementIndex) {
        QClip clip = getClip(sceneClip, elementIndex);
        return clip != null && ((Integer) clip.getProperty(PROP_ELEMENT_FLAGS) & 1) != 0;
    }

    /** Sets or clears the element's match flag (bit 1), keeping its mute bit. */
    public static boolean setElementFlag(QSceneClip sceneClip, int elementIndex, boolean match) {
        QClip clip = getClip(sceneClip, elementIndex);
        if (clip == null) {
            return false;
        }
        int flags = (Integer) clip.getProperty(PROP_ELEMENT_FLAGS);
        flags = match ? (flags | 2) : (flags & ~2);
        return clip.setProperty(PROP_ELEMENT_FLAGS, flags & 3) == 0;
    }

    public static int setElementValue(QSceneClip sceneClip, int elementIndex, int value) {
        QClip clip = getClip(sceneClip, elementIndex);
        return clip == null ? 2 : clip.setProperty(PROP_ELEMENT_VALUE, value);
    }

    /** Gives the element the picked file's range and rotation. */
    public static boolean setElementTrim(QSceneClip sceneClip, int elementIndex, TrimedClipItemDataModel item) {
        QClip clip = getClip(sceneClip, elementIndex);
        if (clip == null || item == null) {
            return false;
        }
        if (item.mVeRangeInRawVideo != null) {
            clip.setProperty(QClip.PROP_CLIP_RANGE, new QRange(item.mVeRangeInRawVideo.getmPosition(), item.mVeRangeInRawVideo.getmTimeLength()));
        }
        if (item.mRotate != null) {
            clip.setProperty(QClip.PROP_CLIP_ROTATION, item.mRotate);
        }
        return true;
    }

    public static boolean applyPreviewSize(QSceneClip sceneClip, VeMSize size) {
        return sceneClip != null && size != null && sceneClip.setProperty(PROP_PREVIEW_SIZE, new QSize(size.width, size.height)) == 0;
    }
}
