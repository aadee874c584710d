package com.selvanex.teldedex.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one byte range of a url into a part file, appending to what the file holds. Events go
 * to the listener with this thread's id: 4 the total size (from the first thread, length -1; the
 * listener answers how many bytes this thread should fetch, 0 for all), 1 bytes read, 2 done,
 * 3 stopped (interrupted), 5 failed with the Throwable as obj.
 */
public class DownloadThread extends Thread {

    public interface DownloadListener {
        long handleEvent(int id, int arg1, long arg2, long arg3, Object obj);
    }

    private final int id;
    private final String url;
    private final String path;
    private final long offset;
    private long length;
    private final DownloadListener listener;

    public DownloadThread(int id, String url, String path, long offset, long length, DownloadListener listener) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.offset = offset;
        this.length = length;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (length > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-" + (offset + length - 1));
            } else if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (offset > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("Range not honoured (HTTP " + code + ") for " + url);
            }
            if (length < 0) {
                long total = connection.getContentLengthLong();
                long limit = listener.handleEvent(id, 4, total, 0, null);
                length = limit > 0 ? limit : total;
            }
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                out.seek(out.length());
                byte[] buffer = new byte[32 * 1024];
                long remaining = length;
                while (remaining != 0) {
                    if (isInterrupted()) {
                        listener.handleEvent(id, 3, 0, 0, null);
                        return;
                    }
                    int max = remaining > 0 ? (int) Math.min(buffer.length, remaining) : buffer.length;
                    int read = in.read(buffer, 0, max);
                    if (read < 0) {
                        if (remaining > 0) {
                            throw new IOException("Connection closed with " + remaining + " bytes left for " + url);
                        }
                        break;
                    }
                    out.write(buffer, 0, read);
                    remaining -= read;
                    listener.handleEvent(id, 1, read, 0, null);
                }
            }
            listener.handleEvent(id, 2, 0, 0, null);
        } catch (Throwable e) {
            listener.handleEvent(id, isInterrupted() ? 3 : 5, 0, 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
