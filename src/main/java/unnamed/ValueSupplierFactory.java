/*
 * Provider that returns the source's current value on every get, without caching it.
 */
package unnamed;

public final class ValueSupplierFactory implements ProcessingProvider2 {
    public final ValueSource source;

    public ValueSupplierFactory(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.getValue();
    }
}
