package com.selvanex.teldedex.template.info.item;

import java.util.List;

/**
 * Taps on the template list's rows: a template's action button (download, update, apply), its
 * cover, and a group header's download-all with the codes of the group's templates to download.
 */
public interface TemplateItemListener {
    void onActionClick(String ttid);

    void onItemClick(String ttid);

    void onDownloadAll(List<String> ttids);
}
