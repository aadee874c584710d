package com.selvanex.teldedex.router.todoCode;

import org.json.JSONObject;

/**
 * Reads the template parameters of a todo action from its JSON: the template type ("model"),
 * its group ("groupCode") and the template id ("ttid"); null when the action has none.
 */
public final class TodoParseBoy {
    private TodoParseBoy() {
    }

    public static String parserTemplateModel(TODOParamModel model) {
        return opt(model, "model");
    }

    public static String parserGroupCode(TODOParamModel model) {
        return opt(model, "groupCode");
    }

    public static String parserTtid(TODOParamModel model) {
        return opt(model, "ttid");
    }

    private static String opt(TODOParamModel model, String key) {
        JSONObject json = model == null ? null : model.getJsonObj();
        return json == null || !json.has(key) ? null : json.optString(key);
    }
}
