package unnamed;

/**
 * The outcome of a NetworkManager request: the HTTP status with the body text (200) or with the
 * error, or -1 with what was thrown.
 */
public interface ResponseCallback {
    void onResponse(int statusCode, Object result);
}
