package com.selvanex.mediasource.link.report;

import com.selvanex.mediasource.link.LinkCallback;
import com.selvanex.mediasource.link.LinkInfo;
import com.selvanex.mobile.platform.report.api.model.ChangeLinkResponse;

import d.d.b.b_2;
import d.d.y;

import vi.a.e.b.k;

/**
 * Maps the change-link response to a callback result. Errors and unsuccessful responses give false
 * with null, otherwise true with a CHANGE LinkInfo.
 */
public final class ChangeReporterObserver implements y<ChangeLinkResponse> {
    final LinkCallback callback;

    /**
     * Completion carries no result. The callback fires from onNext or onError.
     */
    @Override
    public void onComplete() {
    }

    /**
     * The disposable is not kept, so the request cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(b_2 disposable) {
        k.c(disposable, "d");
    }

    public ChangeReporterObserver(LinkCallback linkCallback) {
        this.callback = linkCallback;
    }

    @Override
    public void onError(Throwable th) {
        k.c(th, "e");
        th.printStackTrace();
        this.callback.onResult(false, null);
    }

    @Override
    public void onNext(ChangeLinkResponse changeLinkResponse) {
        k.c(changeLinkResponse, "result");
        // A success flag with null data counts as failure, so a true result never comes with null
        // info.
        if (!changeLinkResponse.success || changeLinkResponse.data == null) {
            this.callback.onResult(false, null);
            return;
        }
        LinkCallback linkCallback = this.callback;
        LinkInfo linkInfo = new LinkInfo(LinkType.CHANGE);
        linkInfo.setTodoCode(changeLinkResponse.data.todocode);
        linkInfo.setTodoContent(changeLinkResponse.data.todocontent);
        linkInfo.setExtraStr(changeLinkResponse.data.extra);
        linkCallback.onResult(true, linkInfo);
    }
}
