/*
 * Adapts ResultCallback3 onto a CallbackTarget: a successful JSON result goes to the delegate's
 * set, and an error message is wrapped in zzaot and passed to setException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaot;

import org.json.JSONObject;

public final class CallbackAdapter implements ResultCallback3 {
	public final CallbackTarget delegate;

	public CallbackAdapter(CallbackHost host, CallbackTarget callback) {
		this.delegate = callback;
	}

	@Override
	public final void reportSuccess(JSONObject result) {
		this.delegate.set(result);
	}

	@Override
	public final void reportError(String message) {
		this.delegate.setException(new zzaot(message));
	}
}
