/*
 * Comparator that orders zzit items by their d field, largest first.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzit;

import java.util.Comparator;

//描述：比较器

/*讲解：
*   按照 d 从大到小排序
* */
public final class DescendingScoreComparator implements Comparator {

    public DescendingScoreComparator(ScoreRanking ranking) {}

    @Override
    public final int compare(Object first, Object second) {
        zzit firstItem = (zzit) first;
        // With first.d 3 and second.d 7 this returns 4, so second sorts ahead.
        return ((zzit) second).d - firstItem.d;
    }
}
