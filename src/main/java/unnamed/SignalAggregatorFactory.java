/*
 * Provider that builds a new SignalAggregator on each get from injected providers plus the shared
 * TaskExecutors.instance. The logger, info and config providers are cast to concrete module types
 * and called directly; the others are called through get.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.concurrent.Executor;

public final class SignalAggregatorFactory
        implements ProcessingProvider2<SignalAggregator> {

    public final Provider2<zzg> utilLoggerProvider;
    public final Provider2<DeviceInfo> infoProvider;
    public final Provider2<SignalSettings> gbProvider;
    public final Provider2<SignalConfig> yaProvider;
    public final Provider2<SignalCache> ocProvider;


    public final Provider2<SignalStore> wcProvider;
    public final Provider2<Executor> executor;
    public final Provider2<Executor> backgroundExecutor;
    public final Provider2<ValueHolder2> vaProvider;


    /**
     * The constructor only stores the providers; nothing is resolved until get.
     */
    public SignalAggregatorFactory(
        Provider2<zzg> utilLoggerProvider,
        Provider2<DeviceInfo> infoProvider,
        Provider2<SignalSettings> gbProvider,
        Provider2<SignalConfig> yaProvider,
        Provider2<SignalCache> ocProvider,
        Provider2<SignalStore> wcProvider,
        Provider2<Executor> executor,
        Provider2<Executor> bg_executor,
        Provider2<ValueHolder2> vaProvider) {
        this.utilLoggerProvider = utilLoggerProvider;
        this.infoProvider = infoProvider;
        this.gbProvider = gbProvider;
        this.yaProvider = yaProvider;
        this.ocProvider = ocProvider;
        this.wcProvider = wcProvider;
        this.executor = executor;
        this.backgroundExecutor = bg_executor;
        this.vaProvider = vaProvider;
    }

    // 逐个从各 provider 取出依赖并构造实例
    @Override
    public final SignalAggregator get() {
        // The casts throw ClassCastException if a different provider implementation is injected.
        zzg util = ((UtilProvider)utilLoggerProvider).get();
        DeviceInfo info = ((InfoModule)infoProvider).provideInfo();
        SignalSettings settings = gbProvider.get();
        SignalConfig config = ((ConfigModule)yaProvider).provideConfig();
        SignalCache cache = ocProvider.get();
        SignalStore store = wcProvider.get();
        Executor executor = this.executor.get();
        // The shared static executor is passed as taskExecutor and is null-checked first.
        TaskExecutor taskExecutor = TaskExecutors.instance;
        NullChecks.checkNotNull(taskExecutor);
        ValueHolder2 value = vaProvider.get();
        // Arguments must stay in the order SignalAggregator's constructor declares.
        return new SignalAggregator(
            util,
            info,
            settings,
            config,
            cache,
            store,
            executor,
            taskExecutor,
            value);
    }
}
