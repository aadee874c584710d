/*
 * Binds one cell of a two-column template grid. The constructor looks up the cell's views, sizes
 * the icon area and background from half the screen width, and pads the cell's parent on its outer
 * side according to leftAligned. update then fills the cell through TemplateItemBase.bindItem and
 * decides whether the intro text shows from the group id. The group id is set in the constructor
 * before the TemplateGridItemView height calls that read it.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.ViewIds;

public class CaptionGridItem extends TemplateItemBase {

    private CaptionGridHolder holder;

    private boolean leftAligned = true;

    private int spacing = 4;

    private int iconSpacing = 8;

    /**
     * Field initializers run in declaration order, so horizontalMargin gets spacing's value of 4
     * only because spacing is declared above it.
     */
    private int horizontalMargin = spacing;

    public class CaptionGridHolder extends TemplateItemBase.BaseHolder2 {
        RelativeLayout iconLayout;
        RelativeLayout backgroundLayout;
    }

    public CaptionGridItem(Context context, RelativeLayout rootView, boolean left, String groupId) {
        super(context, rootView);
        this.mContext = context;
        this.leftAligned = left;
        setGroupId(groupId);
        holder = new CaptionGridHolder();
        holder.rootLayout = (RelativeLayout) rootView.findViewById(ViewIds.itemLayout);
        holder.backgroundLayout = (RelativeLayout) rootView.findViewById(ViewIds.item_layout_bg);
        holder.titleView = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_title);
        holder.introText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_intro);
        holder.icon = (DynamicLoadingImageView) rootView.findViewById(ViewIds.template_caption_grid_img_icon);
        holder.sceneText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_scene);
        holder.applyButton = (ImageView) rootView.findViewById(ViewIds.template_caption_grid_btn_update);
        holder.iconLayout = (RelativeLayout) rootView.findViewById(ViewIds.template_caption_grid_layout_icon);
        ViewGroup.LayoutParams param = holder.iconLayout.getLayoutParams();
        // The icon area is a square half the screen wide minus 12dp (iconSpacing plus
        // horizontalMargin). For example, on a 1080-pixel screen where 12dp is 36px, it is 540 -
        // 36 = 504px, and the next line makes it 4dp taller.
        param.width = param.height = ScreenMetrics.getScreenSize().width / 2 - DimenUtils.dpToPx(mContext, iconSpacing + horizontalMargin);
        param.height += DimenUtils.dpToPx(mContext, 4);
        holder.iconLayout.setLayoutParams(param);
        // The second icon container inside the background layout gets the same width and the same
        // 4dp-taller height, so both layers line up.
        RelativeLayout holder2 = (RelativeLayout) holder.backgroundLayout.findViewById(ViewIds.template_caption_grid_layout_icon2);
        param = holder2.getLayoutParams();
        param.width = ScreenMetrics.getScreenSize().width / 2 - DimenUtils.dpToPx(mContext, iconSpacing + horizontalMargin);
        param.height = param.width + DimenUtils.dpToPx(mContext, 4);
        holder2.setLayoutParams(param);
        // Both calls read getGroupId, which is why setGroupId runs earlier in this constructor.
        TemplateGridItemView.adjustTextHeight(mContext, holder.backgroundLayout,getGroupId());
        TemplateGridItemView.adjustListHeight(mContext, holder.rootLayout,getGroupId());
        int bottomMargin = DimenUtils.dpToPx(mContext, 4);
        int topMargin = DimenUtils.dpToPx(mContext, 0);
        int padding = DimenUtils.dpToPx(mContext, 2);
        RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) holder.backgroundLayout.getLayoutParams();
        // The background spans half the screen minus 4dp, so it is wider than the icon area by
        // iconSpacing.
        parm.width = ScreenMetrics.getScreenSize().width / 2 - DimenUtils.dpToPx(mContext, horizontalMargin);
        holder.backgroundLayout.setLayoutParams(parm);
        RelativeLayout layout = (RelativeLayout) holder.backgroundLayout.getParent();
        // The parent gets 4dp on the side facing the screen edge, 0 on the side facing the other
        // column, and 2dp on top: left cells are padded (4, 2, 0, 0) and right cells (0, 2, 4, 0).
        if (leftAligned) {
            layout.setPadding(bottomMargin, padding, topMargin, 0);
        } else {
            layout.setPadding(topMargin, padding, bottomMargin, 0);
        }
        holder.rootLayout.setPadding(bottomMargin, 0, bottomMargin, 0);
        holder.icon.setCornerRadius(DimenUtils.dpToPxPrecise(mContext, 2.0F));
    }

    public void update(int position) {
        bindItem(holder, position);
        // This overrides the intro visibility that bindItem just set, so for any other group the
        // intro stays hidden even when the item has intro text; it must run after bindItem.
        if (SdkConstants.INTRO_GROUP_CODE.equals(getGroupId())) {
            holder.introText.setVisibility(View.VISIBLE);
        } else {
            holder.introText.setVisibility(View.GONE);
        }
    }

}
