package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Holds Android view IDs as interface fields, which are implicitly public, static and final. Each
 * field is filled by calling a static method rather than by naming R.id in the declaration, so
 * none is a compile-time constant. Callers are not compiled with the number inlined; they read the
 * field once the interface is initialized. As a result these fields cannot be used as switch case
 * labels, so compare them with if/else instead. R.id values are generated at build time and can
 * change when resources change, so never persist them or send them outside the running app.
 */
public interface ViewIds {

    /**
     * Interface fields are initialized in textual order when the interface is first initialized.
     * Because none of them is a constant, the first read of any field here triggers that. Each
     * resolver reads only R, never another field, so reordering entries changes no value. A new
     * entry should follow the same shape: one field, one resolver, one R.id reference.
     */
    int trimBarViewId = resolveTrimBarViewId();
    /**
     * Static interface methods are not inherited. A class implementing ViewIds sees trimBarViewId
     * directly but must call ViewIds.resolveTrimBarViewId() by its qualified name. A misspelled
     * resource name here fails at compile time, because the R.id field must exist.
     */
    static int resolveTrimBarViewId() {
        return R.id.trim_bar_view;
    }

    int tv8x8Id = resolveTv8x8Id();
    static int resolveTv8x8Id() {
        return R.id.tv_8_8;
    }

    int tvGifTagId = resolveTvGifTagId();
    static int resolveTvGifTagId() {
        return R.id.tv_gif_tag;
    }

    int tvStrokeId = resolveTvStrokeId();
    static int resolveTvStrokeId() {
        return R.id.tv_stroke;
    }

    int vFocusId = resolveVFocusId();
    static int resolveVFocusId() {
        return R.id.v_focus;
    }

    int viewBottomId = resolveViewBottomId();
    static int resolveViewBottomId() {
        return R.id.viewBottom;
    }

    int watermarkPositionContentId = resolveWatermarkPositionContentId();
    static int resolveWatermarkPositionContentId() {
        return R.id.watermark_position_content;
    }

    int xyuiRoundImgAvatarBgId = resolveXyuiRoundImgAvatarBgId();
    static int resolveXyuiRoundImgAvatarBgId() {
        return R.id.xyui_round_img_avatar_bg;
    }

    int animItemRecyclerviewId = resolveAnimItemRecyclerviewId();
    static int resolveAnimItemRecyclerviewId() {
        return R.id.anim_item_recyclerview;
    }

    int audioRecordCopyId = resolveAudioRecordCopyId();
    static int resolveAudioRecordCopyId() {
        return R.id.audio_record_copy;
    }

    int btnCancelId = resolveBtnCancelId();
    static int resolveBtnCancelId() {
        return R.id.btnCancel;
    }

    int btnMoreId = resolveBtnMoreId();
    static int resolveBtnMoreId() {
        return R.id.btn_more;
    }

    int clFontItemLayoutId = resolveClFontItemLayoutId();
    static int resolveClFontItemLayoutId() {
        return R.id.cl_font_item_layout;
    }

    int comDialogBtnLayoutLeftId = resolveComDialogBtnLayoutLeftId();
    static int resolveComDialogBtnLayoutLeftId() {
        return R.id.com_dialog_btn_layout_left;
    }

    int deleteFlagIconId = resolveDeleteFlagIconId();
    static int resolveDeleteFlagIconId() {
        return R.id.delete_flag_icon;
    }

    int effectToolRcviewId = resolveEffectToolRcviewId();
    static int resolveEffectToolRcviewId() {
        return R.id.effect_tool_rcview;
    }

    int focusLayoutId = resolveFocusLayoutId();
    static int resolveFocusLayoutId() {
        return R.id.focus_layout;
    }

    int galleryTablayoutId = resolveGalleryTablayoutId();
    static int resolveGalleryTablayoutId() {
        return R.id.gallery_tablayout;
    }

    int imageToastIconId = resolveImageToastIconId();
    static int resolveImageToastIconId() {
        return R.id.image_toast_icon;
    }

    int includeFxChosenPanelId = resolveIncludeFxChosenPanelId();
    static int resolveIncludeFxChosenPanelId() {
        return R.id.include_fx_chosen_panel;
    }

    int iv31Id = resolveIv31Id();
    static int resolveIv31Id() {
        return R.id.iv_3_1;
    }

    int ivFontSelectFlagId = resolveIvFontSelectFlagId();
    static int resolveIvFontSelectFlagId() {
        return R.id.iv_font_select_flag;
    }

    int keepToneLayoutId = resolveKeepToneLayoutId();
    static int resolveKeepToneLayoutId() {
        return R.id.keep_tone_layout;
    }

    int layoutDraftLoadingTipId = resolveLayoutDraftLoadingTipId();
    static int resolveLayoutDraftLoadingTipId() {
        return R.id.layout_draft_loading_tip;
    }

    int linearlayoutDraftSearchTipId = resolveLinearlayoutDraftSearchTipId();
    static int resolveLinearlayoutDraftSearchTipId() {
        return R.id.linearlayout_draft_search_tip;
    }

    int maxTvId = resolveMaxTvId();
    static int resolveMaxTvId() {
        return R.id.maxTv;
    }

    int musicTitleLayoutId = resolveMusicTitleLayoutId();
    static int resolveMusicTitleLayoutId() {
        return R.id.music_title_layout;
    }

    int popupItemTitleId = resolvePopupItemTitleId();
    static int resolvePopupItemTitleId() {
        return R.id.popup_item_title;
    }

    int rcEditorFilterId = resolveRcEditorFilterId();
    static int resolveRcEditorFilterId() {
        return R.id.rc_editor_filter;
    }

    int rightLineId = resolveRightLineId();
    static int resolveRightLineId() {
        return R.id.right_line;
    }

    int rlTabSubtitleId = resolveRlTabSubtitleId();
    static int resolveRlTabSubtitleId() {
        return R.id.rl_tab_subtitle;
    }

    int scanLayoutTypeBId = resolveScanLayoutTypeBId();
    static int resolveScanLayoutTypeBId() {
        return R.id.scan_layout_type_b;
    }

    /**
     * Three mirror IDs exist: sitv_mirror here, sitv_mirrorL with an upper-case L, and
     * sitv_mirror_h with an underscore and a lower-case h. The Java names copy each spelling, so
     * check which resource is meant before swapping them.
     */
    int sitvMirrorId = resolveSitvMirrorId();
    static int resolveSitvMirrorId() {
        return R.id.sitv_mirror;
    }

    int studioItemCopyId = resolveStudioItemCopyId();
    static int resolveStudioItemCopyId() {
        return R.id.studio_item_copy;
    }

    int tcpKitTimelineId = resolveTcpKitTimelineId();
    static int resolveTcpKitTimelineId() {
        return R.id.tcp_kitTimeline;
    }

    int textviewVideoDesId = resolveTextviewVideoDesId();
    static int resolveTextviewVideoDesId() {
        return R.id.textview_video_des;
    }

    int trimButtonId = resolveTrimButtonId();
    static int resolveTrimButtonId() {
        return R.id.trim_button;
    }

    int tvAccountId = resolveTvAccountId();
    static int resolveTvAccountId() {
        return R.id.tv_account;
    }

    int tvGotId = resolveTvGotId();
    static int resolveTvGotId() {
        return R.id.tv_got;
    }

    int tvStrokeProgressId = resolveTvStrokeProgressId();
    static int resolveTvStrokeProgressId() {
        return R.id.tv_stroke_progress;
    }

    int vKitBackdoorSwitchId = resolveVKitBackdoorSwitchId();
    static int resolveVKitBackdoorSwitchId() {
        return R.id.v_kit_backdoor_switch;
    }

    int viewBottomGapId = resolveViewBottomGapId();
    static int resolveViewBottomGapId() {
        return R.id.viewBottomGap;
    }

    int watermarkSizeDegreeId = resolveWatermarkSizeDegreeId();
    static int resolveWatermarkSizeDegreeId() {
        return R.id.watermark_size_degree;
    }

    int xyuiRoundImgPlayId = resolveXyuiRoundImgPlayId();
    static int resolveXyuiRoundImgPlayId() {
        return R.id.xyui_round_img_play;
    }

    int animItemRootLayoutId = resolveAnimItemRootLayoutId();
    static int resolveAnimItemRootLayoutId() {
        return R.id.anim_item_root_layout;
    }

    int audioRecordDelId = resolveAudioRecordDelId();
    static int resolveAudioRecordDelId() {
        return R.id.audio_record_del;
    }

    int btnClearId = resolveBtnClearId();
    static int resolveBtnClearId() {
        return R.id.btnClear;
    }

    int btnNextId = resolveBtnNextId();
    static int resolveBtnNextId() {
        return R.id.btn_next;
    }

    int clInnerShadowId = resolveClInnerShadowId();
    static int resolveClInnerShadowId() {
        return R.id.cl_inner_shadow;
    }

    int comDialogBtnLayoutMiddleId = resolveComDialogBtnLayoutMiddleId();
    static int resolveComDialogBtnLayoutMiddleId() {
        return R.id.com_dialog_btn_layout_middle;
    }

    int detailLayoutId = resolveDetailLayoutId();
    static int resolveDetailLayoutId() {
        return R.id.detail_layout;
    }

    int effectToolVeSeekId = resolveEffectToolVeSeekId();
    static int resolveEffectToolVeSeekId() {
        return R.id.effect_tool_ve_seek;
    }

    int focusMaskId = resolveFocusMaskId();
    static int resolveFocusMaskId() {
        return R.id.focus_mask;
    }

    int galleryTemplateItemEmptyId = resolveGalleryTemplateItemEmptyId();
    static int resolveGalleryTemplateItemEmptyId() {
        return R.id.gallery_template_item_empty;
    }

    int imageViewId = resolveImageViewId();
    static int resolveImageViewId() {
        return R.id.image_view;
    }

    int includeSelfMagicSoundId = resolveIncludeSelfMagicSoundId();
    static int resolveIncludeSelfMagicSoundId() {
        return R.id.include_self_magic_sound;
    }

    int iv32Id = resolveIv32Id();
    static int resolveIv32Id() {
        return R.id.iv_3_2;
    }

    int ivForegroundCheckId = resolveIvForegroundCheckId();
    static int resolveIvForegroundCheckId() {
        return R.id.iv_foreground_check;
    }

    /**
     * This reads R.id.kitTimeline. kitTimelineId reads R.id.kit_timeline and tcpKitTimelineId
     * reads R.id.tcp_kitTimeline. These are three separate resources that cannot stand in for one
     * another; the Alt suffix only keeps the Java names apart.
     */
    int kitTimelineAltId = resolveKitTimelineAltId();
    static int resolveKitTimelineAltId() {
        return R.id.kitTimeline;
    }

    int layoutDurationId = resolveLayoutDurationId();
    static int resolveLayoutDurationId() {
        return R.id.layout_duration;
    }

    int linearlayoutToolsId = resolveLinearlayoutToolsId();
    static int resolveLinearlayoutToolsId() {
        return R.id.linearlayout_tools;
    }

    int mdRootLayoutId = resolveMdRootLayoutId();
    static int resolveMdRootLayoutId() {
        return R.id.md_root_layout;
    }

    int musicViewId = resolveMusicViewId();
    static int resolveMusicViewId() {
        return R.id.music_view;
    }

    int popupItemsId = resolvePopupItemsId();
    static int resolvePopupItemsId() {
        return R.id.popup_items;
    }

    int rcFolderId = resolveRcFolderId();
    static int resolveRcFolderId() {
        return R.id.rc_folder;
    }

    int rightMoveId = resolveRightMoveId();
    static int resolveRightMoveId() {
        return R.id.right_move;
    }

    int rlTrimId = resolveRlTrimId();
    static int resolveRlTrimId() {
        return R.id.rl_trim;
    }

    int scanTypeSelectLayoutId = resolveScanTypeSelectLayoutId();
    static int resolveScanTypeSelectLayoutId() {
        return R.id.scan_type_select_layout;
    }

    int sitvMirrorLId = resolveSitvMirrorLId();
    static int resolveSitvMirrorLId() {
        return R.id.sitv_mirrorL;
    }

    int studioItemTimeDurationId = resolveStudioItemTimeDurationId();
    static int resolveStudioItemTimeDurationId() {
        return R.id.studio_item_time_duration;
    }

    int tcpMuteId = resolveTcpMuteId();
    static int resolveTcpMuteId() {
        return R.id.tcp_mute;
    }

    int themeBottomBarId = resolveThemeBottomBarId();
    static int resolveThemeBottomBarId() {
        return R.id.theme_bottom_bar;
    }

    int trimGalleryContentLayoutId = resolveTrimGalleryContentLayoutId();
    static int resolveTrimGalleryContentLayoutId() {
        return R.id.trim_gallery_content_layout;
    }

    int tvAllId = resolveTvAllId();
    static int resolveTvAllId() {
        return R.id.tv_all;
    }

    int tvHeaderTitleId = resolveTvHeaderTitleId();
    static int resolveTvHeaderTitleId() {
        return R.id.tv_header_title;
    }

    int tvSubtitleOpBtnId = resolveTvSubtitleOpBtnId();
    static int resolveTvSubtitleOpBtnId() {
        return R.id.tv_subtitle_op_btn;
    }

    int vLeftId = resolveVLeftId();
    static int resolveVLeftId() {
        return R.id.v_left;
    }

    int viewDividerId = resolveViewDividerId();
    static int resolveViewDividerId() {
        return R.id.viewDivider;
    }

    int waveViewId = resolveWaveViewId();
    static int resolveWaveViewId() {
        return R.id.wave_view;
    }

    int xyuiRoundImgPlayMaskId = resolveXyuiRoundImgPlayMaskId();
    static int resolveXyuiRoundImgPlayMaskId() {
        return R.id.xyui_round_img_play_mask;
    }

    int animItemStateViewId = resolveAnimItemStateViewId();
    static int resolveAnimItemStateViewId() {
        return R.id.anim_item_state_view;
    }

    int audioRecordTrimId = resolveAudioRecordTrimId();
    static int resolveAudioRecordTrimId() {
        return R.id.audio_record_trim;
    }

    int btnCloudId = resolveBtnCloudId();
    static int resolveBtnCloudId() {
        return R.id.btnCloud;
    }

    int btnNormailExportRetryId = resolveBtnNormailExportRetryId();
    static int resolveBtnNormailExportRetryId() {
        return R.id.btn_normail_export_retry;
    }

    int clInnerStrokeId = resolveClInnerStrokeId();
    static int resolveClInnerStrokeId() {
        return R.id.cl_inner_stroke;
    }

    int comDialogBtnLayoutRightId = resolveComDialogBtnLayoutRightId();
    static int resolveComDialogBtnLayoutRightId() {
        return R.id.com_dialog_btn_layout_right;
    }

    int deviceDeactiveId = resolveDeviceDeactiveId();
    static int resolveDeviceDeactiveId() {
        return R.id.device_deactive;
    }

    int emojiconIconId = resolveEmojiconIconId();
    static int resolveEmojiconIconId() {
        return R.id.emojicon_icon;
    }

    int focusMaskViewId = resolveFocusMaskViewId();
    static int resolveFocusMaskViewId() {
        return R.id.focus_mask_view;
    }

    int galleryTemplateItemRecyclerviewId = resolveGalleryTemplateItemRecyclerviewId();
    static int resolveGalleryTemplateItemRecyclerviewId() {
        return R.id.gallery_template_item_recyclerview;
    }

    /**
     * This reads R.id.imageview, a different resource from R.id.image_view behind imageViewId. The
     * Lower suffix only separates the Java names. Looking up a view with the wrong one finds
     * nothing, because findViewById returns null when no view carries that ID.
     */
    int imageViewLowerId = resolveImageViewLowerId();
    static int resolveImageViewLowerId() {
        return R.id.imageview;
    }

    int indicatorSeekBarId = resolveIndicatorSeekBarId();
    static int resolveIndicatorSeekBarId() {
        return R.id.indicatorSeekBar;
    }

    int iv33Id = resolveIv33Id();
    static int resolveIv33Id() {
        return R.id.iv_3_3;
    }

    int ivFreeForTimeLimitResourceId = resolveIvFreeForTimeLimitResourceId();
    static int resolveIvFreeForTimeLimitResourceId() {
        return R.id.iv_free_for_time_limit_resource;
    }

    int kitKeyboardId = resolveKitKeyboardId();
    static int resolveKitKeyboardId() {
        return R.id.kit_keyboard;
    }

    int layoutEditId = resolveLayoutEditId();
    static int resolveLayoutEditId() {
        return R.id.layout_edit;
    }

    int listViewId = resolveListViewId();
    static int resolveListViewId() {
        // This is the only entry resolved against com.applovin.mediation.R instead of the app's R
        // imported above, so its value comes from that library's resources.
        return com.applovin.mediation.R.id.listView;
    }

    int menu1Id = resolveMenu1Id();
    static int resolveMenu1Id() {
        return R.id.menu1;
    }

    int musicViewpagerId = resolveMusicViewpagerId();
    static int resolveMusicViewpagerId() {
        return R.id.music_viewpager;
    }

    int posTvId = resolvePosTvId();
    static int resolvePosTvId() {
        return R.id.pos_tv;
    }

    int rcGifmakerToolId = resolveRcGifmakerToolId();
    static int resolveRcGifmakerToolId() {
        return R.id.rc_gifmaker_tool;
    }

    int rivBgId = resolveRivBgId();
    static int resolveRivBgId() {
        return R.id.riv_bg;
    }

    int rlVipTipLayoutId = resolveRlVipTipLayoutId();
    static int resolveRlVipTipLayoutId() {
        return R.id.rl_vip_tip_layout;
    }

    int sceneFocusBgId = resolveSceneFocusBgId();
    static int resolveSceneFocusBgId() {
        return R.id.scene_focus_bg;
    }

    int sitvMirrorHId = resolveSitvMirrorHId();
    static int resolveSitvMirrorHId() {
        return R.id.sitv_mirror_h;
    }

    int studioNoVideoIconId = resolveStudioNoVideoIconId();
    static int resolveStudioNoVideoIconId() {
        return R.id.studio_no_video_icon;
    }

    int tcpReplaceId = resolveTcpReplaceId();
    static int resolveTcpReplaceId() {
        return R.id.tcp_replace;
    }

    int themeFragmentContainerId = resolveThemeFragmentContainerId();
    static int resolveThemeFragmentContainerId() {
        return R.id.theme_fragment_container;
    }

    int try2Id = resolveTry2Id();
    static int resolveTry2Id() {
        return R.id.try2;
    }

    int tvAllClipId = resolveTvAllClipId();
    static int resolveTvAllClipId() {
        return R.id.tv_all_clip;
    }

    int tvHighLevelEditId = resolveTvHighLevelEditId();
    static int resolveTvHighLevelEditId() {
        return R.id.tv_high_level_edit;
    }

    int tvTabId = resolveTvTabId();
    static int resolveTvTabId() {
        return R.id.tv_tab;
    }

    int vLineId = resolveVLineId();
    static int resolveVLineId() {
        return R.id.v_line;
    }

    int viewDivider1Id = resolveViewDivider1Id();
    static int resolveViewDivider1Id() {
        return R.id.viewDivider1;
    }

    int webviewId = resolveWebviewId();
    static int resolveWebviewId() {
        return R.id.webview;
    }

    int zipPathId = resolveZipPathId();
    static int resolveZipPathId() {
        return R.id.zip_path;
    }

    int animItemviewId = resolveAnimItemviewId();
    static int resolveAnimItemviewId() {
        return R.id.anim_itemview;
    }

    int audioRecordVolumeId = resolveAudioRecordVolumeId();
    static int resolveAudioRecordVolumeId() {
        return R.id.audio_record_volume;
    }

    int btnConfirmId = resolveBtnConfirmId();
    static int resolveBtnConfirmId() {
        return R.id.btnConfirm;
    }

    int btnOffId = resolveBtnOffId();
    static int resolveBtnOffId() {
        return R.id.btn_off;
    }

    int clInnerTextId = resolveClInnerTextId();
    static int resolveClInnerTextId() {
        return R.id.cl_inner_text;
    }

    int comDialogBtnLeftId = resolveComDialogBtnLeftId();
    static int resolveComDialogBtnLeftId() {
        return R.id.com_dialog_btn_left;
    }

    int dialogTitleLayoutId = resolveDialogTitleLayoutId();
    static int resolveDialogTitleLayoutId() {
        return R.id.dialog_title_layout;
    }

    int emojisPagerId = resolveEmojisPagerId();
    static int resolveEmojisPagerId() {
        return R.id.emojis_pager;
    }

    /**
     * This is a separate resource from focus_mask_view and focus_mask. The three IDs match
     * different views even though their names share a prefix.
     */
    int focusMaskViewNoneId = resolveFocusMaskViewNoneId();
    static int resolveFocusMaskViewNoneId() {
        return R.id.focus_mask_view_none;
    }

    int galleryTemplateViewPagerId = resolveGalleryTemplateViewPagerId();
    static int resolveGalleryTemplateViewPagerId() {
        return R.id.gallery_template_view_pager;
    }

    int imageviewDescId = resolveImageviewDescId();
    static int resolveImageviewDescId() {
        return R.id.imageview_desc;
    }

    int indicatorArrowId = resolveIndicatorArrowId();
    static int resolveIndicatorArrowId() {
        return R.id.indicator_arrow;
    }

    int iv81Id = resolveIv81Id();
    static int resolveIv81Id() {
        return R.id.iv_8_1;
    }

    int ivFreeOfTimeLimitId = resolveIvFreeOfTimeLimitId();
    static int resolveIvFreeOfTimeLimitId() {
        return R.id.iv_free_of_time_limit;
    }

    int kitTimelineId = resolveKitTimelineId();
    static int resolveKitTimelineId() {
        return R.id.kit_timeline;
    }

    int layoutEditorChoosedMusicId = resolveLayoutEditorChoosedMusicId();
    static int resolveLayoutEditorChoosedMusicId() {
        return R.id.layout_editor_choosed_music;
    }

    int listItemMusicDividerId = resolveListItemMusicDividerId();
    static int resolveListItemMusicDividerId() {
        return R.id.list_item_music_divider;
    }

    int menu2Id = resolveMenu2Id();
    static int resolveMenu2Id() {
        return R.id.menu2;
    }

    int navEffectItemIvId = resolveNavEffectItemIvId();
    static int resolveNavEffectItemIvId() {
        return R.id.nav_effect_item_iv;
    }

    int position0Id = resolvePosition0Id();
    static int resolvePosition0Id() {
        return R.id.position_0;
    }

    int rcMaterialId = resolveRcMaterialId();
    static int resolveRcMaterialId() {
        return R.id.rc_material;
    }

    int rlContainerId = resolveRlContainerId();
    static int resolveRlContainerId() {
        return R.id.rlContainer;
    }

    int rllft81Id = resolveRllft81Id();
    static int resolveRllft81Id() {
        return R.id.rllft_8_1;
    }

    int sceneItemOrderId = resolveSceneItemOrderId();
    static int resolveSceneItemOrderId() {
        return R.id.scene_item_order;
    }

    int sitvMixModelId = resolveSitvMixModelId();
    static int resolveSitvMixModelId() {
        return R.id.sitv_mix_model;
    }

    int studioNoVideoToCreateBtnId = resolveStudioNoVideoToCreateBtnId();
    static int resolveStudioNoVideoToCreateBtnId() {
        return R.id.studio_no_video_to_create_btn;
    }

    int tcpTvMuteId = resolveTcpTvMuteId();
    static int resolveTcpTvMuteId() {
        return R.id.tcp_tv_mute;
    }

    /**
     * The doubled Id comes from the resource name theme_id plus the Id suffix that every field
     * here gets.
     */
    int themeIdId = resolveThemeIdId();
    static int resolveThemeIdId() {
        return R.id.theme_id;
    }

    /**
     * This field is last in textual order, so it is initialized after every field above. Whatever
     * its resolver reads from those fields already holds its final value.
     */
    int followingViewId = resolveFollowingViewId();
}
