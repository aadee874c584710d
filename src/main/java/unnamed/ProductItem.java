package unnamed;

/**
 * One offer row of the premium screen: the store product id, its period label, its price text and
 * whether the row is the current choice.
 */
public class ProductItem {
    public final String productId;
    public final String period;
    public final String price;
    public boolean selected;

    public ProductItem(String productId, String period, String price) {
        this.productId = productId;
        this.period = period;
        this.price = price;
    }
}
