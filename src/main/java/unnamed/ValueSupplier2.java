/*
 * Declares one no-argument method, zzb, that returns a value of type T.
 */
package unnamed;

public interface ValueSupplier2<T> {

    T zzb();
}
