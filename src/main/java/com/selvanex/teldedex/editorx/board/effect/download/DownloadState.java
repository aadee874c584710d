/*
 * Holds the per-item download status that BaseDownloader updates: progress starts at -1 and goes
 * back to -1 on failure, completion stores the saved file path, and completion and failure set the
 * completed and failed flags to opposite values.
 */
package com.selvanex.teldedex.editorx.board.effect.download;

public class DownloadState {

    private boolean completed;
    private int progress = -1;
    private String path;
    private boolean paused;
    private boolean failed;


    public int getProgress() {
        return progress;
    }

    public String getPath() {
        return path;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }


    public boolean isFailed() {
        return failed;
    }



}
