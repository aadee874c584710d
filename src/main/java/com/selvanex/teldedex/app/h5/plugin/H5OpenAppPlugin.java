package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Opens the deep link in the "url" param with whatever app handles it; answers {"status": started}.
 */
@H5Action("openApp")
public class H5OpenAppPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"openApp".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        String url = params == null ? "" : params.optString("url");
        boolean started = false;
        if (!url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(ctx.getActivity().getPackageManager()) != null) {
                ctx.getActivity().startActivity(intent);
                started = true;
            }
        }
        result.put("status", started);
        ctx.respond(result);
        return true;
    }
}
