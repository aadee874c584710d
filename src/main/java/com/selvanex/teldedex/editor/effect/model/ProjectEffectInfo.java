package com.selvanex.teldedex.editor.effect.model;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;

/**
 * A recorded edit of a file effect, such as the background music: the file and whether it was on.
 */
public class ProjectEffectInfo extends ProjectEffect {
    private String path;
    private boolean enabled;

    public String getPath() {
        return path;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Builder {
        private final ProjectEffectInfo info = new ProjectEffectInfo();

        public Builder setProject(ProjectItem projectItem) {
            info.projectItem = projectItem;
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
