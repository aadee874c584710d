/*
 * Writes the captured video decoder map into a JSON object under "video_decoders", after
 * converting it with zzs.zzc().zzf. If that throws JSONException, the key is not written and a
 * message with the exception text is passed to zze.zza.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecoderPropertiesSetter implements ValueConsumer {
    public final Map<String, Object> videoDecoders;

    public VideoDecoderPropertiesSetter(Map<String, Object> map) {
        this.videoDecoders = map;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a JSONObject. Anything else throws ClassCastException, which is not
        // caught here.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("video_decoders", zzs.zzc().zzf(this.videoDecoders));
        } catch (JSONException e) {
            String valueOf = String.valueOf(e.getMessage());
            // A non-empty message is appended to the fixed prefix, and an empty one passes the
            // prefix alone.
            zze.zza(valueOf.length() != 0 ? "Could not encode video decoder properties: ".concat(valueOf) : new String("Could not encode video decoder properties: "));
        }
    }
}
