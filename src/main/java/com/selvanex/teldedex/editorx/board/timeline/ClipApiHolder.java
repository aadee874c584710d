package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;

import java.util.List;

/**
 * The clip track of the editor timeline.
 */
public interface ClipApiHolder {

    ClipBean findClip(String uniqueId);

    void setClipFlag(boolean flag);

    List<ClipBean> getClips();

    /** Screen positions of the clips. */
    int[] getClipPositions();

    void deleteClipAt(int index);

    /** Who hears the clicks on the clip track while a board other than the clip board is open. */
    void setPopTimelineApi(PopTimelineApi popTimelineApi);

    void addClip(ClipBean clipBean);

    void setOtherEnabled(boolean enabled);

    /** Screen position of the add-clip button. */
    int[] getAddClipLocation();
}
