/*
 * Binds one theme entry of a theme list to its row views and keeps the row's download state,
 * progress, lock badge, selection and subtitle mask in step with the item's EffectInfoModel.
 * onBindView looks up the views, tags each with the template id, and fills in the name, scene
 * label and thumbnail. It then calls refreshViews and, for the selected item, updateMask. Download
 * callbacks (setDownloadingState, onDownloadUpdate) change the model's flags and call refreshViews
 * again, which only touches views whose tag still equals this item's template id, so a recycled
 * row now showing another item is left alone. Taps on the cover or the scene label go back through
 * the EffectItemListener.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.effect.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.effects.category.ThumbnailRequest;
import com.selvanex.teldedex.editor.export2.ViewMarginUtils;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.effect.EffectItemListener;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncIconHelper;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ThemeEffectItem extends EffectItem<EffectInfoModel> {
    private RelativeLayout maskLayout;
    private ImageView downloadIcon;
    private ImageView maskIcon;
    private LinearLayout progressBar;
    private TextView progressText;

    private DynamicLoadingImageView thumbnail;

    private ImageView badgeIcon;

    private RelativeLayout container;
    private RelativeLayout progressLayout;

    private RelativeLayout sceneLayout;

    private ImageView selectedIcon;

    private DynamicLoadingImageView bgImage;

    private TextView nameText;
    private TextView sceneText;

    /**
     * Set on the first bind so the show statistic is sent once per item object, not again on every
     * rebind while scrolling.
     */
    private boolean statsReported = false;
    private EffectItemListener listener;
    /**
     * Cover corner radius in pixels, worked out once from 2dp in the constructor.
     */
    private int cornerRadius;

    private boolean hideSceneName;

    /**
     * Shows the edit mask over the selected cover when the listener reports subtitles. Returns
     * false when the mask views are missing, are tagged for another template, or no listener is
     * set. It never hides the mask; onBindView hides it before this runs.
     */
    private boolean updateMask() {
        if (maskIcon == null
                || (Long) maskIcon.getTag() != this.getItemData().mTemplateId
                || maskLayout == null
                || (Long) maskLayout.getTag() != this.getItemData().mTemplateId) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        if (listener.hasSubtitles()) {
            maskIcon.setVisibility(View.VISIBLE);
            maskLayout.setVisibility(View.VISIBLE);
        }
        return true;
    }

    // a negative value clears the downloading flag, any other value sets it
    public boolean setDownloadingState(int isDownloading) {
        getItemData().setDownloading(isDownloading < 0 ? false : true);
        // The model flag changes even when the row is bound to another template; in that case no
        // view is touched and false is returned.
        return refreshViews();
    }

    /**
     * Applies a download callback: state 1 marks the template downloaded, clears its need-download
     * flag and stores the local path; state 0 marks it downloading; any other state only clears
     * downloading, so need-download stays set and the download icon comes back. Returns false when
     * the row's views are no longer bound to this template.
     */
    public boolean onDownloadUpdate(int state, String path) {
        if (state == 1) {
            getItemData().setDownloading(false);
            getItemData().setbNeedDownload(false);
            getItemData().setDownloaded(true);
            getItemData().mPath = path;
        } else if (state == 0) {
            getItemData().setDownloading(true);
        } else {
            getItemData().setDownloading(false);
        }
        return refreshViews();
    }

    public ThemeEffectItem(Context context, EffectInfoModel data, EffectItemListener li, boolean hideSceneName) {
        super(context, data);
        listener = li;
        cornerRadius = DimenUtils.dpToPx(getContext(), 2);
        this.hideSceneName = hideSceneName;
    }

    private boolean refreshViews() {
        // Gives up with false when any of the five views is unbound or its tag holds another
        // template id, as happens after the row is recycled for a different item.
        if (badgeIcon == null || (Long) badgeIcon.getTag() != this.getItemData().mTemplateId
                || downloadIcon == null || (Long) downloadIcon.getTag() != this.getItemData().mTemplateId
                || progressLayout == null || (Long) progressLayout.getTag() != this.getItemData().mTemplateId
                || progressBar == null || (Long) progressBar.getTag() != this.getItemData().mTemplateId
                || progressText == null || (Long) progressText.getTag() != this.getItemData().mTemplateId) {
            return false;
        }

        boolean isPurchased = TemplatePurchaseChecker.isPurchaseTemplate(getItemData().mTemplateId);
        boolean isExp = TemplatePurchaseChecker.isExpTemplate(getItemData().mTemplateId);
        boolean isIapTheme = TemplatePurchaseChecker.isIapTemplate(getItemData().mTemplateId)
                && VipFuncStatusCache.isFreeOrUnlisted(IapProductType.TEMPLATE_THEME.getId());
        boolean isVipTime = (TemplatePurchaseChecker.isIapTemplate(getItemData().mTemplateId)
                && VipFuncStatusCache.isTypeThree(IapProductType.TEMPLATE_THEME.getId())) || TemplatePurchaseChecker.isVipTimeTemplate(
                getItemData().mTemplateId);
        // True for purchased or exp templates, or for templates that still need a download and are
        // not downloading. For example, need-download true with downloading false gives true; with
        // downloading true it gives false.
        boolean shown = isPurchased || isExp ? true : getItemData().isbNeedDownload()
                ? !getItemData().isDownloading() ? true : false : false;
        // Picks the badge: the VIP icon for IAP themes, else the time-limit icon for VIP-time
        // themes, else the lock icon for purchased or exp ones.
        if (isPurchased || isExp || isIapTheme || isVipTime) {
            badgeIcon.setImageResource(isIapTheme ? VipFuncIconHelper.getNormalIconRes(1)
                    : isVipTime ? VipFuncIconHelper.getTimeLimitIconRes(1) : EditorDrawableIds.editor_lock_icon_20_n);
            badgeIcon.setVisibility(View.VISIBLE);
        } else {
            badgeIcon.setVisibility(View.GONE);
        }
        // Waiting for download: show the download icon and hide the progress bar. The early return
        // keeps the badge as chosen above.
        if (getItemData().isbNeedDownload() && shown) {
            downloadIcon.setImageResource(EditorDrawableIds.editor_icon_download_nrm);
            downloadIcon.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return true;
        } else if (getItemData().isDownloading()) {
            downloadIcon.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Progress comes from the shared ThemeEffectStore by template id; a value of 40 shows
            // as "40%". Only IAP themes keep their badge while downloading; all others fall
            // through and have it hidden.
            int value = ThemeEffectStore.getInstance().getIntValue(getItemData().mTemplateId);
            progressText.setText(value + "%");
            if (isIapTheme) {
                return true;
            }
        } else {
            // Nothing to download or in progress: the badge stays only for IAP or VIP-time themes,
            // and any other case falls through to hide it.
            downloadIcon.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (isIapTheme || isVipTime) {
                return true;
            }
        }
        badgeIcon.setVisibility(View.GONE);
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_listitem_theme;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {

        // Views are looked up again on every bind because the holder may have been reused for
        // another item.
        container = (RelativeLayout) holder.findViewById(ViewIds.rlThemeItem);
        sceneLayout = (RelativeLayout) holder.findViewById(ViewIds.themeSceneContainer);
        thumbnail = (DynamicLoadingImageView) holder.findViewById(ViewIds.itemCover);
        thumbnail.setCornerRadius(cornerRadius);
        selectedIcon = (ImageView) holder.findViewById(ViewIds.bgSelected);
        progressLayout = (RelativeLayout) holder.findViewById(ViewIds.rlDownload);
        downloadIcon = (ImageView) holder.findViewById(ViewIds.iconDownload);
        maskLayout = (RelativeLayout) holder.findViewById(ViewIds.rlEdit);
        maskIcon = (ImageView) holder.findViewById(ViewIds.iconEdit);
        badgeIcon = (ImageView) holder.findViewById(ViewIds.ivThemeIapId);
        progressBar = (LinearLayout) holder.findViewById(ViewIds.llProgressId);
        bgImage = (DynamicLoadingImageView) holder.findViewById(ViewIds.bgDownloadProgressId);
        progressText = (TextView) holder.findViewById(ViewIds.textDownloadProgress);
        nameText = (TextView) holder.findViewById(ViewIds.itemName);
        sceneText = (TextView) holder.findViewById(ViewIds.themeScene);


        // Loading animation shown behind the progress text.
        ImageLoader.loadResource(EditorDrawableIds.cam_filter_download_loading, bgImage);

        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops rapid repeat taps, so onSelect is not fired twice for one
                // gesture.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onSelect(getItemData());
                }
            }
        });
        //scene 点击
        ViewMarginUtils.setOffsets(sceneLayout, DisplayUtils.dpToPxRounded(10.0F), DisplayUtils.dpToPxRounded(10.0F), 0, 0);
        sceneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSceneSelected(getItemData());
                }
            }
        });
        // The mask starts hidden on each bind; only updateMask may show it, and only for the
        // selected item.
        maskLayout.setVisibility(View.GONE);
        maskIcon.setVisibility(View.GONE);

        // These tags carry the bound template id; refreshViews and updateMask compare against them
        // to tell whether the row still belongs to this item.
        container.setTag(getItemData().mTemplateId);
        badgeIcon.setTag(getItemData().mTemplateId);
        downloadIcon.setTag(getItemData().mTemplateId);
        progressLayout.setTag(getItemData().mTemplateId);
        maskIcon.setTag(getItemData().mTemplateId);
        maskLayout.setTag(getItemData().mTemplateId);
        progressBar.setTag(getItemData().mTemplateId);
        progressText.setTag(getItemData().mTemplateId);

        String displayName = getItemData().mName;
        if (displayName == null) {
            displayName = "";
        }

        // A name of "none" in any letter case shows the localized empty-template title. A null
        // name is treated as empty and is shown as blank text.
        if ("none".equals(displayName.toLowerCase())) {
            nameText.setText(AppStringIds.STR_VE_TEMPLATE_EMPTY_TITLE);
        } else {
            nameText.setText(displayName);
        }

        //设置场景名称
        String sceneName = getItemData().strSceneName;
        // The scene label is hidden when the app config disables scene names, the item has no
        // scene name, or the constructor flag asks to hide it.
        if (!AppConfig.getInstance().isSceneNameEnabled() || TextUtils.isEmpty(sceneName) || hideSceneName) {
            sceneLayout.setVisibility(View.GONE);
        } else {
            sceneLayout.setVisibility(View.VISIBLE);
            sceneText.setText(sceneName);
        }

        // Thumbnail source order: this fixed template id uses a bundled image; otherwise the
        // remote thumbnail URL; otherwise a 71dp square thumbnail built from the local template
        // path.
        if (getItemData().mTemplateId == 72057594037927936L) {
            thumbnail.setImageResource(EditorDrawableIds.cam_thumb_filter_none);
        } else if (!TextUtils.isEmpty(getItemData().mThumbUrl)) {
            ImageLoader.loadUrl(getItemData().mThumbUrl, thumbnail);
        } else {
            ThumbnailRequest request = new ThumbnailRequest(getItemData().mPath, DimenUtils.dpToPx(71f),
                    DimenUtils.dpToPx(71f));
            unnamed.ImageLoader.with(VideoMasterBaseApplication.getBaseApplication()).load(request).into(thumbnail);
        }
        refreshViews();
        // listener.accepts decides whether this item is the current selection; only then is the
        // subtitle mask checked.
        if (listener.accepts(getItemData())) {
            selectedIcon.setVisibility(View.VISIBLE);
            updateMask();
        } else {
            selectedIcon.setVisibility(View.INVISIBLE);
        }
        if (!statsReported) {
            statsReported = true;
            // 统计
            ThemeStatistics.reportShow(
                    getContext().getApplicationContext(), "", displayName,
                    EffectIdHelper.formatTemplateId(getItemData().mTemplateId), position - 2);
        }
    }

}
