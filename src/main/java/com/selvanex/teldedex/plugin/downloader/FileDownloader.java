package com.selvanex.teldedex.plugin.downloader;

import android.content.Context;

import com.selvanex.teldedex.plugin.downloader.entity.DownloadEvent;
import com.selvanex.teldedex.plugin.downloader.entity.DownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files by url into a folder, at most maxDownloadCount at a time, and publishes the
 * state of each url (waiting, started with its size, completed or failed) to whoever observes it.
 */
public class FileDownloader {
    public static final int NORMAL = 9990;
    public static final int WAITING = 9991;
    public static final int STARTED = 9992;
    public static final int COMPLETED = 9994;
    public static final int FAILED = 9995;

    private static volatile FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ConcurrentHashMap<String, Subject<DownloadEvent>> events = new ConcurrentHashMap<>();
    private volatile Semaphore slots = new Semaphore(3);

    private FileDownloader(Context context) {
    }

    public static FileDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Limits the downloads that run at once; takes effect for downloads started afterwards.
     */
    public FileDownloader setMaxDownloadCount(int count) {
        slots = new Semaphore(Math.max(1, count));
        return this;
    }

    /**
     * Downloads url to dirPath + fileName on an IO thread when subscribed; emits the final event.
     */
    public Observable<DownloadEvent> download(final String url, final String dirPath, final String fileName) {
        return Observable.fromCallable(() -> run(url, dirPath, fileName)).subscribeOn(Schedulers.io());
    }

    /**
     * The states of the download of url, starting with the latest one.
     */
    public Observable<DownloadEvent> observeDownload(String url) {
        return subject(url);
    }

    private Subject<DownloadEvent> subject(String url) {
        Subject<DownloadEvent> subject = events.get(url);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(new DownloadEvent(NORMAL, new DownloadStatus(0, -1), url, null, null, null)).toSerialized();
            Subject<DownloadEvent> previous = events.putIfAbsent(url, subject);
            if (previous != null) {
                subject = previous;
            }
        }
        return subject;
    }

    private DownloadEvent run(String url, String dirPath, String fileName) throws InterruptedException {
        Subject<DownloadEvent> subject = subject(url);
        subject.onNext(new DownloadEvent(WAITING, new DownloadStatus(0, -1), url, dirPath, fileName, null));
        Semaphore current = slots;
        try {
            current.acquire();
        } catch (InterruptedException e) {
            subject.onNext(new DownloadEvent(NORMAL, new DownloadStatus(0, -1), url, dirPath, fileName, null));
            throw e;
        }
        DownloadEvent result;
        try {
            result = fetch(subject, url, dirPath, fileName);
        } finally {
            current.release();
        }
        subject.onNext(result);
        return result;
    }

    private DownloadEvent fetch(Subject<DownloadEvent> subject, String url, String dirPath, String fileName) {
        long done = 0;
        long size = -1;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http " + response.code());
            }
            size = body.contentLength();
            subject.onNext(new DownloadEvent(STARTED, new DownloadStatus(0, size), url, dirPath, fileName, null));
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dirPath);
            }
            File target = new File(dir, fileName);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                }
            }
            return new DownloadEvent(COMPLETED, new DownloadStatus(done, size), url, dirPath, fileName, null);
        } catch (Exception e) {
            return new DownloadEvent(FAILED, new DownloadStatus(done, size), url, dirPath, fileName, e);
        }
    }
}
