/*
 * Supplies request component builders: each createRequest call gets a new builder from the
 * inherited component and sets the given request and listener modules on it, while the constructor
 * hands all its dependencies to the base factory.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestBuilderFactory extends BaseRequestFactory {

    @Override // unnamed.BaseRequestFactory
    public final RequestComponentBuilder createRequest(RequestContext requestContext, RequestModule requestModule, ListenerModule listenerModule) {
        AdRequestComponentBuilder builder = component.newRequestComponentBuilder();
        builder.setRequestModule(requestModule);
        builder.setListenerModule(listenerModule);
        return builder;
    }

    public RequestBuilderFactory(Context context, Executor executor, ServiceComponent serviceComponent, LoadMonitor loadMonitor, RequestConfiguration requestConfiguration, RequestDelegate requestDelegate) {
        super(context, executor, serviceComponent, loadMonitor, requestConfiguration, requestDelegate);
    }
}
