/*
 * Maps a hot-key list to whether it is non-empty; the seeded empty list gives false.
 */
package unnamed;

import java.util.List;

public final class CollageViewModel$HotKeysNotEmpty<T, R> implements io.reactivex.functions.Function {
    public static final CollageViewModel$HotKeysNotEmpty INSTANCE = new CollageViewModel$HotKeysNotEmpty<>();

    public final Boolean transform(List<CollageViewModel.HotKeyVO> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // Feeds hasHotKeys through the subscription set up in the view model's constructor.
        return Boolean.valueOf(!list.isEmpty());
    }

    @Override
    public Object apply(Object value) {
        return transform((List) value);
    }
}
