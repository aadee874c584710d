/*
 * Static helpers that build and combine Apache Commons Lang FailableDoublePredicate instances.
 * and, or and not return lambdas that call testAnd, testOr and testNot, so the wrapped predicates
 * run only when the combined one is tested. Any exception thrown by a wrapped predicate propagates
 * out of test.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicates<E extends Throwable> {
    // Reads the library constant so FailableDoublePredicate is initialized together with this class.
    static {
        FailableDoublePredicate predicate = FailableDoublePredicate.FALSE;
    }

    public static FailableDoublePredicate and(final FailableDoublePredicate left, final FailableDoublePredicate right) {
        // Only the right operand is null-checked now; a null left fails only when the combined
        // predicate is tested.
        Objects.requireNonNull(right);
        return value -> testAnd(left, right, value);
    }

    public static FailableDoublePredicate or(final FailableDoublePredicate left, final FailableDoublePredicate right) {
        Objects.requireNonNull(right);
        return value -> testOr(left, right, value);
    }

    public static FailableDoublePredicate not(final FailableDoublePredicate predicate) {
        return value -> testNot(predicate, value);
    }

    public static <E extends Throwable> FailableDoublePredicate<E> falsePredicate() {
        return FailableDoublePredicate.FALSE;
    }

    public static boolean alwaysFalse(double value) throws Throwable {
        return false;
    }

    public static boolean alwaysTrue(double value) throws Throwable {
        return true;
    }

    public static <E extends Throwable> FailableDoublePredicate<E> truePredicate() {
        return FailableDoublePredicate.TRUE;
    }

    public static boolean testAnd(final FailableDoublePredicate first, final FailableDoublePredicate second, final double val) throws Throwable {
        // Short-circuits, so second is neither evaluated nor able to throw when first returns
        // false.
        return first.test(val) && second.test(val);
    }

    public static boolean testOr(final FailableDoublePredicate first, final FailableDoublePredicate second, final double val) throws Throwable {
        // Short-circuits, so second is skipped when first returns true.
        return first.test(val) || second.test(val);
    }

    public static boolean testNot(final FailableDoublePredicate predicate, final double val) throws Throwable {
        // A null predicate throws only at test time, because not performs no check.
        return !predicate.test(val);
    }
}
