/*
 * Process-wide singleton that routes calls by integer source type to sources created on first use
 * and then reused. Type 28 selects LocalSource and 31 selects InstagramExplorer; any other type is
 * ignored. Reuse keeps InstagramExplorer's items and paging state between calls. setListener must
 * come first: start, load and cancel do nothing while the listener is null.
 */
package com.selvanex.teldedex.explorer.instagram;

import android.app.Activity;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.sns.source.SnsListener;
import com.selvanex.teldedex.sns.source.SnsSource;

public final class SnsSourceManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SnsSourceManager instance;
    private LocalSource localSource = null;
    private InstagramExplorer instagramExplorer = null;
    private SnsListener listener;

    private SnsSourceManager() {
    }

    public static SnsSourceManager getInstance() {
        if (instance == null) {
            synchronized (SnsSourceManager.class) {
                if (instance == null) {
                    instance = new SnsSourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for unknown types; creation here takes no lock.
     */
    private SnsSource getSource(int sourceType) {
        SnsSource snsSource = null;
        if (sourceType != 28) {
            if (sourceType != 31) {
                return null;
            }
            if (this.instagramExplorer == null) {
                this.instagramExplorer = new InstagramExplorer();
            }
            snsSource = this.instagramExplorer;
        } else {
            if (this.localSource == null) {
                this.localSource = new LocalSource();
            }
            snsSource = this.localSource;
        }
        return snsSource;
    }

    /**
     * Asking to cancel creates the source if it does not exist yet.
     */
    public void cancel(int sourceType) {
        SnsSource source = getSource(sourceType);
        if (source != null && this.listener != null) {
            source.cancel();
        }
    }

    public void start(int sourceType, Activity activity, MSize mSize) {
        SnsSource source = getSource(sourceType);
        if (!(source == null || this.listener == null)) {
            source.setListener(this.listener);
            // Hands over items already held, without fetching.
            source.showCached(activity, mSize);
        }
    }

    public void load(int sourceType, Activity activity, String groupName, MSize mSize) {
        SnsSource source = getSource(sourceType);
        if (!(source == null || this.listener == null)) {
            source.setListener(this.listener);
            source.load(activity, groupName, mSize);
        }
    }

    public void setListener(SnsListener snsListener) {
        this.listener = snsListener;
    }
}
