/*
 * Keeps one routing choice (a country code, a zone string and the Type that produced it) and
 * persists it through FileStore under three separate keys. Loading from the cache maps the stored
 * int back to a Type, so a missing or unknown value leaves the type null and isValid false. The
 * setters for code and zone drop empty input, so a blank value never clears what is already held.
 */
package com.selvanex.teldedex.common.model;

import android.text.TextUtils;

import com.selvanex.teldedex.common.storage.FileStore;

public class CountryZone {
    private static final String SP_KEY_COUNTRY_CODE = "SP_KEY_COUNTRY_CODE";
    private static final String SP_KEY_TYPE = "SP_KEY_TYPE";
    private static final String SP_KEY_ZONE = "SP_KEY_ZONE";
    private static final String TAG = "CountryZone";
    private String mCountryCode;
    private Type mType;
    private String mZone;
    /**
     * Free-text note of how the choice was made; save and loadFromCache both leave it out, so it
     * does not survive a reload.
     */
    public String reason;

    public enum Type {
        USER(1),
        SIM(2),
        IP(3),
        LOCALE(4);
        
        private int val;

        Type(int val) {
            this.val = val;
        }

        /**
         * Maps a stored int back to its constant; any other value, such as the -1 default used
         * when nothing is stored, gives null.
         */
        private static Type getTypeByVal(int value) {
            Type user = USER;
            if (value == user.val) {
                return user;
            }
            Type sim = SIM;
            if (value == sim.val) {
                return sim;
            }
            Type ip = IP;
            if (value == ip.val) {
                return ip;
            }
            Type locale = LOCALE;
            if (value == locale.val) {
                return locale;
            }
            return null;
        }
    }

    public CountryZone() {
        this(false);
    }

    /**
     * Passing true fills the fields from FileStore; false leaves all three null until they are
     * set.
     */
    public CountryZone(boolean loadCache) {
        if (loadCache) {
            loadFromCache();
        }
    }

    private void loadFromCache() {
        this.mType = Type.getTypeByVal(FileStore.read(SP_KEY_TYPE, -1));
        this.mCountryCode = FileStore.read(SP_KEY_COUNTRY_CODE, "");
        this.mZone = FileStore.read(SP_KEY_ZONE, "");
    }

    public String getCountryCode() {
        return this.mCountryCode;
    }

    public Type getType() {
        return this.mType;
    }

    public String getZone() {
        return this.mZone;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.mCountryCode) && !TextUtils.isEmpty(this.mZone) && this.mType != null;
    }

    public void save() {
        // The type is written as its int val, matching what loadFromCache reads back through
        // getTypeByVal.
        FileStore.write(SP_KEY_TYPE, this.mType.val);
        FileStore.write(SP_KEY_COUNTRY_CODE, this.mCountryCode);
        FileStore.write(SP_KEY_ZONE, this.mZone);
    }

    public void setCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return;
        }
        this.mCountryCode = countryCode;
    }

    public void setType(Type type) {
        this.mType = type;
    }

    public void setZone(String zone) {
        if (TextUtils.isEmpty(zone)) {
            return;
        }
        this.mZone = zone;
    }

    @Override
    public String toString() {
        return "Type: " + this.mType + " mCountryCode: " + this.mCountryCode + " mZone: " + this.mZone + " reason: " + this.reason;
    }
}
