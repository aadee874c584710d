/*
 * Turns a string resource id into its text through the application-wide resources, as a stateless
 * RxJava mapper.
 */
package unnamed;

import com.selvanex.mobile.component.utils.AppContext;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHostActivity$StringResolver<T, R> implements Function {
    public static final ActivityResultHostActivity$StringResolver INSTANCE = new ActivityResultHostActivity$StringResolver<>();

    public final String transform(Integer num) {
        Intrinsics.checkNotNullParameter(num, "it");
        // Resolves against the app context's resources rather than an activity's, so any
        // per-activity configuration does not apply here.
        String string = AppContext.getApp().getResources().getString(num.intValue());
        Intrinsics.checkNotNullExpressionValue(string, "app.resources.getString(this)");
        return string;
    }

    @Override
    public Object apply(Object value) {
        return transform((Integer) value);
    }
}
