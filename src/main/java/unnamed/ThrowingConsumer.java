/*
 * Consumer that rethrows the Throwable it receives through Failable.rethrow, so accept never
 * returns normally for a throwable.
 */
package unnamed;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class ThrowingConsumer implements FailableConsumer {
    @Override
    public FailableConsumer andThen(FailableConsumer failableConsumer) {
        return FailableConsumer.super.andThen(failableConsumer);
    }

    @Override
    public final void accept(Object obj) {
        // The cast means a non-Throwable argument fails with ClassCastException instead of being
        // rethrown.
        Failable.rethrow((Throwable) obj);
    }
}
