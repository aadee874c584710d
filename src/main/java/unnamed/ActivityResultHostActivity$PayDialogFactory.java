package unnamed;

/**
 * Builds a new PayDialog for the activity on every invoke. Instances are never reused.
 */
public final class ActivityResultHostActivity$PayDialogFactory extends vi.a.e.b.l implements vi.a.e.a.a_2 {
    public final ActivityResultHostActivity $this_newApplicationComponent;

    public ActivityResultHostActivity$PayDialogFactory(ActivityResultHostActivity activity) {
        super(0);
        this.$this_newApplicationComponent = activity;
    }

    public final PayDialog createDialog() {
        return new PayDialog(this.$this_newApplicationComponent);
    }

    @Override
    public Object invoke() {
        return createDialog();
    }
}
