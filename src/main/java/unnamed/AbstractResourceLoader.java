/*
 * Abstract subclass of ResourceLoader that adds no members of its own.
 */
package unnamed;

public abstract class AbstractResourceLoader extends ResourceLoader {
}
