/*
 * Each get call pulls an AdEventListener from the provider and pairs it with the default ad
 * executor in a new ValueWithExecutor.
 */
package unnamed;

public final class ValueProvider implements ProcessingProvider2 {
    public final AdModule module;
    public final Provider2<AdEventListener> provider;

    public ValueProvider(AdModule module, Provider2<AdEventListener> provider) {

        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdEventListener listener = this.provider.get();
        return new ValueWithExecutor<>(listener, AdExecutors.defaultExecutor);
    }
}
