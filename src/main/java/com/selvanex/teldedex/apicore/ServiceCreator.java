/*
 * Rx mapping function that casts its input to Boolean and fetches the Retrofit for the stored url
 * from ServiceCache.
 */
package com.selvanex.teldedex.apicore;

class ServiceCreator implements io.reactivex.functions.Function<Object, retrofit2.Retrofit> {

    private final String serviceUrl;

    public ServiceCreator( String url) {
        serviceUrl = url;
    }

    @Override
    public  retrofit2.Retrofit apply(Object isNew) {
        return ServiceCache.getService( serviceUrl, (Boolean) isNew);
    }
}
