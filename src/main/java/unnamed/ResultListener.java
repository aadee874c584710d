/*
 * Callback receiving either a ResultData or an error, each keyed by request id.
 */
package unnamed;

public interface ResultListener {
    void onResult(String requestId, ResultData value);

    void onError(String requestId);
}
