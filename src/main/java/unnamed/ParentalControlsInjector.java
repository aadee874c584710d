/*
 * Writes a "parental_controls" JSON object, built from the bundle, into the signals object under
 * device, then play_store.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzbk;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;

import org.json.JSONException;
import org.json.JSONObject;

//描述：把家长控制信息写入 device -> play_store
public final class ParentalControlsInjector implements ValueConsumer {
    public final Bundle bundle;

    public ParentalControlsInjector(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void inject(Object signals) {
        // signals must be a JSONObject; anything else throws ClassCastException.
        JSONObject data = (JSONObject)signals;
        // A null bundle leaves the signals untouched.
        if (bundle == null) {
            return;
        }
        try {
            JSONObject device = zzbk.zzg(data, "device");
            JSONObject play_store = zzbk.zzg(device, "play_store");

            JSONObject pc = zzs.zzc().zzh(bundle);
            play_store.put("parental_controls", pc);
        } catch (JSONException e) {
            zze.zza("Failed putting parental controls bundle.");
        }

    }
}
