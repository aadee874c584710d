/*
 * Panel events: shown, and item selected, changed, removed or dragged, each noting whether it came
 * from the timeline.
 */
package com.selvanex.teldedex.editor.panel;

public interface PanelListener {

    void onPanelShown();

    void onItemSelected(int index, boolean fromTimeline);

    void onItemChanged(int index, boolean fromTimeline);

    void onItemRemoved(int index, boolean fromTimeline);

    void onItemDragged(int index, boolean fromTimeline);
}
