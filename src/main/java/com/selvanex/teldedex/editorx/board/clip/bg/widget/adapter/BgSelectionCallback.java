package com.selvanex.teldedex.editorx.board.clip.bg.widget.adapter;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;

/**
 * Events of one background list item.
 */
public interface BgSelectionCallback {

    /** The item's plain image was shown (the item left its edit state). */
    void onItemSelected(BackgroundItem item);

    /** The item's edit image was tapped: its value is to be edited. */
    void onItemChanged(BackgroundItem item);

    void onItemClicked(int position, BackgroundItem item);
}
