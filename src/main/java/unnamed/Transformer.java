package unnamed;

/**
 * Produces a T from the given ComponentContainer.
 */
public interface Transformer<T> {

  T transform(ComponentContainer container);
}
