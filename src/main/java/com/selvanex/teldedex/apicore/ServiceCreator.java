package com.selvanex.teldedex.apicore;

/**
 * Maps each emitted value to the cached service for serviceUrl. The value must be a Boolean or the
 * cast fails.
 */
class ServiceCreator implements d.d.d.g_2 {

    private final String serviceUrl;

    public ServiceCreator( String url) {
        serviceUrl = url;
    }

    @Override
    public  Object apply(Object isNew) {
        return ServiceCache.getService( serviceUrl, (Boolean) isNew);
    }
}
