package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Fallback (last) step of the interstitial chain.
 */
public final class FallbackInterstitialLoader extends InterstitialLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_interstitial_fallback_id;
    }
}
