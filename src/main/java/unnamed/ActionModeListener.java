package unnamed;

/**
 * Callbacks for when a support action mode starts and finishes, plus a hook that runs before one
 * is created.
 */
public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeCompat mode);

    void onSupportActionModeStarted(ActionModeCompat mode);

    ActionModeCompat onWindowStartingSupportActionMode(ActionModeCompat.Callback callback);
}
