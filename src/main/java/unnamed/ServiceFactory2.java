/*
 * Pairs a signal source with the shared default executor. Each get call pulls a fresh source from
 * the provider, checks that SharedExecutors.defaultExecutor is set, and wraps both in a new
 * ValueWithExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements ProcessingProvider2 {
    public final Provider2<SignalSource> sourceProvider;
    public final Provider2<Executor> executorProvider;

    public ServiceFactory2(Provider2<SignalSource> sourceProvider, Provider2<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        SignalSource supplier = this.sourceProvider.get();
        TaskExecutor executor = SharedExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        return new ValueWithExecutor<>(supplier, executor);
    }
}
