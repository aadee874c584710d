/*
 * Reports whether ads at a numbered position count as removed: true while fewer than the
 * configured days have passed since a stored millisecond timestamp.
 */
package com.selvanex.teldedex.module.ad;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.module.ad.config.AdConfigParser;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;

import unnamed.HashUtils;

public class RemovedAdChecker {
    // configured number of days, at least 1, in milliseconds
    private static long getAvailableDuration(){
        Integer days =AdConfigParser.parseInteger(AdConfig.getValue(42,"availabletime"));
        if (days ==null || days <=0) days =1;
        // For example, 3 days gives 3*24*60*60*1000 = 259200000 ms.
        return days*24*60*60*1000L;
    }
    /**
     * A missing entry defaults to "0", so the elapsed time is the full current epoch time and the
     * result is false; text that fails to parse also gives false.
     */
    public static boolean isAdRemoved(int i) {
        String k = "key_pref_removed_ad"+i;
        String value  = AdConfigStore.getInstance().getString(k,"0");
        try {
            long t = HashUtils.parseLong(value);
            if (System.currentTimeMillis() - t < getAvailableDuration()) return true;
        }catch(NumberFormatException nfe){}
        return false;
    }
}
