/*
 * Binds one grid cell whose action button also serves as a download progress readout. The
 * constructor sizes the icon area to a square a third of the screen wide minus 14dp and rounds the
 * icon corners. Binding is delegated to the inherited bindItemView or bindTemplateInfo.
 * showDownloadProgress writes the percentage into both the progress bar and the button text.
 * updateButtonBackground swaps the button's background and label per nState and resets the bar in
 * states 1, 3 and 6.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public class ProgressInfoItem extends TemplateItemBinder {
    public class ProgressHolder extends ViewHolder {
        ProgressBar progressBar;
        RelativeLayout iconLayout;
    }

    private ProgressHolder holder;
    /**
     * Margin in dp taken from a third of the screen width when sizing the icon area.
     */
    private int iconMargin = 14;

    public ProgressInfoItem(Context context, RelativeLayout rootView) {
        super(context);
        mContext = context;
        holder = new ProgressHolder();
        holder.itemLayout = (RelativeLayout) rootView.findViewById(ViewIds.itemLayout);
        holder.icon = (DynamicLoadingImageView) rootView.findViewById(ViewIds.template_caption_grid_img_icon);
        holder.actionButton = (Button) rootView.findViewById(ViewIds.template_caption_grid_btn_update);
        holder.iapFlag = (ImageView) rootView.findViewById(ViewIds.info_list_item_img_mask);
        holder.iconLayout = (RelativeLayout) rootView.findViewById(ViewIds.template_caption_grid_layout_icon);
        holder.progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressbarLoading);
        ViewGroup.LayoutParams param = holder.iconLayout.getLayoutParams();
        // For example, on a 1080-pixel screen where 14dp is 42px, the icon area is 360 - 42 =
        // 318px on both sides.
        param.width = param.height = ScreenMetrics.getScreenSize().width / 3 - DimenUtils.dpToPx(mContext, iconMargin);
        holder.iconLayout.setLayoutParams(param);
        holder.icon.setCornerRadius(DimenUtils.dpToPxPrecise(mContext, 4.0F));
    }

    public void bindPosition(int position, HashMap<String, Integer> widthAndHeight) {
        bindItemView(holder, position, widthAndHeight);
    }

    public void bindInfo(TemplateInfo info, HashMap<String, Integer> widthAndHeight) {
        bindTemplateInfo(holder, info, widthAndHeight);
    }

    @Override
    public void showDownloadProgress(ViewHolder h, int progress) {
        // A progress of 45 sets the bar to 45 and the button label to "45%". The cast expects h to
        // be this class's ProgressHolder.
        ProgressHolder holder = (ProgressHolder) h;
        holder.progressBar.setProgress(progress);
        holder.actionButton.setText(progress + "%");
    }

    @Override
    public void updateButtonBackground(ViewHolder h,TemplateInfo info) {
        // States without a case leave the button as it was. State 8 only makes the background
        // transparent, so the percentage text from showDownloadProgress stays visible.
        switch (info.nState) {
            case 1:
                h.actionButton.setVisibility(View.VISIBLE);
                h.actionButton.setBackgroundResource(EditorDrawableIds.v5XiaoyingTemplateBtnYellowSelector);
                h.actionButton.setText(AppStringIds.strTemplateStateDownload);
                ((ProgressHolder) h).progressBar.setProgress(0);
                break;
            // States 3 and 6 share the same blue apply look and reset the bar to 0.
            case 3:
            case 6:
                h.actionButton.setVisibility(View.VISIBLE);
                h.actionButton.setBackgroundResource(EditorDrawableIds.editorSelectorGiphyBtnBlueBg);
                h.actionButton.setText(AppStringIds.strTemplateStateApply);
                ((ProgressHolder) h).progressBar.setProgress(0);
                break;
            case 8:
                h.actionButton.setVisibility(View.VISIBLE);
                h.actionButton.setBackgroundResource(EditorDrawableIds.drawableColorTransparent);
                break;
        }
    }

}
