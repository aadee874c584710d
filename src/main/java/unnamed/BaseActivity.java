package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's screens. A subclass that names a layout in getLayoutId gets it set as content
 * through data binding (kept in binding) and then init() is called; one that returns 0 sets its
 * content itself.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            init();
        }
    }

    /** The data-binding layout of this screen, or 0 when the subclass sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    /** Called once the layout is bound; subclasses set up their views here. */
    public void init() {
    }

    public PreferenceStore getPrefs() {
        return PreferenceStore.INSTANCE;
    }

    public PreferenceStore getPreferenceStore() {
        return getPrefs();
    }
}
