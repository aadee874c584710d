package com.selvanex.teldedex.common.model;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import java.util.HashMap;

import com.selvanex.teldedex.common.Analytics;

/** Reports the user's region routing: the zone first detected, and each later switch. */
final class CountryZoneUB {
    private CountryZoneUB() {
    }

    static void Dev_Route_Country_Zone_Init(CountryZone zone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country", zone.getCountryCode());
        map.put("zone", zone.getZone());
        map.put("reason", zone.reason);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Dev_Route_Country_Zone_Init", map);
    }

    static void Dev_Route_Switch(CountryZone newZone, CountryZone oldZone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", oldZone.getCountryCode() + "/" + oldZone.getZone());
        map.put("to", newZone.getCountryCode() + "/" + newZone.getZone());
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Dev_Route_Switch", map);
    }
}
