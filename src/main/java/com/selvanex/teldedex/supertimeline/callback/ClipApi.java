package com.selvanex.teldedex.supertimeline.callback;

import android.graphics.Bitmap;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;

import java.util.List;

/**
 * The clip track of the timeline: the clips in play order, the optional theme start and end clips
 * around them, and the cover shown in front of the first clip.
 */
public interface ClipApi extends ClipOperator {

    /** The clips in play order (start and end clips not included). */
    List<ClipBean> getClipList();

    ClipBean getClipByUniqueId(String uniqueId);

    void deleteClipAt(int index);

    void removeAllClips(boolean keepEnds);

    void replaceClip(ClipBean oldBean, ClipBean newBean);

    void moveClip(ClipBean bean, int toIndex);

    void moveClip(int fromIndex, int toIndex, boolean fromUser);

    void setClipSelected(ClipBean bean, boolean selected);

    void setStartClip(ClipBean bean);

    void setEndClip(ClipBean bean);

    void updateTrimRange(ClipBean bean, long trimStart, long trimLength);

    void updateCrossInfo(ClipBean bean, long leftDuration, long rightDuration, boolean hasTransition);

    void refreshClipLength(ClipBean bean);

    void refreshClipSource(ClipBean bean);

    /** Left and right x of every clip, in content pixels: {left0, right0, left1, right1, ...}. */
    int[] getClipBounds();

    void setAddLabel(String label);

    void setCoverPosition(long position, boolean show);

    void setCoverBitmap(boolean show, Bitmap bitmap);

    void setCoverPath(String path);
}
