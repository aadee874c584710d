package com.selvanex.teldedex.app.h5.plugin;

import unnamed.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Answers whether the user has premium: {"isVip": boolean}.
 */
@H5Action("isVip")
public class H5VipPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"isVip".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        result.put("isVip", PreferenceStore.isPremium());
        ctx.respond(result);
        return true;
    }
}
