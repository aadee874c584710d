package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Returns the activity's own view-model store on every invoke, so stored view models live as long
 * as that store.
 */
public final class ActivityResultHostActivity$ViewModelStoreProvider extends vi.a.e.b.l implements vi.a.e.a.a_2 {
    public final ComponentActivity $this_viewModels;

    public ActivityResultHostActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    public final ViewModelStore getStore() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        vi.a.e.b.k.a(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        return getStore();
    }
}
