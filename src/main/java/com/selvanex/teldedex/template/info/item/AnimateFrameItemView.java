/*
 * Shows one square grid cell for a template, with its title, intro, cover, purchase badges and an
 * action area. On bind the cell is either blanked (viewType 1) or filled from a TemplateItemData,
 * and taps on the actions and the cover are sent to a TemplateItemListener. The action area is
 * driven by the TemplateInfo that TemplateManager returns for the stored ttid. That lookup is why
 * bind must store ttid before refreshButtonState or updateProgress can change anything, and both
 * return early when the lookup fails. refreshButtonState picks lock, rate-lock, download, progress
 * or apply visuals from nState, and setBtnStatusOffApply decides how "apply" is shown.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.module.iap.IapViewHelper;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.ui.view.ProgressWheel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AnimateFrameItemView extends RelativeLayout {
    ImageView iconView;
    RelativeLayout captionLayout;
    RelativeLayout infoLayout;
    TextView sceneView;

    TextView titleView;
    TextView introView;
    Button updateButton;
    ImageView applyView;
    TextView billingStateView;

    ImageButton downloadButton;
    ProgressWheel progressWheel;

    RelativeLayout iapButtonLayout;
    TextView iapPriceView;
    View iapIconView;

    ImageView hdBadgeView;

    /**
     * Hex-string id from the last non-blank bind; updateProgress and refreshButtonState convert it
     * to a long for the TemplateInfo lookup, so a blank bind leaves them working on the previous
     * item.
     */
    private String ttid;
    private Context mContext;
    /**
     * Built once by getLockParam and then reused for every lock display of this view, so any edit
     * to it carries over to later lock displays.
     */
    RelativeLayout.LayoutParams lockParams;

    /**
     * Half the screen width left after three 10dp gaps; e.g. a 1080px screen where 10dp is 30px
     * gives (1080 - 90) / 2 = 495px. Being static final, it is computed once when the class is
     * initialised.
     */
    private static final int ITEM_SIZE = (ScreenMetrics.getScreenSize().width
            - DimenUtils.dpToPx(10.0f) * 3) / 2;

    public AnimateFrameItemView(Context context) {
        this(context, null);
    }

    public AnimateFrameItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateFrameItemView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Builds a new 35dp square, vertically centred with zero end margin, on every call, so a
     * caller can edit it without affecting other buttons.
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

    private void init() {
        // Attaching to this view means the returned view is this layout, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.template_animate_frame_item_view_layout, this,
                true);
        iconView = view.findViewById(ViewIds.itemCover);
        captionLayout = view.findViewById(ViewIds.item_caption_layout);
        infoLayout = view.findViewById(ViewIds.contentLayout2);
        titleView = (TextView) view.findViewById(ViewIds.info_list_item_txt_title);
        introView = (TextView) view.findViewById(ViewIds.info_list_item_txt_intro);
        updateButton = (Button) view.findViewById(ViewIds.template_caption_grid_btn_update);
        applyView = view.findViewById(ViewIds.template_imgview_apply);
        downloadButton = view.findViewById(ViewIds.imgbtn_download);
        progressWheel = view.findViewById(ViewIds.downloadProgress);

        billingStateView = view.findViewById(ViewIds.item_billing_state);
        sceneView = view.findViewById(ViewIds.item_txt_scene);
        iapButtonLayout = view.findViewById(ViewIds.template_iap_button_layout);
        iapPriceView = view.findViewById(ViewIds.template_iap_present_price);
        iapIconView = view.findViewById(ViewIds.template_iap_icon);

        hdBadgeView = view.findViewById(ViewIds.ivVipFuncId);

        //adjust item layout width and height
        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        // Squares the cover to ITEM_SIZE, the same size bind asks ImageLoader for.
        iconParams.width = iconParams.height = ITEM_SIZE;
        iconView.setLayoutParams(iconParams);
    }

    /**
     * Hides every button and shows the wheel at the given progress with its text cleared; nothing
     * changes when ttid finds no TemplateInfo.
     */
    public void updateProgress(int progress) {
        TemplateInfo info = TemplateManager.getInstance().getTemplateInfo(XytFacade.ttidHexStrToLong(ttid));

        if (info == null) {
            return;
        }
        updateButton.setVisibility(View.GONE);
        iapButtonLayout.setVisibility(View.GONE);
        applyView.setVisibility(View.INVISIBLE);
        downloadButton.setVisibility(View.INVISIBLE);
        progressWheel.setText("");
        progressWheel.setProgress(progress);
        progressWheel.setVisibility(View.VISIBLE);
    }

    public void bind(final TemplateItemData item, final TemplateItemListener listener) {
        View hiddenView;

        // viewType 1 blanks the cell: transparent cover, info layout hidden but keeping its space,
        // caption removed. ttid and the button listeners stay as the last other bind left them;
        // the cover's click listener is cleared.
        if (item.viewType == 1) {
            iconView.setImageResource(ColorResources.transparent);
            iconView.setOnClickListener(null);
            this.infoLayout.setVisibility(INVISIBLE);
            hiddenView = captionLayout;
        } else {
            // Stored first because refreshButtonState and the purchase check below both read ttid.
            this.ttid = item.ttid;
            this.infoLayout.setVisibility(VISIBLE);
            captionLayout.setVisibility(VISIBLE);
            // All three action views share one callback that animates the tapped view and reports
            // onActionClick with the ttid captured from this item; with a null listener only the
            // animation plays.
            ClickBinder.bind(new ClickBinder.ClickListener() {
                @Override
                public void onEvent(Object source) {
                    onClick((View) source);
                }

                public void onClick(View view) {
                    AnimUtils.animateClick(view);
                    if (listener != null) {
                        listener.onActionClick(item.ttid);
                    }
                }
            }, downloadButton, updateButton, applyView);
            // Cover taps report onItemClick, with no click animation.
            ClickBinder.bind(new ClickBinder.ClickListener() {
                @Override
                public void onEvent(Object source) {
                    onClick((View) source);
                }

                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item.ttid);
                    }
                }
            }, iconView);

            refreshButtonState();

            // Normal cells hide only the scene label while blank cells hide the whole caption;
            // whichever was chosen is hidden once after the branch.
            hiddenView = sceneView;
            // Hidden here again because refreshButtonState returns before touching it when the
            // TemplateInfo lookup fails.
            iapButtonLayout.setVisibility(View.GONE);

            // With an empty icon string the cover keeps whatever image it already shows.
            if(!TextUtils.isEmpty(item.strIcon)){
                // Same formula as ITEM_SIZE, so the requested image size matches the square cover.
                int iconSize = ( ScreenMetrics.getScreenSize().width
                                    - DimenUtils.dpToPx(10.0f) * 3) / 2;
                ImageLoader.loadImage(mContext,item.strIcon,iconView,iconSize,iconSize);
            }

            titleView.setText(item.strTitle);
            if (!TextUtils.isEmpty(item.strIntro)) {
                introView.setVisibility(VISIBLE);
                introView.setText(item.strIntro);
            } else {
                introView.setVisibility(GONE);
            }

            // The two badges are opposites: the billing state shows when no purchase is needed,
            // the HD badge when one is; either is skipped if the layout lacks it.
            boolean isNeedToPurchase = TemplatePurchaseChecker.isNeedToPurchase(ttid);

            if (billingStateView != null) {
                billingStateView.setVisibility(isNeedToPurchase ? GONE : VISIBLE);
            }
            if (hdBadgeView != null) {
                hdBadgeView.setVisibility(isNeedToPurchase ? VISIBLE : GONE);
            }
        }
        hiddenView.setVisibility(View.GONE);
    }

    /**
     * Without a TemplateInfo for ttid nothing changes. Otherwise the first steps reset the update
     * button to fresh 35dp download params with no text and hide the apply, download and IAP
     * views, so each state below only shows what it needs.
     */
    public void refreshButtonState() {
        TemplateInfo info = TemplateManager.getInstance().getTemplateInfo(XytFacade.ttidHexStrToLong(ttid));
        if (info == null) {
            return;
        }
        updateButton.setGravity(Gravity.CENTER);
        updateButton.setText("");
        updateButton.setLayoutParams(getDownloadParam());
        applyView.setVisibility(View.INVISIBLE);
        downloadButton.setVisibility(View.INVISIBLE);
        iapButtonLayout.setVisibility(View.GONE);

        switch (info.nState) {
            case 1:
                // State 1 has three looks: a lock for locked material in the default category, a
                // 30dp rate lock, or the separate download button with the update button kept
                // invisible.
                if (SdkConstants.defaultTcid.equals(info.tcid)
                        && TemplatePurchaseChecker.isMaterialLocked(info.ttid)) {
                    updateButton.setVisibility(View.VISIBLE);
                    updateButton
                            .setBackgroundResource(EditorDrawableIds.xiaoying_theme_material_lock);
                    updateButton.setLayoutParams(getLockParam());
                } else if (TemplatePurchaseChecker.isRateLocked(info.ttid)) {
                    updateButton.setVisibility(View.VISIBLE);
                    updateButton
                            .setBackgroundResource(EditorDrawableIds.vivavideo_rate_lock1);
                    IapViewHelper.resizeTo30Dp(updateButton);

                    progressWheel.setVisibility(View.GONE);
                    // Returning here skips the wheel shown at the end of this case, so a
                    // rate-locked item shows no wheel.
                    return;
                } else {
                    updateButton.setVisibility(View.INVISIBLE);
                    updateButton
                            .setBackgroundResource(EditorDrawableIds.v5_xiaoying_ve_preview_music_download);
                    downloadButton.setVisibility(View.VISIBLE);
                }
                progressWheel.setVisibility(View.VISIBLE);
                break;
            case 8:
                updateButton.setVisibility(View.GONE);
                progressWheel.setVisibility(View.VISIBLE);
                break;
            // States 6 and 3 clear and hide the wheel, then switch to the apply display.
            case 6:
            case 3:
                progressWheel.setText("");
                progressWheel.setProgress(0);
                progressWheel.setVisibility(View.GONE);
                setBtnStatusOffApply();
                break;
            // Only the background changes; the update button keeps the visibility it had before
            // this call.
            case 4:
                updateButton
                        .setBackgroundResource(EditorDrawableIds.v4_xiaoying_com_template_btn_download_selector);
                break;
            default:
                break;
        }
    }

    /**
     * When ClickGuard reports a Chinese locale or English, or there is no apply icon, the update
     * button becomes a 40x22dp white 12sp text button labelled with the apply string. Otherwise
     * the button is hidden and the apply icon is shown. When called from refreshButtonState, the
     * params edited here are the fresh download params set there, so the cached lock params are
     * left alone.
     */
    public void setBtnStatusOffApply() {
        if (ClickGuard.isChineseLocale() || ClickGuard.isLanguage("en") || applyView == null) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) updateButton.getLayoutParams();
            layoutParams.width = DimenUtils.dpFloatToPx(mContext, 40.0f);
            layoutParams.height = DimenUtils.dpFloatToPx(mContext, 22.0f);
            layoutParams.setMarginEnd(0);
            updateButton.setLayoutParams(layoutParams);
            updateButton.setVisibility(View.VISIBLE);
            if (applyView != null) {
                applyView.setVisibility(View.INVISIBLE);
            }
            updateButton.setText(mContext.getResources().getString(
                    AppStringIds.strTemplateStateApply));
            updateButton.setTextColor(Color.WHITE);
            updateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            updateButton.setGravity(Gravity.CENTER);
            updateButton.setBackgroundResource(EditorDrawableIds.templateItemBtnBg);
        } else {
            updateButton.setVisibility(View.INVISIBLE);
            if (applyView != null) {
                applyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
