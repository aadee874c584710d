/*
 * Turns search-key response entries into hot-key view objects. It first drops entries whose
 * keyword is null or empty, then wraps each remaining keyword, keeping the original order.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollageViewModel$ToHotKeys<T, R> implements io.reactivex.functions.Function {
    public static final CollageViewModel$ToHotKeys INSTANCE = new CollageViewModel$ToHotKeys<>();

    public final List<CollageViewModel.HotKeyVO> transform(List<? extends TemplateSearchKeyResponse.Data> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        Iterable source = list;
        Collection nonEmpty = new ArrayList();
        // Filter pass. For example, the keywords "cat", "", null and "dog" keep only "cat" and
        // "dog".
        for (Object element : source) {
            CharSequence keyword = ((TemplateSearchKeyResponse.Data) element).keyword;
            if (!(keyword == null || keyword.length() == 0)) {
                nonEmpty.add(element);
            }
        }
        Iterable filtered = (List) nonEmpty;
        // Sizes the output from the filtered list; the 10 applies only when the input is not a
        // Collection, which cannot happen here.
        Collection hotKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object item : filtered) {
            String keyword = ((TemplateSearchKeyResponse.Data) item).keyword;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyword, "it.keyword");
            hotKeys.add(new CollageViewModel.HotKeyVO(keyword));
        }
        return (List) hotKeys;
    }

    @Override
    public Object apply(Object value) {
        return transform((List) value);
    }
}
