/*
 * Implements the Commons Lang failable int predicate by handing every call to static helpers in
 * IntPredicates. The and, or and negate methods pass this instance to those helpers, and test
 * passes only the int.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class DelegatingIntPredicate implements FailableIntPredicate {

    @Override
    public FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return IntPredicates.and(this, failableIntPredicate);
    }

    @Override
    public FailableIntPredicate negate() {
        return IntPredicates.negate(this);
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return IntPredicates.or(this, failableIntPredicate);
    }

    @Override
    public final boolean test(int i) throws Throwable {
        // This instance has no fields, so the result depends on i and on IntPredicates alone.
        return IntPredicates.evaluate(i);
    }
}
