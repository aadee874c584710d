/*
 * Lazily creates a PayDialog for a login activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityResultHostActivity$PayDialogFactory extends Lambda implements Function0 {
    public final LoginActivity $this_newApplicationComponent;

    public ActivityResultHostActivity$PayDialogFactory(LoginActivity activity) {
        super(0);
        this.$this_newApplicationComponent = activity;
    }

    public final PayDialog createDialog() {
        // Each call builds a fresh dialog bound to the stored activity; no instance is cached.
        return new PayDialog(this.$this_newApplicationComponent);
    }

    @Override
    public Object invoke() {
        return createDialog();
    }
}
