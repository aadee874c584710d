/*
 * RxJava mapping function that turns an audio info class list response into a template audio info
 * list through AudioResponseConverter; apply casts its raw argument, and map rejects null through
 * Kotlin's parameter check.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AudioInfoListMapper<T, R> implements Function {
    public static final AudioInfoListMapper instance = new AudioInfoListMapper();

    public final TemplateAudioInfoList map(AudioInfoClassListResponse t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return AudioResponseConverter.INSTANCE.toAudioInfoList(t);
    }

    @Override
    public Object apply(Object t) {
        return map((AudioInfoClassListResponse) t);
    }
}
