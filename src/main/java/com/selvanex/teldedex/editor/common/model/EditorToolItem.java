package com.selvanex.teldedex.editor.common.model;

import java.io.Serializable;

/**
 * A tool in the editor's tool lists: its mode id, icon, title and whether it is enabled or
 * highlighted.
 */
public class EditorToolItem implements Serializable {
    public int mode;
    public int coverResID;
    public String titleResID;
    public boolean enable = true;
    public boolean bHightL;

    public EditorToolItem(int mode, int coverResID, String titleResID) {
        this.mode = mode;
        this.coverResID = coverResID;
        this.titleResID = titleResID;
    }

    /** highlighted marks a tool whose effects the project already has. */
    public EditorToolItem(int mode, int coverResID, String titleResID, boolean highlighted) {
        this(mode, coverResID, titleResID);
        this.bHightL = highlighted;
    }
}
