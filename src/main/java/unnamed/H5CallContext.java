package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One call from the page: its action, its JSON params, the page's activity, and the way back to the
 * page's callback.
 */
public class H5CallContext {
    private final HybridSession session;
    private final String action;
    private final JSONObject params;
    private final String callbackId;

    public H5CallContext(HybridSession session, String action, JSONObject params, String callbackId) {
        this.session = session;
        this.action = action;
        this.params = params;
        this.callbackId = callbackId;
    }

    public String getAction() {
        return action;
    }

    /** Null when the page sent no params. */
    public JSONObject getParams() {
        return params;
    }

    /** The activity showing the page. */
    public Activity getActivity() {
        return session.getActivity();
    }

    /** Sends the result to the page's callback for this call. */
    public void respond(JSONObject result) {
        session.sendResult(callbackId, result);
    }
}
