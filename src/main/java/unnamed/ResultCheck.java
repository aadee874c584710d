/*
 * Single-method interface whose zza returns a boolean.
 */
package unnamed;

public interface ResultCheck {
    boolean zza();
}
