package unnamed;

import android.content.Context;

/**
 * A handler that ContextRegistry keeps by name; it is given the registry's context.
 */
public interface ge2 {
    void handle(Context context);
}
