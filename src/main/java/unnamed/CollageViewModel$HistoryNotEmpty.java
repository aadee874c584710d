/*
 * Maps a history list to true when it has at least one entry; an empty list gives false.
 */
package unnamed;

import java.util.List;

public final class CollageViewModel$HistoryNotEmpty<T, R> implements io.reactivex.functions.Function {
    public static final CollageViewModel$HistoryNotEmpty INSTANCE = new CollageViewModel$HistoryNotEmpty<>();

    public final Boolean transform(List<String> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // A null list fails the parameter check before isEmpty is reached.
        return Boolean.valueOf(!list.isEmpty());
    }

    @Override
    public Object apply(Object value) {
        return transform((List) value);
    }
}
