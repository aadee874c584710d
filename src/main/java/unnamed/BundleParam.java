/*
 * Describes one Bundle setting with a current key, a legacy key, a type and a default. apply
 * normalizes a bundle: it reads the value, preferring the legacy key, writes it under the current
 * key with the declared type, and then drops the legacy key.
 */
package unnamed;

import android.os.Bundle;

public class BundleParam {
    public String key;
    public String legacyKey;
    public ParamType type;
    public Object defaultValue;

    public BundleParam(String key, String legacyKey, ParamType type, Object defaultValue) {
        this.key = key;
        this.legacyKey = legacyKey;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public Bundle apply(Bundle bundle, boolean force) {
        // Without force and with neither key present, the bundle is returned untouched; with
        // force, the default is written even when both keys are absent.
        if (force || JsonUtils2.contains(bundle, this.key) || JsonUtils2.contains(bundle, this.legacyKey)) {
            if (ParamType.BOOLEAN == this.type) {
                boolean value = (Boolean) this.defaultValue;
                Object obj;
                // The legacy key wins over the current key. Example: legacy "yes" and current
                // false yield true.
                if (bundle.containsKey(this.legacyKey)) {
                    obj = bundle.get(this.legacyKey);
                } else if (bundle.containsKey(this.key)) {
                    obj = bundle.get(this.key);
                } else {
                    obj = null;
                }
                // Only "YES" and "NO", in any case, change the result; other strings and other
                // types keep the default.
                if (obj instanceof String) {
                    if ("YES".equalsIgnoreCase((String) obj)) {
                        value = true;
                    } else if ("NO".equalsIgnoreCase((String) obj)) {
                        value = false;
                    }
                } else if (obj instanceof Boolean) {
                    value = (Boolean) obj;
                }
                bundle.putBoolean(this.key, value);
            } else {
                if (ParamType.STRING == this.type) {
                    String mode = (String) this.defaultValue;
                    // Each typed branch starts from the default and uses it as the fallback for
                    // the JsonUtils2 getter.
                    if (JsonUtils2.contains(bundle, this.legacyKey)) {
                        mode = JsonUtils2.getString(bundle, this.legacyKey, mode);
                    } else if (JsonUtils2.contains(bundle, this.key)) {
                        mode = JsonUtils2.getString(bundle, this.key, mode);
                    }
                    bundle.putString(this.key, mode);
                } else if (ParamType.INT.equals(this.type)) {
                    int mode = (Integer) this.defaultValue;
                    if (JsonUtils2.contains(bundle, this.legacyKey)) {
                        mode = JsonUtils2.getInt(bundle, this.legacyKey, mode);
                    } else if (JsonUtils2.contains(bundle, this.key)) {
                        mode = JsonUtils2.getInt(bundle, this.key, mode);
                    }
                    bundle.putInt(this.key, mode);
                } else if (ParamType.DOUBLE.equals(this.type)) {
                    double mode = (Double) this.defaultValue;
                    if (JsonUtils2.contains(bundle, this.legacyKey)) {
                        mode = JsonUtils2.getDouble(bundle, this.legacyKey, mode);
                    } else if (JsonUtils2.contains(bundle, this.key)) {
                        mode = JsonUtils2.getDouble(bundle, this.key, mode);
                    }
                    bundle.putDouble(this.key, mode);
                }
            }
            // Runs for every type, including a type none of the branches handle, in which case
            // nothing is written but the legacy key is still removed.
            bundle.remove(this.legacyKey);
        }
        return bundle;
    }

    public String getKey() {
        return this.key;
    }

    public String getLegacyKey() {
        return this.legacyKey;
    }
}
