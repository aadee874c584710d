package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Fallback (last) step of the native ad chain.
 */
public final class FallbackNativeLoader extends NativeLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_native_fallback_id;
    }
}
