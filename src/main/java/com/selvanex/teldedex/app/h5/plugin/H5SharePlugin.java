package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Shares the "text" and "url" params through the system share sheet.
 */
@H5Action("share")
public class H5SharePlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"share".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        String text = params == null ? "" : params.optString("text");
        String url = params == null ? "" : params.optString("url");
        String content = url.isEmpty() ? text : (text.isEmpty() ? url : text + " " + url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content);
        ctx.getActivity().startActivity(Intent.createChooser(send, params == null ? null : params.optString("title", null)));
        result.put("status", !content.isEmpty());
        ctx.respond(result);
        return true;
    }
}
