/*
 * Contract for a type that supplies a list of Firebase Component definitions.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
