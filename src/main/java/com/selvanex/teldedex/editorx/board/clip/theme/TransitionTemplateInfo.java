package com.selvanex.teldedex.editorx.board.clip.theme;

/**
 * A transition template to apply when the transition board opens: its ttid (hex string) and the
 * template file.
 */
public class TransitionTemplateInfo {
    public String ttidHex;
    public String path;

    public TransitionTemplateInfo(String ttidHex, String path) {
        this.ttidHex = ttidHex;
        this.path = path;
    }
}
