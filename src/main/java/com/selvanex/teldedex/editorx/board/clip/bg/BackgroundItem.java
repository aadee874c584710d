package com.selvanex.teldedex.editorx.board.clip.bg;

import java.util.UUID;

/**
 * One entry of the clip background list. type: 0 none, 1 blur, 2 second built-in item, 3 gallery
 * image, 4 single colour, 5 gradient (two colours), 6 downloadable image template, 7 extra entry.
 * tag marks the last item of a group ("last_group_template_except_none") or an ordinary one
 * ("normal_template").
 */
public class BackgroundItem {

    private String id;
    private String groupCode;
    private String templateCode;
    private String title;
    private String thumbUrl;
    private String downloadUrl;
    private String path;
    private String tag;
    private String effectId;
    private int type;
    private int color;
    private int[] colors;
    private int colorIndex = -1;
    private int downloadProgress;
    private boolean downloaded;
    private boolean downloading;
    private boolean needPurchase;
    private boolean loading;
    private boolean ready;

    private BackgroundItem() {
    }

    public String getId() {
        return id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The gradient's colours (type 5). */
    public int[] getColors() {
        return colors;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public static class BackgroundItemBuilder {
        private final BackgroundItem item = new BackgroundItem();

        public BackgroundItemBuilder id(String id) {
            item.id = id;
            return this;
        }

        public BackgroundItemBuilder groupCode(String groupCode) {
            item.groupCode = groupCode;
            return this;
        }

        public BackgroundItemBuilder templateCode(String templateCode) {
            item.templateCode = templateCode;
            return this;
        }

        public BackgroundItemBuilder title(String title) {
            item.title = title;
            return this;
        }

        public BackgroundItemBuilder thumbUrl(String thumbUrl) {
            item.thumbUrl = thumbUrl;
            return this;
        }

        public BackgroundItemBuilder downloadUrl(String downloadUrl) {
            item.downloadUrl = downloadUrl;
            return this;
        }

        public BackgroundItemBuilder path(String path) {
            item.path = path;
            return this;
        }

        public BackgroundItemBuilder tag(String tag) {
            item.tag = tag;
            return this;
        }

        public BackgroundItemBuilder type(int type) {
            item.type = type;
            return this;
        }

        public BackgroundItemBuilder color(int color) {
            item.color = color;
            Integer index = ColorIndexMapper.indexOfColor(color);
            item.colorIndex = index == null ? -1 : index;
            return this;
        }

        public BackgroundItemBuilder colors(int[] colors) {
            item.colors = colors;
            return this;
        }

        public BackgroundItemBuilder downloaded(boolean downloaded) {
            item.downloaded = downloaded;
            return this;
        }

        public BackgroundItemBuilder needPurchase(boolean needPurchase) {
            item.needPurchase = needPurchase;
            return this;
        }

        /**
         * An item built without an id takes its template code, or else a fresh unique id, so that
         * every list entry can be selected by id.
         */
        public BackgroundItem build() {
            if (item.id == null) {
                item.id = item.templateCode != null ? item.templateCode : UUID.randomUUID().toString();
            }
            return item;
        }
    }
}
