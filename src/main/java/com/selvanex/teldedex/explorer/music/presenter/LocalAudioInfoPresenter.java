/*
 * Scans the device for audio files and shows them in an AudioInfoView. loadLocalAudioInfos waits
 * 500 ms, runs AudioScanner on the io scheduler with the context from setContext, and delivers the
 * list on the main thread. The subscription goes to the view through bindDisposable.
 */
package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.explorer.music.audio.AudioScanner;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;


import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalAudioInfoPresenter extends BasePresenter<AudioInfoView> {

    /**
     * Set by setContext and passed to the scanner, so it must be set before loadLocalAudioInfos
     * runs its scan.
     */
    private Context context;

    public void loadLocalAudioInfos() {
        final LocalAudioInfoPresenter presenter = this;
        // Observable.just(true) only starts the pipeline; the delayed emission and the io
        // scheduler keep the scan off the main thread.
        Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, List<DBTemplateAudioInfo>>() {
                    @Override
                    public List<DBTemplateAudioInfo> apply(Boolean aBoolean) throws Exception {
                        return AudioScanner.getInstance().scan(getContext(presenter), true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DBTemplateAudioInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (presenter.getMvpView() != null) {
                            // Handing the Disposable to the view lets the view cancel a scan that
                            // is still running.
                            presenter.getMvpView().bindDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(List<DBTemplateAudioInfo> dbTemplateAudioInfoList) {
                        AppLog.log("onNext == " + dbTemplateAudioInfoList.size());
                        if (presenter.getMvpView() != null) {
                            presenter.getMvpView().showAudioInfos(dbTemplateAudioInfoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Scan failures are only logged; the view is not told and keeps whatever
                        // it showed before.
                        AppLog.log("onError == " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Context getContext(LocalAudioInfoPresenter presenter) {
        return presenter.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
