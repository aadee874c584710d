/*
 * Static helpers that build and combine Commons Lang FailableLongPredicate instances. and, or and
 * negate return lambdas that delegate to the test* methods, which evaluate the wrapped predicates
 * only when the result is tested and let any Throwable they raise propagate.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicates<E extends Throwable> {
    static {
        FailableLongPredicate predicate = FailableLongPredicate.FALSE;
    }

    public static <E extends Throwable> FailableLongPredicate<E> truePredicate() {
        return FailableLongPredicate.TRUE;
    }

    public static <E extends Throwable> FailableLongPredicate<E> falsePredicate() {
        return FailableLongPredicate.FALSE;
    }

    public static FailableLongPredicate and(FailableLongPredicate a, FailableLongPredicate b) {
        // Only b is checked for null here; a is first used when the combined predicate runs.
        Objects.requireNonNull(b);
        return (LongPredicates) -> testAnd(a, b, LongPredicates);
    }

    public static boolean testAnd(FailableLongPredicate first, FailableLongPredicate second, long value) throws Throwable {
        // Short-circuits: second is not evaluated when first returns false.
        return first.test(value) && second.test(value);
    }

    public static FailableLongPredicate or(FailableLongPredicate a, FailableLongPredicate b) {
        Objects.requireNonNull(b);
        return value -> testOr(a, b, value);
    }

    public static boolean testOr(FailableLongPredicate first, FailableLongPredicate second, long value) throws Throwable {
        // Short-circuits: second runs only when first returns false, so its exceptions can appear
        // only then.
        return first.test(value) || second.test(value);
    }

    public static FailableLongPredicate negate(FailableLongPredicate predicate) {
        return value -> testNegate(predicate, value);
    }

    public static boolean testNegate(FailableLongPredicate predicate, long value) throws Throwable {
        return !predicate.test(value);
    }

    public static boolean testTrue(long value) throws Throwable {
        return true;
    }

    public static boolean testFalse(long value) throws Throwable {
        return false;
    }
}
