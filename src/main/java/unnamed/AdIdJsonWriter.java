/*
 * Writes the stored ad ID string into a JSON object passed to accept, logging through zze instead
 * of throwing if the put fails.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdJsonWriter implements ValueConsumer 
{
    public final String adId;

    @Override
    public final void accept(Object obj) {
        // The cast assumes callers pass a JSONObject; any other type throws ClassCastException
        // here.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("", this.adId);
        } catch (JSONException e) {
            zze.zzb("Failed putting Ad ID.", e);
        }
    }

	public AdIdJsonWriter(String str) 
	{
        this.adId = str;
    }
}
