/*
 * Builds a Retrofit instance on a new OkHttp client at every call, with Gson conversion and
 * RxJava2 call adaptation. Body-level HTTP logging is added only when the launcher's debug flag is
 * set. Every POST then passes through an interceptor that sets the Content-Type header. The base
 * URL comes from the configured host, with a fixed fallback when none is configured.
 */
package com.selvanex.mobile.component.videoring.api;

import com.selvanex.mobile.component.videoring.VideoRingLauncher;
import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.mobile.platform.httpcore.HttpHost;
import com.selvanex.mobile.platform.util.HttpLog;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Response;

public class ApiClientFactory {

    private void initHeader(Request.Builder builder) {
        if (HttpLog.DEBUG)
            HttpLog.d("MivoViaHttpCore", "->initHeader");
        builder.header("Content-Type", "multipart/form-data");
    }

    public Retrofit createRetrofit() {
        if (HttpLog.DEBUG)
            HttpLog.d("MivoViaHttpCore", "->initRetrofit");

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        // This flag is copied from the config in VideoRingLauncher.start(), so logging depends on
        // start() having run first; HttpLog.DEBUG is a separate flag that only gates the trace
        // lines.
        if (VideoRingLauncher.DEBUG) {
            HttpLog.d("MivoViaHttpCore", "->init HttpLoggingInterceptor");

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpBuilder.addInterceptor(logging);
        }

        final ApiClientFactory factory = this;
        // Added after the logging interceptor, so it runs second and the logged request does not
        // yet carry the header set here.
        okhttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                if (HttpLog.DEBUG)
                    HttpLog.d("MivoViaHttpCore", "->headerInterceptor");
                // Only POST requests are rebuilt, keeping the same method and body; other methods
                // pass through unchanged.
                if ("POST".equals(request.method())) {
                    Request.Builder builder = chain.request().newBuilder()
                            .method(request.method(), request.body());
                    applyHeaders(factory, builder);
                    request = builder.build();
                }

                return chain.proceed(request);
            }
        });

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.client(okhttpBuilder.build());
        retrofit.addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        String host = HttpHost.getConfigured(AppContext.getContext());
        retrofit.baseUrl(host != null ? host : "https://upload.example/");
        return retrofit.build();
    }

    private static void applyHeaders(ApiClientFactory factory, Request.Builder requestor) {
        factory.initHeader(requestor);
    }
}
