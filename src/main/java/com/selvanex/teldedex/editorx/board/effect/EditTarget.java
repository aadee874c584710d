package com.selvanex.teldedex.editorx.board.effect;

/**
 * The page adapter of an effect board as its item lists see it: the search keyword and the template code that is selected.
 */
public interface EditTarget {

    String getKeyword();

    void setKeyword(String keyword);

    /** The selected template code, never null ("" when nothing is selected). */
    String getSelectedCode();

    /** Marks the template as the selected one. */
    void setSelectedCode(String templateCode);
}
