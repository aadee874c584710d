package com.selvanex.teldedex.router.todoCode;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A "todo" action: a numeric code saying what to open and a JSON string with its parameters.
 */
public class TODOParamModel implements Serializable {
    public int mTODOCode;
    public String mJsonParam;

    /**
     * The parameters as JSON; null when there are none or they do not parse.
     */
    public JSONObject getJsonObj() {
        if (TextUtils.isEmpty(mJsonParam)) {
            return null;
        }
        try {
            return new JSONObject(mJsonParam);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "TODOParamModel{code=" + mTODOCode + ", param=" + mJsonParam + "}";
    }
}
