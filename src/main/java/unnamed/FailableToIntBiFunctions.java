/*
 * Gathers static helpers around commons-lang3's FailableToIntBiFunction: one returns 0 for any two
 * inputs, and one returns the library's NOP instance.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableToIntBiFunction;

public final class FailableToIntBiFunctions<T, U, E extends Throwable> {
    static {
        FailableToIntBiFunction function = FailableToIntBiFunction.NOP;
    }

    public static int alwaysZero(final Object input1, final Object input2) throws Throwable {
        return 0;
    }

    public static <T, U, E extends Throwable> FailableToIntBiFunction<T, U, E> nop() {
        return FailableToIntBiFunction.NOP;
    }
}
