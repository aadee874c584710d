/*
 * Orders media items by date ascending, by date descending, or by title through a Chinese-locale
 * collator, chosen by the sortType given at construction. compare casts both arguments and passes
 * them to compareItems. Null or identical items compare as equal.
 */
package unnamed;

import com.bradalio.mediasourcelib.model.ExtMediaItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class MediaItemComparator implements Comparator {
    private static final int SORT_TYPE_DATE_REVERSE = 3;
    private static final int SORT_TYPE_DATE_POSITIVE = 2;

    /**
     * A value of 2 or 3 picks a date order, and any other value falls through to title order.
     */
    public int sortType;

    public MediaItemComparator(int sortType) {
        this.sortType = sortType;
    }

    public int compareItems(ExtMediaItem p1, ExtMediaItem p2) {
        int result = -1;
        // If either item is null the result is 0, so a null counts as equal to any item.
        if (p1 == null || p2 == null || p1 == p2) {
            return 0;
        }
        int sType = sortType;

        // Ascending: for dates 5 and 9 the result is -1, for 9 and 5 it is 1, and equal dates give
        // 0.
        if (sType == SORT_TYPE_DATE_POSITIVE) {
            if (p1.date >= p2.date) {
                if (p1.date > p2.date) {
                    result = 1;
                } else {
                    result = 0;
                }
                return result;
            } else {
                return -1;
            }
        } else if (sType == SORT_TYPE_DATE_REVERSE) {
            // Descending flips the signs, so dates 5 and 9 return 1 here.
            if (p1.date <= p2.date) {
                if (p1.date < p2.date) {
                    result = 1;
                } else {
                    result = 0;
                }
                return result;
            } else {
                return -1;
            }
        } else {
            Collator instance = null;
            try {
                // A collator is fetched again on every comparison; if it fails or is null, the
                // items count as equal.
                instance = Collator.getInstance(Locale.CHINA);
            } catch (Exception e) {
                // no collator available; items are treated as equal below
            }
            if (instance == null) {
                return 0;
            }
            // A missing title sorts before any present title.
            if (p1.displayTitle == null) {
                return p2.displayTitle == null ? 0 : -1;
            }

            if (p2.displayTitle == null) {
                return 1;
            }

            // Only the sign of the collator result is kept, mapped to -1, 0 or 1, and compare runs
            // twice when it is not negative.
            if (instance.compare(p1.displayTitle, p2.displayTitle) >= 0) {
                if (instance.compare(p1.displayTitle, p2.displayTitle) > 0) {
                    result = 1;
                } else {
                    result = 0;
                }
                return result;
            } else {
                return -1;
            }
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException if a non-null argument is not an ExtMediaItem.
        return compareItems((ExtMediaItem) o1, (ExtMediaItem) o2);
    }
}
