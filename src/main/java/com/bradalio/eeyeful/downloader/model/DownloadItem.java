package com.bradalio.eeyeful.downloader.model;

import java.io.File;

/** One file to download: the address to fetch, the path it stands for, and the file to write. */
public final class DownloadItem {
    private final String url;
    private final String sourcePath;
    private final File targetFile;

    public DownloadItem(String url, String sourcePath, File targetFile) {
        this.url = url;
        this.sourcePath = sourcePath;
        this.targetFile = targetFile;
    }

    public String url() {
        return url;
    }

    public String sourcePath() {
        return sourcePath;
    }

    public File targetFile() {
        return targetFile;
    }
}
