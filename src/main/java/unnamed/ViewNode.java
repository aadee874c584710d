/*
 * Records a view for later lookup. It keeps the view through a ViewRef, takes its canonical class
 * name at construction, and stores the callback and tag as given.
 */
package unnamed;

import android.view.View;

public final class ViewNode {
    public final ViewRef viewHolder;
    public final String className;
    public final NodeCallback callback;
    public final String tag;

    public ViewNode(View view, NodeCallback callback, String tag) {
        viewHolder = new ViewRef(view);
        // getCanonicalName returns null for anonymous and local classes, so className can be null.
        this.className = view.getClass()
                .getCanonicalName();
        this.callback = callback;
        this.tag = tag;
    }

    public final ViewRef getNode() {
        return this.viewHolder;
    }

    public final String getClassName() {
        return this.className;
    }

    public final NodeCallback getCallback() {
        return this.callback;
    }

    public final String getTag() {
        return this.tag;
    }
}
