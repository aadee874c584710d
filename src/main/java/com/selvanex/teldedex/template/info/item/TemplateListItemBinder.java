/*
 * Binds one list row whose views are looked up once in the constructor, reusing the base binder's
 * state and click logic. bindPosition runs the base bindItemView, then fills the title, intro and
 * scene text and wires the apply button, while bindInfo runs only the base bindTemplateInfo. The
 * overrides replace button-text progress with a ProgressWheel and switch visibility among the
 * action button, apply button, apply icon and wheel according to nState.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.iap.IapModuleHost;
import com.selvanex.teldedex.ui.view.ProgressWheel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

/**
 * 列表UI绑定器
 */
public class TemplateListItemBinder extends TemplateItemBinder {
    /**
     * The single holder this binder owns. Both bind methods pass it to the base class, which is
     * why the overrides can cast their ViewHolder argument to ListViewHolder.
     */
    private ListViewHolder holder;

    /**
     * Adds text fields, a separate apply button and a progress wheel to the base holder.
     */
    public class ListViewHolder extends ViewHolder {
        TextView titleText;
        TextView introText;
        TextView totalText;
        TextView sceneText;// 场景标签
        Button applyButton;
        ProgressWheel downloadProgress;
    }

    public void bindPosition(int position, HashMap<String, Integer> progressMap) {
        // The base call sets the action button tag and row listeners first. The bounds are checked
        // again here because the base method returns silently on a bad position.
        super.bindItemView(holder, position, progressMap);
        List<TemplateInfo> templateArrayList = TemplateManager.getInstance().getTemplateList();
        if (templateArrayList != null && position >= 0
                && position < templateArrayList.size()) {
            TemplateInfo info = templateArrayList.get(position);
            holder.titleText.setText(info.strTitle);
            // A missing intro is GONE and frees its space, while a missing scene label is
            // INVISIBLE and keeps its space.
            if (info.strIntro == null || info.strIntro.isEmpty()) {
                holder.introText.setVisibility(View.GONE);
            } else {
                holder.introText.setText(info.strIntro);
                holder.introText.setVisibility(View.VISIBLE);
            }

            if (info.strScene == null || info.strScene.isEmpty()) {
                holder.sceneText.setVisibility(View.INVISIBLE);
            } else {
                holder.sceneText.setVisibility(View.VISIBLE);
                holder.sceneText.setText(info.strScene);
            }
            // Sets again the tag the base call already stored; applyButton and applyIcon post what
            // 4098 with the position, like the action button.
            holder.actionButton.setTag(position);
            holder.applyButton.setTag(position);
            holder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = ((Integer) v.getTag()).intValue();
                    mHandler.sendMessage(mHandler.obtainMessage(4098, pos, 0,
                            null));
                }
            });
            if (holder.applyIcon != null) {
                holder.applyIcon.setTag(position);
                holder.applyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = ((Integer) v.getTag()).intValue();
                        mHandler.sendMessage(mHandler.obtainMessage(4098, pos, 0,
                                null));
                    }
                });
            }
        }

    }

    /**
     * Rebinds state, flags and button visuals with the owned holder, without touching the texts or
     * listeners.
     */
    public void bindInfo(TemplateInfo info, HashMap<String, Integer> progressMap) {
        super.bindTemplateInfo(holder, info, progressMap);
    }

    /**
     * Every view is looked up in the given row. applyIcon, applyButton and downloadProgress must
     * exist there, because updateButtonBackground uses them without null checks.
     */
    public TemplateListItemBinder(Context context, RelativeLayout view) {
        super(context);
        mContext = context;
        holder = new ListViewHolder();
        holder.itemLayout = (RelativeLayout) view.findViewById(ViewIds.itemLayout);
        holder.titleText = (TextView) view.findViewById(ViewIds.info_list_item_txt_title);
        holder.introText = (TextView) view.findViewById(ViewIds.info_list_item_txt_intro);
        holder.totalText = (TextView) view.findViewById(ViewIds.info_list_item_txt_total);
        holder.icon = (DynamicLoadingImageView) view.findViewById(ViewIds.info_list_item_img_icon);
        holder.actionButton = (Button) view.findViewById(ViewIds.info_list_item_btn_update);
        holder.applyIcon = (ImageView) view.findViewById(ViewIds.template_imgview_apply);
        holder.iapFlag = (ImageView) view.findViewById(ViewIds.info_list_item_img_mask);
        holder.sceneText = (TextView) view.findViewById(ViewIds.info_list_item_txt_scene);// 场景标签
        // progressbar
        holder.downloadProgress = (ProgressWheel) view.findViewById(ViewIds.template_pack_download_progress);
        holder.applyButton = (Button) view.findViewById(ViewIds.info_list_item_btn_apply);// apply button

        // The 4 dp corner radius is converted to pixels for the current density.
        holder.icon.setCornerRadius(DimenUtils.dpToPixels(mContext, 4.0f));
    }

    /**
     * Used by the overridden updateButtonBackground in state 1, so the list shows this drawable
     * instead of the base download selector.
     */
    @Override
    public int getDownloadBackground() {
        return EditorDrawableIds.v5_xiaoying_ve_preview_music_download;
    }

    /**
     * The percentage goes to the wheel instead of the button text, so the base text color and
     * drawable are not applied.
     */
    @Override
    public void showDownloadProgress(final ViewHolder holder, int progress) {
        ListViewHolder listHolder = (ListViewHolder) holder;
        listHolder.downloadProgress.setVisibility(View.VISIBLE);
        listHolder.downloadProgress.setProgress(progress);

    }

    /**
     * Replaces the base backgrounds entirely. States 3 and 6 show an apply control and clear the
     * wheel's progress and text so a reused row shows no old percentage; 1 shows download with an
     * empty wheel; 8 shows only the wheel; any other state changes nothing.
     */
    @Override
    public void updateButtonBackground(ViewHolder holder, TemplateInfo info) {
        switch (info.nState) {
            case 3:
            case 6:
                holder.actionButton.setVisibility(View.INVISIBLE);
                // Same subscribing rule as bindApplyState: an enabled ClickGuard counts as
                // subscribing, otherwise IapModuleHost decides. Without it, the icon takes the
                // place of the apply button.
                boolean isSubscribingEnable = !ClickGuard.isEnabled() ? IapModuleHost.isSubscribingEnabled() : true;
                if (!isSubscribingEnable) {
                    holder.applyIcon.setVisibility(View.VISIBLE);
                    ((ListViewHolder) holder).applyButton.setVisibility(View.INVISIBLE);
                } else {
                    ((ListViewHolder) holder).applyButton.setVisibility(View.VISIBLE);
                    holder.applyIcon.setVisibility(View.INVISIBLE);
                }

                ((ListViewHolder) holder).downloadProgress.setVisibility(View.INVISIBLE);
                ((ListViewHolder) holder).downloadProgress.setProgress(0);
                ((ListViewHolder) holder).downloadProgress.setText("");
                break;
            case 1:
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setBackgroundResource(getDownloadBackground());
                ((ListViewHolder) holder).applyButton.setVisibility(View.INVISIBLE);
                holder.applyIcon.setVisibility(View.INVISIBLE);
                ((ListViewHolder) holder).downloadProgress.setVisibility(View.VISIBLE);
                ((ListViewHolder) holder).downloadProgress.setProgress(0);

                break;
            // No progress value is set here; the wheel's value comes from showDownloadProgress.
            case 8:
                holder.actionButton.setVisibility(View.INVISIBLE);
                ((ListViewHolder) holder).applyButton.setVisibility(View.INVISIBLE);
                holder.applyIcon.setVisibility(View.INVISIBLE);
                ((ListViewHolder) holder).downloadProgress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
