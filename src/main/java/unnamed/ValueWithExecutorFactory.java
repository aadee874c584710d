/*
 * Provider that pairs a repository with an executor in a new ValueWithExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ValueWithExecutorFactory implements ProcessingProvider2 {
    public final Provider2<Executor> executorProvider;
    public final Provider2<EeyefulRepository> valueProvider;

    public ValueWithExecutorFactory(Provider2<EeyefulRepository> provider, Provider2<Executor> provider2) {
        this.valueProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object zzb() {
        // Each zzb call asks both providers again, repository first and then executor, and returns
        // a new pair.
        EeyefulRepository value = this.valueProvider.zzb();
        Executor executor = this.executorProvider.zzb();
        return new ValueWithExecutor<>(value, executor);
    }
}
