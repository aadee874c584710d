/*
 * Holds the outcome of one ad event: a numeric type fixed at construction, plus mutable platform
 * name, message text, error code and a from-cache flag that a parser fills in after creating it.
 */
package com.selvanex.moblie.component.ad.message;

import kotlin.jvm.internal.Intrinsics;

public final class AdMessage {
    private int errorCode;
    private boolean fromCache;
    private String message;
    private String platform;
    /**
     * The only field fixed at construction; the parser sets it from the type it was given, or to
     * -1 when that type is not recognised.
     */
    private final int type;

    public final String getMessage() {
        return this.message;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final int getType() {
        return this.type;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setPlatform(String platform) {
        // Rejects null, so a caller with a possibly null value must check it first, as the parser
        // does.
        Intrinsics.checkNotNullParameter(platform, "<set-?>");
        this.platform = platform;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public AdMessage(int type) {
        this.type = type;
        // Starting both strings empty means a reader never sees null here, even when no setter is
        // called.
        this.message = "";
        this.platform = "";
    }
}
