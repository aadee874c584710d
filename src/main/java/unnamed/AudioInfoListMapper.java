package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;

/**
 * Adapts AudioResponseConverter to the untyped apply call. Input that is not an
 * AudioInfoClassListResponse throws ClassCastException.
 */
public final class AudioInfoListMapper<T, R> implements d.d.d.g_2 {
    public static final AudioInfoListMapper instance = new AudioInfoListMapper();

    public final AudioInfoList map(AudioInfoClassListResponse t) {
        vi.a.e.b.k.d(t, "t");
        return AudioResponseConverter.INSTANCE.toAudioInfoList(t);
    }

    @Override
    public Object apply(Object t) {
        return map((AudioInfoClassListResponse) t);
    }
}
