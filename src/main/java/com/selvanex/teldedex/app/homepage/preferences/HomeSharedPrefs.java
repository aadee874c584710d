/*
 * Lazily created singleton over the "app_homeSp" store that remembers the last selected home tab
 * and when it was saved.
 */
package com.selvanex.teldedex.app.homepage.preferences;

public class HomeSharedPrefs extends BaseSharedPrefs {

    private static final String SP_KEY_LATESET_TAB_ID = "key_home_layout_latest_tab_id";
    public static final String SP_KEY_SAVED_HOME_TAB_TIME = "key_saved_home_tab_time";

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static HomeSharedPrefs instance;

    private HomeSharedPrefs() {
        super();
    }

    public static HomeSharedPrefs getInstance() {
        if (instance == null) {
            synchronized (HomeSharedPrefs.class) {
                if (instance == null) {
                    instance = new HomeSharedPrefs();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return "app_homeSp";
    }

    public int getLatestTabId(int defValue) {
        return getPrefs().getInt(SP_KEY_LATESET_TAB_ID, defValue);
    }

    /**
     * Every tab save also refreshes the saved time, so the two keys are written together.
     */
    public void setLatestTabId(int tabId) {
        getPrefs().putInt(SP_KEY_LATESET_TAB_ID, tabId);
        saveTabTime();
    }

    public void saveTabTime() {
        // Stored as a decimal string of epoch milliseconds rather than as a number.
        getPrefs().putString(SP_KEY_SAVED_HOME_TAB_TIME, "" + System.currentTimeMillis());
    }

}
