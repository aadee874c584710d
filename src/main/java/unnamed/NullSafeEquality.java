/*
 * Identical references or two nulls are equal; a null first argument matches nothing else;
 * otherwise first.equals(second) decides.
 */
package unnamed;

public final class NullSafeEquality extends EqualityBase {
    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null) {
            return first.equals(second);
        }
        return false;
    }
}
