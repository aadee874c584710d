package unnamed;

import vi.a.e.a.a_2;
import vi.a.e.b.l;

public final class CoinManagerFactory extends l implements a_2 {
    public static final CoinManagerFactory INSTANCE = new CoinManagerFactory();

    public CoinManagerFactory() {
        super(0);
    }

    /**
     * Each call builds a new CoinManager; invoke returns the same result.
     */
    public final CoinManager create() {
        return new CoinManager();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
