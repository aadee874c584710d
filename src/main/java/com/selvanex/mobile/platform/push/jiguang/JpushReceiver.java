/*
 * Handles JPush broadcasts by action. A registration updates the type-1 channel's token and the
 * cached id. Custom messages, received notifications and opened notifications become PushMessage
 * objects with first argument 0, 1 and 2, and opened ones also send open and click reports. Only
 * custom messages go through group reporting and the duplicate check. Every delivery goes to
 * PushManager2's device listener, and only when one is set.
 */
package com.selvanex.mobile.platform.push.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.selvanex.mobile.component.push.PushCallback;
import com.selvanex.mobile.component.push.PushChannelHelper;
import com.selvanex.mobile.component.push.PushManager2;
import com.selvanex.mobile.component.push.PushMessage;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.base.PushStorage;
import com.selvanex.mobile.component.push.log.Logger;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver
{
    public JpushReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        Logger.v("JPush:onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.v("JPush:JPush用户注册成功");
            PushChannel ch = PushManager2.getInstance().getChannel(1);
            // isEmpty(ch.token) is checked before getToken, which on the JPush provider assigns
            // token. Listeners are therefore notified only the first time an id appears.
            if (null != ch && TextUtils.isEmpty(ch.token) && !TextUtils.isEmpty(ch.getToken(context))) {
                PushManager2.getInstance().notifyTokenReady(1);
            }
            // regId is null when the broadcast has no extras, and an empty id skips both the token
            // update and the cache write.
            String regId = bundle != null ? bundle.getString("cn.jpush.android.REGISTRATION_ID") : null;
            Logger.v("JPush:[MyReceiver] 接收Registration Id : " + regId);
            if (!TextUtils.isEmpty(regId)) {
                // updateToken runs only on a change. The id is persisted regardless, so getToken
                // can fall back to it while push is inactive.
                if (ch != null && !TextUtils.equals(regId, ch.token)) {
                    ch.updateToken(regId);
                }
                PushStorage.getStorage().putString("jpush_registration_id", regId);
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.v("JPush:接受到推送下来的自定义消息");
            handleCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.v("JPush:接受到推送下来的通知");
            handleNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.v("JPush:用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            Logger.v("JPush:Unhandled intent - " + intent.getAction());
        }
    }

    private void handleCustomMessage(Context context, Bundle bundle)
    {
        if (context == null || bundle == null) {
            return;
        }
        // Custom messages with no extras are dropped before any reporting.
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        String title = bundle.getString("cn.jpush.android.TITLE");
        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
        if (title != null) {
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        }
        if (msg != null) {
            bundle.putString("cn.jpush.android.ALERT", msg);
        }
        try {
            Logger.v("JPush:receivingMessage, extras:" + extra);
            JSONObject extRawObj = new JSONObject(extra);
            // The id falls back in the same way as on the FCM path: unique_messageid, then
            // messageId, then "unknow_" plus the message text.
            String messageId = extRawObj.optString("unique_messageid", "");
            if (TextUtils.isEmpty(messageId)) {
                messageId = extRawObj.optString("messageId", "unknow_" + msg);
            }
            String pushType = extRawObj.optString("PUSH_TYPE", "");
            // Only GROUP pushes report arrival and receipt, and the receipt also needs the
            // channel, whose token is sent with it.
            if (pushType.equals("GROUP")) {
                PushManager2.getInstance().reportArrive(messageId, PushChannelHelper.getChannelName(1));
                PushChannel channel = PushManager2.getInstance().getChannel(1);
                if (channel != null) {
                    PushManager2.getInstance().reportReceive(messageId, PushChannelHelper.getChannelName(1), channel.token);
                }
            }
            if (!TextUtils.isEmpty(msgId)) {
                extRawObj.putOpt("pushMsgID", msgId);
                extra = extRawObj.toString();
            }

        } catch (Exception e) {
            // With invalid JSON, the raw extras string still goes through the duplicate check and
            // delivery.
            Logger.v("JPush:Unexpected: extras is not a valid json");
        }

        // Duplicates are judged on the final extras string, which includes pushMsgID when a
        // message id was present.
        if (PushManager2.getInstance().isDuplicateMessage(extra)) {
            return;
        }

        PushCallback listener = PushManager2.getInstance().getDeviceListener();
        if (listener != null) {
            PushMessage pushMsg = new PushMessage(0, 1, title, msg, extra);
            listener.onPushMessage(context.getApplicationContext(), pushMsg);
        }
    }

    private void handleNotificationReceived(Context context, Bundle bundle)
    {
        if (bundle == null || context == null) {
            return;
        }

        // Received notifications skip group reporting and the duplicate check and are delivered
        // with whatever title, alert and extras the bundle holds.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.v("JPush:title : " + title);
        String msg = bundle.getString("cn.jpush.android.ALERT");
        Logger.v("JPush:message : " + msg);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.v("JPush:extras : " + extras);
        try {
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            // Missing or non-JSON extras throw here and are ignored, so the original string is
            // delivered.
            JSONObject extrasObj = new JSONObject(extras);
            if (!TextUtils.isEmpty(msgId)) {
                extrasObj.putOpt("pushMsgID", msgId);
                extras = extrasObj.toString();
                Logger.v("JPush:receivingNotification, extras:" + extras);
            }
        } catch (Exception e) {

        }

        PushCallback listener = PushManager2.getInstance().getDeviceListener();
        if (listener != null) {
            PushMessage pushMsg = new PushMessage(1, 1, title, msg, extras);
            listener.onPushMessage(context.getApplicationContext(), pushMsg);
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle)
    {
        if (bundle == null) {
            return;
        }
        // Title and message are always empty for opened notifications; the data travels in extras.
        String title = "";
        String msg = "";
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
        if (!TextUtils.isEmpty(msgId)) {
            // The open is reported back to JPush only when the broadcast carries a message id.
            JPushInterface.reportNotificationOpened(context, msgId);
        }

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.v("JPush:openNotification, extras:" + extras);
        try {
            JSONObject extrasObj = new JSONObject(extras);
            if (!TextUtils.isEmpty(msgId)) {
                extrasObj.putOpt("pushMsgID", msgId);
                extras = extrasObj.toString();
                Logger.v("JPush:openNotification, extras add pushMsgId:" + extras);
            }
        } catch (Exception e) {
        }

        PushCallback listener = PushManager2.getInstance().getDeviceListener();
        if (listener != null) {
            PushMessage pushMsg = new PushMessage(2, 1, title, msg, extras);
            listener.onPushMessage(context.getApplicationContext(), pushMsg);
            // The click report runs only when a device listener is set and channel 1 exists, and
            // it sends the full extras string with the channel token.
            PushChannel ch = PushManager2.getInstance().getChannel(1);
            if (ch != null) {
                PushManager2.getInstance().reportClick(extras, PushChannelHelper.getChannelName(1), ch.token);
            }
        }
    }
}
