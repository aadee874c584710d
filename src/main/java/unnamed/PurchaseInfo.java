package unnamed;

/**
 * A store receipt: the purchase's original JSON and its signature.
 */
public class PurchaseInfo {
    private final String originalJson;
    private final String signature;

    public PurchaseInfo(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
