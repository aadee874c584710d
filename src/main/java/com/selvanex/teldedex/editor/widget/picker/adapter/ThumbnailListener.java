package com.selvanex.teldedex.editor.widget.picker.adapter;

import com.selvanex.teldedex.template.search.TemplateItem;

/**
 * Taps on the GIF grid: a GIF not downloaded yet asks for its download, a downloaded one is picked.
 */
public interface ThumbnailListener {
    void onDownloadRequested(int position, TemplateItem item);

    void onFileSelected(String path);
}
