/*
 * Maps a Boolean to one of two string resource ids, so a stream of flags becomes a stream of label
 * ids.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHostActivity$IdMapper<T, R> implements Function {
    public static final ActivityResultHostActivity$IdMapper INSTANCE = new ActivityResultHostActivity$IdMapper<>();

    public final Integer transform(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        // Its Integer output matches the input of StringResolver, which turns the id into text.
        return Integer.valueOf(bool.booleanValue() ? AppStringIds.trueLabel : AppStringIds.falseLabel);
    }

    @Override
    public Object apply(Object value) {
        return transform((Boolean) value);
    }
}
