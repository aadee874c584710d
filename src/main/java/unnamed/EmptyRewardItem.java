/*
 * Reward item that always reports an amount of one and a blank type.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class EmptyRewardItem implements RewardItem {
    @Override
    public final int getAmount() { return 1; }

    @Override
    public final String getType() { return ""; }
}
