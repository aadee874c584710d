/*
 * Holds two independently loaded data sources, each paired with a list callback that receives
 * successful loads, plus one result listener that hears every load outcome from both. The builder
 * collects the five parts and hands them to a DataPipelineImpl through the abstract setters, so a
 * caller gets a wired pipeline in one expression. Loads start only when something calls methods on
 * the AuthCallback returned by getNotifier.
 */
package com.selvanex.teldedex.vivaiap.coffer;

import com.selvanex.teldedex.vivaiap.base.AuthCallback;
import com.selvanex.teldedex.vivaiap.base.ListCallback;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

public abstract class DataPipeline<T extends ErrorInfo, R extends ErrorInfo> {
    /**
     * Kept in the base class so the implementation's forwarders can look it up at each load
     * result, which means a later call to setResultListener applies to the next result.
     */
    private ResultListener<T, R> resultListener;

    public abstract void setFirstCallback(ListCallback<T> listCallback);

    public abstract void setFirstStore(CofferAccess<T> cofferAccess);

    public abstract AuthCallback getNotifier();

    public abstract void setSecondCallback(ListCallback<R> listCallback);

    public abstract void setSecondStore(CofferAccess<R> cofferAccess);

    public ResultListener<T, R> getResultListener() {
        return resultListener;
    }

    public void setResultListener(ResultListener<T, R> resultListener2) {
        resultListener = resultListener2;
    }

    public static class DataPipelineBuilder<T extends ErrorInfo, R extends ErrorInfo> {
        private ResultListener<T, R> listener;
        private CofferAccess<T> firstStore;
        private CofferAccess<R> secondStore;
        private ListCallback<T> firstCallback;
        private ListCallback<R> secondCallback;

        public DataPipelineBuilder<T, R> withFirstCallback(ListCallback<T> listCallback) {
            firstCallback = listCallback;
            return this;
        }

        public DataPipelineBuilder<T, R> withSecondCallback(ListCallback<R> listCallback) {
            secondCallback = listCallback;
            return this;
        }

        public DataPipelineBuilder<T, R> withListener(ResultListener<T, R> resultListener) {
            listener = resultListener;
            return this;
        }

        public DataPipelineBuilder<T, R> withSecondStore(CofferAccess<R> cofferAccess) {
            secondStore = cofferAccess;
            return this;
        }

        public DataPipelineBuilder<T, R> withFirstStore(CofferAccess<T> cofferAccess) {
            firstStore = cofferAccess;
            return this;
        }

        /**
         * Any part left unset is passed on as null; the implementation checks each store, callback
         * and the listener for null before using it and skips that step.
         */
        public DataPipeline<T, R> build() {
            DataPipeline<T, R> dataChannel = new DataPipelineImpl<>();
            dataChannel.setFirstCallback(firstCallback);
            dataChannel.setSecondCallback(secondCallback);
            dataChannel.setFirstStore(firstStore);
            dataChannel.setSecondStore(secondStore);
            dataChannel.setResultListener(listener);
            return dataChannel;
        }
    }
}
