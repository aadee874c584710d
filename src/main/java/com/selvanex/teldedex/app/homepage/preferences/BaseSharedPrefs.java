/*
 * Base for preference holders: each instance opens its named store once, in the constructor.
 */
package com.selvanex.teldedex.app.homepage.preferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

public abstract class BaseSharedPrefs {

    public abstract String getSpName();


    private final PrefsStore prefs;

    public BaseSharedPrefs() {
        // getSpName runs before the subclass constructor body, so it must not read subclass
        // instance fields.
        prefs = PrefsHelper.getPrefs(VideoMasterBaseApplication.getBaseApplication(), getSpName());
    }

    public PrefsStore getPrefs() {
        return prefs;
    }
}
