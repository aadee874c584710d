/*
 * Holds a tab's key and its display label. Note that the constructor takes the key first.
 */
package com.selvanex.teldedex.editorx.board.effect.ui.effectTab;

public class TabItem {

    private String label;
    private String key;

    public TabItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }
}
