/*
 * Builds a new ScopedAdConfig on each zzb call from a config and a scoped value pulled fresh from
 * two injected providers.
 */
package unnamed;

public final class CompositeProvider implements ProcessingProvider2 {

    public final Provider2<AdConfig> configProvider;
    public final Provider2<ScopedValue> signalProvider;

    public CompositeProvider(
            Provider2<AdConfig> configProvider,
            Provider2<ScopedValue> signalProvider) {
        this.configProvider = configProvider;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object zzb() {
        AdConfig config = configProvider.zzb();
        // The cast fails unless the signal provider is a ScopedValueFactory.
        ScopedValue scopedValue = ((ScopedValueFactory) signalProvider).zzb();
        return new ScopedAdConfig(config, scopedValue);
    }
}
