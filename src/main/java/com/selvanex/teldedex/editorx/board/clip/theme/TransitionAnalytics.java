/*
 * Builds string maps of event parameters and sends them through Analytics. It sends a developer
 * event for transition network errors and user events when a transition is added or clicked. The
 * add report does its template lookup on the RxJava io scheduler, so a caller on the main thread
 * does not wait for it. The other two reports run synchronously on the calling thread.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import io.reactivex.schedulers.Schedulers;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.platform.monitor.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 转场埋点：网络错误、添加与点击。
 */
class TransitionAnalytics {

    public static void reportNetworkError(int code, String cover) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        // cover is reported under the message key, and the network type is read at call time.
        params.put("message", cover);
        params.put("network", NetworkUtils.getNetworkType());
        Analytics.reportDevEvent("DEV_NetworkError_Trans", params);
    }

    public static void reportTransitionAdd(final long ttid, final String name) {
        // Observable.just(true) emits one item, so onNext runs once on an io thread; the other
        // observer callbacks do nothing.
        Observable.just(true)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("ttid", EffectIdHelper.toTtidString(ttid));
                        params.put("name", name);
                        QETemplateInfo tempInfo = TemplateMgr.findTemplate(TemplateType.TRANSITION, ttid);
                        // category is added only when a transition template with this ttid is
                        // found; otherwise the event goes out without it.
                        if (tempInfo != null) {
                            params.put("category", tempInfo.title);
                        }
                        Analytics.reportEvent(
                                VideoMasterBaseApplication.getBaseApplication().getApplicationContext(),
                                "VE_Transition_Add", params);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void reportTransitionClick(long ttid, String name, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ttid", EffectIdHelper.toTtidString(ttid));
        params.put("name", name);
        // Unlike the add report, the category here comes straight from the caller's title, with no
        // template lookup.
        params.put("category", title);
        Analytics.reportEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "VE_Transition_Click", params);
    }
}
