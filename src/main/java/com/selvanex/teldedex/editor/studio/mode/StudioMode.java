/*
 * Lists the four modes a draft can be opened in, each tagged with a fixed integer code.
 */
package com.selvanex.teldedex.editor.studio.mode;

public enum StudioMode {
    UNKNOWN(0),
    SELECT(1),
    EDIT(2),
    CONTINUOUS(3);

    private static final StudioMode[] modes = {UNKNOWN, SELECT, EDIT, CONTINUOUS};
    private int code;

    StudioMode(int c) {
        this.code = c;
    }
}
