/*
 * Static argument checks: the two not-null checks return their argument or throw
 * NullPointerException, and checkSet throws IllegalStateException naming the class.
 */
package unnamed;

public final class Preconditions {
    public static <T> T checkNotNull(T t) {
        // getClass on null throws NullPointerException, here without a message.
        t.getClass();
        return t;
    }

    public static <T> T checkNotNullWithMessage(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static <T> void checkSet(T t, Class<T> cls) {
        if (t == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
