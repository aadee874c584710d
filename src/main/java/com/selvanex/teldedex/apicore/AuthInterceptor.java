/*
 * OkHttp interceptor with one shared instance; it hands every chain to
 * ServiceFactory.authIntercept and returns that response.
 */
package com.selvanex.teldedex.apicore;

class AuthInterceptor implements okhttp3.Interceptor {

    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        return ServiceFactory.authIntercept(chain);
    }
}
