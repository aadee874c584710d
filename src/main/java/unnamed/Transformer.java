/*
 * Declares one method that produces a value from a Firebase ComponentContainer.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

public interface Transformer<T> {

  T transform(ComponentContainer container);
}
