/*
 * Accumulates added amounts in an AtomicLong so concurrent callers never lose an update; negative
 * amounts lower the total.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements AmountSink {

    public final AtomicLong count = new AtomicLong();

    @Override
    public void add(long amount) {
        count.getAndAdd(amount);
    }
}
