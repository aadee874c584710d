/*
 * Binds WaterMarkItem entries to grid cells and tracks one selected position plus a flag for the
 * custom-item highlight; every change rebinds all cells. Each cell shows a label, a premium badge
 * for vipStatus 3, a sized icon and a background. The background comes from a resource, a drawable
 * or, for path items, an image loaded with Glide under a check overlay.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class WaterMarkTemplateAdapter extends BaseQuickAdapter {
    private int index = 0;
    private boolean customSelected;

    public WaterMarkTemplateAdapter(List list) {
        super(LayoutIds2.editorxItemWatermarkTemplate, list);
    }

    /**
     * Out-of-range positions fall back to 0. customSelected becomes true only when position 1 is
     * selected again and holds a kind-2 item; for example, index 1 reselected gives true, while
     * moving to 2 gives false.
     */
    public void selectIndex(int position) {
        if (position < 0 || position >= getData().size()) {
            position = 0;
        }
        customSelected = false;
        boolean reselected = index == position;
        if (reselected && reselected && position == 1) {
            customSelected = ((WaterMarkItem) getData().get(1)).kind == 2;
        }
        index = position;
        notifyDataSetChanged();
    }

    public void bindItem(final BaseViewHolder baseViewHolder, final WaterMarkItem waterMarkItem) {
        Drawable drawable = null;
        int vipStatus = waterMarkItem.vipStatus;
        // Only vipStatus 3 gets the premium badge; any other status gets no badge.
        if (vipStatus != 1 && vipStatus == 3) {
            drawable = com.selvanex.teldedex.module.iap.IapManager3.getInstance().getPremiumIcon();
        }
        BaseViewHolder text = baseViewHolder.setText(ViewIds.tvUserFuncName, waterMarkItem.label).setGone(ViewIds.tvUserFuncName, !TextUtils.isEmpty(waterMarkItem.label));
        int checkViewId = ViewIds.ivForegroundCheckId;
        text.setGone(checkViewId, false).setImageDrawable(ViewIds.ivVip, drawable);
        baseViewHolder.getView(ViewIds.ivUserFunc).getLayoutParams().width = waterMarkItem.widthPx;
        baseViewHolder.setImageResource(ViewIds.ivUserFunc, waterMarkItem.iconRes);
        // Background priority is bgRes, then bgDrawable, then the image at path. Only path items
        // get the check overlay, whose image depends on customSelected.
        if (waterMarkItem.bgRes != 0) {
            baseViewHolder.setImageResource(ViewIds.rivBgId, waterMarkItem.bgRes);
        } else if (waterMarkItem.bgDrawable != null) {
            baseViewHolder.setImageDrawable(ViewIds.rivBgId, waterMarkItem.bgDrawable);
        } else if (!TextUtils.isEmpty(waterMarkItem.path)) {
            baseViewHolder.setGone(checkViewId, index == baseViewHolder.getLayoutPosition());
            baseViewHolder.setImageResource(checkViewId, customSelected ? EditorDrawableIds.editorxFgWatermarkCheck : EditorDrawableIds.editorxFgWatermarkNormal);
            Glide.with(baseViewHolder.itemView.getContext()).load(waterMarkItem.path).into((ImageView) baseViewHolder.getView(ViewIds.rivBgId));
        }
        // Each cell's selected state follows the stored index.
        baseViewHolder.itemView.setSelected(index == baseViewHolder.getLayoutPosition());
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindItem(baseViewHolder, (WaterMarkItem) obj);
    }

    /**
     * Rebinds every cell so the check overlay redraws.
     */
    public void setCustomSelected(boolean selected) {
        customSelected = selected;
        notifyDataSetChanged();
    }
}
