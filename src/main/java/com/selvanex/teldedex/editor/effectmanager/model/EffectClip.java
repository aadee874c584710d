package com.selvanex.teldedex.editor.effectmanager.model;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;

/**
 * An edit of the effects placed on the timeline (subtitles, stickers, dubbing...): the effect
 * group and the index in it.
 */
public class EffectClip extends ProjectEffect {
    private final int groupId;
    private final int index;

    public EffectClip(EffectType type, ProjectItem projectItem, int groupId, int index) {
        this.type = type;
        this.projectItem = projectItem;
        this.groupId = groupId;
        this.index = index;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getIndex() {
        return index;
    }
}
