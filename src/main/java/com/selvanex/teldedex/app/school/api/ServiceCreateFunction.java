/*
 * Stateless mapping step that turns a Retrofit instance into a TutorialApi through
 * SchoolApiClient.obtainApi; the client reuses the shared INSTANCE.
 */
package com.selvanex.teldedex.app.school.api;

import io.reactivex.functions.Function;

import retrofit2.Retrofit;

class ServiceCreateFunction implements Function<Retrofit, TutorialApi> {

    public static final ServiceCreateFunction INSTANCE = new ServiceCreateFunction();

    public ServiceCreateFunction() {}

    @Override
    public TutorialApi apply(Retrofit retrofit) {
        return SchoolApiClient.obtainApi(retrofit);
    }
}
