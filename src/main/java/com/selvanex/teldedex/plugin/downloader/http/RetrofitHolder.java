/*
 * Supplies one shared Retrofit client for the downloader, built lazily through the nested holder
 * class with Gson conversion, RxJava 2 call adapters and 10-second read and connect timeouts.
 */
package com.selvanex.teldedex.plugin.downloader.http;

import com.selvanex.teldedex.plugin.downloader.constants.DownloadConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RetrofitHolder {
    private static String baseUrl;

    public static Retrofit createRetrofit(String url) {
        // The URL only counts if this call first loads Holder; later calls overwrite the field but
        // get the Retrofit built with the first URL.
        baseUrl = url;
        return Holder.getRetrofit();
    }

    public static Retrofit getDefaultRetrofit() {
        // Uses BASE_URL only when no earlier call has built the instance.
        return createRetrofit(DownloadConstants.BASE_URL);
    }

    public static class Holder {
        // Built once, on first access, with the base URL set at that moment.
        private static final Retrofit retrofit = buildRetrofit();

        private static Retrofit buildRetrofit() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.readTimeout(10L, timeUnit);
            clientBuilder.connectTimeout(10L, timeUnit);
            // baseUrl must be set and valid when Holder first loads, or Retrofit's builder throws
            // and class initialization fails.
            return new Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Passes each response on unchanged, as a rebuilt copy.
                    return chain.proceed(chain.request()).newBuilder().build();
                }
            }).build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }

        public static Retrofit getRetrofit() {
            return retrofit;
        }
    }
}
