/*
 * Handles a tap on a push notification. Once the push manager reports ready, it reads the "extra"
 * query parameter from the launching URI, hands it to the registered device listener as a push
 * message for the detected vendor channel, reports the click, and then closes itself. onCreate
 * polls for readiness off the main thread and switches back to the main thread before it touches
 * the intent and finishes.
 */
package com.selvanex.mobile.component.push;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.log.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NotifyOpenActivity extends Activity {
   
   public static void handleOpenIntent(NotifyOpenActivity activity) {
        activity.parseNotifyUri();
   }

   /**
    * Nothing is delivered unless the intent carries a data URI, a vendor channel is detected and
    * init has set a device listener.
    */
   private void parseNotifyUri() {
       String extras = null;
       String uriStr = getIntent().getDataString();
        Logger.v("open push notify: parseURI uriStr = " + uriStr);
        if (!TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            if (uri == null) {
                return;
            }
            // Reading the query can throw, for example on an opaque URI; extras then stays null
            // and the message is still delivered.
            try {
                extras = uri.getQueryParameter("extra");
            } catch (Throwable th) {
            }
            Logger.v("open push notify: parseURI extras = " + extras);
            int channelId = VendorDetector.detectVendor();
            PushCallback callback = PushManager2.getInstance().getDeviceListener();
            if (channelId == -1 || callback == null) {
                return;
            }
            callback.onPushMessage(getApplicationContext(), new PushMessage(2, channelId, "", "", extras));
            // The click is reported only when a client is registered for the detected channel,
            // because its token goes into the report.
            PushChannel client = PushManager2.getInstance().getChannel(channelId);
            if (client != null) {
                PushManager2.getInstance().reportClick(extras, PushChannelHelper.getChannelName(channelId), client.token);
            }
        }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
	    NotifyOpenActivity activity = this;
		// waits until the push manager has been initialized before handling the opened notification
		Observable.just(Boolean.valueOf(true)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<Boolean, Boolean>() {

			 @Override
				public Boolean apply(Boolean aBoolean) throws Exception {
					// Each attempt waits 50 ms; while the manager is not ready, the thrown error
					// makes retry(100) resubscribe, giving at most 101 attempts, roughly five
					// seconds.
					Thread.sleep(50);
					if (!PushManager.isInitialized()) {
						throw Exceptions.propagate(new Exception());
					}
					return Boolean.valueOf(true);
				}
		
		 }).retry(100L).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

			 @Override
				public void onSubscribe(Disposable d) {

				}

			 @Override
				public void onNext(Boolean aBoolean) {
					// Runs on the main thread after the first successful readiness check.
					NotifyOpenActivity.handleOpenIntent(activity);
					activity.finish();
				}

			 @Override
				public void onError(Throwable e) {
					// Reached once every retry has failed; the activity closes without delivering
					// the notification.
					activity.finish();
				}

			 @Override
				public void onComplete() {
				}

		 });
   }
	
}
