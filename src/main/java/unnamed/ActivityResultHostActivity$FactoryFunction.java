/*
 * Supplies, on demand, the ViewModelProvider.Factory of the activity it was built with. It pairs
 * with the store provider in the same group to feed a view-model lookup.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHostActivity$FactoryFunction extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ActivityResultHostActivity$FactoryFunction(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    /**
     * Reads the factory at call time rather than at construction, so the activity's current
     * default factory is returned on each invoke.
     */
    public final androidx.lifecycle.ViewModelProvider.Factory getFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return getFactory();
    }
}
