/*
 * Receives FCM callbacks for channel type 6. Data messages become PushMessage objects for the
 * device listener, and new tokens are passed into the registered FcmPushProvider. A data payload
 * goes through these steps in order: an optional interceptor, extraction from its extras JSON,
 * group delivery reports, a duplicate check and, last, delivery.
 */
package com.selvanex.mobile.platform.push.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selvanex.mobile.component.push.MessageListener;
import com.selvanex.mobile.component.push.PushCallback;
import com.selvanex.mobile.component.push.PushChannelHelper;
import com.selvanex.mobile.component.push.PushManager2;
import com.selvanex.mobile.component.push.PushMessage;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XYFirebaseMessagingService extends FirebaseMessagingService
{
    public XYFirebaseMessagingService()
    {
    }

    @Override
    public void onDeletedMessages()
    {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {

        super.onMessageReceived(remoteMessage);
        Logger.v("FCM: From=" + remoteMessage.getFrom() + ", msgId=" + remoteMessage.getMessageId());

        if (remoteMessage.getNotification() != null) {
            Logger.v("FCM: MsgNotifyBody=" + remoteMessage.getNotification().getBody());
        }

        // Notification-only messages are logged but not delivered; only a non-empty data map
        // reaches handleDataPayload.
        if (remoteMessage.getData().size() > 0) {
            Logger.v("FCM: payload=" + String.valueOf(remoteMessage.getData()));
            handleDataPayload(remoteMessage.getMessageId(), remoteMessage.getData());
        }
    }

    private void handleDataPayload(String msgId, Map<String, String> payload)
    {
        String title = "";
        String content = "";

        MessageListener listener = PushManager2.getInstance().getPushCallback();
        // If an interceptor returns true it takes over the message, and nothing after this runs,
        // including reports and the duplicate check.
        if (null != listener && listener.interceptMessage(6, payload)) {
            return;
        }

        String extra = payload.get("extras");
        // Payloads with no extras entry are dropped.
        if (TextUtils.isEmpty(extra)) return;

        try {
            JSONObject extRawObj = new JSONObject(extra);
            title = extRawObj.optString("title", "");
            content = extRawObj.optString("content", "");

            String messageId = extRawObj.optString("unique_messageid", "");
            // The reported id falls back from unique_messageid to messageId to "unknow_" plus the
            // content; for example, content hi with neither key gives unknow_hi.
            if (TextUtils.isEmpty(messageId)) {
                messageId = extRawObj.optString("messageId", "unknow_" + content);
            }
            String pushType = extRawObj.optString("PUSH_TYPE", "");
            if (pushType.equals("GROUP")) {
                PushManager2.getInstance().reportArrive(messageId, PushChannelHelper.getChannelName(6));
                PushChannel channel = PushManager2.getInstance().getChannel(6);
                if (null != channel) {
                    PushManager2.getInstance().reportReceive(messageId, PushChannelHelper.getChannelName(6), channel.token);
                }
            }
            // The FCM message id is added as pushMsgID, so both the duplicate check and the
            // listener see the extended JSON.
            if (!TextUtils.isEmpty(msgId)) {
                extRawObj.putOpt("pushMsgID", msgId);
                extra = extRawObj.toString();
            }

        } catch (JSONException e) {
            // If extras is not valid JSON, title and content stay empty and the raw string is
            // still checked and delivered.
            e.printStackTrace();
        }
        if (PushManager2.getInstance().isDuplicateMessage(extra)) {
            return;
        }

        PushCallback listener2 = PushManager2.getInstance().getDeviceListener();
        if (listener2 != null) {
            PushMessage msg = new PushMessage(0, 6,
                    title, content, extra);
            listener2.onPushMessage(getApplicationContext(), msg);
        }
    }

    @Override
    public void onNewToken(String s)
    {
        super.onNewToken(s);

        PushChannel ch = PushManager2.getInstance().getChannel(6);
        if (null == ch) return;
        // ready is set on every callback, but listeners are notified only when a non-empty token
        // differs from the stored one. The channel is cast to FcmPushProvider, so channel 6 must
        // be that class.
        ch.ready = true;
        if (!TextUtils.isEmpty(s) && !s.equals(((FcmPushProvider) ch).token)) {
            ch.token = s;
            PushManager2.getInstance().notifyTokenReady(ch.getChannelType());
        }
    }
}
