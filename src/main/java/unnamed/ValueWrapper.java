/*
 * Wraps one ProvidedComponent; getValue and zzb both return that same reference.
 */
package unnamed;

public final class ValueWrapper implements ProcessingProvider2 {
    public final ProvidedComponent value;

    public ValueWrapper(ProvidedComponent value) {
        this.value = value;
    }

    public final ProvidedComponent getValue() {
        return this.value;
    }

    @Override
    public final Object zzb() {
        return this.value;
    }
}
