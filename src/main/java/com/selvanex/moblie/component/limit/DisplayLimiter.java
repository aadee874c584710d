/*
 * Keeps per-position display counts for the current calendar day and persists them as Gson JSON
 * under the preferences key "display_info". The state is cached in a static DisplayInfo.
 * loadDisplayInfo fills it from preferences on first use and replaces it whenever its creation day
 * is not today. recordDisplay increments and saves a count, and canDisplay compares a count
 * against a daily cap.
 */
package com.selvanex.moblie.component.limit;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

public final class DisplayLimiter {

    public static final DisplayLimiter view = new DisplayLimiter();

    private static DisplayInfo displayInfo;
    private static Context appCtx;

    private DisplayLimiter() {
    }

    public static final class DisplayInfo {

        /**
         * The creation time decides which day the counts belong to. A rollover discards the whole
         * object rather than clearing the map.
         */
        private final long createTime;
        private final HashMap<Integer, Integer> displayMap;

        public DisplayInfo() {
            this.createTime = System.currentTimeMillis();
            this.displayMap = new HashMap<>();
        }

        public final long getCreateTime() {
            return createTime;
        }

        public final HashMap<Integer, Integer> getDisplayMap() {
            return displayMap;
        }



    }

    private final DisplayInfo loadDisplayInfo(Context context) {
        if (displayInfo == null) {
            String json = AdPreferences.INSTANCE.getPreferences(context).getString("display_info", null);
            // Missing, empty or unparsable JSON all fall back to an empty record stamped with the
            // current time.
            if (json == null || json.length() == 0) {
                displayInfo = new DisplayInfo();
            } else {
                try {
                    displayInfo = new Gson().fromJson(json, DisplayInfo.class);
                } catch (Exception e) {
                    displayInfo = new DisplayInfo();
                }
            }
        }

        // This check runs on every call, not only on first load, so a cached record from an
        // earlier day is dropped mid-session. The fresh record is written back only at the next
        // recordDisplay.
        if (!isSameDay(displayInfo.getCreateTime())) {
            displayInfo = new DisplayInfo();
        }
        return displayInfo;
    }

    /**
     * 统计广告位展示次数，并保存
     */
    public final void recordDisplay(int adPos) {
        DisplayInfo displayInfo = loadDisplayInfo(appCtx);
        Integer count = displayInfo.getDisplayMap().get(adPos);
        displayInfo.getDisplayMap().put(adPos, count != null ? count + 1 : 1);

        SharedPreferences preferences = AdPreferences.INSTANCE.getPreferences(appCtx);
        preferences.edit().putString("display_info", new Gson().toJson(displayInfo)).apply();
    }

    /**
     * 检查广告是否可展示
     *
     * @param canDisplayCount 今日允许展示广告的次数，0代表不限制次数
     * @return true - 可以展示；false - 不可以展示
     */
    public final boolean canDisplay(int adPos, int canDisplayCount) {
        if (canDisplayCount == 0) {
            return true;
        }
        DisplayInfo displayInfo = loadDisplayInfo(appCtx);
        Integer count = displayInfo.getDisplayMap().get(adPos);
        int curCount = count != null ? count : 0;
        // Example: a cap of 5 with a count of 5 gives false. An unseen position counts as 0 and
        // passes.
        return !(curCount >= canDisplayCount);
    }

    /**
     * 判断时间戳对应的时间是否是同一天
     */
    private final boolean isSameDay(long timeMillis) {
        Calendar nowCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timeMillis);

        // Compares year and day of year in the default time zone, so 23:59 on one day and 00:01 on
        // the next count as different days even though they are minutes apart.
        return nowCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == targetCal.get(Calendar.DAY_OF_YEAR);
    }

}
