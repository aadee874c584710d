package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Holds one view id per layout element, each copied from the generated R.id class. Fields in an
 * interface are implicitly public, static and final, so each one is set once, when the interface
 * is first initialized, and never changes after that.
 */
public interface ViewIds {

    /**
     * Every field follows the same pattern: an initializer that calls a static method of its own,
     * instead of assigning R.id directly. A method call is not a constant expression, so the field
     * is not a compile-time constant. Classes that use it read it at run time rather than copying
     * the number into their own bytecode, and a rebuilt R class is picked up without recompiling
     * those users. As a side effect, none of these fields can appear as a case label in a switch
     * statement. Use if/else comparisons instead.
     */
    int txtviewDraftInfoId = initTxtviewDraftInfoId();

    /**
     * Java 8 or later is needed here, since static methods in an interface depend on it. Each
     * method reads only its own R.id entry and no other field of this interface. That keeps the
     * initialization order free of dependencies, so fields can be added, removed or reordered
     * without any field seeing another one before it is set.
     */
    static int initTxtviewDraftInfoId() {
        return R.id.txtview_draft_info;
    }

    int videoEditorSeekPlayId = initVideoEditorSeekPlayId();

    static int initVideoEditorSeekPlayId() {
        return R.id.video_editor_seek_play;
    }

    int volumeBgId = initVolumeBgId();

    static int initVolumeBgId() {
        return R.id.volume_bg;
    }

    /**
     * The R.id name has to match the id in the layout XML character for character, spelling
     * included. Changing the spelling on only one side stops the build at this line. The field
     * name follows the same spelling, so renaming it means updating every caller too.
     */
    int xiaoyingVeBasicToolDialogCandelButtonId = initXiaoyingVeBasicToolDialogCandelButtonId();

    static int initXiaoyingVeBasicToolDialogCandelButtonId() {
        return R.id.xiaoying_ve_basic_tool_dialog_candel_button;
    }

    int audioEffectReplaceId = initAudioEffectReplaceId();

    static int initAudioEffectReplaceId() {
        return R.id.audio_effect_replace;
    }

    int boardNormalLineId = initBoardNormalLineId();

    static int initBoardNormalLineId() {
        return R.id.board_normal_line;
    }

    int btnCurspId = initBtnCurspId();

    static int initBtnCurspId() {
        return R.id.btn_cursp;
    }

    int centerId = initCenterId();

    static int initCenterId() {
        return R.id.center;
    }

    int collageBoardContentId = initCollageBoardContentId();

    static int initCollageBoardContentId() {
        return R.id.collage_board_content;
    }

    int coverVideoFrameImgId = initCoverVideoFrameImgId();

    static int initCoverVideoFrameImgId() {
        return R.id.cover_video_frame_img;
    }

    int editorContentLayoutId = initEditorContentLayoutId();

    static int initEditorContentLayoutId() {
        return R.id.editor_content_layout;
    }

    int filterParamSaturationId = initFilterParamSaturationId();

    static int initFilterParamSaturationId() {
        return R.id.filter_param_saturation;
    }

    int funnyTemplateRefreshId = initFunnyTemplateRefreshId();

    static int initFunnyTemplateRefreshId() {
        return R.id.funny_template_refresh;
    }

    int iconFilterLockId = initIconFilterLockId();

    static int initIconFilterLockId() {
        return R.id.icon_filter_lock;
    }

    int imgbtnImportId = initImgbtnImportId();

    static int initImgbtnImportId() {
        return R.id.imgbtn_import;
    }

    int itemTitleId = initItemTitleId();

    static int initItemTitleId() {
        return R.id.item_title;
    }

    int ivEditorAudioOperationCancelId = initIvEditorAudioOperationCancelId();

    static int initIvEditorAudioOperationCancelId() {
        return R.id.iv_editor_audio_operation_cancel;
    }

    int ivThemeIapId = initIvThemeIapId();

    static int initIvThemeIapId() {
        return R.id.iv_theme_iap;
    }

    int layoutAdjustControlId = initLayoutAdjustControlId();

    static int initLayoutAdjustControlId() {
        return R.id.layout_adjust_control;
    }

    int layoutSecondId = initLayoutSecondId();

    static int initLayoutSecondId() {
        return R.id.layout_second;
    }

    int loadingTitleId = initLoadingTitleId();

    static int initLoadingTitleId() {
        return R.id.loading_title;
    }

    int musicItemProgressId = initMusicItemProgressId();

    static int initMusicItemProgressId() {
        return R.id.music_item_progress;
    }

    int playMusicDurationId = initPlayMusicDurationId();

    static int initPlayMusicDurationId() {
        return R.id.play_music_duration;
    }

    int ratingDialogTitleId = initRatingDialogTitleId();

    static int initRatingDialogTitleId() {
        return R.id.rating_dialog_title;
    }

    int recyclerviewItemPointTagStartId = initRecyclerviewItemPointTagStartId();

    static int initRecyclerviewItemPointTagStartId() {
        return R.id.recyclerview_item_point_tag_start;
    }

    int rlStickerListId = initRlStickerListId();

    static int initRlStickerListId() {
        return R.id.rl_sticker_list;
    }

    int rvFilterSpecialTitleId = initRvFilterSpecialTitleId();

    static int initRvFilterSpecialTitleId() {
        return R.id.rv_filter_special_title;
    }

    int shotThumbnailId = initShotThumbnailId();

    static int initShotThumbnailId() {
        return R.id.shot_thumbnail;
    }

    int soundTomId = initSoundTomId();

    static int initSoundTomId() {
        return R.id.sound_tom;
    }

    int tabFontStyleImageId = initTabFontStyleImageId();

    static int initTabFontStyleImageId() {
        return R.id.tab_font_style_image;
    }

    int textOkId = initTextOkId();

    static int initTextOkId() {
        return R.id.text_ok;
    }

    /**
     * This resource id is written in camelCase in the layout, unlike most of its neighbours. The
     * R.id reference keeps that exact form, while the field adds the Id suffix. Converting the
     * reference to snake_case would no longer resolve.
     */
    int topGapViewId = initTopGapViewId();

    static int initTopGapViewId() {
        return R.id.topGapView;
    }

    int tvVipTip1Id = initTvVipTip1Id();

    static int initTvVipTip1Id() {
        return R.id.tvVipTip1;
    }

    int tvEditorThemeTitleId = initTvEditorThemeTitleId();

    static int initTvEditorThemeTitleId() {
        return R.id.tv_editor_theme_title;
    }

    int tvRightDialogId = initTvRightDialogId();

    static int initTvRightDialogId() {
        return R.id.tv_right_dialog;
    }

    int txtviewDurationId = initTxtviewDurationId();

    static int initTxtviewDurationId() {
        return R.id.txtview_duration;
    }

    int videoPlayId = initVideoPlayId();

    static int initVideoPlayId() {
        return R.id.video_play;
    }

    int volumeFadeInSwitchTextId = initVolumeFadeInSwitchTextId();

    static int initVolumeFadeInSwitchTextId() {
        return R.id.volume_fade_in_switch_text;
    }

    int xiaoyingVeBasicToolProgressbarId = initXiaoyingVeBasicToolProgressbarId();

    static int initXiaoyingVeBasicToolProgressbarId() {
        return R.id.xiaoying_ve_basic_tool_progressbar;
    }

    int audioEffectVolumeId = initAudioEffectVolumeId();

    static int initAudioEffectVolumeId() {
        return R.id.audio_effect_volume;
    }

    int boardTempleteEditViewId = initBoardTempleteEditViewId();

    static int initBoardTempleteEditViewId() {
        return R.id.board_templete_edit_view;
    }

    int btnCustomScanId = initBtnCustomScanId();

    static int initBtnCustomScanId() {
        return R.id.btn_custom_scan;
    }

    int centerBottomId = initCenterBottomId();

    static int initCenterBottomId() {
        return R.id.center_bottom;
    }

    int collageGifDownloadFlagId = initCollageGifDownloadFlagId();

    static int initCollageGifDownloadFlagId() {
        return R.id.collage_gif_download_flag;
    }

    int coverVideoFrameTextId = initCoverVideoFrameTextId();

    static int initCoverVideoFrameTextId() {
        return R.id.cover_video_frame_text;
    }

    int editorDraftId = initEditorDraftId();

    static int initEditorDraftId() {
        return R.id.editor_draft;
    }

    int filterParamShadowId = initFilterParamShadowId();

    static int initFilterParamShadowId() {
        return R.id.filter_param_shadow;
    }

    int funnyTemplateTagTvId = initFunnyTemplateTagTvId();

    static int initFunnyTemplateTagTvId() {
        return R.id.funny_template_tag_tv;
    }

    /**
     * The reference must match the id exactly as it is spelled in the layout. The field name
     * repeats that spelling.
     */
    int iconFitlerParentNewId = initIconFitlerParentNewId();

    static int initIconFitlerParentNewId() {
        return R.id.icon_fitler_parent_new;
    }

    int imgbtnPlayId = initImgbtnPlayId();

    static int initImgbtnPlayId() {
        return R.id.imgbtn_play;
    }

    int itvTextviewId = initItvTextviewId();

    static int initItvTextviewId() {
        return R.id.itv_textview;
    }

    int ivEditorCheckAllId = initIvEditorCheckAllId();

    static int initIvEditorCheckAllId() {
        return R.id.iv_editor_check_all;
    }

    int ivThumbId = initIvThumbId();

    static int initIvThumbId() {
        return R.id.iv_thumb;
    }

    int layoutAlbumItemId = initLayoutAlbumItemId();

    static int initLayoutAlbumItemId() {
        return R.id.layout_album_item;
    }

    int layoutSecondTitleId = initLayoutSecondTitleId();

    static int initLayoutSecondTitleId() {
        return R.id.layout_second_title;
    }

    int loggerEventToWebId = initLoggerEventToWebId();

    static int initLoggerEventToWebId() {
        return R.id.logger_event_to_web;
    }

    int musicItemRoundImageviewId = initMusicItemRoundImageviewId();

    static int initMusicItemRoundImageviewId() {
        return R.id.music_item_round_imageview;
    }

    int playPauseBtnId = initPlayPauseBtnId();

    static int initPlayPauseBtnId() {
        return R.id.play_pause_btn;
    }

    int ratingbarviewId = initRatingbarviewId();

    static int initRatingbarviewId() {
        return R.id.ratingbarview;
    }

    int recyclerviewNonItemId = initRecyclerviewNonItemId();

    static int initRecyclerviewNonItemId() {
        return R.id.recyclerview_non_item;
    }

    int rlStickerRootLayoutId = initRlStickerRootLayoutId();

    static int initRlStickerRootLayoutId() {
        return R.id.rl_sticker_root_layout;
    }

    int rvFontId = initRvFontId();

    static int initRvFontId() {
        return R.id.rv_font;
    }

    int shotTimelineId = initShotTimelineId();

    static int initShotTimelineId() {
        return R.id.shot_timeline;
    }

    int soundWomanId = initSoundWomanId();

    static int initSoundWomanId() {
        return R.id.sound_woman;
    }

    int tabFontStyleTvId = initTabFontStyleTvId();

    static int initTabFontStyleTvId() {
        return R.id.tab_font_style_tv;
    }

    int textQuickPositionId = initTextQuickPositionId();

    static int initTextQuickPositionId() {
        return R.id.text_quick_position;
    }

    int topImgViewId = initTopImgViewId();

    static int initTopImgViewId() {
        return R.id.top_img_view;
    }

    int tvVipTip2Id = initTvVipTip2Id();

    static int initTvVipTip2Id() {
        return R.id.tvVipTip2;
    }

    int tvEffectTabId = initTvEffectTabId();

    static int initTvEffectTabId() {
        return R.id.tv_effect_tab;
    }

    int tvRollBubbleDownloadProgressId = initTvRollBubbleDownloadProgressId();

    static int initTvRollBubbleDownloadProgressId() {
        return R.id.tv_roll_bubble_download_progress;
    }

    int txtviewEmptyTitlesTipId = initTxtviewEmptyTitlesTipId();

    static int initTxtviewEmptyTitlesTipId() {
        return R.id.txtview_empty_titles_tip;
    }

    int videoPreviewLayoutId = initVideoPreviewLayoutId();

    static int initVideoPreviewLayoutId() {
        return R.id.video_preview_layout;
    }

    int volumeFadeInTextId = initVolumeFadeInTextId();

    static int initVolumeFadeInTextId() {
        return R.id.volume_fade_in_text;
    }

    int xiaoyingVePipBottomHideViewId = initXiaoyingVePipBottomHideViewId();

    static int initXiaoyingVePipBottomHideViewId() {
        return R.id.xiaoying_ve_pip_bottom_hide_view;
    }

    /**
     * The resource name starts with an upper-case prefix. Only the field name lowers its first
     * letter. The R.id reference has to keep the upper case, because resource names are
     * case-sensitive.
     */
    int baseQuickAdapterDraggingSupportId = initBaseQuickAdapterDraggingSupportId();

    static int initBaseQuickAdapterDraggingSupportId() {
        return R.id.BaseQuickAdapter_dragging_support;
    }

    int audioEffectWeakenId = initAudioEffectWeakenId();

    static int initAudioEffectWeakenId() {
        return R.id.audio_effect_weaken;
    }

    int boardTempletePipViewId = initBoardTempletePipViewId();

    static int initBoardTempletePipViewId() {
        return R.id.board_templete_pip_view;
    }

    int btnDeleteId = initBtnDeleteId();

    static int initBtnDeleteId() {
        return R.id.btn_delete;
    }

    int centerLeftId = initCenterLeftId();

    static int initCenterLeftId() {
        return R.id.center_left;
    }

    int collageGifDownloadLayoutId = initCollageGifDownloadLayoutId();

    static int initCollageGifDownloadLayoutId() {
        return R.id.collage_gif_download_layout;
    }

    int coverVideoFrameViewId = initCoverVideoFrameViewId();

    static int initCoverVideoFrameViewId() {
        return R.id.cover_video_frame_view;
    }

    int editorEditLessonId = initEditorEditLessonId();

    static int initEditorEditLessonId() {
        return R.id.editor_edit_lesson;
    }

    int filterParamSharpenId = initFilterParamSharpenId();

    static int initFilterParamSharpenId() {
        return R.id.filter_param_sharpen;
    }

    int funnyViewpagerId = initFunnyViewpagerId();

    static int initFunnyViewpagerId() {
        return R.id.funny_viewpager;
    }

    int iconLockId = initIconLockId();

    static int initIconLockId() {
        return R.id.icon_lock;
    }

    /**
     * As elsewhere, the reference mirrors the id's spelling in the layout exactly. Renaming it
     * here alone will not compile.
     */
    int imgbtnRatateId = initImgbtnRatateId();

    static int initImgbtnRatateId() {
        return R.id.imgbtn_ratate;
    }

    int itvTopIvId = initItvTopIvId();

    static int initItvTopIvId() {
        return R.id.itv_top_iv;
    }

    int ivEditorLessonId = initIvEditorLessonId();

    static int initIvEditorLessonId() {
        return R.id.iv_editor_lesson;
    }

    int ivToolItemFreeLimitFlagId = initIvToolItemFreeLimitFlagId();

    static int initIvToolItemFreeLimitFlagId() {
        return R.id.iv_tool_item_free_limit_flag;
    }

    int layoutBackId = initLayoutBackId();

    static int initLayoutBackId() {
        return R.id.layout_back;
    }

    int layoutStudioEmptyHintId = initLayoutStudioEmptyHintId();

    static int initLayoutStudioEmptyHintId() {
        return R.id.layout_studio_empty_hint;
    }

    int loggerEventToWebHintId = initLoggerEventToWebHintId();

    static int initLoggerEventToWebHintId() {
        return R.id.logger_event_to_web_hint;
    }

    int musicItemSubtitleId = initMusicItemSubtitleId();

    static int initMusicItemSubtitleId() {
        return R.id.music_item_subtitle;
    }

    int playerContainerId = initPlayerContainerId();

    static int initPlayerContainerId() {
        return R.id.player_container;
    }

    int ratioListViewId = initRatioListViewId();

    static int initRatioListViewId() {
        return R.id.ratioListView;
    }

    int recyclerviewTrendingId = initRecyclerviewTrendingId();

    static int initRecyclerviewTrendingId() {
        return R.id.recyclerview_trending;
    }

    int rlStrokeLayoutId = initRlStrokeLayoutId();

    static int initRlStrokeLayoutId() {
        return R.id.rl_stroke_layout;
    }

    int rvMagicSoundId = initRvMagicSoundId();

    static int initRvMagicSoundId() {
        return R.id.rv_magic_sound;
    }

    /**
     * The spelling of this reference must stay identical to the layout id it points to.
     */
    int sildeTimelineLayoutId = initSildeTimelineLayoutId();

    static int initSildeTimelineLayoutId() {
        return R.id.silde_timeline_layout;
    }

    int spaceVipId = initSpaceVipId();

    static int initSpaceVipId() {
        return R.id.spaceVip;
    }

    int tabGalleryModeItemId = initTabGalleryModeItemId();

    static int initTabGalleryModeItemId() {
        return R.id.tab_gallery_mode_item;
    }

    int textReselectId = initTextReselectId();

    static int initTextReselectId() {
        return R.id.text_reselect;
    }

    int topLayoutId = initTopLayoutId();

    static int initTopLayoutId() {
        return R.id.top_layout;
    }

    int tvVipTip3Id = initTvVipTip3Id();

    static int initTvVipTip3Id() {
        return R.id.tvVipTip3;
    }

    int tvEffectTitleId = initTvEffectTitleId();

    static int initTvEffectTitleId() {
        return R.id.tv_effect_title;
    }

    int tvSceneNumId = initTvSceneNumId();

    static int initTvSceneNumId() {
        return R.id.tv_scene_num;
    }

    int txtviewExportProgressId = initTxtviewExportProgressId();

    static int initTxtviewExportProgressId() {
        return R.id.txtview_export_progress;
    }

    int videoTitleLeftButtonId = initVideoTitleLeftButtonId();

    static int initVideoTitleLeftButtonId() {
        return R.id.video_title_left_button;
    }

    int volumeFadeOutSwitchTextId = initVolumeFadeOutSwitchTextId();

    static int initVolumeFadeOutSwitchTextId() {
        return R.id.volume_fade_out_switch_text;
    }

    /**
     * This reference is tied to the exact spelling of the id in the layout. The field name carries
     * the same spelling.
     */
    int xiaoyingVePipBtnExchagneId = initXiaoyingVePipBtnExchagneId();

    static int initXiaoyingVePipBtnExchagneId() {
        return R.id.xiaoying_ve_pip_btn_exchagne;
    }

    /**
     * This belongs to the same upper-case-prefixed family as baseQuickAdapterDraggingSupportId and
     * follows the same case rule for its R.id reference.
     */
    int baseQuickAdapterSwipingSupportId = initBaseQuickAdapterSwipingSupportId();

    static int initBaseQuickAdapterSwipingSupportId() {
        return R.id.BaseQuickAdapter_swiping_support;
    }

    int audioMagicSpeedBottomBarId = initAudioMagicSpeedBottomBarId();

    static int initAudioMagicSpeedBottomBarId() {
        return R.id.audio_magic_speed_bottom_bar;
    }

    int boardTopId = initBoardTopId();

    static int initBoardTopId() {
        return R.id.board_top;
    }

    int btnDoneId = initBtnDoneId();

    static int initBtnDoneId() {
        return R.id.btn_done;
    }

    int centerRightId = initCenterRightId();

    static int initCenterRightId() {
        return R.id.center_right;
    }

    int collageGifDownloadLoadingId = initCollageGifDownloadLoadingId();

    static int initCollageGifDownloadLoadingId() {
        return R.id.collage_gif_download_loading;
    }

    int coverViewId = initCoverViewId();

    static int initCoverViewId() {
        return R.id.cover_view;
    }

    int editorEffectBoardId = initEditorEffectBoardId();

    static int initEditorEffectBoardId() {
        return R.id.editor_effect_board;
    }

    int filterParamTemperatureId = initFilterParamTemperatureId();

    static int initFilterParamTemperatureId() {
        return R.id.filter_param_temperature;
    }

    int galleryAdId = initGalleryAdId();

    static int initGalleryAdId() {
        return R.id.gallery_ad;
    }

    int iconNewId = initIconNewId();

    static int initIconNewId() {
        return R.id.icon_new;
    }

    int imgbtnRetryId = initImgbtnRetryId();

    static int initImgbtnRetryId() {
        return R.id.imgbtn_retry;
    }

    int ivId = initIvId();

    static int initIvId() {
        return R.id.iv;
    }

    int ivEditorMusicFadeInId = initIvEditorMusicFadeInId();

    static int initIvEditorMusicFadeInId() {
        return R.id.iv_editor_music_fade_in;
    }

    int ivToolItemNewFlagId = initIvToolItemNewFlagId();

    static int initIvToolItemNewFlagId() {
        return R.id.iv_tool_item_new_flag;
    }

    int layoutBackItemId = initLayoutBackItemId();

    static int initLayoutBackItemId() {
        return R.id.layout_back_item;
    }

    int layoutStudioViewId = initLayoutStudioViewId();

    static int initLayoutStudioViewId() {
        return R.id.layout_studio_view;
    }

    int loginBtnLayoutId = initLoginBtnLayoutId();

    static int initLoginBtnLayoutId() {
        return R.id.login_btn_layout;
    }

    int musicItemTimeId = initMusicItemTimeId();

    static int initMusicItemTimeId() {
        return R.id.music_item_time;
    }

    int playerCoverId = initPlayerCoverId();

    static int initPlayerCoverId() {
        return R.id.player_cover;
    }

    int ratioIconId = initRatioIconId();

    static int initRatioIconId() {
        return R.id.ratio_icon;
    }

    int relativeLayoutId = initRelativeLayoutId();

    static int initRelativeLayoutId() {
        return R.id.relative_layout;
    }

    int rlStudioDraftItemId = initRlStudioDraftItemId();

    static int initRlStudioDraftItemId() {
        return R.id.rl_studio_draft_item;
    }

    int rvOrderSceneId = initRvOrderSceneId();

    static int initRvOrderSceneId() {
        return R.id.rv_order_scene;
    }

    /**
     * The Faker part of this name is taken unchanged from the resource id. The reference must
     * match that id exactly.
     */
    int simpleWatermarkPlayerFakerViewId = initSimpleWatermarkPlayerFakerViewId();

    static int initSimpleWatermarkPlayerFakerViewId() {
        return R.id.simple_watermark_player_faker_view;
    }

    int speedRootViewId = initSpeedRootViewId();

    static int initSpeedRootViewId() {
        return R.id.speed_root_view;
    }

    int tabIconId = initTabIconId();

    static int initTabIconId() {
        return R.id.tab_icon;
    }

    int textShareWinVipId = initTextShareWinVipId();

    static int initTextShareWinVipId() {
        return R.id.text_share_win_vip;
    }

    /**
     * This field follows the same non-constant pattern as the others. Its value is fixed once the
     * interface has been initialized.
     */
    int trailingViewId = initTrailingViewId();
}
