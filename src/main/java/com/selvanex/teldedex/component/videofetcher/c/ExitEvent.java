package com.selvanex.teldedex.component.videofetcher.c;

/**
 * Asks the fetcher screens to close; code 7 closes the main fetcher screen.
 */
public class ExitEvent {
    public final int code;

    public ExitEvent(int code) {
        this.code = code;
    }
}
