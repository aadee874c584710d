/*
 * Keeps Firebase Cloud Messaging topic subscriptions in line with a requested tag set and tracks
 * the FCM token for channel type 6. applyTags puts the channel name in front of the tags.
 * computeStaleTags diffs them against the list saved by the previous call and then saves the new
 * list. updateTopicTags unsubscribes the stale tags and subscribes the new ones on a background
 * thread. isAvailable requires Google Play services and gets the token either at once or through
 * an async listener that sets ready and notifies PushManager2.
 */
package com.selvanex.mobile.platform.push.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selvanex.mobile.component.push.PushChannelHelper;
import com.selvanex.mobile.component.push.PushManager2;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.base.PushStorage;
import com.selvanex.mobile.component.push.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FcmPushProvider extends PushChannel
{
    /**
     * A tag must be 1 to 900 characters of letters, digits and a few punctuation marks. Tags that
     * fail the pattern are skipped without an error in updateTopicTags.
     */
    private static final Pattern TOPIC_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public static Pattern getTopicPattern()
    {
        return TOPIC_PATTERN;
    }

    @Override
    public int getChannelType()
    {
        // XYFirebaseMessagingService passes type 6 to getChannel to find this provider.
        return 6;
    }

    @Override
    public void doRegister()
    {

    }

    private void updateTopicTags(final LinkedHashSet<String> tags, final LinkedHashSet<String> staleTags)
    {

        // Runs on a new thread so the caller returns at once. Each tag has its own try block, so
        // one failing tag does not stop the rest, and null tags are skipped.
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                String removeTag = "";
                for (String staleTag : staleTags) {
                    if (staleTag != null) {
                        try {
                            if (getTopicPattern().matcher(staleTag).matches()) {
                                // Logged names are joined with commas and end with one; for
                                // example, tags a and b log as "a,b,".
                                removeTag += (staleTag + ",");
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/" + staleTag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.v("FCM: remove push tag : " + removeTag);
                String addTag = "";
                for (String tag : tags) {
                    if (tag != null) {
                        try {
                            if (getTopicPattern().matcher(tag).matches()) {
                                addTag += (tag + ",");
                                FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + tag);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.v("FCM: set push tag : " + addTag);
            }
        });

        thread.start();
    }

    private LinkedHashSet<String> computeStaleTags(LinkedHashSet<String> newTags)
    {
        LinkedHashSet<String> diffTag = new LinkedHashSet<>();
        HashMap<String, String> lastTags = new HashMap<>();
        HashMap<String, String> newTagMap = new HashMap<>();

        // The previous list must be read before the new list overwrites the same storage key
        // below.
        String json = PushStorage.getStorage().getString("pushclient_key_last_tag_list", "");
        Logger.v("FCM: lastTagList === " + json);

        try {
            // Tags are stored as keys of a JSON object with empty values, for example
            // {"a":"","b":""}, which the next call reads back through keys().
            JSONObject jsonObject = new JSONObject();
            for (String newTag : newTags) {
                newTagMap.put(newTag, "");
                jsonObject.put(newTag, "");
            }

            PushStorage.getStorage().putString("pushclient_key_last_tag_list", jsonObject.toString());

            JSONObject lastJson = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
            Iterator<String> iterator = lastJson.keys();
            while (iterator.hasNext()) {
                lastTags.put(iterator.next(), "");
            }
            Set<String> diffMap = lastTags.keySet();
            // removeAll works on the key-set view, so it removes entries from lastTags itself. The
            // leftover keys are copied out only when removeAll reported a change; otherwise the
            // result stays empty. Example: previous {channel, a, b} and new {channel, b, c} leave
            // {a} as stale.
            boolean removeResult = diffMap.removeAll(newTagMap.keySet());
            if (removeResult) {
                for (String diffTemp : diffMap) {
                    diffTag.add(diffTemp);
                }
            }
        } catch (Exception e) {
            // 计算失败时返回空集合
        }

        return diffTag;
    }

    @Override
    public void applyTags(Context context, String alias, LinkedHashSet<String> tags)
    {
        // The channel name is always the first tag, so the device keeps a topic for its channel
        // even when tags is null or empty.
        LinkedHashSet<String> newTags = new LinkedHashSet<>();
        newTags.add(PushChannelHelper.getChannelName(getChannelType()));
        if (tags != null && !tags.isEmpty()) {
            newTags.addAll(tags);
        }
        LinkedHashSet staleTags = computeStaleTags(newTags);
        updateTopicTags(newTags, staleTags);
    }

    @Override
    public boolean isAvailable(Context context)
    {
        try {

            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                return false;
            }
            // The synchronous getToken can return null or empty before Firebase has made an id. In
            // that case the async instance-id request supplies the token.
            token = FirebaseInstanceId.getInstance().getToken();
            if (TextUtils.isEmpty(token)) {
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>()
                {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task)
                    {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // notify is read before token is overwritten. PushManager2 is therefore
                        // told only if no token arrived in the meantime, for example from
                        // onNewToken in XYFirebaseMessagingService, which sends its own
                        // notification.
                        boolean notify = TextUtils.isEmpty(token);
                        token = task.getResult().getToken();
                        ready = true;
                        if (notify) {
                            PushManager2.getInstance().notifyTokenReady(getChannelType());
                        }
                    }
                });
            } else {
                ready = true;
            }
        } catch (Throwable th) {
            return false;
        }
        // true means the channel can be used, not that a token exists; ready may still be false
        // while the listener is pending.
        return true;
    }

    @Override
    public String getToken(Context context)
    {
        return token;
    }
}
