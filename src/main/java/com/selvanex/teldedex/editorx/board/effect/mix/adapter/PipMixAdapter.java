/*
 * Draws each blend preset as a row with its title and icon, and tracks one selected position. The
 * host tab sets the selection and calls notifyDataSetChanged, and convert then shows the marker
 * only on that row. getTitleAt supplies the toast text for a tapped position.
 */
package com.selvanex.teldedex.editorx.board.effect.mix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.mix.model.PipMixInfo;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class PipMixAdapter extends BaseQuickAdapter<PipMixInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first preset is marked before any selection is made; null means no row
     * is selected.
     */
    private Integer selectedIndex = 0;

    public PipMixAdapter(List<PipMixInfo> list) {
        super(LayoutIds2.editorxEffectPipMixModelItemLayout, list);
    }

    @Override
    public void convert(BaseViewHolder helper, PipMixInfo item) {
        String title = null;
        // Title and icon come from resource IDs held by the item; a null item gets a null title
        // and no icon call.
        helper.setText(ViewIds.pmmTitleId, item != null ? this.mContext.getResources().getString(item.getTitle()) : title);

        if (null != item) {
            int iconId = item.getIcon();
            helper.setImageResource(ViewIds.pmmItemIcon, iconId);
        }

        // The marker is shown only on the selected item
        View stoken = helper.getView(ViewIds.pmmStokenId);
        int adapterPosition = helper.getAdapterPosition();
        stoken.setVisibility(
                selectedIndex == null || adapterPosition != selectedIndex.intValue() ? View.GONE : View.VISIBLE);

        View topView = helper.getView(ViewIds.pmmTopViewId);
        // The top view is shown only on the first row, at position 0.
        topView.setVisibility(helper.getAdapterPosition() != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the title resource of the item at the index, or 0 when the index is out of range.
     */
    public final Integer getTitleAt(int index) {
        // With the 12 presets, index 3 returns the Add title ID, while index 12 or -1 returns 0; a
        // null item inside the range returns null.
        int startPos = 0;
        if (startPos <= index) {
            List<PipMixInfo> list = getData();
            int listSize = (null != list ? Integer.valueOf(list.size()) : null).intValue();
            if (index < listSize) {
                List<PipMixInfo> list2 = getData();
                PipMixInfo pipMixInfo = null != list2 ? list2.get(index) : null;
                return pipMixInfo != null ? Integer.valueOf(pipMixInfo.getTitle()) : null;
            }
        }
        return 0;
    }

    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(Integer num) {
        selectedIndex = num;
    }
}
