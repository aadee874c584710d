/*
 * Provider whose get returns the owner's getValue result at each call, with nothing cached.
 */
package unnamed;

public final class InstanceSupplier implements ProcessingProvider2 {
    public final ValueOwner owner;

    public InstanceSupplier(ValueOwner valueOwner) {
        this.owner = valueOwner;
    }

    @Override // unnamed.ProcessingProvider2
    public final Object get() {
        return this.owner.getValue();
    }
}
