package com.selvanex.teldedex.sdk.slide.thumbnail;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;

import org.json.JSONObject;

/**
 * Reads a todo's JSON parameters: the template it names ("ttid", or the template's "id" that the
 * template pages write, as a hex string, or a numeric "templateId") and the template's download
 * url ("url").
 */
public class TodoJsonParser {

    /** The template id, or 0 when the todo names none. */
    public static Long getTemplateId(JSONObject json) {
        if (json == null) {
            return 0L;
        }
        String ttid = json.optString("ttid", json.optString("id", null));
        if (!TextUtils.isEmpty(ttid)) {
            try {
                return XytFacade.ttidHexStrToLong(ttid);
            } catch (Exception ignored) {
                // not a hex id: try the numeric field
            }
        }
        return json.optLong("templateId", 0L);
    }
}
