package unnamed;

/**
 * The store listing of a product: its id, price and price currency. Price and currency stay null
 * until the store returns them.
 */
public class CurrencyRecord {
    private final String id;
    public String price;
    public String currencyCode;
    /** The price before a store discount, and the discount in percent (0: no discount). */
    public String originalPrice;
    public float discount;

    public CurrencyRecord(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public float getDiscount() {
        return discount;
    }
}
