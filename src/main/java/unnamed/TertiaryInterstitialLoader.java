package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Tertiary step of the interstitial chain.
 */
public final class TertiaryInterstitialLoader extends InterstitialLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_interstitial_tertiary_id;
    }
}
