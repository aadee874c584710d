/*
 * Answers two H5 queries, the app language and the country code, each with a one-field JSON object
 * sent back through the call context. Any other action returns false and sends no response.
 */
package com.selvanex.teldedex.app.h5.plugin;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;

/**
 * h5界面调用获取手机语言插件
 */

@H5Action(value = {"getLanguage", "getCountryCode"})
public class H5LanguagePlugin implements H5Plugin {
    @Override
    public void handleEvent(H5EventArgs arg) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onInterceptAction(H5CallContext ctx) throws JSONException {
        return false;
    }

    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        String action = ctx.getAction();
        // Every requested action is logged, including unsupported ones.
        AppLog.log("h5Event getAction = " + action);
        JSONObject jsonObject = null;
        if ("getLanguage".equals(action)) {
            jsonObject = getLanguageInfo();
            AppLog.log("h5Event response = " + jsonObject.toString());
        } else if ("getCountryCode".equals(action)) {
            jsonObject = getCountryCodeInfo();
            AppLog.log("h5Event response = " + jsonObject.toString());
        } else {
            // Returning false leaves this action unanswered by this plugin.
            return false;
        }
        ctx.respond(jsonObject);
        return true;
    }

    private JSONObject getLanguageInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Produces {"language": value}, with the value taken from ClickGuard.getLanguageName().
        jsonObject.put("language", ClickGuard.getLanguageName());
        return jsonObject;
    }

    private JSONObject getCountryCodeInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The country code comes from the shared AppStateModel singleton.
        jsonObject.put("countryCode", AppStateModel.getInstance().getCountryCode());
        return jsonObject;
    }

}
