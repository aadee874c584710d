/*
 * Builds one Retrofit client with Gson conversion and RxJava2 call adapters on first use, and
 * exposes ApiService.request(url) as a Single that runs on the io scheduler and delivers its
 * Response on the Android main thread.
 */
package com.selvanex.teldedex.module.remote;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiClient {
    private static Retrofit client;

    /**
     * Created on the first call and reused for every later one.
     */
    private static Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl("https://service.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return client;
    }

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    public static Single<Response<Void>> fetch(String url) {
        ApiService service = getClient().create(ApiService.class);
        if (service != null) {
            return service.request(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Single.error(new Throwable("no base url"));
        }
    }
}
