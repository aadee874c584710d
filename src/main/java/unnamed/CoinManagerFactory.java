/*
 * Kotlin zero-argument function whose invoke builds a new CoinManager; CoinManager passes the
 * shared INSTANCE to create its lazy singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinManagerFactory extends Lambda implements Function0 {
    public static final CoinManagerFactory INSTANCE = new CoinManagerFactory();

    public CoinManagerFactory() {
        super(0);
    }

    public final CoinManager create() {
        return new CoinManager();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
