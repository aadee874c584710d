/*
 * Dependency-injection factory for ConfigService that holds one provider per constructor argument.
 * get asks each of the seven providers for its value, in the order context, environment, clock,
 * network client, executor, store and settings. It passes them to newInstance, which always calls
 * the constructor, so every get returns a new ConfigService. Whether the arguments themselves are
 * shared depends on each provider.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements InstanceFactory<ConfigService> {
    /**
     * Each field is final and set once, and the factory keeps no other state, so one instance can
     * serve many get calls.
     */
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AppEnvironment> appProvider;
    public final InstanceProvider<TimeSource> clockProvider;
    public final InstanceProvider<NetworkClient> networkProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<KeyValueStore> storeProvider;
    public final InstanceProvider<AppSettings> settingsProvider;

    public ProviderFactory2(InstanceProvider<Context> contextProvider, InstanceProvider<AppEnvironment> appProvider, InstanceProvider<TimeSource> clockProvider,
                            InstanceProvider<NetworkClient> networkProvider, InstanceProvider<Executor> executorProvider,
                            InstanceProvider<KeyValueStore> storeProvider, InstanceProvider<AppSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static ProviderFactory2 create(InstanceProvider<Context> contextProvider, InstanceProvider<AppEnvironment> appProvider,
                                          InstanceProvider<TimeSource> clockProvider, InstanceProvider<NetworkClient> networkProvider,
                                          InstanceProvider<Executor> executorProvider, InstanceProvider<KeyValueStore> storeProvider,
                                          InstanceProvider<AppSettings> settingsProvider) {
        return new ProviderFactory2(contextProvider, appProvider, clockProvider, networkProvider, executorProvider, storeProvider, settingsProvider);
    }

    /**
     * Builds a ConfigService from ready values without the providers; get also goes through it.
     */
    public static ConfigService newInstance(Context context, AppEnvironment app, TimeSource clock, NetworkClient network, Executor executor,
                                      KeyValueStore store, AppSettings settings) {
        return new ConfigService(context, app, clock, network, executor, store, settings);
    }

    @Override
    public ConfigService get() {
        // The providers are asked again on every call, from left to right, and the casts narrow
        // what each one returns to the constructor's parameter types.
        return newInstance((Context) contextProvider.get(), (AppEnvironment) appProvider.get(), (TimeSource) clockProvider.get(), (NetworkClient) networkProvider.get(), (Executor) executorProvider.get(), (KeyValueStore) storeProvider.get(), (AppSettings) settingsProvider.get());
    }
}
