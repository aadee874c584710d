/*
 * Runs a Flowable request and fans its outcome out to up to three ApiCallback2 callbacks.
 * RequestBuilder collects the flowable, the callbacks and the Activity, and start passes them
 * through request to execute. execute subscribes on the io scheduler, delivers on the main thread,
 * ties the subscription to the Activity through ActivityBoundTransformer and adapts the stream
 * with an ApiCallback.
 */
package com.selvanex.teldedex.apicore;

import android.app.Activity;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RequestExecutor  {
    protected static String defaultBaseUrl = ApiLogger.message("no base url");

    public static class RequestBuilder<T> {
        ApiCallback2<T> finalCallback;
        ApiCallback2<T> primaryCallback;
        Activity activity;
        Flowable<T> flowable;
        ApiCallback2<T> secondaryCallback;



        public RequestBuilder<T> setFinalCallback(ApiCallback2<T> callback) {
            this.finalCallback = callback;
            return this;
        }


        private RequestBuilder<T> setFlowable(Flowable<T> flowable) {
            this.flowable = flowable;
            return this;
        }

        private RequestBuilder<T> setPrimaryCallback(ApiCallback2<T> callback) {
            this.primaryCallback = callback;
            return this;
        }

        public RequestBuilder<T> setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Entry point for the builder: the flowable and the primary callback have private setters,
         * so they can only be supplied here.
         */
        public static<T> RequestBuilder<T> of(Flowable<T> flowable, ApiCallback2<T> primaryCallback) {
            return new RequestBuilder<T>()
                    .setFlowable(flowable)
                    .setPrimaryCallback(primaryCallback);
        }

        /**
         * A null flowable fails fast with RuntimeException; the activity and the callbacks may all
         * be null.
         */
        public void start() {
            if(flowable != null){
                RequestExecutor.request(activity, flowable, primaryCallback, secondaryCallback, finalCallback);
            }
            else{
                throw new RuntimeException("flowable can not be NULL !");
            }
        }
    }

    private static <T> void execute(final Activity activity, Flowable<T> flowable, final ApiCallback2<T> callback1, final ApiCallback2<T> callback2, final ApiCallback2<T> finalCallback){
        // lift comes after observeOn, so the Activity-bound subscriber and the ApiCallback below
        // both receive their signals on the main thread.
        flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new ActivityBoundTransformer<T>(activity))
                .subscribe(new  ApiCallback <T> (){
                    @Override
                    public void onSuccess(final T dataMap) {
                        // finalCallback is posted to the io scheduler and so runs asynchronously,
                        // in no fixed order relative to the main-thread callbacks below.
                        if(finalCallback != null){
                            Flowable.just(Boolean.TRUE)
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            Log.d("callback IO", Thread.currentThread().getName());
                                            finalCallback.onSuccess(dataMap);
                                        }
                                    });
                        }

                        // On the main thread the secondary callback is told before the primary
                        // one.
                        if(callback2 != null){
                            callback2.onSuccess(dataMap);
                        }
                        if(callback1 != null){
                            callback1.onSuccess(dataMap);
                        }
                        // Cancels the upstream subscription once the result has been handed out.
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        // The error text arrives already flattened by
                        // ApiCallback.onError(Throwable) and is dispatched in the same order as a
                        // success: final on io, then secondary, then primary.
                        if(finalCallback != null){
                            Flowable.just(Boolean.TRUE)
                                    .observeOn(Schedulers.io())
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            finalCallback.onError(errorMessage);
                                        }
                                    });
                        }

                        if(callback2 != null){
                            callback2.onError(errorMessage);
                        }
                        if(callback1 != null){
                            callback1.onError(errorMessage);
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
        });
    }

    /**
     * Public entry that passes straight to execute; the builder's start ends here too.
     */
    public static <T> void request(Activity activity, Flowable<T> flowable, ApiCallback2<T> primaryCallback, ApiCallback2<T> secondaryCallback,ApiCallback2<T> finalCallback){
        RequestExecutor.execute(activity, flowable, primaryCallback, secondaryCallback, finalCallback);
    }
}
