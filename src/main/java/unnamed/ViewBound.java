/*
 * Marker interface with no methods, parameterized by a View subtype.
 */
package unnamed;

import android.view.View;

public interface ViewBound<T extends View> {}
