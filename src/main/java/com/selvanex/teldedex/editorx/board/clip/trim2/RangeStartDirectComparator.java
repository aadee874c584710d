/*
 * Orders EditRangeBean values by ascending innerStartPos through ClipTrimBoard.compareStartDirect;
 * getTrimRanges uses it for the single-range set built in Trim mode.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import java.util.Comparator;

import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;

class RangeStartDirectComparator implements Comparator<EditRangeBean> {
    public static final RangeStartDirectComparator INSTANCE = new RangeStartDirectComparator();

    public RangeStartDirectComparator() {

    }

    @Override
    public int compare(EditRangeBean o1, EditRangeBean o2) {
        return ClipTrimBoard.compareStartDirect(o1, o2);
    }
}
