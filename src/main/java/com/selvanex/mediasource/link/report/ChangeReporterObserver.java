/*
 * Turns the change-link response into a call on the LinkCallback: success with a LinkInfo of type
 * CHANGE, or failure with null. Stream errors and unsuccessful responses both map to
 * onResult(false, null), so the callback cannot tell them apart.
 */
package com.selvanex.mediasource.link.report;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.selvanex.mediasource.link.LinkCallback;
import com.selvanex.mediasource.link.LinkInfo;
import com.selvanex.mobile.platform.report.api.model.ChangeLinkResponse;


import kotlin.jvm.internal.Intrinsics;

public final class ChangeReporterObserver implements Observer<ChangeLinkResponse> {
    final LinkCallback callback;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable is not stored, so the request cannot be cancelled through this observer.
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    public ChangeReporterObserver(LinkCallback linkCallback) {
        this.callback = linkCallback;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        th.printStackTrace();
        this.callback.onResult(false, null);
    }

    @Override
    public void onNext(ChangeLinkResponse changeLinkResponse) {
        Intrinsics.checkNotNullParameter(changeLinkResponse, "result");
        // Either a false success flag or a missing data block counts as failure; data is read only
        // after this check.
        if (!changeLinkResponse.success || changeLinkResponse.data == null) {
            this.callback.onResult(false, null);
            return;
        }
        LinkCallback linkCallback = this.callback;
        // vcmId is not set here and stays null in the result.
        LinkInfo linkInfo = new LinkInfo(LinkType.CHANGE);
        linkInfo.setTodoCode(changeLinkResponse.data.todocode);
        linkInfo.setTodoContent(changeLinkResponse.data.todocontent);
        linkInfo.setExtraStr(changeLinkResponse.data.extra);
        linkCallback.onResult(true, linkInfo);
    }
}
