/*
 * Supplies, on demand, the ViewModelStore of the activity it was built with. Together with
 * FactoryFunction, it provides the store and factory that a view-model lookup needs.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHostActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ActivityResultHostActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    /**
     * Fetches the store at each call, so the store returned always belongs to the activity's
     * current lifecycle owner.
     */
    public final ViewModelStore getStore() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        return getStore();
    }
}
