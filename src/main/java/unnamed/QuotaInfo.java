package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only checks that both quantity fields are integers. Nothing is stored.
 */
public final class QuotaInfo {

  public QuotaInfo(JSONObject quotaJson) throws JSONException {
    // Values are only read, so a missing or non-numeric quantity throws.
    quotaJson.getInt("maximumQuantity");
    quotaJson.getInt("remainingQuantity");
  }
}
