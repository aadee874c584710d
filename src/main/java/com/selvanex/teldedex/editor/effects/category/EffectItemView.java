package com.selvanex.teldedex.editor.effects.category;

import android.content.Context;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.editor.effects.adapter.EffectThumbItem;

import unnamed.EditorDrawableIds;

/**
 * A cell of EffectListView: the effect's thumbnail as EffectThumbItem draws it, framed while it is
 * the strip's selected cell. Until setItemSelected is called, the cell at the strip's given index
 * is the selected one (this build's reading of the index EffectListView.setData passes).
 */
public class EffectItemView extends EffectThumbItem {
    private final int selectedIndex;
    private Boolean itemSelected;

    public EffectItemView(Context context, EffectDataModel data, int selectedIndex) {
        super(context, data);
        this.selectedIndex = selectedIndex;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        super.onBindView(holder, position);
        boolean selected = itemSelected != null ? itemSelected : position == selectedIndex;
        holder.itemView.setBackgroundResource(selected ? EditorDrawableIds.editorxShapeEffectItemBgChoose
                : EditorDrawableIds.editorxShapeEffectItemBgUnchoose);
    }
}
