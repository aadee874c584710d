/*
 * Binds FuncItem objects to SimpleIconTextView cells that are built in code rather than from a
 * layout. The library calls convert for each row, and convert hands off to bindItem. bindItem
 * writes the bottom text, enabled state and vipType, then picks the top image and, for id 1021, a
 * top text and its color.
 */
package com.selvanex.teldedex.editorx.board.clip.main;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;

import java.util.List;

import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;

public class FuncListAdapter extends BaseQuickAdapter<FuncItem, BaseViewHolder> {
    public FuncListAdapter(List<FuncItem> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        SimpleIconTextView itemView = new SimpleIconTextView(parent.getContext());
        itemView.setTopTextColor(EditorDrawableIds.editorxSelectorSitvTextColor);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, FuncItem item) {
        bindItem(helper, item);
    }

    /**
     * Each bind resets topType to 0 and selected to false because cells are recycled; without the
     * reset, a cell that last showed item 1021 would keep its top-text mode. A null item leaves
     * the cell as it was.
     */
    public void bindItem(BaseViewHolder helper, FuncItem item) {
        if (item == null) {
            return;
        }
        SimpleIconTextView itemView = ((SimpleIconTextView) helper.itemView);
        itemView.setBottomText(item.getTextRes());
        itemView.setEnabled(!item.isDisabled());
        itemView.setVipShow(item.getVipType());
        itemView.setTopType(0);
        itemView.setSelected(false);
        int topIcon;
        // For 1017 and 1007 the icon follows visible instead of getIconRes: 1017 shows the on icon
        // when visible, and 1007 shows the mute icon when visible.
        if(item.getType() == 1017) {
            if(!item.isVisible()) {
                topIcon = EditorDrawableIds.editorxIconPicAnimOff;
            } else {
                topIcon = EditorDrawableIds.editorxIconPicAnimOn;
            }
        } else if(item.getType() == 1007) {
            if(item.isVisible()) {
                topIcon = EditorDrawableIds.editorxAudioMuteIcon;
            } else {
                topIcon = EditorDrawableIds.superTimelineAudioOpenAll;
            }
        } else if(item.getType() == 1021) {
            itemView.setTopType(1);
            int color;
            // An empty topText shows 100 in the neutral color. Otherwise, a value that
            // HashUtils.toInt turns into less than 10 switches the color to colorFf6333.
            if(TextUtils.isEmpty(item.getTopText())) {
                itemView.setTopText("100");
                color = itemView.getResources().getColor(ColorResources.colorE6e6e6);
            } else {
                itemView.setTopText(item.getTopText());
                if(HashUtils.toInt(item.getTopText()) < 10) {
                    color = itemView.getResources().getColor(ColorResources.colorFf6333);
                } else {
                    color = itemView.getResources().getColor(ColorResources.colorE6e6e6);
                }
            }
            itemView.setTopTextColor(color);
            topIcon = item.getIconRes();
        } else {
            topIcon = item.getIconRes();
        }
        itemView.setTopImage(topIcon);
    }
}
