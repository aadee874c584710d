/*
 * Static shortcuts over SignedRequestBuilder: each wraps the params, sets the signing flag and
 * builds the form body in one call, and the two signed forms differ only in the declared params
 * type.
 */
package com.selvanex.teldedex.apicore;

import java.util.Map;

public class ApiRequests {

    @Deprecated
    public static okhttp3.RequestBody createSignedRequest(okhttp3.HttpUrl url, Map<String, Object> params){
        return new SignedRequestBuilder(url, params).setSignEnabled(true).build();
    }

    @Deprecated
    public static okhttp3.RequestBody createSignedRequest(okhttp3.HttpUrl url, Object params){
        return new SignedRequestBuilder(url, params).setSignEnabled(true).build();
    }

    @Deprecated
    public static okhttp3.RequestBody createUnsignedRequest(okhttp3.HttpUrl url, Object params){
        return  new SignedRequestBuilder(url, params).setSignEnabled(false).build();
    }
}
