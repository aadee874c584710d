/*
 * Receives each push message along with a context; NotifyOpenActivity calls it for opened
 * notifications.
 */
package com.selvanex.mobile.component.push;

import android.content.Context;

public interface PushCallback {
	void onPushMessage(Context context, PushMessage pushMessage);
}
