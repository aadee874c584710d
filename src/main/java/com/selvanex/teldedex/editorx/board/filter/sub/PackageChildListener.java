/*
 * Handles clicks in the main filter list. A click on the selected item opens the strength menu, a
 * locked template goes through the unlock flow first, and anything else is selected, with a
 * download when needed. A click on the more item reloads the template data.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import static com.selvanex.teldedex.editorx.board.filter.sub.FilterNormalSubView.*;

import android.app.Activity;

import com.selvanex.teldedex.editorx.board.filter.adapter.TemplateChildAdapter;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.templatex.entity.TemplateMode;

class PackageChildListener implements TemplateChildAdapter.TemplateChildListener {
    final TemplateLoadCallback owner;
    public PackageChildListener(TemplateLoadCallback templateLoadCallback) {
        this.owner = templateLoadCallback;
    }

    @Override
    public void onItemClick(final TemplateChildUIBean data) {
        // Compares by reference with the adapter's selected template. The none-mode item never
        // opens the menu and falls through to the other branches.
        if (data.getData() == getTemplateAdapter(owner.view).getSelectedChild() && data.getData()
            .getTemplateMode() != TemplateMode.None) {
            //当前已选中，点亮，展示调节栏
            openFilterMenu(owner.view);
        }else if (TemplateLockHelper.isTemplateLocked(data.getData().getTTid())){
            // The lock observable emits whether the template was unlocked, and only a true value
            // applies it.
            TemplateLockHelper.createLockObservable((Activity) owner.view.getContext(),
                data.getData().getTitle(),
                data.getData().getTTid()).subscribe(isUnlocked -> confirmApply(data, (Boolean) isUnlocked));
        }else {
            // 选中当前item，需要时下载
            selectTemplate(owner.view,data);
        }

    }

    @Override
    public void onMoreClick() {
        owner.view.loadTemplates();
    }

    private void confirmApply(TemplateChildUIBean data, Boolean isUnlocked) throws Exception {
        if (isUnlocked) {
            selectTemplate(owner.view,data);
            // The whole list is redrawn after an unlock.
            getTemplateAdapter(owner.view).notifyDataSetChanged();
        }
    }
}
