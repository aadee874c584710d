package com.selvanex.teldedex.editorx.board.effect.ui.effectTab;

/**
 * A tab of an effect page: the text it shows (key) and the label that identifies its kind.
 */
public class EffectTab {
    private final String key;
    private final String label;

    public EffectTab(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
