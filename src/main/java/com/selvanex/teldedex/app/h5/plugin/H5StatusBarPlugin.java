package com.selvanex.teldedex.app.h5.plugin;

import android.graphics.Color;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Sets the status bar "color" (#RRGGBB) and "lightIcons" of the page activity.
 */
@H5Action("setStatusBar")
public class H5StatusBarPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"setStatusBar".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        boolean applied = false;
        String color = params == null ? "" : params.optString("color");
        if (!color.isEmpty()) {
            try {
                ctx.getActivity().getWindow().setStatusBarColor(Color.parseColor(color));
                applied = true;
            } catch (IllegalArgumentException e) {
                // not a colour
            }
        }
        if (params != null && params.has("lightIcons")) {
            View decor = ctx.getActivity().getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(params.optBoolean("lightIcons")
                    ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            applied = true;
        }
        result.put("status", applied);
        ctx.respond(result);
        return true;
    }
}
