package com.selvanex.teldedex.editor.export.preview;

import android.widget.ImageView;

import com.selvanex.teldedex.common.mvp.BaseView;

/**
 * View of the export cover: the video size once known and the cover image to show.
 */
public interface CoverView extends BaseView {
    void showSize(int width, int height);

    void showCover(ImageView imageView, String coverPath);
}
