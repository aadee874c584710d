package com.selvanex.teldedex.template.data.db.model;

/**
 * A music track as the music library keeps it: online (catalogue), downloaded or local. index is
 * the track id, categoryId the id of its category ("-1" for local files). Durations are in ms.
 */
public class DBTemplateAudioInfo {

    public String index;
    public String name;
    public String author;
    public String album;
    public String coverUrl;
    public String audioUrl;
    public String musicFilePath;
    public int duration;
    public String categoryId;
    public String categoryName;
    public String categoryIndex;
    public int categoryOrder;
    /** Which list the track came from (see MusicSourceLabels). */
    public int musicType;
    /** Row play state: 1 = idle, 2 = playing, 3 = paused, 4 = stopped. */
    public int playingType = 1;
    public boolean isDownloading;
    public boolean isDownloaded;
    public long order;
    public long createTime;

    private boolean local;
    private boolean selected;

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
