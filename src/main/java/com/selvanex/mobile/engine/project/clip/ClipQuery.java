/*
 * Declares lookups over a storyboard's clip list: finding clips by timeline time or unique id,
 * timing offsets, lists with or without theme and end clips, effect checks, and re-reading or
 * syncing the list. Extending TaskCallback lets it hear when an edit task completes.
 */
package com.selvanex.mobile.engine.project.clip;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.TaskCallback;

import java.util.List;

public interface ClipQuery extends TaskCallback {

    boolean hasEffectInClip(ClipModelV2 clipModel);

    ClipModelV2 getClipAt(long timePos);

    void reload();

    List<ClipModelV2> getClips();

    /** The same list as getClips. */
    default List<ClipModelV2> getClipList() {
        return getClips();
    }

    List<ClipModelV2> getClipsWithoutEnd();

    List<ClipModelV2> getClipsWithThemes();

    EffectPropData[] getEffectProps();

    void syncClipAttributes();

    /**
     * Maps a time to a clip index and a clip type, which may be a theme clip or unknown.
     */
    ClipPosition getClipPosition(long timePos);

    int indexOfClip(String uniqueId);

    ClipModelV2 findClip(String uniqueId);

    int getClipOffset(String uniqueId);

    int getClipStartTime(String uniqueId);

    VeMSize getClipSize(int index);

    int getClipEnd(int index);

    List<ClipModelV2> getSceneClips(int index);
}
