package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts an activity for its result from the given activity, through a headless fragment that
 * receives the result.
 */
public class RequestBuilderBase {
    private static final AtomicInteger NEXT_REQUEST_CODE = new AtomicInteger(0x2300);

    protected final FragmentActivity activity;
    protected Intent intent;
    protected int requestCode;

    public RequestBuilderBase(FragmentActivity activity) {
        this.activity = activity;
        this.requestCode = nextRequestCode();
    }

    private static int nextRequestCode() {
        // Fragments accept only the lower 16 bits of a request code.
        return NEXT_REQUEST_CODE.incrementAndGet() & 0xffff;
    }

    /** Starts a fresh request: no intent yet and a request code of its own. */
    public RequestBuilderBase newInstance() {
        intent = null;
        requestCode = nextRequestCode();
        return this;
    }

    public RequestBuilderBase withIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void start(ResultCallback callback) {
        if (intent == null) {
            throw new IllegalStateException("no intent to start");
        }
        ActivityResultFragment.attach(activity).request(intent, requestCode, callback);
    }

    public interface ResultCallback {
        void onResult(LoginResult2 result);
    }
}
