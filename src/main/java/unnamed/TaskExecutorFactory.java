/*
 * Provider that, on each get(), asks both injected providers for a value and returns a new
 * ValueWithExecutor pairing the JobRenderer with the Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutorFactory implements ProcessingProvider2 {
    public final Provider2<JobRenderer> jobRendererProvider;
    public final Provider2<Executor> executorProvider;

    public TaskExecutorFactory(Provider2<JobRenderer> provider, Provider2<Executor> executor) {
        this.jobRendererProvider = provider;
        this.executorProvider = executor;
    }

    @Override
    public final Object get() {
        return new ValueWithExecutor<>(this.jobRendererProvider.get(), this.executorProvider.get());
    }
}
