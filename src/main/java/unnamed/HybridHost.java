package unnamed;

import android.content.Context;

/**
 * The app side of the hybrid container, offered to the container through the HostProvider service.
 */
public interface HybridHost {
    Context getContext();
}
