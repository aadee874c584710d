package com.selvanex.teldedex.router.todoCode;

import org.json.JSONObject;

/**
 * Reads the template fields of a todo action's JSON parameters: the template type ("model"), the
 * template group ("groupCode") and the template id ("ttid"). A missing field or unparsable
 * parameters give null.
 */
public class TodoParseBoy {
    public static String parserTemplateModel(TODOParamModel model) {
        return parse(model, "model");
    }

    public static String parserGroupCode(TODOParamModel model) {
        return parse(model, "groupCode");
    }

    public static String parserTtid(TODOParamModel model) {
        return parse(model, "ttid");
    }

    private static String parse(TODOParamModel model, String key) {
        JSONObject json = model == null ? null : model.getJsonObj();
        if (json == null || !json.has(key)) {
            return null;
        }
        return json.optString(key);
    }
}
