package com.selvanex.teldedex.sdk.effect;

import android.text.TextUtils;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates an activity todo brings (its "templates" array of {"ttid", "url", "type"}), which
 * the todo screen downloads before it applies them.
 */
public class IapModuleHost {

    private static JSONArray templates(JSONObject json) {
        return json == null ? null : json.optJSONArray("templates");
    }

    public static int getTemplateCount(JSONObject json) {
        JSONArray array = templates(json);
        return array == null ? 0 : array.length();
    }

    public static List<EffectInfoModel> getTemplateList(JSONObject json) {
        List<EffectInfoModel> list = new ArrayList<>();
        JSONArray array = templates(json);
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String ttid = item.optString("ttid", null);
            if (TextUtils.isEmpty(ttid)) {
                continue;
            }
            EffectInfoModel model = new EffectInfoModel();
            try {
                model.mTemplateId = XytFacade.ttidHexStrToLong(ttid);
            } catch (Exception e) {
                continue;
            }
            model.mType = item.optString("type", "");
            model.setmUrl(item.optString("url", null));
            list.add(model);
        }
        return list;
    }
}
