/*
 * Polls the first page of chat history every 3 seconds while its lifecycle owner is resumed.
 * onResume starts an RxJava interval and onPause disposes it. On each tick checkAndRefresh decides
 * whether to call loadPage(1, false) on the shared ChatHistoryManager, whose merge keeps the rows
 * already shown; failed polls stay silent because isInitial is false.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMsgPollingMgr implements LifecycleObserver {
    private ChatHistoryManager dataCenter;
    private PollCallback callback;
    private final long intervalSeconds;
    private Disposable timer;

    public final void setCallback(PollCallback pollCallback) {
        Intrinsics.checkNotNullParameter(pollCallback, "callback");
        this.callback = pollCallback;
    }

    public ChatMsgPollingMgr(ChatHistoryManager chatHistoryManager) {
        Intrinsics.checkNotNullParameter(chatHistoryManager, "dataCenter");
        this.intervalSeconds = 3;
        this.dataCenter = chatHistoryManager;
    }

    private final void startTimer() {
        ChatMsgPollingMgr mgr = this;
        // Flowable.interval emits on RxJava's computation scheduler, so checkAndRefresh runs off
        // the main thread, and the first tick comes after one full interval.
        this.timer = Flowable.interval(this.intervalSeconds, TimeUnit.SECONDS).doOnNext(new Consumer() {
            public final void onTick(Long l) {
                Log.i("jdoe", "timer ==> " + l);
                mgr.checkAndRefresh();
            }

            @Override
            public void accept(Object o) {
                onTick((Long) o);
            }
        }).subscribe();
    }

    private final void checkAndRefresh() {
        PollCallback pollCallback = this.callback;
        FeedbackDetailItem currentItem;
        // Skips the poll when the callback says no (a missing callback counts as yes), when there
        // is no currentItem, or when currentItem is expanded; an upload progress of 1 also skips
        // it.
        if ((pollCallback == null || pollCallback.shouldPoll()) && (currentItem = this.dataCenter.getCurrentItem()) != null && !currentItem.getExpanded()) {
            if(currentItem.getUploadInfo().getProgress() == 1){
                return;
            }
            this.dataCenter.loadPage(1, false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Disposable disposable = this.timer;
        if (disposable != null) {
            disposable.dispose();
            this.timer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        startTimer();
    }

    public interface PollCallback {
        boolean shouldPoll();
    }
}
