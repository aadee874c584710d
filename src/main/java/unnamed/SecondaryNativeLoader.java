package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Secondary step of the native ad chain.
 */
public final class SecondaryNativeLoader extends NativeLoaderBase {

    @Override
    protected int getUnitIdRes() {
        return R.string.admob_native_secondary_id;
    }
}
