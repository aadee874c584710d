/*
 * A single query that reports whether a condition is enabled.
 */
package unnamed;

public interface BooleanCondition {
    boolean isEnabled();
}
