package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Primary (first) step of the native ad chain.
 */
public final class PrimaryNativeLoader extends NativeLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_native_primary_id;
    }
}
