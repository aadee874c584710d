package unnamed;

/** Callback type of the import controller's media field; it declares no events of its own. */
public interface MediaCallback {
}
