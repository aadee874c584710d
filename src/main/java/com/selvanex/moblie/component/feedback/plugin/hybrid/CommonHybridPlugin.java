/*
 * Answers two bridge actions from the web page, getLanguage and getCountryCode, each with a
 * one-key JSON object built from the HybridParamsProvider held by the FeedbackHybridApp singleton.
 * handleAction matches the action name, picks the builder, logs the result and hands it to
 * respond. Any other name returns false and sends nothing. When no provider has been set, the
 * reply is an empty JSON object.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;

import kotlin.jvm.internal.Intrinsics;

@H5Action({"getCountryCode", "getLanguage"})
public final class CommonHybridPlugin implements H5Plugin {
    // Reads the provider at call time, so a provider set after the page opened is still used; with
    // none set the object stays empty.
    private JSONObject buildLanguageResponse() throws JSONException {
        JSONObject response = new JSONObject();
        HybridParamsProvider provider = FeedbackHybridApp.Companion.getInstance().getParamProvider();
        if (provider != null) {
            response.put("language", provider.getLanguage());
        }
        return response;
    }

    @Override
    public void handleEvent(H5EventArgs eventRegistry) {
    }

    @Override
    public boolean handleAction(H5CallContext h5Event) {
        try {
            if (h5Event == null) {
                return false;
            }
            String action = h5Event.getAction();
            // A null action name throws NullPointerException here, and the catch below rethrows
            // it.
            Intrinsics.checkNotNullExpressionValue(action, "h5Event.action");
            Log.d("QvHybridCommonPlugin", "h5Event getAction = " + action);
            JSONObject response;
            StringBuilder sb;
            if (Intrinsics.areEqual("getLanguage", action)) {
                response = buildLanguageResponse();
                sb = new StringBuilder();
            } else {
                if (!Intrinsics.areEqual("getCountryCode", action)) {
                    return false;
                }
                response = buildCountryCodeResponse();
                sb = new StringBuilder();
            }
            Log.d("QvHybridCommonPlugin",
                    sb.append("h5Event response = ").append(String.valueOf(response)).toString());
            h5Event.respond(response);
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this line never returns; a JSONException from either
            // builder leaves handleAction unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onInterceptAction(H5CallContext bridgeEvent) {
        return false;
    }

    private JSONObject buildCountryCodeResponse() throws JSONException {
        JSONObject response = new JSONObject();
        HybridParamsProvider provider = FeedbackHybridApp.Companion.getInstance().getParamProvider();
        if (provider != null) {
            response.put("countryCode", provider.getCountryCode());
        }
        return response;
    }

    @Override
    public void onDestroy() {
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
