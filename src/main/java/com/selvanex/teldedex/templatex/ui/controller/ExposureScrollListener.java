/*
 * Reports category exposures for the category list. On each scroll event it reads the fully
 * visible positions from the controller's RecyclerView. When that range differs from the last one
 * seen, it passes each in-range category's group code to TemplateShowTracker. The material kind
 * comes from the controller's template type. The list is the same one the controller handed to its
 * adapter, and the controller must install a LinearLayoutManager.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.templatex.g.TemplateShowTracker;
import com.selvanex.teldedex.templatex.g.TemplateShowTracker.MaterialKind;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

class ExposureScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts as unknow and becomes title for SUBTITLE or sticker for STICKER; every other type
     * stays unknow.
     */
    MaterialKind exposureType;
    final List list;
    final TemplateCategoryController controller;

    public ExposureScrollListener(TemplateCategoryController controller, List list) {
        super();
        this.exposureType = TemplateShowTracker.MaterialKind.unknow;
        this.controller = controller;
        this.list = list;
        switch (TemplateCategoryController.getTemplateType(controller)) {
            case SUBTITLE:
                this.exposureType = TemplateShowTracker.MaterialKind.title;
                break;
            case STICKER:
                this.exposureType = TemplateShowTracker.MaterialKind.sticker;
                break;
        }
        // The manager reports -1 when nothing is fully visible, so MIN_VALUE never matches a real
        // result and the first check always reports.
        this.firstVisible = Integer.MIN_VALUE;
        this.lastVisible = Integer.MIN_VALUE;
    }

    private int firstVisible, lastVisible;

    // Reports every fully visible category whenever the visible range changes.
    private void reportVisibleItems() {
        if (list != null) {
            // The cast relies on the controller's setupList installing a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) TemplateCategoryController.getRecyclerView(controller).getLayoutManager();
            int first = manager.findFirstCompletelyVisibleItemPosition();
            int last = manager.findLastCompletelyVisibleItemPosition();
            // An unchanged range reports nothing; for example, small scrolls that keep positions 0
            // to 3 fully visible are tracked only once.
            if (firstVisible == first && lastVisible == last) {
                return;
            }
            firstVisible = first;
            lastVisible = last;
            for (int i = first; i <= last; i++) {
                // Skips -1, which means no fully visible item, and any position past the end of
                // the list.
                if (i < 0 || i >= list.size()) {
                    continue;
                }
                TemplateDisplayItem item = (TemplateDisplayItem) list.get(i);
                TemplateShowTracker.getInstance().trackCategoryShow(item.tempGroupCode, this.exposureType);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        reportVisibleItems();
    }
}
