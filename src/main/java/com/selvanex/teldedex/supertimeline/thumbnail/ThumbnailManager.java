/*
 * Loads cover bitmaps and saves them through a pluggable ThumbnailSource, away from the main
 * thread. Each public method builds an RxJava Single that moves to the io scheduler, calls the
 * source there, and switches back to the Android main thread to report. Its Disposable stays in
 * compositeDisposable while the call is in flight and is removed when it ends, so release can
 * cancel every pending call. Without a source set through setSource, each load reports null. The
 * manager is a lazily created singleton, and release drops that instance so the next getInstance
 * builds a fresh one.
 */
package com.selvanex.teldedex.supertimeline.thumbnail;

import android.graphics.Bitmap;

import com.selvanex.teldedex.supertimeline.thumbnail.model.CoverManagerKey;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;


public class ThumbnailManager {

    private ThumbnailSource source;
    /**
     * Holds the last bitmap delivered by either load method; both share it, and each successful
     * load with a non-null key overwrites it.
     */
    private Bitmap cachedBitmap;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ThumbnailManager instance;

    public static ThumbnailManager getInstance() {
        if (instance == null) {
            synchronized (ThumbnailManager.class) {
                if (instance == null) {
                    instance = new ThumbnailManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the composite disposes every pending load or save, so their observers get no
     * further callbacks.
     */
    public void release() {
        source = null;
        instance = null;
        if (null != compositeDisposable) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    public void setSource(ThumbnailSource source) {
        this.source = source;
    }

    /**
     * Uses delete rather than remove, so the finished Disposable leaves the set without being
     * disposed again; the null check covers a composite already dropped by release.
     */
    private void forget(Disposable d) {
        if (compositeDisposable != null) {
            compositeDisposable.delete(d);
        }
    }

    public void loadCoverAtTime(final CoverManagerKey key, final long time, final boolean accurate) {
        // The TRUE value only starts the chain; observeOn(io) moves the map step, and with it the
        // source call, to a background thread.
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new Function() {
                    public Bitmap apply(Boolean aBoolean) {

                        // In RxJava 2 a null result from map raises a NullPointerException, so a
                        // missing source, or a null bitmap from the source, ends in onError and
                        // the key receives null.
                        if (source == null) {
                            return null;
                        }
                        return source.getBitmapAtTime(time, accurate);
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return apply((Boolean) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);//save disposable
            }

            public void handleBitmap(Bitmap bitmap) {
                forget(disposable);
                if (key != null) {
                    cachedBitmap = bitmap;
                    key.onNewDataGet(cachedBitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
                forget(disposable);
                if (key != null) {
                    // Failures, including a null result from the map step, reach the key as null.
                    key.onNewDataGet(null);
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleBitmap((Bitmap) o);
            }
        });
    }

    /**
     * Uses the same pipeline as loadCoverAtTime, but the source decodes the bitmap from path at
     * the given width and height.
     */
    public void loadCoverFromPath(final CoverManagerKey key, final String path, final int width, final int height) {
        Single.just(Boolean.TRUE).observeOn(Schedulers.io()).map(new Function() {
            public Bitmap apply(Boolean aBoolean) {
                if (source == null) {
                    return null;
                }
                return source.getBitmapFromPath(path, width, height);
            }

            @Override
            public Object apply(Object o) throws Exception {
                return apply((Boolean) o);
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);//save disposable
            }

            public void handleBitmap(Bitmap bitmap) {
                forget(disposable);
                if (key != null) {
                    cachedBitmap = bitmap;
                    key.onNewDataGet(cachedBitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
                forget(disposable);
                if (key != null) {
                    key.onNewDataGet(null);
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleBitmap((Bitmap) o);
            }
        });
    }

    /**
     * Runs source.saveBitmap on an io thread; the Boolean result is not passed on, and both
     * outcomes only drop the Disposable.
     */
    public void saveCover(final boolean flag, final Bitmap bitmap) {
        Single.just(bitmap).observeOn(Schedulers.io()).map(new Function() {
            public Boolean save(Bitmap bitmap) {

                // A null return makes RxJava 2 fail the Single, so with no source the observer
                // takes onError.
                if (source == null || bitmap == null) {
                    return null;
                }
                return source.saveBitmap(flag, bitmap);
            }

            @Override
            public Object apply(Object o) throws Exception {
                return save((Bitmap) o);
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            private Disposable disposable;

            public void onResult(Boolean aBoolean) {
                forget(disposable);
            }

            @Override
            public void onError(Throwable t) {
                forget(disposable);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }
        });
    }

}
