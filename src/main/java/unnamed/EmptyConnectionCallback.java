package unnamed;

/**
 * Stands in for a missing connection callback: the outcome is not reported anywhere.
 */
public class EmptyConnectionCallback implements ConnectionCallback {
    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectionFailed() {
    }
}
