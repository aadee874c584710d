/*
 * Holds one attribution result tagged with a numeric source type; each constructor fills only its
 * own fields and leaves the others null.
 */
package com.selvanex.mobile.platform.mediasource;

import android.net.Uri;

public class MediaSourceEntry {
    public int type;
    public String ref;
    public String campaign;
    public String origin;
    public Uri uri;

    public MediaSourceEntry(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    public MediaSourceEntry(int type, String ref) {
        this.type = type;
        this.ref = ref;
    }

    public MediaSourceEntry(int type, String campaign, String origin) {
        this.type = type;
        this.campaign = campaign;
        this.origin = origin;
    }
}
