package unnamed;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollageViewModel$ToHotKeys<T, R> implements io.reactivex.functions.Function {
    public static final CollageViewModel$ToHotKeys INSTANCE = new CollageViewModel$ToHotKeys<>();

    /**
     * Drops entries whose keyword is null or empty and keeps the order of the rest. For example,
     * "cat", "", null, "dog" gives HotKeyVO(cat) and HotKeyVO(dog).
     */
    public final List<CollageViewModel.HotKeyVO> transform(List<? extends TemplateSearchKeyResponse.Data> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        Iterable $this$map$iv = list;
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$map$iv) {
            CharSequence keyword = ((TemplateSearchKeyResponse.Data) element$iv$iv).keyword;
            if (!(keyword == null || keyword.length() == 0)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        Iterable $this$map$iv2 = (List) destination$iv$iv;
        // Sized from the filtered list, not the input list.
        Collection destination$iv$iv2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv2, 10));
        for (Object item$iv$iv : $this$map$iv2) {
            String str = ((TemplateSearchKeyResponse.Data) item$iv$iv).keyword;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it.keyword");
            destination$iv$iv2.add(new CollageViewModel.HotKeyVO(str));
        }
        return (List) destination$iv$iv2;
    }

    @Override
    public Object apply(Object value) {
        return transform((List) value);
    }
}
