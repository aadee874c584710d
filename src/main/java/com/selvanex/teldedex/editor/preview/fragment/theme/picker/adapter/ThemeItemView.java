/*
 * Shows a normal theme tile with thumbnail, name, selection marks, download state and paid or
 * trial badge. The constructor inflates the layout once and caches the child views. bind tags
 * seven of them with the template id, loads the name and thumbnail, then runs refreshSelection and
 * refreshState. ThemeAdapter also calls those two methods alone for payload updates. They compare
 * the tags with the model, so a view recycled to another template is left alone. Selection comes
 * only from listener.isSelected. Download state comes from the model's flags, payment state from
 * TemplatePurchaseChecker and VipFuncStatusCache, and the percentage from ThemeEffectStore.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.editor.effects.category.ThumbnailRequest;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncIconHelper;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ThemeItemView extends RelativeLayout {
    DynamicLoadingImageView thumbnail;
    ImageView selectIcon;
    ImageView downloadIcon;
    RelativeLayout downloadLayout;
    RelativeLayout badgeLayout;
    ImageView checkMark;
    RelativeLayout topLayout;
    ImageView iapBadge;
    LinearLayout progressLayout;
    DynamicLoadingImageView coverImage;
    TextView progressText;
    TextView nameText;

    private ThemeItemListener listener;
    /**
     * Set on the first bind of this view object, so onItemShown fires once per view instance. A
     * recycled view reports nothing for the later items bound to it.
     */
    private boolean firstBind = false;

    public ThemeItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ThemeItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ThemeItemView(Context context, AttributeSet attributeSet, int themeId) {
        super(context, attributeSet, themeId);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorThemeDetailNormalItemViewLayout, this, true);
        this.topLayout = (RelativeLayout) findViewById(ViewIds.rlThemeItem);
        this.thumbnail = (DynamicLoadingImageView) findViewById(ViewIds.itemCover);
        this.thumbnail.setCornerRadius(DimenUtils.dpToPx(4));
        this.selectIcon = (ImageView) findViewById(ViewIds.bgSelected);
        this.downloadLayout = (RelativeLayout) findViewById(ViewIds.rlDownload);
        this.downloadIcon = (ImageView) findViewById(ViewIds.iconDownload);
        this.badgeLayout = (RelativeLayout) findViewById(ViewIds.rlEdit);
        this.checkMark = (ImageView) findViewById(ViewIds.iconEdit);
        this.iapBadge = (ImageView) findViewById(ViewIds.ivThemeIapId);
        this.progressLayout = (LinearLayout) findViewById(ViewIds.llProgressId);
        this.coverImage = (DynamicLoadingImageView) findViewById(ViewIds.bgDownloadProgressId);
        this.progressText = (TextView) findViewById(ViewIds.textDownloadProgress);
        this.nameText = (TextView) findViewById(ViewIds.itemName);
        // The loading animation is put into coverImage once and is then only shown or hidden
        // through progressLayout.
        com.selvanex.mobile.component.imageview.loader.ImageLoader.loadImage(EditorDrawableIds.camFilterDownloadLoading, this.coverImage);
    }

    public void bind(final int position, final ThemeDetailModel model, final ThemeItemListener listener) {
        this.listener = listener;
        // Hidden first so that refreshSelection decides afresh whether the edit badge shows for
        // this model.
        this.badgeLayout.setVisibility(View.GONE);

        // refreshState and refreshSelection cast these tags to Long, so bind must run before
        // either is called on this view.
        this.topLayout.setTag(Long.valueOf(model.mTemplateId));
        this.iapBadge.setTag(Long.valueOf(model.mTemplateId));
        this.downloadIcon.setTag(Long.valueOf(model.mTemplateId));
        this.downloadLayout.setTag(Long.valueOf(model.mTemplateId));
        this.badgeLayout.setTag(Long.valueOf(model.mTemplateId));
        this.progressLayout.setTag(Long.valueOf(model.mTemplateId));
        this.progressText.setTag(Long.valueOf(model.mTemplateId));

        final ThemeItemView self = this;
        // The listener is read at tap time and the model is captured here. Quick repeated taps are
        // dropped by ClickGuard.
        this.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickGuard.isFastDoubleClick()) {
                    if (self.listener != null) {
                        self.listener.onItemClick(model);
                    }
                }
            }
        });

        this.nameText.setText(model.mName == null ? "" : model.mName);
        // A remote thumbnail URL takes precedence. Otherwise a 71dp square thumbnail is built from
        // the local template path.
        if (!TextUtils.isEmpty(model.mThumbUrl)) {
            com.selvanex.mobile.component.imageview.loader.ImageLoader.loadImage(model.mThumbUrl, this.thumbnail);
        } else {
            ThumbnailRequest request = new ThumbnailRequest(model.mPath, DimenUtils.dpToPx(71.0f), DimenUtils.dpToPx(71.0f));
            unnamed.ImageLoader.with(VideoMasterBaseApplication.getBaseApplication()).load(request).into(this.thumbnail);
        }
        refreshSelection(model);
        refreshState(model);
        // The position reported is the one passed to this first bind.
        if (!this.firstBind) {
            this.firstBind = true;
            if (this.listener != null) {
                this.listener.onItemShown(position);
            }
        }
    }

    public void refreshState(ThemeDetailModel model) {
        // Views are recycled: only refresh while all tagged views still belong to this template.
        ImageView badge = this.iapBadge;
        if (badge != null && ((Long) badge.getTag()).longValue() == model.mTemplateId) {
            ImageView icon = this.downloadIcon;
            if (icon != null && ((Long) icon.getTag()).longValue() == model.mTemplateId) {
                RelativeLayout layout = this.downloadLayout;
                if (layout != null && ((Long) layout.getTag()).longValue() == model.mTemplateId) {
                    LinearLayout progress = this.progressLayout;
                    if (progress != null && ((Long) progress.getTag()).longValue() == model.mTemplateId) {
                        TextView text = this.progressText;
                        if (text != null && ((Long) text.getTag()).longValue() == model.mTemplateId) {
                            // iap marks a paid template. vipFunc additionally needs the status
                            // cache to report the theme product as free or unlisted. Because &&
                            // binds tighter than ||, trial is true for any trial template, or for
                            // a paid one whose product type is three.
                            boolean iap = TemplatePurchaseChecker.isIapTemplate(model.mTemplateId);
                            boolean vipFunc = iap
                                    && VipFuncStatusCache.isFreeOrUnlisted(IapProductType.TEMPLATE_THEME.getId());
                            boolean trial = iap && VipFuncStatusCache.isTypeThree(IapProductType.TEMPLATE_THEME.getId())
                                    || TemplatePurchaseChecker.isTrialTemplate(model.mTemplateId);
                            boolean locked = TemplatePurchaseChecker.isLockedTemplate(model.mTemplateId);
                            boolean isEventTemplate = TemplatePurchaseChecker.isEventTemplate(model.mTemplateId);

                            // Locked and event templates always keep showDownload true. Other
                            // templates keep it only while a download is needed and none is
                            // running.
                            boolean showDownload = true;
                            if (!locked && !isEventTemplate) {
                                if (!model.isbNeedDownload() || model.isDownloading()) {
                                    showDownload = false;
                                }
                            }
                            // Badge priority is vipFunc, then trial, then the plain lock icon. For
                            // example, a locked template that is not paid gets the lock icon.
                            if (locked || isEventTemplate || vipFunc || trial) {
                                if (vipFunc) {
                                    this.iapBadge.setImageResource(VipFuncIconHelper.getNormalIconRes(1));
                                } else {
                                    if (!trial) {
                                        this.iapBadge.setImageResource(EditorDrawableIds.editorLockIcon20N);
                                    } else {
                                        this.iapBadge.setImageResource(VipFuncIconHelper.getTimeLimitIconRes(1));
                                    }
                                }
                                this.iapBadge.setVisibility(View.VISIBLE);
                            } else {
                                this.iapBadge.setVisibility(View.GONE);
                            }
                            // A locked template that needs a download shows the download icon even
                            // while downloading, because showDownload stays true for it.
                            if (model.isbNeedDownload() && showDownload) {
                                this.downloadIcon.setImageResource(EditorDrawableIds.editorIconDownloadNrm);
                                this.downloadIcon.setVisibility(View.VISIBLE);
                                this.downloadLayout.setVisibility(View.VISIBLE);
                                this.progressLayout.setVisibility(View.GONE);
                            } else {
                                // The progress text is the stored integer followed by a percent
                                // sign, for example "37%". Only a vipFunc template keeps its badge
                                // here.
                                if (model.isDownloading()) {
                                    this.downloadIcon.setVisibility(View.GONE);
                                    this.downloadLayout.setVisibility(View.VISIBLE);
                                    this.progressLayout.setVisibility(View.VISIBLE);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(ThemeEffectStore.getInstance().getIntValue(model.mTemplateId));
                                    sb.append("%");
                                    this.progressText.setText(sb.toString());
                                    if (vipFunc) {
                                        return;
                                    }
                                } else {
                                    // Nothing needs downloading. The badge stays only for vipFunc
                                    // or trial templates, so a downloaded locked or event template
                                    // ends with its badge hidden at the line below.
                                    this.downloadIcon.setVisibility(View.GONE);
                                    this.downloadLayout.setVisibility(View.GONE);
                                    this.progressLayout.setVisibility(View.GONE);
                                    if (vipFunc || trial) {
                                        return;
                                    }
                                }
                                this.iapBadge.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An unselected model hides the select icon, check mark and edit badge. A selected model shows
     * the select icon. If badgeLayout still carries this template's tag, the check mark and badge
     * show only when the listener reports editable and are hidden otherwise. With another
     * template's tag, they are left as they are.
     */
    public void refreshSelection(ThemeDetailModel model) {
        if (this.listener == null || !this.listener.isSelected(model)) {
            this.selectIcon.setVisibility(View.GONE);
        } else {
            this.selectIcon.setVisibility(View.VISIBLE);
            if (((Long) this.badgeLayout.getTag()).longValue() == model.mTemplateId) {
                if (this.listener.isEditable()) {
                    this.checkMark.setVisibility(View.VISIBLE);
                    this.badgeLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                return;
            }
        }
        this.checkMark.setVisibility(View.GONE);
        this.badgeLayout.setVisibility(View.GONE);
    }
}
