/*
 * Handles clicks in the recent list. A click on the highlighted filter opens the strength menu, a
 * locked template must be unlocked first, and any other item is applied through applyTemplate.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import static com.selvanex.teldedex.editorx.board.filter.sub.FilterNormalSubView.*;

import android.app.Activity;

import com.selvanex.teldedex.editorx.board.filter.adapter.XytInfoAdapter;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;

class XytItemListener implements XytInfoAdapter.XytInfoClickListener {

    final FilterNormalSubView view;

    public XytItemListener(FilterNormalSubView view) {
        this.view = view;
    }

    private void confirmApply(TemplateChildUIBean bean, Boolean isSuccess) throws Exception {
        if (isSuccess) {
            applyTemplateBean(view, bean);
        }
    }

    @Override
    public void onItemClick(final TemplateChildUIBean bean) {
        // Compares XYT info by reference with the recent list's highlighted entry.
        if (bean.getData().getXytInfo() == getSubAdapter(view).getSelectedXytInfo()){
            openFilterMenu(view);
        }else if (TemplateLockHelper.isTemplateLocked(bean.getData().getTTid())      )     {
            // The observable emits the unlock result, and confirmApply applies the template only
            // when it is true.
            TemplateLockHelper.createLockObservable((Activity) view.getContext(),
                bean.getData().getTitle(),
                bean.getData().getTTid()).subscribe(isSuccess -> confirmApply(bean, (Boolean) isSuccess));
        }else {
            applyTemplateBean(view,bean);
        }

    }
}
