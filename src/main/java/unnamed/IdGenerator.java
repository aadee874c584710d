package unnamed;

/**
 * The app's product id on the commerce server (the "vcgProductId" of its requests). It is a
 * setting: the system property iap.product.id; null when it is not set.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static Integer getProductId() {
        return Integer.getInteger("iap.product.id");
    }

    /** A new id, different on each call. */
    public static long nextId() {
        return System.currentTimeMillis() * 1000 + java.util.concurrent.ThreadLocalRandom.current().nextInt(1000);
    }
}
