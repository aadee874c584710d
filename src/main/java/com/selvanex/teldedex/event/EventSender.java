package com.selvanex.teldedex.event;

import android.content.Context;
import android.os.Bundle;

import com.selvanex.teldedex.events.EventManager;
import com.selvanex.teldedex.events.RemoteEvents;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks the template server for one template's details and announces the answer as the
 * "template.item.info" app event: RemoteEvents.RESULT_OK with the details as JSON under
 * "VMSServerResponse" ("b" code, "g" preview, "x" download URL, "templateExtend"), or
 * RemoteEvents.RESULT_UNAVAILABLE.
 */
public final class EventSender {
    public static final String EVENT_TEMPLATE_INFO = "template.item.info";

    private EventSender() {
    }

    public static void send(Context context, String templateType, String ttid) {
        TemplateApi2.requestTemplate(templateType, ttid, String.valueOf(327690))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, error) -> {
                    Bundle bundle = new Bundle();
                    TemplateResponseInfo body = response == null ? null : response.body();
                    int result = RemoteEvents.RESULT_UNAVAILABLE;
                    if (body != null) {
                        try {
                            bundle.putString("VMSServerResponse", new JSONObject().put("b", ttid).put("g", body.previewUrl)
                                    .put("x", body.downloadUrl).put("templateExtend", body.templateExtend).toString());
                            result = RemoteEvents.RESULT_OK;
                        } catch (JSONException e) {
                            result = RemoteEvents.RESULT_UNAVAILABLE;
                        }
                    }
                    EventManager.getInstance().post(context, EVENT_TEMPLATE_INFO, result, bundle);
                });
    }
}
