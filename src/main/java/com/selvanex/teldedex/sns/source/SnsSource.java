package com.selvanex.teldedex.sns.source;

import android.app.Activity;

import com.selvanex.teldedex.common.MSize;

/**
 * A source of media groups (the device, Instagram) that the gallery lists. Results go to the
 * listener set last.
 */
public interface SnsSource {
    /** Stops chaining further pages; a running fetch still reports. */
    void cancel();

    /** Reports what the source holds now, without fetching. */
    void showCached(Activity activity, MSize mSize);

    /** Loads the media of the named group, fetching when needed. */
    void load(Activity activity, String groupName, MSize mSize);

    void setListener(SnsListener snsListener);
}
