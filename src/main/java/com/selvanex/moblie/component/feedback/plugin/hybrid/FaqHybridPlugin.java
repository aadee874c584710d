/*
 * Handles two bridge actions. getFaqData replies with the FAQ answer that FeedbackLauncher gives
 * for a numeric configId, and helpUnresolved opens the launcher dialog on the page's activity.
 * handleAction returns true for either name, and false for a null event or any other name.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.moblie.component.feedback.FeedbackLauncher;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;

import kotlin.jvm.internal.Intrinsics;

@H5Action({"getFaqData", "helpUnresolved"})
public final class FaqHybridPlugin implements H5Plugin {
    @Override
    public void handleEvent(H5EventArgs eventRegistry) {
    }

    @Override
    public boolean onInterceptAction(H5CallContext bridgeEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean handleAction(H5CallContext h5Event) {
        if (h5Event == null) {
            return false;
        }
        String action = h5Event.getAction();
        Intrinsics.checkNotNullExpressionValue(action, "h5Event.action");
        Log.d("QvHybridFbkPlugin", "h5Event action = " + action);
        // The hash code narrows the choice and equals confirms it, so a name that only shares a
        // hash falls through to false.
        int hashCode = action.hashCode();
        if (hashCode != -63082574) {
            if (hashCode == -43536470 && action.equals("getFaqData")) {
                JSONObject params = h5Event.getParams();
                if (params != null) {
                    String configId = params.optString("configId");
                    FeedbackLauncher launcher = FeedbackLauncher.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(configId, "configId");
                    // optString gives an empty string when configId is missing, and parseInt then
                    // throws NumberFormatException, which escapes this method; "7" asks the
                    // launcher for answer 7.
                    h5Event.respond(buildFaqResponse(launcher.getFaqAnswer(Integer.parseInt(configId))));
                }
                return true;
            }
        } else if (action.equals("helpUnresolved")) {
            FeedbackLauncher launcher = FeedbackLauncher.INSTANCE;
            // The cast throws ClassCastException if the page's activity is not a FragmentActivity.
            FragmentActivity activity = (FragmentActivity) h5Event.getActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "h5Event.activity");
            launcher.showLauncherDialog(activity);
            return true;
        }
        return false;
    }

    // Wraps the answer as {"status": true, "data": answer}, keeping the answer as a string rather
    // than parsing it; returns null if put fails.
    private JSONObject buildFaqResponse(String faqJsonData) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", true);
            jsonObject.put("data", faqJsonData);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
