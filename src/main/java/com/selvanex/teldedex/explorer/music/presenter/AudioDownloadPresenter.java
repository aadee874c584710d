/*
 * Lists downloadable audio for a music screen and downloads single tracks into the shared audio
 * directory. Pages come from TemplateApi2 off the main thread, MusicDataManager turns them into
 * DBTemplateAudioInfo rows, and the rows reach the MusicListener view on the main thread. The
 * first page is also written to a RequestCache that loadCachedAudioInfos reads back.
 * initCacheParams must run first, since the cache builder and the network check use its context,
 * and loadCachedAudioInfos must have built the cache before page 1 comes from the server.
 * Downloads keep each row's isDownloaded, isDownloading and musicFilePath in step with the file on
 * disk, and report progress and results by list position and index.
 */
package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.cache.RequestCache;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.explorer.utils.FileNameUtils;
import com.selvanex.teldedex.explorer.music.MusicConfig;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;



import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.util.List;
import java.util.concurrent.TimeUnit;


/**
 * 负责加载网络缓存音乐，点击下载音乐
 */
public class AudioDownloadPresenter extends BasePresenter<MusicListener> {
    /**
     * Set only by initCacheParams; used to build the list cache, to check the network and in the
     * MusicLauncher tracking calls.
     */
    private Context context;
    /**
     * Built lazily by the first loadCachedAudioInfos call and reused after that, so the key and
     * tag of that first call stay in effect; loadServerAudioInfos writes page 1 into it.
     */
    private RequestCache<TemplateAudioInfoList> listCache;
    /**
     * Set by initCacheParams and read only for the download-complete tracking call.
     */
    private String cacheKey;

    /**
     * 更新下载状态
     *
     * @param info
     * @param position
     */
    private void updateDownloadState(DBTemplateAudioInfo info, int position) {
        // Brings the row's flags in line with the disk before a download. Rows already
        // mid-download are skipped, so their progress callbacks stay in charge of them.
        if (info == null || info.isDownloading) {
            return;
        }
        if (getMvpView() != null) {
            // The same path downloadAudio writes to, so a file saved by an earlier download is
            // found again here.
            String savePath = MusicConfig.audioDir + FileNameUtils.getFileName(info.audioUrl);
            // The file exists but the row is not ready, for example a fresh list entry whose track
            // was saved before: mark it downloaded and point it at the file.
            if (MusicDataManager.isFileExists(savePath) && !isAudioReady(info)) {
                info.isDownloaded = true;
                info.musicFilePath = savePath;
                getMvpView().updateFavorite(info, true);
            } else if (!MusicDataManager.isFileExists(info.musicFilePath) && isAudioReady(info)) {
                // Reached when the row claims a ready file at musicFilePath but that file is gone,
                // so the row goes back to not downloaded.
                info.isDownloaded = false;
                getMvpView().updateFavorite(info, true);
            }
            // Runs whenever a view is attached, whether or not a flag changed, and refreshes the
            // row from the current flags.
            updateDownloadView(info, position);
        }
    }

    /**
     * A ready row gets updateItemState(position, false, false); any other row gets true as the
     * second argument and its progress reset to 0.
     */
    private void updateDownloadView(DBTemplateAudioInfo info, int position) {
        if (info == null || getMvpView() == null) {
            return;
        }
        if (isAudioReady(info)) {
            getMvpView().updateItemState(position, false, false);
        } else {
            getMvpView().updateItemState(position, true, false);
            getMvpView().onAudioRangeChanged(position, 0);
        }
    }

    /**
     * Ready means marked downloaded, not downloading and holding a non-empty file path; a null
     * info is never ready.
     */
    private boolean isAudioReady(DBTemplateAudioInfo info) {
        return info != null && info.isDownloaded && !info.isDownloading && !TextUtils.isEmpty(info.musicFilePath);
    }

    /**
     * 从服务器端加载数据
     *
     * @param pageIndex 页号
     */
    public void loadServerAudioInfos(int pageIndex, String anyCode, int recipeCode, TemplateAudioCategory templateAudioCategory) {
        AppLog.log("getDataFromServer pageIndex = " + pageIndex);
        // A page shorter than this, for example 37 entries, makes the mapping step call
        // onRetryChanged(true) on the view.
        final int pageSize = 50;
        // Captured so the anonymous callbacks below can reach the view and the private helpers of
        // this instance.
        final AudioDownloadPresenter presenter = this;
        // The request and the mapping both run on the io scheduler; only the callbacks after
        // observeOn(mainThread) run on the main thread.
        TemplateApi2.getAudioInfos(anyCode, pageSize, pageIndex, recipeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<TemplateAudioInfoList>, List<DBTemplateAudioInfo>>() {
                    @Override
                    public List<DBTemplateAudioInfo> apply(Response<TemplateAudioInfoList> serverTemplateAudioInfoListResponse) throws Exception {
                        TemplateAudioInfoList templateAudioInfoList = serverTemplateAudioInfoListResponse.body();
                        // Only the first page is cached, so loadCachedAudioInfos replays the top
                        // of the list; this needs the cache that loadCachedAudioInfos builds.
                        if (pageIndex == 1) {
                            getListCache(presenter).put(templateAudioInfoList);
                        }
                        if (templateAudioInfoList.audioInfoList.size() < pageSize && presenter.getMvpView() != null) {
                            presenter.getMvpView().onRetryChanged(true);
                        }
                        AppLog.log("templateAudioInfoList.audioInfoList = " + templateAudioInfoList.audioInfoList.size());
                        // Converts the server list into database rows tagged with the given
                        // category.
                        List<DBTemplateAudioInfo> audioInfos = MusicDataManager.toAudioInfos(templateAudioInfoList, templateAudioCategory);
                        return audioInfos;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnEvent(new BiConsumer<List<DBTemplateAudioInfo>, Throwable>() {
                    @Override
                    public void accept(List<DBTemplateAudioInfo> dbTemplateAudioInfoList, Throwable throwable) throws Exception {
                        // doOnEvent fires for both success and error before the observer below, so
                        // onPageLoaded runs on both paths; on error RxJava passes a null list
                        // here.
                        if (presenter.getMvpView() != null) {
                            presenter.getMvpView().onPageLoaded(dbTemplateAudioInfoList);
                        }
                    }
                })
                .subscribe(new DisposableSingleObserver<List<DBTemplateAudioInfo>>() {
                    @Override
                    public void onSuccess(List<DBTemplateAudioInfo> dbTemplateAudioInfoList) {
                        AppLog.log("getFromServer onSuccess currentpage = " + pageIndex + ",pagesize = " + dbTemplateAudioInfoList.size());
                        if (presenter.getMvpView() != null) {
                            // onLoadingChanged receives true after a page loads and false after a
                            // failed request.
                            presenter.getMvpView().onLoadingChanged(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (presenter.getMvpView() != null) {
                            presenter.getMvpView().onLoadingChanged(false);
                        }
                    }
                });
    }

    /**
     * 加载缓存的音乐列表
     */
    public void loadCachedAudioInfos(int pageIndex, String anyCode, final String tag, TemplateAudioCategory templateAudioCategory) {
        // Only the first call builds the cache; the anyCode and tag of later calls are ignored.
        if (listCache == null) {
            this.listCache = new RequestCache.RequestCacheBuilder<>(context, TemplateAudioInfoList.class)
                    .key(anyCode)
                    .tag(tag)
                    .build();
        }
        final AudioDownloadPresenter presenter = this;
        // Cached data is delayed by 100 ms, mapped on the io scheduler and delivered to the view
        // on the main thread.
        listCache.observe().delay(100, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .map(new Function<TemplateAudioInfoList, List<DBTemplateAudioInfo>>() {
                    @Override
                    public List<DBTemplateAudioInfo> apply(TemplateAudioInfoList templateAudioInfoList) throws Exception {
                        final int pageSize = 50;
                        // The same 50-entry rule as the server path: a short cached page also
                        // calls onRetryChanged(true).
                        if (templateAudioInfoList.audioInfoList.size() < pageSize && presenter.getMvpView() != null) {
                            presenter.getMvpView().onRetryChanged(true);
                        }
                        List<DBTemplateAudioInfo> audioInfos = MusicDataManager.toAudioInfos(templateAudioInfoList, templateAudioCategory);
                        return audioInfos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DBTemplateAudioInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DBTemplateAudioInfo> dbTemplateAudioInfoList) {
                        AppLog.log("Read Cache onNext = " + dbTemplateAudioInfoList.size());
                        if (presenter.getMvpView() != null) {
                            // Cached rows go to onRefreshed, while server pages go to
                            // onPageLoaded.
                            presenter.getMvpView().onRefreshed(dbTemplateAudioInfoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.log("Read Cache onError = " + e.getMessage());
                        if (presenter.getMvpView() != null) {
                            // A failed cache read only logs and calls onRetryChanged(true); no
                            // list is delivered.
                            presenter.getMvpView().onRetryChanged(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Must be called before loading or downloading. The context feeds the cache builder, the
     * network check and tracking, and the key goes to the completion tracking.
     */
    public void initCacheParams(Context pContext, String pCacheKey) {
        this.context = pContext;
        this.cacheKey = pCacheKey;
    }

    /**
     * 下载音乐
     *
     * @param info
     * @param position
     */
    public void downloadAudio(final DBTemplateAudioInfo info, final int position) {
        // Returns quietly on a null row or on a click that ClickGuard.isFastClick(500) reports as
        // too fast.
        if (info == null || ClickGuard.isFastClick(500)) {
            return;
        }
        // Both a network and an attached view are needed; without either, nothing is tracked or
        // started.
        if (!NetworkUtils.isNetworkAvailable(context, true)) {
            return;
        }
        if (getMvpView() == null) {
            return;
        }
        final AudioDownloadPresenter presenter = this;
        // Syncing with the disk first means a track whose file already exists is reported at once
        // rather than downloaded again.
        updateDownloadState(info, position);
        if (isAudioReady(info)) {
            // Already on disk: map the index to the position and report success without any
            // network request.
            getMvpView().putIdPosition(info.index, position);
            getMvpView().onTrimResult(true, info.index);
            return;
        } else {
            // The index is handed to addTrackedIndex before the request starts.
            getMvpView().addTrackedIndex(info.index);
        }
        final String audioDir = MusicConfig.audioDir;
        // The file name comes from the URL, so the saved path matches the one updateDownloadState
        // checks.
        final String fileName = FileNameUtils.getFileName(info.audioUrl);

        MusicLauncher.trackDownloadStart(info.musicType, context, info.getName(), info.getCategoryName());
        AppLog.log("====start_download " + ", " + info.audioUrl + ", dir = " + audioDir + ", fileName = " + fileName);
        // AndroidNetworking saves the response as audioDir plus fileName and reports progress and
        // the outcome through the two listeners below.
        AndroidNetworking.download(info.audioUrl, audioDir, fileName)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Whole-number percent, for example 512 of 2048 bytes gives 25; a total of
                        // 0 leaves it at 0 and avoids dividing by zero.
                        long progress = 0;
                        if (totalSize != 0) {
                            progress = bytesWritten * 100 / totalSize;
                        }
                        AppLog.log("OpenTrimC : download progress == " + progress);
                        if (info != null && presenter.getMvpView() != null) {
                            // isDownloading turns true only with the first progress callback, and
                            // from then on updateDownloadState skips this row.
                            info.isDownloading = true;
                            presenter.getMvpView().updateItemState(position, false, true);
                            presenter.getMvpView().putIdPosition(info.index, position);
                            presenter.getMvpView().onAudioRangeChanged(position, (int) progress);
                            AppLog.log("====downloading " + info.audioUrl);
                        }
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (info != null && presenter.getMvpView() != null) {
                            AppLog.log("OpenTrimC : COMPLETED name = " + info.name);
                            // The path is the same one built from the URL before the request, so
                            // the row now points at the file just written.
                            info.isDownloaded = true;
                            info.isDownloading = false;
                            info.musicFilePath = audioDir + fileName;
                            presenter.getMvpView().disposeRequest(info.audioUrl);
                            presenter.getMvpView().onTrimResult(true, info.index);

                            MusicLauncher.trackDownloadResult(info.musicType, getContext(presenter), info.getName(), info.getCategoryName(), "success");
                            MusicLauncher.trackDownloadComplete(getContext(presenter), info.musicType, info.getName(), info.getCategoryName(), getCacheKey(presenter));
                            // One timestamp serves as both order and createTime, so both hold the
                            // completion time in milliseconds.
                            long order = System.currentTimeMillis();
                            info.order = order;
                            info.createTime = order;
                            presenter.getMvpView().updateFavorite(info, true);

                            // Rows with playingType 3 are passed on to applyPlayState once the
                            // download is done.
                            if (3 == info.playingType) {
                                presenter.getMvpView().applyPlayState(info, true, position, 3);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        if (info != null && presenter.getMvpView() != null) {
                            // Only isDownloading is cleared; isDownloaded and musicFilePath keep
                            // their previous values.
                            info.isDownloading = false;
                            AppLog.log("OpenTrimC : FAILED name = " + info.name);
                            presenter.getMvpView().onTrimResult(false, info.index);
                            presenter.getMvpView().disposeRequest(info.audioUrl);
                            MusicLauncher.trackDownloadResult(info.musicType, getContext(presenter), info.getName(), info.getCategoryName(), "failed");
                            MusicLauncher.trackDownloadFailed(getContext(presenter), info.musicType, info.getName(), info.getCategoryName());
                        }

                    }
                });
    }

    /**
     * These helpers return the given presenter's context, cache key and list cache for the
     * anonymous callbacks above.
     */
    private Context getContext(AudioDownloadPresenter presenter) {
        return presenter.context;
    }

    private String getCacheKey(AudioDownloadPresenter presenter) {
        return presenter.cacheKey;

    }

    private RequestCache getListCache(AudioDownloadPresenter presenter) {
        return presenter.listCache;
    }
}
