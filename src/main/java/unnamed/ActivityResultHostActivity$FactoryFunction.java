package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Supplies the activity's default view-model factory. It is read again on every invoke, so nothing
 * is cached here.
 */
public final class ActivityResultHostActivity$FactoryFunction extends vi.a.e.b.l implements vi.a.e.a.a_2 {
    public final ComponentActivity $this_viewModels;

    public ActivityResultHostActivity$FactoryFunction(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    public final androidx.lifecycle.ViewModelProvider.Factory getFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        vi.a.e.b.k.a(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return getFactory();
    }
}
