package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.request.StringConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the api layer: the identity headers of AppInfo on every call,
 * a retry of calls that fail with an IOException, the response log, and String, empty-body and
 * Gson converters.
 */
class ServiceFactory {
    private static final int DEFAULT_RETRY_COUNT = 1;

    static Retrofit createRetrofit(String baseUrl) {
        return build(baseUrl, RetryInterceptor.INSTANCE);
    }

    static Retrofit createRetrofit(final String baseUrl, final int retryCount) {
        return build(baseUrl, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return retry(chain, retryCount);
            }
        });
    }

    private static Retrofit build(String baseUrl, Interceptor retry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(AuthInterceptor.INSTANCE)
                .addInterceptor(retry)
                .addInterceptor(new ResponseLogInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(new EmptyJsonConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Adds the app key, device, user and platform of AppInfo as headers, where they are set.
     */
    static Response authIntercept(Interceptor.Chain chain) throws IOException {
        AppInfo info = AppInfo.getInstance();
        Request.Builder builder = chain.request().newBuilder();
        header(builder, "X-App-Key", info.getAppKey());
        header(builder, "X-Device-Id", info.getDeviceId());
        header(builder, "X-User-Id", info.getUserId());
        header(builder, "X-Platform", info.getPlatformCode());
        return chain.proceed(builder.build());
    }

    static Response retryIntercept(Interceptor.Chain chain) throws IOException {
        return retry(chain, DEFAULT_RETRY_COUNT);
    }

    private static Response retry(Interceptor.Chain chain, int retryCount) throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt <= Math.max(0, retryCount); attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    private static void header(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
