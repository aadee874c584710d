package com.selvanex.xyvideoplayer.library;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.xyvideoplayer.library.playback.PlayerUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP clients of the player's caching proxy. OkHttp is used unless the manifest meta-data
 * "player_use_okhttp" says "false"; then the proxy opens plain HttpURLConnections.
 */
public final class HttpClientProvider {

    private static volatile HttpClientProvider instance;

    private final boolean okHttpEnabled;

    private HttpClientProvider() {
        this.okHttpEnabled = !"false".equals(PlayerUtils.getMetaDataOrDefault(
                VideoMasterBaseApplication.getBaseApplication(), "player_use_okhttp", "true"));
    }

    public static HttpClientProvider getInstance() {
        if (instance == null) {
            synchronized (HttpClientProvider.class) {
                if (instance == null) {
                    instance = new HttpClientProvider();
                }
            }
        }
        return instance;
    }

    public boolean isOkHttpEnabled() {
        return okHttpEnabled;
    }

    /** A new client builder with the player's default timeouts. */
    public OkHttpClient.Builder createBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
    }
}
