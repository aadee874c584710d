package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

// String resource ids, each resolved once through its own static initializer method.
public interface AppStringIds {

    /**
     * Every field here is implicitly public, static and final. Its initializer is a method call,
     * so it is not a compile-time constant. The ids can be compared with == or used as map keys,
     * but they cannot be switch case labels or annotation values. javac also does not copy the
     * number into calling classes, so a changed R value only needs this interface rebuilt.
     */
    int CREATOR_TEMPLATE_FEEDBACK_TEXT_B = loadCreatorTemplateFeedbackTextB();

    /**
     * Static methods in an interface are implicitly public. Implementing classes do not inherit
     * them and cannot override them, so loadX() always returns the same id as the field it feeds.
     */
    static int loadCreatorTemplateFeedbackTextB() {
        // Renaming the string resource means editing only this return; the field name can stay,
        // and callers are not touched. If the resource is removed without updating this line, the
        // build fails because the R field no longer exists.
        return R.string.xiaoying_creator_template_feedback_text_b;
    }

    int STR_CAM_CANNOT_CONNECT_CAMERA_TIP = loadStrCamCannotConnectCameraTip();

    static int loadStrCamCannotConnectCameraTip() {
        return R.string.xiaoying_str_cam_cannot_connect_camera_tip;
    }

    int STR_COM_INFO_TITLE = loadStrComInfoTitle();

    static int loadStrComInfoTitle() {
        return R.string.xiaoying_str_com_info_title;
    }

    int STR_COM_TUDOU_VIDEO_PATH_NAME_NOTRANS = loadStrComTudouVideoPathNameNotrans();

    static int loadStrComTudouVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_tudou_video_path_name_notrans;
    }

    int STR_EDIT_EXPORT_GIVE_UP = loadStrEditExportGiveUp();

    static int loadStrEditExportGiveUp() {
        return R.string.xiaoying_str_edit_export_give_up;
    }

    int STR_EDITOR_SEEK_CLIP_END = loadStrEditorSeekClipEnd();

    static int loadStrEditorSeekClipEnd() {
        return R.string.xiaoying_str_editor_seek_clip_end;
    }

    int STR_HD_ACTION_NORMAL_480P = loadStrHdActionNormal480p();

    static int loadStrHdActionNormal480p() {
        return R.string.xiaoying_str_hd_action_normal_480p;
    }

    int STR_PUBLISH_EXPORT_HW_ENABLE_CONTINUE_OP = loadStrPublishExportHwEnableContinueOp();

    static int loadStrPublishExportHwEnableContinueOp() {
        return R.string.xiaoying_str_publish_export_hw_enable_continue_op;
    }

    int STR_SUBTITLE_TEXT_ALIGIN_NO_SUPPORT_VER_TEXT = loadStrSubtitleTextAliginNoSupportVerText();

    static int loadStrSubtitleTextAliginNoSupportVerText() {
        return R.string.xiaoying_str_subtitle_text_aligin_no_support_ver_text;
    }

    int STR_VE_BASIC_TRIM_TITLE = loadStrVeBasicTrimTitle();

    static int loadStrVeBasicTrimTitle() {
        return R.string.xiaoying_str_ve_basic_trim_title;
    }

    int STR_VE_IMPORT_SUC_HELP_TIP = loadStrVeImportSucHelpTip();

    static int loadStrVeImportSucHelpTip() {
        return R.string.xiaoying_str_ve_import_suc_help_tip;
    }

    int STR_VE_SPLIT_CLIP_TITLE = loadStrVeSplitClipTitle();

    static int loadStrVeSplitClipTitle() {
        return R.string.xiaoying_str_ve_split_clip_title;
    }

    int STR_VIP_FONT = loadStrVipFont();

    static int loadStrVipFont() {
        return R.string.xiaoying_str_vip_font;
    }

    /**
     * Resources in this xy_eeyeful_ group have no xiaoying_ prefix, so the field keeps the XY_
     * part of the resource name. The same holds for every XY_EEYEFUL_ field below.
     */
    int XY_EEYEFUL_PHOTO = loadXyEeyefulPhoto();

    static int loadXyEeyefulPhoto() {
        return R.string.xy_eeyeful_photo;
    }

    int EDIT_SINGLE_CLIP_NOT_SUPPORT_MULTIPLE = loadEditSingleClipNotSupportMultiple();

    static int loadEditSingleClipNotSupportMultiple() {
        return R.string.xiaoying_edit_single_clip_not_support_multiple;
    }

    int STR_CAM_FILTER_ORIGIN_TITLE = loadStrCamFilterOriginTitle();

    static int loadStrCamFilterOriginTitle() {
        return R.string.xiaoying_str_cam_filter_origin_title;
    }

    int STR_COM_IQIYI_VIDEO_PATH_NAME_NOTRANS = loadStrComIqiyiVideoPathNameNotrans();

    static int loadStrComIqiyiVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_iqiyi_video_path_name_notrans;
    }

    int STR_COM_USER_TIP_NOT_SHOW = loadStrComUserTipNotShow();

    static int loadStrComUserTipNotShow() {
        return R.string.xiaoying_str_com_user_tip_not_show;
    }

    int STR_EDIT_FILM_TEXT = loadStrEditFilmText();

    static int loadStrEditFilmText() {
        return R.string.xiaoying_str_edit_film_text;
    }

    int STR_EDITOR_SEEK_PLAYER_SEEK_POSITION = loadStrEditorSeekPlayerSeekPosition();

    static int loadStrEditorSeekPlayerSeekPosition() {
        return R.string.xiaoying_str_editor_seek_player_seek_position;
    }

    int STR_HELP_VE_TAP_THE_TEXT_TO_MODIFY = loadStrHelpVeTapTheTextToModify();

    static int loadStrHelpVeTapTheTextToModify() {
        return R.string.xiaoying_str_help_ve_tap_the_text_to_modify;
    }

    int STR_PUBLISH_EXPORT_HW_ENABLE_TIP = loadStrPublishExportHwEnableTip();

    static int loadStrPublishExportHwEnableTip() {
        return R.string.xiaoying_str_publish_export_hw_enable_tip;
    }

    int STR_TEMPLATE_AUDIO_EXTRACT = loadStrTemplateAudioExtract();

    static int loadStrTemplateAudioExtract() {
        return R.string.xiaoying_str_template_audio_extract;
    }

    int STR_VE_BGM_ADD = loadStrVeBgmAdd();

    static int loadStrVeBgmAdd() {
        return R.string.xiaoying_str_ve_bgm_add;
    }

    int STR_VE_LAST_CLIP_CANNOT_APPLY_TRANSITION_TIP = loadStrVeLastClipCannotApplyTransitionTip();

    static int loadStrVeLastClipCannotApplyTransitionTip() {
        return R.string.xiaoying_str_ve_last_clip_cannot_apply_transition_tip;
    }

    int STR_VE_STICKER = loadStrVeSticker();

    static int loadStrVeSticker() {
        return R.string.xiaoying_str_ve_sticker;
    }

    int STR_VIP_ITEM_ADJUST_TITLE = loadStrVipItemAdjustTitle();

    static int loadStrVipItemAdjustTitle() {
        return R.string.xiaoying_str_vip_item_adjust_title;
    }

    int XY_EEYEFUL_PLEASE_ENTER_PHONE_OR_EMAIL = loadXyEeyefulPleaseEnterPhoneOrEmail();

    static int loadXyEeyefulPleaseEnterPhoneOrEmail() {
        return R.string.xy_eeyeful_please_enter_phone_or_email;
    }

    int EDITOR_CLIP_DEL_HINT = loadEditorClipDelHint();

    static int loadEditorClipDelHint() {
        return R.string.xiaoying_editor_clip_del_hint;
    }

    /**
     * Only the leading xiaoying_ of the resource name is dropped. The inner "xiaoying" stays in
     * the field name, giving STR_CAM_XIAOYING_... for xiaoying_str_cam_xiaoying_....
     */
    int STR_CAM_XIAOYING_CAMERA_RECORD_PATH_NAME = loadStrCamXiaoyingCameraRecordPathName();

    static int loadStrCamXiaoyingCameraRecordPathName() {
        return R.string.xiaoying_str_cam_xiaoying_camera_record_path_name;
    }

    int STR_COM_LOAD_FAILED = loadStrComLoadFailed();

    static int loadStrComLoadFailed() {
        return R.string.xiaoying_str_com_load_failed;
    }

    int STR_COM_VLOOK_VIDEO_PATH_NAME_NOTRANS = loadStrComVlookVideoPathNameNotrans();

    static int loadStrComVlookVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_vlook_video_path_name_notrans;
    }

    int STR_EDIT_GALLERY_TAB_OTHERS_SINGLELINE = loadStrEditGalleryTabOthersSingleline();

    static int loadStrEditGalleryTabOthersSingleline() {
        return R.string.xiaoying_str_edit_gallery_tab_others_singleline;
    }

    int STR_EDITOR_SEEK_VIDEO_BEGIN = loadStrEditorSeekVideoBegin();

    static int loadStrEditorSeekVideoBegin() {
        return R.string.xiaoying_str_editor_seek_video_begin;
    }

    int STR_HOME_APP_RATE_HINT_NO_STARS = loadStrHomeAppRateHintNoStars();

    static int loadStrHomeAppRateHintNoStars() {
        return R.string.xiaoying_str_home_app_rate_hint_no_stars;
    }

    int STR_PUBLISH_UPLOAD_FILE_LOST_TIP = loadStrPublishUploadFileLostTip();

    static int loadStrPublishUploadFileLostTip() {
        return R.string.xiaoying_str_publish_upload_file_lost_tip;
    }

    int STR_TEMPLATE_CENTER_HOME_VIP_TITLE = loadStrTemplateCenterHomeVipTitle();

    static int loadStrTemplateCenterHomeVipTitle() {
        return R.string.xiaoying_str_template_center_home_vip_title;
    }

    int STR_VE_BGM_CHANGE = loadStrVeBgmChange();

    static int loadStrVeBgmChange() {
        return R.string.xiaoying_str_ve_bgm_change;
    }

    int STR_VE_MOSAIC_TITLE = loadStrVeMosaicTitle();

    static int loadStrVeMosaicTitle() {
        return R.string.xiaoying_str_ve_mosaic_title;
    }

    int STR_VE_STORYBOARD_TITLE_BTN_TEXT_MULTISELECT = loadStrVeStoryboardTitleBtnTextMultiselect();

    static int loadStrVeStoryboardTitleBtnTextMultiselect() {
        return R.string.xiaoying_str_ve_storyboard_title_btn_text_multiselect;
    }

    int STR_VIP_ITEM_ANIMATED_TEXT_TITLE = loadStrVipItemAnimatedTextTitle();

    static int loadStrVipItemAnimatedTextTitle() {
        return R.string.xiaoying_str_vip_item_animated_text_title;
    }

    int XY_EEYEFUL_PRIVACY_AGREEMENT = loadXyEeyefulPrivacyAgreement();

    static int loadXyEeyefulPrivacyAgreement() {
        return R.string.xy_eeyeful_privacy_agreement;
    }

    /**
     * GUIDE2_ fields map to xiaoying_guide2_ resources. The field drops the prefix even though it
     * does not start with STR_.
     */
    int GUIDE2_ADD_CLIPS = loadGuide2AddClips();

    static int loadGuide2AddClips() {
        return R.string.xiaoying_guide2_add_clips;
    }

    int STR_CANCEL_IMPORT_TITLE_STR = loadStrCancelImportTitleStr();

    static int loadStrCancelImportTitleStr() {
        return R.string.xiaoying_str_cancel_import_title_str;
    }

    int STR_COM_LOADING = loadStrComLoading();

    static int loadStrComLoading() {
        return R.string.xiaoying_str_com_loading;
    }

    int STR_COM_WAIT_TIP = loadStrComWaitTip();

    static int loadStrComWaitTip() {
        return R.string.xiaoying_str_com_wait_tip;
    }

    int STR_EDIT_LOMO_TEXT = loadStrEditLomoText();

    static int loadStrEditLomoText() {
        return R.string.xiaoying_str_edit_lomo_text;
    }

    int STR_EDITOR_SEEK_VIDEO_END = loadStrEditorSeekVideoEnd();

    static int loadStrEditorSeekVideoEnd() {
        return R.string.xiaoying_str_editor_seek_video_end;
    }

    int STR_LONG_PRESS_DRAG_ORDER = loadStrLongPressDragOrder();

    static int loadStrLongPressDragOrder() {
        return R.string.xiaoying_str_long_press_drag_order;
    }

    int STR_QUARTERLY_PRICE_DES = loadStrQuarterlyPriceDes();

    static int loadStrQuarterlyPriceDes() {
        return R.string.xiaoying_str_quarterly_price_des;
    }

    int STR_TEMPLATE_DELETE_TITLE = loadStrTemplateDeleteTitle();

    static int loadStrTemplateDeleteTitle() {
        return R.string.xiaoying_str_template_delete_title;
    }

    int STR_VE_BGM_TITLE = loadStrVeBgmTitle();

    static int loadStrVeBgmTitle() {
        return R.string.xiaoying_str_ve_bgm_title;
    }

    int STR_VE_MSG_ADD_PHOTOS_TIP = loadStrVeMsgAddPhotosTip();

    static int loadStrVeMsgAddPhotosTip() {
        return R.string.xiaoying_str_ve_msg_add_photos_tip;
    }

    int STR_VE_STORYBOARD_TITLE_IMG_ADD_COUNT = loadStrVeStoryboardTitleImgAddCount();

    static int loadStrVeStoryboardTitleImgAddCount() {
        return R.string.xiaoying_str_ve_storyboard_title_img_add_count;
    }

    int STR_VIP_ITEM_CUSTOM_BG_TITLE = loadStrVipItemCustomBgTitle();

    static int loadStrVipItemCustomBgTitle() {
        return R.string.xiaoying_str_vip_item_custom_bg_title;
    }

    int XY_EEYEFUL_PURCHASE = loadXyEeyefulPurchase();

    static int loadXyEeyefulPurchase() {
        return R.string.xy_eeyeful_purchase;
    }

    int GUIDE2_ADD_MUSIC = loadGuide2AddMusic();

    static int loadGuide2AddMusic() {
        return R.string.xiaoying_guide2_add_music;
    }

    int STR_CLICK_TO_PREVIEW = loadStrClickToPreview();

    static int loadStrClickToPreview() {
        return R.string.xiaoying_str_click_to_preview;
    }

    int STR_COM_MANAGE = loadStrComManage();

    static int loadStrComManage() {
        return R.string.xiaoying_str_com_manage;
    }

    int STR_COM_WARM_TIP_TITLE = loadStrComWarmTipTitle();

    static int loadStrComWarmTipTitle() {
        return R.string.xiaoying_str_com_warm_tip_title;
    }

    int STR_EDIT_NATIVE_CLOSED_TEXT = loadStrEditNativeClosedText();

    static int loadStrEditNativeClosedText() {
        return R.string.xiaoying_str_edit_native_closed_text;
    }

    int STR_EDITOR_STICKER_ADD_NEW = loadStrEditorStickerAddNew();

    static int loadStrEditorStickerAddNew() {
        return R.string.xiaoying_str_editor_sticker_add_new;
    }

    int STR_MAGIC_SOUND_ALIEN = loadStrMagicSoundAlien();

    static int loadStrMagicSoundAlien() {
        return R.string.xiaoying_str_magic_sound_alien;
    }

    int STR_RED_PAPER = loadStrRedPaper();

    static int loadStrRedPaper() {
        return R.string.xiaoying_str_red_paper;
    }

    int STR_TEMPLATE_DOWNLOAD_AGAIN = loadStrTemplateDownloadAgain();

    static int loadStrTemplateDownloadAgain() {
        return R.string.xiaoying_str_template_download_again;
    }

    int STR_VE_CHOOSE_PHOTO_TITLE = loadStrVeChoosePhotoTitle();

    static int loadStrVeChoosePhotoTitle() {
        return R.string.xiaoying_str_ve_choose_photo_title;
    }

    int STR_VE_MSG_ADD_VIDEOS_OR_PHOTO_TIP = loadStrVeMsgAddVideosOrPhotoTip();

    static int loadStrVeMsgAddVideosOrPhotoTip() {
        return R.string.xiaoying_str_ve_msg_add_videos_or_photo_tip;
    }

    int STR_VE_STORYBOARD_TITLE_ITEM_COUNT = loadStrVeStoryboardTitleItemCount();

    static int loadStrVeStoryboardTitleItemCount() {
        return R.string.xiaoying_str_ve_storyboard_title_item_count;
    }

    /**
     * The field repeats the resource name's spelling LIMIE exactly. A search that uses a different
     * spelling will not find it.
     */
    int STR_VIP_ITEM_DURATION_LIMIE_TITLE = loadStrVipItemDurationLimieTitle();

    static int loadStrVipItemDurationLimieTitle() {
        return R.string.xiaoying_str_vip_item_duration_limie_title;
    }

    int XY_EEYEFUL_PURCHASE_COIN = loadXyEeyefulPurchaseCoin();

    static int loadXyEeyefulPurchaseCoin() {
        return R.string.xy_eeyeful_purchase_coin;
    }

    int GUIDE2_ADD_TEXT = loadGuide2AddText();

    static int loadGuide2AddText() {
        return R.string.xiaoying_guide2_add_text;
    }

    int STR_CLIP_EDIT_ADD_TAIL = loadStrClipEditAddTail();

    static int loadStrClipEditAddTail() {
        return R.string.xiaoying_str_clip_edit_add_tail;
    }

    int STR_COM_MEITUXX_CAMERA_PATH_NAME_NOTRANS = loadStrComMeituxxCameraPathNameNotrans();

    static int loadStrComMeituxxCameraPathNameNotrans() {
        return R.string.xiaoying_str_com_meituxx_camera_path_name_notrans;
    }

    int STR_COM_WECHAT_VIDEO_PATH_NAME_NOTRANS = loadStrComWechatVideoPathNameNotrans();

    static int loadStrComWechatVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_wechat_video_path_name_notrans;
    }

    int STR_EDIT_NATIVE_TURNED_ON_TEXT = loadStrEditNativeTurnedOnText();

    static int loadStrEditNativeTurnedOnText() {
        return R.string.xiaoying_str_edit_native_turned_on_text;
    }

    int STR_EDITOR_STICKER_ADD_REPLACE = loadStrEditorStickerAddReplace();

    static int loadStrEditorStickerAddReplace() {
        return R.string.xiaoying_str_editor_sticker_add_replace;
    }

    int STR_MAGIC_SOUND_ELDER = loadStrMagicSoundElder();

    static int loadStrMagicSoundElder() {
        return R.string.xiaoying_str_magic_sound_elder;
    }

    int STR_REMOVE_DURATION_LIMIT = loadStrRemoveDurationLimit();

    static int loadStrRemoveDurationLimit() {
        return R.string.xiaoying_str_remove_duration_limit;
    }

    int STR_TEMPLATE_GET_MORE = loadStrTemplateGetMore();

    static int loadStrTemplateGetMore() {
        return R.string.xiaoying_str_template_get_more;
    }

    int STR_VE_CHOOSE_VIDEOS_TITLE = loadStrVeChooseVideosTitle();

    static int loadStrVeChooseVideosTitle() {
        return R.string.xiaoying_str_ve_choose_videos_title;
    }

    int STR_VE_MSG_BASIC_ANIMATION_OFF_TIP = loadStrVeMsgBasicAnimationOffTip();

    static int loadStrVeMsgBasicAnimationOffTip() {
        return R.string.xiaoying_str_ve_msg_basic_animation_off_tip;
    }

    int STR_VE_STORYBOARD_TITLE_SINGLE_ITEM_COUNT = loadStrVeStoryboardTitleSingleItemCount();

    static int loadStrVeStoryboardTitleSingleItemCount() {
        return R.string.xiaoying_str_ve_storyboard_title_single_item_count;
    }

    int STR_VIP_ITEM_WATER_MARK_TITLE = loadStrVipItemWaterMarkTitle();

    static int loadStrVipItemWaterMarkTitle() {
        return R.string.xiaoying_str_vip_item_water_mark_title;
    }

    int XY_EEYEFUL_RE_PAYMENT = loadXyEeyefulRePayment();

    static int loadXyEeyefulRePayment() {
        return R.string.xy_eeyeful_re_payment;
    }

    int GUIDE2_CHOOSE_THEME = loadGuide2ChooseTheme();

    static int loadGuide2ChooseTheme() {
        return R.string.xiaoying_guide2_choose_theme;
    }

    int STR_CLIP_FUNC_MAGIC_SOUND = loadStrClipFuncMagicSound();

    static int loadStrClipFuncMagicSound() {
        return R.string.xiaoying_str_clip_func_magic_sound;
    }

    int STR_COM_MIAOPAI_VIDEO_PATH_NAME_NOTRANS = loadStrComMiaopaiVideoPathNameNotrans();

    static int loadStrComMiaopaiVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_miaopai_video_path_name_notrans;
    }

    int STR_COM_WEISHI_VIDEO_PATH_NAME_NOTRANS = loadStrComWeishiVideoPathNameNotrans();

    static int loadStrComWeishiVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_weishi_video_path_name_notrans;
    }

    int STR_EDIT_NEW_RECORD_TEXT = loadStrEditNewRecordText();

    static int loadStrEditNewRecordText() {
        return R.string.xiaoying_str_edit_new_record_text;
    }

    int STR_EDITOR_STICKER_TITLE = loadStrEditorStickerTitle();

    static int loadStrEditorStickerTitle() {
        return R.string.xiaoying_str_editor_sticker_title;
    }

    int STR_MAGIC_SOUND_LOLI = loadStrMagicSoundLoli();

    static int loadStrMagicSoundLoli() {
        return R.string.xiaoying_str_magic_sound_loli;
    }

    int STR_REWARD_AD_BUTTON = loadStrRewardAdButton();

    static int loadStrRewardAdButton() {
        return R.string.xiaoying_str_reward_ad_button;
    }

    int STR_TEMPLATE_KEY_FRAME = loadStrTemplateKeyFrame();

    static int loadStrTemplateKeyFrame() {
        return R.string.xiaoying_str_template_key_frame;
    }

    int STR_VE_CLIP_ADD_MSG_INVALID_FILE = loadStrVeClipAddMsgInvalidFile();

    static int loadStrVeClipAddMsgInvalidFile() {
        return R.string.xiaoying_str_ve_clip_add_msg_invalid_file;
    }

    int STR_VE_MSG_BASIC_ANIMATION_ON_TIP = loadStrVeMsgBasicAnimationOnTip();

    static int loadStrVeMsgBasicAnimationOnTip() {
        return R.string.xiaoying_str_ve_msg_basic_animation_on_tip;
    }

    int STR_VE_STR_ADD_CLIP_TITLE = loadStrVeStrAddClipTitle();

    static int loadStrVeStrAddClipTitle() {
        return R.string.xiaoying_str_ve_str_add_clip_title;
    }

    int STR_VIP_NO_AVAILABLE_IAP = loadStrVipNoAvailableIap();

    static int loadStrVipNoAvailableIap() {
        return R.string.xiaoying_str_vip_no_available_iap;
    }

    int XY_EEYEFUL_REQUIRED_AMOUNT = loadXyEeyefulRequiredAmount();

    static int loadXyEeyefulRequiredAmount() {
        return R.string.xy_eeyeful_required_amount;
    }

    int GUIDE2_CHOOSE_TRANSITION = loadGuide2ChooseTransition();

    static int loadGuide2ChooseTransition() {
        return R.string.xiaoying_guide2_choose_transition;
    }

    int STR_CLIP_ORDER_TITLE = loadStrClipOrderTitle();

    static int loadStrClipOrderTitle() {
        return R.string.xiaoying_str_clip_order_title;
    }

    /**
     * Singular and plural minute labels are two separate R.string resources, not one plurals
     * resource. The caller must choose between this id and STR_COM_MINUTES_UNIT itself.
     */
    int STR_COM_MINUTE_UNIT = loadStrComMinuteUnit();

    static int loadStrComMinuteUnit() {
        return R.string.xiaoying_str_com_minute_unit;
    }

    int STR_COM_YES = loadStrComYes();

    static int loadStrComYes() {
        return R.string.xiaoying_str_com_yes;
    }

    int STR_EDIT_PREVIEW_SORTING = loadStrEditPreviewSorting();

    static int loadStrEditPreviewSorting() {
        return R.string.xiaoying_str_edit_preview_sorting;
    }

    int STR_EDITOR_TAB_BGM = loadStrEditorTabBgm();

    static int loadStrEditorTabBgm() {
        return R.string.xiaoying_str_editor_tab_bgm;
    }

    int STR_MAGIC_SOUND_M_TO_W = loadStrMagicSoundMToW();

    static int loadStrMagicSoundMToW() {
        return R.string.xiaoying_str_magic_sound_m_to_w;
    }

    int STR_REWARD_AD_BUTTON_LUCKY = loadStrRewardAdButtonLucky();

    static int loadStrRewardAdButtonLucky() {
        return R.string.xiaoying_str_reward_ad_button_lucky;
    }

    int STR_TEMPLATE_MANAGE_SUFFIX = loadStrTemplateManageSuffix();

    static int loadStrTemplateManageSuffix() {
        return R.string.xiaoying_str_template_manage_suffix;
    }

    int STR_VE_CLIP_DELETE_ASK = loadStrVeClipDeleteAsk();

    static int loadStrVeClipDeleteAsk() {
        return R.string.xiaoying_str_ve_clip_delete_ask;
    }

    int STR_VE_MSG_BASIC_ANIMATION_VIDEO_TIP = loadStrVeMsgBasicAnimationVideoTip();

    static int loadStrVeMsgBasicAnimationVideoTip() {
        return R.string.xiaoying_str_ve_msg_basic_animation_video_tip;
    }

    int STR_VE_STROKE_AND_SHADOW_HELP_TIP = loadStrVeStrokeAndShadowHelpTip();

    static int loadStrVeStrokeAndShadowHelpTip() {
        return R.string.xiaoying_str_ve_stroke_and_shadow_help_tip;
    }

    int STR_VIP_TITLE_MAGIC_SOUND = loadStrVipTitleMagicSound();

    static int loadStrVipTitleMagicSound() {
        return R.string.xiaoying_str_vip_title_magic_sound;
    }

    int XY_EEYEFUL_RETRY = loadXyEeyefulRetry();

    static int loadXyEeyefulRetry() {
        return R.string.xy_eeyeful_retry;
    }

    int GUIDE2_EDIT_STYLE = loadGuide2EditStyle();

    static int loadGuide2EditStyle() {
        return R.string.xiaoying_guide2_edit_style;
    }

    int STR_COLLAGE_ALPHA_CHANGE = loadStrCollageAlphaChange();

    static int loadStrCollageAlphaChange() {
        return R.string.xiaoying_str_collage_alpha_change;
    }

    /**
     * Plural partner of STR_COM_MINUTE_UNIT. Each id is a plain R.string, so Android does no
     * quantity selection for either.
     */
    int STR_COM_MINUTES_UNIT = loadStrComMinutesUnit();

    static int loadStrComMinutesUnit() {
        return R.string.xiaoying_str_com_minutes_unit;
    }

    int STR_COM_YOUKUPAIKE_VIDEO_PATH_NAME_NOTRANS = loadStrComYoukupaikeVideoPathNameNotrans();

    static int loadStrComYoukupaikeVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_youkupaike_video_path_name_notrans;
    }

    int STR_EDIT_RECORD_VOICE_CHANGER = loadStrEditRecordVoiceChanger();

    static int loadStrEditRecordVoiceChanger() {
        return R.string.xiaoying_str_edit_record_voice_changer;
    }

    int STR_EDITOR_TAB_EFFECTS = loadStrEditorTabEffects();

    static int loadStrEditorTabEffects() {
        return R.string.xiaoying_str_editor_tab_effects;
    }

    int STR_MAGIC_SOUND_ORIGINAL = loadStrMagicSoundOriginal();

    static int loadStrMagicSoundOriginal() {
        return R.string.xiaoying_str_magic_sound_original;
    }

    int STR_REWARD_VIDEO_AD_TO_CONGRATS_GET = loadStrRewardVideoAdToCongratsGet();

    static int loadStrRewardVideoAdToCongratsGet() {
        return R.string.xiaoying_str_reward_video_ad_to_congrats_get;
    }

    int STR_TEMPLATE_MSG_INSTALL_FAILED = loadStrTemplateMsgInstallFailed();

    static int loadStrTemplateMsgInstallFailed() {
        return R.string.xiaoying_str_template_msg_install_failed;
    }

    int STR_VE_CLIP_DELETE_TITLE = loadStrVeClipDeleteTitle();

    static int loadStrVeClipDeleteTitle() {
        return R.string.xiaoying_str_ve_clip_delete_title;
    }

    int STR_VE_MSG_BASIC_CLIP_COPY_SUC_TIP = loadStrVeMsgBasicClipCopySucTip();

    static int loadStrVeMsgBasicClipCopySucTip() {
        return R.string.xiaoying_str_ve_msg_basic_clip_copy_suc_tip;
    }

    int STR_VE_STUDIO_TITLE = loadStrVeStudioTitle();

    static int loadStrVeStudioTitle() {
        return R.string.xiaoying_str_ve_studio_title;
    }

    int STR_WEEKLY_PRICE_DES = loadStrWeeklyPriceDes();

    static int loadStrWeeklyPriceDes() {
        return R.string.xiaoying_str_weekly_price_des;
    }

    int XY_EEYEFUL_SEARCH_EMPTY_TIP = loadXyEeyefulSearchEmptyTip();

    static int loadXyEeyefulSearchEmptyTip() {
        return R.string.xy_eeyeful_search_empty_tip;
    }

    int GUIDE2_PRESS_DRAG = loadGuide2PressDrag();

    static int loadGuide2PressDrag() {
        return R.string.xiaoying_guide2_press_drag;
    }

    int STR_COM_ADD = loadStrComAdd();

    static int loadStrComAdd() {
        return R.string.xiaoying_str_com_add;
    }

    int STR_COM_MOMENTCAM_CAMERA_PATH_NAME_NOTRANS = loadStrComMomentcamCameraPathNameNotrans();

    static int loadStrComMomentcamCameraPathNameNotrans() {
        return R.string.xiaoying_str_com_momentcam_camera_path_name_notrans;
    }

    int STR_COMMUNITY_ACTIVITY_SELECT_FROM_GALLERY = loadStrCommunityActivitySelectFromGallery();

    static int loadStrCommunityActivitySelectFromGallery() {
        return R.string.xiaoying_str_community_activity_select_from_gallery;
    }

    int STR_EDIT_REPLACE_TEXT = loadStrEditReplaceText();

    static int loadStrEditReplaceText() {
        return R.string.xiaoying_str_edit_replace_text;
    }

    int STR_EDITOR_TEXT_FONT_SYSTEM = loadStrEditorTextFontSystem();

    static int loadStrEditorTextFontSystem() {
        return R.string.xiaoying_str_editor_text_font_system;
    }

    int STR_MAGIC_SOUND_SELF = loadStrMagicSoundSelf();

    static int loadStrMagicSoundSelf() {
        return R.string.xiaoying_str_magic_sound_self;
    }

    int STR_REWARD_VIDEO_AD_TO_LUCKILY_DOWNLOAD_TITLE = loadStrRewardVideoAdToLuckilyDownloadTitle();

    static int loadStrRewardVideoAdToLuckilyDownloadTitle() {
        return R.string.xiaoying_str_reward_video_ad_to_luckily_download_title;
    }

    int STR_TEMPLATE_MSG_LOAD_MORE_TEMPLATE = loadStrTemplateMsgLoadMoreTemplate();

    static int loadStrTemplateMsgLoadMoreTemplate() {
        return R.string.xiaoying_str_template_msg_load_more_template;
    }

    int STR_VE_CLIP_DRAG_TIP = loadStrVeClipDragTip();

    static int loadStrVeClipDragTip() {
        return R.string.xiaoying_str_ve_clip_drag_tip;
    }

    int STR_VE_MSG_BASIC_IMAGE_CANNOT_REVERSE_TIP = loadStrVeMsgBasicImageCannotReverseTip();

    static int loadStrVeMsgBasicImageCannotReverseTip() {
        return R.string.xiaoying_str_ve_msg_basic_image_cannot_reverse_tip;
    }

    int STR_VE_SUBTITLE_FONT_DEFAULT_NAME = loadStrVeSubtitleFontDefaultName();

    static int loadStrVeSubtitleFontDefaultName() {
        return R.string.xiaoying_str_ve_subtitle_font_default_name;
    }

    int STR_YEARLY_PRICE_DES = loadStrYearlyPriceDes();

    static int loadStrYearlyPriceDes() {
        return R.string.xiaoying_str_yearly_price_des;
    }

    int XY_EEYEFUL_SEND_CHECK_CODE_ING = loadXyEeyefulSendCheckCodeIng();

    static int loadXyEeyefulSendCheckCodeIng() {
        return R.string.xy_eeyeful_send_check_code_ing;
    }

    int GUIDE2_SORT_CLIPS = loadGuide2SortClips();

    static int loadGuide2SortClips() {
        return R.string.xiaoying_guide2_sort_clips;
    }

    int STR_COM_APP_FORCE_UPGRADE_DESC = loadStrComAppForceUpgradeDesc();

    static int loadStrComAppForceUpgradeDesc() {
        return R.string.xiaoying_str_com_app_force_upgrade_desc;
    }

    int STR_COM_MORE = loadStrComMore();

    static int loadStrComMore() {
        return R.string.xiaoying_str_com_more;
    }

    int STR_COMMUNITY_ACTIVITY_SELECT_WORK = loadStrCommunityActivitySelectWork();

    static int loadStrCommunityActivitySelectWork() {
        return R.string.xiaoying_str_community_activity_select_work;
    }

    int STR_EDIT_RETRO_TEXT_NEW = loadStrEditRetroTextNew();

    static int loadStrEditRetroTextNew() {
        return R.string.xiaoying_str_edit_retro_text_new;
    }

    int STR_EDITOR_TEXT_TIP_MORE_FONT = loadStrEditorTextTipMoreFont();

    static int loadStrEditorTextTipMoreFont() {
        return R.string.xiaoying_str_editor_text_tip_more_font;
    }

    int STR_MAGIC_SOUND_TOM_CAT = loadStrMagicSoundTomCat();

    static int loadStrMagicSoundTomCat() {
        return R.string.xiaoying_str_magic_sound_tom_cat;
    }

    int STR_REWARD_VIDEO_AD_TO_UNLOCK_MATERIAL_TITLE = loadStrRewardVideoAdToUnlockMaterialTitle();

    static int loadStrRewardVideoAdToUnlockMaterialTitle() {
        return R.string.xiaoying_str_reward_video_ad_to_unlock_material_title;
    }

    int STR_TEMPLATE_MSG_PREVIEW_FAILED = loadStrTemplateMsgPreviewFailed();

    static int loadStrTemplateMsgPreviewFailed() {
        return R.string.xiaoying_str_template_msg_preview_failed;
    }

    /**
     * STR_VE_CLIP_FILE_LOST_TIP and STR_VE_CLIP_FILE_LOST_TIP2 point at two different resources.
     * The trailing 2 is part of the resource name, not a version of the same entry.
     */
    int STR_VE_CLIP_FILE_LOST_TIP = loadStrVeClipFileLostTip();

    static int loadStrVeClipFileLostTip() {
        return R.string.xiaoying_str_ve_clip_file_lost_tip;
    }

    int STR_VE_MSG_BASIC_IMAGE_CANNOT_SPLIT_TIP = loadStrVeMsgBasicImageCannotSplitTip();

    static int loadStrVeMsgBasicImageCannotSplitTip() {
        return R.string.xiaoying_str_ve_msg_basic_image_cannot_split_tip;
    }

    int STR_VE_SUBTITLE_FONT_MORE = loadStrVeSubtitleFontMore();

    static int loadStrVeSubtitleFontMore() {
        return R.string.xiaoying_str_ve_subtitle_font_more;
    }

    int STUDIO_VIDEO_CONFIRM_DELETE_DRAFT = loadStudioVideoConfirmDeleteDraft();

    static int loadStudioVideoConfirmDeleteDraft() {
        return R.string.xiaoying_studio_video_confirm_delete_draft;
    }

    int XY_EEYEFUL_SEND_CHECKCODE_REPEAT = loadXyEeyefulSendCheckcodeRepeat();

    static int loadXyEeyefulSendCheckcodeRepeat() {
        return R.string.xy_eeyeful_send_checkcode_repeat;
    }

    int GUIDE2_ZOOM_CLIP = loadGuide2ZoomClip();

    static int loadGuide2ZoomClip() {
        return R.string.xiaoying_guide2_zoom_clip;
    }

    int STR_COM_APP_NAME = loadStrComAppName();

    static int loadStrComAppName() {
        return R.string.xiaoying_str_com_app_name;
    }

    int STR_COM_MSG_COMMUNICATION_FAIL = loadStrComMsgCommunicationFail();

    static int loadStrComMsgCommunicationFail() {
        return R.string.xiaoying_str_com_msg_communication_fail;
    }

    int STR_COMMUNITY_ACTIVITY_START_CAPTURE = loadStrCommunityActivityStartCapture();

    static int loadStrCommunityActivityStartCapture() {
        return R.string.xiaoying_str_community_activity_start_capture;
    }

    int STR_EDIT_REVERSE_CLIP_NO_SOUND_TEXT = loadStrEditReverseClipNoSoundText();

    static int loadStrEditReverseClipNoSoundText() {
        return R.string.xiaoying_str_edit_reverse_clip_no_sound_text;
    }

    int STR_EDITOR_THEME_APPLY = loadStrEditorThemeApply();

    static int loadStrEditorThemeApply() {
        return R.string.xiaoying_str_editor_theme_apply;
    }

    int STR_MAGIC_SOUND_W_TO_M = loadStrMagicSoundWToM();

    static int loadStrMagicSoundWToM() {
        return R.string.xiaoying_str_magic_sound_w_to_m;
    }

    int STR_REWARD_VIDEO_AD_TO_USE = loadStrRewardVideoAdToUse();

    static int loadStrRewardVideoAdToUse() {
        return R.string.xiaoying_str_reward_video_ad_to_use;
    }

    int STR_TEMPLATE_MSG_UPDATE_APP_FOR_SUPPORT_TEMPLATE = loadStrTemplateMsgUpdateAppForSupportTemplate();

    static int loadStrTemplateMsgUpdateAppForSupportTemplate() {
        return R.string.xiaoying_str_template_msg_update_app_for_support_template;
    }

    int STR_VE_CLIP_FILE_LOST_TIP2 = loadStrVeClipFileLostTip2();

    static int loadStrVeClipFileLostTip2() {
        return R.string.xiaoying_str_ve_clip_file_lost_tip2;
    }

    int STR_VE_MSG_BASIC_MUTE_IMG_TIP = loadStrVeMsgBasicMuteImgTip();

    static int loadStrVeMsgBasicMuteImgTip() {
        return R.string.xiaoying_str_ve_msg_basic_mute_img_tip;
    }

    int STR_VE_SUBTITLE_TITLE = loadStrVeSubtitleTitle();

    static int loadStrVeSubtitleTitle() {
        return R.string.xiaoying_str_ve_subtitle_title;
    }

    int STUDIO_VIDEO_CONFIRM_ONE_DELETE_DRAFT = loadStudioVideoConfirmOneDeleteDraft();

    static int loadStudioVideoConfirmOneDeleteDraft() {
        return R.string.xiaoying_studio_video_confirm_one_delete_draft;
    }

    int XY_EEYEFUL_TERMS_LICENSE_AGREEMENT = loadXyEeyefulTermsLicenseAgreement();

    static int loadXyEeyefulTermsLicenseAgreement() {
        return R.string.xy_eeyeful_terms_license_agreement;
    }

    int HOME_SCHOOL_COURSE_NAV_TITLE = loadHomeSchoolCourseNavTitle();

    static int loadHomeSchoolCourseNavTitle() {
        return R.string.xiaoying_home_school_course_nav_title;
    }

    /**
     * The inner XIAOYING belongs to the resource name after its leading prefix, so it stays in the
     * field.
     */
    int STR_COM_BUY_PRO_VERSION_XIAOYING_TIP = loadStrComBuyProVersionXiaoyingTip();

    static int loadStrComBuyProVersionXiaoyingTip() {
        return R.string.xiaoying_str_com_buy_pro_version_xiaoying_tip;
    }

    int STR_COM_MSG_DOWNLOAD = loadStrComMsgDownload();

    static int loadStrComMsgDownload() {
        return R.string.xiaoying_str_com_msg_download;
    }

    int STR_COMMUNITY_CONFIRM_BTN = loadStrCommunityConfirmBtn();

    static int loadStrCommunityConfirmBtn() {
        return R.string.xiaoying_str_community_confirm_btn;
    }

    int STR_EDIT_SCHOOL_IMAGE_BOTTOM_DESC = loadStrEditSchoolImageBottomDesc();

    static int loadStrEditSchoolImageBottomDesc() {
        return R.string.xiaoying_str_edit_school_image_bottom_desc;
    }

    int STR_EDITOR_THEME_APPLY_FAIL = loadStrEditorThemeApplyFail();

    static int loadStrEditorThemeApplyFail() {
        return R.string.xiaoying_str_editor_theme_apply_fail;
    }

    int STR_MOSAIC_ADD_TEXT = loadStrMosaicAddText();

    static int loadStrMosaicAddText() {
        return R.string.xiaoying_str_mosaic_add_text;
    }

    int STR_REWARD_VIDEO_AD_TO_WATCH = loadStrRewardVideoAdToWatch();

    static int loadStrRewardVideoAdToWatch() {
        return R.string.xiaoying_str_reward_video_ad_to_watch;
    }

    int STR_TEMPLATE_RATE_UNLOCK_DIALOG_CONFIRM = loadStrTemplateRateUnlockDialogConfirm();

    static int loadStrTemplateRateUnlockDialogConfirm() {
        return R.string.xiaoying_str_template_rate_unlock_dialog_confirm;
    }

    int STR_VE_CLIP_SELECT_MIN_COUNT_TIP = loadStrVeClipSelectMinCountTip();

    static int loadStrVeClipSelectMinCountTip() {
        return R.string.xiaoying_str_ve_clip_select_min_count_tip;
    }

    int STR_VE_MSG_BASIC_SPEED_VIDEO_DURATION_TOO_SHORT_TIP = loadStrVeMsgBasicSpeedVideoDurationTooShortTip();

    static int loadStrVeMsgBasicSpeedVideoDurationTooShortTip() {
        return R.string.xiaoying_str_ve_msg_basic_speed_video_duration_too_short_tip;
    }

    int STR_VE_TEMPLATE_EMPTY_TITLE = loadStrVeTemplateEmptyTitle();

    static int loadStrVeTemplateEmptyTitle() {
        return R.string.xiaoying_str_ve_template_empty_title;
    }

    int TEMPLATE_AUTO_FILL = loadTemplateAutoFill();

    static int loadTemplateAutoFill() {
        return R.string.xiaoying_template_auto_fill;
    }

    int XY_EEYEFUL_VIDEO = loadXyEeyefulVideo();

    static int loadXyEeyefulVideo() {
        return R.string.xy_eeyeful_video;
    }

    int HOME_TEMPLATE_TITLE = loadHomeTemplateTitle();

    static int loadHomeTemplateTitle() {
        return R.string.xiaoying_home_template_title;
    }

    int STR_COM_CAMERA_TITLE = loadStrComCameraTitle();

    static int loadStrComCameraTitle() {
        return R.string.xiaoying_str_com_camera_title;
    }

    int STR_COM_MSG_DOWNLOAD_FAILED = loadStrComMsgDownloadFailed();

    static int loadStrComMsgDownloadFailed() {
        return R.string.xiaoying_str_com_msg_download_failed;
    }

    int STR_COMMUNITY_LOAD_FINISH_NOMORE_TIP = loadStrCommunityLoadFinishNomoreTip();

    static int loadStrCommunityLoadFinishNomoreTip() {
        return R.string.xiaoying_str_community_load_finish_nomore_tip;
    }

    int STR_EDIT_SCHOOL_VIDEO_BOTTOM_DESC = loadStrEditSchoolVideoBottomDesc();

    static int loadStrEditSchoolVideoBottomDesc() {
        return R.string.xiaoying_str_edit_school_video_bottom_desc;
    }

    int STR_EDITOR_THEME_TITLE = loadStrEditorThemeTitle();

    static int loadStrEditorThemeTitle() {
        return R.string.xiaoying_str_editor_theme_title;
    }

    int STR_MUSIC_SELECT_SEGMENT_DOWNLOAD = loadStrMusicSelectSegmentDownload();

    static int loadStrMusicSelectSegmentDownload() {
        return R.string.xiaoying_str_music_select_segment_download;
    }

    int STR_SCAN_GIVE_UP_TEXT = loadStrScanGiveUpText();

    static int loadStrScanGiveUpText() {
        return R.string.xiaoying_str_scan_give_up_text;
    }

    int STR_TEMPLATE_RATE_UNLOCK_DIALOG_CONTENT = loadStrTemplateRateUnlockDialogContent();

    static int loadStrTemplateRateUnlockDialogContent() {
        return R.string.xiaoying_str_template_rate_unlock_dialog_content;
    }

    int STR_VE_CLIP_SELECTED_COUNT = loadStrVeClipSelectedCount();

    static int loadStrVeClipSelectedCount() {
        return R.string.xiaoying_str_ve_clip_selected_count;
    }

    int STR_VE_MSG_BASIC_SPLIT_NOTAVAIL_TIP = loadStrVeMsgBasicSplitNotavailTip();

    static int loadStrVeMsgBasicSplitNotavailTip() {
        return R.string.xiaoying_str_ve_msg_basic_split_notavail_tip;
    }

    int STR_VE_TEXT_FX_TITLE = loadStrVeTextFxTitle();

    static int loadStrVeTextFxTitle() {
        return R.string.xiaoying_str_ve_text_fx_title;
    }

    int TIMELINE_CLIP_TAIL = loadTimelineClipTail();

    static int loadTimelineClipTail() {
        return R.string.xiaoying_timeline_clip_tail;
    }

    int XY_EEYEFUL_VIRTUAL_REFUNDS_TIPS = loadXyEeyefulVirtualRefundsTips();

    static int loadXyEeyefulVirtualRefundsTips() {
        return R.string.xy_eeyeful_virtual_refunds_tips;
    }

    /**
     * This IAP_ field maps to a resource with the xiaoying_ prefix, while
     * IAP_VIP_EXPERIMENTING_EXCLUSIVE_FEATURES and the other IAP_VIP_ fields map to resources
     * without it. The field name alone does not tell which prefix the resource has.
     */
    int IAP_ALL_PRIVILEGES_AVAILABLE = loadIapAllPrivilegesAvailable();

    static int loadIapAllPrivilegesAvailable() {
        return R.string.xiaoying_iap_all_privileges_available;
    }

    int STR_COM_CANCEL = loadStrComCancel();

    static int loadStrComCancel() {
        return R.string.xiaoying_str_com_cancel;
    }

    int STR_COM_MSG_DOWNLOADING_LIST = loadStrComMsgDownloadingList();

    static int loadStrComMsgDownloadingList() {
        return R.string.xiaoying_str_com_msg_downloading_list;
    }

    int STR_COMMUNITY_LOAD_FINISH_TIP = loadStrCommunityLoadFinishTip();

    static int loadStrCommunityLoadFinishTip() {
        return R.string.xiaoying_str_community_load_finish_tip;
    }

    int STR_EDIT_SCROLLING_NOT_ALLOW_ADD_TEXT_NEW = loadStrEditScrollingNotAllowAddTextNew();

    static int loadStrEditScrollingNotAllowAddTextNew() {
        return R.string.xiaoying_str_edit_scrolling_not_allow_add_text_new;
    }

    int STR_EDITOR_TIMELINE_HELP_TIP = loadStrEditorTimelineHelpTip();

    static int loadStrEditorTimelineHelpTip() {
        return R.string.xiaoying_str_editor_timeline_help_tip;
    }

    int STR_NEW_PUBLISH_BACK_HOME = loadStrNewPublishBackHome();

    static int loadStrNewPublishBackHome() {
        return R.string.xiaoying_str_new_publish_back_home;
    }

    int STR_SCAN_LABEL_TEXT = loadStrScanLabelText();

    static int loadStrScanLabelText() {
        return R.string.xiaoying_str_scan_label_text;
    }

    int STR_TEMPLATE_RECENT_TITLE = loadStrTemplateRecentTitle();

    static int loadStrTemplateRecentTitle() {
        return R.string.xiaoying_str_template_recent_title;
    }

    int STR_VE_CLIPEDIT_APPLY_TO_ALL_CLIPS_SUC = loadStrVeClipeditApplyToAllClipsSuc();

    static int loadStrVeClipeditApplyToAllClipsSuc() {
        return R.string.xiaoying_str_ve_clipedit_apply_to_all_clips_suc;
    }

    int STR_VE_MSG_DOWNLOAD_ENGINE_PATCH_ASK = loadStrVeMsgDownloadEnginePatchAsk();

    static int loadStrVeMsgDownloadEnginePatchAsk() {
        return R.string.xiaoying_str_ve_msg_download_engine_patch_ask;
    }

    int STR_VE_THEME_TITLE = loadStrVeThemeTitle();

    static int loadStrVeThemeTitle() {
        return R.string.xiaoying_str_ve_theme_title;
    }

    int XIAYING_STR_COM_RATING_DIALOG_BT_NEGATIVE = loadXiayingStrComRatingDialogBtNegative();

    static int loadXiayingStrComRatingDialogBtNegative() {
        // Both the field and the resource start with xiaying rather than xiaoying. The field
        // copies the resource name whole instead of stripping a prefix, and a search on the usual
        // prefix will not find it.
        return R.string.xiaying_str_com_rating_dialog_bt_negative;
    }

    int XY_GALLERY_NO_NETWORK_TIP = loadXyGalleryNoNetworkTip();

    static int loadXyGalleryNoNetworkTip() {
        return R.string.xy_gallery_no_network_tip;
    }

    int IAP_BECOME_VIP_UNLOCK_ALL = loadIapBecomeVipUnlockAll();

    static int loadIapBecomeVipUnlockAll() {
        return R.string.xiaoying_iap_become_vip_unlock_all;
    }

    int STR_COM_CHECK_NEW_VERSION_DIALOG = loadStrComCheckNewVersionDialog();

    static int loadStrComCheckNewVersionDialog() {
        return R.string.xiaoying_str_com_check_new_version_dialog;
    }

    int STR_COM_MSG_GOT_IT = loadStrComMsgGotIt();

    static int loadStrComMsgGotIt() {
        return R.string.xiaoying_str_com_msg_got_it;
    }

    int STR_COMMUNITY_SEARCH_TAB_VIDEO = loadStrCommunitySearchTabVideo();

    static int loadStrCommunitySearchTabVideo() {
        return R.string.xiaoying_str_community_search_tab_video;
    }

    int STR_EDIT_TEXT_ANIM = loadStrEditTextAnim();

    static int loadStrEditTextAnim() {
        return R.string.xiaoying_str_edit_text_anim;
    }

    int STR_EDITOR_TRANSITION_RANDOM_MSG = loadStrEditorTransitionRandomMsg();

    static int loadStrEditorTransitionRandomMsg() {
        return R.string.xiaoying_str_editor_transition_random_msg;
    }

    int STR_NEW_PUBLISH_CONTINUE_SHARE = loadStrNewPublishContinueShare();

    static int loadStrNewPublishContinueShare() {
        return R.string.xiaoying_str_new_publish_continue_share;
    }

    int STR_SCHOOL_CANCEL_ALL = loadStrSchoolCancelAll();

    static int loadStrSchoolCancelAll() {
        return R.string.xiaoying_str_school_cancel_all;
    }

    int STR_TEMPLATE_SEEK_ERROR_TIPS = loadStrTemplateSeekErrorTips();

    static int loadStrTemplateSeekErrorTips() {
        return R.string.xiaoying_str_template_seek_error_tips;
    }

    int STR_VE_CLIPEDIT_APPLY_TO_ALL_PHOTO_CLIPS = loadStrVeClipeditApplyToAllPhotoClips();

    static int loadStrVeClipeditApplyToAllPhotoClips() {
        return R.string.xiaoying_str_ve_clipedit_apply_to_all_photo_clips;
    }

    int STR_VE_MSG_DOWNLOAD_ENGINE_PATCH_REQUESTING_SERVER = loadStrVeMsgDownloadEnginePatchRequestingServer();

    static int loadStrVeMsgDownloadEnginePatchRequestingServer() {
        return R.string.xiaoying_str_ve_msg_download_engine_patch_requesting_server;
    }

    int STR_VE_THEME_TITLE_COMMON = loadStrVeThemeTitleCommon();

    static int loadStrVeThemeTitleCommon() {
        return R.string.xiaoying_str_ve_theme_title_common;
    }

    int XY_EEYEFUL_ACCOUNT = loadXyEeyefulAccount();

    static int loadXyEeyefulAccount() {
        return R.string.xy_eeyeful_account;
    }

    /**
     * xy_module_ resources also lack the xiaoying_ prefix, so the field keeps XY_MODULE_ as in the
     * resource name.
     */
    int XY_MODULE_ALBUM_SELECTED_COUNT_CLIP_TXT = loadXyModuleAlbumSelectedCountClipTxt();

    static int loadXyModuleAlbumSelectedCountClipTxt() {
        return R.string.xy_module_album_selected_count_clip_txt;
    }

    int IAP_CONGRATULATIONS_BECOMING_VIP = loadIapCongratulationsBecomingVip();

    static int loadIapCongratulationsBecomingVip() {
        return R.string.xiaoying_iap_congratulations_becoming_vip;
    }

    /**
     * The twelve month-name ids are separate fields, declared in alphabetical order: April,
     * August, December, February, January, July, June, March, May, November, October, September.
     * Nothing here maps a month number to an id. Code that indexes months must list these fields
     * itself in calendar order, for example 1 to STR_COM_DATE_MONTH_JANUARY and 4 to
     * STR_COM_DATE_MONTH_APRIL.
     */
    int STR_COM_DATE_MONTH_APRIL = loadStrComDateMonthApril();

    static int loadStrComDateMonthApril() {
        return R.string.xiaoying_str_com_date_month_april;
    }

    int STR_COM_MSG_INTENT_SEND_CANCEL_TIP = loadStrComMsgIntentSendCancelTip();

    static int loadStrComMsgIntentSendCancelTip() {
        return R.string.xiaoying_str_com_msg_intent_send_cancel_tip;
    }

    int STR_COVER_COM = loadStrCoverCom();

    static int loadStrCoverCom() {
        return R.string.xiaoying_str_cover_com;
    }

    int STR_EDIT_TIP_TIMELIMIT_DURATION = loadStrEditTipTimelimitDuration();

    static int loadStrEditTipTimelimitDuration() {
        return R.string.xiaoying_str_edit_tip_timelimit_duration;
    }

    int STR_EDITOR_TRANSITION_RANDOM_TITLE = loadStrEditorTransitionRandomTitle();

    static int loadStrEditorTransitionRandomTitle() {
        return R.string.xiaoying_str_editor_transition_random_title;
    }

    int STR_NEW_PUBLISH_DISCARD_CHANGE = loadStrNewPublishDiscardChange();

    static int loadStrNewPublishDiscardChange() {
        return R.string.xiaoying_str_new_publish_discard_change;
    }

    int STR_SCHOOL_SELECT_VIDEO_OR_IMAGE_FROM_GALLERY = loadStrSchoolSelectVideoOrImageFromGallery();

    static int loadStrSchoolSelectVideoOrImageFromGallery() {
        return R.string.xiaoying_str_school_select_video_or_image_from_gallery;
    }

    int STR_TEMPLATE_STATE_APPLY = loadStrTemplateStateApply();

    static int loadStrTemplateStateApply() {
        return R.string.xiaoying_str_template_state_apply;
    }

    int STR_VE_CLIPEDIT_APPLY_TO_ALL_VIDEO_CLIPS_FAIL = loadStrVeClipeditApplyToAllVideoClipsFail();

    static int loadStrVeClipeditApplyToAllVideoClipsFail() {
        return R.string.xiaoying_str_ve_clipedit_apply_to_all_video_clips_fail;
    }

    int STR_VE_MSG_DURATION_NOT_LONG_ENOUGH = loadStrVeMsgDurationNotLongEnough();

    static int loadStrVeMsgDurationNotLongEnough() {
        return R.string.xiaoying_str_ve_msg_duration_not_long_enough;
    }

    int STR_VE_TITLE_TEMPLATE_NO_ANIM_TIP = loadStrVeTitleTemplateNoAnimTip();

    static int loadStrVeTitleTemplateNoAnimTip() {
        return R.string.xiaoying_str_ve_title_template_no_anim_tip;
    }

    int XY_EEYEFUL_ACCOUNT_BALANCE = loadXyEeyefulAccountBalance();

    static int loadXyEeyefulAccountBalance() {
        return R.string.xy_eeyeful_account_balance;
    }

    /**
     * The single-selection and multi-selection count texts are separate R.string resources, so the
     * caller picks one by count itself. The same split applies to
     * STR_VE_STORYBOARD_TITLE_ITEM_COUNT and STR_VE_STORYBOARD_TITLE_SINGLE_ITEM_COUNT.
     */
    int XY_MODULE_ALBUM_SINGLE_SELECTED_COUNT_CLIP_TXT = loadXyModuleAlbumSingleSelectedCountClipTxt();

    static int loadXyModuleAlbumSingleSelectedCountClipTxt() {
        return R.string.xy_module_album_single_selected_count_clip_txt;
    }

    int IAP_RETURN_EDIT = loadIapReturnEdit();

    static int loadIapReturnEdit() {
        return R.string.xiaoying_iap_return_edit;
    }

    int STR_COM_DATE_MONTH_AUGUST = loadStrComDateMonthAugust();

    static int loadStrComDateMonthAugust() {
        return R.string.xiaoying_str_com_date_month_august;
    }

    int STR_COM_MSG_LOW_BATTERY_WARNING = loadStrComMsgLowBatteryWarning();

    static int loadStrComMsgLowBatteryWarning() {
        return R.string.xiaoying_str_com_msg_low_battery_warning;
    }

    int STR_DELETE_DRAFT_DIALOG_TITLE = loadStrDeleteDraftDialogTitle();

    static int loadStrDeleteDraftDialogTitle() {
        return R.string.xiaoying_str_delete_draft_dialog_title;
    }

    int STR_EDIT_TIP_TIMELIMIT_TITLE = loadStrEditTipTimelimitTitle();

    static int loadStrEditTipTimelimitTitle() {
        return R.string.xiaoying_str_edit_tip_timelimit_title;
    }

    int STR_EDITOR_UNDO_TIP_TITLE = loadStrEditorUndoTipTitle();

    static int loadStrEditorUndoTipTitle() {
        return R.string.xiaoying_str_editor_undo_tip_title;
    }

    int STR_NEW_PUBLISH_FEEDBACK_THIS_PROBLEM = loadStrNewPublishFeedbackThisProblem();

    static int loadStrNewPublishFeedbackThisProblem() {
        return R.string.xiaoying_str_new_publish_feedback_this_problem;
    }

    int STR_SELECT_INDIA_LANGUAGE_TIPS = loadStrSelectIndiaLanguageTips();

    static int loadStrSelectIndiaLanguageTips() {
        return R.string.xiaoying_str_select_india_language_tips;
    }

    int STR_TEMPLATE_STATE_DELETE = loadStrTemplateStateDelete();

    static int loadStrTemplateStateDelete() {
        return R.string.xiaoying_str_template_state_delete;
    }

    int STR_VE_CLIPEDIT_APPLY_TO_ALL_VIDEO_CLIPS_SUC = loadStrVeClipeditApplyToAllVideoClipsSuc();

    static int loadStrVeClipeditApplyToAllVideoClipsSuc() {
        return R.string.xiaoying_str_ve_clipedit_apply_to_all_video_clips_suc;
    }

    int STR_VE_MSG_EXTERNAL_FILE_IMPORT_FAIL = loadStrVeMsgExternalFileImportFail();

    static int loadStrVeMsgExternalFileImportFail() {
        return R.string.xiaoying_str_ve_msg_external_file_import_fail;
    }

    int STR_VE_TRANSITION_ONLY_ONE_TIP = loadStrVeTransitionOnlyOneTip();

    static int loadStrVeTransitionOnlyOneTip() {
        return R.string.xiaoying_str_ve_transition_only_one_tip;
    }

    int XY_EEYEFUL_CART_CHECKOUT = loadXyEeyefulCartCheckout();

    static int loadXyEeyefulCartCheckout() {
        return R.string.xy_eeyeful_cart_checkout;
    }

    int XY_MODULE_ALBUM_SOCAIL_PLATFORM_LOGIN_BUTTON = loadXyModuleAlbumSocailPlatformLoginButton();

    static int loadXyModuleAlbumSocailPlatformLoginButton() {
        return R.string.xy_module_album_socail_platform_login_button;
    }

    int IAP_SUCCESSFUL_RENEWAL_VIP = loadIapSuccessfulRenewalVip();

    static int loadIapSuccessfulRenewalVip() {
        return R.string.xiaoying_iap_successful_renewal_vip;
    }

    int STR_COM_DATE_MONTH_DECEMBER = loadStrComDateMonthDecember();

    static int loadStrComDateMonthDecember() {
        return R.string.xiaoying_str_com_date_month_december;
    }

    int STR_COM_MSG_LOW_DISKSPACE_WARNING = loadStrComMsgLowDiskspaceWarning();

    static int loadStrComMsgLowDiskspaceWarning() {
        return R.string.xiaoying_str_com_msg_low_diskspace_warning;
    }

    int STR_DELETE_DRAFT_SUCCESS = loadStrDeleteDraftSuccess();

    static int loadStrDeleteDraftSuccess() {
        return R.string.xiaoying_str_delete_draft_success;
    }

    int STR_EDIT_VIP_GIVE_UP = loadStrEditVipGiveUp();

    static int loadStrEditVipGiveUp() {
        return R.string.xiaoying_str_edit_vip_give_up;
    }

    int STR_EDITOR_UNDO_TITLE = loadStrEditorUndoTitle();

    static int loadStrEditorUndoTitle() {
        return R.string.xiaoying_str_editor_undo_title;
    }

    int STR_NEW_PUBLISH_GIVE_UP_EXPORT_WARNING = loadStrNewPublishGiveUpExportWarning();

    static int loadStrNewPublishGiveUpExportWarning() {
        return R.string.xiaoying_str_new_publish_give_up_export_warning;
    }

    int STR_SELECT_PHOTO_TIP = loadStrSelectPhotoTip();

    static int loadStrSelectPhotoTip() {
        return R.string.xiaoying_str_select_photo_tip;
    }

    int STR_TEMPLATE_STATE_DISABLE = loadStrTemplateStateDisable();

    static int loadStrTemplateStateDisable() {
        return R.string.xiaoying_str_template_state_disable;
    }

    int STR_VE_DEFAULT_BACK_COVER_TEXT = loadStrVeDefaultBackCoverText();

    static int loadStrVeDefaultBackCoverText() {
        return R.string.xiaoying_str_ve_default_back_cover_text;
    }

    int STR_VE_MSG_EXTERNAL_FILE_IMPORT_SUC = loadStrVeMsgExternalFileImportSuc();

    static int loadStrVeMsgExternalFileImportSuc() {
        return R.string.xiaoying_str_ve_msg_external_file_import_suc;
    }

    int STR_VE_TRANSITION_TITLE = loadStrVeTransitionTitle();

    static int loadStrVeTransitionTitle() {
        return R.string.xiaoying_str_ve_transition_title;
    }

    int XY_EEYEFUL_CART_DELETE_TIPS = loadXyEeyefulCartDeleteTips();

    static int loadXyEeyefulCartDeleteTips() {
        return R.string.xy_eeyeful_cart_delete_tips;
    }

    int XY_MODULE_ALBUM_TEMPLATE_ENOUGH_TIP_TEXT = loadXyModuleAlbumTemplateEnoughTipText();

    static int loadXyModuleAlbumTemplateEnoughTipText() {
        return R.string.xy_module_album_template_enough_tip_text;
    }

    int MUSCI_EXTRACT_DIRECT_SAVE_PATH_TEXT = loadMusciExtractDirectSavePathText();

    static int loadMusciExtractDirectSavePathText() {
        // Field and resource both spell MUSCI, while the neighbouring entries use MUSIC_EXTRACT_.
        // A search on one spelling misses the other.
        return R.string.xiaoying_musci_extract_direct_save_path_text;
    }

    int STR_COM_DATE_MONTH_FEBRUARY = loadStrComDateMonthFebruary();

    static int loadStrComDateMonthFebruary() {
        return R.string.xiaoying_str_com_date_month_february;
    }

    int STR_COM_MSG_LOW_MEMORY_WARNING = loadStrComMsgLowMemoryWarning();

    static int loadStrComMsgLowMemoryWarning() {
        return R.string.xiaoying_str_com_msg_low_memory_warning;
    }

    int STR_DELETE_LOCAL_VIDEO = loadStrDeleteLocalVideo();

    static int loadStrDeleteLocalVideo() {
        return R.string.xiaoying_str_delete_local_video;
    }

    int STR_EDIT_VIP_SUCH_FUNCTION_GIVE_UP = loadStrEditVipSuchFunctionGiveUp();

    static int loadStrEditVipSuchFunctionGiveUp() {
        return R.string.xiaoying_str_edit_vip_such_function_give_up;
    }

    int STR_EDITOR_VIP_EFFECT = loadStrEditorVipEffect();

    static int loadStrEditorVipEffect() {
        return R.string.xiaoying_str_editor_vip_effect;
    }

    int STR_NEW_PUBLISH_SHARE_CANCEL = loadStrNewPublishShareCancel();

    static int loadStrNewPublishShareCancel() {
        return R.string.xiaoying_str_new_publish_share_cancel;
    }

    int STR_SETTING_SHARE_TITLE = loadStrSettingShareTitle();

    static int loadStrSettingShareTitle() {
        return R.string.xiaoying_str_setting_share_title;
    }

    int STR_TEMPLATE_STATE_DOWNLOAD = loadStrTemplateStateDownload();

    static int loadStrTemplateStateDownload() {
        return R.string.xiaoying_str_template_state_download;
    }

    int STR_VE_DEFAULT_NICK_NAME = loadStrVeDefaultNickName();

    static int loadStrVeDefaultNickName() {
        return R.string.xiaoying_str_ve_default_nick_name;
    }

    int STR_VE_MSG_GO_OPEN_HW_SETTING = loadStrVeMsgGoOpenHwSetting();

    static int loadStrVeMsgGoOpenHwSetting() {
        return R.string.xiaoying_str_ve_msg_go_open_hw_setting;
    }

    int STR_VE_TRIM_ATTAIN_LIMIT_MSG = loadStrVeTrimAttainLimitMsg();

    static int loadStrVeTrimAttainLimitMsg() {
        return R.string.xiaoying_str_ve_trim_attain_limit_msg;
    }

    int XY_EEYEFUL_CART_SUB_TOTAL = loadXyEeyefulCartSubTotal();

    static int loadXyEeyefulCartSubTotal() {
        return R.string.xy_eeyeful_cart_sub_total;
    }

    int XY_MODULE_ALBUM_TEMPLATE_FILE_TYPE_NO_SUPPORT = loadXyModuleAlbumTemplateFileTypeNoSupport();

    static int loadXyModuleAlbumTemplateFileTypeNoSupport() {
        return R.string.xy_module_album_template_file_type_no_support;
    }

    int MUSIC_EXTRACT_DIRECT_BTN_CONFIRM_TEXT = loadMusicExtractDirectBtnConfirmText();

    static int loadMusicExtractDirectBtnConfirmText() {
        return R.string.xiaoying_music_extract_direct_btn_confirm_text;
    }

    int STR_COM_DATE_MONTH_JANUARY = loadStrComDateMonthJanuary();

    static int loadStrComDateMonthJanuary() {
        return R.string.xiaoying_str_com_date_month_january;
    }

    int STR_COM_MSG_NETWORK_3G_NOT_ALLOW = loadStrComMsgNetwork3gNotAllow();

    static int loadStrComMsgNetwork3gNotAllow() {
        return R.string.xiaoying_str_com_msg_network_3g_not_allow;
    }

    int STR_DELETE_VIDEO_WITH_GALLERY = loadStrDeleteVideoWithGallery();

    static int loadStrDeleteVideoWithGallery() {
        return R.string.xiaoying_str_delete_video_with_gallery;
    }

    int STR_EDIT_VSCALE_ORIGINAL = loadStrEditVscaleOriginal();

    static int loadStrEditVscaleOriginal() {
        return R.string.xiaoying_str_edit_vscale_original;
    }

    int STR_EDITOR_VIP_TRANSITION = loadStrEditorVipTransition();

    static int loadStrEditorVipTransition() {
        return R.string.xiaoying_str_editor_vip_transition;
    }

    int STR_NEW_PUBLISH_SHARE_CANCEL_ASK = loadStrNewPublishShareCancelAsk();

    static int loadStrNewPublishShareCancelAsk() {
        return R.string.xiaoying_str_new_publish_share_cancel_ask;
    }

    int STR_SIGN_IN_VIEW_COUPONS = loadStrSignInViewCoupons();

    static int loadStrSignInViewCoupons() {
        return R.string.xiaoying_str_sign_in_view_coupons;
    }

    /**
     * The trailing 2 comes from the resource name. No DOWNLOADED entry without the suffix is
     * declared in this interface.
     */
    int STR_TEMPLATE_STATE_DOWNLOADED2 = loadStrTemplateStateDownloaded2();

    static int loadStrTemplateStateDownloaded2() {
        return R.string.xiaoying_str_template_state_downloaded2;
    }

    int STR_VE_DEFAULT_PRJ_TITLE_TEXT = loadStrVeDefaultPrjTitleText();

    static int loadStrVeDefaultPrjTitleText() {
        return R.string.xiaoying_str_ve_default_prj_title_text;
    }

    int STR_VE_MSG_IMPORT_UNSUPPORT_FILE = loadStrVeMsgImportUnsupportFile();

    static int loadStrVeMsgImportUnsupportFile() {
        return R.string.xiaoying_str_ve_msg_import_unsupport_file;
    }

    int STR_VE_TRIM_CONFIRM_BTN_TITLE = loadStrVeTrimConfirmBtnTitle();

    static int loadStrVeTrimConfirmBtnTitle() {
        return R.string.xiaoying_str_ve_trim_confirm_btn_title;
    }

    int XY_EEYEFUL_CHECK_CODE_SEND_FAIL = loadXyEeyefulCheckCodeSendFail();

    static int loadXyEeyefulCheckCodeSendFail() {
        return R.string.xy_eeyeful_check_code_send_fail;
    }

    int XY_MODULE_ALBUM_TEMPLATE_SELECTED_COUNT_DEFICIENT_DESCRIPTION = loadXyModuleAlbumTemplateSelectedCountDeficientDescription();

    static int loadXyModuleAlbumTemplateSelectedCountDeficientDescription() {
        return R.string.xy_module_album_template_selected_count_deficient_description;
    }

    int MUSIC_EXTRACT_DIRECT_SAVE_FAIL_TEXT = loadMusicExtractDirectSaveFailText();

    static int loadMusicExtractDirectSaveFailText() {
        return R.string.xiaoying_music_extract_direct_save_fail_text;
    }

    int STR_COM_DATE_MONTH_JULY = loadStrComDateMonthJuly();

    static int loadStrComDateMonthJuly() {
        return R.string.xiaoying_str_com_date_month_july;
    }

    int STR_COM_MSG_NETWORK_INACTIVE = loadStrComMsgNetworkInactive();

    static int loadStrComMsgNetworkInactive() {
        return R.string.xiaoying_str_com_msg_network_inactive;
    }

    int STR_DOWNLOAD_CANCEL = loadStrDownloadCancel();

    static int loadStrDownloadCancel() {
        return R.string.xiaoying_str_download_cancel;
    }

    int STR_EDITOR_ADD_EFFECT_KEY_FRAME = loadStrEditorAddEffectKeyFrame();

    static int loadStrEditorAddEffectKeyFrame() {
        return R.string.xiaoying_str_editor_add_effect_key_frame;
    }

    int STR_EDITOR_VOICE_NOT_SUPPORT_PHOTO = loadStrEditorVoiceNotSupportPhoto();

    static int loadStrEditorVoiceNotSupportPhoto() {
        return R.string.xiaoying_str_editor_voice_not_support_photo;
    }

    int STR_NEW_PUBLISH_STORE_CHANGE = loadStrNewPublishStoreChange();

    static int loadStrNewPublishStoreChange() {
        return R.string.xiaoying_str_new_publish_store_change;
    }

    int STR_SLIDE_CHOOSE_CLIP_LIMIT_TIP = loadStrSlideChooseClipLimitTip();

    static int loadStrSlideChooseClipLimitTip() {
        return R.string.xiaoying_str_slide_choose_clip_limit_tip;
    }

    int STR_TEMPLATE_STATE_UPDATE_APP = loadStrTemplateStateUpdateApp();

    static int loadStrTemplateStateUpdateApp() {
        return R.string.xiaoying_str_template_state_update_app;
    }

    int STR_VE_DUB_ADD_SOUND_EFFECT_BTN_TITLE = loadStrVeDubAddSoundEffectBtnTitle();

    static int loadStrVeDubAddSoundEffectBtnTitle() {
        return R.string.xiaoying_str_ve_dub_add_sound_effect_btn_title;
    }

    int STR_VE_MSG_MUSIC_LEN_INVALID = loadStrVeMsgMusicLenInvalid();

    static int loadStrVeMsgMusicLenInvalid() {
        return R.string.xiaoying_str_ve_msg_music_len_invalid;
    }

    int STR_VE_TRIM_FINISH_BTN_TITLE = loadStrVeTrimFinishBtnTitle();

    static int loadStrVeTrimFinishBtnTitle() {
        return R.string.xiaoying_str_ve_trim_finish_btn_title;
    }

    int XY_EEYEFUL_COMMERCIAL_CONFIRM_CONTENT = loadXyEeyefulCommercialConfirmContent();

    static int loadXyEeyefulCommercialConfirmContent() {
        return R.string.xy_eeyeful_commercial_confirm_content;
    }

    int XY_MODULE_ALBUM_TEMPLATE_SELECTED_COUNT_DESCRIPTION = loadXyModuleAlbumTemplateSelectedCountDescription();

    static int loadXyModuleAlbumTemplateSelectedCountDescription() {
        return R.string.xy_module_album_template_selected_count_description;
    }

    int MUSIC_EXTRACT_RENAME_EMPTY_TOAST_TEXT = loadMusicExtractRenameEmptyToastText();

    static int loadMusicExtractRenameEmptyToastText() {
        return R.string.xiaoying_music_extract_rename_empty_toast_text;
    }

    int STR_COM_DATE_MONTH_JUNE = loadStrComDateMonthJune();

    static int loadStrComDateMonthJune() {
        return R.string.xiaoying_str_com_date_month_june;
    }

    int STR_COM_MSG_NETWORK_IOEXCEPTION = loadStrComMsgNetworkIoexception();

    static int loadStrComMsgNetworkIoexception() {
        return R.string.xiaoying_str_com_msg_network_ioexception;
    }

    int STR_DRAFT_MASSIVE_DELETE_TITLE = loadStrDraftMassiveDeleteTitle();

    static int loadStrDraftMassiveDeleteTitle() {
        return R.string.xiaoying_str_draft_massive_delete_title;
    }

    int STR_EDITOR_ALL_IDENTIFY_TEXT_TEXT = loadStrEditorAllIdentifyTextText();

    static int loadStrEditorAllIdentifyTextText() {
        return R.string.xiaoying_str_editor_all_identify_text_text;
    }

    int STR_EDITORX_TAB_LATEST = loadStrEditorxTabLatest();

    static int loadStrEditorxTabLatest() {
        return R.string.xiaoying_str_editorx_tab_latest;
    }

    int STR_NORMAL_FILTER_TITLE = loadStrNormalFilterTitle();

    static int loadStrNormalFilterTitle() {
        return R.string.xiaoying_str_normal_filter_title;
    }

    int STR_SLIDE_DELETE_MATERIAL_TIP = loadStrSlideDeleteMaterialTip();

    static int loadStrSlideDeleteMaterialTip() {
        return R.string.xiaoying_str_slide_delete_material_tip;
    }

    int STR_TEMPLATE_VIP_BUTTON = loadStrTemplateVipButton();

    static int loadStrTemplateVipButton() {
        return R.string.xiaoying_str_template_vip_button;
    }

    int STR_VE_DUB_TITLE = loadStrVeDubTitle();

    static int loadStrVeDubTitle() {
        return R.string.xiaoying_str_ve_dub_title;
    }

    int STR_VE_MSG_NO_JPG_CHOOSED = loadStrVeMsgNoJpgChoosed();

    static int loadStrVeMsgNoJpgChoosed() {
        return R.string.xiaoying_str_ve_msg_no_jpg_choosed;
    }

    int STR_VE_UNDO_EFFECT_ALIGN = loadStrVeUndoEffectAlign();

    static int loadStrVeUndoEffectAlign() {
        return R.string.xiaoying_str_ve_undo_effect_align;
    }

    int XY_EEYEFUL_COMMERCIAL_TEXT = loadXyEeyefulCommercialText();

    static int loadXyEeyefulCommercialText() {
        return R.string.xy_eeyeful_commercial_text;
    }

    int XY_MODULE_ALBUM_TEMPLATE_SELECTED_COUNT_NO_MAX_DESCRIPTION = loadXyModuleAlbumTemplateSelectedCountNoMaxDescription();

    static int loadXyModuleAlbumTemplateSelectedCountNoMaxDescription() {
        return R.string.xy_module_album_template_selected_count_no_max_description;
    }

    int MUSIC_EXTRACT_RENAME_TEXT = loadMusicExtractRenameText();

    static int loadMusicExtractRenameText() {
        return R.string.xiaoying_music_extract_rename_text;
    }

    int STR_COM_DATE_MONTH_MARCH = loadStrComDateMonthMarch();

    static int loadStrComDateMonthMarch() {
        return R.string.xiaoying_str_com_date_month_march;
    }

    int STR_COM_MSG_NEW_VERSION_RECOMMENT_UPGRADE = loadStrComMsgNewVersionRecommentUpgrade();

    static int loadStrComMsgNewVersionRecommentUpgrade() {
        return R.string.xiaoying_str_com_msg_new_version_recomment_upgrade;
    }

    int STR_EDIT_ADD_BGM_MUSIC_TEXT = loadStrEditAddBgmMusicText();

    static int loadStrEditAddBgmMusicText() {
        return R.string.xiaoying_str_edit_add_bgm_music_text;
    }

    int STR_EDITOR_ALL_TEXT_TEXT = loadStrEditorAllTextText();

    static int loadStrEditorAllTextText() {
        return R.string.xiaoying_str_editor_all_text_text;
    }

    int STR_EFFECT_COLLAGE_IMAGE_CUT = loadStrEffectCollageImageCut();

    static int loadStrEffectCollageImageCut() {
        return R.string.xiaoying_str_effect_collage_image_cut;
    }

    int STR_NOT_LOGIN = loadStrNotLogin();

    static int loadStrNotLogin() {
        return R.string.xiaoying_str_not_login;
    }

    int STR_SLIDE_EDIT_FILE_INCOMPLETE_TITLE = loadStrSlideEditFileIncompleteTitle();

    static int loadStrSlideEditFileIncompleteTitle() {
        return R.string.xiaoying_str_slide_edit_file_incomplete_title;
    }

    int STR_TIP_GP_CHANNEL_OVERRIED = loadStrTipGpChannelOverried();

    static int loadStrTipGpChannelOverried() {
        return R.string.xiaoying_str_tip_gp_channel_overried;
    }

    int STR_VE_EDIT_PIC_ANIM_TITLE = loadStrVeEditPicAnimTitle();

    static int loadStrVeEditPicAnimTitle() {
        return R.string.xiaoying_str_ve_edit_pic_anim_title;
    }

    int STR_VE_MSG_NO_VALID_CHAR = loadStrVeMsgNoValidChar();

    static int loadStrVeMsgNoValidChar() {
        return R.string.xiaoying_str_ve_msg_no_valid_char;
    }

    int STR_VE_UNDO_EFFECT_ANMI_OFF = loadStrVeUndoEffectAnmiOff();

    static int loadStrVeUndoEffectAnmiOff() {
        return R.string.xiaoying_str_ve_undo_effect_anmi_off;
    }

    int XY_EEYEFUL_CONFIRM_CODE = loadXyEeyefulConfirmCode();

    static int loadXyEeyefulConfirmCode() {
        return R.string.xy_eeyeful_confirm_code;
    }

    int XY_MODULE_ALBUM_TEMPLATE_SELECTED_DURATION_DEFICIENT_DESCRIPTION = loadXyModuleAlbumTemplateSelectedDurationDeficientDescription();

    static int loadXyModuleAlbumTemplateSelectedDurationDeficientDescription() {
        return R.string.xy_module_album_template_selected_duration_deficient_description;
    }

    int MUSIC_EXTRACT_SUCCESS_TEXT = loadMusicExtractSuccessText();

    static int loadMusicExtractSuccessText() {
        return R.string.xiaoying_music_extract_success_text;
    }

    int STR_COM_DATE_MONTH_MAY = loadStrComDateMonthMay();

    static int loadStrComDateMonthMay() {
        return R.string.xiaoying_str_com_date_month_may;
    }

    int STR_COM_MSG_SAVE_DRAFT_ASK = loadStrComMsgSaveDraftAsk();

    static int loadStrComMsgSaveDraftAsk() {
        return R.string.xiaoying_str_com_msg_save_draft_ask;
    }

    int STR_EDIT_ADD_EFFECT_MUSIC_TEXT = loadStrEditAddEffectMusicText();

    static int loadStrEditAddEffectMusicText() {
        return R.string.xiaoying_str_edit_add_effect_music_text;
    }

    int STR_EDITOR_CHANGE_EFFECT_POSITION_TIPS_DESC = loadStrEditorChangeEffectPositionTipsDesc();

    static int loadStrEditorChangeEffectPositionTipsDesc() {
        return R.string.xiaoying_str_editor_change_effect_position_tips_desc;
    }

    /**
     * The four EIDTOR_ fields copy the resource spelling xiaoying_str_eidtor_. A search for
     * EDITOR_FX_VOLUME will not match them.
     */
    int STR_EIDTOR_FX_VOLUME_FADE_IN = loadStrEidtorFxVolumeFadeIn();

    static int loadStrEidtorFxVolumeFadeIn() {
        return R.string.xiaoying_str_eidtor_fx_volume_fade_in;
    }

    int STR_NUM_OF_MONTH_FOR_VIP = loadStrNumOfMonthForVip();

    static int loadStrNumOfMonthForVip() {
        return R.string.xiaoying_str_num_of_month_for_vip;
    }

    int STR_SLIDE_EDIT_INSERT_FILE_TIP = loadStrSlideEditInsertFileTip();

    static int loadStrSlideEditInsertFileTip() {
        return R.string.xiaoying_str_slide_edit_insert_file_tip;
    }

    int STR_TOOL_VIDEO_DOWNLOAD_TITLE = loadStrToolVideoDownloadTitle();

    static int loadStrToolVideoDownloadTitle() {
        return R.string.xiaoying_str_tool_video_download_title;
    }

    int STR_VE_EDIT_RATIO_TITLE = loadStrVeEditRatioTitle();

    static int loadStrVeEditRatioTitle() {
        return R.string.xiaoying_str_ve_edit_ratio_title;
    }

    int STR_VE_MSG_NOT_ALL_CHOOSED_JPG = loadStrVeMsgNotAllChoosedJpg();

    static int loadStrVeMsgNotAllChoosedJpg() {
        return R.string.xiaoying_str_ve_msg_not_all_choosed_jpg;
    }

    int STR_VE_UNDO_EFFECT_ANMI_ON = loadStrVeUndoEffectAnmiOn();

    static int loadStrVeUndoEffectAnmiOn() {
        return R.string.xiaoying_str_ve_undo_effect_anmi_on;
    }

    int XY_EEYEFUL_CONTINUE = loadXyEeyefulContinue();

    static int loadXyEeyefulContinue() {
        return R.string.xy_eeyeful_continue;
    }

    int XY_MODULE_ALBUM_VE_CLOUD_LIMIT_TEXT = loadXyModuleAlbumVeCloudLimitText();

    static int loadXyModuleAlbumVeCloudLimitText() {
        return R.string.xy_module_album_ve_cloud_limit_text;
    }

    int MUSIC_ITEM_UNKNOW_AUTHOR_TXT = loadMusicItemUnknowAuthorTxt();

    static int loadMusicItemUnknowAuthorTxt() {
        return R.string.xiaoying_music_item_unknow_author_txt;
    }

    int STR_COM_DATE_MONTH_NOVEMBER = loadStrComDateMonthNovember();

    static int loadStrComDateMonthNovember() {
        return R.string.xiaoying_str_com_date_month_november;
    }

    int STR_COM_MSG_SDCARD_MOUNTED = loadStrComMsgSdcardMounted();

    static int loadStrComMsgSdcardMounted() {
        return R.string.xiaoying_str_com_msg_sdcard_mounted;
    }

    int STR_EDIT_ADD_RECORD_MUSIC_TEXT = loadStrEditAddRecordMusicText();

    static int loadStrEditAddRecordMusicText() {
        return R.string.xiaoying_str_edit_add_record_music_text;
    }

    int STR_EDITOR_CLICK_DELETE_EFFECT_KEY_FRAME = loadStrEditorClickDeleteEffectKeyFrame();

    static int loadStrEditorClickDeleteEffectKeyFrame() {
        return R.string.xiaoying_str_editor_click_delete_effect_key_frame;
    }

    int STR_EIDTOR_FX_VOLUME_FADE_IN_CLOSE = loadStrEidtorFxVolumeFadeInClose();

    static int loadStrEidtorFxVolumeFadeInClose() {
        return R.string.xiaoying_str_eidtor_fx_volume_fade_in_close;
    }

    int STR_ONLINE = loadStrOnline();

    static int loadStrOnline() {
        return R.string.xiaoying_str_online;
    }

    int STR_SLIDE_PRJ_CLIP_COUNT_TIP = loadStrSlidePrjClipCountTip();

    static int loadStrSlidePrjClipCountTip() {
        return R.string.xiaoying_str_slide_prj_clip_count_tip;
    }

    int STR_TRIM_MUSIC_TOAST = loadStrTrimMusicToast();

    static int loadStrTrimMusicToast() {
        return R.string.xiaoying_str_trim_music_toast;
    }

    int STR_VE_EDIT_RATIO_USE_THEME_DIALOG_DES = loadStrVeEditRatioUseThemeDialogDes();

    static int loadStrVeEditRatioUseThemeDialogDes() {
        return R.string.xiaoying_str_ve_edit_ratio_use_theme_dialog_des;
    }

    int STR_VE_MSG_ONLY_SUPPORT_LOCAL_FILE = loadStrVeMsgOnlySupportLocalFile();

    static int loadStrVeMsgOnlySupportLocalFile() {
        return R.string.xiaoying_str_ve_msg_only_support_local_file;
    }

    int STR_VE_UNDO_EFFECT_COPY = loadStrVeUndoEffectCopy();

    static int loadStrVeUndoEffectCopy() {
        return R.string.xiaoying_str_ve_undo_effect_copy;
    }

    int XY_EEYEFUL_EMAIL = loadXyEeyefulEmail();

    static int loadXyEeyefulEmail() {
        return R.string.xy_eeyeful_email;
    }

    int XY_MODULE_ALBUM_VE_LIMIT_MAX_DURATION_TEXT = loadXyModuleAlbumVeLimitMaxDurationText();

    static int loadXyModuleAlbumVeLimitMaxDurationText() {
        return R.string.xy_module_album_ve_limit_max_duration_text;
    }

    /**
     * This id comes from the R class of the com.google.ads.mediation.ironsource package, not from
     * the app R imported at the top. That is why the class name is written out in full. Renaming
     * or removing the app's own strings does not affect this entry.
     */
    int IRONSOURCE_APP_NAME = loadIronsourceAppName();

    static int loadIronsourceAppName() {
        return com.google.ads.mediation.ironsource.R.string.app_name;
    }

    int PERMISSION_ALLOW = loadPermissionAllow();

    static int loadPermissionAllow() {
        return R.string.xiaoying_permission_allow;
    }

    int STR_COM_DATE_MONTH_OCTOBER = loadStrComDateMonthOctober();

    static int loadStrComDateMonthOctober() {
        return R.string.xiaoying_str_com_date_month_october;
    }

    int STR_COM_MYXIAOYING_PATH_NAME = loadStrComMyxiaoyingPathName();

    static int loadStrComMyxiaoyingPathName() {
        return R.string.xiaoying_str_com_myxiaoying_path_name;
    }

    int STR_EDIT_AUDIO_CLOSED_LOOP_TEXT = loadStrEditAudioClosedLoopText();

    static int loadStrEditAudioClosedLoopText() {
        return R.string.xiaoying_str_edit_audio_closed_loop_text;
    }

    int STR_EDITOR_CLIP_EXCHANGE_TITLE = loadStrEditorClipExchangeTitle();

    static int loadStrEditorClipExchangeTitle() {
        return R.string.xiaoying_str_editor_clip_exchange_title;
    }

    int STR_EIDTOR_FX_VOLUME_FADE_OUT = loadStrEidtorFxVolumeFadeOut();

    static int loadStrEidtorFxVolumeFadeOut() {
        return R.string.xiaoying_str_eidtor_fx_volume_fade_out;
    }

    int STR_OPEN_LOCATION_PERMISION = loadStrOpenLocationPermision();

    static int loadStrOpenLocationPermision() {
        return R.string.xiaoying_str_open_location_permision;
    }

    int STR_SLIDE_PRJ_CONTINUE = loadStrSlidePrjContinue();

    static int loadStrSlidePrjContinue() {
        return R.string.xiaoying_str_slide_prj_continue;
    }

    int STR_TRY_IMMEDIATELY = loadStrTryImmediately();

    static int loadStrTryImmediately() {
        return R.string.xiaoying_str_try_immediately;
    }

    int STR_VE_EDIT_RATIO_USE_THEME_DIALOG_TITLE = loadStrVeEditRatioUseThemeDialogTitle();

    static int loadStrVeEditRatioUseThemeDialogTitle() {
        return R.string.xiaoying_str_ve_edit_ratio_use_theme_dialog_title;
    }

    int STR_VE_MSG_STORYBOARD_BGM_SET_MUTE_TIP = loadStrVeMsgStoryboardBgmSetMuteTip();

    static int loadStrVeMsgStoryboardBgmSetMuteTip() {
        return R.string.xiaoying_str_ve_msg_storyboard_bgm_set_mute_tip;
    }

    int STR_VE_UNDO_EFFECT_DELETE = loadStrVeUndoEffectDelete();

    static int loadStrVeUndoEffectDelete() {
        return R.string.xiaoying_str_ve_undo_effect_delete;
    }

    int XY_EEYEFUL_EMAIL_PLACEHOLD = loadXyEeyefulEmailPlacehold();

    static int loadXyEeyefulEmailPlacehold() {
        return R.string.xy_eeyeful_email_placehold;
    }

    int XY_MODULE_ALBUM_VIDEO_ALBUM_PLACEHOLDER_TITLE = loadXyModuleAlbumVideoAlbumPlaceholderTitle();

    static int loadXyModuleAlbumVideoAlbumPlaceholderTitle() {
        return R.string.xy_module_album_video_album_placeholder_title;
    }

    /**
     * cta_unlock_for_free has no xiaoying_ prefix, so the field equals the resource name in upper
     * case.
     */
    int CTA_UNLOCK_FOR_FREE = loadCtaUnlockForFree();

    static int loadCtaUnlockForFree() {
        return R.string.cta_unlock_for_free;
    }

    int PERMISSION_APP_SETTINGS = loadPermissionAppSettings();

    static int loadPermissionAppSettings() {
        return R.string.xiaoying_permission_app_settings;
    }

    int STR_COM_DATE_MONTH_SEPTEMBER = loadStrComDateMonthSeptember();

    static int loadStrComDateMonthSeptember() {
        return R.string.xiaoying_str_com_date_month_september;
    }

    int STR_COM_NEW_VERSION_CHECKING_FAILED = loadStrComNewVersionCheckingFailed();

    static int loadStrComNewVersionCheckingFailed() {
        return R.string.xiaoying_str_com_new_version_checking_failed;
    }

    int STR_EDIT_AUDIO_COPY_ERROR_TEXT = loadStrEditAudioCopyErrorText();

    static int loadStrEditAudioCopyErrorText() {
        return R.string.xiaoying_str_edit_audio_copy_error_text;
    }

    int STR_EDITOR_CLIP_HELP_TIP = loadStrEditorClipHelpTip();

    static int loadStrEditorClipHelpTip() {
        return R.string.xiaoying_str_editor_clip_help_tip;
    }

    int STR_EIDTOR_FX_VOLUME_FADE_OUT_CLOSE = loadStrEidtorFxVolumeFadeOutClose();

    static int loadStrEidtorFxVolumeFadeOutClose() {
        return R.string.xiaoying_str_eidtor_fx_volume_fade_out_close;
    }

    int STR_OPEN_RIGHT_NOW = loadStrOpenRightNow();

    static int loadStrOpenRightNow() {
        return R.string.xiaoying_str_open_right_now;
    }

    int STR_SLIDE_PRJ_EXIT_TIP = loadStrSlidePrjExitTip();

    static int loadStrSlidePrjExitTip() {
        return R.string.xiaoying_str_slide_prj_exit_tip;
    }

    int STR_VE_ADD_FONT = loadStrVeAddFont();

    static int loadStrVeAddFont() {
        return R.string.xiaoying_str_ve_add_font;
    }

    int STR_VE_EDIT_USE_RATIO_AFFECT_THEME_DES = loadStrVeEditUseRatioAffectThemeDes();

    static int loadStrVeEditUseRatioAffectThemeDes() {
        return R.string.xiaoying_str_ve_edit_use_ratio_affect_theme_des;
    }

    int STR_VE_MSG_STORYBOARD_BGM_SET_OPEN_TIP = loadStrVeMsgStoryboardBgmSetOpenTip();

    static int loadStrVeMsgStoryboardBgmSetOpenTip() {
        return R.string.xiaoying_str_ve_msg_storyboard_bgm_set_open_tip;
    }

    int STR_VE_UNDO_EFFECT_FONT = loadStrVeUndoEffectFont();

    static int loadStrVeUndoEffectFont() {
        return R.string.xiaoying_str_ve_undo_effect_font;
    }

    int XY_EEYEFUL_LOADING = loadXyEeyefulLoading();

    static int loadXyEeyefulLoading() {
        return R.string.xy_eeyeful_loading;
    }

    int XY_MODULE_DRAFT_LOADING_COPY_FAIL_TEXT = loadXyModuleDraftLoadingCopyFailText();

    static int loadXyModuleDraftLoadingCopyFailText() {
        return R.string.xy_module_draft_loading_copy_fail_text;
    }

    /**
     * draft_video_notify_msg carries no prefix, so nothing was stripped to form this field name.
     */
    int DRAFT_VIDEO_NOTIFY_MSG = loadDraftVideoNotifyMsg();

    static int loadDraftVideoNotifyMsg() {
        return R.string.draft_video_notify_msg;
    }

    int PERMISSION_CAMERA = loadPermissionCamera();

    static int loadPermissionCamera() {
        return R.string.xiaoying_permission_camera;
    }

    int STR_COM_DELETE_ASK = loadStrComDeleteAsk();

    static int loadStrComDeleteAsk() {
        return R.string.xiaoying_str_com_delete_ask;
    }

    int STR_COM_NEW_VERSION_CHECKING_ISLAST = loadStrComNewVersionCheckingIslast();

    static int loadStrComNewVersionCheckingIslast() {
        return R.string.xiaoying_str_com_new_version_checking_islast;
    }

    int STR_EDIT_AUDIO_EDIT_MUSIC = loadStrEditAudioEditMusic();

    static int loadStrEditAudioEditMusic() {
        return R.string.xiaoying_str_edit_audio_edit_music;
    }

    int STR_EDITOR_CUSTOM_WATERMARK = loadStrEditorCustomWatermark();

    static int loadStrEditorCustomWatermark() {
        return R.string.xiaoying_str_editor_custom_watermark;
    }

    int STR_EUROPE_SURE_AND_START = loadStrEuropeSureAndStart();

    static int loadStrEuropeSureAndStart() {
        return R.string.xiaoying_str_europe_sure_and_start;
    }

    int STR_PARAM_ADJUST_TITLE = loadStrParamAdjustTitle();

    static int loadStrParamAdjustTitle() {
        return R.string.xiaoying_str_param_adjust_title;
    }

    int STR_SOLID_BACKGROUND_TITLE = loadStrSolidBackgroundTitle();

    static int loadStrSolidBackgroundTitle() {
        return R.string.xiaoying_str_solid_background_title;
    }

    int STR_VE_ADVANCE_TOOL_BASIC_CLIP_EDIT_TITLE = loadStrVeAdvanceToolBasicClipEditTitle();

    static int loadStrVeAdvanceToolBasicClipEditTitle() {
        return R.string.xiaoying_str_ve_advance_tool_basic_clip_edit_title;
    }

    int STR_VE_EDIT_USE_RATIO_AFFECT_THEME_TITLE = loadStrVeEditUseRatioAffectThemeTitle();

    static int loadStrVeEditUseRatioAffectThemeTitle() {
        return R.string.xiaoying_str_ve_edit_use_ratio_affect_theme_title;
    }

    int STR_VE_MSG_STORYBOARD_VIDEO_SET_MUTE_TIP = loadStrVeMsgStoryboardVideoSetMuteTip();

    static int loadStrVeMsgStoryboardVideoSetMuteTip() {
        return R.string.xiaoying_str_ve_msg_storyboard_video_set_mute_tip;
    }

    int STR_VE_UNDO_EFFECT_FONT_SIZE = loadStrVeUndoEffectFontSize();

    static int loadStrVeUndoEffectFontSize() {
        return R.string.xiaoying_str_ve_undo_effect_font_size;
    }

    int XY_EEYEFUL_LOG_IN_FAIL = loadXyEeyefulLogInFail();

    static int loadXyEeyefulLogInFail() {
        return R.string.xy_eeyeful_log_in_fail;
    }

    int XY_MODULE_DRAFT_LOADING_COPY_SUCC_TEXT = loadXyModuleDraftLoadingCopySuccText();

    static int loadXyModuleDraftLoadingCopySuccText() {
        return R.string.xy_module_draft_loading_copy_succ_text;
    }

    /**
     * EDITOR_ fields do not share one resource prefix. This one maps to
     * editor_bgm_duration_short_for_fade, while EDITOR_CLIP_DEL_HINT maps to
     * xiaoying_editor_clip_del_hint. Check the R name in the method rather than inferring it from
     * the field.
     */
    int EDITOR_BGM_DURATION_SHORT_FOR_FADE = loadEditorBgmDurationShortForFade();

    static int loadEditorBgmDurationShortForFade() {
        return R.string.editor_bgm_duration_short_for_fade;
    }

    int PERMISSION_CAMERA_AND_MIC = loadPermissionCameraAndMic();

    static int loadPermissionCameraAndMic() {
        return R.string.xiaoying_permission_camera_and_mic;
    }

    int STR_COM_DELETE_TITLE = loadStrComDeleteTitle();

    static int loadStrComDeleteTitle() {
        return R.string.xiaoying_str_com_delete_title;
    }

    int STR_COM_NEW_VERSION_UPDATE_IMMEDIATE = loadStrComNewVersionUpdateImmediate();

    static int loadStrComNewVersionUpdateImmediate() {
        return R.string.xiaoying_str_com_new_version_update_immediate;
    }

    int STR_EDIT_AUDIO_EFFECT_OVER_ALL_LENGTH_TEXT = loadStrEditAudioEffectOverAllLengthText();

    static int loadStrEditAudioEffectOverAllLengthText() {
        return R.string.xiaoying_str_edit_audio_effect_over_all_length_text;
    }

    int STR_EDITOR_CUSTOM_WATERMARK_SHORT = loadStrEditorCustomWatermarkShort();

    static int loadStrEditorCustomWatermarkShort() {
        return R.string.xiaoying_str_editor_custom_watermark_short;
    }

    int STR_EXCLUSIVE_VIP_CUSTOMER_SERVICE = loadStrExclusiveVipCustomerService();

    static int loadStrExclusiveVipCustomerService() {
        return R.string.xiaoying_str_exclusive_vip_customer_service;
    }

    int STR_PAY_YUAN_CONTINUE = loadStrPayYuanContinue();

    static int loadStrPayYuanContinue() {
        return R.string.xiaoying_str_pay_yuan_continue;
    }

    int STR_SPECIAL_OFFER = loadStrSpecialOffer();

    static int loadStrSpecialOffer() {
        return R.string.xiaoying_str_special_offer;
    }

    int STR_VE_AFTER_UPLODE_TOAST = loadStrVeAfterUplodeToast();

    static int loadStrVeAfterUplodeToast() {
        return R.string.xiaoying_str_ve_after_uplode_toast;
    }

    int STR_VE_EFFECT_APPLY_ALL_TEXT = loadStrVeEffectApplyAllText();

    static int loadStrVeEffectApplyAllText() {
        return R.string.xiaoying_str_ve_effect_apply_all_text;
    }

    int STR_VE_MSG_STORYBOARD_VIDEO_SET_OPEN_TIP = loadStrVeMsgStoryboardVideoSetOpenTip();

    static int loadStrVeMsgStoryboardVideoSetOpenTip() {
        return R.string.xiaoying_str_ve_msg_storyboard_video_set_open_tip;
    }

    int STR_VE_UNDO_EFFECT_KEYFRAME_ADD = loadStrVeUndoEffectKeyframeAdd();

    static int loadStrVeUndoEffectKeyframeAdd() {
        return R.string.xiaoying_str_ve_undo_effect_keyframe_add;
    }

    int XY_EEYEFUL_LOG_IN_ING = loadXyEeyefulLogInIng();

    static int loadXyEeyefulLogInIng() {
        return R.string.xy_eeyeful_log_in_ing;
    }

    int XY_MODULE_DRAFT_LOADING_COPY_TEXT = loadXyModuleDraftLoadingCopyText();

    static int loadXyModuleDraftLoadingCopyText() {
        return R.string.xy_module_draft_loading_copy_text;
    }

    int EDITOR_EFFECT_DUB_RECORD_TITLE = loadEditorEffectDubRecordTitle();

    static int loadEditorEffectDubRecordTitle() {
        return R.string.editor_effect_dub_record_title;
    }

    int PERMISSION_DENY = loadPermissionDeny();

    static int loadPermissionDeny() {
        return R.string.xiaoying_permission_deny;
    }

    int STR_COM_DIALOG_CANCEL_ALL_ASK = loadStrComDialogCancelAllAsk();

    static int loadStrComDialogCancelAllAsk() {
        return R.string.xiaoying_str_com_dialog_cancel_all_ask;
    }

    int STR_COM_NEW_VERSION_UPDATE_LATER = loadStrComNewVersionUpdateLater();

    static int loadStrComNewVersionUpdateLater() {
        return R.string.xiaoying_str_com_new_version_update_later;
    }

    int STR_EDIT_AUDIO_NO_ENOUGH_TIME_TEXT = loadStrEditAudioNoEnoughTimeText();

    static int loadStrEditAudioNoEnoughTimeText() {
        return R.string.xiaoying_str_edit_audio_no_enough_time_text;
    }

    int STR_EDITOR_DEFAULT_MUSIC_TITLE_TEXT = loadStrEditorDefaultMusicTitleText();

    static int loadStrEditorDefaultMusicTitleText() {
        return R.string.xiaoying_str_editor_default_music_title_text;
    }

    int STR_EXIT_NO_SAVE_MSG = loadStrExitNoSaveMsg();

    static int loadStrExitNoSaveMsg() {
        return R.string.xiaoying_str_exit_no_save_msg;
    }

    int STR_PAY_YUAN_IMMEDIATELY = loadStrPayYuanImmediately();

    static int loadStrPayYuanImmediately() {
        return R.string.xiaoying_str_pay_yuan_immediately;
    }

    int STR_SPECIFIC_FILTER_TITLE = loadStrSpecificFilterTitle();

    static int loadStrSpecificFilterTitle() {
        return R.string.xiaoying_str_specific_filter_title;
    }

    int STR_VE_ANIM_EFFECT_OFF = loadStrVeAnimEffectOff();

    static int loadStrVeAnimEffectOff() {
        return R.string.xiaoying_str_ve_anim_effect_off;
    }

    int STR_VE_EFFECT_RECORD_APPLY_ALL_TEXT = loadStrVeEffectRecordApplyAllText();

    static int loadStrVeEffectRecordApplyAllText() {
        return R.string.xiaoying_str_ve_effect_record_apply_all_text;
    }

    int STR_VE_MSG_VE_DUB_AVAIL_EMPTY_DURATION_TOO_SHORT = loadStrVeMsgVeDubAvailEmptyDurationTooShort();

    static int loadStrVeMsgVeDubAvailEmptyDurationTooShort() {
        return R.string.xiaoying_str_ve_msg_ve_dub_avail_empty_duration_too_short;
    }

    int STR_VE_UNDO_EFFECT_KEYFRAME_DEL = loadStrVeUndoEffectKeyframeDel();

    static int loadStrVeUndoEffectKeyframeDel() {
        return R.string.xiaoying_str_ve_undo_effect_keyframe_del;
    }

    int XY_EEYEFUL_LOGIN_ACCOUNT_NOT_EXIST = loadXyEeyefulLoginAccountNotExist();

    static int loadXyEeyefulLoginAccountNotExist() {
        return R.string.xy_eeyeful_login_account_not_exist;
    }

    int XY_MODULE_HOME_ALBUM_SELECT_ALL_PHOTOS = loadXyModuleHomeAlbumSelectAllPhotos();

    static int loadXyModuleHomeAlbumSelectAllPhotos() {
        return R.string.xy_module_home_album_select_all_photos;
    }

    int EDITOR_FX_ADD_IN_SAME_TIME_PRO = loadEditorFxAddInSameTimePro();

    static int loadEditorFxAddInSameTimePro() {
        return R.string.editor_fx_add_in_same_time_pro;
    }

    int PERMISSION_LOCATION = loadPermissionLocation();

    static int loadPermissionLocation() {
        return R.string.xiaoying_permission_location;
    }

    int STR_COM_DIALOG_CANCEL_ASK = loadStrComDialogCancelAsk();

    static int loadStrComDialogCancelAsk() {
        return R.string.xiaoying_str_com_dialog_cancel_ask;
    }

    int STR_COM_NEXT_STEP_TITLE = loadStrComNextStepTitle();

    static int loadStrComNextStepTitle() {
        return R.string.xiaoying_str_com_next_step_title;
    }

    int STR_EDIT_AUDIO_NOT_ALLOW_CHANGE_VOLUME_TEXT = loadStrEditAudioNotAllowChangeVolumeText();

    static int loadStrEditAudioNotAllowChangeVolumeText() {
        return R.string.xiaoying_str_edit_audio_not_allow_change_volume_text;
    }

    int STR_EDITOR_DEFAULT_MUSIC_TITLE_TEXT_TIP = loadStrEditorDefaultMusicTitleTextTip();

    static int loadStrEditorDefaultMusicTitleTextTip() {
        return R.string.xiaoying_str_editor_default_music_title_text_tip;
    }

    int STR_EXPORT_TIP_LIMIT = loadStrExportTipLimit();

    static int loadStrExportTipLimit() {
        return R.string.xiaoying_str_export_tip_limit;
    }

    int STR_PERMANENT_VIP_TIP_ANDROID = loadStrPermanentVipTipAndroid();

    static int loadStrPermanentVipTipAndroid() {
        return R.string.xiaoying_str_permanent_vip_tip_android;
    }

    int STR_STICK_ADD_TEXT = loadStrStickAddText();

    static int loadStrStickAddText() {
        return R.string.xiaoying_str_stick_add_text;
    }

    int STR_VE_ANIM_EFFECT_ON = loadStrVeAnimEffectOn();

    static int loadStrVeAnimEffectOn() {
        return R.string.xiaoying_str_ve_anim_effect_on;
    }

    int STR_VE_EFFECT_TITLE = loadStrVeEffectTitle();

    static int loadStrVeEffectTitle() {
        return R.string.xiaoying_str_ve_effect_title;
    }

    int STR_VE_MSG_VIDEO_OR_PRJ_EXPORT_4K_FAILED_TIP = loadStrVeMsgVideoOrPrjExport4kFailedTip();

    static int loadStrVeMsgVideoOrPrjExport4kFailedTip() {
        return R.string.xiaoying_str_ve_msg_video_or_prj_export_4k_failed_tip;
    }

    int STR_VE_UNDO_EFFECT_MOVE = loadStrVeUndoEffectMove();

    static int loadStrVeUndoEffectMove() {
        return R.string.xiaoying_str_ve_undo_effect_move;
    }

    int XY_EEYEFUL_LOGIN_CHANGE_ACCOUNT = loadXyEeyefulLoginChangeAccount();

    static int loadXyEeyefulLoginChangeAccount() {
        return R.string.xy_eeyeful_login_change_account;
    }

    int XY_MODULE_HOME_ALBUM_SELECT_PHOTO = loadXyModuleHomeAlbumSelectPhoto();

    static int loadXyModuleHomeAlbumSelectPhoto() {
        return R.string.xy_module_home_album_select_photo;
    }

    int EDITOR_GALLERY_TRANSCODE_CANCEL_TIP = loadEditorGalleryTranscodeCancelTip();

    static int loadEditorGalleryTranscodeCancelTip() {
        return R.string.editor_gallery_transcode_cancel_tip;
    }

    int PERMISSION_MIC = loadPermissionMic();

    static int loadPermissionMic() {
        return R.string.xiaoying_permission_mic;
    }

    int STR_COM_DISCARD_TITLE = loadStrComDiscardTitle();

    static int loadStrComDiscardTitle() {
        return R.string.xiaoying_str_com_discard_title;
    }

    int STR_COM_NO = loadStrComNo();

    static int loadStrComNo() {
        return R.string.xiaoying_str_com_no;
    }

    int STR_EDIT_AUDIO_OPENED_LOOP_TEXT = loadStrEditAudioOpenedLoopText();

    static int loadStrEditAudioOpenedLoopText() {
        return R.string.xiaoying_str_edit_audio_opened_loop_text;
    }

    int STR_EDITOR_EFFECT_RANGE = loadStrEditorEffectRange();

    static int loadStrEditorEffectRange() {
        return R.string.xiaoying_str_editor_effect_range;
    }

    int STR_EXPORT_WITH_DURATION_LIMIT = loadStrExportWithDurationLimit();

    static int loadStrExportWithDurationLimit() {
        return R.string.xiaoying_str_export_with_duration_limit;
    }

    int STR_PERSON_VIDEO_DELETE = loadStrPersonVideoDelete();

    static int loadStrPersonVideoDelete() {
        return R.string.xiaoying_str_person_video_delete;
    }

    int STR_STUDIO_COPY_LINK = loadStrStudioCopyLink();

    static int loadStrStudioCopyLink() {
        return R.string.xiaoying_str_studio_copy_link;
    }

    int STR_VE_ANIMATE_FRAME_TITLE = loadStrVeAnimateFrameTitle();

    static int loadStrVeAnimateFrameTitle() {
        return R.string.xiaoying_str_ve_animate_frame_title;
    }

    int STR_VE_ERROR_RECOVER_OP = loadStrVeErrorRecoverOp();

    static int loadStrVeErrorRecoverOp() {
        return R.string.xiaoying_str_ve_error_recover_op;
    }

    int STR_VE_MSG_VIDEO_OR_PRJ_EXPORT_FAILED = loadStrVeMsgVideoOrPrjExportFailed();

    static int loadStrVeMsgVideoOrPrjExportFailed() {
        return R.string.xiaoying_str_ve_msg_video_or_prj_export_failed;
    }

    int STR_VE_UNDO_EFFECT_OVERTURN = loadStrVeUndoEffectOverturn();

    static int loadStrVeUndoEffectOverturn() {
        return R.string.xiaoying_str_ve_undo_effect_overturn;
    }

    int XY_EEYEFUL_LOGIN_CHANGE_EMAIL = loadXyEeyefulLoginChangeEmail();

    static int loadXyEeyefulLoginChangeEmail() {
        return R.string.xy_eeyeful_login_change_email;
    }

    int XY_MODULE_HOME_ALBUM_SELECT_VIDEO = loadXyModuleHomeAlbumSelectVideo();

    static int loadXyModuleHomeAlbumSelectVideo() {
        return R.string.xy_module_home_album_select_video;
    }

    int EDITOR_GALLERY_TRANSCODE_PROG_FMT = loadEditorGalleryTranscodeProgFmt();

    static int loadEditorGalleryTranscodeProgFmt() {
        return R.string.editor_gallery_transcode_prog_fmt;
    }

    /**
     * PERMISSION_NOT_NOW and NOT_NOW are two distinct resources, xiaoying_permission_not_now and
     * not_now. Swapping one for the other changes which string is shown.
     */
    int PERMISSION_NOT_NOW = loadPermissionNotNow();

    static int loadPermissionNotNow() {
        return R.string.xiaoying_permission_not_now;
    }

    int STR_COM_DONE = loadStrComDone();

    static int loadStrComDone() {
        return R.string.xiaoying_str_com_done;
    }

    int STR_COM_NO_SNS_CLIENT = loadStrComNoSnsClient();

    static int loadStrComNoSnsClient() {
        return R.string.xiaoying_str_com_no_sns_client;
    }

    int STR_EDIT_AUDIO_RECORD_OVER_ALL_LENGTH_TEXT = loadStrEditAudioRecordOverAllLengthText();

    static int loadStrEditAudioRecordOverAllLengthText() {
        return R.string.xiaoying_str_edit_audio_record_over_all_length_text;
    }

    int STR_EDITOR_FX_VOLUME_TEXT = loadStrEditorFxVolumeText();

    static int loadStrEditorFxVolumeText() {
        return R.string.xiaoying_str_editor_fx_volume_text;
    }

    int STR_FUNNY_TEMPLATE_CREATE = loadStrFunnyTemplateCreate();

    static int loadStrFunnyTemplateCreate() {
        return R.string.xiaoying_str_funny_template_create;
    }

    int STR_PHONE_BIND_GUIDE_ALERT_TIP = loadStrPhoneBindGuideAlertTip();

    static int loadStrPhoneBindGuideAlertTip() {
        return R.string.xiaoying_str_phone_bind_guide_alert_tip;
    }

    int STR_STUDIO_COPY_LINK_TOAST = loadStrStudioCopyLinkToast();

    static int loadStrStudioCopyLinkToast() {
        return R.string.xiaoying_str_studio_copy_link_toast;
    }

    int STR_VE_BASIC_ENLARGE_TITLE = loadStrVeBasicEnlargeTitle();

    static int loadStrVeBasicEnlargeTitle() {
        // The resource name has a double underscore, xiaoying_str_ve_basic__enlarge_title, but the
        // field has a single one. The field cannot be turned back into the resource name by the
        // usual rule, so this return line must be kept in step with the resource.
        return R.string.xiaoying_str_ve_basic__enlarge_title;
    }

    int STR_VE_FONT_MANAGE_TITLE = loadStrVeFontManageTitle();

    static int loadStrVeFontManageTitle() {
        return R.string.xiaoying_str_ve_font_manage_title;
    }

    int STR_VE_MSG_VIDEO_OR_PRJ_EXPORT_FAILED_AND_REBOOT_APP = loadStrVeMsgVideoOrPrjExportFailedAndRebootApp();

    static int loadStrVeMsgVideoOrPrjExportFailedAndRebootApp() {
        return R.string.xiaoying_str_ve_msg_video_or_prj_export_failed_and_reboot_app;
    }

    int STR_VE_UNDO_EFFECT_SHADOW_COLOR = loadStrVeUndoEffectShadowColor();

    static int loadStrVeUndoEffectShadowColor() {
        return R.string.xiaoying_str_ve_undo_effect_shadow_color;
    }

    int XY_EEYEFUL_LOGIN_CODE_FAIL = loadXyEeyefulLoginCodeFail();

    static int loadXyEeyefulLoginCodeFail() {
        return R.string.xy_eeyeful_login_code_fail;
    }

    int XY_MODULE_MEDIA_MINI_MUM_TXT = loadXyModuleMediaMiniMumTxt();

    static int loadXyModuleMediaMiniMumTxt() {
        return R.string.xy_module_media_mini_mum_txt;
    }

    /**
     * gallery_ resources here have no prefix, while STR_GALLERY_ fields map to
     * xiaoying_str_gallery_ resources. The two groups live under different names in the resource
     * files.
     */
    int GALLERY_LOCAL_SYSTEM_ALBUM_TITLE = loadGalleryLocalSystemAlbumTitle();

    static int loadGalleryLocalSystemAlbumTitle() {
        return R.string.gallery_local_system_album_title;
    }

    int PERMISSION_PHONE = loadPermissionPhone();

    static int loadPermissionPhone() {
        return R.string.xiaoying_permission_phone;
    }

    int STR_COM_DOWNLOAD_TITLE = loadStrComDownloadTitle();

    static int loadStrComDownloadTitle() {
        return R.string.xiaoying_str_com_download_title;
    }

    int STR_COM_OK = loadStrComOk();

    static int loadStrComOk() {
        return R.string.xiaoying_str_com_ok;
    }

    int STR_EDIT_AUDIO_REPLACE_MUSIC = loadStrEditAudioReplaceMusic();

    static int loadStrEditAudioReplaceMusic() {
        return R.string.xiaoying_str_edit_audio_replace_music;
    }

    int STR_EDITOR_GUIDE_EXPORT = loadStrEditorGuideExport();

    static int loadStrEditorGuideExport() {
        return R.string.xiaoying_str_editor_guide_export;
    }

    int STR_FX_ADD_TEXT = loadStrFxAddText();

    static int loadStrFxAddText() {
        return R.string.xiaoying_str_fx_add_text;
    }

    int STR_PIP_ADD_TITLE = loadStrPipAddTitle();

    static int loadStrPipAddTitle() {
        return R.string.xiaoying_str_pip_add_title;
    }

    int STR_STUDIO_DEL_PRJ_MSG_FAIL = loadStrStudioDelPrjMsgFail();

    static int loadStrStudioDelPrjMsgFail() {
        return R.string.xiaoying_str_studio_del_prj_msg_fail;
    }

    int STR_VE_BASIC_CLIP_PHOTO_SET_PHOTO_OPEN_OFF = loadStrVeBasicClipPhotoSetPhotoOpenOff();

    static int loadStrVeBasicClipPhotoSetPhotoOpenOff() {
        return R.string.xiaoying_str_ve_basic_clip_photo_set_photo_open_off;
    }

    int STR_VE_FONT_TITLE = loadStrVeFontTitle();

    static int loadStrVeFontTitle() {
        return R.string.xiaoying_str_ve_font_title;
    }

    int STR_VE_MSG_VIDEO_OR_PRJ_EXPORT_SUCCESS = loadStrVeMsgVideoOrPrjExportSuccess();

    static int loadStrVeMsgVideoOrPrjExportSuccess() {
        return R.string.xiaoying_str_ve_msg_video_or_prj_export_success;
    }

    int STR_VE_UNDO_EFFECT_SHADOW_OFF = loadStrVeUndoEffectShadowOff();

    static int loadStrVeUndoEffectShadowOff() {
        return R.string.xiaoying_str_ve_undo_effect_shadow_off;
    }

    int XY_EEYEFUL_LOGIN_CODE_INPUT_INFO = loadXyEeyefulLoginCodeInputInfo();

    static int loadXyEeyefulLoginCodeInputInfo() {
        return R.string.xy_eeyeful_login_code_input_info;
    }

    int XY_MODULE_MEDIA_VIDE_TRIM_PATH_ERROR = loadXyModuleMediaVideTrimPathError();

    static int loadXyModuleMediaVideTrimPathError() {
        return R.string.xy_module_media_vide_trim_path_error;
    }

    int GALLERY_PREVIEW_CONFIRM_TITLE = loadGalleryPreviewConfirmTitle();

    static int loadGalleryPreviewConfirmTitle() {
        return R.string.gallery_preview_confirm_title;
    }

    int PERMISSION_RATIONALE_ALLOW_LOCATION_MSG = loadPermissionRationaleAllowLocationMsg();

    static int loadPermissionRationaleAllowLocationMsg() {
        return R.string.xiaoying_permission_rationale_allow_location_msg;
    }

    int STR_COM_EXPORT_CANCEL_BTN = loadStrComExportCancelBtn();

    static int loadStrComExportCancelBtn() {
        return R.string.xiaoying_str_com_export_cancel_btn;
    }

    int STR_COM_PERMISSION_DENY_TIP = loadStrComPermissionDenyTip();

    static int loadStrComPermissionDenyTip() {
        return R.string.xiaoying_str_com_permission_deny_tip;
    }

    /**
     * STR_EDIT_AUDIO_VLOUME_TEXT and STR_EDIT_AUDIO_VOLUME_CHANGE_TEXT are separate resources. The
     * field copies the resource spelling VLOUME, so the two are not aliases of one string.
     */
    int STR_EDIT_AUDIO_VLOUME_TEXT = loadStrEditAudioVloumeText();

    static int loadStrEditAudioVloumeText() {
        return R.string.xiaoying_str_edit_audio_vloume_text;
    }

    int STR_EDITOR_GUIDE_MUSIC_TIP1 = loadStrEditorGuideMusicTip1();

    static int loadStrEditorGuideMusicTip1() {
        return R.string.xiaoying_str_editor_guide_music_tip1;
    }

    int STR_GALLERY_ALL_VIDEO = loadStrGalleryAllVideo();

    static int loadStrGalleryAllVideo() {
        return R.string.xiaoying_str_gallery_all_video;
    }

    int STR_PIP_ADD_VIDEOS = loadStrPipAddVideos();

    static int loadStrPipAddVideos() {
        return R.string.xiaoying_str_pip_add_videos;
    }

    int STR_STUDIO_DEL_PRJ_MSG_PROCESSING = loadStrStudioDelPrjMsgProcessing();

    static int loadStrStudioDelPrjMsgProcessing() {
        return R.string.xiaoying_str_studio_del_prj_msg_processing;
    }

    int STR_VE_BASIC_CLIP_PHOTO_SET_PHOTO_OPEN_OP = loadStrVeBasicClipPhotoSetPhotoOpenOp();

    static int loadStrVeBasicClipPhotoSetPhotoOpenOp() {
        return R.string.xiaoying_str_ve_basic_clip_photo_set_photo_open_op;
    }

    int STR_VE_GALLERY_FILE_PICK = loadStrVeGalleryFilePick();

    static int loadStrVeGalleryFilePick() {
        return R.string.xiaoying_str_ve_gallery_file_pick;
    }

    int STR_VE_MUL_OP_DEL_TIP = loadStrVeMulOpDelTip();

    static int loadStrVeMulOpDelTip() {
        return R.string.xiaoying_str_ve_mul_op_del_tip;
    }

    int STR_VE_UNDO_EFFECT_SHADOW_ON = loadStrVeUndoEffectShadowOn();

    static int loadStrVeUndoEffectShadowOn() {
        return R.string.xiaoying_str_ve_undo_effect_shadow_on;
    }

    int XY_EEYEFUL_LOGIN_EMAIL_NOT_EXIST = loadXyEeyefulLoginEmailNotExist();

    static int loadXyEeyefulLoginEmailNotExist() {
        return R.string.xy_eeyeful_login_email_not_exist;
    }

    int GOOGLE_KEY_PART1 = loadGoogleKeyPart1();

    static int loadGoogleKeyPart1() {
        return R.string.google_key1;
    }

    int GALLERY_PREVIEW_OK_TITLE = loadGalleryPreviewOkTitle();

    static int loadGalleryPreviewOkTitle() {
        return R.string.gallery_preview_ok_title;
    }

    int PERMISSION_RATIONALE_ALLOW_MIC_CAMERA_MSG = loadPermissionRationaleAllowMicCameraMsg();

    static int loadPermissionRationaleAllowMicCameraMsg() {
        return R.string.xiaoying_permission_rationale_allow_mic_camera_msg;
    }

    int STR_COM_EXPORT_CANCEL_TIP = loadStrComExportCancelTip();

    static int loadStrComExportCancelTip() {
        return R.string.xiaoying_str_com_export_cancel_tip;
    }

    int STR_COM_PHOTOWONDER_CAMERA_PATH_NAME_NOTRANS = loadStrComPhotowonderCameraPathNameNotrans();

    static int loadStrComPhotowonderCameraPathNameNotrans() {
        return R.string.xiaoying_str_com_photowonder_camera_path_name_notrans;
    }

    int STR_EDIT_AUDIO_VOLUME_CHANGE_TEXT = loadStrEditAudioVolumeChangeText();

    static int loadStrEditAudioVolumeChangeText() {
        return R.string.xiaoying_str_edit_audio_volume_change_text;
    }

    int STR_EDITOR_GUIDE_MUSIC_TIP2 = loadStrEditorGuideMusicTip2();

    static int loadStrEditorGuideMusicTip2() {
        return R.string.xiaoying_str_editor_guide_music_tip2;
    }

    int STR_GALLERY_ASSET_PICK_RANGE = loadStrGalleryAssetPickRange();

    static int loadStrGalleryAssetPickRange() {
        return R.string.xiaoying_str_gallery_asset_pick_range;
    }

    int STR_PIP_BLENDING_OVERLAY = loadStrPipBlendingOverlay();

    static int loadStrPipBlendingOverlay() {
        return R.string.xiaoying_str_pip_blending_overlay;
    }

    int STR_STUDIO_EXPORT_AND_UPLOAD = loadStrStudioExportAndUpload();

    static int loadStrStudioExportAndUpload() {
        return R.string.xiaoying_str_studio_export_and_upload;
    }

    int STR_VE_BASIC_CLIP_VIDEO_SET_AUDIO_OPEN_OP = loadStrVeBasicClipVideoSetAudioOpenOp();

    static int loadStrVeBasicClipVideoSetAudioOpenOp() {
        return R.string.xiaoying_str_ve_basic_clip_video_set_audio_open_op;
    }

    int STR_VE_GALLERY_FILE_SCAN_START = loadStrVeGalleryFileScanStart();

    static int loadStrVeGalleryFileScanStart() {
        return R.string.xiaoying_str_ve_gallery_file_scan_start;
    }

    int STR_VE_MULTI_BGM_TITLE = loadStrVeMultiBgmTitle();

    static int loadStrVeMultiBgmTitle() {
        return R.string.xiaoying_str_ve_multi_bgm_title;
    }

    int STR_VE_UNDO_EFFECT_SHADOW_SIZE = loadStrVeUndoEffectShadowSize();

    static int loadStrVeUndoEffectShadowSize() {
        return R.string.xiaoying_str_ve_undo_effect_shadow_size;
    }

    int XY_EEYEFUL_LOGIN_OUT = loadXyEeyefulLoginOut();

    static int loadXyEeyefulLoginOut() {
        return R.string.xy_eeyeful_login_out;
    }

    int GOOGLE_KEY_PART2 = loadGoogleKeyPart2();

    static int loadGoogleKeyPart2() {
        return R.string.google_key1;
    }

    int GALLERY_STR_CAMERA_ALBUM_TITLE = loadGalleryStrCameraAlbumTitle();

    static int loadGalleryStrCameraAlbumTitle() {
        return R.string.gallery_str_camera_album_title;
    }

    int PERMISSION_RATIONALE_ALLOW_RECORD_MSG = loadPermissionRationaleAllowRecordMsg();

    static int loadPermissionRationaleAllowRecordMsg() {
        return R.string.xiaoying_permission_rationale_allow_record_msg;
    }

    int STR_COM_EXPORT_TIME_CONSUME_TIP = loadStrComExportTimeConsumeTip();

    static int loadStrComExportTimeConsumeTip() {
        return R.string.xiaoying_str_com_export_time_consume_tip;
    }

    int STR_COM_PREF_SETTING_FEED_BACK = loadStrComPrefSettingFeedBack();

    static int loadStrComPrefSettingFeedBack() {
        return R.string.xiaoying_str_com_pref_setting_feed_back;
    }

    int STR_EDIT_CLIP_ADD_IMAGE = loadStrEditClipAddImage();

    static int loadStrEditClipAddImage() {
        return R.string.xiaoying_str_edit_clip_add_image;
    }

    int STR_EDITOR_GUIDE_MUSIC_TITLE = loadStrEditorGuideMusicTitle();

    static int loadStrEditorGuideMusicTitle() {
        return R.string.xiaoying_str_editor_guide_music_title;
    }

    int STR_GALLERY_CHECK_HELP_TIP = loadStrGalleryCheckHelpTip();

    static int loadStrGalleryCheckHelpTip() {
        return R.string.xiaoying_str_gallery_check_help_tip;
    }

    int STR_PIP_COLOR_BURN_TITLE = loadStrPipColorBurnTitle();

    static int loadStrPipColorBurnTitle() {
        return R.string.xiaoying_str_pip_color_burn_title;
    }

    int STR_STUDIO_FILTER_ALL = loadStrStudioFilterAll();

    static int loadStrStudioFilterAll() {
        return R.string.xiaoying_str_studio_filter_all;
    }

    int STR_VE_BASIC_CLIP_VIDEO_SET_MUTE_OP = loadStrVeBasicClipVideoSetMuteOp();

    static int loadStrVeBasicClipVideoSetMuteOp() {
        return R.string.xiaoying_str_ve_basic_clip_video_set_mute_op;
    }

    int STR_VE_GALLERY_FILTER_MENU_ITEM_PHOTO_ONLY = loadStrVeGalleryFilterMenuItemPhotoOnly();

    static int loadStrVeGalleryFilterMenuItemPhotoOnly() {
        return R.string.xiaoying_str_ve_gallery_filter_menu_item_photo_only;
    }

    int STR_VE_MUSIC_MY_MUSIC_LIBRARY = loadStrVeMusicMyMusicLibrary();

    static int loadStrVeMusicMyMusicLibrary() {
        return R.string.xiaoying_str_ve_music_my_music_library;
    }

    int STR_VE_UNDO_EFFECT_STOKE_COLOR = loadStrVeUndoEffectStokeColor();

    static int loadStrVeUndoEffectStokeColor() {
        return R.string.xiaoying_str_ve_undo_effect_stoke_color;
    }

    int XY_EEYEFUL_LOGIN_SENDCODE_FAIL = loadXyEeyefulLoginSendcodeFail();

    static int loadXyEeyefulLoginSendcodeFail() {
        return R.string.xy_eeyeful_login_sendcode_fail;
    }

    int GOOGLE_KEY_PART3 = loadGoogleKeyPart3();

    static int loadGoogleKeyPart3() {
        return R.string.google_key1;
    }

    /**
     * iap_vip_ resources carry no xiaoying_ prefix. Compare IAP_ALL_PRIVILEGES_AVAILABLE, whose
     * resource does.
     */
    int IAP_VIP_EXPERIMENTING_EXCLUSIVE_FEATURES = loadIapVipExperimentingExclusiveFeatures();

    static int loadIapVipExperimentingExclusiveFeatures() {
        return R.string.iap_vip_experimenting_exclusive_features;
    }

    int PERMISSION_RATIONALE_ALLOW_SDCARD_MSG = loadPermissionRationaleAllowSdcardMsg();

    static int loadPermissionRationaleAllowSdcardMsg() {
        return R.string.xiaoying_permission_rationale_allow_sdcard_msg;
    }

    int STR_COM_EXPORT_WAIT_BTN = loadStrComExportWaitBtn();

    static int loadStrComExportWaitBtn() {
        return R.string.xiaoying_str_com_export_wait_btn;
    }

    int STR_COM_PROMPT_TITLE = loadStrComPromptTitle();

    static int loadStrComPromptTitle() {
        return R.string.xiaoying_str_com_prompt_title;
    }

    int STR_EDIT_CLIP_ALPHA = loadStrEditClipAlpha();

    static int loadStrEditClipAlpha() {
        return R.string.xiaoying_str_edit_clip_alpha;
    }

    int STR_EDITOR_GUIDE_PINCH_TIP1 = loadStrEditorGuidePinchTip1();

    static int loadStrEditorGuidePinchTip1() {
        return R.string.xiaoying_str_editor_guide_pinch_tip1;
    }

    int STR_GALLERY_IMG_COUNT_OVER_LIMIT_CAUSE_EXPORT_SLOW_TIP = loadStrGalleryImgCountOverLimitCauseExportSlowTip();

    static int loadStrGalleryImgCountOverLimitCauseExportSlowTip() {
        return R.string.xiaoying_str_gallery_img_count_over_limit_cause_export_slow_tip;
    }

    int STR_PIP_DARKEN_TITLE = loadStrPipDarkenTitle();

    static int loadStrPipDarkenTitle() {
        return R.string.xiaoying_str_pip_darken_title;
    }

    int STR_STUDIO_LABEL = loadStrStudioLabel();

    static int loadStrStudioLabel() {
        return R.string.xiaoying_str_studio_label;
    }

    int STR_VE_BASIC_CLIP_VIDEO_STATE_AUDIO_OPEN_TIP = loadStrVeBasicClipVideoStateAudioOpenTip();

    static int loadStrVeBasicClipVideoStateAudioOpenTip() {
        return R.string.xiaoying_str_ve_basic_clip_video_state_audio_open_tip;
    }

    int STR_VE_GALLERY_FILTER_MENU_ITEM_VIDEO_ONLY = loadStrVeGalleryFilterMenuItemVideoOnly();

    static int loadStrVeGalleryFilterMenuItemVideoOnly() {
        return R.string.xiaoying_str_ve_gallery_filter_menu_item_video_only;
    }

    int STR_VE_NO_BGM_TITLE_TIP = loadStrVeNoBgmTitleTip();

    static int loadStrVeNoBgmTitleTip() {
        return R.string.xiaoying_str_ve_no_bgm_title_tip;
    }

    int STR_VE_UNDO_EFFECT_STOKE_SIZE = loadStrVeUndoEffectStokeSize();

    static int loadStrVeUndoEffectStokeSize() {
        return R.string.xiaoying_str_ve_undo_effect_stoke_size;
    }

    int XY_EEYEFUL_LOGIN_TIP = loadXyEeyefulLoginTip();

    static int loadXyEeyefulLoginTip() {
        return R.string.xy_eeyeful_login_tip;
    }

    int GOOGLE_KEY_PART4 = loadGoogleKeyPart4();

    static int loadGoogleKeyPart4() {
        return R.string.google_key1;
    }

    int IAP_VIP_FUNCTION_TRYING = loadIapVipFunctionTrying();

    static int loadIapVipFunctionTrying() {
        return R.string.iap_vip_function_trying;
    }

    int PERMISSION_RATIONALE_ALLOW_TITLE = loadPermissionRationaleAllowTitle();

    static int loadPermissionRationaleAllowTitle() {
        return R.string.xiaoying_permission_rationale_allow_title;
    }

    int STR_COM_FEEDBACK_CONTENT = loadStrComFeedbackContent();

    static int loadStrComFeedbackContent() {
        return R.string.xiaoying_str_com_feedback_content;
    }

    int STR_COM_PULL_TO_REFRESH_FOOTER_REFRESHING_LABEL = loadStrComPullToRefreshFooterRefreshingLabel();

    static int loadStrComPullToRefreshFooterRefreshingLabel() {
        return R.string.xiaoying_str_com_pull_to_refresh_footer_refreshing_label;
    }

    int STR_EDIT_CLIP_CLOSE_WATERMARK = loadStrEditClipCloseWatermark();

    static int loadStrEditClipCloseWatermark() {
        return R.string.xiaoying_str_edit_clip_close_watermark;
    }

    int STR_EDITOR_GUIDE_PINCH_TIP2 = loadStrEditorGuidePinchTip2();

    static int loadStrEditorGuidePinchTip2() {
        return R.string.xiaoying_str_editor_guide_pinch_tip2;
    }

    int STR_GALLERY_MV_COUNT_ADVANCE_TIP = loadStrGalleryMvCountAdvanceTip();

    static int loadStrGalleryMvCountAdvanceTip() {
        return R.string.xiaoying_str_gallery_mv_count_advance_tip;
    }

    int STR_PIP_DARKER_TITLE = loadStrPipDarkerTitle();

    static int loadStrPipDarkerTitle() {
        return R.string.xiaoying_str_pip_darker_title;
    }

    int STR_STUDIO_MSG_APP_NOT_FOUND = loadStrStudioMsgAppNotFound();

    static int loadStrStudioMsgAppNotFound() {
        return R.string.xiaoying_str_studio_msg_app_not_found;
    }

    int STR_VE_BASIC_CLIP_VIDEO_STATE_MUTE_TIP = loadStrVeBasicClipVideoStateMuteTip();

    static int loadStrVeBasicClipVideoStateMuteTip() {
        return R.string.xiaoying_str_ve_basic_clip_video_state_mute_tip;
    }

    int STR_VE_GALLERY_NOT_FIND_CLIP_TIP = loadStrVeGalleryNotFindClipTip();

    static int loadStrVeGalleryNotFindClipTip() {
        return R.string.xiaoying_str_ve_gallery_not_find_clip_tip;
    }

    int STR_VE_PIP_CHOOSE_TIP = loadStrVePipChooseTip();

    static int loadStrVePipChooseTip() {
        return R.string.xiaoying_str_ve_pip_choose_tip;
    }

    int STR_VE_UNDO_EFFECT_TEXT_COLOR = loadStrVeUndoEffectTextColor();

    static int loadStrVeUndoEffectTextColor() {
        return R.string.xiaoying_str_ve_undo_effect_text_color;
    }

    int XY_EEYEFUL_LOGIN_TIP_LINK1 = loadXyEeyefulLoginTipLink1();

    static int loadXyEeyefulLoginTipLink1() {
        return R.string.xy_eeyeful_login_tip_link1;
    }

    int GOOGLE_KEY_PART5 = loadGoogleKeyPart5();

    static int loadGoogleKeyPart5() {
        return R.string.google_key1;
    }

    int IAP_VIP_TIMEFREE_EXPERIMENTING_EXCLUSIVE_FEATURES = loadIapVipTimefreeExperimentingExclusiveFeatures();

    static int loadIapVipTimefreeExperimentingExclusiveFeatures() {
        return R.string.iap_vip_timefree_experimenting_exclusive_features;
    }

    int PERMISSION_SETTING_MSG = loadPermissionSettingMsg();

    static int loadPermissionSettingMsg() {
        return R.string.xiaoying_permission_setting_msg;
    }

    int STR_COM_FEEDBACK_HINT = loadStrComFeedbackHint();

    static int loadStrComFeedbackHint() {
        return R.string.xiaoying_str_com_feedback_hint;
    }

    int STR_COM_QUICK_DOWNLOAD = loadStrComQuickDownload();

    static int loadStrComQuickDownload() {
        return R.string.xiaoying_str_com_quick_download;
    }

    int STR_EDIT_CLIP_DELETE_TOAST = loadStrEditClipDeleteToast();

    static int loadStrEditClipDeleteToast() {
        return R.string.xiaoying_str_edit_clip_delete_toast;
    }

    int STR_EDITOR_GUIDE_PINCH_TITLE = loadStrEditorGuidePinchTitle();

    static int loadStrEditorGuidePinchTitle() {
        return R.string.xiaoying_str_editor_guide_pinch_title;
    }

    int STR_GALLERY_MV_COUNT_FORCE_TIP = loadStrGalleryMvCountForceTip();

    static int loadStrGalleryMvCountForceTip() {
        return R.string.xiaoying_str_gallery_mv_count_force_tip;
    }

    int STR_PIP_HARD_LIGHT_TITLE = loadStrPipHardLightTitle();

    static int loadStrPipHardLightTitle() {
        return R.string.xiaoying_str_pip_hard_light_title;
    }

    int STR_STUDIO_MSG_SHARE_FAIL = loadStrStudioMsgShareFail();

    static int loadStrStudioMsgShareFail() {
        return R.string.xiaoying_str_studio_msg_share_fail;
    }

    int STR_VE_BASIC_CUT_TITLE = loadStrVeBasicCutTitle();

    static int loadStrVeBasicCutTitle() {
        return R.string.xiaoying_str_ve_basic_cut_title;
    }

    int STR_VE_GALLERY_NOT_FIND_VIDEO_TIP = loadStrVeGalleryNotFindVideoTip();

    static int loadStrVeGalleryNotFindVideoTip() {
        return R.string.xiaoying_str_ve_gallery_not_find_video_tip;
    }

    int STR_VE_PIP_CHOOSE_TWO_FILE_TIP = loadStrVePipChooseTwoFileTip();

    static int loadStrVePipChooseTwoFileTip() {
        return R.string.xiaoying_str_ve_pip_choose_two_file_tip;
    }

    int STR_VE_UNDO_EFFECT_TEXT_EDIT = loadStrVeUndoEffectTextEdit();

    static int loadStrVeUndoEffectTextEdit() {
        return R.string.xiaoying_str_ve_undo_effect_text_edit;
    }

    int XY_EEYEFUL_LOGIN_TIP_LINK2 = loadXyEeyefulLoginTipLink2();

    static int loadXyEeyefulLoginTipLink2() {
        return R.string.xy_eeyeful_login_tip_link2;
    }

    int GOOGLE_KEY_PART6 = loadGoogleKeyPart6();

    static int loadGoogleKeyPart6() {
        return R.string.google_key1;
    }

    int NEW_VIDEO_NOTIFY_MSG = loadNewVideoNotifyMsg();

    static int loadNewVideoNotifyMsg() {
        return R.string.new_video_notify_msg;
    }

    int PERMISSION_STORAGE = loadPermissionStorage();

    static int loadPermissionStorage() {
        return R.string.xiaoying_permission_storage;
    }

    int STR_COM_FEEDBACK_THANKS = loadStrComFeedbackThanks();

    static int loadStrComFeedbackThanks() {
        return R.string.xiaoying_str_com_feedback_thanks;
    }

    int STR_COM_SAVE_TITLE = loadStrComSaveTitle();

    static int loadStrComSaveTitle() {
        return R.string.xiaoying_str_com_save_title;
    }

    int STR_EDIT_CLIP_EDIT = loadStrEditClipEdit();

    static int loadStrEditClipEdit() {
        return R.string.xiaoying_str_edit_clip_edit;
    }

    int STR_EDITOR_GUIDE_SPLIT_TIP1 = loadStrEditorGuideSplitTip1();

    static int loadStrEditorGuideSplitTip1() {
        return R.string.xiaoying_str_editor_guide_split_tip1;
    }

    int STR_GALLERY_PICK_MIN_LIMIT_TIP = loadStrGalleryPickMinLimitTip();

    static int loadStrGalleryPickMinLimitTip() {
        return R.string.xiaoying_str_gallery_pick_min_limit_tip;
    }

    int STR_PIP_LIGHTEN_TITLE = loadStrPipLightenTitle();

    static int loadStrPipLightenTitle() {
        return R.string.xiaoying_str_pip_lighten_title;
    }

    int STR_STUDIO_NO_VIDEO_DES = loadStrStudioNoVideoDes();

    static int loadStrStudioNoVideoDes() {
        return R.string.xiaoying_str_studio_no_video_des;
    }

    int STR_VE_BASIC_DUPLICATE_TITLE = loadStrVeBasicDuplicateTitle();

    static int loadStrVeBasicDuplicateTitle() {
        return R.string.xiaoying_str_ve_basic_duplicate_title;
    }

    int STR_VE_GALLERY_PREVIEW_OK_CNT = loadStrVeGalleryPreviewOkCnt();

    static int loadStrVeGalleryPreviewOkCnt() {
        return R.string.xiaoying_str_ve_gallery_preview_ok_cnt;
    }

    int STR_VE_PIP_FILE_COUNT_LIMIT_TIP = loadStrVePipFileCountLimitTip();

    static int loadStrVePipFileCountLimitTip() {
        return R.string.xiaoying_str_ve_pip_file_count_limit_tip;
    }

    int STR_VE_VIDEO_IMPORT_PROGRESSING = loadStrVeVideoImportProgressing();

    static int loadStrVeVideoImportProgressing() {
        return R.string.xiaoying_str_ve_video_import_progressing;
    }

    int XY_EEYEFUL_NETWORK_STATUS_SUBTITLE = loadXyEeyefulNetworkStatusSubtitle();

    static int loadXyEeyefulNetworkStatusSubtitle() {
        return R.string.xy_eeyeful_network_status_subtitle;
    }

    int GOOGLE_KEY_PART7 = loadGoogleKeyPart7();

    static int loadGoogleKeyPart7() {
        return R.string.google_key1;
    }

    /**
     * not_now has no prefix and is a different resource from xiaoying_permission_not_now behind
     * PERMISSION_NOT_NOW.
     */
    int NOT_NOW = loadNotNow();

    static int loadNotNow() {
        return R.string.not_now;
    }

    int SECOND_DIALOG_TIP = loadSecondDialogTip();

    static int loadSecondDialogTip() {
        return R.string.xiaoying_second_dialog_tip;
    }

    int STR_COM_FORWARD_TO = loadStrComForwardTo();

    static int loadStrComForwardTo() {
        return R.string.xiaoying_str_com_forward_to;
    }

    int STR_COM_SAVED_INTO_DRAFT_BOX_TIP = loadStrComSavedIntoDraftBoxTip();

    static int loadStrComSavedIntoDraftBoxTip() {
        return R.string.xiaoying_str_com_saved_into_draft_box_tip;
    }

    int STR_EDIT_CLIP_PAGE_BACKGROUND_TITLE = loadStrEditClipPageBackgroundTitle();

    static int loadStrEditClipPageBackgroundTitle() {
        return R.string.xiaoying_str_edit_clip_page_background_title;
    }

    int STR_EDITOR_GUIDE_SPLIT_TIP2 = loadStrEditorGuideSplitTip2();

    static int loadStrEditorGuideSplitTip2() {
        return R.string.xiaoying_str_editor_guide_split_tip2;
    }

    int STR_GALLERY_TODOCODE_ALL_TIP = loadStrGalleryTodocodeAllTip();

    static int loadStrGalleryTodocodeAllTip() {
        return R.string.xiaoying_str_gallery_todocode_all_tip;
    }

    int STR_PIP_LIGHTER_TITLE = loadStrPipLighterTitle();

    static int loadStrPipLighterTitle() {
        return R.string.xiaoying_str_pip_lighter_title;
    }

    int STR_STUDIO_QQ_PRJ_SHARE_TITLE = loadStrStudioQqPrjShareTitle();

    static int loadStrStudioQqPrjShareTitle() {
        return R.string.xiaoying_str_studio_qq_prj_share_title;
    }

    int STR_VE_BASIC_MIRROR_TITLE = loadStrVeBasicMirrorTitle();

    static int loadStrVeBasicMirrorTitle() {
        return R.string.xiaoying_str_ve_basic_mirror_title;
    }

    int STR_VE_GALLERY_SCAN_MUSIC_TITLE = loadStrVeGalleryScanMusicTitle();

    static int loadStrVeGalleryScanMusicTitle() {
        return R.string.xiaoying_str_ve_gallery_scan_music_title;
    }

    int STR_VE_PIP_TRIM_DURATION_TIP2 = loadStrVePipTrimDurationTip2();

    static int loadStrVePipTrimDurationTip2() {
        return R.string.xiaoying_str_ve_pip_trim_duration_tip2;
    }

    int STR_VE_VIDEO_PARAM_ADJUST = loadStrVeVideoParamAdjust();

    static int loadStrVeVideoParamAdjust() {
        return R.string.xiaoying_str_ve_video_param_adjust;
    }

    int XY_EEYEFUL_PAGE_FEEDBACK = loadXyEeyefulPageFeedback();

    static int loadXyEeyefulPageFeedback() {
        return R.string.xy_eeyeful_page_feedback;
    }

    int GOOGLE_KEY_PART8 = loadGoogleKeyPart8();

    static int loadGoogleKeyPart8() {
        return R.string.google_key1;
    }

    /**
     * viva_ resources have no xiaoying_ prefix, so the field keeps VIVA_ from the resource name.
     */
    int VIVA_MSG_EXP_OPPO_SAVE_PATH_TIP = loadVivaMsgExpOppoSavePathTip();

    static int loadVivaMsgExpOppoSavePathTip() {
        return R.string.viva_msg_exp_oppo_save_path_tip;
    }

    int SHARE_FB_ERROR_AUTHORIZATION = loadShareFbErrorAuthorization();

    static int loadShareFbErrorAuthorization() {
        return R.string.xiaoying_share_fb_error_authorization;
    }

    int STR_COM_FORWARD_TO_QQ_NOTRANS = loadStrComForwardToQqNotrans();

    static int loadStrComForwardToQqNotrans() {
        return R.string.xiaoying_str_com_forward_to_qq_notrans;
    }

    int STR_COM_SECOND_UNIT = loadStrComSecondUnit();

    static int loadStrComSecondUnit() {
        return R.string.xiaoying_str_com_second_unit;
    }

    int STR_EDIT_CLIP_PAGE_SCALE_TITLE = loadStrEditClipPageScaleTitle();

    static int loadStrEditClipPageScaleTitle() {
        return R.string.xiaoying_str_edit_clip_page_scale_title;
    }

    int STR_EDITOR_GUIDE_SPLIT_TITLE = loadStrEditorGuideSplitTitle();

    static int loadStrEditorGuideSplitTitle() {
        return R.string.xiaoying_str_editor_guide_split_title;
    }

    int STR_GALLERY_TODOCODE_VIDEO_TIP = loadStrGalleryTodocodeVideoTip();

    static int loadStrGalleryTodocodeVideoTip() {
        return R.string.xiaoying_str_gallery_todocode_video_tip;
    }

    int STR_PIP_MIXED_MODE_TITLE = loadStrPipMixedModeTitle();

    static int loadStrPipMixedModeTitle() {
        return R.string.xiaoying_str_pip_mixed_mode_title;
    }

    int STR_STUDIO_REPORT_ILLEGAL_VIDEO_TITLE = loadStrStudioReportIllegalVideoTitle();

    static int loadStrStudioReportIllegalVideoTitle() {
        return R.string.xiaoying_str_studio_report_illegal_video_title;
    }

    int STR_VE_BASIC_MORE_MENU_REVERSE_TITLE = loadStrVeBasicMoreMenuReverseTitle();

    static int loadStrVeBasicMoreMenuReverseTitle() {
        return R.string.xiaoying_str_ve_basic_more_menu_reverse_title;
    }

    int STR_VE_GALLERY_SCAN_PHOTO_TITLE = loadStrVeGalleryScanPhotoTitle();

    static int loadStrVeGalleryScanPhotoTitle() {
        return R.string.xiaoying_str_ve_gallery_scan_photo_title;
    }

    int STR_VE_POSTER_TITLE = loadStrVePosterTitle();

    static int loadStrVePosterTitle() {
        return R.string.xiaoying_str_ve_poster_title;
    }

    int STR_VERIFY_PHONE_PAGE_CONTENT_INPUT = loadStrVerifyPhonePageContentInput();

    static int loadStrVerifyPhonePageContentInput() {
        return R.string.xiaoying_str_verify_phone_page_content_input;
    }

    int XY_EEYEFUL_PAGE_NO_MORE_DATA = loadXyEeyefulPageNoMoreData();

    static int loadXyEeyefulPageNoMoreData() {
        return R.string.xy_eeyeful_page_no_more_data;
    }

    int GOOGLE_KEY_PART9 = loadGoogleKeyPart9();

    static int loadGoogleKeyPart9() {
        return R.string.google_key1;
    }

    int VIVA_PUBLISH_2K_ITEM_TITLE = loadVivaPublish2kItemTitle();

    static int loadVivaPublish2kItemTitle() {
        return R.string.viva_publish_2k_item_title;
    }

    int STR_DRAFT_PRJ_SCAN_RESULT_TIPFMT = loadStrDraftPrjScanResultTipfmt();

    static int loadStrDraftPrjScanResultTipfmt() {
        // Resource names are case-sensitive in R. This one has a capital D,
        // xiaoying_str_Draft_prj_scan_result_tipfmt, while the field is fully upper case. Writing
        // the R field in lower case here does not compile.
        return R.string.xiaoying_str_Draft_prj_scan_result_tipfmt;
    }

    int STR_COM_GALLERY_RECENT_IMAGE_FOLDER = loadStrComGalleryRecentImageFolder();

    static int loadStrComGalleryRecentImageFolder() {
        return R.string.xiaoying_str_com_gallery_recent_image_folder;
    }

    int STR_COM_SETTING = loadStrComSetting();

    static int loadStrComSetting() {
        return R.string.xiaoying_str_com_setting;
    }

    int STR_EDIT_CLIP_SCALE = loadStrEditClipScale();

    static int loadStrEditClipScale() {
        return R.string.xiaoying_str_edit_clip_scale;
    }

    int STR_EDITOR_GUIDE_SWIPE_TIMELINE = loadStrEditorGuideSwipeTimeline();

    static int loadStrEditorGuideSwipeTimeline() {
        return R.string.xiaoying_str_editor_guide_swipe_timeline;
    }

    int STR_GALLERY_TRIM_HELP_TIP = loadStrGalleryTrimHelpTip();

    static int loadStrGalleryTrimHelpTip() {
        return R.string.xiaoying_str_gallery_trim_help_tip;
    }

    int STR_PIP_MULTIPLY_TITLE = loadStrPipMultiplyTitle();

    static int loadStrPipMultiplyTitle() {
        return R.string.xiaoying_str_pip_multiply_title;
    }

    int STR_STUDIO_SAVE_TO_GALLERY = loadStrStudioSaveToGallery();

    static int loadStrStudioSaveToGallery() {
        return R.string.xiaoying_str_studio_save_to_gallery;
    }

    int STR_VE_BASIC_MORE_MENU_SPEED_TITLE = loadStrVeBasicMoreMenuSpeedTitle();

    static int loadStrVeBasicMoreMenuSpeedTitle() {
        return R.string.xiaoying_str_ve_basic_more_menu_speed_title;
    }

    int STR_VE_GALLERY_SCAN_VIDEO_PHOTO_TITLE = loadStrVeGalleryScanVideoPhotoTitle();

    static int loadStrVeGalleryScanVideoPhotoTitle() {
        return R.string.xiaoying_str_ve_gallery_scan_video_photo_title;
    }

    int STR_VE_PREVIEW_MV_TAB_TITLE = loadStrVePreviewMvTabTitle();

    static int loadStrVePreviewMvTabTitle() {
        return R.string.xiaoying_str_ve_preview_mv_tab_title;
    }

    int STR_VIDEO_EXTRA_MUSIC_FAIL_TEXT = loadStrVideoExtraMusicFailText();

    static int loadStrVideoExtraMusicFailText() {
        return R.string.xiaoying_str_video_extra_music_fail_text;
    }

    int XY_EEYEFUL_PAYING = loadXyEeyefulPaying();

    static int loadXyEeyefulPaying() {
        return R.string.xy_eeyeful_paying;
    }

    int VIVA_PUBLISH_4K_ITEM_TITLE = loadVivaPublish4kItemTitle();

    static int loadVivaPublish4kItemTitle() {
        return R.string.viva_publish_4k_item_title;
    }

    int STR_ACTIVITY_DOWNLOADING_TEMPLATE_TIP = loadStrActivityDownloadingTemplateTip();

    static int loadStrActivityDownloadingTemplateTip() {
        return R.string.xiaoying_str_activity_downloading_template_tip;
    }

    int STR_COM_GALLERY_RECENT_VIDEO_FOLDER = loadStrComGalleryRecentVideoFolder();

    static int loadStrComGalleryRecentVideoFolder() {
        return R.string.xiaoying_str_com_gallery_recent_video_folder;
    }

    int STR_COM_SHARE_ACTIVITY_TITLE_NOTRANS = loadStrComShareActivityTitleNotrans();

    static int loadStrComShareActivityTitleNotrans() {
        return R.string.xiaoying_str_com_share_activity_title_notrans;
    }

    int STR_EDIT_CLIP_SCALE_TIP = loadStrEditClipScaleTip();

    static int loadStrEditClipScaleTip() {
        return R.string.xiaoying_str_edit_clip_scale_tip;
    }

    int STR_EDITOR_MUSIC_SEARCH_EMPTY_NO_FOUND = loadStrEditorMusicSearchEmptyNoFound();

    static int loadStrEditorMusicSearchEmptyNoFound() {
        return R.string.xiaoying_str_editor_music_search_empty_no_found;
    }

    int STR_GIF_ACTION_ITEM = loadStrGifActionItem();

    static int loadStrGifActionItem() {
        return R.string.xiaoying_str_gif_action_item;
    }

    int STR_PIP_NORMAL_TITLE = loadStrPipNormalTitle();

    static int loadStrPipNormalTitle() {
        return R.string.xiaoying_str_pip_normal_title;
    }

    int STR_STUDIO_SAVE_TO_LOCAL = loadStrStudioSaveToLocal();

    static int loadStrStudioSaveToLocal() {
        return R.string.xiaoying_str_studio_save_to_local;
    }

    int STR_VE_BASIC_MULTI_CLIP_OP_TITLE = loadStrVeBasicMultiClipOpTitle();

    static int loadStrVeBasicMultiClipOpTitle() {
        return R.string.xiaoying_str_ve_basic_multi_clip_op_title;
    }

    int STR_VE_GALLERY_SCAN_VIDEO_TITLE = loadStrVeGalleryScanVideoTitle();

    static int loadStrVeGalleryScanVideoTitle() {
        return R.string.xiaoying_str_ve_gallery_scan_video_title;
    }

    int STR_VE_PRJ_INFO_LOCATION_UNKNOW = loadStrVePrjInfoLocationUnknow();

    static int loadStrVePrjInfoLocationUnknow() {
        return R.string.xiaoying_str_ve_prj_info_location_unknow;
    }

    int STR_VIP_APPLY_CAPTION = loadStrVipApplyCaption();

    static int loadStrVipApplyCaption() {
        return R.string.xiaoying_str_vip_apply_caption;
    }

    int XY_EEYEFUL_PAYMENT_FAILED_CONTENT = loadXyEeyefulPaymentFailedContent();

    static int loadXyEeyefulPaymentFailedContent() {
        return R.string.xy_eeyeful_payment_failed_content;
    }

    int VIVA_SUBTITLE_DEFAULT_TITLE = loadVivaSubtitleDefaultTitle();

    static int loadVivaSubtitleDefaultTitle() {
        return R.string.viva_subtitle_default_title;
    }

    int STR_AGREE_AND_USE = loadStrAgreeAndUse();

    static int loadStrAgreeAndUse() {
        return R.string.xiaoying_str_agree_and_use;
    }

    int STR_COM_GIFSHOW_VIDEO_PATH_NAME_NOTRANS = loadStrComGifshowVideoPathNameNotrans();

    static int loadStrComGifshowVideoPathNameNotrans() {
        return R.string.xiaoying_str_com_gifshow_video_path_name_notrans;
    }

    int STR_COM_SHARE_APP = loadStrComShareApp();

    static int loadStrComShareApp() {
        return R.string.xiaoying_str_com_share_app;
    }

    int STR_EDIT_CLIP_SORT_TIP = loadStrEditClipSortTip();

    static int loadStrEditClipSortTip() {
        return R.string.xiaoying_str_edit_clip_sort_tip;
    }

    int STR_EDITOR_RECORD_START = loadStrEditorRecordStart();

    static int loadStrEditorRecordStart() {
        return R.string.xiaoying_str_editor_record_start;
    }

    int STR_GIF_EXP_TITLE = loadStrGifExpTitle();

    static int loadStrGifExpTitle() {
        return R.string.xiaoying_str_gif_exp_title;
    }

    int STR_PIP_SCREEN_TITLE = loadStrPipScreenTitle();

    static int loadStrPipScreenTitle() {
        return R.string.xiaoying_str_pip_screen_title;
    }

    int STR_STUDIO_SHARE_ALREADY_TIP = loadStrStudioShareAlreadyTip();

    static int loadStrStudioShareAlreadyTip() {
        return R.string.xiaoying_str_studio_share_already_tip;
    }

    int STR_VE_BASIC_MUTE_TITLE = loadStrVeBasicMuteTitle();

    static int loadStrVeBasicMuteTitle() {
        return R.string.xiaoying_str_ve_basic_mute_title;
    }

    int STR_VE_GALLERY_SELECTED_DIR_OR_FILE = loadStrVeGallerySelectedDirOrFile();

    static int loadStrVeGallerySelectedDirOrFile() {
        return R.string.xiaoying_str_ve_gallery_selected_dir_or_file;
    }

    int STR_VE_PROJECT_LOAD_FAIL = loadStrVeProjectLoadFail();

    static int loadStrVeProjectLoadFail() {
        return R.string.xiaoying_str_ve_project_load_fail;
    }

    int STR_VIP_APPLY_DURATION_LIMIT = loadStrVipApplyDurationLimit();

    static int loadStrVipApplyDurationLimit() {
        return R.string.xiaoying_str_vip_apply_duration_limit;
    }

    int XY_EEYEFUL_PAYMENT_FAILED_RETRY = loadXyEeyefulPaymentFailedRetry();

    static int loadXyEeyefulPaymentFailedRetry() {
        return R.string.xy_eeyeful_payment_failed_retry;
    }

    /**
     * APP_HOME_ fields map to xiaoying_app_home_ resources; only the leading prefix is removed.
     */
    int APP_HOME_COURSE_EMPTY_TEXT = loadAppHomeCourseEmptyText();

    static int loadAppHomeCourseEmptyText() {
        return R.string.xiaoying_app_home_course_empty_text;
    }

    int STR_ALIPAY_PAY = loadStrAlipayPay();

    static int loadStrAlipayPay() {
        return R.string.xiaoying_str_alipay_pay;
    }

    int STR_COM_GOT_IT = loadStrComGotIt();

    static int loadStrComGotIt() {
        return R.string.xiaoying_str_com_got_it;
    }

    int STR_COM_SHARE_DIALOG_FACEBOOK_CONTENT = loadStrComShareDialogFacebookContent();

    static int loadStrComShareDialogFacebookContent() {
        return R.string.xiaoying_str_com_share_dialog_facebook_content;
    }

    int STR_EDIT_CLIP_TRANSITION = loadStrEditClipTransition();

    static int loadStrEditClipTransition() {
        return R.string.xiaoying_str_edit_clip_transition;
    }

    int STR_EDITOR_REDO_TIP_TITLE = loadStrEditorRedoTipTitle();

    static int loadStrEditorRedoTipTitle() {
        return R.string.xiaoying_str_editor_redo_tip_title;
    }

    int STR_GIF_EXPORT_FIVE_SECOND_TITLE = loadStrGifExportFiveSecondTitle();

    static int loadStrGifExportFiveSecondTitle() {
        return R.string.xiaoying_str_gif_export_five_second_title;
    }

    int STR_PIP_SOFT_LIGHT_TITLE = loadStrPipSoftLightTitle();

    static int loadStrPipSoftLightTitle() {
        return R.string.xiaoying_str_pip_soft_light_title;
    }

    int STR_STUDIO_SHARE_RETRY_TITLE = loadStrStudioShareRetryTitle();

    static int loadStrStudioShareRetryTitle() {
        return R.string.xiaoying_str_studio_share_retry_title;
    }

    int STR_VE_BASIC_REVERSE_FAIL_TIP = loadStrVeBasicReverseFailTip();

    static int loadStrVeBasicReverseFailTip() {
        return R.string.xiaoying_str_ve_basic_reverse_fail_tip;
    }

    int STR_VE_GALLERY_SOME_FILE_IMPORT_ERROR = loadStrVeGallerySomeFileImportError();

    static int loadStrVeGallerySomeFileImportError() {
        return R.string.xiaoying_str_ve_gallery_some_file_import_error;
    }

    int STR_VE_SCENENAME_UNKNOW = loadStrVeScenenameUnknow();

    static int loadStrVeScenenameUnknow() {
        return R.string.xiaoying_str_ve_scenename_unknow;
    }

    int STR_VIP_APPLY_FILTER = loadStrVipApplyFilter();

    static int loadStrVipApplyFilter() {
        return R.string.xiaoying_str_vip_apply_filter;
    }

    int XY_EEYEFUL_PAYMENT_FAILED_TITLE = loadXyEeyefulPaymentFailedTitle();

    static int loadXyEeyefulPaymentFailedTitle() {
        return R.string.xy_eeyeful_payment_failed_title;
    }

    int APP_HOME_TEMPLATE_ALL_EMPTY_TEXT = loadAppHomeTemplateAllEmptyText();

    static int loadAppHomeTemplateAllEmptyText() {
        return R.string.xiaoying_app_home_template_all_empty_text;
    }

    int STR_APP_SPLASH_SKIP_TEMPLATE = loadStrAppSplashSkipTemplate();

    static int loadStrAppSplashSkipTemplate() {
        return R.string.xiaoying_str_app_splash_skip_template;
    }

    int STR_COM_HOME_EDIT_PHOTO = loadStrComHomeEditPhoto();

    static int loadStrComHomeEditPhoto() {
        return R.string.xiaoying_str_com_home_edit_photo;
    }

    int STR_COM_TASK_STATE_FAIL = loadStrComTaskStateFail();

    static int loadStrComTaskStateFail() {
        return R.string.xiaoying_str_com_task_state_fail;
    }

    int STR_EDIT_CLIP_TRIM_TIP = loadStrEditClipTrimTip();

    static int loadStrEditClipTrimTip() {
        return R.string.xiaoying_str_edit_clip_trim_tip;
    }

    int STR_EDITOR_REDO_TITLE = loadStrEditorRedoTitle();

    static int loadStrEditorRedoTitle() {
        return R.string.xiaoying_str_editor_redo_title;
    }

    int STR_GIF_EXPORT_LIMIT = loadStrGifExportLimit();

    static int loadStrGifExportLimit() {
        return R.string.xiaoying_str_gif_export_limit;
    }

    int STR_PRECISION_CHANGE = loadStrPrecisionChange();

    static int loadStrPrecisionChange() {
        return R.string.xiaoying_str_precision_change;
    }

    int STR_STUDIO_SHARE_TITLE = loadStrStudioShareTitle();

    static int loadStrStudioShareTitle() {
        return R.string.xiaoying_str_studio_share_title;
    }

    int STR_VE_BASIC_REVERSE_SUC_TIP = loadStrVeBasicReverseSucTip();

    static int loadStrVeBasicReverseSucTip() {
        return R.string.xiaoying_str_ve_basic_reverse_suc_tip;
    }

    int STR_VE_ILLEGAL_VERSION_PROMPT = loadStrVeIllegalVersionPrompt();

    static int loadStrVeIllegalVersionPrompt() {
        return R.string.xiaoying_str_ve_illegal_version_prompt;
    }

    int STR_VE_SDK_CAN_NOT_ADD_MORE_VIDEO_TEXT = loadStrVeSdkCanNotAddMoreVideoText();

    static int loadStrVeSdkCanNotAddMoreVideoText() {
        return R.string.xiaoying_str_ve_sdk_can_not_add_more_video_text;
    }

    int STR_VIP_APPLY_PASTER = loadStrVipApplyPaster();

    static int loadStrVipApplyPaster() {
        return R.string.xiaoying_str_vip_apply_paster;
    }

    int XY_EEYEFUL_PAYMENT_SUCCESS_CONTENT = loadXyEeyefulPaymentSuccessContent();

    static int loadXyEeyefulPaymentSuccessContent() {
        return R.string.xy_eeyeful_payment_success_content;
    }

    int APP_HOME_TEMPLATE_EMPTY_TEXT = loadAppHomeTemplateEmptyText();

    static int loadAppHomeTemplateEmptyText() {
        return R.string.xiaoying_app_home_template_empty_text;
    }

    int STR_AUDIO_WEAKEN_TEXT = loadStrAudioWeakenText();

    static int loadStrAudioWeakenText() {
        return R.string.xiaoying_str_audio_weaken_text;
    }

    int STR_COM_HOME_EDIT_PIP = loadStrComHomeEditPip();

    static int loadStrComHomeEditPip() {
        return R.string.xiaoying_str_com_home_edit_pip;
    }

    int STR_COM_TASK_STATE_STOPPED = loadStrComTaskStateStopped();

    static int loadStrComTaskStateStopped() {
        return R.string.xiaoying_str_com_task_state_stopped;
    }

    int STR_EDIT_CLIP_WATERMARK = loadStrEditClipWatermark();

    static int loadStrEditClipWatermark() {
        return R.string.xiaoying_str_edit_clip_watermark;
    }

    int STR_EDITOR_REMOVE_WATERMARK = loadStrEditorRemoveWatermark();

    static int loadStrEditorRemoveWatermark() {
        return R.string.xiaoying_str_editor_remove_watermark;
    }

    int STR_GRADIENT_BACKGROUND_TITLE = loadStrGradientBackgroundTitle();

    static int loadStrGradientBackgroundTitle() {
        return R.string.xiaoying_str_gradient_background_title;
    }

    int STR_PREVIEW_SAVE_DRAFT = loadStrPreviewSaveDraft();

    static int loadStrPreviewSaveDraft() {
        return R.string.xiaoying_str_preview_save_draft;
    }

    int STR_STUDIO_SNS_MORE = loadStrStudioSnsMore();

    static int loadStrStudioSnsMore() {
        return R.string.xiaoying_str_studio_sns_more;
    }

    int STR_VE_BASIC_ROTATE_TITLE = loadStrVeBasicRotateTitle();

    static int loadStrVeBasicRotateTitle() {
        return R.string.xiaoying_str_ve_basic_rotate_title;
    }

    int STR_VE_IMG_DURATION_TITLE = loadStrVeImgDurationTitle();

    static int loadStrVeImgDurationTitle() {
        return R.string.xiaoying_str_ve_img_duration_title;
    }

    int STR_VE_SIMPLEEDIT_DIALOG_CANCEL = loadStrVeSimpleeditDialogCancel();

    static int loadStrVeSimpleeditDialogCancel() {
        return R.string.xiaoying_str_ve_simpleedit_dialog_cancel;
    }

    int STR_VIP_APPLY_THEME = loadStrVipApplyTheme();

    static int loadStrVipApplyTheme() {
        return R.string.xiaoying_str_vip_apply_theme;
    }

    int XY_EEYEFUL_PAYMENT_SUCCESS_TITLE = loadXyEeyefulPaymentSuccessTitle();

    static int loadXyEeyefulPaymentSuccessTitle() {
        return R.string.xy_eeyeful_payment_success_title;
    }

    int CLIP_FROM_THEME = loadClipFromTheme();

    static int loadClipFromTheme() {
        return R.string.xiaoying_clip_from_theme;
    }

    int STR_BLUR_BACKGROUND_TITLE = loadStrBlurBackgroundTitle();

    static int loadStrBlurBackgroundTitle() {
        return R.string.xiaoying_str_blur_background_title;
    }

    int STR_COM_HOME_NEW_VIDEO = loadStrComHomeNewVideo();

    static int loadStrComHomeNewVideo() {
        return R.string.xiaoying_str_com_home_new_video;
    }

    /**
     * Today and yesterday are separate resources. Any other relative day has no id in this
     * interface.
     */
    int STR_COM_TIME_TODAY = loadStrComTimeToday();

    static int loadStrComTimeToday() {
        return R.string.xiaoying_str_com_time_today;
    }

    int STR_EDIT_CONTOUR_TEXT = loadStrEditContourText();

    static int loadStrEditContourText() {
        return R.string.xiaoying_str_edit_contour_text;
    }

    int STR_EDITOR_REPLACE_WATERMARK = loadStrEditorReplaceWatermark();

    static int loadStrEditorReplaceWatermark() {
        return R.string.xiaoying_str_editor_replace_watermark;
    }

    int STR_HD_ACTION_FULL_1080P = loadStrHdActionFull1080p();

    static int loadStrHdActionFull1080p() {
        return R.string.xiaoying_str_hd_action_full_1080p;
    }

    int STR_PRJ_SEND_TIP = loadStrPrjSendTip();

    static int loadStrPrjSendTip() {
        return R.string.xiaoying_str_prj_send_tip;
    }

    int STR_STUDIO_TASK_STATE_CANCELING = loadStrStudioTaskStateCanceling();

    static int loadStrStudioTaskStateCanceling() {
        return R.string.xiaoying_str_studio_task_state_canceling;
    }

    int STR_VE_BASIC_SPEED_IMG_NOT_SUPPORT_TIP = loadStrVeBasicSpeedImgNotSupportTip();

    static int loadStrVeBasicSpeedImgNotSupportTip() {
        return R.string.xiaoying_str_ve_basic_speed_img_not_support_tip;
    }

    int STR_VE_IMPORT_FINE_TUNNING_HELP_TIP = loadStrVeImportFineTunningHelpTip();

    static int loadStrVeImportFineTunningHelpTip() {
        return R.string.xiaoying_str_ve_import_fine_tunning_help_tip;
    }

    int STR_VE_SIMPLEEDIT_DIALOG_RESTART = loadStrVeSimpleeditDialogRestart();

    static int loadStrVeSimpleeditDialogRestart() {
        return R.string.xiaoying_str_ve_simpleedit_dialog_restart;
    }

    int STR_VIP_APPLY_VOICE_CHANGED = loadStrVipApplyVoiceChanged();

    static int loadStrVipApplyVoiceChanged() {
        return R.string.xiaoying_str_vip_apply_voice_changed;
    }

    int XY_EEYEFUL_PAYMENT_WAITING_CONTENT = loadXyEeyefulPaymentWaitingContent();

    static int loadXyEeyefulPaymentWaitingContent() {
        return R.string.xy_eeyeful_payment_waiting_content;
    }

    /**
     * The A and B feedback texts are declared far apart, B at the top of the interface and A here.
     * Each is an independent id, and their position implies no pairing or order.
     */
    int CREATOR_TEMPLATE_FEEDBACK_TEXT_A = loadCreatorTemplateFeedbackTextA();

    static int loadCreatorTemplateFeedbackTextA() {
        return R.string.xiaoying_creator_template_feedback_text_a;
    }

    int STR_BTN_FREEDOWNLOAD = loadStrBtnFreedownload();

    static int loadStrBtnFreedownload() {
        return R.string.xiaoying_str_btn_freedownload;
    }

    int STR_COM_IMPORTANT_TIP = loadStrComImportantTip();

    static int loadStrComImportantTip() {
        return R.string.xiaoying_str_com_important_tip;
    }

    int STR_COM_TIME_YESTERDAY = loadStrComTimeYesterday();

    static int loadStrComTimeYesterday() {
        return R.string.xiaoying_str_com_time_yesterday;
    }

    int STR_EDIT_ENHANCE_TEXT = loadStrEditEnhanceText();

    static int loadStrEditEnhanceText() {
        return R.string.xiaoying_str_edit_enhance_text;
    }

    int STR_EDITOR_SEEK_CLIP_BEGIN = loadStrEditorSeekClipBegin();

    static int loadStrEditorSeekClipBegin() {
        return R.string.xiaoying_str_editor_seek_clip_begin;
    }

    int STR_HD_ACTION_HEIGHT_720P = loadStrHdActionHeight720p();

    static int loadStrHdActionHeight720p() {
        return R.string.xiaoying_str_hd_action_height_720p;
    }

    int STR_PUBLISH_EXPORT_FILE_LOST_TIP = loadStrPublishExportFileLostTip();

    static int loadStrPublishExportFileLostTip() {
        return R.string.xiaoying_str_publish_export_file_lost_tip;
    }

    int STR_STUDIO_TOO_MANY_WORDS_TIP = loadStrStudioTooManyWordsTip();

    static int loadStrStudioTooManyWordsTip() {
        return R.string.xiaoying_str_studio_too_many_words_tip;
    }

    int STR_VE_BASIC_SPEED_TOOL_TITLE = loadStrVeBasicSpeedToolTitle();

    static int loadStrVeBasicSpeedToolTitle() {
        return R.string.xiaoying_str_ve_basic_speed_tool_title;
    }

    int STR_VE_IMPORT_SCROLL_FOR_CHOOSE_HEP_TIP = loadStrVeImportScrollForChooseHepTip();

    static int loadStrVeImportScrollForChooseHepTip() {
        return R.string.xiaoying_str_ve_import_scroll_for_choose_hep_tip;
    }

    int STR_VE_SIMPLEEDIT_NO_CLIP_TIP = loadStrVeSimpleeditNoClipTip();

    static int loadStrVeSimpleeditNoClipTip() {
        return R.string.xiaoying_str_ve_simpleedit_no_clip_tip;
    }

    int STR_VIP_EDITOR_TIP = loadStrVipEditorTip();

    static int loadStrVipEditorTip() {
        return R.string.xiaoying_str_vip_editor_tip;
    }

    int XY_EEYEFUL_PAYMENT_WAITING_TITLE = loadXyEeyefulPaymentWaitingTitle();

    static int loadXyEeyefulPaymentWaitingTitle() {
        return R.string.xy_eeyeful_payment_waiting_title;
    }

    int accountFormat = loadAccountFormat();

    static int loadAccountFormat() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.accountFormat;
    }

    int appHomeCourseEmptyText = loadAppHomeCourseEmptyTextRes();

    static int loadAppHomeCourseEmptyTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.appHomeCourseEmptyText;
    }

    int appHomeTemplateAllEmptyText = loadAppHomeTemplateAllEmptyTextRes();

    static int loadAppHomeTemplateAllEmptyTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.appHomeTemplateAllEmptyText;
    }

    int appHomeTemplateEmptyText = loadAppHomeTemplateEmptyTextRes();

    static int loadAppHomeTemplateEmptyTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.appHomeTemplateEmptyText;
    }

    int app_home_school_course_nav_title = loadApp_home_school_course_nav_title();

    static int loadApp_home_school_course_nav_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.app_home_school_course_nav_title;
    }

    int app_home_template_title = loadApp_home_template_title();

    static int loadApp_home_template_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.app_home_template_title;
    }

    int applyAllLabel = loadApplyAllLabel();

    static int loadApplyAllLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.applyAllLabel;
    }

    int applyAllTip = loadApplyAllTip();

    static int loadApplyAllTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.applyAllTip;
    }

    int balanceTitle = loadBalanceTitle();

    static int loadBalanceTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.balanceTitle;
    }

    int checkoutTitle = loadCheckoutTitle();

    static int loadCheckoutTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.checkoutTitle;
    }

    int clipFromTheme = loadClipFromThemeRes();

    static int loadClipFromThemeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.clipFromTheme;
    }

    int clip_edit_help_tip = loadClip_edit_help_tip();

    static int loadClip_edit_help_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.clip_edit_help_tip;
    }

    int colorGroupTitle = loadColorGroupTitle();

    static int loadColorGroupTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.colorGroupTitle;
    }

    int common_music = loadCommon_music();

    static int loadCommon_music() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.common_music;
    }

    int continueButton = loadContinueButton();

    static int loadContinueButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.continueButton;
    }

    int creatorTemplateFeedbackTextA = loadCreatorTemplateFeedbackTextARes();

    static int loadCreatorTemplateFeedbackTextARes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.creatorTemplateFeedbackTextA;
    }

    int creatorTemplateFeedbackTextB = loadCreatorTemplateFeedbackTextBRes();

    static int loadCreatorTemplateFeedbackTextBRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.creatorTemplateFeedbackTextB;
    }

    int draftVideoNotifyMsg = loadDraftVideoNotifyMsgRes();

    static int loadDraftVideoNotifyMsgRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.draft_video_notify_msg;
    }

    int editClipPageBackgroundTitle = loadEditClipPageBackgroundTitle();

    static int loadEditClipPageBackgroundTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editClipPageBackgroundTitle;
    }

    int editorClipDelHint = loadEditorClipDelHintRes();

    static int loadEditorClipDelHintRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editorClipDelHint;
    }

    int editorCustomWatermark = loadEditorCustomWatermark();

    static int loadEditorCustomWatermark() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editorCustomWatermark;
    }

    int editorFxAddInSameTimePro = loadEditorFxAddInSameTimeProRes();

    static int loadEditorFxAddInSameTimeProRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editor_fx_add_in_same_time_pro;
    }

    int editorReplaceWatermark = loadEditorReplaceWatermark();

    static int loadEditorReplaceWatermark() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editorReplaceWatermark;
    }

    int editor_bgm_duration_short_for_fade = loadEditor_bgm_duration_short_for_fade();

    static int loadEditor_bgm_duration_short_for_fade() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editor_bgm_duration_short_for_fade;
    }

    int editorx_tab_latest = loadEditorx_tab_latest();

    static int loadEditorx_tab_latest() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editorx_tab_latest;
    }

    int editorx_viva_subtitle_default_title = loadEditorx_viva_subtitle_default_title();

    static int loadEditorx_viva_subtitle_default_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.editorx_viva_subtitle_default_title;
    }

    int eeyefulPageFeedback = loadEeyefulPageFeedback();

    static int loadEeyefulPageFeedback() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.eeyefulPageFeedback;
    }

    int eeyefulPageNoMoreData = loadEeyefulPageNoMoreData();

    static int loadEeyefulPageNoMoreData() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.eeyefulPageNoMoreData;
    }

    int effect_trim_limited_tip = loadEffect_trim_limited_tip();

    static int loadEffect_trim_limited_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_limited_tip;
    }

    int effect_trim_to_clip_end = loadEffect_trim_to_clip_end();

    static int loadEffect_trim_to_clip_end() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_to_clip_end;
    }

    int effect_trim_to_clip_start = loadEffect_trim_to_clip_start();

    static int loadEffect_trim_to_clip_start() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_to_clip_start;
    }

    int effect_trim_to_playhead = loadEffect_trim_to_playhead();

    static int loadEffect_trim_to_playhead() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_to_playhead;
    }

    int effect_trim_to_video_end = loadEffect_trim_to_video_end();

    static int loadEffect_trim_to_video_end() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_to_video_end;
    }

    int effect_trim_to_video_start = loadEffect_trim_to_video_start();

    static int loadEffect_trim_to_video_start() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.effect_trim_to_video_start;
    }

    int endClipLabel = loadEndClipLabel();

    static int loadEndClipLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.endClipLabel;
    }

    int endFilmText = loadEndFilmText();

    static int loadEndFilmText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.endFilmText;
    }

    int exit_export_dialog_secondary_text = loadExit_export_dialog_secondary_text();

    static int loadExit_export_dialog_secondary_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.exit_export_dialog_secondary_text;
    }

    int exit_export_dialog_tertiary_text = loadExit_export_dialog_tertiary_text();

    static int loadExit_export_dialog_tertiary_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.exit_export_dialog_tertiary_text;
    }

    int exit_export_dialog_title = loadExit_export_dialog_title();

    static int loadExit_export_dialog_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.exit_export_dialog_title;
    }

    int extraToolTitle = loadExtraToolTitle();

    static int loadExtraToolTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.extraToolTitle;
    }

    int falseLabel = loadFalseLabel();

    static int loadFalseLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.falseLabel;
    }

    int firstGroupTitle = loadFirstGroupTitle();

    static int loadFirstGroupTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.firstGroupTitle;
    }

    int funcText1003 = loadFuncText1003();

    static int loadFuncText1003() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1003;
    }

    int funcText1004 = loadFuncText1004();

    static int loadFuncText1004() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1004;
    }

    int funcText1005 = loadFuncText1005();

    static int loadFuncText1005() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1005;
    }

    int funcText1006 = loadFuncText1006();

    static int loadFuncText1006() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1006;
    }

    int funcText1007 = loadFuncText1007();

    static int loadFuncText1007() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1007;
    }

    int funcText1009 = loadFuncText1009();

    static int loadFuncText1009() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1009;
    }

    int funcText1010 = loadFuncText1010();

    static int loadFuncText1010() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1010;
    }

    int funcText1011 = loadFuncText1011();

    static int loadFuncText1011() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1011;
    }

    int funcText1013 = loadFuncText1013();

    static int loadFuncText1013() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1013;
    }

    int funcText1014 = loadFuncText1014();

    static int loadFuncText1014() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1014;
    }

    int funcText1017 = loadFuncText1017();

    static int loadFuncText1017() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1017;
    }

    int funcText1018 = loadFuncText1018();

    static int loadFuncText1018() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1018;
    }

    int funcText1020 = loadFuncText1020();

    static int loadFuncText1020() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1020;
    }

    int funcText1021 = loadFuncText1021();

    static int loadFuncText1021() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1021;
    }

    int funcText1022 = loadFuncText1022();

    static int loadFuncText1022() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1022;
    }

    int funcText1023 = loadFuncText1023();

    static int loadFuncText1023() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText1023;
    }

    int funcText2008 = loadFuncText2008();

    static int loadFuncText2008() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcText2008;
    }

    int funcTextDefault = loadFuncTextDefault();

    static int loadFuncTextDefault() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.funcTextDefault;
    }

    int galleryTabPhoto = loadGalleryTabPhoto();

    static int loadGalleryTabPhoto() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.galleryTabPhoto;
    }

    int galleryTabPurchased = loadGalleryTabPurchased();

    static int loadGalleryTabPurchased() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.galleryTabPurchased;
    }

    int galleryTabVideo = loadGalleryTabVideo();

    static int loadGalleryTabVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.galleryTabVideo;
    }

    int gallery_network_error = loadGallery_network_error();

    static int loadGallery_network_error() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.gallery_network_error;
    }

    int guide2AddClips = loadGuide2AddClipsRes();

    static int loadGuide2AddClipsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2AddClips;
    }

    int guide2AddMusic = loadGuide2AddMusicRes();

    static int loadGuide2AddMusicRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2AddMusic;
    }

    int guide2AddText = loadGuide2AddTextRes();

    static int loadGuide2AddTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2AddText;
    }

    int guide2ChooseTheme = loadGuide2ChooseThemeRes();

    static int loadGuide2ChooseThemeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2ChooseTheme;
    }

    int guide2ChooseTransition = loadGuide2ChooseTransitionRes();

    static int loadGuide2ChooseTransitionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2ChooseTransition;
    }

    int guide2EditStyle = loadGuide2EditStyleRes();

    static int loadGuide2EditStyleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2EditStyle;
    }

    int guide2PressDrag = loadGuide2PressDragRes();

    static int loadGuide2PressDragRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2PressDrag;
    }

    int guide2SortClips = loadGuide2SortClipsRes();

    static int loadGuide2SortClipsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2SortClips;
    }

    int guide2ZoomClip = loadGuide2ZoomClipRes();

    static int loadGuide2ZoomClipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.guide2ZoomClip;
    }

    int h5_provider = loadH5_provider();

    static int loadH5_provider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.h5_provider;
    }

    int hint1004 = loadHint1004();

    static int loadHint1004() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1004;
    }

    int hint1005 = loadHint1005();

    static int loadHint1005() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1005;
    }

    int hint1007 = loadHint1007();

    static int loadHint1007() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1007;
    }

    int hint1010 = loadHint1010();

    static int loadHint1010() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1010;
    }

    int hint1011 = loadHint1011();

    static int loadHint1011() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1011;
    }

    int hint1012 = loadHint1012();

    static int loadHint1012() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1012;
    }

    int hint1017 = loadHint1017();

    static int loadHint1017() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1017;
    }

    int hint1019 = loadHint1019();

    static int loadHint1019() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.hint1019;
    }

    int iapAllPrivilegesAvailable = loadIapAllPrivilegesAvailableRes();

    static int loadIapAllPrivilegesAvailableRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iapAllPrivilegesAvailable;
    }

    int iapSuccessfulRenewalVip = loadIapSuccessfulRenewalVipRes();

    static int loadIapSuccessfulRenewalVipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iapSuccessfulRenewalVip;
    }

    int iapVipFunctionTrying = loadIapVipFunctionTryingRes();

    static int loadIapVipFunctionTryingRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_function_trying;
    }

    int iap_str_cancel = loadIap_str_cancel();

    static int loadIap_str_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_str_cancel;
    }

    int iap_str_network_unavailable = loadIap_str_network_unavailable();

    static int loadIap_str_network_unavailable() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_str_network_unavailable;
    }

    int iap_str_purchase = loadIap_str_purchase();

    static int loadIap_str_purchase() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_str_purchase;
    }

    int iap_strings_4 = loadIap_strings_4();

    static int loadIap_strings_4() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_strings_4;
    }

    int iap_user_to_be_vip = loadIap_user_to_be_vip();

    static int loadIap_user_to_be_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_user_to_be_vip;
    }

    int iap_vip_cancel_subscription_title = loadIap_vip_cancel_subscription_title();

    static int loadIap_vip_cancel_subscription_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_cancel_subscription_title;
    }

    int iap_vip_exchange_result_had_used = loadIap_vip_exchange_result_had_used();

    static int loadIap_vip_exchange_result_had_used() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_exchange_result_had_used;
    }

    int iap_vip_exchange_result_invalid = loadIap_vip_exchange_result_invalid();

    static int loadIap_vip_exchange_result_invalid() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_exchange_result_invalid;
    }

    int iap_vip_exchange_result_success = loadIap_vip_exchange_result_success();

    static int loadIap_vip_exchange_result_success() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_exchange_result_success;
    }

    int iap_vip_exchange_result_usage_exceeds_limit = loadIap_vip_exchange_result_usage_exceeds_limit();

    static int loadIap_vip_exchange_result_usage_exceeds_limit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_exchange_result_usage_exceeds_limit;
    }

    int iap_vip_function_more_title = loadIap_vip_function_more_title();

    static int loadIap_vip_function_more_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_function_more_title;
    }

    int iap_vip_half_year = loadIap_vip_half_year();

    static int loadIap_vip_half_year() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_half_year;
    }

    int iap_vip_material = loadIap_vip_material();

    static int loadIap_vip_material() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_material;
    }

    int iap_vip_month = loadIap_vip_month();

    static int loadIap_vip_month() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_month;
    }

    int iap_vip_pay_cancel_tip = loadIap_vip_pay_cancel_tip();

    static int loadIap_vip_pay_cancel_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_pay_cancel_tip;
    }

    int iap_vip_pay_cancel_tip_format = loadIap_vip_pay_cancel_tip_format();

    static int loadIap_vip_pay_cancel_tip_format() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_pay_cancel_tip_format;
    }

    int iap_vip_pay_cancel_tip_more = loadIap_vip_pay_cancel_tip_more();

    static int loadIap_vip_pay_cancel_tip_more() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_pay_cancel_tip_more;
    }

    int iap_vip_pay_success_edit_tip = loadIap_vip_pay_success_edit_tip();

    static int loadIap_vip_pay_success_edit_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_pay_success_edit_tip;
    }

    int iap_vip_pay_success_tip = loadIap_vip_pay_success_tip();

    static int loadIap_vip_pay_success_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_pay_success_tip;
    }

    int iap_vip_price_format = loadIap_vip_price_format();

    static int loadIap_vip_price_format() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_price_format;
    }

    int iap_vip_privilege_valid_date = loadIap_vip_privilege_valid_date();

    static int loadIap_vip_privilege_valid_date() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_privilege_valid_date;
    }

    int iap_vip_quarter = loadIap_vip_quarter();

    static int loadIap_vip_quarter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_quarter;
    }

    int iap_vip_renew_help_feedback = loadIap_vip_renew_help_feedback();

    static int loadIap_vip_renew_help_feedback() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_renew_help_feedback;
    }

    int iap_vip_renew_out_of_date = loadIap_vip_renew_out_of_date();

    static int loadIap_vip_renew_out_of_date() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_renew_out_of_date;
    }

    int iap_vip_renew_privacy_policy = loadIap_vip_renew_privacy_policy();

    static int loadIap_vip_renew_privacy_policy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_renew_privacy_policy;
    }

    int iap_vip_renew_purchase_buttom = loadIap_vip_renew_purchase_buttom();

    static int loadIap_vip_renew_purchase_buttom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_renew_purchase_buttom;
    }

    int iap_vip_restore_empty_vip_info = loadIap_vip_restore_empty_vip_info();

    static int loadIap_vip_restore_empty_vip_info() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_restore_empty_vip_info;
    }

    int iap_vip_service_privacy_policy = loadIap_vip_service_privacy_policy();

    static int loadIap_vip_service_privacy_policy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_service_privacy_policy;
    }

    int iap_vip_service_privacy_policy_click_agree = loadIap_vip_service_privacy_policy_click_agree();

    static int loadIap_vip_service_privacy_policy_click_agree() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_service_privacy_policy_click_agree;
    }

    int iap_vip_str_pay_success_extend_auto_renew_duration = loadIap_vip_str_pay_success_extend_auto_renew_duration();

    static int loadIap_vip_str_pay_success_extend_auto_renew_duration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_str_pay_success_extend_auto_renew_duration;
    }

    int iap_vip_str_pay_success_open_auto_renew = loadIap_vip_str_pay_success_open_auto_renew();

    static int loadIap_vip_str_pay_success_open_auto_renew() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_str_pay_success_open_auto_renew;
    }

    int iap_vip_str_pay_then_become_vip_forever = loadIap_vip_str_pay_then_become_vip_forever();

    static int loadIap_vip_str_pay_then_become_vip_forever() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_str_pay_then_become_vip_forever;
    }

    int iap_vip_str_permanent_vip_at_present = loadIap_vip_str_permanent_vip_at_present();

    static int loadIap_vip_str_permanent_vip_at_present() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_str_permanent_vip_at_present;
    }

    int iap_vip_user_center_desc_privilege = loadIap_vip_user_center_desc_privilege();

    static int loadIap_vip_user_center_desc_privilege() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_user_center_desc_privilege;
    }

    int iap_vip_user_center_desc_vivacoin = loadIap_vip_user_center_desc_vivacoin();

    static int loadIap_vip_user_center_desc_vivacoin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_user_center_desc_vivacoin;
    }

    int iap_vip_week = loadIap_vip_week();

    static int loadIap_vip_week() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_week;
    }

    int iap_vip_year_member = loadIap_vip_year_member();

    static int loadIap_vip_year_member() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_year_member;
    }

    int ironsourceAppName = loadIronsourceAppNameRes();

    static int loadIronsourceAppNameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ironsourceAppName;
    }

    int kitTrimPicDesc = loadKitTrimPicDesc();

    static int loadKitTrimPicDesc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.kitTrimPicDesc;
    }

    int kitTrimPicTitle = loadKitTrimPicTitle();

    static int loadKitTrimPicTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.kitTrimPicTitle;
    }

    int kitTrimVideoDesc = loadKitTrimVideoDesc();

    static int loadKitTrimVideoDesc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.kitTrimVideoDesc;
    }

    int kitTrimVideoTitle = loadKitTrimVideoTitle();

    static int loadKitTrimVideoTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.kitTrimVideoTitle;
    }

    int labelMode0 = loadLabelMode0();

    static int loadLabelMode0() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.labelMode0;
    }

    int labelMode1 = loadLabelMode1();

    static int loadLabelMode1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.labelMode1;
    }

    int labelMode2 = loadLabelMode2();

    static int loadLabelMode2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.labelMode2;
    }

    int labelMode3 = loadLabelMode3();

    static int loadLabelMode3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.labelMode3;
    }

    int loading = loadLoading();

    static int loadLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.loading;
    }

    int mediaVideoTrimPathError = loadMediaVideoTrimPathError();

    static int loadMediaVideoTrimPathError() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.mediaVideoTrimPathError;
    }

    int moduleAlbumSocailPlatformLoginButton = loadModuleAlbumSocailPlatformLoginButton();

    static int loadModuleAlbumSocailPlatformLoginButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.moduleAlbumSocailPlatformLoginButton;
    }

    int msg_exp_oppo_save_path_tip = loadMsg_exp_oppo_save_path_tip();

    static int loadMsg_exp_oppo_save_path_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.msg_exp_oppo_save_path_tip;
    }

    int multiClipTip = loadMultiClipTip();

    static int loadMultiClipTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.multiClipTip;
    }

    int multiColorGroupTitle = loadMultiColorGroupTitle();

    static int loadMultiColorGroupTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.multiColorGroupTitle;
    }

    int musciExtractDirectSavePathText = loadMusciExtractDirectSavePathTextRes();

    static int loadMusciExtractDirectSavePathTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musciExtractDirectSavePathText;
    }

    int musicExtractDirectSaveFailText = loadMusicExtractDirectSaveFailTextRes();

    static int loadMusicExtractDirectSaveFailTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musicExtractDirectSaveFailText;
    }

    int musicExtractRenameEmptyToastText = loadMusicExtractRenameEmptyToastTextRes();

    static int loadMusicExtractRenameEmptyToastTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musicExtractRenameEmptyToastText;
    }

    int musicExtractRenameText = loadMusicExtractRenameTextRes();

    static int loadMusicExtractRenameTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musicExtractRenameText;
    }

    int musicExtractSuccessText = loadMusicExtractSuccessTextRes();

    static int loadMusicExtractSuccessTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musicExtractSuccessText;
    }

    int musicLabel = loadMusicLabel();

    static int loadMusicLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.musicLabel;
    }

    int music_item_unknow_author_txt = loadMusic_item_unknow_author_txt();

    static int loadMusic_item_unknow_author_txt() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.music_item_unknow_author_txt;
    }

    int networkUnavailable = loadNetworkUnavailable();

    static int loadNetworkUnavailable() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.networkUnavailable;
    }

    int newVideoNotifyMsg = loadNewVideoNotifyMsgRes();

    static int loadNewVideoNotifyMsgRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.new_video_notify_msg;
    }

    int noNetwork = loadNoNetwork();

    static int loadNoNetwork() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.noNetwork;
    }

    int paying = loadPaying();

    static int loadPaying() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paying;
    }

    int paymentFailedContent = loadPaymentFailedContent();

    static int loadPaymentFailedContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentFailedContent;
    }

    int paymentFailedRetry = loadPaymentFailedRetry();

    static int loadPaymentFailedRetry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentFailedRetry;
    }

    int paymentFailedTitle = loadPaymentFailedTitle();

    static int loadPaymentFailedTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentFailedTitle;
    }

    int paymentSuccessContent = loadPaymentSuccessContent();

    static int loadPaymentSuccessContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentSuccessContent;
    }

    int paymentSuccessTitle = loadPaymentSuccessTitle();

    static int loadPaymentSuccessTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentSuccessTitle;
    }

    int paymentWaitingContent = loadPaymentWaitingContent();

    static int loadPaymentWaitingContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentWaitingContent;
    }

    int paymentWaitingTitle = loadPaymentWaitingTitle();

    static int loadPaymentWaitingTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.paymentWaitingTitle;
    }

    int permissionDeny = loadPermissionDenyRes();

    static int loadPermissionDenyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.permissionDeny;
    }

    int popLabel = loadPopLabel();

    static int loadPopLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.popLabel;
    }

    int publish2kItemTitle = loadPublish2kItemTitle();

    static int loadPublish2kItemTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.publish2kItemTitle;
    }

    int publish4kItemTitle = loadPublish4kItemTitle();

    static int loadPublish4kItemTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.publish4kItemTitle;
    }

    int purchaseCoinsTitle = loadPurchaseCoinsTitle();

    static int loadPurchaseCoinsTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.purchaseCoinsTitle;
    }

    int purchaseTipDefault = loadPurchaseTipDefault();

    static int loadPurchaseTipDefault() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.purchaseTipDefault;
    }

    int purchaseTipDismiss = loadPurchaseTipDismiss();

    static int loadPurchaseTipDismiss() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.purchaseTipDismiss;
    }

    int purchaseTipFormat = loadPurchaseTipFormat();

    static int loadPurchaseTipFormat() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.purchaseTipFormat;
    }

    int purchaseTipMore = loadPurchaseTipMore();

    static int loadPurchaseTipMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.purchaseTipMore;
    }

    int q_video_ring_create_now_btn = loadQ_video_ring_create_now_btn();

    static int loadQ_video_ring_create_now_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_create_now_btn;
    }

    int q_video_ring_create_now_btn_bottom_tips = loadQ_video_ring_create_now_btn_bottom_tips();

    static int loadQ_video_ring_create_now_btn_bottom_tips() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_create_now_btn_bottom_tips;
    }

    int q_video_ring_setting_agree = loadQ_video_ring_setting_agree();

    static int loadQ_video_ring_setting_agree() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_setting_agree;
    }

    int q_video_ring_setting_agree_toast = loadQ_video_ring_setting_agree_toast();

    static int loadQ_video_ring_setting_agree_toast() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_setting_agree_toast;
    }

    int q_video_ring_setting_ring_set = loadQ_video_ring_setting_ring_set();

    static int loadQ_video_ring_setting_ring_set() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_setting_ring_set;
    }

    int q_video_ring_title_preview = loadQ_video_ring_title_preview();

    static int loadQ_video_ring_title_preview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_ring_title_preview;
    }

    int q_video_tel_open = loadQ_video_tel_open();

    static int loadQ_video_tel_open() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_open;
    }

    int qv_faq_title_course = loadQv_faq_title_course();

    static int loadQv_faq_title_course() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_faq_title_course;
    }

    int qv_faq_title_course_subtitle = loadQv_faq_title_course_subtitle();

    static int loadQv_faq_title_course_subtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_faq_title_course_subtitle;
    }

    int qv_faq_title_question = loadQv_faq_title_question();

    static int loadQv_faq_title_question() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_faq_title_question;
    }

    int qv_fbk_question_history_title = loadQv_fbk_question_history_title();

    static int loadQv_fbk_question_history_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_fbk_question_history_title;
    }

    int qv_fbk_question_list_title = loadQv_fbk_question_list_title();

    static int loadQv_fbk_question_list_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_fbk_question_list_title;
    }

    int qv_fbk_time_format_yesterday = loadQv_fbk_time_format_yesterday();

    static int loadQv_fbk_time_format_yesterday() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.qv_fbk_time_format_yesterday;
    }

    int rePayment = loadRePayment();

    static int loadRePayment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.rePayment;
    }

    int requiredTitle = loadRequiredTitle();

    static int loadRequiredTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.requiredTitle;
    }

    int retry = loadRetry();

    static int loadRetry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.retry;
    }

    int secondDialogTip = loadSecondDialogTipRes();

    static int loadSecondDialogTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.secondDialogTip;
    }

    int secondGroupTitle = loadSecondGroupTitle();

    static int loadSecondGroupTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.secondGroupTitle;
    }

    int secondItemTitle = loadSecondItemTitle();

    static int loadSecondItemTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.secondItemTitle;
    }

    int shareFbErrorAuthorization = loadShareFbErrorAuthorizationRes();

    static int loadShareFbErrorAuthorizationRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.shareFbErrorAuthorization;
    }

    int singleClipTip = loadSingleClipTip();

    static int loadSingleClipTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.singleClipTip;
    }

    int speechApplyAllLabel = loadSpeechApplyAllLabel();

    static int loadSpeechApplyAllLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.speechApplyAllLabel;
    }

    int speechApplyAllTip = loadSpeechApplyAllTip();

    static int loadSpeechApplyAllTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.speechApplyAllTip;
    }

    int speedTooShortTip = loadSpeedTooShortTip();

    static int loadSpeedTooShortTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.speedTooShortTip;
    }

    int strAgreeAndUse = loadStrAgreeAndUseRes();

    static int loadStrAgreeAndUseRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strAgreeAndUse;
    }

    int strAlipayPay = loadStrAlipayPayRes();

    static int loadStrAlipayPayRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strAlipayPay;
    }

    int strAudioWeakenText = loadStrAudioWeakenTextRes();

    static int loadStrAudioWeakenTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strAudioWeakenText;
    }

    int strBlurBackgroundTitle = loadStrBlurBackgroundTitleRes();

    static int loadStrBlurBackgroundTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strBlurBackgroundTitle;
    }

    int strClipFuncMagicSound = loadStrClipFuncMagicSoundRes();

    static int loadStrClipFuncMagicSoundRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strClipFuncMagicSound;
    }

    int strClipOrderTitle = loadStrClipOrderTitleRes();

    static int loadStrClipOrderTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strClipOrderTitle;
    }

    int strCollageAlphaChange = loadStrCollageAlphaChangeRes();

    static int loadStrCollageAlphaChangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCollageAlphaChange;
    }

    int strComCancel = loadStrComCancelRes();

    static int loadStrComCancelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComCancel;
    }

    int strComContinue = loadStrComContinue();

    static int loadStrComContinue() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComContinue;
    }

    int strComDateMonthApril = loadStrComDateMonthAprilRes();

    static int loadStrComDateMonthAprilRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthApril;
    }

    int strComDateMonthAugust = loadStrComDateMonthAugustRes();

    static int loadStrComDateMonthAugustRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthAugust;
    }

    int strComDateMonthDecember = loadStrComDateMonthDecemberRes();

    static int loadStrComDateMonthDecemberRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthDecember;
    }

    int strComDateMonthFebruary = loadStrComDateMonthFebruaryRes();

    static int loadStrComDateMonthFebruaryRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthFebruary;
    }

    int strComDateMonthJanuary = loadStrComDateMonthJanuaryRes();

    static int loadStrComDateMonthJanuaryRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthJanuary;
    }

    int strComDateMonthJuly = loadStrComDateMonthJulyRes();

    static int loadStrComDateMonthJulyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthJuly;
    }

    int strComDateMonthJune = loadStrComDateMonthJuneRes();

    static int loadStrComDateMonthJuneRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthJune;
    }

    int strComDateMonthMarch = loadStrComDateMonthMarchRes();

    static int loadStrComDateMonthMarchRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthMarch;
    }

    int strComDateMonthMay = loadStrComDateMonthMayRes();

    static int loadStrComDateMonthMayRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthMay;
    }

    int strComDateMonthNovember = loadStrComDateMonthNovemberRes();

    static int loadStrComDateMonthNovemberRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthNovember;
    }

    int strComDateMonthOctober = loadStrComDateMonthOctoberRes();

    static int loadStrComDateMonthOctoberRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthOctober;
    }

    int strComDateMonthSeptember = loadStrComDateMonthSeptemberRes();

    static int loadStrComDateMonthSeptemberRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDateMonthSeptember;
    }

    int strComDeleteAsk = loadStrComDeleteAskRes();

    static int loadStrComDeleteAskRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDeleteAsk;
    }

    int strComDeleteTitle = loadStrComDeleteTitleRes();

    static int loadStrComDeleteTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDeleteTitle;
    }

    int strComDialogCancelAllAsk = loadStrComDialogCancelAllAskRes();

    static int loadStrComDialogCancelAllAskRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComDialogCancelAllAsk;
    }

    int strComExportTimeConsumeTip = loadStrComExportTimeConsumeTipRes();

    static int loadStrComExportTimeConsumeTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComExportTimeConsumeTip;
    }

    int strComForwardTo = loadStrComForwardToRes();

    static int loadStrComForwardToRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComForwardTo;
    }

    int strComHomeEditPip = loadStrComHomeEditPipRes();

    static int loadStrComHomeEditPipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComHomeEditPip;
    }

    int strComLoading = loadStrComLoadingRes();

    static int loadStrComLoadingRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComLoading;
    }

    int strComManage = loadStrComManageRes();

    static int loadStrComManageRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComManage;
    }

    int strComMinuteUnit = loadStrComMinuteUnitRes();

    static int loadStrComMinuteUnitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMinuteUnit;
    }

    int strComMinutesUnit = loadStrComMinutesUnitRes();

    static int loadStrComMinutesUnitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMinutesUnit;
    }

    int strComMore = loadStrComMoreRes();

    static int loadStrComMoreRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMore;
    }

    int strComMsgDownload = loadStrComMsgDownloadRes();

    static int loadStrComMsgDownloadRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMsgDownload;
    }

    int strComMsgGotIt = loadStrComMsgGotItRes();

    static int loadStrComMsgGotItRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMsgGotIt;
    }

    int strComMsgLowDiskspaceWarning = loadStrComMsgLowDiskspaceWarningRes();

    static int loadStrComMsgLowDiskspaceWarningRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMsgLowDiskspaceWarning;
    }

    int strComMsgNetworkInactive = loadStrComMsgNetworkInactiveRes();

    static int loadStrComMsgNetworkInactiveRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMsgNetworkInactive;
    }

    int strComMsgNetworkIoexception = loadStrComMsgNetworkIoexceptionRes();

    static int loadStrComMsgNetworkIoexceptionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComMsgNetworkIoexception;
    }

    int strComNo = loadStrComNoRes();

    static int loadStrComNoRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComNo;
    }

    int strComNoSnsClient = loadStrComNoSnsClientRes();

    static int loadStrComNoSnsClientRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComNoSnsClient;
    }

    int strComOk = loadStrComOkRes();

    static int loadStrComOkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComOk;
    }

    int strComPermissionDenyTip = loadStrComPermissionDenyTipRes();

    static int loadStrComPermissionDenyTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComPermissionDenyTip;
    }

    int strComPullToRefreshFooterRefreshingLabel = loadStrComPullToRefreshFooterRefreshingLabelRes();

    static int loadStrComPullToRefreshFooterRefreshingLabelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComPullToRefreshFooterRefreshingLabel;
    }

    int strComSaveTitle = loadStrComSaveTitleRes();

    static int loadStrComSaveTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComSaveTitle;
    }

    int strComSecondUnit = loadStrComSecondUnitRes();

    static int loadStrComSecondUnitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComSecondUnit;
    }

    int strComShareDialogFacebookContent = loadStrComShareDialogFacebookContentRes();

    static int loadStrComShareDialogFacebookContentRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComShareDialogFacebookContent;
    }

    int strComTaskStateFail = loadStrComTaskStateFailRes();

    static int loadStrComTaskStateFailRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComTaskStateFail;
    }

    int strComTaskStateStopped = loadStrComTaskStateStoppedRes();

    static int loadStrComTaskStateStoppedRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComTaskStateStopped;
    }

    int strComTimeToday = loadStrComTimeTodayRes();

    static int loadStrComTimeTodayRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComTimeToday;
    }

    int strComTimeYesterday = loadStrComTimeYesterdayRes();

    static int loadStrComTimeYesterdayRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComTimeYesterday;
    }

    int strComUserTipNotShow = loadStrComUserTipNotShowRes();

    static int loadStrComUserTipNotShowRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComUserTipNotShow;
    }

    int strComWaitTip = loadStrComWaitTipRes();

    static int loadStrComWaitTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComWaitTip;
    }

    int strComYes = loadStrComYesRes();

    static int loadStrComYesRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strComYes;
    }

    int strCommunityActivitySelectFromGallery = loadStrCommunityActivitySelectFromGalleryRes();

    static int loadStrCommunityActivitySelectFromGalleryRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityActivitySelectFromGallery;
    }

    int strCommunityActivitySelectWork = loadStrCommunityActivitySelectWorkRes();

    static int loadStrCommunityActivitySelectWorkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityActivitySelectWork;
    }

    int strCommunityActivityStartCapture = loadStrCommunityActivityStartCaptureRes();

    static int loadStrCommunityActivityStartCaptureRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityActivityStartCapture;
    }

    int strCommunityConfirmBtn = loadStrCommunityConfirmBtnRes();

    static int loadStrCommunityConfirmBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityConfirmBtn;
    }

    int strCommunityLoadFinishNomoreTip = loadStrCommunityLoadFinishNomoreTipRes();

    static int loadStrCommunityLoadFinishNomoreTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityLoadFinishNomoreTip;
    }

    int strCommunityLoadFinishTip = loadStrCommunityLoadFinishTipRes();

    static int loadStrCommunityLoadFinishTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunityLoadFinishTip;
    }

    int strCommunitySearchTabVideo = loadStrCommunitySearchTabVideoRes();

    static int loadStrCommunitySearchTabVideoRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strCommunitySearchTabVideo;
    }

    int strDeleteDraftSuccess = loadStrDeleteDraftSuccessRes();

    static int loadStrDeleteDraftSuccessRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strDeleteDraftSuccess;
    }

    int strDownloadCancel = loadStrDownloadCancelRes();

    static int loadStrDownloadCancelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strDownloadCancel;
    }

    int strDraftPrjScanResultTipfmt = loadStrDraftPrjScanResultTipfmtRes();

    static int loadStrDraftPrjScanResultTipfmtRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strDraftPrjScanResultTipfmt;
    }

    int strEditAddBgmMusicText = loadStrEditAddBgmMusicTextRes();

    static int loadStrEditAddBgmMusicTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAddBgmMusicText;
    }

    int strEditAddEffectMusicText = loadStrEditAddEffectMusicTextRes();

    static int loadStrEditAddEffectMusicTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAddEffectMusicText;
    }

    int strEditAddRecordMusicText = loadStrEditAddRecordMusicTextRes();

    static int loadStrEditAddRecordMusicTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAddRecordMusicText;
    }

    int strEditAudioClosedLoopText = loadStrEditAudioClosedLoopTextRes();

    static int loadStrEditAudioClosedLoopTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioClosedLoopText;
    }

    int strEditAudioCopyErrorText = loadStrEditAudioCopyErrorTextRes();

    static int loadStrEditAudioCopyErrorTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioCopyErrorText;
    }

    int strEditAudioEditMusic = loadStrEditAudioEditMusicRes();

    static int loadStrEditAudioEditMusicRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioEditMusic;
    }

    int strEditAudioEffectOverAllLengthText = loadStrEditAudioEffectOverAllLengthTextRes();

    static int loadStrEditAudioEffectOverAllLengthTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioEffectOverAllLengthText;
    }

    int strEditAudioNotAllowChangeVolumeText = loadStrEditAudioNotAllowChangeVolumeTextRes();

    static int loadStrEditAudioNotAllowChangeVolumeTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioNotAllowChangeVolumeText;
    }

    int strEditAudioOpenedLoopText = loadStrEditAudioOpenedLoopTextRes();

    static int loadStrEditAudioOpenedLoopTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioOpenedLoopText;
    }

    int strEditAudioRecordOverAllLengthText = loadStrEditAudioRecordOverAllLengthTextRes();

    static int loadStrEditAudioRecordOverAllLengthTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioRecordOverAllLengthText;
    }

    int strEditAudioVolumeChangeText = loadStrEditAudioVolumeChangeTextRes();

    static int loadStrEditAudioVolumeChangeTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditAudioVolumeChangeText;
    }

    int strEditClipAddImage = loadStrEditClipAddImageRes();

    static int loadStrEditClipAddImageRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipAddImage;
    }

    int strEditClipAlpha = loadStrEditClipAlphaRes();

    static int loadStrEditClipAlphaRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipAlpha;
    }

    int strEditClipCloseWatermark = loadStrEditClipCloseWatermarkRes();

    static int loadStrEditClipCloseWatermarkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipCloseWatermark;
    }

    int strEditClipDeleteToast = loadStrEditClipDeleteToastRes();

    static int loadStrEditClipDeleteToastRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipDeleteToast;
    }

    int strEditClipPageBackgroundTitle = loadStrEditClipPageBackgroundTitleRes();

    static int loadStrEditClipPageBackgroundTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipPageBackgroundTitle;
    }

    int strEditClipPageScaleTitle = loadStrEditClipPageScaleTitleRes();

    static int loadStrEditClipPageScaleTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipPageScaleTitle;
    }

    int strEditClipScaleTip = loadStrEditClipScaleTipRes();

    static int loadStrEditClipScaleTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipScaleTip;
    }

    int strEditClipSortTip = loadStrEditClipSortTipRes();

    static int loadStrEditClipSortTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipSortTip;
    }

    int strEditClipTransition = loadStrEditClipTransitionRes();

    static int loadStrEditClipTransitionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipTransition;
    }

    int strEditClipTrimTip = loadStrEditClipTrimTipRes();

    static int loadStrEditClipTrimTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipTrimTip;
    }

    int strEditClipWatermark = loadStrEditClipWatermarkRes();

    static int loadStrEditClipWatermarkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditClipWatermark;
    }

    int strEditContourText = loadStrEditContourTextRes();

    static int loadStrEditContourTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditContourText;
    }

    int strEditEnhanceText = loadStrEditEnhanceTextRes();

    static int loadStrEditEnhanceTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditEnhanceText;
    }

    int strEditExportGiveUp = loadStrEditExportGiveUpRes();

    static int loadStrEditExportGiveUpRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditExportGiveUp;
    }

    int strEditFilmText = loadStrEditFilmTextRes();

    static int loadStrEditFilmTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditFilmText;
    }

    int strEditLomoText = loadStrEditLomoTextRes();

    static int loadStrEditLomoTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditLomoText;
    }

    int strEditNativeClosedText = loadStrEditNativeClosedTextRes();

    static int loadStrEditNativeClosedTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditNativeClosedText;
    }

    int strEditNativeTurnedOnText = loadStrEditNativeTurnedOnTextRes();

    static int loadStrEditNativeTurnedOnTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditNativeTurnedOnText;
    }

    int strEditNewRecordText = loadStrEditNewRecordTextRes();

    static int loadStrEditNewRecordTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditNewRecordText;
    }

    int strEditPreviewSorting = loadStrEditPreviewSortingRes();

    static int loadStrEditPreviewSortingRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditPreviewSorting;
    }

    int strEditRecordVoiceChanger = loadStrEditRecordVoiceChangerRes();

    static int loadStrEditRecordVoiceChangerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditRecordVoiceChanger;
    }

    int strEditReplaceText = loadStrEditReplaceTextRes();

    static int loadStrEditReplaceTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditReplaceText;
    }

    int strEditRetroTextNew = loadStrEditRetroTextNewRes();

    static int loadStrEditRetroTextNewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditRetroTextNew;
    }

    int strEditReverseClipNoSoundText = loadStrEditReverseClipNoSoundTextRes();

    static int loadStrEditReverseClipNoSoundTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditReverseClipNoSoundText;
    }

    int strEditTextAnim = loadStrEditTextAnimRes();

    static int loadStrEditTextAnimRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditTextAnim;
    }

    int strEditVipGiveUp = loadStrEditVipGiveUpRes();

    static int loadStrEditVipGiveUpRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditVipGiveUp;
    }

    int strEditVipSuchFunctionGiveUp = loadStrEditVipSuchFunctionGiveUpRes();

    static int loadStrEditVipSuchFunctionGiveUpRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditVipSuchFunctionGiveUp;
    }

    int strEditorAddEffectKeyFrame = loadStrEditorAddEffectKeyFrameRes();

    static int loadStrEditorAddEffectKeyFrameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorAddEffectKeyFrame;
    }

    int strEditorChangeEffectPositionTipsDesc = loadStrEditorChangeEffectPositionTipsDescRes();

    static int loadStrEditorChangeEffectPositionTipsDescRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorChangeEffectPositionTipsDesc;
    }

    int strEditorClickDeleteEffectKeyFrame = loadStrEditorClickDeleteEffectKeyFrameRes();

    static int loadStrEditorClickDeleteEffectKeyFrameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorClickDeleteEffectKeyFrame;
    }

    int strEditorClipHelpTip = loadStrEditorClipHelpTipRes();

    static int loadStrEditorClipHelpTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorClipHelpTip;
    }

    int strEditorCustomWatermark = loadStrEditorCustomWatermarkRes();

    static int loadStrEditorCustomWatermarkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorCustomWatermark;
    }

    int strEditorCustomWatermarkShort = loadStrEditorCustomWatermarkShortRes();

    static int loadStrEditorCustomWatermarkShortRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorCustomWatermarkShort;
    }

    int strEditorDefaultMusicTitleTextTip = loadStrEditorDefaultMusicTitleTextTipRes();

    static int loadStrEditorDefaultMusicTitleTextTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorDefaultMusicTitleTextTip;
    }

    int strEditorEffectRange = loadStrEditorEffectRangeRes();

    static int loadStrEditorEffectRangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorEffectRange;
    }

    int strEditorFxVolumeText = loadStrEditorFxVolumeTextRes();

    static int loadStrEditorFxVolumeTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorFxVolumeText;
    }

    int strEditorGuideExport = loadStrEditorGuideExportRes();

    static int loadStrEditorGuideExportRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideExport;
    }

    int strEditorGuideMusicTip1 = loadStrEditorGuideMusicTip1Res();

    static int loadStrEditorGuideMusicTip1Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideMusicTip1;
    }

    int strEditorGuideMusicTip2 = loadStrEditorGuideMusicTip2Res();

    static int loadStrEditorGuideMusicTip2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideMusicTip2;
    }

    int strEditorGuideMusicTitle = loadStrEditorGuideMusicTitleRes();

    static int loadStrEditorGuideMusicTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideMusicTitle;
    }

    int strEditorGuidePinchTip1 = loadStrEditorGuidePinchTip1Res();

    static int loadStrEditorGuidePinchTip1Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuidePinchTip1;
    }

    int strEditorGuidePinchTip2 = loadStrEditorGuidePinchTip2Res();

    static int loadStrEditorGuidePinchTip2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuidePinchTip2;
    }

    int strEditorGuidePinchTitle = loadStrEditorGuidePinchTitleRes();

    static int loadStrEditorGuidePinchTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuidePinchTitle;
    }

    int strEditorGuideSplitTip1 = loadStrEditorGuideSplitTip1Res();

    static int loadStrEditorGuideSplitTip1Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideSplitTip1;
    }

    int strEditorGuideSplitTip2 = loadStrEditorGuideSplitTip2Res();

    static int loadStrEditorGuideSplitTip2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideSplitTip2;
    }

    int strEditorGuideSplitTitle = loadStrEditorGuideSplitTitleRes();

    static int loadStrEditorGuideSplitTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideSplitTitle;
    }

    int strEditorGuideSwipeTimeline = loadStrEditorGuideSwipeTimelineRes();

    static int loadStrEditorGuideSwipeTimelineRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorGuideSwipeTimeline;
    }

    int strEditorMusicSearchEmptyNoFound = loadStrEditorMusicSearchEmptyNoFoundRes();

    static int loadStrEditorMusicSearchEmptyNoFoundRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorMusicSearchEmptyNoFound;
    }

    int strEditorRecordStart = loadStrEditorRecordStartRes();

    static int loadStrEditorRecordStartRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorRecordStart;
    }

    int strEditorRedoTitle = loadStrEditorRedoTitleRes();

    static int loadStrEditorRedoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorRedoTitle;
    }

    int strEditorRemoveWatermark = loadStrEditorRemoveWatermarkRes();

    static int loadStrEditorRemoveWatermarkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorRemoveWatermark;
    }

    int strEditorStickerAddNew = loadStrEditorStickerAddNewRes();

    static int loadStrEditorStickerAddNewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorStickerAddNew;
    }

    int strEditorStickerAddReplace = loadStrEditorStickerAddReplaceRes();

    static int loadStrEditorStickerAddReplaceRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorStickerAddReplace;
    }

    int strEditorStickerTitle = loadStrEditorStickerTitleRes();

    static int loadStrEditorStickerTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorStickerTitle;
    }

    int strEditorTextFontSystem = loadStrEditorTextFontSystemRes();

    static int loadStrEditorTextFontSystemRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorTextFontSystem;
    }

    int strEditorTextTipMoreFont = loadStrEditorTextTipMoreFontRes();

    static int loadStrEditorTextTipMoreFontRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorTextTipMoreFont;
    }

    int strEditorThemeApply = loadStrEditorThemeApplyRes();

    static int loadStrEditorThemeApplyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorThemeApply;
    }

    int strEditorThemeApplyFail = loadStrEditorThemeApplyFailRes();

    static int loadStrEditorThemeApplyFailRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorThemeApplyFail;
    }

    int strEditorThemeTitle = loadStrEditorThemeTitleRes();

    static int loadStrEditorThemeTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorThemeTitle;
    }

    int strEditorTimelineHelpTip = loadStrEditorTimelineHelpTipRes();

    static int loadStrEditorTimelineHelpTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorTimelineHelpTip;
    }

    int strEditorTransitionRandomMsg = loadStrEditorTransitionRandomMsgRes();

    static int loadStrEditorTransitionRandomMsgRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorTransitionRandomMsg;
    }

    int strEditorTransitionRandomTitle = loadStrEditorTransitionRandomTitleRes();

    static int loadStrEditorTransitionRandomTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorTransitionRandomTitle;
    }

    int strEditorUndoTitle = loadStrEditorUndoTitleRes();

    static int loadStrEditorUndoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorUndoTitle;
    }

    int strEditorVipEffect = loadStrEditorVipEffectRes();

    static int loadStrEditorVipEffectRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorVipEffect;
    }

    int strEditorVipTransition = loadStrEditorVipTransitionRes();

    static int loadStrEditorVipTransitionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorVipTransition;
    }

    int strEditorxTabLatest = loadStrEditorxTabLatestRes();

    static int loadStrEditorxTabLatestRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEditorxTabLatest;
    }

    int strEffectCollageImageCut = loadStrEffectCollageImageCutRes();

    static int loadStrEffectCollageImageCutRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEffectCollageImageCut;
    }

    int strEffectModelUpdateTitle = loadStrEffectModelUpdateTitle();

    static int loadStrEffectModelUpdateTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEffectModelUpdateTitle;
    }

    int strEuropeSureAndStart = loadStrEuropeSureAndStartRes();

    static int loadStrEuropeSureAndStartRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strEuropeSureAndStart;
    }

    int strExitNoSaveMsg = loadStrExitNoSaveMsgRes();

    static int loadStrExitNoSaveMsgRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strExitNoSaveMsg;
    }

    int strExportTipLimit = loadStrExportTipLimitRes();

    static int loadStrExportTipLimitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strExportTipLimit;
    }

    int strExportWithDurationLimit = loadStrExportWithDurationLimitRes();

    static int loadStrExportWithDurationLimitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strExportWithDurationLimit;
    }

    int strFunnyTemplateCreate = loadStrFunnyTemplateCreateRes();

    static int loadStrFunnyTemplateCreateRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strFunnyTemplateCreate;
    }

    int strFxAddText = loadStrFxAddTextRes();

    static int loadStrFxAddTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strFxAddText;
    }

    int strGifActionItem = loadStrGifActionItemRes();

    static int loadStrGifActionItemRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strGifActionItem;
    }

    int strHdActionFull1080p = loadStrHdActionFull1080pRes();

    static int loadStrHdActionFull1080pRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strHdActionFull1080p;
    }

    int strHdActionHeight720p = loadStrHdActionHeight720pRes();

    static int loadStrHdActionHeight720pRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strHdActionHeight720p;
    }

    int strHdActionNormal480p = loadStrHdActionNormal480pRes();

    static int loadStrHdActionNormal480pRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strHdActionNormal480p;
    }

    int strMagicSoundSelf = loadStrMagicSoundSelfRes();

    static int loadStrMagicSoundSelfRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strMagicSoundSelf;
    }

    int strMosaicAddText = loadStrMosaicAddTextRes();

    static int loadStrMosaicAddTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strMosaicAddText;
    }

    int strMusicSelectSegmentDownload = loadStrMusicSelectSegmentDownloadRes();

    static int loadStrMusicSelectSegmentDownloadRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strMusicSelectSegmentDownload;
    }

    int strNetworkUnavailable = loadStrNetworkUnavailable();

    static int loadStrNetworkUnavailable() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNetworkUnavailable;
    }

    int strNewPublishContinueShare = loadStrNewPublishContinueShareRes();

    static int loadStrNewPublishContinueShareRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNewPublishContinueShare;
    }

    int strNewPublishDiscardChange = loadStrNewPublishDiscardChangeRes();

    static int loadStrNewPublishDiscardChangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNewPublishDiscardChange;
    }

    int strNewPublishStoreChange = loadStrNewPublishStoreChangeRes();

    static int loadStrNewPublishStoreChangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNewPublishStoreChange;
    }

    int strNoNetwork = loadStrNoNetwork();

    static int loadStrNoNetwork() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNoNetwork;
    }

    int strNormalFilterTitle = loadStrNormalFilterTitleRes();

    static int loadStrNormalFilterTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNormalFilterTitle;
    }

    int strNotLogin = loadStrNotLoginRes();

    static int loadStrNotLoginRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strNotLogin;
    }

    int strOnline = loadStrOnlineRes();

    static int loadStrOnlineRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strOnline;
    }

    int strOpenRightNow = loadStrOpenRightNowRes();

    static int loadStrOpenRightNowRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strOpenRightNow;
    }

    int strParamAdjustTitle = loadStrParamAdjustTitleRes();

    static int loadStrParamAdjustTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strParamAdjustTitle;
    }

    int strPayYuanImmediately = loadStrPayYuanImmediatelyRes();

    static int loadStrPayYuanImmediatelyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPayYuanImmediately;
    }

    int strPermanentVipTipAndroid = loadStrPermanentVipTipAndroidRes();

    static int loadStrPermanentVipTipAndroidRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPermanentVipTipAndroid;
    }

    int strPersonVideoDelete = loadStrPersonVideoDeleteRes();

    static int loadStrPersonVideoDeleteRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPersonVideoDelete;
    }

    int strPhoneBindGuideAlertTip = loadStrPhoneBindGuideAlertTipRes();

    static int loadStrPhoneBindGuideAlertTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPhoneBindGuideAlertTip;
    }

    int strPipAddTitle = loadStrPipAddTitleRes();

    static int loadStrPipAddTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipAddTitle;
    }

    int strPipAddVideos = loadStrPipAddVideosRes();

    static int loadStrPipAddVideosRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipAddVideos;
    }

    int strPipBlendingOverlay = loadStrPipBlendingOverlayRes();

    static int loadStrPipBlendingOverlayRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipBlendingOverlay;
    }

    int strPipColorBurnTitle = loadStrPipColorBurnTitleRes();

    static int loadStrPipColorBurnTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipColorBurnTitle;
    }

    int strPipDarkenTitle = loadStrPipDarkenTitleRes();

    static int loadStrPipDarkenTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipDarkenTitle;
    }

    int strPipDarkerTitle = loadStrPipDarkerTitleRes();

    static int loadStrPipDarkerTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipDarkerTitle;
    }

    int strPipHardLightTitle = loadStrPipHardLightTitleRes();

    static int loadStrPipHardLightTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipHardLightTitle;
    }

    int strPipLightenTitle = loadStrPipLightenTitleRes();

    static int loadStrPipLightenTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipLightenTitle;
    }

    int strPipLighterTitle = loadStrPipLighterTitleRes();

    static int loadStrPipLighterTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipLighterTitle;
    }

    int strPipMixedModeTitle = loadStrPipMixedModeTitleRes();

    static int loadStrPipMixedModeTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipMixedModeTitle;
    }

    int strPipMultiplyTitle = loadStrPipMultiplyTitleRes();

    static int loadStrPipMultiplyTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipMultiplyTitle;
    }

    int strPipNormalTitle = loadStrPipNormalTitleRes();

    static int loadStrPipNormalTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipNormalTitle;
    }

    int strPipScreenTitle = loadStrPipScreenTitleRes();

    static int loadStrPipScreenTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipScreenTitle;
    }

    int strPipSoftLightTitle = loadStrPipSoftLightTitleRes();

    static int loadStrPipSoftLightTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPipSoftLightTitle;
    }

    int strPrecisionChange = loadStrPrecisionChangeRes();

    static int loadStrPrecisionChangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPrecisionChange;
    }

    int strPrjSendTip = loadStrPrjSendTipRes();

    static int loadStrPrjSendTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPrjSendTip;
    }

    int strPublishExportHwEnableContinueOp = loadStrPublishExportHwEnableContinueOpRes();

    static int loadStrPublishExportHwEnableContinueOpRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPublishExportHwEnableContinueOp;
    }

    int strPublishExportHwEnableTip = loadStrPublishExportHwEnableTipRes();

    static int loadStrPublishExportHwEnableTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strPublishExportHwEnableTip;
    }

    int strRedPaper = loadStrRedPaperRes();

    static int loadStrRedPaperRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRedPaper;
    }

    int strRemoveDurationLimit = loadStrRemoveDurationLimitRes();

    static int loadStrRemoveDurationLimitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRemoveDurationLimit;
    }

    int strRenewPayTime = loadStrRenewPayTime();

    static int loadStrRenewPayTime() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRenewPayTime;
    }

    int strRenewPromptDefault = loadStrRenewPromptDefault();

    static int loadStrRenewPromptDefault() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRenewPromptDefault;
    }

    int strRenewPromptDismiss = loadStrRenewPromptDismiss();

    static int loadStrRenewPromptDismiss() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRenewPromptDismiss;
    }

    int strRenewPromptFrom = loadStrRenewPromptFrom();

    static int loadStrRenewPromptFrom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRenewPromptFrom;
    }

    int strRenewPromptMore = loadStrRenewPromptMore();

    static int loadStrRenewPromptMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRenewPromptMore;
    }

    int strRewardVideoAdToCongratsGet = loadStrRewardVideoAdToCongratsGetRes();

    static int loadStrRewardVideoAdToCongratsGetRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRewardVideoAdToCongratsGet;
    }

    int strRewardVideoAdToLuckilyDownloadTitle = loadStrRewardVideoAdToLuckilyDownloadTitleRes();

    static int loadStrRewardVideoAdToLuckilyDownloadTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRewardVideoAdToLuckilyDownloadTitle;
    }

    int strRewardVideoAdToUnlockMaterialTitle = loadStrRewardVideoAdToUnlockMaterialTitleRes();

    static int loadStrRewardVideoAdToUnlockMaterialTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRewardVideoAdToUnlockMaterialTitle;
    }

    int strRewardVideoAdToWatch = loadStrRewardVideoAdToWatchRes();

    static int loadStrRewardVideoAdToWatchRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strRewardVideoAdToWatch;
    }

    int strSchoolCancelAll = loadStrSchoolCancelAllRes();

    static int loadStrSchoolCancelAllRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSchoolCancelAll;
    }

    int strSchoolSelectVideoOrImageFromGallery = loadStrSchoolSelectVideoOrImageFromGalleryRes();

    static int loadStrSchoolSelectVideoOrImageFromGalleryRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSchoolSelectVideoOrImageFromGallery;
    }

    int strSignInViewCoupons = loadStrSignInViewCouponsRes();

    static int loadStrSignInViewCouponsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSignInViewCoupons;
    }

    int strSlideDesc = loadStrSlideDesc();

    static int loadStrSlideDesc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSlideDesc;
    }

    int strSlideEditInsertFileTip = loadStrSlideEditInsertFileTipRes();

    static int loadStrSlideEditInsertFileTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSlideEditInsertFileTip;
    }

    int strSlideTitle = loadStrSlideTitle();

    static int loadStrSlideTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSlideTitle;
    }

    int strSpecialOffer = loadStrSpecialOfferRes();

    static int loadStrSpecialOfferRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSpecialOffer;
    }

    int strSpecificFilterTitle = loadStrSpecificFilterTitleRes();

    static int loadStrSpecificFilterTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSpecificFilterTitle;
    }

    int strStickAddText = loadStrStickAddTextRes();

    static int loadStrStickAddTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStickAddText;
    }

    int strStudioCopyLink = loadStrStudioCopyLinkRes();

    static int loadStrStudioCopyLinkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioCopyLink;
    }

    int strStudioCopyLinkToast = loadStrStudioCopyLinkToastRes();

    static int loadStrStudioCopyLinkToastRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioCopyLinkToast;
    }

    int strStudioDelPrjMsgFail = loadStrStudioDelPrjMsgFailRes();

    static int loadStrStudioDelPrjMsgFailRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioDelPrjMsgFail;
    }

    int strStudioDelPrjMsgProcessing = loadStrStudioDelPrjMsgProcessingRes();

    static int loadStrStudioDelPrjMsgProcessingRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioDelPrjMsgProcessing;
    }

    int strStudioLabel = loadStrStudioLabelRes();

    static int loadStrStudioLabelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioLabel;
    }

    int strStudioQqPrjShareTitle = loadStrStudioQqPrjShareTitleRes();

    static int loadStrStudioQqPrjShareTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioQqPrjShareTitle;
    }

    int strStudioTooManyWordsTip = loadStrStudioTooManyWordsTipRes();

    static int loadStrStudioTooManyWordsTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strStudioTooManyWordsTip;
    }

    int strSubtitleTextAliginNoSupportVerText = loadStrSubtitleTextAliginNoSupportVerTextRes();

    static int loadStrSubtitleTextAliginNoSupportVerTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strSubtitleTextAliginNoSupportVerText;
    }

    int strTemplateAudioExtract = loadStrTemplateAudioExtractRes();

    static int loadStrTemplateAudioExtractRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateAudioExtract;
    }

    int strTemplateCenterHomeVipTitle = loadStrTemplateCenterHomeVipTitleRes();

    static int loadStrTemplateCenterHomeVipTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateCenterHomeVipTitle;
    }

    int strTemplateDeleteTitle = loadStrTemplateDeleteTitleRes();

    static int loadStrTemplateDeleteTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateDeleteTitle;
    }

    int strTemplateGetMore = loadStrTemplateGetMoreRes();

    static int loadStrTemplateGetMoreRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateGetMore;
    }

    int strTemplateKeyFrame = loadStrTemplateKeyFrameRes();

    static int loadStrTemplateKeyFrameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateKeyFrame;
    }

    int strTemplateMsgLoadMoreTemplate = loadStrTemplateMsgLoadMoreTemplateRes();

    static int loadStrTemplateMsgLoadMoreTemplateRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateMsgLoadMoreTemplate;
    }

    int strTemplateRecentTitle = loadStrTemplateRecentTitleRes();

    static int loadStrTemplateRecentTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateRecentTitle;
    }

    int strTemplateSeekErrorTips = loadStrTemplateSeekErrorTipsRes();

    static int loadStrTemplateSeekErrorTipsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateSeekErrorTips;
    }

    int strTemplateStateApply = loadStrTemplateStateApplyRes();

    static int loadStrTemplateStateApplyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateStateApply;
    }

    int strTemplateStateDownload = loadStrTemplateStateDownloadRes();

    static int loadStrTemplateStateDownloadRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateStateDownload;
    }

    int strTemplateStateDownloaded2 = loadStrTemplateStateDownloaded2Res();

    static int loadStrTemplateStateDownloaded2Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTemplateStateDownloaded2;
    }

    int strTrimMusicToast = loadStrTrimMusicToastRes();

    static int loadStrTrimMusicToastRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strTrimMusicToast;
    }

    int strUploadExceedConfirm = loadStrUploadExceedConfirm();

    static int loadStrUploadExceedConfirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strUploadExceedConfirm;
    }

    int strVeAfterUplodeToast = loadStrVeAfterUplodeToastRes();

    static int loadStrVeAfterUplodeToastRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeAfterUplodeToast;
    }

    int strVeAnimateFrameTitle = loadStrVeAnimateFrameTitleRes();

    static int loadStrVeAnimateFrameTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeAnimateFrameTitle;
    }

    int strVeBasicClipVideoStateAudioOpenTip = loadStrVeBasicClipVideoStateAudioOpenTipRes();

    static int loadStrVeBasicClipVideoStateAudioOpenTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicClipVideoStateAudioOpenTip;
    }

    int strVeBasicClipVideoStateMuteTip = loadStrVeBasicClipVideoStateMuteTipRes();

    static int loadStrVeBasicClipVideoStateMuteTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicClipVideoStateMuteTip;
    }

    int strVeBasicCutTitle = loadStrVeBasicCutTitleRes();

    static int loadStrVeBasicCutTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicCutTitle;
    }

    int strVeBasicDuplicateTitle = loadStrVeBasicDuplicateTitleRes();

    static int loadStrVeBasicDuplicateTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicDuplicateTitle;
    }

    int strVeBasicEnlargeTitle = loadStrVeBasicEnlargeTitleRes();

    static int loadStrVeBasicEnlargeTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicEnlargeTitle;
    }

    int strVeBasicMirrorTitle = loadStrVeBasicMirrorTitleRes();

    static int loadStrVeBasicMirrorTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicMirrorTitle;
    }

    int strVeBasicMoreMenuReverseTitle = loadStrVeBasicMoreMenuReverseTitleRes();

    static int loadStrVeBasicMoreMenuReverseTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicMoreMenuReverseTitle;
    }

    int strVeBasicMoreMenuSpeedTitle = loadStrVeBasicMoreMenuSpeedTitleRes();

    static int loadStrVeBasicMoreMenuSpeedTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicMoreMenuSpeedTitle;
    }

    int strVeBasicMuteTitle = loadStrVeBasicMuteTitleRes();

    static int loadStrVeBasicMuteTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicMuteTitle;
    }

    int strVeBasicRotateTitle = loadStrVeBasicRotateTitleRes();

    static int loadStrVeBasicRotateTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicRotateTitle;
    }

    int strVeBasicSpeedToolTitle = loadStrVeBasicSpeedToolTitleRes();

    static int loadStrVeBasicSpeedToolTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicSpeedToolTitle;
    }

    int strVeBasicTrimTitle = loadStrVeBasicTrimTitleRes();

    static int loadStrVeBasicTrimTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBasicTrimTitle;
    }

    int strVeBgmChange = loadStrVeBgmChangeRes();

    static int loadStrVeBgmChangeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBgmChange;
    }

    int strVeBgmTitle = loadStrVeBgmTitleRes();

    static int loadStrVeBgmTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeBgmTitle;
    }

    int strVeChoosePhotoTitle = loadStrVeChoosePhotoTitleRes();

    static int loadStrVeChoosePhotoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeChoosePhotoTitle;
    }

    int strVeChooseVideosTitle = loadStrVeChooseVideosTitleRes();

    static int loadStrVeChooseVideosTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeChooseVideosTitle;
    }

    int strVeClipAddMsgInvalidFile = loadStrVeClipAddMsgInvalidFileRes();

    static int loadStrVeClipAddMsgInvalidFileRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeClipAddMsgInvalidFile;
    }

    int strVeClipDeleteTitle = loadStrVeClipDeleteTitleRes();

    static int loadStrVeClipDeleteTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeClipDeleteTitle;
    }

    int strVeClipeditApplyToAllPhotoClips = loadStrVeClipeditApplyToAllPhotoClipsRes();

    static int loadStrVeClipeditApplyToAllPhotoClipsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeClipeditApplyToAllPhotoClips;
    }

    int strVeDefaultBackCoverText = loadStrVeDefaultBackCoverTextRes();

    static int loadStrVeDefaultBackCoverTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeDefaultBackCoverText;
    }

    int strVeDefaultNickName = loadStrVeDefaultNickNameRes();

    static int loadStrVeDefaultNickNameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeDefaultNickName;
    }

    int strVeDefaultPrjTitleText = loadStrVeDefaultPrjTitleTextRes();

    static int loadStrVeDefaultPrjTitleTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeDefaultPrjTitleText;
    }

    int strVeDubTitle = loadStrVeDubTitleRes();

    static int loadStrVeDubTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeDubTitle;
    }

    int strVeEditPicAnimTitle = loadStrVeEditPicAnimTitleRes();

    static int loadStrVeEditPicAnimTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeEditPicAnimTitle;
    }

    int strVeEditRatioTitle = loadStrVeEditRatioTitleRes();

    static int loadStrVeEditRatioTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeEditRatioTitle;
    }

    int strVeEditRatioUseThemeDialogDes = loadStrVeEditRatioUseThemeDialogDesRes();

    static int loadStrVeEditRatioUseThemeDialogDesRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeEditRatioUseThemeDialogDes;
    }

    int strVeEditRatioUseThemeDialogTitle = loadStrVeEditRatioUseThemeDialogTitleRes();

    static int loadStrVeEditRatioUseThemeDialogTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeEditRatioUseThemeDialogTitle;
    }

    int strVeEffectTitle = loadStrVeEffectTitleRes();

    static int loadStrVeEffectTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeEffectTitle;
    }

    int strVeFontTitle = loadStrVeFontTitleRes();

    static int loadStrVeFontTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeFontTitle;
    }

    int strVeGalleryFilePick = loadStrVeGalleryFilePickRes();

    static int loadStrVeGalleryFilePickRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryFilePick;
    }

    int strVeGalleryFilterMenuItemPhotoOnly = loadStrVeGalleryFilterMenuItemPhotoOnlyRes();

    static int loadStrVeGalleryFilterMenuItemPhotoOnlyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryFilterMenuItemPhotoOnly;
    }

    int strVeGalleryFilterMenuItemVideoOnly = loadStrVeGalleryFilterMenuItemVideoOnlyRes();

    static int loadStrVeGalleryFilterMenuItemVideoOnlyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryFilterMenuItemVideoOnly;
    }

    int strVeGalleryScanMusicTitle = loadStrVeGalleryScanMusicTitleRes();

    static int loadStrVeGalleryScanMusicTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryScanMusicTitle;
    }

    int strVeGalleryScanPhotoTitle = loadStrVeGalleryScanPhotoTitleRes();

    static int loadStrVeGalleryScanPhotoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryScanPhotoTitle;
    }

    int strVeGalleryScanVideoPhotoTitle = loadStrVeGalleryScanVideoPhotoTitleRes();

    static int loadStrVeGalleryScanVideoPhotoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryScanVideoPhotoTitle;
    }

    int strVeGalleryScanVideoTitle = loadStrVeGalleryScanVideoTitleRes();

    static int loadStrVeGalleryScanVideoTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGalleryScanVideoTitle;
    }

    int strVeGallerySomeFileImportError = loadStrVeGallerySomeFileImportErrorRes();

    static int loadStrVeGallerySomeFileImportErrorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeGallerySomeFileImportError;
    }

    int strVeImgDurationTitle = loadStrVeImgDurationTitleRes();

    static int loadStrVeImgDurationTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeImgDurationTitle;
    }

    int strVeMosaicTitle = loadStrVeMosaicTitleRes();

    static int loadStrVeMosaicTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMosaicTitle;
    }

    int strVeMsgBasicAnimationOffTip = loadStrVeMsgBasicAnimationOffTipRes();

    static int loadStrVeMsgBasicAnimationOffTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgBasicAnimationOffTip;
    }

    int strVeMsgBasicAnimationOnTip = loadStrVeMsgBasicAnimationOnTipRes();

    static int loadStrVeMsgBasicAnimationOnTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgBasicAnimationOnTip;
    }

    int strVeMsgBasicClipCopySucTip = loadStrVeMsgBasicClipCopySucTipRes();

    static int loadStrVeMsgBasicClipCopySucTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgBasicClipCopySucTip;
    }

    int strVeMsgDurationNotLongEnough = loadStrVeMsgDurationNotLongEnoughRes();

    static int loadStrVeMsgDurationNotLongEnoughRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgDurationNotLongEnough;
    }

    int strVeMsgExternalFileImportFail = loadStrVeMsgExternalFileImportFailRes();

    static int loadStrVeMsgExternalFileImportFailRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgExternalFileImportFail;
    }

    int strVeMsgMusicLenInvalid = loadStrVeMsgMusicLenInvalidRes();

    static int loadStrVeMsgMusicLenInvalidRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgMusicLenInvalid;
    }

    int strVeMsgNoValidChar = loadStrVeMsgNoValidCharRes();

    static int loadStrVeMsgNoValidCharRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgNoValidChar;
    }

    int strVeMsgStoryboardBgmSetMuteTip = loadStrVeMsgStoryboardBgmSetMuteTipRes();

    static int loadStrVeMsgStoryboardBgmSetMuteTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgStoryboardBgmSetMuteTip;
    }

    int strVeMsgStoryboardBgmSetOpenTip = loadStrVeMsgStoryboardBgmSetOpenTipRes();

    static int loadStrVeMsgStoryboardBgmSetOpenTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgStoryboardBgmSetOpenTip;
    }

    int strVeMsgStoryboardVideoSetMuteTip = loadStrVeMsgStoryboardVideoSetMuteTipRes();

    static int loadStrVeMsgStoryboardVideoSetMuteTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgStoryboardVideoSetMuteTip;
    }

    int strVeMsgStoryboardVideoSetOpenTip = loadStrVeMsgStoryboardVideoSetOpenTipRes();

    static int loadStrVeMsgStoryboardVideoSetOpenTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgStoryboardVideoSetOpenTip;
    }

    int strVeMsgVeDubAvailEmptyDurationTooShort = loadStrVeMsgVeDubAvailEmptyDurationTooShortRes();

    static int loadStrVeMsgVeDubAvailEmptyDurationTooShortRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgVeDubAvailEmptyDurationTooShort;
    }

    int strVeMsgVideoOrPrjExportSuccess = loadStrVeMsgVideoOrPrjExportSuccessRes();

    static int loadStrVeMsgVideoOrPrjExportSuccessRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMsgVideoOrPrjExportSuccess;
    }

    int strVeMultiBgmTitle = loadStrVeMultiBgmTitleRes();

    static int loadStrVeMultiBgmTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeMultiBgmTitle;
    }

    int strVeNoBgmTitleTip = loadStrVeNoBgmTitleTipRes();

    static int loadStrVeNoBgmTitleTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeNoBgmTitleTip;
    }

    int strVePreviewMvTabTitle = loadStrVePreviewMvTabTitleRes();

    static int loadStrVePreviewMvTabTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVePreviewMvTabTitle;
    }

    int strVePrjInfoLocationUnknow = loadStrVePrjInfoLocationUnknowRes();

    static int loadStrVePrjInfoLocationUnknowRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVePrjInfoLocationUnknow;
    }

    int strVeProjectLoadFail = loadStrVeProjectLoadFailRes();

    static int loadStrVeProjectLoadFailRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeProjectLoadFail;
    }

    int strVeScenenameUnknow = loadStrVeScenenameUnknowRes();

    static int loadStrVeScenenameUnknowRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeScenenameUnknow;
    }

    int strVeSimpleeditDialogCancel = loadStrVeSimpleeditDialogCancelRes();

    static int loadStrVeSimpleeditDialogCancelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSimpleeditDialogCancel;
    }

    int strVeSplitClipTitle = loadStrVeSplitClipTitleRes();

    static int loadStrVeSplitClipTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSplitClipTitle;
    }

    int strVeSticker = loadStrVeStickerRes();

    static int loadStrVeStickerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSticker;
    }

    int strVeStoryboardTitleBtnTextMultiselect = loadStrVeStoryboardTitleBtnTextMultiselectRes();

    static int loadStrVeStoryboardTitleBtnTextMultiselectRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeStoryboardTitleBtnTextMultiselect;
    }

    int strVeStrAddClipTitle = loadStrVeStrAddClipTitleRes();

    static int loadStrVeStrAddClipTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeStrAddClipTitle;
    }

    int strVeStudioTitle = loadStrVeStudioTitleRes();

    static int loadStrVeStudioTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeStudioTitle;
    }

    int strVeSubtitleFontDefaultName = loadStrVeSubtitleFontDefaultNameRes();

    static int loadStrVeSubtitleFontDefaultNameRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSubtitleFontDefaultName;
    }

    int strVeSubtitleFontMore = loadStrVeSubtitleFontMoreRes();

    static int loadStrVeSubtitleFontMoreRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSubtitleFontMore;
    }

    int strVeSubtitleTitle = loadStrVeSubtitleTitleRes();

    static int loadStrVeSubtitleTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeSubtitleTitle;
    }

    int strVeTemplateEmptyTitle = loadStrVeTemplateEmptyTitleRes();

    static int loadStrVeTemplateEmptyTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeTemplateEmptyTitle;
    }

    int strVeTextFxTitle = loadStrVeTextFxTitleRes();

    static int loadStrVeTextFxTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeTextFxTitle;
    }

    int strVeThemeTitle = loadStrVeThemeTitleRes();

    static int loadStrVeThemeTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeThemeTitle;
    }

    int strVeTransitionOnlyOneTip = loadStrVeTransitionOnlyOneTipRes();

    static int loadStrVeTransitionOnlyOneTipRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeTransitionOnlyOneTip;
    }

    int strVeTransitionTitle = loadStrVeTransitionTitleRes();

    static int loadStrVeTransitionTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeTransitionTitle;
    }

    int strVeTrimAttainLimitMsg = loadStrVeTrimAttainLimitMsgRes();

    static int loadStrVeTrimAttainLimitMsgRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeTrimAttainLimitMsg;
    }

    int strVeUndoEffectAlign = loadStrVeUndoEffectAlignRes();

    static int loadStrVeUndoEffectAlignRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectAlign;
    }

    int strVeUndoEffectAnmiOff = loadStrVeUndoEffectAnmiOffRes();

    static int loadStrVeUndoEffectAnmiOffRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectAnmiOff;
    }

    int strVeUndoEffectAnmiOn = loadStrVeUndoEffectAnmiOnRes();

    static int loadStrVeUndoEffectAnmiOnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectAnmiOn;
    }

    int strVeUndoEffectCopy = loadStrVeUndoEffectCopyRes();

    static int loadStrVeUndoEffectCopyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectCopy;
    }

    int strVeUndoEffectDelete = loadStrVeUndoEffectDeleteRes();

    static int loadStrVeUndoEffectDeleteRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectDelete;
    }

    int strVeUndoEffectFont = loadStrVeUndoEffectFontRes();

    static int loadStrVeUndoEffectFontRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectFont;
    }

    int strVeUndoEffectFontSize = loadStrVeUndoEffectFontSizeRes();

    static int loadStrVeUndoEffectFontSizeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectFontSize;
    }

    int strVeUndoEffectKeyframeAdd = loadStrVeUndoEffectKeyframeAddRes();

    static int loadStrVeUndoEffectKeyframeAddRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectKeyframeAdd;
    }

    int strVeUndoEffectKeyframeDel = loadStrVeUndoEffectKeyframeDelRes();

    static int loadStrVeUndoEffectKeyframeDelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectKeyframeDel;
    }

    int strVeUndoEffectMove = loadStrVeUndoEffectMoveRes();

    static int loadStrVeUndoEffectMoveRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectMove;
    }

    int strVeUndoEffectOverturn = loadStrVeUndoEffectOverturnRes();

    static int loadStrVeUndoEffectOverturnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectOverturn;
    }

    int strVeUndoEffectShadowColor = loadStrVeUndoEffectShadowColorRes();

    static int loadStrVeUndoEffectShadowColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectShadowColor;
    }

    int strVeUndoEffectShadowOff = loadStrVeUndoEffectShadowOffRes();

    static int loadStrVeUndoEffectShadowOffRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectShadowOff;
    }

    int strVeUndoEffectShadowOn = loadStrVeUndoEffectShadowOnRes();

    static int loadStrVeUndoEffectShadowOnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectShadowOn;
    }

    int strVeUndoEffectShadowSize = loadStrVeUndoEffectShadowSizeRes();

    static int loadStrVeUndoEffectShadowSizeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectShadowSize;
    }

    int strVeUndoEffectStokeColor = loadStrVeUndoEffectStokeColorRes();

    static int loadStrVeUndoEffectStokeColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectStokeColor;
    }

    int strVeUndoEffectStokeSize = loadStrVeUndoEffectStokeSizeRes();

    static int loadStrVeUndoEffectStokeSizeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectStokeSize;
    }

    int strVeUndoEffectTextColor = loadStrVeUndoEffectTextColorRes();

    static int loadStrVeUndoEffectTextColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectTextColor;
    }

    int strVeUndoEffectTextEdit = loadStrVeUndoEffectTextEditRes();

    static int loadStrVeUndoEffectTextEditRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeUndoEffectTextEdit;
    }

    int strVeVideoParamAdjust = loadStrVeVideoParamAdjustRes();

    static int loadStrVeVideoParamAdjustRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVeVideoParamAdjust;
    }

    int strVerifyPhonePageContentInput = loadStrVerifyPhonePageContentInputRes();

    static int loadStrVerifyPhonePageContentInputRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVerifyPhonePageContentInput;
    }

    int strVipApplyCaption = loadStrVipApplyCaptionRes();

    static int loadStrVipApplyCaptionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyCaption;
    }

    int strVipApplyDurationLimit = loadStrVipApplyDurationLimitRes();

    static int loadStrVipApplyDurationLimitRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyDurationLimit;
    }

    int strVipApplyFilter = loadStrVipApplyFilterRes();

    static int loadStrVipApplyFilterRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyFilter;
    }

    int strVipApplyPaster = loadStrVipApplyPasterRes();

    static int loadStrVipApplyPasterRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyPaster;
    }

    int strVipApplyTheme = loadStrVipApplyThemeRes();

    static int loadStrVipApplyThemeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyTheme;
    }

    int strVipApplyVoiceChanged = loadStrVipApplyVoiceChangedRes();

    static int loadStrVipApplyVoiceChangedRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipApplyVoiceChanged;
    }

    int strVipBindPhoneContent = loadStrVipBindPhoneContent();

    static int loadStrVipBindPhoneContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipBindPhoneContent;
    }

    int strVipCancelSubscriptionTitle = loadStrVipCancelSubscriptionTitle();

    static int loadStrVipCancelSubscriptionTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipCancelSubscriptionTitle;
    }

    int strVipConfirm = loadStrVipConfirm();

    static int loadStrVipConfirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipConfirm;
    }

    int strVipConfirmFromEdit = loadStrVipConfirmFromEdit();

    static int loadStrVipConfirmFromEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipConfirmFromEdit;
    }

    int strVipFont = loadStrVipFontRes();

    static int loadStrVipFontRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipFont;
    }

    int strVipItemAdjustTitle = loadStrVipItemAdjustTitleRes();

    static int loadStrVipItemAdjustTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipItemAdjustTitle;
    }

    int strVipItemAnimatedTextTitle = loadStrVipItemAnimatedTextTitleRes();

    static int loadStrVipItemAnimatedTextTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipItemAnimatedTextTitle;
    }

    int strVipItemCustomBgTitle = loadStrVipItemCustomBgTitleRes();

    static int loadStrVipItemCustomBgTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipItemCustomBgTitle;
    }

    int strVipItemDurationLimieTitle = loadStrVipItemDurationLimieTitleRes();

    static int loadStrVipItemDurationLimieTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipItemDurationLimieTitle;
    }

    int strVipItemWaterMarkTitle = loadStrVipItemWaterMarkTitleRes();

    static int loadStrVipItemWaterMarkTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipItemWaterMarkTitle;
    }

    int strVipNoAvailableIap = loadStrVipNoAvailableIapRes();

    static int loadStrVipNoAvailableIapRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipNoAvailableIap;
    }

    int strVipOpenSuccessContent = loadStrVipOpenSuccessContent();

    static int loadStrVipOpenSuccessContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipOpenSuccessContent;
    }

    int strVipOpenSuccessTitle = loadStrVipOpenSuccessTitle();

    static int loadStrVipOpenSuccessTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipOpenSuccessTitle;
    }

    int strVipPayCancelDefault = loadStrVipPayCancelDefault();

    static int loadStrVipPayCancelDefault() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipPayCancelDefault;
    }

    int strVipPayCancelFormat = loadStrVipPayCancelFormat();

    static int loadStrVipPayCancelFormat() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipPayCancelFormat;
    }

    int strVipPayCancelMore = loadStrVipPayCancelMore();

    static int loadStrVipPayCancelMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipPayCancelMore;
    }

    int strVipPaySuccessEdit = loadStrVipPaySuccessEdit();

    static int loadStrVipPaySuccessEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipPaySuccessEdit;
    }

    int strVipTitleAlreadyVip = loadStrVipTitleAlreadyVip();

    static int loadStrVipTitleAlreadyVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipTitleAlreadyVip;
    }

    int strVipTitleMagicSound = loadStrVipTitleMagicSoundRes();

    static int loadStrVipTitleMagicSoundRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strVipTitleMagicSound;
    }

    int strWechatPay = loadStrWechatPay();

    static int loadStrWechatPay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strWechatPay;
    }

    int str_edit_vscale_original = loadStr_edit_vscale_original();

    static int loadStr_edit_vscale_original() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_edit_vscale_original;
    }

    int str_editor_sticker_add_new = loadStr_editor_sticker_add_new();

    static int loadStr_editor_sticker_add_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_editor_sticker_add_new;
    }

    int str_editor_sticker_add_replace = loadStr_editor_sticker_add_replace();

    static int loadStr_editor_sticker_add_replace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_editor_sticker_add_replace;
    }

    int str_eidtor_fx_volume_fade_in = loadStr_eidtor_fx_volume_fade_in();

    static int loadStr_eidtor_fx_volume_fade_in() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_eidtor_fx_volume_fade_in;
    }

    int str_eidtor_fx_volume_fade_in_close = loadStr_eidtor_fx_volume_fade_in_close();

    static int loadStr_eidtor_fx_volume_fade_in_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_eidtor_fx_volume_fade_in_close;
    }

    int str_eidtor_fx_volume_fade_out = loadStr_eidtor_fx_volume_fade_out();

    static int loadStr_eidtor_fx_volume_fade_out() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_eidtor_fx_volume_fade_out;
    }

    int str_eidtor_fx_volume_fade_out_close = loadStr_eidtor_fx_volume_fade_out_close();

    static int loadStr_eidtor_fx_volume_fade_out_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_eidtor_fx_volume_fade_out_close;
    }

    int str_person_video_delete = loadStr_person_video_delete();

    static int loadStr_person_video_delete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_person_video_delete;
    }

    int str_quarterly_price_des = loadStr_quarterly_price_des();

    static int loadStr_quarterly_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_quarterly_price_des;
    }

    int str_scan_give_up_text = loadStr_scan_give_up_text();

    static int loadStr_scan_give_up_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_scan_give_up_text;
    }

    int str_scan_label_text = loadStr_scan_label_text();

    static int loadStr_scan_label_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_scan_label_text;
    }

    int str_studio_no_video_des = loadStr_studio_no_video_des();

    static int loadStr_studio_no_video_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_studio_no_video_des;
    }

    int str_use_locked_ad_unavailable = loadStr_use_locked_ad_unavailable();

    static int loadStr_use_locked_ad_unavailable() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_use_locked_ad_unavailable;
    }

    int str_use_locked_watch_ad = loadStr_use_locked_watch_ad();

    static int loadStr_use_locked_watch_ad() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_use_locked_watch_ad;
    }

    int str_use_vip_template = loadStr_use_vip_template();

    static int loadStr_use_vip_template() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_use_vip_template;
    }

    int str_ve_gallery_file_scan_start = loadStr_ve_gallery_file_scan_start();

    static int loadStr_ve_gallery_file_scan_start() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_ve_gallery_file_scan_start;
    }

    int str_ve_msg_duration_not_long_enough = loadStr_ve_msg_duration_not_long_enough();

    static int loadStr_ve_msg_duration_not_long_enough() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_ve_msg_duration_not_long_enough;
    }

    int str_ve_multi_bgm_title = loadStr_ve_multi_bgm_title();

    static int loadStr_ve_multi_bgm_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_ve_multi_bgm_title;
    }

    int str_ve_scenename_unknow = loadStr_ve_scenename_unknow();

    static int loadStr_ve_scenename_unknow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_ve_scenename_unknow;
    }

    int str_ve_trim_finish_btn_title = loadStr_ve_trim_finish_btn_title();

    static int loadStr_ve_trim_finish_btn_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_ve_trim_finish_btn_title;
    }

    int str_weekly_price_des = loadStr_weekly_price_des();

    static int loadStr_weekly_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_weekly_price_des;
    }

    int str_yearly_price_des = loadStr_yearly_price_des();

    static int loadStr_yearly_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.str_yearly_price_des;
    }

    int strve_music_my_music_library = loadStrve_music_my_music_library();

    static int loadStrve_music_my_music_library() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.strve_music_my_music_library;
    }

    int studioTabTitle = loadStudioTabTitle();

    static int loadStudioTabTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.studioTabTitle;
    }

    int studioVideoConfirmDeleteDraft = loadStudioVideoConfirmDeleteDraftRes();

    static int loadStudioVideoConfirmDeleteDraftRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.studioVideoConfirmDeleteDraft;
    }

    int studioVideoConfirmOneDeleteDraft = loadStudioVideoConfirmOneDeleteDraftRes();

    static int loadStudioVideoConfirmOneDeleteDraftRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.studioVideoConfirmOneDeleteDraft;
    }

    int studio_music = loadStudio_music();

    static int loadStudio_music() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.studio_music;
    }

    int subtitleDefaultTitle = loadSubtitleDefaultTitle();

    static int loadSubtitleDefaultTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.subtitleDefaultTitle;
    }

    int subtotalTitle = loadSubtotalTitle();

    static int loadSubtotalTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.subtotalTitle;
    }

    int templateAutoFill = loadTemplateAutoFillRes();

    static int loadTemplateAutoFillRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.templateAutoFill;
    }

    int templateLabel = loadTemplateLabel();

    static int loadTemplateLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.templateLabel;
    }

    int timelineClipLabel = loadTimelineClipLabel();

    static int loadTimelineClipLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.timelineClipLabel;
    }

    int trueLabel = loadTrueLabel();

    static int loadTrueLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.trueLabel;
    }

    int v_dlg_cancel = loadV_dlg_cancel();

    static int loadV_dlg_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_dlg_cancel;
    }

    int v_dlg_ok = loadV_dlg_ok();

    static int loadV_dlg_ok() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_dlg_ok;
    }

    int v_export_4K = loadV_export_4K();

    static int loadV_export_4K() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_export_4K;
    }

    int v_export_options_title = loadV_export_options_title();

    static int loadV_export_options_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_export_options_title;
    }

    int v_export_options_view_result = loadV_export_options_view_result();

    static int loadV_export_options_view_result() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_export_options_view_result;
    }

    int v_lost_clip_found = loadV_lost_clip_found();

    static int loadV_lost_clip_found() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_lost_clip_found;
    }

    int v_lost_clip_tips = loadV_lost_clip_tips();

    static int loadV_lost_clip_tips() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.v_lost_clip_tips;
    }

    int ve_basic_trim_title = loadVe_basic_trim_title();

    static int loadVe_basic_trim_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_basic_trim_title;
    }

    int ve_clip_add_msg_invalid_file = loadVe_clip_add_msg_invalid_file();

    static int loadVe_clip_add_msg_invalid_file() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_clip_add_msg_invalid_file;
    }

    int ve_editor_no_enough_time_hint = loadVe_editor_no_enough_time_hint();

    static int loadVe_editor_no_enough_time_hint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_editor_no_enough_time_hint;
    }

    int ve_editor_scrolling_not_allow_add_text_new = loadVe_editor_scrolling_not_allow_add_text_new();

    static int loadVe_editor_scrolling_not_allow_add_text_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_editor_scrolling_not_allow_add_text_new;
    }

    int ve_img_duration_title = loadVe_img_duration_title();

    static int loadVe_img_duration_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_img_duration_title;
    }

    int ve_subtitle_font_default_name = loadVe_subtitle_font_default_name();

    static int loadVe_subtitle_font_default_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.ve_subtitle_font_default_name;
    }

    int version_check_failed = loadVersion_check_failed();

    static int loadVersion_check_failed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.version_check_failed;
    }

    int videoListTabTitle = loadVideoListTabTitle();

    static int loadVideoListTabTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.videoListTabTitle;
    }

    int vipTipDefault = loadVipTipDefault();

    static int loadVipTipDefault() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.vipTipDefault;
    }

    int vipTipTemplate = loadVipTipTemplate();

    static int loadVipTipTemplate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.vipTipTemplate;
    }

    int vivaSubtitleDefaultTitle = loadVivaSubtitleDefaultTitleRes();

    static int loadVivaSubtitleDefaultTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_subtitle_default_title;
    }

    int viva_str_restart_setting_successfully = loadViva_str_restart_setting_successfully();

    static int loadViva_str_restart_setting_successfully() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_str_restart_setting_successfully;
    }

    int viva_younger_allow_time_content = loadViva_younger_allow_time_content();

    static int loadViva_younger_allow_time_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_allow_time_content;
    }

    int viva_younger_allow_time_content2 = loadViva_younger_allow_time_content2();

    static int loadViva_younger_allow_time_content2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_allow_time_content2;
    }

    int viva_younger_close_content = loadViva_younger_close_content();

    static int loadViva_younger_close_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_close_content;
    }

    int viva_younger_close_mode = loadViva_younger_close_mode();

    static int loadViva_younger_close_mode() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_close_mode;
    }

    int viva_younger_close_mode_content = loadViva_younger_close_mode_content();

    static int loadViva_younger_close_mode_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_close_mode_content;
    }

    int viva_younger_close_mode_title = loadViva_younger_close_mode_title();

    static int loadViva_younger_close_mode_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_close_mode_title;
    }

    int viva_younger_enter_password = loadViva_younger_enter_password();

    static int loadViva_younger_enter_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_enter_password;
    }

    int viva_younger_forget_content = loadViva_younger_forget_content();

    static int loadViva_younger_forget_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_forget_content;
    }

    int viva_younger_input_password = loadViva_younger_input_password();

    static int loadViva_younger_input_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_input_password;
    }

    int viva_younger_into_mode = loadViva_younger_into_mode();

    static int loadViva_younger_into_mode() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_into_mode;
    }

    int viva_younger_open_content = loadViva_younger_open_content();

    static int loadViva_younger_open_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_open_content;
    }

    int viva_younger_open_content2 = loadViva_younger_open_content2();

    static int loadViva_younger_open_content2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_open_content2;
    }

    int viva_younger_open_success = loadViva_younger_open_success();

    static int loadViva_younger_open_success() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_open_success;
    }

    int viva_younger_password_error = loadViva_younger_password_error();

    static int loadViva_younger_password_error() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_password_error;
    }

    int viva_younger_set_password = loadViva_younger_set_password();

    static int loadViva_younger_set_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_set_password;
    }

    int viva_younger_sure_password = loadViva_younger_sure_password();

    static int loadViva_younger_sure_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_sure_password;
    }

    int viva_younger_two_input_error = loadViva_younger_two_input_error();

    static int loadViva_younger_two_input_error() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.viva_younger_two_input_error;
    }

    int xiaoying_str_cloud_fail_message = loadXiaoying_str_cloud_fail_message();

    static int loadXiaoying_str_cloud_fail_message() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_cloud_fail_message;
    }

    int xiaoying_str_com_cancel = loadXiaoying_str_com_cancel();

    static int loadXiaoying_str_com_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_com_cancel;
    }

    int xiaoying_str_com_restore_purchases = loadXiaoying_str_com_restore_purchases();

    static int loadXiaoying_str_com_restore_purchases() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_com_restore_purchases;
    }

    int xiaoying_str_com_upgrade_btn = loadXiaoying_str_com_upgrade_btn();

    static int loadXiaoying_str_com_upgrade_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_com_upgrade_btn;
    }

    int xiaoying_str_com_waiting = loadXiaoying_str_com_waiting();

    static int loadXiaoying_str_com_waiting() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_com_waiting;
    }

    int xiaoying_str_community_account_register = loadXiaoying_str_community_account_register();

    static int loadXiaoying_str_community_account_register() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_community_account_register;
    }

    int xiaoying_str_community_search_loading = loadXiaoying_str_community_search_loading();

    static int loadXiaoying_str_community_search_loading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_community_search_loading;
    }

    int xiaoying_str_continue_to_pay = loadXiaoying_str_continue_to_pay();

    static int loadXiaoying_str_continue_to_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_continue_to_pay;
    }

    int xiaoying_str_continuous_subscribe_notice = loadXiaoying_str_continuous_subscribe_notice();

    static int loadXiaoying_str_continuous_subscribe_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_continuous_subscribe_notice;
    }

    int xiaoying_str_creator_gallery_save_to_vivavideo = loadXiaoying_str_creator_gallery_save_to_vivavideo();

    static int loadXiaoying_str_creator_gallery_save_to_vivavideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_creator_gallery_save_to_vivavideo;
    }

    int xiaoying_str_creator_use_templates = loadXiaoying_str_creator_use_templates();

    static int loadXiaoying_str_creator_use_templates() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_creator_use_templates;
    }

    int xiaoying_str_day_price_des = loadXiaoying_str_day_price_des();

    static int loadXiaoying_str_day_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_day_price_des;
    }

    int xiaoying_str_default_vivavideo_sign_name = loadXiaoying_str_default_vivavideo_sign_name();

    static int loadXiaoying_str_default_vivavideo_sign_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_default_vivavideo_sign_name;
    }

    int xiaoying_str_disagree_and_exit = loadXiaoying_str_disagree_and_exit();

    static int loadXiaoying_str_disagree_and_exit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_disagree_and_exit;
    }

    int xiaoying_str_free_trial_pre = loadXiaoying_str_free_trial_pre();

    static int loadXiaoying_str_free_trial_pre() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_free_trial_pre;
    }

    int xiaoying_str_half_year_price_des = loadXiaoying_str_half_year_price_des();

    static int loadXiaoying_str_half_year_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_half_year_price_des;
    }

    int xiaoying_str_i_found_good_video_desc = loadXiaoying_str_i_found_good_video_desc();

    static int loadXiaoying_str_i_found_good_video_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_i_found_good_video_desc;
    }

    int xiaoying_str_iap_coupon_achieve_desc_current_out_date = loadXiaoying_str_iap_coupon_achieve_desc_current_out_date();

    static int loadXiaoying_str_iap_coupon_achieve_desc_current_out_date() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_achieve_desc_current_out_date;
    }

    int xiaoying_str_iap_coupon_can_not_use = loadXiaoying_str_iap_coupon_can_not_use();

    static int loadXiaoying_str_iap_coupon_can_not_use() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_can_not_use;
    }

    int xiaoying_str_iap_coupon_error_expired = loadXiaoying_str_iap_coupon_error_expired();

    static int loadXiaoying_str_iap_coupon_error_expired() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_error_expired;
    }

    int xiaoying_str_iap_coupon_invalid = loadXiaoying_str_iap_coupon_invalid();

    static int loadXiaoying_str_iap_coupon_invalid() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_invalid;
    }

    int xiaoying_str_iap_coupon_item_tag_suffix = loadXiaoying_str_iap_coupon_item_tag_suffix();

    static int loadXiaoying_str_iap_coupon_item_tag_suffix() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_item_tag_suffix;
    }

    int xiaoying_str_iap_coupon_not_chosen = loadXiaoying_str_iap_coupon_not_chosen();

    static int loadXiaoying_str_iap_coupon_not_chosen() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_coupon_not_chosen;
    }

    int xiaoying_str_iap_dialog_remove_duration_title = loadXiaoying_str_iap_dialog_remove_duration_title();

    static int loadXiaoying_str_iap_dialog_remove_duration_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_dialog_remove_duration_title;
    }

    int xiaoying_str_iap_domestic_intercept_tip = loadXiaoying_str_iap_domestic_intercept_tip();

    static int loadXiaoying_str_iap_domestic_intercept_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_domestic_intercept_tip;
    }

    int xiaoying_str_iap_domestic_purchase_fail = loadXiaoying_str_iap_domestic_purchase_fail();

    static int loadXiaoying_str_iap_domestic_purchase_fail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_domestic_purchase_fail;
    }

    int xiaoying_str_iap_domestic_purchase_success = loadXiaoying_str_iap_domestic_purchase_success();

    static int loadXiaoying_str_iap_domestic_purchase_success() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_domestic_purchase_success;
    }

    int xiaoying_str_iap_domestic_want_discount = loadXiaoying_str_iap_domestic_want_discount();

    static int loadXiaoying_str_iap_domestic_want_discount() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_domestic_want_discount;
    }

    int xiaoying_str_iap_error_tip = loadXiaoying_str_iap_error_tip();

    static int loadXiaoying_str_iap_error_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_error_tip;
    }

    int xiaoying_str_iap_permanent_available = loadXiaoying_str_iap_permanent_available();

    static int loadXiaoying_str_iap_permanent_available() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_permanent_available;
    }

    int xiaoying_str_iap_permanent_vip_member = loadXiaoying_str_iap_permanent_vip_member();

    static int loadXiaoying_str_iap_permanent_vip_member() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_permanent_vip_member;
    }

    int xiaoying_str_iap_purchase_once = loadXiaoying_str_iap_purchase_once();

    static int loadXiaoying_str_iap_purchase_once() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_purchase_once;
    }

    int xiaoying_str_iap_restore = loadXiaoying_str_iap_restore();

    static int loadXiaoying_str_iap_restore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_restore;
    }

    int xiaoying_str_iap_restore_desc_android = loadXiaoying_str_iap_restore_desc_android();

    static int loadXiaoying_str_iap_restore_desc_android() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_restore_desc_android;
    }

    int xiaoying_str_iap_restore_desc_android_huawei = loadXiaoying_str_iap_restore_desc_android_huawei();

    static int loadXiaoying_str_iap_restore_desc_android_huawei() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_restore_desc_android_huawei;
    }

    int xiaoying_str_iap_subs_tip_normal = loadXiaoying_str_iap_subs_tip_normal();

    static int loadXiaoying_str_iap_subs_tip_normal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_subs_tip_normal;
    }

    int xiaoying_str_iap_subs_tip_offer = loadXiaoying_str_iap_subs_tip_offer();

    static int loadXiaoying_str_iap_subs_tip_offer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_subs_tip_offer;
    }

    int xiaoying_str_iap_to_be_vip_right_now = loadXiaoying_str_iap_to_be_vip_right_now();

    static int loadXiaoying_str_iap_to_be_vip_right_now() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_to_be_vip_right_now;
    }

    int xiaoying_str_iap_unlock_template_list = loadXiaoying_str_iap_unlock_template_list();

    static int loadXiaoying_str_iap_unlock_template_list() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_unlock_template_list;
    }

    int xiaoying_str_iap_valid_until_time = loadXiaoying_str_iap_valid_until_time();

    static int loadXiaoying_str_iap_valid_until_time() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_valid_until_time;
    }

    int xiaoying_str_iap_vip_alipay_is_installed = loadXiaoying_str_iap_vip_alipay_is_installed();

    static int loadXiaoying_str_iap_vip_alipay_is_installed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_alipay_is_installed;
    }

    int xiaoying_str_iap_vip_query_extra_connect_service = loadXiaoying_str_iap_vip_query_extra_connect_service();

    static int loadXiaoying_str_iap_vip_query_extra_connect_service() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_extra_connect_service;
    }

    int xiaoying_str_iap_vip_query_extra_help = loadXiaoying_str_iap_vip_query_extra_help();

    static int loadXiaoying_str_iap_vip_query_extra_help() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_extra_help;
    }

    int xiaoying_str_iap_vip_query_result_failed = loadXiaoying_str_iap_vip_query_result_failed();

    static int loadXiaoying_str_iap_vip_query_result_failed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_result_failed;
    }

    int xiaoying_str_iap_vip_query_result_processing = loadXiaoying_str_iap_vip_query_result_processing();

    static int loadXiaoying_str_iap_vip_query_result_processing() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_result_processing;
    }

    int xiaoying_str_iap_vip_query_result_successful = loadXiaoying_str_iap_vip_query_result_successful();

    static int loadXiaoying_str_iap_vip_query_result_successful() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_result_successful;
    }

    int xiaoying_str_iap_vip_query_tip = loadXiaoying_str_iap_vip_query_tip();

    static int loadXiaoying_str_iap_vip_query_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_iap_vip_query_tip;
    }

    int xiaoying_str_limit_time_offer = loadXiaoying_str_limit_time_offer();

    static int loadXiaoying_str_limit_time_offer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_limit_time_offer;
    }

    int xiaoying_str_message_action_like_2_person_title = loadXiaoying_str_message_action_like_2_person_title();

    static int loadXiaoying_str_message_action_like_2_person_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_message_action_like_2_person_title;
    }

    int xiaoying_str_monthly_price_des = loadXiaoying_str_monthly_price_des();

    static int loadXiaoying_str_monthly_price_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_monthly_price_des;
    }

    int xiaoying_str_new_share_my_video_desc = loadXiaoying_str_new_share_my_video_desc();

    static int loadXiaoying_str_new_share_my_video_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_new_share_my_video_desc;
    }

    int xiaoying_str_share_policy_forbidden = loadXiaoying_str_share_policy_forbidden();

    static int loadXiaoying_str_share_policy_forbidden() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_share_policy_forbidden;
    }

    int xiaoying_str_sns_wechat_not_installed = loadXiaoying_str_sns_wechat_not_installed();

    static int loadXiaoying_str_sns_wechat_not_installed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_sns_wechat_not_installed;
    }

    int xiaoying_str_speech_to_text_new_des2 = loadXiaoying_str_speech_to_text_new_des2();

    static int loadXiaoying_str_speech_to_text_new_des2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_new_des2;
    }

    int xiaoying_str_speech_to_text_no_network = loadXiaoying_str_speech_to_text_no_network();

    static int loadXiaoying_str_speech_to_text_no_network() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_no_network;
    }

    int xiaoying_str_speech_to_text_speech_desc_1 = loadXiaoying_str_speech_to_text_speech_desc_1();

    static int loadXiaoying_str_speech_to_text_speech_desc_1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_speech_desc_1;
    }

    int xiaoying_str_speech_to_text_speech_desc_3 = loadXiaoying_str_speech_to_text_speech_desc_3();

    static int loadXiaoying_str_speech_to_text_speech_desc_3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_speech_desc_3;
    }

    int xiaoying_str_speech_to_text_speech_desc_3_2 = loadXiaoying_str_speech_to_text_speech_desc_3_2();

    static int loadXiaoying_str_speech_to_text_speech_desc_3_2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_speech_desc_3_2;
    }

    int xiaoying_str_speech_to_text_speech_title = loadXiaoying_str_speech_to_text_speech_title();

    static int loadXiaoying_str_speech_to_text_speech_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_speech_title;
    }

    int xiaoying_str_speech_to_text_speeching = loadXiaoying_str_speech_to_text_speeching();

    static int loadXiaoying_str_speech_to_text_speeching() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_speech_to_text_speeching;
    }

    int xiaoying_str_studio_sns_app_baidu_tieba_notrans = loadXiaoying_str_studio_sns_app_baidu_tieba_notrans();

    static int loadXiaoying_str_studio_sns_app_baidu_tieba_notrans() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_app_baidu_tieba_notrans;
    }

    int xiaoying_str_studio_sns_app_qq_py = loadXiaoying_str_studio_sns_app_qq_py();

    static int loadXiaoying_str_studio_sns_app_qq_py() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_app_qq_py;
    }

    int xiaoying_str_studio_sns_app_qzone = loadXiaoying_str_studio_sns_app_qzone();

    static int loadXiaoying_str_studio_sns_app_qzone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_app_qzone;
    }

    int xiaoying_str_studio_sns_app_weixin_pengy = loadXiaoying_str_studio_sns_app_weixin_pengy();

    static int loadXiaoying_str_studio_sns_app_weixin_pengy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_app_weixin_pengy;
    }

    int xiaoying_str_studio_sns_app_weixin_pyq = loadXiaoying_str_studio_sns_app_weixin_pyq();

    static int loadXiaoying_str_studio_sns_app_weixin_pyq() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_app_weixin_pyq;
    }

    int xiaoying_str_studio_sns_share_video_desc_01 = loadXiaoying_str_studio_sns_share_video_desc_01();

    static int loadXiaoying_str_studio_sns_share_video_desc_01() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_share_video_desc_01;
    }

    int xiaoying_str_studio_sns_type_sina_weibo = loadXiaoying_str_studio_sns_type_sina_weibo();

    static int loadXiaoying_str_studio_sns_type_sina_weibo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_studio_sns_type_sina_weibo;
    }

    int xiaoying_str_subscription_terms_huawei = loadXiaoying_str_subscription_terms_huawei();

    static int loadXiaoying_str_subscription_terms_huawei() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_subscription_terms_huawei;
    }

    int xiaoying_str_template_state_apply = loadXiaoying_str_template_state_apply();

    static int loadXiaoying_str_template_state_apply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_template_state_apply;
    }

    int xiaoying_str_upload_sns_exceed_limitation = loadXiaoying_str_upload_sns_exceed_limitation();

    static int loadXiaoying_str_upload_sns_exceed_limitation() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_upload_sns_exceed_limitation;
    }

    int xiaoying_str_vip_all_life_use = loadXiaoying_str_vip_all_life_use();

    static int loadXiaoying_str_vip_all_life_use() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_all_life_use;
    }

    int xiaoying_str_vip_already_bind_email = loadXiaoying_str_vip_already_bind_email();

    static int loadXiaoying_str_vip_already_bind_email() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_already_bind_email;
    }

    int xiaoying_str_vip_already_bind_phone_number = loadXiaoying_str_vip_already_bind_phone_number();

    static int loadXiaoying_str_vip_already_bind_phone_number() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_already_bind_phone_number;
    }

    int xiaoying_str_vip_apply_all = loadXiaoying_str_vip_apply_all();

    static int loadXiaoying_str_vip_apply_all() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_apply_all;
    }

    int xiaoying_str_vip_apply_and_export = loadXiaoying_str_vip_apply_and_export();

    static int loadXiaoying_str_vip_apply_and_export() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_apply_and_export;
    }

    int xiaoying_str_vip_apply_one = loadXiaoying_str_vip_apply_one();

    static int loadXiaoying_str_vip_apply_one() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_apply_one;
    }

    int xiaoying_str_vip_be_outdate_soon = loadXiaoying_str_vip_be_outdate_soon();

    static int loadXiaoying_str_vip_be_outdate_soon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_be_outdate_soon;
    }

    int xiaoying_str_vip_cancel_subscribe_vip_description_1 = loadXiaoying_str_vip_cancel_subscribe_vip_description_1();

    static int loadXiaoying_str_vip_cancel_subscribe_vip_description_1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_cancel_subscribe_vip_description_1;
    }

    int xiaoying_str_vip_cancel_subscribe_vip_success = loadXiaoying_str_vip_cancel_subscribe_vip_success();

    static int loadXiaoying_str_vip_cancel_subscribe_vip_success() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_cancel_subscribe_vip_success;
    }

    int xiaoying_str_vip_change_bind_email = loadXiaoying_str_vip_change_bind_email();

    static int loadXiaoying_str_vip_change_bind_email() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_change_bind_email;
    }

    int xiaoying_str_vip_change_bind_phone_number = loadXiaoying_str_vip_change_bind_phone_number();

    static int loadXiaoying_str_vip_change_bind_phone_number() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_change_bind_phone_number;
    }

    int xiaoying_str_vip_current_bind_email = loadXiaoying_str_vip_current_bind_email();

    static int loadXiaoying_str_vip_current_bind_email() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_current_bind_email;
    }

    int xiaoying_str_vip_current_bind_phone_number = loadXiaoying_str_vip_current_bind_phone_number();

    static int loadXiaoying_str_vip_current_bind_phone_number() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_current_bind_phone_number;
    }

    int xiaoying_str_vip_domestic_subscription_goods = loadXiaoying_str_vip_domestic_subscription_goods();

    static int loadXiaoying_str_vip_domestic_subscription_goods() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_domestic_subscription_goods;
    }

    int xiaoying_str_vip_domestic_subscription_quarter_goods = loadXiaoying_str_vip_domestic_subscription_quarter_goods();

    static int loadXiaoying_str_vip_domestic_subscription_quarter_goods() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_domestic_subscription_quarter_goods;
    }

    int xiaoying_str_vip_domestic_subscription_yearly_goods = loadXiaoying_str_vip_domestic_subscription_yearly_goods();

    static int loadXiaoying_str_vip_domestic_subscription_yearly_goods() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_domestic_subscription_yearly_goods;
    }

    int xiaoying_str_vip_enjoy_rights = loadXiaoying_str_vip_enjoy_rights();

    static int loadXiaoying_str_vip_enjoy_rights() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_enjoy_rights;
    }

    int xiaoying_str_vip_expiration_date = loadXiaoying_str_vip_expiration_date();

    static int loadXiaoying_str_vip_expiration_date() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_expiration_date;
    }

    int xiaoying_str_vip_for_now = loadXiaoying_str_vip_for_now();

    static int loadXiaoying_str_vip_for_now() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_for_now;
    }

    int xiaoying_str_vip_forever_cancel_subscription_no = loadXiaoying_str_vip_forever_cancel_subscription_no();

    static int loadXiaoying_str_vip_forever_cancel_subscription_no() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_forever_cancel_subscription_no;
    }

    int xiaoying_str_vip_free_and_cancel = loadXiaoying_str_vip_free_and_cancel();

    static int loadXiaoying_str_vip_free_and_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_free_and_cancel;
    }

    int xiaoying_str_vip_free_day_trial_btn_text = loadXiaoying_str_vip_free_day_trial_btn_text();

    static int loadXiaoying_str_vip_free_day_trial_btn_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_free_day_trial_btn_text;
    }

    int xiaoying_str_vip_free_use = loadXiaoying_str_vip_free_use();

    static int loadXiaoying_str_vip_free_use() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_free_use;
    }

    int xiaoying_str_vip_func_in_trial = loadXiaoying_str_vip_func_in_trial();

    static int loadXiaoying_str_vip_func_in_trial() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_func_in_trial;
    }

    int xiaoying_str_vip_go_cancel = loadXiaoying_str_vip_go_cancel();

    static int loadXiaoying_str_vip_go_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_go_cancel;
    }

    int xiaoying_str_vip_home_free_trial = loadXiaoying_str_vip_home_free_trial();

    static int loadXiaoying_str_vip_home_free_trial() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_home_free_trial;
    }

    int xiaoying_str_vip_home_purchase_month = loadXiaoying_str_vip_home_purchase_month();

    static int loadXiaoying_str_vip_home_purchase_month() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_home_purchase_month;
    }

    int xiaoying_str_vip_in_use = loadXiaoying_str_vip_in_use();

    static int loadXiaoying_str_vip_in_use() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_in_use;
    }

    int xiaoying_str_vip_intro_price_later_year_half = loadXiaoying_str_vip_intro_price_later_year_half();

    static int loadXiaoying_str_vip_intro_price_later_year_half() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_intro_price_later_year_half;
    }

    int xiaoying_str_vip_lower_des = loadXiaoying_str_vip_lower_des();

    static int loadXiaoying_str_vip_lower_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_lower_des;
    }

    int xiaoying_str_vip_main_desc = loadXiaoying_str_vip_main_desc();

    static int loadXiaoying_str_vip_main_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_main_desc;
    }

    int xiaoying_str_vip_membership_4_k_export = loadXiaoying_str_vip_membership_4_k_export();

    static int loadXiaoying_str_vip_membership_4_k_export() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_membership_4_k_export;
    }

    int xiaoying_str_vip_membership_not_vip = loadXiaoying_str_vip_membership_not_vip();

    static int loadXiaoying_str_vip_membership_not_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_membership_not_vip;
    }

    int xiaoying_str_vip_month = loadXiaoying_str_vip_month();

    static int loadXiaoying_str_vip_month() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_month;
    }

    int xiaoying_str_vip_month_price_tip = loadXiaoying_str_vip_month_price_tip();

    static int loadXiaoying_str_vip_month_price_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_month_price_tip;
    }

    int xiaoying_str_vip_month_to_half_des = loadXiaoying_str_vip_month_to_half_des();

    static int loadXiaoying_str_vip_month_to_half_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_month_to_half_des;
    }

    int xiaoying_str_vip_new_user_free_use = loadXiaoying_str_vip_new_user_free_use();

    static int loadXiaoying_str_vip_new_user_free_use() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_new_user_free_use;
    }

    int xiaoying_str_vip_no_coupons = loadXiaoying_str_vip_no_coupons();

    static int loadXiaoying_str_vip_no_coupons() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_no_coupons;
    }

    int xiaoying_str_vip_no_subscribe_vip = loadXiaoying_str_vip_no_subscribe_vip();

    static int loadXiaoying_str_vip_no_subscribe_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_no_subscribe_vip;
    }

    int xiaoying_str_vip_no_vip = loadXiaoying_str_vip_no_vip();

    static int loadXiaoying_str_vip_no_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_no_vip;
    }

    int xiaoying_str_vip_notice_email = loadXiaoying_str_vip_notice_email();

    static int loadXiaoying_str_vip_notice_email() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_notice_email;
    }

    int xiaoying_str_vip_notice_email_hint = loadXiaoying_str_vip_notice_email_hint();

    static int loadXiaoying_str_vip_notice_email_hint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_notice_email_hint;
    }

    int xiaoying_str_vip_notice_messge = loadXiaoying_str_vip_notice_messge();

    static int loadXiaoying_str_vip_notice_messge() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_notice_messge;
    }

    int xiaoying_str_vip_pay_continue = loadXiaoying_str_vip_pay_continue();

    static int loadXiaoying_str_vip_pay_continue() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_pay_continue;
    }

    int xiaoying_str_vip_price_by_day = loadXiaoying_str_vip_price_by_day();

    static int loadXiaoying_str_vip_price_by_day() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_price_by_day;
    }

    int xiaoying_str_vip_price_by_quarter = loadXiaoying_str_vip_price_by_quarter();

    static int loadXiaoying_str_vip_price_by_quarter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_price_by_quarter;
    }

    int xiaoying_str_vip_price_by_week = loadXiaoying_str_vip_price_by_week();

    static int loadXiaoying_str_vip_price_by_week() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_price_by_week;
    }

    int xiaoying_str_vip_price_per_year = loadXiaoying_str_vip_price_per_year();

    static int loadXiaoying_str_vip_price_per_year() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_price_per_year;
    }

    int xiaoying_str_vip_purchased = loadXiaoying_str_vip_purchased();

    static int loadXiaoying_str_vip_purchased() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_purchased;
    }

    int xiaoying_str_vip_receiver_vip_change_notice = loadXiaoying_str_vip_receiver_vip_change_notice();

    static int loadXiaoying_str_vip_receiver_vip_change_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_receiver_vip_change_notice;
    }

    int xiaoying_str_vip_renew = loadXiaoying_str_vip_renew();

    static int loadXiaoying_str_vip_renew() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_renew;
    }

    int xiaoying_str_vip_restore_verify_gold = loadXiaoying_str_vip_restore_verify_gold();

    static int loadXiaoying_str_vip_restore_verify_gold() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_restore_verify_gold;
    }

    int xiaoying_str_vip_set_notice_way_no = loadXiaoying_str_vip_set_notice_way_no();

    static int loadXiaoying_str_vip_set_notice_way_no() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_set_notice_way_no;
    }

    int xiaoying_str_vip_set_notice_way_yes = loadXiaoying_str_vip_set_notice_way_yes();

    static int loadXiaoying_str_vip_set_notice_way_yes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_set_notice_way_yes;
    }

    int xiaoying_str_vip_status_update = loadXiaoying_str_vip_status_update();

    static int loadXiaoying_str_vip_status_update() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_status_update;
    }

    int xiaoying_str_vip_subscribe = loadXiaoying_str_vip_subscribe();

    static int loadXiaoying_str_vip_subscribe() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_subscribe;
    }

    int xiaoying_str_vip_subscribe_description = loadXiaoying_str_vip_subscribe_description();

    static int loadXiaoying_str_vip_subscribe_description() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_subscribe_description;
    }

    int xiaoying_str_vip_subscribe_no = loadXiaoying_str_vip_subscribe_no();

    static int loadXiaoying_str_vip_subscribe_no() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_subscribe_no;
    }

    int xiaoying_str_vip_subscribe_yes = loadXiaoying_str_vip_subscribe_yes();

    static int loadXiaoying_str_vip_subscribe_yes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_subscribe_yes;
    }

    int xiaoying_str_vip_subscription_desc = loadXiaoying_str_vip_subscription_desc();

    static int loadXiaoying_str_vip_subscription_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_subscription_desc;
    }

    int xiaoying_str_vip_three_month = loadXiaoying_str_vip_three_month();

    static int loadXiaoying_str_vip_three_month() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_three_month;
    }

    int xiaoying_str_vip_upper_des = loadXiaoying_str_vip_upper_des();

    static int loadXiaoying_str_vip_upper_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_upper_des;
    }

    int xiaoying_str_vip_use_email_notice = loadXiaoying_str_vip_use_email_notice();

    static int loadXiaoying_str_vip_use_email_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_use_email_notice;
    }

    int xiaoying_str_vip_use_message_notice = loadXiaoying_str_vip_use_message_notice();

    static int loadXiaoying_str_vip_use_message_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_use_message_notice;
    }

    int xiaoying_str_vip_user = loadXiaoying_str_vip_user();

    static int loadXiaoying_str_vip_user() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_user;
    }

    int xiaoying_str_vip_view_privileges = loadXiaoying_str_vip_view_privileges();

    static int loadXiaoying_str_vip_view_privileges() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_view_privileges;
    }

    int xiaoying_str_vip_wechat_pay = loadXiaoying_str_vip_wechat_pay();

    static int loadXiaoying_str_vip_wechat_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_wechat_pay;
    }

    int xiaoying_str_vip_year = loadXiaoying_str_vip_year();

    static int loadXiaoying_str_vip_year() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_year;
    }

    int xiaoying_str_vip_year_to_half_des = loadXiaoying_str_vip_year_to_half_des();

    static int loadXiaoying_str_vip_year_to_half_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_vip_year_to_half_des;
    }

    int xiaoying_str_viva_download_dialog_progress_text = loadXiaoying_str_viva_download_dialog_progress_text();

    static int loadXiaoying_str_viva_download_dialog_progress_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_viva_download_dialog_progress_text;
    }

    int xiaoying_str_watermark_remove_uploading_error = loadXiaoying_str_watermark_remove_uploading_error();

    static int loadXiaoying_str_watermark_remove_uploading_error() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_watermark_remove_uploading_error;
    }

    int xiaoying_str_watermark_remove_uploading_tip = loadXiaoying_str_watermark_remove_uploading_tip();

    static int loadXiaoying_str_watermark_remove_uploading_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_watermark_remove_uploading_tip;
    }

    int xyEeyefulVirtualRefundsTips = loadXyEeyefulVirtualRefundsTipsRes();

    static int loadXyEeyefulVirtualRefundsTipsRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_eeyeful_virtual_refunds_tips;
    }

    int xyModuleAlbumTemplateEnoughTipText = loadXyModuleAlbumTemplateEnoughTipTextRes();

    static int loadXyModuleAlbumTemplateEnoughTipTextRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_module_album_template_enough_tip_text;
    }

    int xyModuleAlbumTemplateFileTypeNoSupport = loadXyModuleAlbumTemplateFileTypeNoSupportRes();

    static int loadXyModuleAlbumTemplateFileTypeNoSupportRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_module_album_template_file_type_no_support;
    }

    int xyModuleHomeAlbumSelectAllPhotos = loadXyModuleHomeAlbumSelectAllPhotosRes();

    static int loadXyModuleHomeAlbumSelectAllPhotosRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_module_home_album_select_all_photos;
    }

    int xyModuleMediaVideTrimPathError = loadXyModuleMediaVideTrimPathErrorRes();

    static int loadXyModuleMediaVideTrimPathErrorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_module_media_vide_trim_path_error;
    }

    int xy_eeyeful_paying = loadXy_eeyeful_paying();

    static int loadXy_eeyeful_paying() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_eeyeful_paying;
    }

    int xy_engine_early_version_info = loadXy_engine_early_version_info();

    static int loadXy_engine_early_version_info() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_engine_early_version_info;
    }

    int xy_gallery_no_network_tip = loadXy_gallery_no_network_tip();

    static int loadXy_gallery_no_network_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_gallery_no_network_tip;
    }

    int xy_module_editor_space_not_enough = loadXy_module_editor_space_not_enough();

    static int loadXy_module_editor_space_not_enough() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_module_editor_space_not_enough;
    }

    int xy_video_export_progress_msg = loadXy_video_export_progress_msg();

    static int loadXy_video_export_progress_msg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xy_video_export_progress_msg;
    }

    int xyui_module_draft_loading_copy_fail_text = loadXyui_module_draft_loading_copy_fail_text();

    static int loadXyui_module_draft_loading_copy_fail_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xyui_module_draft_loading_copy_fail_text;
    }

    int xyui_module_draft_loading_copy_succ_text = loadXyui_module_draft_loading_copy_succ_text();

    static int loadXyui_module_draft_loading_copy_succ_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xyui_module_draft_loading_copy_succ_text;
    }

    int xyui_module_draft_loading_copy_text = loadXyui_module_draft_loading_copy_text();

    static int loadXyui_module_draft_loading_copy_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.xyui_module_draft_loading_copy_text;
    }

    int albumVideoAlbumPlaceholderTitle = loadAlbumVideoAlbumPlaceholderTitle();

    static int loadAlbumVideoAlbumPlaceholderTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.albumVideoAlbumPlaceholderTitle;
    }

    int clickHint = loadClickHint();

    static int loadClickHint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.clickHint;
    }

    int homeAlbumSelectPhoto = loadHomeAlbumSelectPhoto();

    static int loadHomeAlbumSelectPhoto() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.homeAlbumSelectPhoto;
    }

    int homeAlbumSelectVideo = loadHomeAlbumSelectVideo();

    static int loadHomeAlbumSelectVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.homeAlbumSelectVideo;
    }

    int iap_become_vip_unlock_all = loadIap_become_vip_unlock_all();

    static int loadIap_become_vip_unlock_all() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.iap_become_vip_unlock_all;
    }

    int q_video_tel_get_verify_code = loadQ_video_tel_get_verify_code();

    static int loadQ_video_tel_get_verify_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_get_verify_code;
    }

    int q_video_tel_get_verify_code_failed = loadQ_video_tel_get_verify_code_failed();

    static int loadQ_video_tel_get_verify_code_failed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_get_verify_code_failed;
    }

    int q_video_tel_number_wrong = loadQ_video_tel_number_wrong();

    static int loadQ_video_tel_number_wrong() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_number_wrong;
    }

    int q_video_tel_verify_code = loadQ_video_tel_verify_code();

    static int loadQ_video_tel_verify_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_verify_code;
    }

    int q_video_tel_verify_code_wrong = loadQ_video_tel_verify_code_wrong();

    static int loadQ_video_tel_verify_code_wrong() {
        return com.movisvideo.videomaker.videoeffect.pro.R.string.q_video_tel_verify_code_wrong;
    }
}
