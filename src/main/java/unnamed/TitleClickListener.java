/*
 * Click handler bound to one title's position; a click sets that index as selected on the view's
 * GalleryContract view model.
 */
package unnamed;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {

    public final TabbedSearchView tabbedSearchView;
    public final int index;

    public TitleClickListener(int i, TabbedSearchView tabbedSearchView) {
        this.index = i;
        this.tabbedSearchView = tabbedSearchView;
    }

    @Override
    public final void onClick(View view) {
        TabbedSearchView.eeyefulViewModelOf(tabbedSearchView).setSelectedIndex(index);
    }
}
