package com.selvanex.teldedex.router.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.selvanex.teldedex.router.app.config.AppConfigObserver;

/**
 * What the app module offers the other modules, found through ARouter by this interface.
 */
public interface IAppService extends IProvider {

    /** Whether the audio waveform is turned off (a low-end device or the remote config). */
    boolean isForbiddenWave();

    /** Whether the app runs in younger (teen) mode. */
    boolean isYoungerMode();

    /** Sets up the app's folders on external storage and tells the listener how it went. */
    void initExternal(ExternalStorageListener listener);

    /** Adds an observer of the app's remote configuration. */
    void registerAppConfigObserver(AppConfigObserver observer);

    /** The share title used during the new-year campaign; empty outside it. */
    String getShareTitleNewYear();

    /** Shows a local notification of the given kind, e.g. 4099 for a project saved in the drafts. */
    void showNotification(Context context, int type, String projectUrl);

    void showFeedBack(Activity activity);

    void showPrivacyTerms(Application application, int from);

    void showUserProtocol(Application application);

    void showEeyefulProtocol(Application application);

    /** A dialog showing the web page at url; the caller shows it. */
    android.app.Dialog startH5Dialog(Activity activity, String url);
}
