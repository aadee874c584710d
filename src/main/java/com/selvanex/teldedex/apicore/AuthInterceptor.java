package com.selvanex.teldedex.apicore;

/**
 * Stateless adapter that hands every chain to ServiceFactory.authIntercept, so one shared instance
 * is enough.
 */
class AuthInterceptor implements vi.c.aa {

    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public vi.c.d_2 intercept(vi.c.aa.a_2 chain) {
        return ServiceFactory.authIntercept(chain);
    }
}
