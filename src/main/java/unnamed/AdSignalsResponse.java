/*
 * Immutable pair of a JSON object and its ResponseInfo, set once in the constructor and read back
 * through the two getters.
 */
package unnamed;

import org.json.JSONObject;

public final class AdSignalsResponse 
{
    public final JSONObject json;
    public final ResponseInfo info;

    public AdSignalsResponse(JSONObject json, ResponseInfo info) 
	{
        this.json = json;
        this.info = info;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final ResponseInfo getInfo() {
        return this.info;
    }
}
