package com.selvanex.teldedex.app.h5.plugin;

import android.graphics.Color;
import android.view.View;

import unnamed.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;

/**
 * Sets the background "color" (#RRGGBB) of the page container.
 */
@H5Action("setThemeColor")
public class H5ThemeColorPlugin implements H5Plugin {
    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        if (!"setThemeColor".equals(ctx.getAction())) {
            return false;
        }
        JSONObject params = ctx.getParams();
        JSONObject result = new JSONObject();
        boolean applied = false;
        View container = ctx.getActivity().findViewById(ViewIds.pc_h5_container);
        String color = params == null ? "" : params.optString("color");
        if (container != null && !color.isEmpty()) {
            try {
                container.setBackgroundColor(Color.parseColor(color));
                applied = true;
            } catch (IllegalArgumentException e) {
                // not a colour
            }
        }
        result.put("status", applied);
        ctx.respond(result);
        return true;
    }
}
