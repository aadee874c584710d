package com.selvanex.teldedex.app.h5.plugin;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Answers the device locale: {"language", "country", "locale"}.
 */
@H5Action("getLocale")
public class H5LocalePlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"getLocale".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        Locale locale = Locale.getDefault();
        result.put("language", locale.getLanguage());
        result.put("country", locale.getCountry());
        result.put("locale", locale.toString());
        ctx.respond(result);
        return true;
    }
}
