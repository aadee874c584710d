package com.selvanex.teldedex.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selvanex.moblie.component.feedback.cate.FeedbackCateAct;
import com.selvanex.teldedex.app.youngermode.YoungerModeSettings;
import com.selvanex.teldedex.config.AppConfigManager;
import com.selvanex.teldedex.router.app.ExternalStorageListener;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.app.config.AppConfigObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app module's IAppService: settings kept by the app (remote config, younger mode), its
 * folders, its notifications and its feedback and policy pages. Registered at start under PATH.
 */
public class AppServiceImpl implements IAppService {
    public static final String PATH = "/AppRouter/AppService";
    private static final String TAG = "AppServiceImpl";
    private static final String CHANNEL_ID = "app_notice";
    private static final int NOTIFICATION_DRAFT_SAVED = 4099;
    static final String URL_USER_AGREEMENT = "https://docs.example/user-agreement/index.html";
    static final String URL_PRIVACY_POLICY = "https://docs.example/privacy-policy/index.html";
    static final String URL_EEYEFUL_AGREEMENT = "https://docs.example/eeyeful-agreement/index.html";

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private JSONObject remoteConfig() {
        String value = AppConfigManager.getConfigValue();
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONObject(value);
            } catch (JSONException e) {
                Log.w(TAG, "remote config is not JSON", e);
            }
        }
        return new JSONObject();
    }

    /** Off when the remote config says so ("forbidWave") or on a low-memory device. */
    @Override
    public boolean isForbiddenWave() {
        if (remoteConfig().optBoolean("forbidWave", false)) {
            return true;
        }
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }

    @Override
    public boolean isYoungerMode() {
        return YoungerModeSettings.getInstance().isEnabled();
    }

    /** Readies the engine and installs the templates put on the device's storage (TemplateLoader). */
    @Override
    public void initExternal(ExternalStorageListener listener) {
        new TemplateLoader(listener).loadTemplates(context);
    }

    @Override
    public void registerAppConfigObserver(AppConfigObserver observer) {
        AppConfigManager.addObserver(observer);
    }

    /** The campaign share title from the remote config ("shareTitleNewYear"); empty without one. */
    @Override
    public String getShareTitleNewYear() {
        return remoteConfig().optString("shareTitleNewYear", "");
    }

    @Override
    public void showNotification(Context context, int type, String projectUrl) {
        if (context == null || type != NOTIFICATION_DRAFT_SAVED) {
            return;
        }
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notices", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle("Draft saved")
                .setContentText("Your video project is in your drafts.")
                .setAutoCancel(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) {
            int flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? android.app.PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(android.app.PendingIntent.getActivity(app, type, launch, flags));
        }
        NotificationManagerCompat.from(app).notify(projectUrl == null ? type : projectUrl.hashCode(), builder.build());
    }

    @Override
    public void showFeedBack(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, FeedbackCateAct.class));
        }
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "no app opens " + url, e);
        }
    }

    @Override
    public void showPrivacyTerms(Application application, int from) {
        openUrl(application, URL_PRIVACY_POLICY);
    }

    @Override
    public void showUserProtocol(Application application) {
        openUrl(application, URL_USER_AGREEMENT);
    }

    @Override
    public void showEeyefulProtocol(Application application) {
        openUrl(application, URL_EEYEFUL_AGREEMENT);
    }

    @Override
    public android.app.Dialog startH5Dialog(Activity activity, String url) {
        return new com.selvanex.teldedex.app.webview.WebViewDialog(activity, url);
    }
}
