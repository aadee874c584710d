/*
 * Supplies a ScopedValue by fetching a ModuleValue from the wrapped provider and calling its o
 * method.
 */
package unnamed;

public final class ProviderFactory implements ProcessingProvider2<ScopedValue> {

    public ProviderFactory(ModuleFactory moduleFactory, Provider2<ModuleValue> provider) {
        this.factory = moduleFactory;
        this.provider = provider;
    }

    @Override
    public final ScopedValue get() {
        // Nothing is cached here; each get asks the provider anew.
        return this.provider.get().o();
    }

// -----------------------------------------------------------------------------------------------

    public final Provider2<ModuleValue> provider;
    public final ModuleFactory factory;
}
