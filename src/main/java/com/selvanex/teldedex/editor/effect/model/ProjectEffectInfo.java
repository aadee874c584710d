package com.selvanex.teldedex.editor.effect.model;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

/**
 * A background music edit: the project, the track path and whether the track was muted.
 */
public class ProjectEffectInfo extends ProjectEffect {
    private DataItemProject project;
    private String path;
    private boolean enabled;

    public DataItemProject getProject() {
        return project;
    }

    public String getPath() {
        return path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        private final ProjectEffectInfo info = new ProjectEffectInfo();

        public Builder setProject(DataItemProject project) {
            info.project = project;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            info.enabled = enabled;
            return this;
        }

        public Builder setPath(String path) {
            info.path = path;
            return this;
        }

        public Builder setType(EffectType type) {
            info.type = type;
            return this;
        }

        public ProjectEffectInfo build() {
            return info;
        }
    }
}
