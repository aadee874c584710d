/*
 * Interface pairing a PrimaryAccessor with a SecondaryAccessor through two getters.
 */
package unnamed;

public interface AccessorPair {
    PrimaryAccessor getFirst();

    SecondaryAccessor getSecond();
}
