package com.selvanex.teldedex.app.h5.plugin;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Sign-in from a page: the app has no sign-in service in this build, so it answers {"status": false}.
 */
@H5Action("login")
public class H5LoginPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"login".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        result.put("status", false);
        result.put("message", "sign-in is not available");
        ctx.respond(result);
        return true;
    }
}
