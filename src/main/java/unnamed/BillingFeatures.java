package unnamed;

import android.content.Context;

import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.Arrays;
import java.util.List;

/**
 * The premium features shown in the premium screen's pager: one picture and one title per page,
 * in the same order.
 */
public final class BillingFeatures {
    private static final List<Integer> PAGES = Arrays.asList(
            R.drawable.img_premium_feature_no_ads,
            R.drawable.img_premium_feature_effects,
            R.drawable.img_premium_feature_no_watermark,
            R.drawable.img_premium_feature_hd_export);
    private static final int[] TITLES = {
            R.string.premium_feature_no_ads,
            R.string.premium_feature_effects,
            R.string.premium_feature_no_watermark,
            R.string.premium_feature_hd_export};

    private BillingFeatures() {
    }

    public static List<Integer> getPages() {
        return PAGES;
    }

    public static List<String> getTitles(Context context) {
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            titles[i] = context.getString(TITLES[i]);
        }
        return Arrays.asList(titles);
    }
}
