/*
 * RxJava mapping function that turns an audio class list response into a template audio category
 * list by delegating to AudioResponseConverter; one stateless shared instance is passed to stream
 * map calls.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioClassListResponse;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AudioClassListMapper<T, R> implements Function {
    public static final AudioClassListMapper instance = new AudioClassListMapper();

    public final TemplateAudioCategoryList map(AudioClassListResponse t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return AudioResponseConverter.INSTANCE.toAudioClassList(t);
    }

    @Override
    public Object apply(Object t) {
        return map((AudioClassListResponse) t);
    }
}
