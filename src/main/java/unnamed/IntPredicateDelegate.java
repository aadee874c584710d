/*
 * Wraps a failable int predicate so that test can be called without declaring checked exceptions.
 * test forwards to IntPredicates.test and rethrows any throwable unchanged. and, or and negate
 * build composed predicates from this wrapper through IntPredicates helpers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicateDelegate implements FailableIntPredicate {
    public final FailableIntPredicate delegate;

    public IntPredicateDelegate(FailableIntPredicate failableIntPredicate) {
        this.delegate = failableIntPredicate;
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return IntPredicates.and(this, failableIntPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public FailableIntPredicate negate() {
        return IntPredicates.negate(this);
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return IntPredicates.or(this, failableIntPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final boolean test(int value) {
        try {
            // A checked exception from the delegate leaves through sneakyThrow undeclared. The
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            return IntPredicates.test(this.delegate, value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
