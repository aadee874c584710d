package unnamed;

import android.view.View;

/**
 * A piece of the hybrid page's frame (such as its title bar) that a container service provides.
 */
public interface Component {
    View getView();
}
