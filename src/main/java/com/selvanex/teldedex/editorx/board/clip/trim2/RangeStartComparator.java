/*
 * Orders EditRangeBean values by ascending innerStartPos through ClipTrimBoard.compareStart;
 * getTrimRanges uses it only for the empty set returned when there is no range.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import java.util.Comparator;

import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;

class RangeStartComparator implements Comparator<EditRangeBean> {
    public static final RangeStartComparator INSTANCE = new RangeStartComparator();

    public RangeStartComparator() {

    }

    @Override
    public int compare(EditRangeBean o1, EditRangeBean o2) {
        return ClipTrimBoard.compareStart(o1, o2);
    }
}
