/*
 * Holds references to the views of the main settings screen, so each one is looked up once and
 * then read or wired directly through these package-private fields. bindViews must run first, on
 * the inflated root. setClickListeners then attaches one shared listener to the tappable rows and
 * texts, so that listener has to tell the views apart. Switches, value labels, flags and container
 * layouts are bound but get no click listener; they are only held so they can be read and updated.
 */
package com.selvanex.teldedex.app.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ui.Switch;

import unnamed.ViewIds;

class SettingViewHolder {
    View backView;
    View workModeView;

    /**
     * userLoginLayout and accountMgrText are the only views that setClickListeners checks for
     * null, so a layout may leave them out; findViewById returns null for an id the layout does
     * not contain.
     */
    LinearLayout userLoginLayout;
    TextView loginStateText;
    TextView localeValue;
    TextView loginOutText;
    LinearLayout loginOutLayout;
    LinearLayout chooseLocaleLayout;

    TextView receiveNotificationText;
    TextView toBeVipText;
    RelativeLayout aboutVivaRow;

    LinearLayout privacyContentLayout;

    TextView bindSnsText;
    RelativeLayout hideLocationRow;
    /**
     * Switches such as this one are bound but get no listener in setClickListeners; only their
     * rows, such as hideLocationRow, receive clicks from it.
     */
    Switch hideLocationSwitch;

    RelativeLayout privacyRow;

    Switch privacySwitch;

    RelativeLayout watermarkShowRow;
    TextView watermarkShowText;
    Switch watermarkSwitch;

    RelativeLayout hardwareAccRow;
    Switch hardwareAccSwitch;

    RelativeLayout saveLocationRow;
    TextView saveLocationText;
    /**
     * saveLocationText and saveLocationDescText are bound but not wired; only saveLocationRow gets
     * the shared listener.
     */
    TextView saveLocationDescText;

    TextView cameraOrientationText;

    RelativeLayout youngerModeRow;
    Switch youngerModeSwitch;

    RelativeLayout feedbackRow;
     RelativeLayout feedbackServiceRow;

    TextView feedbackText;

    TextView imText;
    TextView blackListText;

    TextView facebookText;
    TextView twitterText;
    TextView instagramText;
    TextView facebookLineText;

    RelativeLayout followSnsTitleRow;

    TextView internationalSnsText;

    TextView recommendVivaText;

    TextView restorePurchasesText;

    TextView privateClauseText;

    TextView shareAppText;

    TextView aboutVivaNewFlag;
    TextView networkText;
    LinearLayout dataCollectionLayout;
    TextView collectionPermText;
    TextView deleteUsageDataText;
    /**
     * accountMgrLayout is bound but not wired, while accountMgrText, which may be absent, receives
     * clicks.
     */
    LinearLayout accountMgrLayout;
    TextView accountMgrText;

    TextView bindAccountText;

    /**
     * Bound from viewNewFlag, separately from aboutVivaNewFlag; neither one is wired for clicks.
     */
    View newFlag;

    /**
     * Requires bindViews to have run first. Every view except userLoginLayout and accountMgrText
     * is dereferenced without a check, so calling this earlier, or using a layout missing one of
     * those ids, throws NullPointerException. Because every view gets the same listener, that
     * listener must compare the clicked view against these fields to choose an action.
     */
    public void setClickListeners(final View.OnClickListener clickListener) {
        aboutVivaRow.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        workModeView.setOnClickListener(clickListener);
        receiveNotificationText.setOnClickListener(clickListener);
        bindSnsText.setOnClickListener(clickListener);
        imText.setOnClickListener(clickListener);
        blackListText.setOnClickListener(clickListener);
        privacyRow.setOnClickListener(clickListener);
        watermarkShowRow.setOnClickListener(clickListener);
        hardwareAccRow.setOnClickListener(clickListener);
        cameraOrientationText.setOnClickListener(clickListener);
        internationalSnsText.setOnClickListener(clickListener);
        recommendVivaText.setOnClickListener(clickListener);
        toBeVipText.setOnClickListener(clickListener);
        shareAppText.setOnClickListener(clickListener);
        feedbackRow.setOnClickListener(clickListener);
        feedbackServiceRow.setOnClickListener(clickListener);
        restorePurchasesText.setOnClickListener(clickListener);
        privateClauseText.setOnClickListener(clickListener);
        hideLocationRow.setOnClickListener(clickListener);
        loginOutText.setOnClickListener(clickListener);
        instagramText.setOnClickListener(clickListener);
        facebookText.setOnClickListener(clickListener);
        twitterText.setOnClickListener(clickListener);
        facebookLineText.setOnClickListener(clickListener);
        saveLocationRow.setOnClickListener(clickListener);
        chooseLocaleLayout.setOnClickListener(clickListener);
        collectionPermText.setOnClickListener(clickListener);
        deleteUsageDataText.setOnClickListener(clickListener);
        bindAccountText.setOnClickListener(clickListener);
        networkText.setOnClickListener(clickListener);
        youngerModeRow.setOnClickListener(clickListener);
        // Optional in the layout; without this check, a screen that leaves it out would crash
        // here.
        if (userLoginLayout != null) {
            userLoginLayout.setOnClickListener(clickListener);
        }
        if (accountMgrText != null) {
            accountMgrText.setOnClickListener(clickListener);
        }
    }

    /**
     * Looks up each field by id under the given root. The generic findViewById takes its return
     * type from the field, so an id that names a different widget class fails with
     * ClassCastException at that assignment. Ids missing from the layout leave the field null,
     * which setClickListeners tolerates only for userLoginLayout and accountMgrText.
     */
    public void bindViews(final View view) {
        backView = view.findViewById(ViewIds.setting_back);
        workModeView = view.findViewById(ViewIds.imgview_workmode);
        userLoginLayout = view.findViewById(ViewIds.setting_user_login);
        loginStateText = view.findViewById(ViewIds.setting_login_state);
        receiveNotificationText = view.findViewById(ViewIds.setting_receive_notification_text);
        bindSnsText = view.findViewById(ViewIds.setting_bind_sns_text);
        privacyContentLayout = view.findViewById(ViewIds.setting_privacy_content_ll);
        hideLocationRow = view.findViewById(ViewIds.setting_hide_location_rl);
        // The row and its switch are separate fields: the row takes clicks, while the switch is
        // held so its state can be read or set.
        hideLocationSwitch = view.findViewById(ViewIds.setting_hide_location_checkbox);
        imText = view.findViewById(ViewIds.setting_im_text);
        blackListText = view.findViewById(ViewIds.setting_black_list_text);
        privacyRow = view.findViewById(ViewIds.setting_privacy_rl);
        privacySwitch = view.findViewById(ViewIds.setting_privacy_checkbox);
        watermarkShowRow = view.findViewById(ViewIds.setting_watermark_show_rl);
        watermarkSwitch = view.findViewById(ViewIds.setting_watermark_show_checkbox);
        watermarkShowText = view.findViewById(ViewIds.setting_watermark_show_text);
        hardwareAccRow = view.findViewById(ViewIds.setting_hardware_acc_rl);
        hardwareAccSwitch = view.findViewById(ViewIds.setting_hardware_acc_checkbox);
        saveLocationDescText = view.findViewById(ViewIds.setting_save_location_desc);
        saveLocationText = view.findViewById(ViewIds.setting_save_location_content);
        cameraOrientationText = view.findViewById(ViewIds.setting_camera_orientation_text);
        internationalSnsText = view.findViewById(ViewIds.setting_international_sns_text);
        recommendVivaText = view.findViewById(ViewIds.setting_recommend_viva_text);
        toBeVipText = view.findViewById(ViewIds.setting_to_be_vip_text);
        restorePurchasesText = view.findViewById(ViewIds.setting_restore_purchases_text);
        privateClauseText = view.findViewById(ViewIds.setting_private_clause);
        shareAppText = view.findViewById(ViewIds.setting_share_app_text);
        loginOutLayout = view.findViewById(ViewIds.setting_login_out_ll);
        loginOutText = view.findViewById(ViewIds.setting_login_out_text);
        followSnsTitleRow = view.findViewById(ViewIds.setting_follow_sns_rl_title);
        instagramText = view.findViewById(ViewIds.setting_follow_sns_instagram_text);
        feedbackText = view.findViewById(ViewIds.setting_feedback_text);
        facebookText = view.findViewById(ViewIds.setting_follow_sns_facebook_text);
        twitterText = view.findViewById(ViewIds.setting_follow_sns_twitter_text);
        facebookLineText = view.findViewById(ViewIds.setting_follow_sns_line_text);
        feedbackRow = view.findViewById(ViewIds.setting_feedback_rl);
        feedbackServiceRow=view.findViewById(ViewIds.rl_feedback_and_service);
        newFlag = view.findViewById(ViewIds.viewNewFlag);
        bindAccountText = view.findViewById(ViewIds.setting_bind_account);
        youngerModeRow = view.findViewById(ViewIds.setting_younger_mode_rl);
        youngerModeSwitch = view.findViewById(ViewIds.setting_younger_mode_checkbox);
        saveLocationRow = view.findViewById(ViewIds.setting_save_location_rl);
        aboutVivaRow = view.findViewById(ViewIds.setting_about_viva_ll);
        aboutVivaNewFlag = view.findViewById(ViewIds.setting_about_viva_new_flag);
        // chooseLocaleLayout takes the click, while localeValue is bound but not wired.
        chooseLocaleLayout = view.findViewById(ViewIds.setting_ll_choose_locale);
        localeValue = view.findViewById(ViewIds.setting_locale_value);
        networkText = view.findViewById(ViewIds.setting_network_text);
        dataCollectionLayout = view.findViewById(ViewIds.layout_data_collection);
        collectionPermText = view.findViewById(ViewIds.tv_collection_perm);
        deleteUsageDataText = view.findViewById(ViewIds.tv_delete_usage_data);
        accountMgrLayout = view.findViewById(ViewIds.setting_account_mgr_layout);
        accountMgrText = view.findViewById(ViewIds.setting_account_mgr);
    }
}
