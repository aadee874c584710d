package unnamed;

/**
 * Holds view ids from the app's R.id class as interface fields, which are implicitly public,
 * static and final. Each field is set by calling its own resolve method rather than by naming R.id
 * directly, so no initializer here is a constant expression. The value is read when this interface
 * is initialized instead of being copied into callers at build time. As a result these fields
 * cannot be used as switch case labels or as annotation arguments; use if/else on them, or R.id
 * itself, in those places. The first read of any field initializes the whole interface and runs
 * every initializer in the order written. Each initializer calls only its own method, so
 * reordering the pairs changes nothing. A class that implements this interface inherits the fields
 * but not the static methods, which must be called as ViewIds.resolveName().
 */
public interface ViewIds {
    /**
     * This method has no matching field, so R.id.transition_entrance_btn is reached here only by
     * calling ViewIds.resolveTransitionEntranceBtnId(). It reads a different resource from
     * transitionEntranceLayoutId further down, and the two are not interchangeable.
     */
    static int resolveTransitionEntranceBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_entrance_btn; }
    /**
     * From here on every field is paired with the static method just below it, and the method body
     * is the only place that names the R.id entry. When a resource id is renamed, change the
     * method body. Keep the field and method names in step so the pair can still be found by name.
     */
    int tv84Id = resolveTv84Id();
    static int resolveTv84Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_4; }
    int tvFilterTabId = resolveTvFilterTabId();
    static int resolveTvFilterTabId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_tab; }
    int tvSpeechStartId = resolveTvSpeechStartId();
    static int resolveTvSpeechStartId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speech_start; }
    int txtviewVideoValueId = resolveTxtviewVideoValueId();
    static int resolveTxtviewVideoValueId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_video_value; }
    int videoTrimWaterImgId = resolveVideoTrimWaterImgId();
    static int resolveVideoTrimWaterImgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_water_img; }
    /**
     * watermarkBasicId and watermarkBasicContentId below read two separate resources,
     * R.id.watermark_basic and R.id.watermark_basic_content.
     */
    int watermarkBasicId = resolveWatermarkBasicId();
    static int resolveWatermarkBasicId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_basic; }
    int xiaoyingVeTrimmaskviewId = resolveXiaoyingVeTrimmaskviewId();
    static int resolveXiaoyingVeTrimmaskviewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_trimmaskview; }
    int addWatermarkId = resolveAddWatermarkId();
    static int resolveAddWatermarkId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.add_watermark; }
    int audioRecordAddId = resolveAudioRecordAddId();
    static int resolveAudioRecordAddId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_add; }
    int bt3Id = resolveBt3Id();
    static int resolveBt3Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt3; }
    int btnLoginId = resolveBtnLoginId();
    static int resolveBtnLoginId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_login; }
    int chooseLanguageBackId = resolveChooseLanguageBackId();
    static int resolveChooseLanguageBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.choose_language_back; }
    int colorViewId = resolveColorViewId();
    static int resolveColorViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.color_view; }
    int customScanLayoutId = resolveCustomScanLayoutId();
    static int resolveCustomScanLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.custom_scan_layout; }
    int editorUndoBtnId = resolveEditorUndoBtnId();
    static int resolveEditorUndoBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_undo_btn; }
    int flRecentId = resolveFlRecentId();
    static int resolveFlRecentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_recent; }
    int galleryFragmentContainerId = resolveGalleryFragmentContainerId();
    static int resolveGalleryFragmentContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_fragment_container; }
    int imageCoverId = resolveImageCoverId();
    static int resolveImageCoverId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_cover; }
    int imgviewIconVideoId = resolveImgviewIconVideoId();
    static int resolveImgviewIconVideoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_icon_video; }
    /**
     * ivFoucsId and ivFocusId below read two separate entries, R.id.ivFoucs and R.id.iv_focus. A
     * view looked up by one id is not found by the other, so the two fields must not be merged or
     * swapped.
     */
    int ivFoucsId = resolveIvFoucsId();
    static int resolveIvFoucsId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ivFoucs; }
    /**
     * The 2 belongs only to the field name; the resource read is R.id.iv_finish.
     */
    int ivFinishId2 = resolveIvFinishId2();
    static int resolveIvFinishId2() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_finish; }
    /**
     * One of several vip ids; R.id.iv_vip_label is distinct from ivVip, iv_vip_pixel and
     * iv_vip_resource.
     */
    int ivVipLabelId = resolveIvVipLabelId();
    static int resolveIvVipLabelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_label; }
    int layoutCropId = resolveLayoutCropId();
    static int resolveLayoutCropId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_crop; }
    int layoutTxtsVideoId = resolveLayoutTxtsVideoId();
    static int resolveLayoutTxtsVideoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_txts_video; }
    int markTopTextId = resolveMarkTopTextId();
    static int resolveMarkTopTextId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.mark_top_text; }
    int musicSearchEntryContainerId = resolveMusicSearchEntryContainerId();
    static int resolveMusicSearchEntryContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_search_entry_container; }
    int pmmTopViewId = resolvePmmTopViewId();
    static int resolvePmmTopViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_top_view; }
    /**
     * ratioView916Id and ratioViewOriginalId read separate ratio_view entries. The digits in the
     * field name are copied from the resource name.
     */
    int ratioView916Id = resolveRatioView916Id();
    static int resolveRatioView916Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_9_16; }
    int retryBtnId = resolveRetryBtnId();
    static int resolveRetryBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.retry_btn; }
    int rlTabBackgroundId = resolveRlTabBackgroundId();
    static int resolveRlTabBackgroundId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_background; }
    int sbVolumeId = resolveSbVolumeId();
    static int resolveSbVolumeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sb_volume; }
    int sitvEffectsId = resolveSitvEffectsId();
    static int resolveSitvEffectsId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_effects; }
    int studioEmptyImgId = resolveStudioEmptyImgId();
    static int resolveStudioEmptyImgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_empty_img; }
    int tcmIvId = resolveTcmIvId();
    static int resolveTcmIvId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcm_iv; }
    int textviewHint3Id = resolveTextviewHint3Id();
    static int resolveTextviewHint3Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint3; }
    int transitionEntranceLayoutId = resolveTransitionEntranceLayoutId();
    static int resolveTransitionEntranceLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_entrance_layout; }
    int tv85Id = resolveTv85Id();
    static int resolveTv85Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_5; }
    int tvFontItemNameId = resolveTvFontItemNameId();
    static int resolveTvFontItemNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_font_item_name; }
    int tvSpeedValueId = resolveTvSpeedValueId();
    static int resolveTvSpeedValueId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speed_value; }
    int vDialogId = resolveVDialogId();
    static int resolveVDialogId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_dialog; }
    int videoViewId = resolveVideoViewId();
    static int resolveVideoViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_view; }
    /**
     * Reads R.id.watermark_basic_content, not R.id.watermark_basic, which watermarkBasicId holds.
     */
    int watermarkBasicContentId = resolveWatermarkBasicContentId();
    static int resolveWatermarkBasicContentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_basic_content; }
    int xiaoyingVeTxtviewPipDurationLimitTipId = resolveXiaoyingVeTxtviewPipDurationLimitTipId();
    static int resolveXiaoyingVeTxtviewPipDurationLimitTipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_txtview_pip_duration_limit_tip; }
    int advanceFilterPanelId = resolveAdvanceFilterPanelId();
    static int resolveAdvanceFilterPanelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.advance_filter_panel; }
    int audioRecordBackBtnId = resolveAudioRecordBackBtnId();
    static int resolveAudioRecordBackBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_back_btn; }
    int btH5Id = resolveBtH5Id();
    static int resolveBtH5Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt_h5; }
    int btnManagerId = resolveBtnManagerId();
    static int resolveBtnManagerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_manager; }
    int chooserHintId = resolveChooserHintId();
    static int resolveChooserHintId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.chooser_hint; }
    int colorbarShadowColorId = resolveColorbarShadowColorId();
    static int resolveColorbarShadowColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_shadow_color; }
    int customizeViewId = resolveCustomizeViewId();
    static int resolveCustomizeViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.customize_view; }
    int edittextAppkeyId = resolveEdittextAppkeyId();
    static int resolveEdittextAppkeyId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_appkey; }
    int flTabContainerId = resolveFlTabContainerId();
    static int resolveFlTabContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_tab_container; }
    int galleryMoreIconId = resolveGalleryMoreIconId();
    static int resolveGalleryMoreIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_more_icon; }
    int imageDraftSearchIconId = resolveImageDraftSearchIconId();
    static int resolveImageDraftSearchIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_draft_search_icon; }
    int imgviewLockBgId = resolveImgviewLockBgId();
    static int resolveImgviewLockBgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_lock_bg; }
    /**
     * Reads R.id.ivVip, which is separate from the iv_vip_label, iv_vip_pixel and iv_vip_resource
     * ids held by the neighbouring ivVip fields.
     */
    int ivVipId = resolveIvVipId();
    static int resolveIvVipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ivVip; }
    /**
     * Reads R.id.iv_focus, which is separate from R.id.ivFoucs used by ivFoucsId above.
     */
    int ivFocusId = resolveIvFocusId();
    static int resolveIvFocusId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_focus; }
    /**
     * Reads R.id.iv_vip_pixel, which is distinct from the other vip ids in this interface.
     */
    int ivVipPixelId = resolveIvVipPixelId();
    static int resolveIvVipPixelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_pixel; }
    int layoutDoubleBackId = resolveLayoutDoubleBackId();
    static int resolveLayoutDoubleBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_double_back; }
    int layoutVideoInfoId = resolveLayoutVideoInfoId();
    static int resolveLayoutVideoInfoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_video_info; }
    int markViewContinerId = resolveMarkViewContinerId();
    static int resolveMarkViewContinerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.mark_view_continer; }
    int musicSearchIconId = resolveMusicSearchIconId();
    static int resolveMusicSearchIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_search_icon; }
    /**
     * popSeekBarId reads R.id.popSeekBar, while popSeekBarSnakeId below reads R.id.pop_seek_bar.
     * These are two distinct ids, so the fields cannot stand in for each other.
     */
    int popSeekBarId = resolvePopSeekBarId();
    static int resolvePopSeekBarId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.popSeekBar; }
    int ratioViewOriginalId = resolveRatioViewOriginalId();
    static int resolveRatioViewOriginalId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_original; }
    int rewardComVideoAdCancelButtonId = resolveRewardComVideoAdCancelButtonId();
    static int resolveRewardComVideoAdCancelButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_cancel_button; }
    int rlTabBlurId = resolveRlTabBlurId();
    static int resolveRlTabBlurId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_blur; }
    int scaleTimelineId = resolveScaleTimelineId();
    static int resolveScaleTimelineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scale_timeline; }
    int sitvFxId = resolveSitvFxId();
    static int resolveSitvFxId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_fx; }
    int studioImgDeleteId = resolveStudioImgDeleteId();
    static int resolveStudioImgDeleteId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_delete; }
    int tcpIvMuteId = resolveTcpIvMuteId();
    static int resolveTcpIvMuteId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_mute; }
    int textviewHint4Id = resolveTextviewHint4Id();
    static int resolveTextviewHint4Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint4; }
    int transitionRecyclerviewId = resolveTransitionRecyclerviewId();
    static int resolveTransitionRecyclerviewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_recyclerview; }
    int tv86Id = resolveTv86Id();
    static int resolveTv86Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_6; }
    /**
     * Reads R.id.tv_func_name, which is separate from R.id.tv_function_name used by
     * tvFunctionNameId.
     */
    int tvFuncNameId = resolveTvFuncNameId();
    static int resolveTvFuncNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_func_name; }
    int tvStarBarMessageId = resolveTvStarBarMessageId();
    static int resolveTvStarBarMessageId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_star_bar_message; }
    int vFakeTouchPlayId = resolveVFakeTouchPlayId();
    static int resolveVFakeTouchPlayId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_fake_touch_play; }
    /**
     * viewBgId and viewBorderId read the camelCase resource names viewBg and viewBorder as they
     * stand. Only the Id suffix is added to form the field name.
     */
    int viewBgId = resolveViewBgId();
    static int resolveViewBgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.viewBg; }
    int watermarkPlayerFakerViewId = resolveWatermarkPlayerFakerViewId();
    static int resolveWatermarkPlayerFakerViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_player_faker_view; }
    int xiaoyingVeTxtviewPipTrimTipId = resolveXiaoyingVeTxtviewPipTrimTipId();
    static int resolveXiaoyingVeTxtviewPipTrimTipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_txtview_pip_trim_tip; }
    int alignRadioGroupId = resolveAlignRadioGroupId();
    static int resolveAlignRadioGroupId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.align_radio_group; }
    int audioRecordChangeSpeedId = resolveAudioRecordChangeSpeedId();
    static int resolveAudioRecordChangeSpeedId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_change_speed; }
    int btZipId = resolveBtZipId();
    static int resolveBtZipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt_zip; }
    int btnMediacheckId = resolveBtnMediacheckId();
    static int resolveBtnMediacheckId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_mediacheck; }
    int clClipId = resolveClClipId();
    static int resolveClClipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_clip; }
    int colorbarStrokeColorId = resolveColorbarStrokeColorId();
    static int resolveColorbarStrokeColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_stroke_color; }
    int cutButtonId = resolveCutButtonId();
    static int resolveCutButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cut_button; }
    int edittextLineId = resolveEdittextLineId();
    static int resolveEdittextLineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_line; }
    int flVipBottomSureId = resolveFlVipBottomSureId();
    static int resolveFlVipBottomSureId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_vip_bottom_sure; }
    int galleryPreviewBtnId = resolveGalleryPreviewBtnId();
    static int resolveGalleryPreviewBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_preview_btn; }
    int imagePlayId = resolveImagePlayId();
    static int resolveImagePlayId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_play; }
    int imgviewProgressId = resolveImgviewProgressId();
    static int resolveImgviewProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_progress; }
    /**
     * iv21Id and iv22Id read R.id.iv_2_1 and R.id.iv_2_2, whose digits are copied into the field
     * names.
     */
    int iv21Id = resolveIv21Id();
    static int resolveIv21Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_2_1; }
    int ivFontDownloadFlagId = resolveIvFontDownloadFlagId();
    static int resolveIvFontDownloadFlagId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_font_download_flag; }
    /**
     * Reads R.id.iv_vip_resource, which is distinct from the other vip ids in this interface.
     */
    int ivVipResourceId = resolveIvVipResourceId();
    static int resolveIvVipResourceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_resource; }
    int layoutDownloadProgressId = resolveLayoutDownloadProgressId();
    static int resolveLayoutDownloadProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_download_progress; }
    int layoutVideoMarkId = resolveLayoutVideoMarkId();
    static int resolveLayoutVideoMarkId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_video_mark; }
    int materialContainerId = resolveMaterialContainerId();
    static int resolveMaterialContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.material_container; }
    int musicSwipeRefreshLayoutId = resolveMusicSwipeRefreshLayoutId();
    static int resolveMusicSwipeRefreshLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_swipe_refresh_layout; }
    /**
     * The field name differs from its resource name: this reads R.id.pop_seek_bar, not
     * R.id.popSeekBar, which popSeekBarId holds.
     */
    int popSeekBarSnakeId = resolvePopSeekBarSnakeId();
    static int resolvePopSeekBarSnakeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pop_seek_bar; }
    int rcCollageGifId = resolveRcCollageGifId();
    static int resolveRcCollageGifId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_collage_gif; }
    int rewardComVideoAdDescriptionId = resolveRewardComVideoAdDescriptionId();
    static int resolveRewardComVideoAdDescriptionId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_description; }
    int rlTabColorId = resolveRlTabColorId();
    static int resolveRlTabColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_color; }
    int scanContainerId = resolveScanContainerId();
    static int resolveScanContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scan_container; }
    int sitvImageCutId = resolveSitvImageCutId();
    static int resolveSitvImageCutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_image_cut; }
    int studioImgOperateId = resolveStudioImgOperateId();
    static int resolveStudioImgOperateId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_operate; }
    int tcpIvReplaceId = resolveTcpIvReplaceId();
    static int resolveTcpIvReplaceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_replace; }
    int textviewHintLayoutId = resolveTextviewHintLayoutId();
    static int resolveTextviewHintLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint_layout; }
    /**
     * Reads the camelCase resource R.id.trimTimeline. This differs from scaleTimelineId, which
     * reads R.id.scale_timeline.
     */
    int trimTimelineId = resolveTrimTimelineId();
    static int resolveTrimTimelineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.trimTimeline; }
    int tv87Id = resolveTv87Id();
    static int resolveTv87Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_7; }
    /**
     * tvFunctionNameId reads R.id.tv_function_name and tvFuncNameId reads R.id.tv_func_name. They
     * are two distinct ids despite the similar names.
     */
    int tvFunctionNameId = resolveTvFunctionNameId();
    static int resolveTvFunctionNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_function_name; }
    int tvStickerOpBtnId = resolveTvStickerOpBtnId();
    static int resolveTvStickerOpBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_sticker_op_btn; }
    int vFilterItemSelectId = resolveVFilterItemSelectId();
    static int resolveVFilterItemSelectId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_filter_item_select; }
    int viewBorderId = resolveViewBorderId();
    static int resolveViewBorderId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.viewBorder; }
    int watermarkPositionId = resolveWatermarkPositionId();
    static int resolveWatermarkPositionId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_position; }
    int xyuiRoundImgAvatarId = resolveXyuiRoundImgAvatarId();
    static int resolveXyuiRoundImgAvatarId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xyui_round_img_avatar; }
    int animItemLayoutId = resolveAnimItemLayoutId();
    static int resolveAnimItemLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_item_layout; }
    int audioRecordChangeVoiceId = resolveAudioRecordChangeVoiceId();
    static int resolveAudioRecordChangeVoiceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_change_voice; }
    /**
     * The resource name here is camelCase, R.id.btnBack, not a snake_case form.
     */
    int btnBackId = resolveBtnBackId();
    static int resolveBtnBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btnBack; }
    int btnMonitorSettingId = resolveBtnMonitorSettingId();
    static int resolveBtnMonitorSettingId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_monitor_setting; }
    int clContentId = resolveClContentId();
    static int resolveClContentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_content; }
    int colorbarTextColorId = resolveColorbarTextColorId();
    static int resolveColorbarTextColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_text_color; }
    int cvId = resolveCvId();
    static int resolveCvId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cv; }
    int edittextSnsflagId = resolveEdittextSnsflagId();
    static int resolveEdittextSnsflagId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_snsflag; }
    /**
     * Reads the camelCase resource R.id.flowLayout unchanged.
     */
    int flowLayoutId = resolveFlowLayoutId();
    static int resolveFlowLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.flowLayout; }
    int galleryStoryoardViewId = resolveGalleryStoryoardViewId();
    static int resolveGalleryStoryoardViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_storyoard_view; }
    int imageStudioDraftMoreId = resolveImageStudioDraftMoreId();
    static int resolveImageStudioDraftMoreId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_studio_draft_more; }
    int imgviewThumbnailId = resolveImgviewThumbnailId();
    static int resolveImgviewThumbnailId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_thumbnail; }
    int iv22Id = resolveIv22Id();
    static int resolveIv22Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_2_2; }
    int ivFontItemId = resolveIvFontItemId();
    static int resolveIvFontItemId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_font_item; }
    int keepToneBtnId = resolveKeepToneBtnId();
    static int resolveKeepToneBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.keep_tone_btn; }
    int layoutDraftItemId = resolveLayoutDraftItemId();
    static int resolveLayoutDraftItemId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_draft_item; }
    int leftMoveId = resolveLeftMoveId();
    static int resolveLeftMoveId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.left_move; }
    int materialCoverId = resolveMaterialCoverId();
    static int resolveMaterialCoverId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.material_cover; }
    int musicTablayoutId = resolveMusicTablayoutId();
    static int resolveMusicTablayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_tablayout; }
    int popupItemIconId = resolvePopupItemIconId();
    static int resolvePopupItemIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.popup_item_icon; }
    int rcCollagePicId = resolveRcCollagePicId();
    static int resolveRcCollagePicId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_collage_pic; }
    int rewardComVideoAdFunButtonId = resolveRewardComVideoAdFunButtonId();
    static int resolveRewardComVideoAdFunButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_fun_button; }
    int rlTabFontId = resolveRlTabFontId();
    static int resolveRlTabFontId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_font; }
    int scanLayoutTypeAId = resolveScanLayoutTypeAId();
    static int resolveScanLayoutTypeAId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scan_layout_type_a; }
    int sitvKeyframeId = resolveSitvKeyframeId();
    static int resolveSitvKeyframeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_keyframe; }
    int studioImgProjectThumbId = resolveStudioImgProjectThumbId();
    static int resolveStudioImgProjectThumbId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_project_thumb; }
    int tcpIvTrimId = resolveTcpIvTrimId();
    static int resolveTcpIvTrimId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_trim; }
    int textviewProgressId = resolveTextviewProgressId();
    static int resolveTextviewProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_progress; }
}
