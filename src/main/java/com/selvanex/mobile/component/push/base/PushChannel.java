/*
 * Base for a single push provider. Subclasses supply registration, tags, availability, type and
 * token, while this class runs a retry loop on the main looper. After initHandler, doRegister runs
 * every 45 seconds until updateToken arrives. After three attempts the channel is marked inactive
 * with an empty token, and PushManager2 is told the token is ready in either case.
 */
package com.selvanex.mobile.component.push.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selvanex.mobile.component.push.PushManager2;

import java.util.LinkedHashSet;

/**
 * 处理单个推送相关的类
 */
public abstract class PushChannel {
    public boolean ready = false;
    public volatile boolean active = true;
    private int retryCount = 0;
    private ChannelHandler handler;
    public volatile String token;

    /**
     * The first attempt runs 45 s after initHandler, then attempts follow at 90 s and 135 s. At
     * 180 s retryCount is 3, so the channel gives up. doRegister failures are swallowed and still
     * count as attempts.
     */
    private void tryRegister() {
        try {
            if (retryCount < 3) {
                try {
                    this.doRegister();
                } catch (Throwable registerError) {
                }
                retryCount++;

                if (handler != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 45000);
                }
            } else {
                this.active = false;
                if (this.token == null) {
                    // An empty rather than null token marks that registration gave up, while still
                    // letting readers get a non-null value.
                    this.token = "";
                }
                PushManager2.getInstance().notifyTokenReady(this.getChannelType());
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        } catch (Throwable throwable) {
        }

    }

    public class ChannelHandler extends Handler {
        private ChannelHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // What 1 is a scheduled registration attempt; what 2 is sent by updateToken to cancel
            // pending attempts and drop the handler on the looper thread.
            if (message.what == 1) {
                tryRegister();
            } else if (message.what == 2) {
                if(handler!= null) {
                    handler.removeMessages(1);
                    handler = null;
                }
            }
        }
    }

    public void initHandler(Context context) {
        handler = new ChannelHandler(context.getApplicationContext().getMainLooper());
        handler.sendEmptyMessageDelayed(1, 45000);
    }

    public abstract void doRegister();

    public abstract void applyTags(Context context, String thirdPartId, LinkedHashSet<String> tags);

    public abstract boolean isAvailable(Context context);

    public abstract int getChannelType();

    public abstract String getToken(Context context);

    /**
     * Listeners are notified on the calling thread before retries are cancelled, and an update
     * arriving after give-up still notifies again.
     */
    public void updateToken(String newToken) {
        this.token = newToken;
        PushManager2.getInstance().notifyTokenReady(this.getChannelType());

        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * The empty defaults below are optional hooks that subclasses may override.
     */
    public void onConfigChanged(int productId, int duid, int auid, int appkey, int country) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void reportNotificationOpened(Context context, String message) {
    }

    public void setSilenceTime(Context context, int startHour, int startMinutes, int endHour, int endMinutes) {
    }
}
