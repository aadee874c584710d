package unnamed;

/**
 * The store that sells coins in the current region.
 */
public enum PayChannel {
    Google
}
