package com.selvanex.teldedex.component.videofetcher.c;

/**
 * A new item arrived in the download tab; tab names the item, so the badge counts distinct items.
 */
public class TabCountEvent {
    public final String tab;

    public TabCountEvent(String tab) {
        this.tab = tab;
    }
}
