package com.selvanex.teldedex.router.app.event;

/**
 * EventBus event: whether the feedback service has replies the user has not read.
 */
public class FeedbackNewMsgEvent {
    public final boolean hasNewMessage;

    public FeedbackNewMsgEvent(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
