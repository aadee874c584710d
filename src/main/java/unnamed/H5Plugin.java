package unnamed;

import org.json.JSONException;

/**
 * A native handler for calls made by the page through the hybrid bridge. For each call the
 * container first asks every plugin onInterceptAction, then handleAction until one returns true.
 */
public interface H5Plugin {
    /** Page and container events (page started, finished, closed). */
    void handleEvent(H5EventArgs arg);

    /** Returns true when the call is handled; the answer is sent with H5CallContext.respond. */
    boolean handleAction(H5CallContext ctx) throws JSONException;

    /** Returns true to consume the call before any plugin's handleAction sees it. */
    boolean onInterceptAction(H5CallContext ctx) throws JSONException;

    /** The session is closing; release what the plugin holds. */
    void onDestroy();
}
