package com.selvanex.teldedex.editor.common;

/**
 * State of the open legacy editor shared by its panels: the editor mode it was opened in, the time
 * the player starts at, and the last play time and position the player reported.
 */
public final class EditorConfig {

    private static final EditorConfig INSTANCE = new EditorConfig();

    private volatile int mode;
    private volatile int playerInitTime;
    private volatile int playTime;
    private volatile int playerPosition;

    private EditorConfig() {
    }

    public static EditorConfig getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPlayerInitTime() {
        return playerInitTime;
    }

    public void setPlayerInitTime(int playerInitTime) {
        this.playerInitTime = playerInitTime;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }
}
