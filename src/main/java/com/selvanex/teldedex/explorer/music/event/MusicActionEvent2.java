package com.selvanex.teldedex.explorer.music.event;

/**
 * Asks the music explorer to switch to a tab (2 = the second page) and open a target label.
 */
public class MusicActionEvent2 {

    public final int tabType;
    public final String target;

    public MusicActionEvent2(int tabType, String target) {
        this.tabType = tabType;
        this.target = target;
    }
}
