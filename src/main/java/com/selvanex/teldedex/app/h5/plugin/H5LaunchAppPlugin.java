package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Starts the installed app named by the "packageName" param; answers {"status": started}.
 */
@H5Action("launchApp")
public class H5LaunchAppPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"launchApp".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        String packageName = params == null ? "" : params.optString("packageName");
        Intent intent = packageName.isEmpty() ? null
                : ctx.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            ctx.getActivity().startActivity(intent);
        }
        result.put("status", intent != null);
        ctx.respond(result);
        return true;
    }
}
