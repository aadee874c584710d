/*
 * Fills a reused template-row view holder from the shared template list and sends clicks to a
 * Handler. bindItemView finds the TemplateInfo by position, loads its icon, calls bindTemplateInfo
 * and wires click listeners that post the row position to mHandler. bindTemplateInfo picks the
 * corner flag and may promote the item's nState using download progress and stored files. It then
 * draws the action button through updateButtonBackground and updateDownloadState. The progress map
 * keyed by ttid belongs to the caller and may be written here, and subclasses change the look by
 * overriding the drawable getters, updateButtonBackground and showDownloadProgress.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.RollTemplateManager;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.iap.IapModuleHost;
import com.selvanex.teldedex.template.storage.TemplateFileStore;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.HashUtils;

/**
 * 列表UI绑定器
 */
public class TemplateItemBinder {

    /**
     * The subclass assigns this again; it is used for resources and for dp conversion in
     * bindApplyState.
     */
    protected Context mContext;

    /**
     * Resolved once in the constructor, so each progress update reuses the same color instead of
     * reading resources again.
     */
    private int progressTextColor;
    /**
     * Receives every click message, so it must be set through setHandler before any bound view is
     * clicked, because the listeners use it without a check.
     */
    protected Handler mHandler;
    /**
     * Read only by isDefaultCategory; nothing here assigns it.
     */
    public String category;

    /**
     * Non-static, so instances need an enclosing binder. applyIcon and rightsBadge may be null and
     * are checked before use, while the other views are used unconditionally.
     */
    public class ViewHolder {
        RelativeLayout itemLayout;
        DynamicLoadingImageView icon;
        ImageView iapFlag;
        Button actionButton;
        ImageView applyIcon;
        View rightsBadge;

    }

    public TemplateItemBinder(Context context) {
        mContext = context;
        progressTextColor = mContext.getResources().getColor(ColorResources.color8d8d8d);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Percent-encodes only literal spaces before the URL reaches the image loader, e.g. "a b.png"
     * becomes "a%20b.png"; null or empty input comes back unchanged.
     */
    private static String escapeSpaces(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceAll(" ", "%20");
    }

    /**
     * A position outside the list (negative, size or more, or any position on an empty list)
     * leaves the holder untouched. A null entry skips content binding but still gets listeners, so
     * clicks still report the position.
     */
    public void bindItemView(final ViewHolder holder, int position,
                             HashMap<String, Integer> progressMap) {
        List<TemplateInfo> templateArrayList = TemplateManager.getInstance().getTemplateList();

        if (position >= 0 && position <= templateArrayList.size() - 1) {
            TemplateInfo info = templateArrayList.get(position);
            if (info != null) {
                loadIcon(holder.icon, info.strIcon);
                bindTemplateInfo(holder, info, progressMap);
            }

            // The position is stored in the view tag and read back at click time, so a recycled
            // view always reports the position from its latest bind.
            holder.itemLayout.setTag(position);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = ((Integer) v.getTag()).intValue();
                    // Row and icon clicks both post what 4097 with the position as arg1; the
                    // action button and apply icon post 4098 the same way.
                    mHandler.sendMessage(mHandler.obtainMessage(4097, pos, 0,
                            null));
                }
            });
            holder.icon.setTag(position);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = ((Integer) v.getTag()).intValue();
                    mHandler.sendMessage(mHandler.obtainMessage(4097, pos, 0,
                            null));
                }
            });
            holder.actionButton.setTag(position);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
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

    public void bindTemplateInfo(final ViewHolder holder, TemplateInfo info,
                                 HashMap<String, Integer> progressMap) {
        // The badge is shown only when the purchase checker marks the ttid as VIP.
        if (holder.rightsBadge != null) {
            if (TemplatePurchaseChecker.isVipTemplate(info.ttid)) {
                holder.rightsBadge.setVisibility(View.VISIBLE);
            } else {
                holder.rightsBadge.setVisibility(View.GONE);
            }
        }

        // nMark bits: 1 new, 2 recommend, 4 hot
        if (TemplatePurchaseChecker.isNeedToPurchase(info.ttid)) {
            // A purchase requirement outranks every nMark bit, and bit 1 outranks 2, which
            // outranks 4. For example, nMark 6 shows the recommend mark, and nMark 0 hides the
            // flag while keeping its space (INVISIBLE).
            holder.iapFlag.setVisibility(View.VISIBLE);
            holder.iapFlag.setImageResource(EditorDrawableIds.v5_xiaoying_template_iap_flag);
        } else if ((info.nMark & 1) == 1) {
            holder.iapFlag.setVisibility(View.VISIBLE);
            holder.iapFlag.setImageResource(getNewLabelRes());
        } else if ((info.nMark & 2) == 2) {
            holder.iapFlag.setVisibility(View.VISIBLE);
            holder.iapFlag.setImageResource(EditorDrawableIds.xiaoying_com_template_mark_recommend);
        } else if ((info.nMark & 4) == 4) {
            holder.iapFlag.setVisibility(View.VISIBLE);
            holder.iapFlag.setImageResource(EditorDrawableIds.v4_xiaoying_template_flag_hot);
        } else {
            holder.iapFlag.setVisibility(View.INVISIBLE);
        }

        // Enabled state and text are reset first because the holder is reused; otherwise a
        // disabled button or a "42%" from an earlier row would stay.
        holder.actionButton.setEnabled(true);
        holder.actionButton.setText("");
        // A download at exactly 100 is promoted to nState 3 only if the content exists: a roll
        // template must report ready, and any other template must resolve to a non-empty stored
        // path under its hashed ttid.
        if (progressMap.containsKey(info.ttid) && 100 == progressMap.get(info.ttid)) {
            if (TemplateManager2.isRollCategory(info.tcid)) {
                if (RollTemplateManager.isTemplateReady(info.ttid)) {
                    info.nState = 3;
                }
            } else {
                String templateFile = TemplateFileStore.getInstance().getTemplatePath(HashUtils.hash(info.ttid));
                if (!TextUtils.isEmpty(templateFile)) {
                    info.nState = 3;
                }
            }
        }
        // A ready roll template becomes 3 even when the map holds no entry for its ttid.
        if (TemplateManager2.isRollCategory(info.tcid) && RollTemplateManager.isTemplateReady(info.ttid)) {
            info.nState = 3;
        }

        // The background is drawn before updateDownloadState, so progress found there between 0
        // and 100 overrides this drawing by showing the percentage.
        updateButtonBackground(holder, info);

        // The button takes focus only when there is no preview URL.
        if (TextUtils.isEmpty(info.strPreviewurl)) {
            holder.actionButton.setFocusable(true);
        } else {
            holder.actionButton.setFocusable(false);
        }
        updateDownloadState(holder, info, progressMap);
    }

    /**
     * Unlisted states, including 8, keep the previous background. States 5 and 6 also disable the
     * button, which bindTemplateInfo re-enables on every bind.
     */
    public void updateButtonBackground(ViewHolder holder, TemplateInfo info) {
        int buttonBackgroundResId;
        switch (info.nState) {
            case 1:
                buttonBackgroundResId = getDownloadBackground();
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                break;
            case 2:
                buttonBackgroundResId = EditorDrawableIds.template_btn_waiting_bg;
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                break;
            case 3:
                buttonBackgroundResId = getApplyBackground();
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                break;
            case 4:
                buttonBackgroundResId = EditorDrawableIds.v4_xiaoying_com_template_btn_download_selector;
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                break;
            case 5:
                buttonBackgroundResId = EditorDrawableIds.template_btn_waiting_bg;
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                holder.actionButton.setEnabled(false);
                break;
            case 6:
                buttonBackgroundResId = getPendingBackground();
                holder.actionButton.setBackgroundResource(buttonBackgroundResId);
                holder.actionButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Three exclusive cases: state 6 writes 100 into the shared map; progress strictly between 0
     * and 100 shows the percentage and marks the item 8; an item still at 8 without such progress
     * is refreshed by TemplateManager2 and redrawn. Example: a map value of 42 shows "42%" and
     * sets nState 8, while 0 or 100 falls through.
     */
    public void updateDownloadState(ViewHolder holder, TemplateInfo info,
                                    HashMap<String, Integer> progressMap) {

        String key = info.ttid;
        if (info.nState == 6) {
            progressMap.put(key, 100);
        } else if (progressMap.containsKey(key)
                && progressMap.get(key) > 0
                && progressMap.get(key) < 100) {
            showDownloadProgress(holder, progressMap.get(key));
            info.nState = 8;
        } else if (info.nState == 8) {
            TemplateManager2.getInstance()
                    .refreshState(info);
            updateButtonBackground(holder, info);
        }
    }

    /**
     * Overridable drawable hooks used by updateButtonBackground and bindTemplateInfo let
     * subclasses swap resources without touching the state logic.
     */
    public int getDownloadBackground() {
        return EditorDrawableIds.v4_xiaoying_com_template_btn_download_selector;
    }

    public int getNewLabelRes() {
        return EditorDrawableIds.v5_xiaoying_template_label_new;
    }

    public int getApplyBackground() {
        return EditorDrawableIds.v4_xiaoying_com_template_btn_apply_selector;
    }

    public int getPendingBackground() {
        return EditorDrawableIds.xiaoying_com_template_pending_selecter;
    }

    private void loadIcon(DynamicLoadingImageView imageView, String url) {
        ImageLoader.loadImage(escapeSpaces(url), imageView);
    }

    /**
     * Subscribing counts as enabled whenever ClickGuard.isEnabled() is true; otherwise
     * IapModuleHost decides. When it is disabled and an apply icon exists, the icon replaces the
     * button. Otherwise the button is resized to 40 by 22 dp with no end margin and restyled as a
     * centered white 12sp apply label.
     */
    public void bindApplyState(ViewHolder holder) {
        boolean isSubscribingEnable = !ClickGuard.isEnabled() ? IapModuleHost.isSubscribingEnabled() : true;
        if (!isSubscribingEnable && holder.applyIcon != null) {
            holder.actionButton.setVisibility(View.INVISIBLE);
            if (holder.applyIcon != null) {
                holder.applyIcon.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) holder.actionButton.getLayoutParams();
            btnLayoutParams.width = DimenUtils.dpToPx(mContext, 40.0f);
            btnLayoutParams.height = DimenUtils.dpToPx(mContext, 22.0f);
            btnLayoutParams.setMarginEnd(0);
            holder.actionButton.setLayoutParams(btnLayoutParams);
            holder.actionButton.setVisibility(View.VISIBLE);
            if (holder.applyIcon != null) {
                holder.applyIcon.setVisibility(View.INVISIBLE);
            }
            holder.actionButton.setText(mContext.getResources().getString(AppStringIds.xiaoying_str_template_state_apply));
            holder.actionButton.setTextColor(Color.WHITE);
            holder.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.actionButton.setGravity(Gravity.CENTER);
            holder.actionButton.setBackgroundResource(getApplyBackground());
        }
    }

    /**
     * Shows progress as button text in the color read at construction, e.g. 42 gives "42%".
     */
    public void showDownloadProgress(final ViewHolder holder, int progress) {
        String textProgress = progress + "%";
        holder.actionButton.setText(textProgress);
        holder.actionButton.setTextColor(progressTextColor);
        holder.actionButton.setBackgroundResource(EditorDrawableIds.xiaoying_ve_network_gallery_select_view_order);
    }

    /**
     * Comparing from the constant's side makes a null category return false instead of throwing.
     */
    public boolean isDefaultCategory() {
        if (SdkConstants.DEFAULT_CATEGORY.equals(category)) {
            return true;
        }
        return false;
    }
}
