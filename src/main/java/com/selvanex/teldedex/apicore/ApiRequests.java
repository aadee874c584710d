package com.selvanex.teldedex.apicore;

import java.util.Map;

public class ApiRequests {

    /**
     * Both createSignedRequest forms enable signing and createUnsignedRequest disables it.
     * Otherwise SignedRequestBuilder builds all three identically.
     */
    @Deprecated
    public static vi.c.c createSignedRequest(vi.c.z url, Map<String, Object> params){
        return new SignedRequestBuilder(url, params).setSignEnabled(true).build();
    }

    @Deprecated
    public static vi.c.c createSignedRequest(vi.c.z url, Object params){
        return new SignedRequestBuilder(url, params).setSignEnabled(true).build();
    }

    @Deprecated
    public static vi.c.c createUnsignedRequest(vi.c.z url, Object params){
        return  new SignedRequestBuilder(url, params).setSignEnabled(false).build();
    }
}
