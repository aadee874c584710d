/*
 * Holds the shared state of one download: the source URL, destination path and expected size fixed
 * at construction, plus progress counters, a finished flag and any error. Subclasses supply start
 * and cancel and write the protected fields, while callers read progress through the getters and
 * may attach a download thread listener.
 */
package com.selvanex.teldedex.download;

import com.selvanex.teldedex.common.FileUtils;

public abstract class DownloadTask {
    protected final String url;
    protected final String savePath;
    protected final long size;
    /**
     * Counters start at zero and the error at null, and no method here writes them, so only
     * subclasses change them.
     */
    protected long bytesDownloaded = 0;
    protected long bytesTotal = 0;
    protected long bytesPerSecond = 0;
    protected boolean finished = false;
    protected Throwable error = null;
    protected DownloadThread.DownloadListener listener = null;

    public abstract boolean start();

    public abstract boolean cancel();

    public void setListener(DownloadThread.DownloadListener listener) {
        this.listener = listener;
    }

    // Removes the target file together with its partial download files.
    public static void deleteFiles(String filePath) {
        // The suffixes are appended to the full path, so for a.zip the files a.zip.part0,
        // a.zip.part and a.zip are each passed to the delete helper.
        FileUtils.deleteFile(filePath + ".part0");
        FileUtils.deleteFile(filePath + ".part");
        FileUtils.deleteFile(filePath);
    }

    public boolean isFinished() {
        return finished;
    }

    public DownloadTask(String url, String savePath, long size) {
        this.url = url;
        this.savePath = savePath;
        this.size = size;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    public long getBytesPerSecond() {
        return bytesPerSecond;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getSize() {
        return size;
    }

    public Throwable getError() {
        return error;
    }
}
