/*
 * Keeps the given provider module and always reports null from getValue.
 */
package unnamed;

public final class ValueHolder implements ProcessingProvider2 {
    public final ProviderModule module;

    public ValueHolder(ProviderModule module) {
        this.module = module;
    }

    @Override // unnamed.ProcessingProvider2
    public final Object getValue() {
        return null;
    }
}
