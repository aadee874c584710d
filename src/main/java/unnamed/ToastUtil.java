package unnamed;

import com.selvanex.mobile.component.utils.AppContext;
import com.selvanex.teldedex.common.ToastUtils;

/**
 * Short toasts of string resources in the application's context, for callers without a context.
 */
public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static void show(int resId) {
        ToastUtils.show(AppContext.getContext(), resId);
    }
}
