/*
 * Turns a push payload into a system notification that opens a uri. showNotification parses the
 * payload with PushHandler.parse and reads a "uri" field from its JSON parameters. It goes on only
 * if an installed activity can open that uri. It then builds an open intent and a delete intent
 * that share one request code, and fills a NotificationModel. The first matching activity's icon
 * is loaded on an io thread, and the notification is posted on the main thread with that bitmap,
 * or with no large icon if loading fails.
 */
package com.selvanex.teldedex.app.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.R;
import com.selvanex.teldedex.app.PushHandler;
import com.selvanex.teldedex.app.notification.NotificationIntents;
import com.selvanex.teldedex.app.notification.NotificationModel;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EditorDrawableIds;

class PushNotificationHelper {

    /**
     * Returns an intent holding only the uri as data, with no action or component; the caller
     * checks whether it resolves with queryIntentActivities.
     */
    private static Intent createViewIntent(Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setData(uri);
        return intent;
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural size,
        // and createBitmap rejects sizes below 1, so each side is clamped to at least 1 pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void showNotification(Context context, String todoContent, boolean silent,
                                        NotificationIntents.NotificationTarget notificationTarget) {
        Uri uri;
        TODOParamModel fromTODOParam = PushHandler.parse(todoContent);
        try {
            // optString gives an empty string when the parameters have no "uri" field, so the
            // empty-text check below skips the notification. Malformed JSON is logged and the push
            // is dropped.
            uri = Uri.parse(new JSONObject(fromTODOParam.mJsonParam).optString("uri", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (!TextUtils.isEmpty(uri.toString())) {
            final Intent createViewIntent = createViewIntent(uri);
            final PackageManager packageManager = context.getPackageManager();
            // A notification is shown only when at least one activity resolves the uri; the first
            // match later supplies the large icon.
            List queryIntentActivities = packageManager.queryIntentActivities(createViewIntent, 0);
            if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                final List list = queryIntentActivities;

                // Random request code shared by the content and delete intents
                notificationTarget.requestCode = (int) (((double) UUID.randomUUID().toString().hashCode()) - (Math.random() * 100.0d));
                PendingIntent activity = PendingIntent
                        .getActivity(context, notificationTarget.requestCode, createViewIntent, 134217728);
                PendingIntent broadcast = PendingIntent.getBroadcast(context,
                        notificationTarget.requestCode, NotificationIntents.buildIntent(context, notificationTarget, todoContent),
                        1073741824);
                // The chosen value is stored in model.defaults: -8 when silent, otherwise -1.
                int priority = silent ? -8 : -1;
                int iconRes = R.mipmap.ic_launcher;
                iconRes = EditorDrawableIds.push_icon_notice_logo;

                int smallIconRes = iconRes;
                // The model is filled here on the calling thread and only read afterwards by the
                // main-thread observer.
                NotificationModel model = new NotificationModel();
                model.text = notificationTarget.message;
                model.title = notificationTarget.title;
                model.defaults = priority;
                model.contentIntent = activity;
                model.deleteIntent = broadcast;
                model.smallIcon = smallIconRes;
                // Icon loading and drawing run on the io scheduler, and the later observeOn hands
                // the bitmap to the main thread before posting.
                Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function() {
                    public Bitmap loadAppIcon(Boolean bool) throws Exception {
                        // list was checked non-empty before this point, so get(0) always has an
                        // entry.
                        return drawableToBitmap(((ResolveInfo) list.get(0)).loadIcon(packageManager));
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return loadAppIcon((Boolean) o);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Posted without the large icon.
                        NotificationIntents.show(context, notificationTarget.requestCode, model, null);
                    }

                    // just(true) emits a single value, so a successful load posts the notification
                    // once, under the same id as the error path.
                    public void onIconLoaded(Bitmap bitmap) {
                        NotificationIntents.show(context, notificationTarget.requestCode, model, bitmap);
                    }

                    @Override
                    public void onNext(Object o) {
                        onIconLoaded((Bitmap) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
            }
        }
    }
}
