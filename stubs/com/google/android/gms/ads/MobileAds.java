// Stand-in for the Google Mobile Ads SDK (not served by the registry): initialisation and request configuration.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static InitializationStatus initializationStatus;

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    /** The stand-in has no mediation adapters; only the SDK itself reports, ready but without ads. */
    public static void initialize(@NonNull Context context, @Nullable OnInitializationCompleteListener listener) {
        NoFill.postMain(() -> {
            if (initializationStatus == null) {
                initializationStatus = new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(),
                        new AdapterStatus(AdapterStatus.State.READY, "Stand-in SDK: every request ends in no fill.", 0)));
            }
            if (listener != null) {
                listener.onInitializationComplete(initializationStatus);
            }
        });
    }

    @NonNull
    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
