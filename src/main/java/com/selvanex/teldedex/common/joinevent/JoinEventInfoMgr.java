package com.selvanex.teldedex.common.joinevent;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.event.JoinEventInfo;

import org.json.JSONObject;

/**
 * Reads the join-event info that an activity's data carries: a JSON object with "type", "extra"
 * and "activityTag"; null when the data is no such object.
 */
public final class JoinEventInfoMgr {

    private JoinEventInfoMgr() {
    }

    public static JoinEventInfo getJoinEventInfo(Context context, String actData) {
        if (TextUtils.isEmpty(actData)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(actData);
            if (!json.has("activityTag") && !json.has("type")) {
                return null;
            }
            JoinEventInfo info = new JoinEventInfo();
            info.type = json.optInt("type");
            info.extra = json.optString("extra", null);
            info.activityTag = json.optString("activityTag", null);
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
