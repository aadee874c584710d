/*
 * Builds the listener set on each get(). It reads a ListenerHost from configProvider and takes
 * SharedExecutors.defaultExecutor, hands both to ListenerModule.provideListeners, and passes the
 * executor and the result to sj7.b before returning.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetProvider implements ProcessingProvider2 {
    public final ListenerModule module;
    public final Provider2<ListenerHost> configProvider;
    public final Provider2<Executor> executorProvider;

    public ListenerSetProvider(ListenerModule module, Provider2<ListenerHost> configProvider, Provider2<Executor> executorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // get() keeps no state, so every call reads configProvider again.
        ListenerHost config = configProvider.get();
        TaskExecutor executor = SharedExecutors.defaultExecutor;
        sj7.b(executor);
        Set<ValueWithExecutor<EventCallback>> result = ListenerModule.provideListeners(config, executor);
        sj7.b(result);
        return result;
    }
}
