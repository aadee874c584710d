package com.selvanex.teldedex.apicore;

/**
 * Stateless adapter that delegates every call to ServiceFactory.retryIntercept. Reuse INSTANCE.
 */
class RetryInterceptor implements vi.c.aa {
    public static final RetryInterceptor INSTANCE  = new RetryInterceptor();

    @Override
    public vi.c.d_2 intercept(vi.c.aa.a_2 chain) {
        return ServiceFactory.retryIntercept(chain);
    }
}
