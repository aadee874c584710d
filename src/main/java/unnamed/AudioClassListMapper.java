package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioClassListResponse;

/**
 * Adapts AudioResponseConverter to the untyped apply call. Input that is not an
 * AudioClassListResponse throws ClassCastException.
 */
public final class AudioClassListMapper<T, R> implements d.d.d.g_2 {
    public static final AudioClassListMapper instance = new AudioClassListMapper();

    public final AudioClassList map(AudioClassListResponse t) {
        vi.a.e.b.k.d(t, "t");
        return AudioResponseConverter.INSTANCE.toAudioClassList(t);
    }

    @Override
    public Object apply(Object t) {
        return map((AudioClassListResponse) t);
    }
}
