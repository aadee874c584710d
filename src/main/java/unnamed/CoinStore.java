package unnamed;

/**
 * Holds the lock that guards the coin wallets' maps.
 */
public final class CoinStore {
    public static final Companion Companion = new Companion();
    private static final Object LOCK = new Object();

    public static final class Companion {
        public Object getLock() {
            return LOCK;
        }
    }
}
