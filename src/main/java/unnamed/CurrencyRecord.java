package unnamed;

/**
 * Price record of one purchasable coin product: the store's formatted price, the amount in
 * micro-units with its currency code, a price detail text and the quantity bought.
 */
public class CurrencyRecord {
    private final String id;
    private String currencyCode;
    private long priceAmount;
    private String price;
    private String priceDetail;
    private int count;

    public CurrencyRecord(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(long priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
