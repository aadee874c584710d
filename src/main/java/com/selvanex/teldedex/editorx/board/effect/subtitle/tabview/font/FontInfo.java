/*
 * Plain holder for a font's name, file path, title, preview image path and category, written and
 * read only through setters and getters with no checks or defaults. Every field stays null until
 * its setter runs.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

public class FontInfo {
    private String name;
    private String path;
    private String title;
    private String previewPath;
    private String category;

    public String getTitle() {
        return title;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getName() {
        return name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

}
