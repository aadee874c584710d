/*
 * Process-wide coordinator for push channels, which are registered by integer type into a
 * SparseArray. It fans lifecycle, tag, silence-time and notification-opened calls out to each
 * registered channel, and gathers their tokens as one RxJava list. It also relays token-ready
 * signals to two listeners and forwards analytics events to a single EventListener. A one-way
 * disabled flag nulls some getters and stops token notifications, opened reports and message
 * handling. Duplicate detection keeps a JSON map of message ids to arrival times in PushStorage.
 */
package com.selvanex.mobile.component.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selvanex.mobile.component.push.log.Logger;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.base.PushStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PushManager2 {
    /**
     * Double-checked locking in getInstance relies on volatile so other threads see a fully built
     * instance.
     */
    private static volatile PushManager2 instance = null;
    /**
     * Keyed by channel type; registerChannel and getChannel lock on this, while the fan-out loops
     * below iterate without the lock and assume no null values.
     */
    private SparseArray<PushChannel> channels = new SparseArray();
    private EventListener eventReporter;
    /**
     * Can only go from false to true, because setDisabled writes only while it is still false.
     */
    private boolean disabled;
    private PushCallback deviceListener;
    private MessageListener pushCallback;
    private PushListener pushListener;
    private NotifyListener notifyListener;
    public static volatile boolean enabled = false;


    private PushManager2() {
    }

    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }

        return instance;
    }

    public PushCallback getDeviceListener(){
        if(disabled){
            return null;
        }
        return this.deviceListener;
    }

    public MessageListener getPushCallback() {
        if(disabled){
            return null;
        }
        return this.pushCallback;
    }

    public NotifyListener getNotifyListener(){
        return this.notifyListener;
    }

    public boolean isDisabled(){
        return this.disabled;
    }

    public void setDisabled(boolean disabled){
        // Once disabled, later calls, including setDisabled(false), change nothing.
        if(!this.disabled){
            this.disabled = disabled;
        }
    }

    public void setDeviceListener(PushCallback deviceListener) {
        this.deviceListener = deviceListener;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void setPushCallback(MessageListener pushCallback) {
        this.pushCallback = pushCallback;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    /**
     * 注册单个推送通道
     */
    public void registerChannel(int channelType, PushChannel channel) {
        synchronized (this) {
            channels.put(channelType, channel);
        }
    }

    /**
     * Called by a channel when its token arrives or its registration gives up; notifyListener is
     * told before pushListener, and neither is told while disabled.
     */
    public final void notifyTokenReady(int channelType) {
        if(disabled){
            return;
        }
        if (this.notifyListener != null) {
            this.notifyListener.onChannelReady(channelType);
        }

        if (this.pushListener != null){
            this.pushListener.onChannelTokenReady(channelType);
        }
    }

    public PushChannel getChannel(int channelType) {
        synchronized (this) {
            PushChannel channel = channels.get(channelType);
            return channel;
        }
    }

    public void onActivityPause(Activity activity) {
        // SparseArray keyAt walks keys in ascending order, so channels are called from lowest type
        // to highest.
        for (int i = 0; i < channels.size(); i++) {
            int key = channels.keyAt(i);

            PushChannel channel = channels.get(key);
            channel.onActivityPause(activity);
        }
    }

    public void onActivityResume(Activity activity) {
        for (int i = 0; i < channels.size(); i++) {
            int key = channels.keyAt(i);

            PushChannel channel = channels.get(key);
            channel.onActivityResume(activity);
        }
    }

    /**
     * 获取各渠道token
     */
    public Observable<List<PushRegisterInfo>> fetchTokens(final Context context) {
        // Channel types are snapshotted here, so channels registered after this call are not
        // polled.
        final Context appContext = context.getApplicationContext();
        ArrayList<Integer> channelTypes = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            int type = channels.keyAt(i);
            channelTypes.add(type);
        }

        // concatMap handles one type at a time, so the emitted list keeps ascending type order and
        // a slow channel delays the ones after it.
        return Observable.fromIterable(channelTypes)
                .concatMap(new Function<Integer, Observable<PushRegisterInfo>>() {
                    @Override
                    public Observable<PushRegisterInfo> apply(final Integer type) throws Exception {
                        return Observable.just(type)
                                .observeOn(Schedulers.trampoline())
                                .map(new Function<Integer, PushRegisterInfo>() {
                                    // This map function is created once per type and reused on
                                    // each resubscription, so retryCount accumulates across
                                    // retries. A channel still not ready after 5 failed attempts
                                    // (about 5 seconds of delays) yields a placeholder instead of
                                    // an error.
                                    final int maxRetries = 5; //最大重试次数
                                    int retryCount = 0;

                                    @Override
                                    public PushRegisterInfo apply(Integer type) throws Exception {
                                        PushChannel channel = channels.get(type);
                                        // A type whose channel is missing or not yet ready is
                                        // treated the same way and retried.
                                        if (channel != null && channel.ready) {
                                            PushRegisterInfo info = new PushRegisterInfo(type, channel.getToken(appContext));
                                            return info;
                                        } else {
                                            retryCount++;
                                            if (retryCount <= maxRetries){
                                                throw new Exception("token no ready");
                                            }
                                            // Placeholder result with type 0 and a null token, so
                                            // the combined list still completes when a channel
                                            // never becomes ready.
                                            return new PushRegisterInfo(0, null);
                                        }
                                    }
                                }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() { // retryWhen
                                    // Each error is mapped to a 1000 ms timer whose emission
                                    // triggers resubscription, so later attempts run on the
                                    // timer's scheduler rather than the caller's thread.
                                    final int retryDelayMs = 1000;

                                    @Override
                                    public ObservableSource<?> apply(Observable<Throwable> throwableT) throws Exception {
                                        return throwableT
                                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                                    @Override
                                                    public ObservableSource<?> apply(Throwable e) {
                                                        return Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS);
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .toList().toObservable();
    }

    /**
     * Events are silently dropped when no reporter is set; the disabled flag does not affect
     * reporting.
     */
    public void reportEvent(String eventId, HashMap event) {
        if (this.eventReporter != null) {
            this.eventReporter.onEvent(eventId, event);
        }
    }

    public void setEventReporter(EventListener eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void reportArrive(String module, String msgInfo) {
        HashMap event = new HashMap();
        event.put("type", module);
        event.put("carrier", msgInfo);
        this.reportEvent("Remote_Push_Arrive", event);
    }

    /**
     * Type 2 reports a click with the channel name under "carrier"; type 1 reports
     * receive-and-show and type 0 reports plain receipt, both with the name under "show_result";
     * any other type reports nothing. For example, type 1 sends Remote_Push_Receive_Show.
     */
    public void reportPushEvent(int type, String msgType, int channelId) {
        String channelType = PushChannelHelper.getChannelName(channelId);
        HashMap event = new HashMap();
        event.put("type", msgType);
        String eventId;
        if (type == 2) {
            event.put("carrier", channelType);
            eventId = "Remote_Push_Click";
        } else if (type == 1) {
            event.put("show_result", channelType);
            eventId = "Remote_Push_Receive_Show";
        } else {
            if (type != 0) {
                return;
            }

            event.put("show_result", channelType);
            eventId = "Remote_Push_Receive";
        }

        this.reportEvent(eventId, event);
    }

    public boolean isDuplicateMessage(String message) {
        // Reporting every message as a duplicate while disabled makes callers drop all pushes.
        if(disabled){
            return true;
        }

        String messageTag = "";
        final JSONObject jsonObject;
        // The substring check avoids parsing messages that cannot carry an id; a parse failure
        // leaves messageTag empty, and the message then counts as new.
        if (!TextUtils.isEmpty(message) && message.contains("unique_messageid")) {
            try {
                jsonObject = new JSONObject(message);
                messageTag = jsonObject.optString("unique_messageid");
            } catch (Exception e) {

            }
        }

        if (TextUtils.isEmpty(messageTag)) {
            return false;
        }
        String data = PushStorage.getStorage().getString(PushStorage.SRC_PUSH_MESSAGE_LIST, "");
        try {
            boolean duplicate = true;
            JSONObject arrayJson;
            if (TextUtils.isEmpty(data)) {
                arrayJson = new JSONObject();
            } else {
                arrayJson = new JSONObject(data);
            }

            // optString returns "" for an absent key, so an empty value means the id has not been
            // seen; a first sighting stores the current time in milliseconds and is not a
            // duplicate.
            if (TextUtils.isEmpty(arrayJson.optString(messageTag))) {
                arrayJson.put(messageTag, System.currentTimeMillis());
                duplicate = false;
            } else {
                // Pruning only runs when a repeat is seen. It removes ids older than
                // PUSH_MESSAGE_MAX_AGE seconds, including possibly the current one. For example,
                // an entry stamped four days ago gives 345600 > 259200 and is dropped. Because the
                // difference is absolute, future stamps age out too.
                ArrayList<String> keys = new ArrayList<>();
                Iterator<String> ir = arrayJson.keys();
                while (ir.hasNext()) {
                    String key = ir.next();
                    // A non-numeric stored value throws here, which skips the save below and
                    // returns false.
                    long time = Long.parseLong(arrayJson.optString(key));
                    long sub = Math.abs(time - System.currentTimeMillis()) / 1000;
                    if (sub > PushStorage.PUSH_MESSAGE_MAX_AGE) {
                        keys.add(key);
                    }
                }

                for (String key : keys) {
                    arrayJson.remove(key);
                }
            }

            // The map is written back on both paths, recording a new id or persisting the pruning.
            PushStorage.getStorage().putString(PushStorage.SRC_PUSH_MESSAGE_LIST, arrayJson.toString());
            return duplicate;
        } catch (Exception e) {

        }

        return false;
    }

    public void reportReceive(String msgType, String msgId, String title){
        HashMap event = new HashMap();
        event.put("type", msgType);
        event.put("carrier", msgId);
        event.put("token", title);
        this.reportEvent("Dev_Event_Push_Receive", event);
    }

    public void reportClick(String msgId, String extras, String title){
        HashMap event = new HashMap();
        event.put("extras", extras);
        event.put("carrier", msgId);
        event.put("token", title);
        this.reportEvent("Dev_Event_Push_Click", event);
    }

    public void applyTags(Context context, String alias, LinkedHashSet<String> tags) {
        // Null entries are removed from the caller's set in place, and any failure while doing so
        // is ignored.
        try {
            if (tags != null && tags.contains(null)) {
                tags.remove(null);
            }
        } catch (Throwable throwable) {

        }

        StringBuilder logStr = new StringBuilder();
        if (tags != null) for (String tag : tags) {
            logStr.append(tag).append(",");
        }
        Logger.v("applyTags:strAlias=" + alias + ", tags=" + logStr.toString());

        // Every channel receives the same alias and the same set instance.
        for (int i = 0; i < channels.size(); i++) {
            int key = channels.keyAt(i);
            PushChannel channel = channels.get(key);
            channel.applyTags(context, alias, tags);
        }
    }

    public void reportNotificationOpened(Context context, String message) {
        if (disabled) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            int key = channels.keyAt(i);
            final PushChannel channel = channels.get(key);

            // Each channel's exception is caught and printed, so one failing channel does not stop
            // the others.
            try {
                channel.reportNotificationOpened(context, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike reportNotificationOpened, this ignores the disabled flag and does not isolate channel
     * exceptions.
     */
    public void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        for (int i = 0; i < channels.size(); i++) {
            int key = channels.keyAt(i);
            final PushChannel channel = channels.get(key);

            channel.setSilenceTime(context, startHour, startMinute, endHour, endMinute);
        }
    }
}
