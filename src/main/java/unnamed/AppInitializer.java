package unnamed;

import android.content.Context;

/**
 * Performs one-time setup with the application android.content.Context.
 */
public final class AppInitializer {
  /** Flag to prevent re-initialization. */
  public boolean initialized;

  /**
   * Passes the context to the helpers. This method is a no-op on all calls after the first one.
   *
   * @param context The application android.content.Context.
   */
  public final void initialize(Context context) {
    ArgumentChecks.checkNotNull(context, "Application Context cannot be null");

    if (initialized) {
      return;
    }
    initialized = true;

    ContextRegistry.getInstance().register(context);
    ContextMonitor.getInstance().attach(context);
    ContextUtils.init(context);

    AppContextHolder.getInstance().setContext(context);
  }

  /**
   * Indicates whether initialize() has been called at least once.
   *
   * @return {@code true} if initialized
   */
  public final boolean isInitialized() {
    return initialized;
  }
}
