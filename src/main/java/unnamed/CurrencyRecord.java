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
    /** The price in micros and the number of packages bought together. */
    private long priceAmount;
    private int count;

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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
