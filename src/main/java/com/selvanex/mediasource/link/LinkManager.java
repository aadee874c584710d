/*
 * Public entry point for link features, reached through Companion.getInstance, which returns one
 * shared instance that LinkManagerInitializer builds on first use. requestLink hands its arguments
 * to ExportLinkWrapper and returns that string result directly. reportChange starts an
 * asynchronous report through ChangeReporter and delivers the outcome to the supplied callback
 * later. Neither call reads or writes any field of the manager.
 */
package com.selvanex.mediasource.link;

import android.app.Activity;

import com.selvanex.mediasource.link.export.ExportLinkWrapper;
import com.selvanex.mediasource.link.report.ChangeReporter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LinkManager {
    public static final LinkManagerCompanion Companion = new LinkManagerCompanion(null);
    // Shared instance, created synchronized on first access.
    private static final Lazy lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LinkManagerInitializer.INSTANCE);
    private LinkState linkState;

    public static final class LinkManagerCompanion {
        private LinkManagerCompanion() {
        }

        public LinkManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final LinkManager getInstance() {
            // The first call on any thread runs LinkManagerInitializer under the lazy lock; later
            // calls return the same object.
            return (LinkManager) LinkManager.getHolder().getValue();
        }
    }

    /**
     * Lets LinkManagerInitializer create the instance while the no-argument constructor stays
     * private; the marker is ignored and may be null.
     */
    public LinkManager(DefaultConstructorMarker marker) {
        this();
    }

    public final LinkState getLinkState() {
        return this.linkState;
    }

    /**
     * Only activity, baseLink, from and idOrName are null-checked. adid, oaid and sourceApp are forwarded
     * as given and may be null.
     */
    public final String requestLink(Activity activity, String baseLink, String adid, String oaid, String from, String idOrName, String sourceApp) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(baseLink, "baseLink");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(idOrName, "idOrName");
        return ExportLinkWrapper.INSTANCE.launchLink(activity, baseLink, adid, oaid, from, idOrName, sourceApp);
    }

    public final void reportChange(String adid, String oaid, LinkCallback linkCallback) {
        // Returns before the report finishes; the callback runs on the main thread once the server
        // answers or the request fails.
        Intrinsics.checkNotNullParameter(linkCallback, "callback");
        ChangeReporter.instance.report(adid, oaid, linkCallback);
    }

    private LinkManager() {
    }

    public static final Lazy getHolder() {
        return lazyHolder;
    }
}
