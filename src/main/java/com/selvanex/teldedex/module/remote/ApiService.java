package com.selvanex.teldedex.module.remote;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A GET of any url whose body is not read; only the response status matters.
 */
interface ApiService {
    @GET
    Single<Response<Void>> request(@Url String url);
}
