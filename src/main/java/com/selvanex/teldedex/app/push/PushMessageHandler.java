package com.selvanex.teldedex.app.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.selvanex.mobile.component.push.PushCallback;
import com.selvanex.mobile.component.push.PushChannelHelper;
import com.selvanex.mobile.component.push.PushMessage;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.app.PushHandler;
import com.selvanex.teldedex.app.notification.NotificationIntents;
import com.selvanex.teldedex.app.notification.NotificationModel;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import org.json.JSONObject;

import unnamed.EditorDrawableIds;

/**
 * The app's side of the push channels. A data message (type 0) is shown as a notification: one
 * whose todo names a uri opens that uri, any other opens the app with the push as an opened
 * notification (type 2) does, the main screen running the todo the push carries under "event".
 * A notification the channel showed itself (type 1) needs nothing more.
 */
public class PushMessageHandler implements PushCallback {

    @Override
    public void onPushMessage(Context context, PushMessage pushMessage) {
        JSONObject extras;
        try {
            extras = new JSONObject(pushMessage.extras);
        } catch (Exception e) {
            extras = new JSONObject();
        }
        String event = extras.optString("event");
        if (pushMessage.type == 2) {
            context.startActivity(openIntent(context, pushMessage, extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (pushMessage.type != 0) {
            return;
        }
        NotificationIntents.NotificationTarget target = new NotificationIntents.NotificationTarget();
        target.title = pushMessage.title;
        target.message = pushMessage.message;
        TODOParamModel todo = PushHandler.parse(event);
        if (todo != null && todo.mJsonParam.contains("\"uri\"")) {
            PushNotificationHelper.showNotification(context, event, false, target);
            return;
        }
        target.requestCode = (pushMessage.extras == null ? "" : pushMessage.extras).hashCode();
        int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        NotificationModel model = new NotificationModel();
        model.title = target.title;
        model.text = target.message;
        model.defaults = -1;
        model.contentIntent = PendingIntent.getActivity(context, target.requestCode, openIntent(context, pushMessage, extras),
                PendingIntent.FLAG_UPDATE_CURRENT | immutable);
        model.deleteIntent = PendingIntent.getBroadcast(context, target.requestCode, NotificationIntents.buildIntent(context, target, event),
                PendingIntent.FLAG_ONE_SHOT | immutable);
        model.smallIcon = EditorDrawableIds.push_icon_notice_logo;
        NotificationIntents.show(context, target.requestCode, model, null);
    }

    /** The main screen with the push: its channel, todo and message id, as PushIntentDispatcher reads them; an open one is reused. */
    private static Intent openIntent(Context context, PushMessage pushMessage, JSONObject extras) {
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("PushService", PushChannelHelper.getChannelName(pushMessage.channel))
                .putExtra("event", extras.optString("event"));
        String messageId = extras.optString("pushMsgID");
        if (!TextUtils.isEmpty(messageId)) {
            intent.putExtra("pushMessageId", messageId);
        }
        return intent;
    }
}
