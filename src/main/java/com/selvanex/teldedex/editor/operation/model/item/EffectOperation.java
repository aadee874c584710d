package com.selvanex.teldedex.editor.operation.model.item;

import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;

import java.util.List;

/**
 * A clip edit on the project at projectUrl: clips from sourceIndex placed at positions.
 */
public class EffectOperation extends ProjectEffect {
    private String projectUrl;
    private int sourceIndex;
    private List<Integer> positions;

    public String getProjectUrl() {
        return projectUrl;
    }

    public static class Builder {
        private final EffectOperation operation = new EffectOperation();

        public Builder setProjectUrl(String projectUrl) {
            operation.projectUrl = projectUrl;
            return this;
        }

        public Builder setType(EffectType type) {
            operation.type = type;
            return this;
        }

        public Builder setSourceIndex(int sourceIndex) {
            operation.sourceIndex = sourceIndex;
            return this;
        }

        public Builder setPositions(List<Integer> positions) {
            operation.positions = positions;
            return this;
        }

        public EffectOperation build() {
            return operation;
        }
    }
}
