package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Opens the "url" param in the system browser; answers {"status": started}.
 */
@H5Action("openBrowser")
public class H5BrowserPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"openBrowser".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        String url = params == null ? "" : params.optString("url");
        boolean started = false;
        if (url.startsWith("http")) {
            try {
                ctx.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                started = true;
            } catch (RuntimeException e) {
                // no browser installed
            }
        }
        result.put("status", started);
        ctx.respond(result);
        return true;
    }
}
