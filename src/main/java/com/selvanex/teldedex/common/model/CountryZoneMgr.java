/*
 * Decides which country code and server zone the app uses, combining a persisted CountryZone with
 * the SIM country, the default locale and a country code from the video settings model. The
 * constructor migrates a legacy JSON record, builds a fresh choice when the stored one is invalid,
 * and may upgrade a locale-based choice to the SIM country. getCountryCode and getZoneCode prefer
 * the settings values unless the stored choice came from the user. updateCountryZone applies later
 * changes by source, reports each switch through CountryZoneUB and saves, while
 * setEffectiveNextStart defers IP-driven changes to the next construction.
 */
package com.selvanex.teldedex.common.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.mobile.platform.video_setting.VMSSettingModel;
import com.selvanex.mobile.platform.video_setting.VideoSettings;

import java.util.Locale;

public class CountryZoneMgr {
    private static final String KEY_COUNTRY_ZONE = "key_country_zone";
    public static final String TAG = "Jamin-->CountryZoneMgr";
    private CountryZone mCountryZone;
    private HelloWorld helloWorld = new HelloWorld();
    /**
     * When true, an IP update is saved to storage but not applied to the in-memory zone, so it
     * only takes effect once a new manager loads the cache.
     */
    private boolean effectiveNextStart = false;
    /**
     * Both are filled from the video settings model in the constructor and stay null when that
     * model has no country code.
     */
    private String settingCountryCode = null;
    private String settingZone = null;

    public CountryZoneMgr(Context context) {
        String cachedJson = FileStore.read(KEY_COUNTRY_ZONE, null);
        // A legacy record stored as one JSON string is converted to the three-key format, then
        // overwritten with an empty string so this branch does not run on the next start.
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                this.mCountryZone = new Gson().fromJson(cachedJson, CountryZone.class);
                this.mCountryZone.save();
            } catch (Exception e) {
                Log.w(TAG, "legacy country zone copy failed", e);
                this.mCountryZone = null;
            }
            FileStore.write(KEY_COUNTRY_ZONE, "");
            if (this.mCountryZone == null) {
                // If parsing or saving failed, fall back to whatever the three keys already hold.
                this.mCountryZone = new CountryZone(true);
            }
        } else {
            this.mCountryZone = new CountryZone(true);
        }
        // An invalid cache gets a fresh choice from SIM, locale or defaults, which is reported and
        // saved at once; a valid locale-based choice is upgraded to the SIM country when
        // helloWorld's map has that code.
        if (!this.mCountryZone.isValid()) {
            this.mCountryZone = initCountryZone(context);
            CountryZoneUB.Dev_Route_Country_Zone_Init(this.mCountryZone);
            this.mCountryZone.save();
        } else if (this.mCountryZone.getType() == CountryZone.Type.LOCALE) {
            String countryCode = SimCountryCodeHelper.getCountryCode(context);
            if (!TextUtils.isEmpty(countryCode) && this.helloWorld.getHashMap().containsKey(countryCode)) {
                updateCountryZone(countryCode, findZoneByCountryCode(countryCode), CountryZone.Type.SIM);
            }
        }
        VMSSettingModel settingModel = VideoSettings.getSettingModel(context);
        if (!TextUtils.isEmpty(settingModel.vivaCountryCode)) {
            this.settingCountryCode = settingModel.vivaCountryCode;
            this.settingZone = findZoneByCountryCode(this.settingCountryCode);
        }
        Log.d(TAG, "CountryZone=" + this.mCountryZone + ",settingCountry=" + this.settingCountryCode + ",settingZone=" + this.settingZone);
    }

    /**
     * Maps a code to a zone by fixed rules and falls back to helloWorld for anything unmatched:
     * empty gives asia1, CN gives hz, codes in ASIA1COUNTRYS give asia1, and Middle East, EU or
     * non-EU European codes give meast.
     */
    private String findZoneByCountryCode(String countryCode) {
        String zone;
        if (TextUtils.isEmpty(countryCode)) {
            zone = "asia1";
        } else if ("CN".equals(countryCode)) {
            zone = "hz";
        } else if (CountryCodeConstants.ASIA1COUNTRYS.contains(countryCode)) {
            zone = "asia1";
        } else {
            zone = (CountryCodeConstants.MEASTCOUNTRYS.contains(countryCode) || AppStateModel.isEUnionCountry(countryCode) || AppStateModel.isEuropeNoUnionCountry(countryCode)) ? "meast" : "";
        }
        return !TextUtils.isEmpty(zone) ? zone : this.helloWorld.getZoneByCountryName(countryCode);
    }

    /**
     * Tries the SIM country, then the upper-cased locale country, each only if helloWorld's map
     * has it, and otherwise uses US. For example, a SIM code missing from the map with locale DE
     * gives DE with type LOCALE. Route cache values left in PreferenceStore are read and removed,
     * and a cached zone turns the choice into USER.
     */
    private CountryZone initCountryZone(Context context) {
        String reason;
        CountryZone countryZone = new CountryZone();
        String countryCode = SimCountryCodeHelper.getCountryCode(context);
        String localeCountry = Locale.getDefault().getCountry().toUpperCase();
        if (!TextUtils.isEmpty(countryCode) && this.helloWorld.getHashMap().containsKey(countryCode)) {
            countryZone.setCountryCode(countryCode);
            countryZone.setType(CountryZone.Type.SIM);
            reason = "SIM";
        } else if (!TextUtils.isEmpty(localeCountry) && this.helloWorld.getHashMap().containsKey(localeCountry)) {
            countryZone.setCountryCode(localeCountry);
            countryZone.setType(CountryZone.Type.LOCALE);
            reason = "LOCALE";
        } else {
            countryZone.setCountryCode("US");
            countryZone.setType(CountryZone.Type.LOCALE);
            reason = "OTHER";
        }
        countryZone.reason = reason;
        countryZone.setZone(findZoneByCountryCode(countryZone.getCountryCode()));
        String cachedCountry = PreferenceStore.getInstance().getString("App_Route_Cache_CurrentUser_Country", null);
        String cachedZone = PreferenceStore.getInstance().getString("App_Route_Cache_CurrentUser_Zone", null);
        PreferenceStore.getInstance().remove("App_Route_Cache_CurrentUser_Country");
        PreferenceStore.getInstance().remove("App_Route_Cache_CurrentUser_Zone");
        if (!TextUtils.isEmpty(cachedZone)) {
            countryZone.setZone(cachedZone);
            countryZone.setType(CountryZone.Type.USER);
            countryZone.reason = "USER";
        }
        // The cached country is applied only when non-empty, and it does not change the type.
        if (!TextUtils.isEmpty(cachedCountry)) {
            countryZone.setCountryCode(cachedCountry);
        }
        return countryZone;
    }

    public String getCountryCode() {
        // For example, a SIM-based choice of IN with settings country US returns US, while a USER
        // choice keeps its own code.
        return (this.mCountryZone.getType() == CountryZone.Type.USER || TextUtils.isEmpty(this.settingCountryCode)) ? this.mCountryZone.getCountryCode() : this.settingCountryCode;
    }

    public String getSettingCountryCode() {
        return this.settingCountryCode;
    }

    public String getSettingZoneCode() {
        return this.settingZone;
    }

    public String getZoneCode() {
        return (this.mCountryZone.getType() == CountryZone.Type.USER || TextUtils.isEmpty(this.settingZone)) ? this.mCountryZone.getZone() : this.settingZone;
    }

    public void setEffectiveNextStart() {
        this.effectiveNextStart = true;
    }

    public void updateCountryZone(String countryCode, String zone, CountryZone.Type type) {
        // Copy of the current values, passed as the old state when the switch is reported.
        CountryZone countryZone = new CountryZone();
        countryZone.setCountryCode(this.mCountryZone.getCountryCode());
        countryZone.setType(this.mCountryZone.getType());
        countryZone.setZone(this.mCountryZone.getZone());
        switch (type) {
            case USER:
                Log.d(TAG, "updateCountryZone USER old=" + this.mCountryZone.getCountryCode() + ",new=" + countryCode + ",oldZone=" + this.mCountryZone.getZone() + ",newZone=" + zone);
                this.mCountryZone.setType(CountryZone.Type.USER);
                this.mCountryZone.setCountryCode(countryCode);
                this.mCountryZone.setZone(zone);
                break;
            // The zone argument is ignored here; the zone is derived from the new country code.
            case SIM:
                this.mCountryZone.setCountryCode(countryCode);
                this.mCountryZone.setZone(findZoneByCountryCode(countryCode));
                this.mCountryZone.setType(CountryZone.Type.SIM);
                break;
            case IP:
                // IP results only replace a locale-based choice; for any other current type the
                // call does nothing, and a LOCALE update never changes anything.
                if (this.mCountryZone.getType() == CountryZone.Type.LOCALE) {
                    CountryZone savedZone = this.mCountryZone;
                    if (this.effectiveNextStart) {
                        savedZone = new CountryZone();
                        savedZone.setType(CountryZone.Type.IP);
                        savedZone.setCountryCode(countryCode);
                        savedZone.setZone(zone);
                    } else {
                        this.mCountryZone.setType(CountryZone.Type.IP);
                        this.mCountryZone.setCountryCode(countryCode);
                        this.mCountryZone.setZone(zone);
                    }
                    savedZone.save();
                    CountryZoneUB.Dev_Route_Switch(countryZone, this.mCountryZone);
                    Log.d(TAG, "updateCountryZone effectiveNextStart=" + this.effectiveNextStart + " IP old=" + countryZone.getCountryCode() + ",new=" + countryCode + ",oldZone=" + countryZone.getZone() + ",newZone=" + zone);
                    return;
                }
                return;
            default:
                return;
        }
        CountryZoneUB.Dev_Route_Switch(countryZone, this.mCountryZone);
        this.mCountryZone.save();
    }
}
