/*
 * Click handler that builds two edit ranges of length 50000 and minLength 100, starting at 0 and
 * at 70000, and collects them in a local list.
 */
package com.selvanex.teldedex.timeline;

import android.view.View;

import com.selvanex.teldedex.timeline.fixed.trim.EditRangeBean;

import java.util.ArrayList;

public final class SampleClipClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        EditRangeBean editRangeBean = new EditRangeBean();
        editRangeBean.innerStartPos = 0L;
        editRangeBean.minLength = 100L;
        editRangeBean.length = 50000L;
        arrayList.add(editRangeBean);
        EditRangeBean editRangeBean2 = new EditRangeBean();
        // With these starts and lengths, the ranges cover 0 to 50000 and 70000 to 120000, leaving
        // a 20000 gap between them.
        editRangeBean2.innerStartPos = 70000L;
        editRangeBean2.minLength = 100L;
        editRangeBean2.length = 50000L;
        arrayList.add(editRangeBean2);
    }
}
