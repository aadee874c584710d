package com.selvanex.teldedex.app.h5.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Closes the page activity at the page's request.
 */
@H5Action("exit")
public class H5ExitPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"exit".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        result.put("status", true);
        ctx.getActivity().finish();
        ctx.respond(result);
        return true;
    }
}
