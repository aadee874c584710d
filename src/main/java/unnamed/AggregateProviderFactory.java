/*
 * Builds a new CompositeTask on every get() call from four injected providers, so each task
 * receives whatever executor, client config, request context and result handler those providers
 * hand out at that moment.
 */
package unnamed;

public final class AggregateProviderFactory implements ProcessingProvider2 {
    public final Provider2<TaskExecutor> executorProvider;
    public final Provider2<ClientConfig> configProvider;
    public final Provider2<RequestContext> requestContextProvider;
    public final Provider2<ResultHandler> resultHandlerProvider;

    public AggregateProviderFactory(Provider2<TaskExecutor> executorProvider, Provider2<ClientConfig> configProvider, Provider2<RequestContext> requestContextProvider, Provider2<ResultHandler> resultHandlerProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.requestContextProvider = requestContextProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    @Override
    public final Object get() {
        // Providers are asked in argument order (executor, config, request context, result
        // handler), and nothing is cached, so two calls give two separate tasks.
        return new CompositeTask(this.executorProvider.get(), this.configProvider.get(), this.requestContextProvider.get(), this.resultHandlerProvider.get());
    }
}
