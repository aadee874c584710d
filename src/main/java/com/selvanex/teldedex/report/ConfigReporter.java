/*
 * Logs an analytics event carrying the current country and zone codes, plus a serialized copy of a
 * configuration JSON whose "zones" entry is replaced by a placeholder.
 */
package com.selvanex.teldedex.report;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.model.AppStateModel;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigReporter {

    public static void reportConfigure(JSONObject js){
        HashMap<String,String> params = new HashMap<>();
        params.put("reason","parseConfigure");
        params.put("country", AppStateModel.getInstance().getCountryCode());
        params.put("zone", AppStateModel.getInstance().getZoneCode());
        // Any failure here, including a null js, leaves out only the jsondata entry; the event is
        // still logged below.
        try {
            String s = js.toString();
            // Reparsing the string yields an independent copy, so the placeholder put below leaves
            // the caller's object unchanged.
            JSONObject jsonObject = new JSONObject(s);
            // the zone list is replaced by a placeholder before the configuration is reported
            jsonObject.put("zones","replace datas");
            params.put("jsondata",jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), " Dev_Event_Country_Null_Event_result", params);
    }
}
