/*
 * Drives the JPush SDK as channel type 1. isAvailable initialises the SDK once per process and
 * installs notification builders, applyTags queues alias and tag updates, and getToken returns the
 * JPush registration id. Updates go through a main-looper Handler that applies one queued action
 * per message and spaces later ones 15 seconds apart. isAvailable must run before applyTags,
 * because it creates the Handler that enqueueAction posts to.
 */
package com.selvanex.mobile.platform.push.jiguang;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.selvanex.mobile.component.push.PushChannelHelper;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.base.PushStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class JpushPushProvider extends PushChannel
{
    /**
     * Each setAlias or setTags call takes a new sequence number and records its alias or tag
     * string in QJPushMessageReceiver.requestMap under the same number passed to the SDK.
     */
    public AtomicInteger requestSeq = new AtomicInteger(1);

    private Handler mHandler = null;

    /**
     * A synchronized list, because enqueueAction adds to it while the main-thread Handler removes
     * from it.
     */
    private List<PendingAction> pendingActions = Collections.synchronizedList(new ArrayList<PendingAction>());

    private Context mContext = null;
    /**
     * Notification resource ids start at 0 and are read only when isAvailable initialises the SDK,
     * so onConfigChanged must come before that call to take effect.
     */
    private int statusBarIcon = 0;
    private int notifLayoutId = 0;
    private int notifTitleId;
    private int notifTextId;
    private int notifIconId;

    /**
     * Static, so another provider instance in the same process skips SDK initialisation.
     */
    private static boolean sInitialized = false;

    public JpushPushProvider()
    {
    }

    @Override
    public int getChannelType()
    {
        return 1;
    }

    @Override
    public void doRegister()
    {

    }

    private void enqueueAction(Context context, String alias, Set<String> tags)
    {
        // The application context is kept because the Handler applies the action later, after this
        // call returns.
        mContext = context.getApplicationContext();
        PendingAction action = new PendingAction();
        action.alias = alias;
        if (null != tags) {
            action.tags = new HashSet<>();
            action.tags.addAll(tags);
        }
        pendingActions.add(action);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void applyTags(Context context, String alias, LinkedHashSet<String> tags)
    {
        LinkedHashSet<String> newTags = new LinkedHashSet<>();
        newTags.add(PushChannelHelper.getChannelName(getChannelType()));
        if (tags != null && !tags.isEmpty()) {
            newTags.addAll(tags);
        }
        enqueueAction(context, alias, newTags);
    }

    public static class PendingAction
    {
        String alias = null;
        Set<String> tags = null;

        private PendingAction()
        {
        }
    }

    private void applyAliasAndTags(Context context, String alias, Set<String> tags)
    {
        synchronized (this) {

            PushStorage.init(context);
            if (null != tags) {
                tags = JPushInterface.filterValidTags(tags);
            }

            // "Bad ID" is the default when nothing is saved, so a first call normally differs from
            // it and reaches the SDK.
            String oldAlias = PushStorage.getStorage().getString("jpush_pref_alias", "Bad ID");
            String oldTags = PushStorage.getStorage().getString("jpush_pref_tag", "Bad ID");

            // Nothing is sent when both the alias and the tag set's toString, such as [a, b],
            // match the saved values.
            if (oldAlias.equals(alias) && tags != null && oldTags.equals(tags.toString())) {
                return;
            }

            // A null alias only clears the saved alias and makes no SDK call. Example: with alias
            // u1 unchanged and tags changed, only setTags is sent, and requestSeq ends one higher.
            if (null == alias) {
                PushStorage.getStorage().putString("jpush_pref_alias", "");
            } else if (!oldAlias.equals(alias)) {
                QJPushMessageReceiver.requestMap.put(requestSeq.get(), alias);
                JPushInterface.setAlias(context, requestSeq.getAndAdd(1), alias);
            }

            if (null == tags || tags.isEmpty()) {
                PushStorage.getStorage().putString("jpush_pref_tag", "");
            } else if (!oldTags.equals(tags.toString())) {
                QJPushMessageReceiver.requestMap.put(requestSeq.get(), tags.toString());
                JPushInterface.setTags(context, requestSeq.getAndAdd(1), tags);
            }
        }
    }

    private boolean isPushActive(Context context)
    {
        // Counts as active only when this process has initialised the SDK and push has not been
        // stopped through JPush.
        return sInitialized && !JPushInterface.isPushStopped(context);
    }

    @Override
    public boolean isAvailable(Context context)
    {
        try {
            // This first call is a probe: a Throwable means the JPush SDK cannot be used, so the
            // channel reports itself unavailable.
            JPushInterface.setDebugMode(false);
        } catch (Throwable th) {
            return false;
        }

        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper())
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 0:
                            // Removing queued messages collapses bursts. Example: two quick
                            // enqueues post two messages; the first applies action A and removes
                            // the second, and action B runs 15 seconds later.
                            removeMessages(0);
                            if (pendingActions.isEmpty()) {
                                return;
                            }
                            // An action that fails is dropped, not retried.
                            try {
                                PendingAction action = pendingActions.remove(0);
                                applyAliasAndTags(mContext, action.alias, action.tags);
                            } catch (Throwable ignore) {
                            }
                            // 队列未清空时延迟处理下一项
                            if (!pendingActions.isEmpty()) {
                                sendEmptyMessageDelayed(0, 15 * 1000);
                            }
                            break;
                    }
                }
            };
        }

        // Once the SDK is initialised and not stopped, it and the builders are not set up again.
        if (isPushActive(context)) {
            return true;
        }

        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(context);
            BasicPushNotificationBuilder basicBuilder = new BasicPushNotificationBuilder(context);
            basicBuilder.statusBarDrawable = statusBarIcon;
            basicBuilder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
            basicBuilder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            // Builder 1 is a basic auto-cancelling notification with sound and vibration; builder
            // 2 uses the custom layout ids from onConfigChanged.
            JPushInterface.setPushNotificationBuilder(1, basicBuilder);

            CustomPushNotificationBuilder customBuilder = new CustomPushNotificationBuilder(context, notifLayoutId, notifIconId, notifTitleId, notifTextId);
            customBuilder.layoutIconDrawable = statusBarIcon;
            customBuilder.statusBarDrawable = statusBarIcon;
            JPushInterface.setPushNotificationBuilder(2, customBuilder);

            sInitialized = true;
            ready = true;
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    @Override
    public String getToken(Context context)
    {
        String jpushRegId;
        // While push is active, the SDK id is read and cached in PushStorage; otherwise the cached
        // id, or an empty string, is used. JpushReceiver relies on this assignment into token when
        // it calls getToken.
        if (isPushActive(context)) {
            jpushRegId = JPushInterface.getRegistrationID(context);
            PushStorage.getStorage().putString("jpush_registration_id", jpushRegId);
        } else {
            jpushRegId = PushStorage.getStorage().getString("jpush_registration_id", "");
        }
        if (token == null || !token.equals(jpushRegId)) {
            token = jpushRegId;
        }
        return token;
    }

    @Override
    public void onConfigChanged(int statusBarIcon,
            int notificationLayoutId,
            int notificationIconId,
            int notificationTitleId,
            int notificationTextId)
    {
        this.statusBarIcon = statusBarIcon;
        this.notifLayoutId = notificationLayoutId;
        this.notifIconId = notificationIconId;
        this.notifTitleId = notificationTitleId;
        this.notifTextId = notificationTextId;
    }

    @Override
    public void onActivityPause(Activity activity)
    {
        JPushInterface.onPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity)
    {
        JPushInterface.onResume(activity);
    }

    @Override
    public void reportNotificationOpened(Context context, String msgId)
    {
        JPushInterface.reportNotificationOpened(context, msgId);
    }

    @Override
    public void setSilenceTime(Context context,
            int hourStartTime,
            int minuteStartTime,
            int hourEndTime,
            int minuteEndTime)
    {
        JPushInterface.setSilenceTime(context, hourStartTime, minuteStartTime, hourEndTime, minuteEndTime);
    }
}
