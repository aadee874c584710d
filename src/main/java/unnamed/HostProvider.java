package unnamed;

/**
 * Service registered with an H5 page: gives its plugins the host they act on.
 */
public interface HostProvider {
    HybridHost getHost();
}
