package com.selvanex.mobile.platform.httpcore;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.platform.download.DownloadListener;
import com.selvanex.mobile.platform.download.DownloadRequest;
import com.selvanex.mobile.platform.download.FileDownloader;
import com.selvanex.mobile.platform.httpcore.session.HttpCoreConfig;
import com.selvanex.mobile.platform.httpcore.session.SessionInfo;
import com.selvanex.mobile.platform.httpcore.session.SessionLookup;
import com.selvanex.mobile.platform.monitor.EventSink;
import com.selvanex.mobile.platform.monitor.MonitoredClientFactory;
import com.selvanex.mobile.platform.util.HttpLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the api layer. The session found for each api path gives the
 * host, the device id and the token; every request carries them as headers. The clients are
 * monitored: the timing and failures of each call go to the config's event sink.
 */
public class ApiServiceFactory {
    private static Context context;
    private static HttpCoreConfig config;
    private static SessionLookup sessionLookup;
    private static OkHttpClient client;
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();
    private final FileDownloader downloader = new FileDownloader();

    public static ApiServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads the file of the request on the monitored client; the listener hears progress and
     * the result on the main thread.
     */
    public void download(DownloadRequest request, DownloadListener listener) {
        downloader.downloadWithCallback(request, listener);
    }

    public static synchronized void init(Context ctx, HttpCoreConfig httpCoreConfig) {
        context = ctx == null ? null : ctx.getApplicationContext();
        config = httpCoreConfig;
        HttpLog.DEBUG = httpCoreConfig != null && httpCoreConfig.debugMode;
        client = null;
        retrofits.clear();
    }

    public static void setSessionLookup(SessionLookup lookup) {
        sessionLookup = lookup;
    }

    public static Context getContext() {
        return context;
    }

    public static HttpCoreConfig getConfig() {
        return config;
    }

    /**
     * A monitored client builder whose call reports go to the given sink under the given app id.
     */
    public static OkHttpClient.Builder createClientBuilder(EventSink sink, String appId) {
        return MonitoredClientFactory.newMonitoredBuilder(sink, appId);
    }

    /**
     * A service of the given Retrofit interface bound to the host of the session for apiPath.
     */
    public static <T> T createService(Class<T> service, String apiPath) {
        SessionInfo session = sessionLookup == null ? null : sessionLookup.findSession(apiPath);
        HttpHost host = session == null ? null : session.resolveServerConfig();
        if (host == null) {
            host = new HttpHost(context);
        }
        return getRetrofit(host.getBaseUrl(), session).create(service);
    }

    private static synchronized Retrofit getRetrofit(String baseUrl, SessionInfo session) {
        String key = baseUrl + "|" + (session == null ? "" : session.getDeviceId() + "|" + session.getToken() + "|" + session.getExpiresAt());
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = getClient().newBuilder().addInterceptor(new SessionInterceptor(session));
            if (session != null) {
                for (Interceptor interceptor : session.getPurchaseItems()) {
                    clientBuilder.addInterceptor(interceptor);
                }
                if (session.getBillingInfo() != null) {
                    clientBuilder.cache(session.getBillingInfo());
                }
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = config == null ? new OkHttpClient.Builder()
                    : MonitoredClientFactory.newMonitoredBuilder(config.eventSink, String.valueOf(config.productId), null, config.appKey);
            client = builder
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static final class SessionInterceptor implements Interceptor {
        private final SessionInfo session;

        SessionInterceptor(SessionInfo session) {
            this.session = session;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (config != null) {
                builder.header("X-Product-Id", String.valueOf(config.productId));
                if (!TextUtils.isEmpty(config.appKey)) {
                    builder.header("X-App-Key", config.appKey);
                }
            }
            if (session != null) {
                if (!TextUtils.isEmpty(session.getDeviceId())) {
                    builder.header("X-Device-Id", session.getDeviceId());
                }
                if (!TextUtils.isEmpty(session.getToken())) {
                    builder.header("X-Token", session.getToken());
                }
                if (session.getExpiresAt() != null && session.getExpiresAt() != 0L) {
                    builder.header("X-User-Id", String.valueOf(session.getExpiresAt()));
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
