/*
 * Binds one half-width cell of the template grid around an ItemHolder that the constructor fills
 * from a given root layout. The constructor must set category and reverseLayout before initViews,
 * because initViews sizes the text areas from category and sets the padding side from
 * reverseLayout. bindPosition passes work to the superclass and then fills purchase state, title
 * and intro from TemplateManager's template list. It also makes the download button post message
 * 4098 with the position through mHandler. The overrides give the superclass its drawables and,
 * through updateButtonBackground, choose action button, download button and progress wheel visuals
 * from nState.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.module.iap.IapViewHelper;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.ui.view.ProgressWheel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public class TemplateGridItemView extends TemplateItemBinder {
    private ItemHolder holder;
    private RelativeLayout overlayLayout;
    private int defaultOffset = 4;
    /**
     * gridSpacing and sideMargin are in dp and are turned into pixels in initViews.
     */
    private int gridSpacing = 8;
    private int sideMargin = 4;
    /**
     * Combined with the layout direction in initViews to pick which side of the cell gets its 4dp
     * padding.
     */
    public boolean reverseLayout;

    /**
     * Built once by getLockParam and reused for every lock display of this cell.
     */
    RelativeLayout.LayoutParams lockParams;

    /**
     * Everything after the superclass call is skipped when the list is null or the position is out
     * of range.
     */
    public void bindPosition(int position, final HashMap<String, Integer> availableRectMap) {
        super.bindItemView(holder, position, availableRectMap);
        List<TemplateInfo> templateList = TemplateManager.getInstance().getTemplateList();
        if (templateList != null
                && position >= 0 && position < templateList.size()) {

            // The position travels on the tag, so the click handler reads it from the tapped view
            // and sends it as arg1 of message 4098.
            holder.downloadButton.setTag(position);
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (Integer) view.getTag();
                    mHandler.sendMessage(mHandler.obtainMessage(
                            4098, index, 0,
                            null));
                }
            });
            TemplateInfo templateInfo = templateList.get(position);
            // Runs before the intro check below, so the GONE set for an empty intro overrides the
            // VISIBLE set there.
            applyPurchaseState(holder, templateInfo.ttid);
            holder.titleView.setText(templateInfo.strTitle);

            if (templateInfo.strIntro == null || templateInfo.strIntro.isEmpty()) {
                holder.introView.setVisibility(View.GONE);
            } else {
                holder.introView.setVisibility(View.VISIBLE);
                holder.introView.setText(templateInfo.strIntro);
            }
            // INVISIBLE rather than GONE keeps the scene label's space in the layout.
            holder.sceneView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The text block is 52dp tall for the default category and 32dp for any other.
     */
    public static void adjustTextHeight(Context context, View rootView, String category) {
        RelativeLayout infoTextLayout = (RelativeLayout) rootView
                .findViewById(ViewIds.info_list_item_layout_txt);
        ViewGroup.LayoutParams params = infoTextLayout.getLayoutParams();
        int dp52 = DimenUtils.dpToPxInt(context, 52);
        params.height = SdkConstants.defaultTcid.equals(category) ? dp52 : DimenUtils.dpToPxInt(context, 32);
        infoTextLayout.setLayoutParams(params);
    }

    private void initViews(Context context, RelativeLayout rootView) {
        mContext = context;
        holder = new ItemHolder();
        holder.rootLayout = rootView.findViewById(ViewIds.relativeLayoutId);
        holder.itemLayout = rootView.findViewById(ViewIds.itemLayout);
        holder.backgroundLayout = rootView.findViewById(ViewIds.item_layout_bg);
        holder.titleView = rootView.findViewById(ViewIds.info_list_item_txt_title);
        holder.introView = rootView.findViewById(ViewIds.info_list_item_txt_intro);
        holder.billingStateView = rootView.findViewById(ViewIds.info_list_item_billing_state);
        holder.icon = (DynamicLoadingImageView) rootView.findViewById(ViewIds.template_caption_grid_img_icon);
        holder.sceneView = rootView.findViewById(ViewIds.info_list_item_txt_scene);
        holder.actionButton = (Button) rootView.findViewById(ViewIds.template_caption_grid_btn_update);
        holder.applyIcon = rootView.findViewById(ViewIds.template_imgview_apply);
        holder.iapFlag = (ImageView) rootView.findViewById(ViewIds.info_list_item_img_mask);
        holder.downloadButton = (ImageButton) rootView.findViewById(ViewIds.imgbtn_download);
        holder.iapButtonLayout = rootView.findViewById(ViewIds.template_iap_button_layout);
        holder.iapPriceView = rootView.findViewById(ViewIds.template_iap_present_price);
        holder.iapIconView = rootView.findViewById(ViewIds.template_iap_icon);
        holder.progressWheel = rootView.findViewById(ViewIds.template_pack_download_progress);
        holder.iconLayout = rootView.findViewById(ViewIds.template_caption_grid_layout_icon);
        holder.rightsBadge = rootView.findViewById(ViewIds.info_list_time_limit_flag);

        //adjust icon height and width
        ViewGroup.LayoutParams params = holder.iconLayout.getLayoutParams();

        // Cell width is half the screen minus sideMargin plus gridSpacing (12dp); e.g. 1080px at
        // 3px per dp gives 540 - 36 = 504px, and the icon areas are 4dp taller, 516px.
        int itemWidth = ScreenMetrics.getScreenSize().width / 2
                - DimenUtils.dpToPxInt(mContext, sideMargin + gridSpacing);
        params.width = itemWidth;
        params.height = DimenUtils.dpToPxInt(mContext, 4) + itemWidth;

        holder.iconLayout.setLayoutParams(params);
        RelativeLayout iconLayout2 = holder.backgroundLayout.findViewById(ViewIds.template_caption_grid_layout_icon2);
        ViewGroup.LayoutParams iconParams = iconLayout2.getLayoutParams();
        iconParams.width = itemWidth;
        iconParams.height = itemWidth + DimenUtils.dpToPxInt(mContext, 4);
        iconLayout2.setLayoutParams(iconParams);

        //align bottom part height
        adjustTextHeight(mContext, holder.backgroundLayout, category);
        adjustListHeight(mContext, holder.itemLayout, category);

        int itemSideMargin = DimenUtils.dpToPxInt(mContext, 4);
        int itemTopMargin = DimenUtils.dpToPxInt(mContext, 2);
        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) holder.backgroundLayout.getLayoutParams();
        // The background keeps half the screen minus sideMargin; with the figures above, 540 - 12
        // = 528px.
        backgroundParams.width = (ScreenMetrics.getScreenSize().width / 2 - DimenUtils.dpToPxInt(mContext, sideMargin));
        holder.backgroundLayout.setLayoutParams(backgroundParams);
        RelativeLayout parent = (RelativeLayout) holder.backgroundLayout.getParent();

        // Padding goes on the left when exactly one of RTL and reverseLayout holds, and on the
        // right otherwise; e.g. LTR without reverseLayout pads the right.
        if (ClickGuard.isRtl() ? !reverseLayout : reverseLayout) {
            parent.setPadding(itemSideMargin, itemTopMargin, 0, 0);
        } else {
            parent.setPadding(0, itemTopMargin, itemSideMargin, 0);
        }

        holder.itemLayout.setPadding(itemSideMargin, 0, itemSideMargin, 0);

        holder.icon.setCornerRadius( DimenUtils.dpToPxF(context, 2.0f));
    }

    /**
     * Hands this cell's holder and the given TemplateInfo to the superclass binding.
     */
    public void bindInfo(TemplateInfo templateInfo, final HashMap<String, Integer> availableRectMap) {
        super.bindTemplateInfo(holder, templateInfo, availableRectMap);
    }

    private void applyPurchaseState(ItemHolder viewHolder, String ttid) {
        if (viewHolder == null) {
            return;
        }
        // The overlay is detached from the root before the purchase state is applied again.
        if (overlayLayout != null) {
            viewHolder.rootLayout.removeView(overlayLayout);
        }
        // The billing label shows only when no purchase is needed, while title and intro are made
        // visible for bindPosition to refine.
        boolean isNeedToPurchase = TemplatePurchaseChecker.isNeedToPurchase(ttid);
        if (viewHolder.billingStateView != null) {
            viewHolder.billingStateView.setVisibility(isNeedToPurchase ? View.GONE : View.VISIBLE);
        }
        if (viewHolder.titleView != null) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
        }
        if (viewHolder.introView != null) {
            viewHolder.introView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDownloadProgress(ViewHolder viewHolder, int progress) {
        // The cast requires the holder built by this class; any other ViewHolder type throws
        // ClassCastException.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.progressWheel.setVisibility(View.VISIBLE);
        itemHolder.progressWheel.setText("");
        itemHolder.progressWheel.setProgress(progress);
    }

    @Override
    public void updateButtonBackground(ViewHolder viewHolder, TemplateInfo templateInfo) {
        viewHolder.actionButton.setGravity(Gravity.CENTER);
        viewHolder.actionButton.setLayoutParams(getDownloadParam());

        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.progressWheel.setVisibility(View.VISIBLE);
        itemHolder.progressWheel.setProgress(0);

        viewHolder.actionButton.setVisibility(View.VISIBLE);
        viewHolder.applyIcon.setVisibility(View.INVISIBLE);
        itemHolder.downloadButton.setVisibility(View.INVISIBLE);

        // State 8 with a transfer in progress shows the wheel at a fixed 10 and hides the action
        // and download buttons, skipping the state switch.
        if (8 == templateInfo.nState && TemplateManager2.getInstance().isInProgress(templateInfo)) {
            viewHolder.actionButton.setVisibility(View.INVISIBLE);
            itemHolder.progressWheel.setProgress(10);
            itemHolder.progressWheel.setText("");
            itemHolder.progressWheel.setVisibility(View.VISIBLE);
            itemHolder.downloadButton.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.iapButtonLayout.setVisibility(View.GONE);
            switch (templateInfo.nState) {
                // Same three looks as state 1 elsewhere: default-category material lock, 30dp rate
                // lock, or the download button with the action button invisible.
                case 1:
                    if (isDefaultCategory() && TemplatePurchaseChecker.isMaterialLocked(templateInfo.ttid)) {
                        viewHolder.actionButton.setVisibility(View.VISIBLE);
                        viewHolder.actionButton
                                .setBackgroundResource(EditorDrawableIds.xiaoying_theme_material_lock);
                        viewHolder.actionButton.setLayoutParams(getLockParam());
                    } else if (TemplatePurchaseChecker.isRateLocked(templateInfo.ttid)) {
                        viewHolder.actionButton.setVisibility(View.VISIBLE);
                        viewHolder.actionButton
                                .setBackgroundResource(EditorDrawableIds.vivavideo_rate_lock1);
                        IapViewHelper.resizeTo30Dp(viewHolder.actionButton);

                        itemHolder.progressWheel.setVisibility(View.GONE);
                        // Returning skips the wheel made visible below, so a rate-locked item
                        // shows no wheel.
                        return;
                    } else {
                        viewHolder.actionButton.setVisibility(View.INVISIBLE);
                        viewHolder.actionButton
                                .setBackgroundResource(getDownloadBackground());
                        itemHolder.downloadButton.setVisibility(View.VISIBLE);
                    }
                    itemHolder.progressWheel.setVisibility(View.VISIBLE);
                    break;
                // State 8 without a transfer in progress keeps the baseline wheel visible at 0.
                case 8:
                    viewHolder.actionButton.setVisibility(View.GONE);
                    break;
                case 6:
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    super.bindApplyState(viewHolder);
                    itemHolder.progressWheel.setVisibility(View.GONE);
                    break;
                // State 4 only swaps the background; the baseline visible button and wheel at 0
                // stay.
                case 4:
                    viewHolder.actionButton.setBackgroundResource(
                            EditorDrawableIds.v4_xiaoying_com_template_btn_download_selector);
                    break;
                case 3:
                    super.bindApplyState(viewHolder);
                    itemHolder.progressWheel.setVisibility(View.GONE);
                    itemHolder.progressWheel.setProgress(0);
                    itemHolder.progressWheel.setText("");
                    break;
                default:
                    break;
            }
        }
    }

    public TemplateGridItemView(Context context, RelativeLayout view, boolean reverseLayout,
                                String category) {
        super(context);
        this.category = category;
        this.reverseLayout = reverseLayout;
        initViews(context, view);
        overlayLayout = new RelativeLayout(context);
    }

    /**
     * The list frame is 60dp tall for the default category and 42dp for any other.
     */
    public static void adjustListHeight(Context context, View rootView, String category) {
        RelativeLayout frameLayout = (RelativeLayout) rootView
                .findViewById(ViewIds.info_list_item_layout_txts);
        // A listener makes the frame clickable, so taps on it are consumed here and never reach
        // the views beneath.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallows the click
            }
        });
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        int dp60 = DimenUtils.dpToPxInt(context, 60);
        params.height = SdkConstants.defaultTcid.equals(category) ? dp60
                : DimenUtils.dpToPxInt(context, 42);
        frameLayout.setLayoutParams(params);
    }

    /**
     * Fields set in initViews but not declared here, such as actionButton, applyIcon, icon and
     * itemLayout, are inherited from ViewHolder.
     */
    public class ItemHolder extends ViewHolder {
        RelativeLayout backgroundLayout;
        RelativeLayout rootLayout;
        TextView titleView;
        RelativeLayout iconLayout;
        TextView introView;
        TextView billingStateView;

        ImageButton downloadButton;
        ProgressWheel progressWheel;

        RelativeLayout iapButtonLayout;
        TextView iapPriceView;
        View iapIconView;

        TextView sceneView;
    }

    /**
     * A new 35dp square, vertically centred with zero end margin, is built on each call so no two
     * buttons share it.
     */
    private ViewGroup.LayoutParams getDownloadParam() {
        int dimen35 = DimenUtils.dpFloatToPx(mContext, 35.0f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dimen35, dimen35);
        params.setMarginEnd(DimenUtils.dpFloatToPx(mContext, 0.0f));
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        return params;
    }

    private ViewGroup.LayoutParams getLockParam() {
        if (lockParams == null) {
            int dimen35 = DimenUtils.dpFloatToPx(mContext, 35.0f);
            lockParams = new RelativeLayout.LayoutParams(dimen35, dimen35);
            lockParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        return lockParams;
    }

    @Override
    public int getDownloadBackground() {
        return EditorDrawableIds.v5_xiaoying_ve_preview_music_download;
    }

    @Override
    public int getNewLabelRes() {
        return EditorDrawableIds.v5_xiaoying_template_label_new;
    }

    @Override
    public int getApplyBackground() {
        return EditorDrawableIds.templateItemBtnBg;
    }
}
