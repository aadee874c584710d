package com.selvanex.teldedex.editorx.board.effect.mix.model;

/**
 * One mix preset of the list: its title string, its icon and the mix template path.
 */
public class PipMixInfo {
    private final int title;
    private final int icon;
    private String path;

    public PipMixInfo(int title, int icon, String path) {
        this.title = title;
        this.icon = icon;
        this.path = path;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
