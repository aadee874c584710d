/*
 * Keeps one Retrofit per base url, built by ServiceFactory. getService and the deferred
 * createServiceObservable go through the cache, while createServiceWithRetry builds a fresh
 * Retrofit on each call and bypasses it.
 */
package com.selvanex.teldedex.apicore;

import java.util.HashMap;
import java.util.Map;

public class ServiceCache {

    public static String defaultBaseUrl = ApiLogger.message("no base url");

    private static Map<String, retrofit2.Retrofit> serviceCache = new HashMap<>();

    public static io.reactivex.Single<retrofit2.Retrofit> createServiceWithRetry(String baseUrl, int retryCount){
        return io.reactivex.Single.just(ServiceFactory.createRetrofit(baseUrl, retryCount));
    }
    public static io.reactivex.Single<retrofit2.Retrofit> createServiceObservable(String baseUrl){
        // Mapping from Single.just(TRUE) postpones the lookup until subscription, when
        // ServiceCreator receives TRUE as createNew.
        return io.reactivex.Single.just(Boolean.TRUE).map(new ServiceCreator(baseUrl));
    }

    public static retrofit2.Retrofit getService(String baseUrl, Boolean createNew) {
        try {
            return createCachedService(baseUrl, createNew);
        } catch (Exception  e) {
            throw sneakyThrow(e);
        }
    }

    public static void clearServiceCache(){
        synchronized (ServiceCache.class){
            serviceCache.clear();
        }
    }

    /**
     * Static synchronized, so it shares the class lock with clearServiceCache. A cached instance
     * is returned whatever createNew holds; otherwise a new one is built and stored.
     */
    private static synchronized retrofit2.Retrofit createCachedService(String baseUrl, Boolean createNew) throws Exception {
        if (serviceCache.get(baseUrl) != null) {
            return serviceCache.get(baseUrl);
        } else {
            retrofit2.Retrofit newService = ServiceFactory.createRetrofit(baseUrl);
            serviceCache.put(baseUrl, newService);
            return newService;
        }
    }

    /**
     * Rethrows a checked exception unwrapped, by way of the unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /** The error message of a service asked for with an empty base url. */
    public static final String EMPTY_URL_MESSAGE = "empty base url";
}
