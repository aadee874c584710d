package unnamed;

/**
 * A coin product: its id, the currency of the coins it gives, the coin amount and its store record.
 */
public class CoinSku {
    private final String id;
    private final String currencyCode;
    private final int amount;
    private final CurrencyRecord record;

    public CoinSku(String id, String currencyCode, int amount, CurrencyRecord record) {
        this.id = id;
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.record = record;
    }

    public String getId() {
        return id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getAmount() {
        return amount;
    }

    public CurrencyRecord getRecord() {
        return record;
    }
}
