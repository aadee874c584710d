package com.selvanex.mediasource.link;

import android.app.Activity;

import com.selvanex.mediasource.link.export.ExportLinkWrapper;
import com.selvanex.mediasource.link.report.ChangeReporter;

import vi.a.e.b.g_2;
import vi.a.e.b.k;
import vi.a.i_2;
import vi.a.j_2;
import vi.a.n;

/**
 * Holds a single instance reached through Companion.getInstance(). Both constructors reach the
 * private no-argument one.
 */
public final class LinkManager {
    public static final LinkManagerCompanion Companion = new LinkManagerCompanion(null);
    // Shared instance, created synchronized on first access.
    private static final i_2 lazyHolder = j_2.a(n.SYNCHRONIZED, LinkManagerInitializer.INSTANCE);
    private LinkState linkState;

    public static final class LinkManagerCompanion {
        private LinkManagerCompanion() {
        }

        public LinkManagerCompanion(g_2 marker) {
            this();
        }

        /**
         * Returns the LinkManager kept by lazyHolder. Every call gets the same object.
         */
        public final LinkManager getInstance() {
            return (LinkManager) LinkManager.getHolder().a();
        }
    }

    /**
     * The marker argument is ignored. LinkManagerInitializer calls this with null to reach the
     * private constructor.
     */
    public LinkManager(g_2 marker) {
        this();
    }

    public final LinkState getLinkState() {
        return this.linkState;
    }

    /**
     * Only activity, baseLink, from and idOrName go through k.c. str2, str3 and str6 are forwarded
     * as given and may be null.
     */
    public final String requestLink(Activity activity, String baseLink, String str2, String str3, String from, String idOrName, String str6) {
        k.c(activity, "activity");
        k.c(baseLink, "baseLink");
        k.c(from, "from");
        k.c(idOrName, "idOrName");
        return ExportLinkWrapper.instance.launchLink(activity, baseLink, str2, str3, from, idOrName, str6);
    }

    /**
     * adid and oaid may be null. ChangeReporter leaves null ones out of the request.
     */
    public final void reportChange(String adid, String oaid, LinkCallback linkCallback) {
        k.c(linkCallback, "callback");
        ChangeReporter.instance.report(adid, oaid, linkCallback);
    }

    private LinkManager() {
    }

    public static final i_2 getHolder() {
        return lazyHolder;
    }
}
