package unnamed;

import java.util.List;

/**
 * Supplies the components this registrar contributes.
 */
public interface ComponentRegistrar {
    List<RegisteredComponent<?>> getComponents();
}
