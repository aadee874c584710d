package com.selvanex.teldedex.explorer;

/**
 * A file picked in the file explorer or the album.
 */
public class FileChooseEvent {

    private final String filePath;

    public FileChooseEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
