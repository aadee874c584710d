/*
 * Orders EditRangeBean values by ascending innerStartPos through ClipTrimBoard.compareEnd;
 * getTrimRanges uses it for the head and tail set in CutOut.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import java.util.Comparator;

import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;

class RangeEndComparator implements Comparator<EditRangeBean> {
    public static final RangeEndComparator INSTANCE = new RangeEndComparator();

    public RangeEndComparator() {

    }

    @Override
    public int compare(EditRangeBean start, EditRangeBean end) {
        return ClipTrimBoard.compareEnd(start, end);
    }
}
