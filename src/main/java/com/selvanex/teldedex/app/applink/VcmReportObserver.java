/*
 * Receives the vcm report response started in AppLinkHandler.handleAppLink and passes any returned
 * data to AppLinkHandler; subscription, completion and errors are ignored.
 */
package com.selvanex.teldedex.app.applink;

import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class VcmReportObserver implements Observer {
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(Object obj) {
        // The Observer is raw, so each item is cast, and an item of another type throws
        // ClassCastException.
        handleResponse((ReportVCMResponse) obj);
    }

    public void handleResponse(ReportVCMResponse reportVCMResponse) {
        ReportVCMResponse.Data data = reportVCMResponse.data;
        // A response without data is skipped, and the result of applyReportData is ignored.
        if (data != null) {
            AppLinkHandler appLinkHandler = AppLinkHandler.INSTANCE;
            AppLinkHandler.applyReportData(appLinkHandler, data);
        }
    }
}
