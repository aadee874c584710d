/*
 * Provider that pulls a value from the wrapped supplier on each get and returns a new
 * SuppliedValueWrapper around it.
 */
package unnamed;

public final class SupplierWrapperFactory implements ProcessingProvider2 {
    public final Provider2<SuppliedValue> supplier;

    public SupplierWrapperFactory(Provider2<SuppliedValue> provider) {
        this.supplier = provider;
    }

    @Override // unnamed.ProcessingProvider2
    public final Object get() {
        SuppliedValue value = this.supplier.get();
        return new SuppliedValueWrapper(value);
    }
}
