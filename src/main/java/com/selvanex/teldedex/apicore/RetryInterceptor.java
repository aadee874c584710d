/*
 * OkHttp interceptor with one shared instance; it hands every chain to
 * ServiceFactory.retryIntercept and returns that response.
 */
package com.selvanex.teldedex.apicore;

class RetryInterceptor implements okhttp3.Interceptor {
    public static final RetryInterceptor INSTANCE  = new RetryInterceptor();

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        return ServiceFactory.retryIntercept(chain);
    }
}
