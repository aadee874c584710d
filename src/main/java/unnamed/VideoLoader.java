package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the exported videos in VideoListFragment.EXPORT_DIR off the main thread, newest first, and
 * reports them to the callback on the main thread.
 */
public class VideoLoader {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mov", ".mkv", ".webm", ".gif"};

    public interface Callback {
        void onLoadFinished();

        void onSubscribe(Disposable disposable);

        void onVideosLoaded(List<VideoItem> list);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadVideos(Context context) {
        Observable.fromCallable(() -> scan(new File(VideoListFragment.EXPORT_DIR)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(List<VideoItem> list) {
                        if (callback != null) {
                            callback.onVideosLoaded(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onLoadFinished();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onLoadFinished();
                        }
                    }
                });
    }

    static List<VideoItem> scan(File dir) {
        List<VideoItem> videos = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return videos;
        }
        for (File file : files) {
            if (file.isFile() && file.length() > 0 && isVideo(file.getName())) {
                videos.add(new VideoItem(file));
            }
        }
        Collections.sort(videos, (a, b) -> Long.compare(b.lastModified, a.lastModified));
        return videos;
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.US);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
