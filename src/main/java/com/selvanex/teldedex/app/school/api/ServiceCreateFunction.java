package com.selvanex.teldedex.app.school.api;

import d.d.d.g_2;

import g.n;

/**
 * It is stateless, so the shared INSTANCE serves every subscription.
 */
class ServiceCreateFunction implements g_2<n, TutorialApi> {

    public static final ServiceCreateFunction INSTANCE = new ServiceCreateFunction();

    public ServiceCreateFunction() {}

    @Override
    public TutorialApi apply(n retrofit) {
        return SchoolApiClient.obtainApi(retrofit);
    }
}
