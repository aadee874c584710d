/*
 * Receives the background source panel's events: a click on close, and item selection, clicks and
 * changes.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

public interface MagicBGSourceCallback {

    void onCloseClicked();

    void onItemSelected(BackgroundItem item);

    /**
     * 选中某一个模板
     */
    public void onItemClicked(boolean blurMode, int position, BackgroundItem bgDatas);

    public void onItemChanged(BackgroundItem bgDatas);
}
