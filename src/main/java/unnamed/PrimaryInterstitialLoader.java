package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Primary (first) step of the interstitial chain.
 */
public final class PrimaryInterstitialLoader extends InterstitialLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_interstitial_primary_id;
    }
}
