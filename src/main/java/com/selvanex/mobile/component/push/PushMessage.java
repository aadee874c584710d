package com.selvanex.mobile.component.push;

/**
 * A push message as the channels hand it to the app: type 0 custom message, 1 notification
 * received, 2 notification opened; channel is the push channel type (1 JPush, 6 FCM ...).
 */
public class PushMessage {

    public final int type;
    public final int channel;
    public final String title;
    public final String message;
    public final String extras;

    public PushMessage(int type, int channel, String title, String message, String extras) {
        this.type = type;
        this.channel = channel;
        this.title = title;
        this.message = message;
        this.extras = extras;
    }
}
