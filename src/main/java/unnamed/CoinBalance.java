package unnamed;

/**
 * Two coin amounts: the primary (pooling type 0) and the secondary (pooling type -1).
 */
public class CoinBalance {
    private long primaryAmount;
    private long secondaryAmount;

    public CoinBalance(long primaryAmount, long secondaryAmount) {
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
    }

    public long getPrimaryAmount() {
        return primaryAmount;
    }

    public void setPrimaryAmount(long primaryAmount) {
        this.primaryAmount = primaryAmount;
    }

    public long getSecondaryAmount() {
        return secondaryAmount;
    }

    public void setSecondaryAmount(long secondaryAmount) {
        this.secondaryAmount = secondaryAmount;
    }
}
