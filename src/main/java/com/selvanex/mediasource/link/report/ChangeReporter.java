/*
 * Sends the device identifiers to ReportApi2.changeLink as a JSON object and routes the response
 * to a ChangeReporterObserver that wraps the caller's callback. The request runs on the RxJava io
 * scheduler, and results arrive on the Android main thread.
 */
package com.selvanex.mediasource.link.report;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.selvanex.mediasource.link.LinkCallback;
import com.selvanex.mobile.platform.report.api.ReportApi2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeReporter {
    public static final ChangeReporter instance = new ChangeReporter();

    private ChangeReporter() {
    }

    public final void report(String adid, String oaid, LinkCallback linkCallback) {
        try {
            Intrinsics.checkNotNullParameter(linkCallback, "callback");
            JSONObject jSONObject = new JSONObject();
            // A null identifier leaves its key out rather than storing JSON null, so with both
            // null an empty object is sent.
            if (adid != null) {
                jSONObject.put("adid", adid);
            }
            if (oaid != null) {
                jSONObject.put("oaid", oaid);
            }
            ReportApi2.changeLink(jSONObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeReporterObserver(linkCallback));
        } catch (Throwable thrown) {
            // Anything thrown while building or subscribing, the null-callback check included,
            // reaches the caller unchanged; errors from the request itself go to the observer's
            // onError instead.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
