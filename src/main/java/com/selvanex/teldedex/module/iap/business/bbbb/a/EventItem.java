package com.selvanex.teldedex.module.iap.business.bbbb.a;

/**
 * An operation event shown on the VIP pages: its title and the action (type and content) it
 * opens.
 */
public class EventItem {
    private String title;
    private int eventType;
    private String eventContent;

    public String getTitle() {
        return title;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventContent() {
        return eventContent;
    }
}
