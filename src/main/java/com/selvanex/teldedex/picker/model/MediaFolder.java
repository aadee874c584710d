package com.selvanex.teldedex.picker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the picker's folder grid, or (item type TYPE_ADD) the extra entry after the folders.
 * newCount is the number of files added since the folder was last opened.
 */
public class MediaFolder {
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_ADD = 1;

    private final int itemType;
    private final String name;
    private final List<MediaItem> items;
    private int newCount;

    private MediaFolder(MediaFolderBuilder builder) {
        this.itemType = builder.type;
        this.name = builder.name;
        this.items = builder.items;
        this.newCount = builder.newCount;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    /** The first file's path, shown as the folder's cover; null for an empty folder. */
    public String getCoverPath() {
        return items.isEmpty() ? null : items.get(0).getPath();
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public static class MediaFolderBuilder {
        private int type = TYPE_FOLDER;
        private String name = "";
        private List<MediaItem> items = new ArrayList<>();
        private int newCount;

        public MediaFolderBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public MediaFolderBuilder setName(String name) {
            this.name = name == null ? "" : name;
            return this;
        }

        public MediaFolderBuilder setItems(List<MediaItem> items) {
            this.items = items == null ? new ArrayList<>() : items;
            return this;
        }

        public MediaFolderBuilder setNewCount(int newCount) {
            this.newCount = newCount;
            return this;
        }

        public MediaFolder build() {
            return new MediaFolder(this);
        }
    }
}
