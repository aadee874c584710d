/*
 * Drives one cloud composite request through a chain of stages, each started only when the
 * previous one succeeds: optional image compression, upload of every local media item, a make call
 * to the service, then periodic polling for the result. The constructor starts the chain, so no
 * separate start call is needed. Each stage change goes through updateState, which notifies the
 * listener, reports the new state, and removes the job from the manager once it ends. The fields
 * makeResponse and queryResponse carry service replies from one stage to the next. The state field
 * is also read by QueryCountPredicate through shouldQuery, which decides when polling stops.
 */
package com.selvanex.mobile.component.cloudcomposite.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeJob;
import com.selvanex.mobile.component.cloudcomposite.types.CompositeListener;
import com.selvanex.mobile.component.cloudcomposite.types.MediaType;
import com.selvanex.mobile.component.cloudcomposite.types.MediaUploader;
import com.selvanex.mobile.component.compressor.CompressTask;
import com.selvanex.mobile.platform.cloudcomposite.CloudCompositeService;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeMakeResponse;
import com.selvanex.mobile.platform.cloudcomposite.model.CloudCompositeQueryResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class CloudCompositeJob implements CompositeJob {
    private CompositeConfig config;
    private Context mContext;
    /**
     * Set by the make call; each poll reads its data.businessId to identify the job.
     */
    private CloudCompositeMakeResponse makeResponse;
    private CompositeListener listener;
    /**
     * Latest poll reply; getFileId reads its fileId only after the state reaches SUCCESS.
     */
    private CloudCompositeQueryResponse queryResponse;
    /**
     * Current stage; it starts at IDEL and is read by shouldQuery, getFileId and the failure
     * reports.
     */
    private CompositeListener.State state;

    public CloudCompositeJob(Context context, CompositeConfig config, CompositeListener listener) {
        this.mContext = context;
        this.config = config;
        this.listener = listener;
        state = CompositeListener.State.IDEL;
        // A threshold of -1 skips compression and goes straight to upload; any other value is
        // handed to the compressor as its least compress size.
        if (config.getThreshold() != -1) {
            startCompress();
        } else {
            startUpload();
        }

    }
    // start compress files
    private void startCompress() {
        updateState(CompositeListener.State.COMPRESS);
        // Because observeOn(io) comes before map, the compression runs on an io thread, and onNext
        // then runs back on the main thread.
        Observable.just(config.getRequest().getLocalMedia()).observeOn(Schedulers.io())
                .map(new Function<List<CompositeRequest.Media>, List<File>>() {
                    @Override
                    public List<File> apply(List<CompositeRequest.Media> list) throws Exception {
                        // Only images are queued, so non-image items keep their original uri and
                        // are uploaded as they are.
                        List<String> compressQueue = new ArrayList<>();
                        for (CompositeRequest.Media media : list) {
                            if (media.getMediaType() == MediaType.IMAGE) {
                                compressQueue.add(media.getUri ().getPath());
                            }
                        }
                        // onNext pairs these files with the images by position, so the result must
                        // follow the order of the queued paths.
                        return CompressTask.with(mContext)
                                .addAll(compressQueue)
                                .setLeastCompressSize(config.getThreshold())
                                .setCompressQuality(config.getQuality())
                                .compress();

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // compressCount walks the compressed files while i walks all media; for
                        // example, media [IMAGE, VIDEO, IMAGE] map files[0] to item 0 and files[1]
                        // to item 2.
                        int compressCount = 0;
                        List<CompositeRequest.Media> list = config.getRequest().getLocalMedia();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMediaType() == MediaType.IMAGE) {
                                list.get(i).setCompressUrl(Uri.fromFile(files.get(compressCount)));
                                compressCount++;
                            }
                        }
                        startUpload();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            // The listener sees the COMPRESS state as the failing stage, because
                            // the switch to FAILURE happens after this call.
                            listener.onUpdate(CloudCompositeJob.this, CompositeCodes.DEFAULT_ERROR_MESSAGE, CompositeCodes.DEFAULT_ERROR_CODE, state, false);
                        }
                        updateState(CompositeListener.State.FAILURE);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startUpload() {
        updateState(CompositeListener.State.UPLOAD);
        // subscribeOn(io) followed by observeOn(main) means flatMap, and so every uploader call,
        // starts on the main thread.
        Observable.just(config.getRequest().getLocalMedia()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<CompositeRequest.Media>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<CompositeRequest.Media> queue_fix) throws Exception {
                        return uploadAll(queue_fix);
                    }

                    private ObservableSource<Boolean> uploadAll(final List<CompositeRequest.Media> list) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                                // Uploads are all started at once without waiting for each other;
                                // each success emits true, so one onNext arrives per finished
                                // item, in completion order.
                                for (final CompositeRequest.Media media : list) {
                                    // A compressed copy is preferred when compression produced
                                    // one.
                                    Uri uploadUri = media.getCompressUrl() == null ? media.getUri() : media.getCompressUrl();
                                    MediaUploader mediaUploader = CloudCompositeManager.getInstance().getUploader();
                                    mediaUploader.upload(uploadUri, media.getMediaType(), new MediaUploader.MediaCallback() {
                                        @Override
                                        public void onSuccess(Uri uri, String url) {
                                            // Locking on the shared list keeps callbacks from
                                            // different uploads from calling the emitter at the
                                            // same time; the isDisposed check drops results that
                                            // arrive after the stream has ended.
                                            synchronized (list) {
                                                if (!emitter.isDisposed()) {
                                                    media.setRemoteUrl(url);
                                                    emitter.onNext(true);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(String message, int code) {
                                            synchronized (list) {
                                                if (!emitter.isDisposed()) {
                                                    // The first failure ends the stream, so results from
                                                    // uploads still in flight are ignored afterwards.
                                                    emitter.tryOnError(new CloudCompositeException(code, message));
                                                    emitter.onComplete();
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Boolean uploaded) {
                // Completion is decided by asking the request rather than by counting emissions;
                // successes before the last item simply do nothing.
                if (config.getRequest().isAllUploaded()) {
                    startComposite(false);
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only service upload failures carry a message and code to the listener; any other
                // throwable just moves the job to FAILURE.
                if (throwable instanceof CloudCompositeException) {
                    CloudCompositeException exception = (CloudCompositeException) throwable;
                    if (listener != null) {
                        listener.onUpdate(CloudCompositeJob.this,exception.getMessage(), exception.getCode(), state, false);
                    }
                }

                updateState(CompositeListener.State.FAILURE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startComposite(boolean forceMake) {
        updateState(CompositeListener.State.COMPOSITE);
        // When config or its request is null, the job stays in COMPOSITE and no make call is sent.
        if (config != null && config.getRequest() != null) {
            CloudCompositeService.make(config.getRequest().toCloudCompositeMakeRequest(forceMake)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CloudCompositeMakeResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(CloudCompositeMakeResponse response) {
                    Log.d(CloudCompositeManager.TAG, new Gson().toJson(response));
                    makeResponse = response;
                    // Polling starts only after a successful make, and makeResponse is assigned
                    // first because every poll reads its businessId.
                    if (response.success) {
                        startQuery();
                    } else {
                        if (listener != null) {
                            listener.onUpdate(CloudCompositeJob.this, response.message, response.code, state, false);
                        }
                        updateState(CompositeListener.State.FAILURE);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (listener != null) {
                        listener.onUpdate(CloudCompositeJob.this, CompositeCodes.DEFAULT_ERROR_MESSAGE, CompositeCodes.DEFAULT_ERROR_CODE, state, false);
                    }
                    updateState(CompositeListener.State.FAILURE);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void startQuery() {
        updateState(CompositeListener.State.QUERY);
        // interval ticks 0, 1, 2, and so on, every queryPeriod ms on the main thread, so takeWhile
        // checks the state there; the queries themselves run on io, and replies come back on main.
        Observable.interval(config.getQueryPeriod(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).takeWhile(new QueryCountPredicate(this)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<CloudCompositeQueryResponse>>() {
                    @Override
                    public ObservableSource<CloudCompositeQueryResponse> apply(Long count) throws Exception {
                        return queryResult(count);
                    }

                    private ObservableSource<CloudCompositeQueryResponse> queryResult(Long count) throws Exception {
                        // The last tick shouldQuery allows is queryMaxCount - 1, and it is flagged
                        // as the final query; for example, with a max of 10, tick 9 sends true and
                        // ticks 0 to 8 send false.
                        return CloudCompositeService.queryResult(makeResponse.data.businessId, count == config.getQueryMaxCount() - 1);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloudCompositeQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(CloudCompositeQueryResponse response) {
                        Log.d(CloudCompositeManager.TAG, new Gson().toJson(response));
                        queryResponse = response;
                        // A reply counts as a success only when both success and CODE_SUCCESS
                        // hold; a PROCESSING code leaves the state at QUERY, so the next tick
                        // polls again.
                        if (!response.success || response.code != CompositeCodes.CODE_SUCCESS) {
                            // still being processed, keep polling
                            if (response.code == CompositeCodes.CODE_PROCESSING) {
                                return;
                            }
                            boolean forceMake = false;
                            if (response.code == CompositeCodes.CODE_FORCE_MAKE) {
                                forceMake = true;
                            }
                            if (listener != null) {
                                // The state passed here is still the field, which is QUERY; the
                                // local declared below shadows it only from that point on.
                                listener.onUpdate(CloudCompositeJob.this, response.message, response.code, state, forceMake);
                            }
                            // CODE_FORCE_MAKE ends the job as FAILURE_FORCEMAKE, and the listener
                            // is told so through its last argument; any other code ends it as
                            // FAILURE.
                            CompositeListener.State state = forceMake ? CompositeListener.State.FAILURE_FORCEMAKE : CompositeListener.State.FAILURE;
                            updateState(state);
                            return;
                        }
                        // Leaving QUERY makes shouldQuery return false at the next tick, which
                        // stops the interval.
                        updateState(CompositeListener.State.SUCCESS);
                        if (listener == null) {
                            return;
                        }
                        listener.onQueryResult(CloudCompositeJob.this, response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            listener.onUpdate(CloudCompositeJob.this, CompositeCodes.DEFAULT_ERROR_MESSAGE, CompositeCodes.DEFAULT_ERROR_CODE, state, false);
                        }
                        updateState(CompositeListener.State.FAILURE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // keeps polling while in QUERY state; switches to TIMEOUT if still querying once the max count is reached
    boolean shouldQuery(Long nTimes) throws Exception {
        // For example, with a max of 10, ticks 0 to 9 continue while the state is QUERY; tick 10
        // turns QUERY into TIMEOUT and stops; a job that has already ended stops without changing
        // state.
        if (nTimes < config.getQueryMaxCount()) {
            return state == CompositeListener.State.QUERY;
        } else {
            if (state == CompositeListener.State.QUERY) {
                updateState(CompositeListener.State.TIMEOUT);
            }
            return false;
        }
    }

    /**
     * Every stage change, including each failure, passes through here, so the listener and the
     * behaviour report see each state once per call.
     */
    private void updateState(CompositeListener.State state) {
        this.state = state;
        // An ended job leaves the manager's list, which would otherwise keep it and its listener.
        if (state == CompositeListener.State.SUCCESS || state == CompositeListener.State.FAILURE
                || state == CompositeListener.State.FAILURE_FORCEMAKE || state == CompositeListener.State.TIMEOUT) {
            CloudCompositeManager.getInstance().remove(this);
        }
        if (listener != null)
            listener.onStateChanged(CloudCompositeJob.this, state);
        reportUserBehavior(CompositeCodes.EVENT_STATE_UPDATE, Collections.singletonMap("state", state.toString()));
        Log.d(CloudCompositeManager.TAG, "update state to " + state);

    }

    private void reportUserBehavior(String key, Map<String, String> map) {
        // Each state change is forwarded to the manager's query listener under the given event
        // key.
        CloudCompositeManager.getInstance().getQueryListener().report(key, map);
    }

    @Override
    public String getFileId() {
        // Returns null before SUCCESS, or when the last reply carries no data.
        if (state == CompositeListener.State.SUCCESS && queryResponse != null && queryResponse.data != null) {
            return queryResponse.data.fileId;
        }
        return null;
    }
}
