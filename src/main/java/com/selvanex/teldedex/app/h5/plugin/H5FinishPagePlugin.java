package com.selvanex.teldedex.app.h5.plugin;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Finishes the page activity, passing "resultCode" (default RESULT_OK) to the opener.
 */
@H5Action("finishPage")
public class H5FinishPagePlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"finishPage".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        int resultCode = params == null ? Activity.RESULT_OK : params.optInt("resultCode", Activity.RESULT_OK);
        result.put("status", true);
        ctx.getActivity().setResult(resultCode);
        ctx.getActivity().finish();
        ctx.respond(result);
        return true;
    }
}
