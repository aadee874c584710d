/*
 * Plain row holder for the bgsource table, with one field per column. The DAO fills it through the
 * six-argument constructor or the setters and reads it through the getters, while the repository
 * writes the public fields directly.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.db;

public class BGSourceEntity {
    public String downloadUrl;
    /**
     * Row key; it stays null until the DAO inserts the entity and writes the database-assigned id
     * back through setEntityId.
     */
    public Long entityId;
    public String groupCode;
    public String name;
    public String path;
    public String thumbUrl;

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setEntityId(Long l) {
        this.entityId = l;
    }

    public void setGroupCode(String str) {
        this.groupCode = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setThumbUrl(String str) {
        this.thumbUrl = str;
    }

    public void setDownloadUrl(String str) {
        this.downloadUrl = str;
    }

    public BGSourceEntity(Long entityId, String groupCode, String name, String path, String thumbUrl, String downloadUrl) {
        this.entityId = entityId;
        this.groupCode = groupCode;
        this.name = name;
        this.path = path;
        this.thumbUrl = thumbUrl;
        this.downloadUrl = downloadUrl;
    }

    /**
     * The repository uses this form and then fills the fields one by one.
     */
    public BGSourceEntity() {
    }
}
