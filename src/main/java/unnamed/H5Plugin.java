package unnamed;

import org.json.JSONException;

/**
 * A native handler for calls made by the page through the hybrid bridge. For each call the
 * container first asks every plugin onInterceptAction, then handleAction until one returns true.
 */
public interface H5Plugin {
    /** Page and container events (page started, finished, closed); a plugin that answers calls only ignores them. */
    default void handleEvent(H5EventArgs arg) {
    }

    /** Returns true when the call is handled; the answer is sent with H5CallContext.respond. */
    boolean handleAction(H5CallContext ctx) throws JSONException;

    /** Returns true to consume the call before any plugin's handleAction sees it; none does by default. */
    default boolean onInterceptAction(H5CallContext ctx) throws JSONException {
        return false;
    }

    /** The session is closing; release what the plugin holds (nothing by default). */
    default void onDestroy() {
    }
}
