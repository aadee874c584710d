/*
 * Keeps a RecyclerView list's selected row and the previously selected row, and restores a
 * requested template selection from the collage host's pager adapter. scrollToTemplate reads
 * groupCode, templateCode, the tab id and pendingInit from the host's EffectPageAdapter. It finds
 * the matching item and then either selects it through selectItem or only moves the highlight
 * through setPosition, and it scrolls the list to that item. This runs only while the host's
 * init-first-item flag is false, and it sets the flag afterwards. setPageKeyword forwards a
 * keyword to whichever kind of pager adapter the host currently has.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageEffectPagerAdapter;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

import java.util.Iterator;
import java.util.List;

public abstract class BaseRlvAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Row that was selected before the last setPosition call; setPosition and refreshSelection
     * redraw it together with selectedPosition so the old highlight is cleared.
     */
    protected int mLastPosition;
    /**
     * Set through setRecyclerView; EffectPageAdapter.refreshTemplates passes it to
     * scrollToTemplate as the list to scroll.
     */
    protected RecyclerView mRecyclerView;
    protected CollageView host;
    protected int selectedPosition;
    /**
     * Group code of this list; refreshTemplates passes it to scrollToTemplate, where it must equal
     * the pager adapter's groupCode for any selection to happen.
     */
    private String groupId;

    /**
     * Has an empty body in this class, so the selectItem calls in scrollToTemplate only have an
     * effect where a subclass gives it a body.
     */
    public void selectItem(EffectItem effectItem, int position, boolean isApply) {

    }

    public BaseRlvAdapter(int viewID, CollageView collageHost) {
        super(viewID);
        host = collageHost;
    }

    public BaseRlvAdapter(int viewID, List<T> list, CollageView collageHost) {
        super(viewID, list);
        host = collageHost;
    }

    public void scrollToTemplate(String groupId, RecyclerView rlv, List<EffectItem> models) {
        // Example: groupId "g1" equals groupCode, the init flag is false and templateCode is
        // empty, so item 0 is selected with apply, the flag is set and the list scrolls to the
        // top. An empty list, a different group or a pager of another type does nothing.
        if (models == null || models.size() < 1) {
            return;
        }
        if (host.getPageAdapter() instanceof EffectPageAdapter) {
            EffectPageAdapter footerAdapter = (EffectPageAdapter) host.getPageAdapter();
            if (footerAdapter.groupCode.equals(groupId) && !host.getIsInitFirstItem()) {
                if (TextUtils.isEmpty(footerAdapter.templateCode)) {
                    selectItem(models.get(0), 0, true);
                    host.setIsInitFirstItem(true);
                    rlv.scrollToPosition(0);
                } else {
                    // The position comes from the adapter's own data, and refreshTemplates passes
                    // that same list as models, so it also indexes models here.
                    int position = findTemplatePosition(models, footerAdapter.templateCode);
                    if (position == EffectPageAdapter.NO_POSITION) {
                        return;
                    }
                    // When the current tab id equals the found item's code, return before
                    // selecting or scrolling, which leaves the init flag false.
                    if (!TextUtils.isEmpty(footerAdapter.getTabId())
                            && models.get(position).getTemplateInfo() != null &&
                            (footerAdapter.getTabId().equals(models.get(position).getTemplateInfo().templateCode))) {
                        return;
                    }
                    // When pendingInit is set, the restored item is applied and the flag is
                    // cleared, so later restores only move the highlight.
                    if (footerAdapter.pendingInit) {
                        selectItem(models.get(position), position, true);
                        footerAdapter.pendingInit = false;
                    } else {
                        setPosition(position);
                    }
                    rlv.scrollToPosition(position);
                    host.setIsInitFirstItem(true);
                }
            }
        }

    }

    public void refreshSelection() {
        this.notifyItemChanged(selectedPosition);
        this.notifyItemChanged(mLastPosition);
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns the index of the first item whose non-empty code equals templateCode, taken from the
     * adapter's own data rather than from models. An empty templateCode matches nothing, and a
     * match absent from that data gives indexOf -1, which equals NO_POSITION.
     */
    public int findTemplatePosition(List<EffectItem> models, String templateCode) {
        if (models == null) {
            return EffectPageAdapter.NO_POSITION;
        }
        Iterator<EffectItem> it = models.iterator();
        while (it.hasNext()) {
            EffectItem model = it.next();
            if (model.getTemplateInfo() == null ||
                    TextUtils.isEmpty(templateCode) || TextUtils.isEmpty(model.getTemplateInfo().templateCode) ||
                    !model.getTemplateInfo().templateCode.equals(templateCode)) {
            } else {
                return mData.indexOf(model);
            }
        }
        return EffectPageAdapter.NO_POSITION;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Example: selected row 2, then setPosition(5) gives mLastPosition 2 and selectedPosition 5,
     * and rows 2 and 5 are rebound.
     */
    public void setPosition(int position) {
        this.mLastPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(mLastPosition);
        notifyItemChanged(selectedPosition);
    }

    public void setRecyclerView(RecyclerView rlv) {
        this.mRecyclerView = rlv;
    }


    /**
     * The keyword becomes the pending template code or the collage category id, depending on the
     * pager adapter's type; with a null host or any other pager type it is dropped.
     */
    public void setPageKeyword(String keyword) {
        if (host == null) {
            return;
        }
        if (host.getPageAdapter() instanceof EffectPageAdapter) {
            ((EffectPageAdapter) host.getPageAdapter()).setPendingTemplateCode(keyword);
        } else if (host.getPageAdapter() instanceof CollageEffectPagerAdapter) {
            ((CollageEffectPagerAdapter) host.getPageAdapter()).setCategoryId(keyword);
        }
    }
}
