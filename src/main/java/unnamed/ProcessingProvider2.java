/*
 * Subtype of ValueProvider that adds no members of its own.
 */
package unnamed;

public interface ProcessingProvider2<T> extends ValueProvider<T> {

}
