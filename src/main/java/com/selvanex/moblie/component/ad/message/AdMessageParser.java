/*
 * Turns a numeric ad type, a from-cache flag and an optional raw message into an AdMessage whose
 * platform name matches the type. Most types just copy the message through, but type 2 goes to
 * parseAdmob. That method may read an error code and text from a JSON message, then pick the
 * platform from the adapter class named in the response info. Failures while parsing are printed
 * and leave whatever fields were already set, so the caller still gets an object.
 */
package com.selvanex.moblie.component.ad.message;

import com.selvanex.teldedex.ads.config.AdLogger;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdMessageParser {
    /**
     * Stateless singleton; parse can be called from anywhere without setup.
     */
    public static final AdMessageParser INSTANCE = new AdMessageParser();

    private AdMessageParser() {
    }

    public final com.selvanex.moblie.component.ad.message.AdMessage parse(int type, boolean fromCache, String message) {
        AdLogger.debug("AdMessageParser", "parse msg = " + message);
        // Types 1 and 2 share this branch, but only type 1 is built inline; type 2 returns early
        // through parseAdmob.
        if (type == 1 || type == 2) {
            if (type == 2) {
                return parseAdmob(fromCache, message);
            }
            com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(1);
            adMessage.setFromCache(fromCache);
            adMessage.setPlatform("Facebook");
            // A null message is skipped so the empty default stays, because setMessage throws on
            // null.
            if (message != null) {
                adMessage.setMessage(message);
            }
            return adMessage;
        } else if (type == 7 || type == 20 || type == 25 || type == 26) {
            if (type == 7) {
                com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(7);
                adMessage.setFromCache(fromCache);
                adMessage.setPlatform("AdColony");
                if (message != null) {
                    adMessage.setMessage(message);
                }
                return adMessage;
            } else if (type == 20) {
                com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(20);
                adMessage.setFromCache(fromCache);
                adMessage.setPlatform("Mopub");
                if (message != null) {
                    adMessage.setMessage(message);
                }
                return adMessage;
            } else if (type != 25) {
                com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(26);
                adMessage.setFromCache(fromCache);
                adMessage.setPlatform("IronSource");
                if (message != null) {
                    adMessage.setMessage(message);
                }
                return adMessage;
            } else {
                com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(25);
                adMessage.setFromCache(fromCache);
                adMessage.setPlatform("Vungle");
                if (message != null) {
                    adMessage.setMessage(message);
                }
                return adMessage;
            }
        } else {
            // Any other type, such as 3, gives type -1 with empty platform and message and
            // fromCache false; the incoming message is dropped.
            return new com.selvanex.moblie.component.ad.message.AdMessage(-1);
        }
    }

    /**
     * A cached message is read directly as response-info JSON. A fresh message is first read as an
     * error wrapper whose responseInfo string becomes the text to inspect.
     */
    private final com.selvanex.moblie.component.ad.message.AdMessage parseAdmob(boolean fromCache, String message) {
        com.selvanex.moblie.component.ad.message.AdMessage adMessage = new com.selvanex.moblie.component.ad.message.AdMessage(2);
        adMessage.setFromCache(fromCache);
        adMessage.setPlatform("Admob");
        // With no text there is nothing to parse, so the result keeps the default platform name.
        if (message == null || message.length() == 0) {
            return adMessage;
        }
        // A failed (non-cached) message carries the error and the response info as JSON
        if (!fromCache) {
            try {
                JSONObject msgJson = new JSONObject(message);
                adMessage.setErrorCode(msgJson.optInt("errCode", 0));
                String errMsg = msgJson.optString("errMsg", "");
                Intrinsics.checkNotNullExpressionValue(errMsg, "msgJson.optString(AD_MSG_KEY_ERR_MSG, \"\")");
                adMessage.setMessage(errMsg);
                // Reassigning message lets the shared adapter check below work on the response
                // info in both the cached and the fresh case.
                message = msgJson.optString("responseInfo", "");
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing message on a bad wrapper makes the check below return before the second
                // parse.
                message = null;
            }
        }
        if (message == null || message.length() == 0) {
            return adMessage;
        }
        try {
            // A missing key gives an empty string, which matches none of the checks below and
            // keeps the default platform.
            String mediationAdapter = new JSONObject(message).optString("Mediation Adapter Class Name", "");
            Intrinsics.checkNotNullExpressionValue(mediationAdapter, "mediationAdapter");
            // Matching is a case-sensitive substring test, checked in this order, and the first
            // hit wins; a class name containing "VungleAdapter" sets that platform.
            if (StringsKt.contains((CharSequence) mediationAdapter, (CharSequence) "FacebookAdapter", false)) {
                adMessage.setPlatform("Facebook");
            } else if (StringsKt.contains((CharSequence) mediationAdapter, (CharSequence) "VungleAdapter", false)) {
                adMessage.setPlatform("Vungle");
            } else if (StringsKt.contains((CharSequence) mediationAdapter, (CharSequence) "IronSourceAdapter", false)) {
                adMessage.setPlatform("IronSource");
            } else if (StringsKt.contains((CharSequence) mediationAdapter, (CharSequence) "MoPubAdapter", false)) {
                adMessage.setPlatform("MoPub");
            } else if (StringsKt.contains((CharSequence) mediationAdapter, (CharSequence) "AdColonyAdapter", false)) {
                adMessage.setPlatform("AdColony");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adMessage;
    }
}
