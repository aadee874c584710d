package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Secondary step of the interstitial chain.
 */
public final class SecondaryInterstitialLoader extends InterstitialLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_interstitial_secondary_id;
    }
}
