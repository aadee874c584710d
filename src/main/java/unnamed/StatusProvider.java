/*
 * Reports two separate boolean conditions: readiness and enablement.
 */
package unnamed;

public interface StatusProvider {
    boolean isReady();

    boolean isEnabled();
}
