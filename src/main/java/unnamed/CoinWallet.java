package unnamed;

/**
 * The balance of one coin kind, keyed by id; sku is null for a currency with no known sku.
 */
public class CoinWallet extends CoinBalance {
    private final String id;
    private final CoinSku sku;

    public CoinWallet(String id, CoinSku sku) {
        super(0L, 0L);
        this.id = id;
        this.sku = sku;
    }

    public String getId() {
        return id;
    }

    public CoinSku getSku() {
        return sku;
    }
}
