package com.selvanex.teldedex.editor.effect.model;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;

/**
 * One recorded edit: its kind and the project state it belongs to.
 */
public class ProjectEffect {
    protected EffectType type;
    protected ProjectItem projectItem;
    private boolean skipProgress;

    public EffectType getType() {
        return type;
    }

    public ProjectItem getProjectItem() {
        return projectItem;
    }

    public void setSkipProgress(boolean skipProgress) {
        this.skipProgress = skipProgress;
    }
}
