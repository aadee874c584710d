/*
 * Sends messages to a MessageSink in four shapes: a JSON payload, a script call, a guarded event
 * dispatch and a map converted to JSON. The methods are static and hold no state.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzs;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AfmaMessageDispatcher {
    public static void dispatchJson(MessageSink messageSink, String str, JSONObject jSONObject) {
        messageSink.sendJsonString(str, jSONObject.toString());
    }

    public static void dispatchString(MessageSink messageSink, String str, String str2) {
        String str3 = str;
        // Builds a call expression name(arg);. The capacity adds 3 for the "(", ")" and ";"
        // characters. For example, "f" with "1" gives "f(1);".
        messageSink.runScript(new StringBuilder(str.length() + 3 + String.valueOf(str2).length()).append(str3).append("(").append(str2).append(");").toString());
    }

    public static void dispatchEvent(MessageSink messageSink, String str, JSONObject jSONObject) {
        String jSONObject2 = jSONObject.toString();
        StringBuilder sb = new StringBuilder();
        // Produces ("name",json); passed to window.AFMA_ReceiveMessage. If that global is absent,
        // the script falls back to an empty function, so running it does nothing instead of
        // failing.
        sb.append("(window.AFMA_ReceiveMessage || function() {})('").append(str).append("',").append(jSONObject2).append(");");
        String valueOf = String.valueOf(sb.toString());
        AdsLog.zzd(valueOf.length() != 0 ? "Dispatching AFMA event: ".concat(valueOf) : new String("Dispatching AFMA event: "));
        messageSink.runScript(sb.toString());
    }

    public static void dispatchMap(MessageSink messageSink, String str, Map map) {
        JSONObject jSONObject;
        // Converts the map with zzs.zzc().zzf. On JSONException it logs and returns, so nothing is
        // sent for that message.
        try {
            jSONObject = zzs.zzc().zzf(map);
        } catch (JSONException e) {
            AdsLog.zzi("Could not convert parameters to JSON.");
            return;
        }
        messageSink.sendJson(str, jSONObject);
    }
}
