package unnamed;

/**
 * Told whether the billing connection came up.
 */
public interface ConnectionCallback {
    void onConnected();

    void onConnectionFailed();
}
