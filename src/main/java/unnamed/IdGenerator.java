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
}
