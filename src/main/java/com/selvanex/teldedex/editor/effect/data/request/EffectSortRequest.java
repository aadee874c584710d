package com.selvanex.teldedex.editor.effect.data.request;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;

import java.util.List;

/**
 * A clip order edit on the project at projectPath: the clips moved, starting at index.
 */
public class EffectSortRequest extends ProjectEffect {
    private String projectPath;
    private int index;
    private List<Integer> clipIndexes;

    public String getProjectPath() {
        return projectPath;
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getClipIndexes() {
        return clipIndexes;
    }

    public static class Builder {
        private final EffectSortRequest request = new EffectSortRequest();

        public Builder setProjectPath(String projectPath) {
            request.projectPath = projectPath;
            return this;
        }

        public Builder setEffectType(EffectType type) {
            request.type = type;
            return this;
        }

        public Builder setIndex(int index) {
            request.index = index;
            return this;
        }

        public Builder setClipIndexes(List<Integer> clipIndexes) {
            request.clipIndexes = clipIndexes;
            return this;
        }

        public EffectSortRequest build() {
            return request;
        }
    }
}
