package com.selvanex.teldedex.template.search;

import java.util.List;

/** Results of a list load or search of TemplateSearchManager; called on a worker thread. */
public interface TemplateListListener {
    void onItemResult(TemplateItem templateItem);

    void onListLoaded(List<TemplateItem> list);
}
