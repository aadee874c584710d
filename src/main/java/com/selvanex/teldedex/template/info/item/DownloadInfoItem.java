/*
 * Binds one row of a downloadable-template list and keeps its action, download and purchase
 * controls in step with the template's state. bindPosition fills the inherited fields through
 * bindItemView, then reads the TemplateInfo at that position from TemplateManager to set the
 * title, intro, scene, separator and click handlers. A click on the download button or on the
 * purchase layout posts message 4098 with the row position. updateButtonBackground first resets
 * the button, icons and wheel to a baseline, then shows the controls for the current nState.
 * showDownloadProgress only feeds the progress wheel. The holder is built once in the constructor
 * and reused on every bind.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.module.iap.IapViewHelper;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.ui.view.ProgressWheel;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public class DownloadInfoItem extends TemplateItemBinder {

    /**
     * Extends the inherited holder with the row's text, download, purchase and separator views;
     * each is looked up once by id in the constructor.
     */
    public class DownloadHolder extends ViewHolder {
        RelativeLayout iapButtonLayout;
        TextView iapPriceText;
        View iapIconView;
        TextView titleView;
        TextView introText;
        TextView totalText;
        ImageButton downloadButton;
        ProgressWheel downloadProgress;
        View dividerView;
        ImageView separatorView;
        TextView sceneText;
    }

    private DownloadHolder holder;

    /**
     * The groupId is kept in the inherited category field. Views are read from rootView, and at
     * least the icon must be present, since setCornerRadius is called on it at the end.
     */
    public DownloadInfoItem(Context context, RelativeLayout rootView, String groupId) {
        super(context);
        category = groupId;
        mContext = context;
        holder = new DownloadHolder();
        holder.itemLayout = (RelativeLayout) rootView.findViewById(ViewIds.itemLayout);
        holder.titleView = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_title);
        holder.introText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_intro);
        holder.totalText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_total);
        holder.icon = (DynamicLoadingImageView) rootView.findViewById(ViewIds.info_list_item_img_icon);
        holder.actionButton = (Button) rootView.findViewById(ViewIds.info_list_item_btn_update);
        holder.iapButtonLayout = (RelativeLayout) rootView.findViewById(ViewIds.template_iap_button_layout);
        holder.iapPriceText = (TextView) rootView.findViewById(ViewIds.template_iap_present_price);
        holder.iapIconView = rootView.findViewById(ViewIds.template_iap_icon);
        holder.applyIcon = (ImageView) rootView.findViewById(ViewIds.template_imgview_apply);
        holder.iapFlag = (ImageView) rootView.findViewById(ViewIds.info_list_item_img_mask);
        holder.downloadProgress = (ProgressWheel) rootView.findViewById(ViewIds.template_pack_download_progress);
        holder.downloadButton = (ImageButton) rootView.findViewById(ViewIds.imgbtn_download);
        holder.dividerView = (View) rootView.findViewById(ViewIds.view_divide);
        holder.separatorView = (ImageView) rootView.findViewById(ViewIds.imgview_template_item_sep);
        holder.sceneText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_scene);
        holder.icon.setCornerRadius(DimenUtils.dpToPxPrecise(mContext, 2.0F));
    }

    /**
     * The bounds check runs against the current template list. A null list or an out-of-range
     * position leaves only the bindItemView result, with no click handlers or texts from this
     * method.
     */
    public void bindPosition(final int position, HashMap<String, Integer> widthAndHeight) {
        bindItemView(holder, position, widthAndHeight);
        final List<TemplateInfo> templateInfo = TemplateManager.getInstance().getTemplateInfoList();
        if (templateInfo != null && position >= 0 && position < templateInfo.size()) {
            // The position is stored as a tag and read back at click time, so a rebound row
            // reports the position it was last bound to.
            holder.downloadButton.setTag(Integer.valueOf(position));
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (Integer) view.getTag();
                    // Message 4098 carries the row position in arg1 and goes to the handler held
                    // by the parent binder.
                    mHandler.sendMessage(mHandler.obtainMessage(4098, pos, 0, null));
                }
            });
            TemplateInfo info = templateInfo.get(position);
            // The purchase layout gets the same 4098 click only when the template still needs
            // purchase; whether it is visible is decided separately in updateButtonBackground.
            if (TemplatePurchaseChecker.needsPurchase(info.ttid)) {
                holder.iapButtonLayout.setTag(Integer.valueOf(position));
                holder.iapButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (Integer) v.getTag();
                        mHandler.sendMessage(mHandler.obtainMessage(4098, pos, 0, null));
                    }
                });
            }
            holder.titleView.setText(info.strTitle);
            // A null or empty intro hides its text view so it takes no space; the scene text below
            // follows the same rule.
            if (info.strIntro == null || info.strIntro.isEmpty()) {
                holder.introText.setVisibility(View.GONE);
            } else {
                holder.introText.setVisibility(View.VISIBLE);
                holder.introText.setText(info.strIntro);
            }

            if (info.strScene != null && !info.strScene.isEmpty()) {
                holder.sceneText.setVisibility(View.VISIBLE);
                holder.sceneText.setText(info.strScene);
            } else {
                holder.sceneText.setVisibility(View.GONE);
            }
            holder.dividerView.setVisibility(View.VISIBLE);
            // Only the first row (position 0) shows the separator image, and later rows hide it;
            // the divider is shown on every row bound here.
            if (position > 0) {
                holder.separatorView.setVisibility(View.GONE);
            } else {
                holder.separatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds straight from a TemplateInfo by handing this row's holder to the inherited
     * bindTemplateInfo.
     */
    public void bindInfo(TemplateInfo info, HashMap<String, Integer> widthAndHeight) {
        bindTemplateInfo(holder, info, widthAndHeight);
    }

    @Override
    public void showDownloadProgress(ViewHolder h, int progress) {
        // The cast expects h to be this class's DownloadHolder. The text is cleared so the wheel
        // shows only its progress value.
        DownloadHolder holder = (DownloadHolder) h;
        holder.downloadProgress.setVisibility(View.VISIBLE);
        holder.downloadProgress.setText("");
        holder.downloadProgress.setProgress(progress);
    }

    @Override
    public int getDownloadBackground() {
        // This drawable is also used directly in the free branch of state 1 below.
        return EditorDrawableIds.v5_xiaoying_ve_preview_music_download;
    }

    @Override
    public int getApplyBackground() {
        return EditorDrawableIds.templateItemBtnBg;
    }

    @Override
    public int getPendingBackground() {
        return EditorDrawableIds.v5_xiaoying_com_template_btn_done;
    }

    @Override
    public void updateButtonBackground(ViewHolder h, final TemplateInfo info) {
        // The action button is forced to 35dp square on every call, so each branch below starts
        // from the same size; the rate-unlock branch then passes it to IapViewHelper.resizeTo30Dp.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) h.actionButton.getLayoutParams();
        param.width = DimenUtils.floatDpToPx(mContext, 35.0F);
        param.height = DimenUtils.floatDpToPx(mContext, 35.0F);
        h.actionButton.setLayoutParams(param);
        // Baseline: the action button is visible, the apply icon and download button are hidden,
        // and the wheel is gone. Each state case then changes only what it needs, and states
        // without a case keep this baseline.
        h.actionButton.setVisibility(View.VISIBLE);
        h.applyIcon.setVisibility(View.INVISIBLE);
        DownloadHolder holder = (DownloadHolder) h;
        holder.downloadButton.setVisibility(View.INVISIBLE);
        holder.downloadProgress.setVisibility(View.GONE);
        // In state 8 with an active download in TemplateManager2, the wheel shows at 10 and the
        // action button is hidden, and the method returns before the purchase layout or the switch
        // is touched. State 8 without an active download reaches case 8 below instead.
        if (8 == info.nState && TemplateManager2.getInstance().isDownloading(info)) {
            holder.downloadProgress.setProgress(10);
            holder.downloadProgress.setText("");
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.GONE);
            return;
        }
        // The purchase layout is hidden by default and reappears only in the purchase branch of
        // state 1.
        holder.iapButtonLayout.setVisibility(View.GONE);
        switch (info.nState) {
            case 1:
                // Purchase is checked before rate unlock, so a template that needs both shows only
                // the price layout through IapViewHelper.showUnlockTemplate.
                if (TemplatePurchaseChecker.needsPurchase(info.ttid)) {
                    holder.iapButtonLayout.setVisibility(View.VISIBLE);
                    IapViewHelper.showUnlockTemplate(holder.iapPriceText, holder.actionButton);
                } else if (TemplatePurchaseChecker.needsRateUnlock(info.ttid)) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setBackgroundResource(EditorDrawableIds.vivavideo_rate_lock1);
                    IapViewHelper.resizeTo30Dp(holder.actionButton);
                } else {
                    // A template in state 1 that needs neither purchase nor rate unlock hides the
                    // action button but keeps its space, and shows the separate download button
                    // with the wheel at 0.
                    holder.actionButton.setVisibility(View.INVISIBLE);
                    holder.actionButton.setBackgroundResource(getDownloadBackground());
                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.downloadProgress.setVisibility(View.VISIBLE);
                    holder.downloadProgress.setProgress(0);
                }
                break;
            case 8:
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.downloadProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                // States 2 and 5 share the delete drawable; state 5 also disables the button.
                holder.actionButton.setBackgroundResource(EditorDrawableIds.xiaoyingComTemplateBtnDelete);
                break;
            case 3:
                // After bindApplyState, the wheel is hidden and its progress and text are reset,
                // so no earlier progress value is left on the row.
                bindApplyState(holder);
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadProgress.setProgress(0);
                holder.downloadProgress.setText("");
                break;
            case 4:
                holder.actionButton.setBackgroundResource(EditorDrawableIds.v4_xiaoying_com_template_btn_download_selector);
                break;
            case 6:
                // The action button is made visible before the parent's bindApplyState runs, and
                // the wheel ends up GONE so it takes no space.
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.downloadProgress.setVisibility(View.INVISIBLE);
                super.bindApplyState(holder);
                holder.downloadProgress.setVisibility(View.GONE);
                break;
            case 5:
                holder.actionButton.setBackgroundResource(EditorDrawableIds.xiaoyingComTemplateBtnDelete);
                holder.actionButton.setEnabled(false);
                break;
        }
    }

}
