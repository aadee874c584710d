package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Tertiary step of the native ad chain.
 */
public final class TertiaryNativeLoader extends NativeLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_native_tertiary_id;
    }
}
