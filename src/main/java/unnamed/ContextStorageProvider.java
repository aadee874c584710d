/*
 * Provider that builds a ContextStorage from a Context and a process name, taken from its
 * providers, and the shared TaskExecutors.instance.
 */
package unnamed;

import android.content.Context;

public final class ContextStorageProvider implements ProcessingProvider2 {
    public final Provider2<ApiClient> apiProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<String> nameProvider;
    public final Provider2<TaskExecutor> executorProvider;

    public ContextStorageProvider(Provider2<ApiClient> apiProvider, Provider2<Context> contextProvider, Provider2<String> nameProvider, Provider2<TaskExecutor> executorProvider) {

        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Providers are cast to concrete module types; a different implementation throws
        // ClassCastException.
        Context context = ((ContextModule) contextProvider).provideContext();
        String appProcessName = ((NameModule) nameProvider).provideName();
        TaskExecutor asyncExecutor = TaskExecutors.instance;
        // The shared executor is null-checked before it is handed on.
        NullChecks.checkNotNull(asyncExecutor);

        // The first ContextStorage argument is passed as null.
        return new ContextStorage(null, context, appProcessName, asyncExecutor);
    }
}
