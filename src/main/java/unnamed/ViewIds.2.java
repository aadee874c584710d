package unnamed;

/**
 * Holds view ids as interface fields, so each is implicitly public, static and final. Because
 * every field gets its value from a method call rather than directly from an R.id constant, none
 * of them is a compile-time constant. Callers therefore read the value at run time instead of
 * having it copied into their own compiled code. The same fact means these fields cannot be used
 * as case labels in a switch; compare them with if/else instead. Any class that implements this
 * interface inherits the fields. It does not inherit the static methods, which must be called as
 * ViewIds.name().
 */
public interface ViewIds {
    /**
     * All fields are assigned in declaration order the first time any one of them is read. That
     * first read triggers initialization of the whole interface and evaluates every initializer
     * below it. The accessors in this file read only R.id values and never a field of this
     * interface, so reordering these lines does not change any value.
     */
    int bannerId = bannerId();
    int btnRotateLId = btnRotateLId();
    int btnSnsflagApplyId = btnSnsflagApplyId();
    int clipeditClipRcviewId = clipeditClipRcviewId();
    int coverCutRootLayoutId = coverCutRootLayoutId();
    int draftOperateRootId = draftOperateRootId();
    int fileItemDividerId = fileItemDividerId();
    int fragmentContainerId = fragmentContainerId();
    int groupWatermarkRootId = groupWatermarkRootId();
    int imgVip8Id = imgVip8Id();
    int itemFitlerChildCoverId = itemFitlerChildCoverId();
    int ivBarDoneId = ivBarDoneId();
    int ivRateStickerId = ivRateStickerId();
    int layoutShareId = layoutShareId();
    int layoutLocalId = layoutLocalId();
    int llLoginId = llLoginId();
    int musicBackIconId = musicBackIconId();
    int paramAdjustLockId = paramAdjustLockId();
    int previewLayoutFakeId = previewLayoutFakeId();
    int recordTopRecordingTextId = recordTopRecordingTextId();
    int rlEditorThemeTitleId = rlEditorThemeTitleId();
    int rootOperateRecordId = rootOperateRecordId();
    int seekbarOldVolumeId = seekbarOldVolumeId();
    int sivStoreId = sivStoreId();
    int surfaceViewId = surfaceViewId();
    int terminatorId = terminatorId();
    int titleInputId = titleInputId();
    int tvKnowId = tvKnowId();
    int tvCurrIndexId = tvCurrIndexId();
    int tvMusicTitleId = tvMusicTitleId();
    int tvVideoTrimCountId = tvVideoTrimCountId();
    int veSplitRightTimeId = veSplitRightTimeId();
    int viewLoadingId = viewLoadingId();
    int xiaoyingGalleryPhotoTabId = xiaoyingGalleryPhotoTabId();
    int applyAllLayoutId = applyAllLayoutId();
    int basicTvId = basicTvId();
    int btnScaleId = btnScaleId();
    int btnStartTrimId = btnStartTrimId();
    int clipeditToolRcviewId = clipeditToolRcviewId();
    int coverDoneId = coverDoneId();
    int draftThumbId = draftThumbId();
    int fileListviewId = fileListviewId();
    int fragmentMusicContinerId = fragmentMusicContinerId();
    int gvBgLayoutId = gvBgLayoutId();
    int imgAvatarId = imgAvatarId();
    int itemFitlerChildNameId = itemFitlerChildNameId();
    int ivBlurSelectedId = ivBlurSelectedId();
    int ivRegulatorId = ivRegulatorId();
    int layoutShareListId = layoutShareListId();
    int layoutMainId = layoutMainId();
    int llPanelId = llPanelId();
    int musicContainerId = musicContainerId();
    int paramAdjustbarId = paramAdjustbarId();
    int previewViewId = previewViewId();
    int recordTopRecordingTextLayoutId = recordTopRecordingTextLayoutId();
    int rlExitMenuId = rlExitMenuId();
    int rootOperateViewId = rootOperateViewId();
    int seekbarPlayId = seekbarPlayId();
    int slideTitleLayoutId = slideTitleLayoutId();
    int swipeRefreshLayoutId = swipeRefreshLayoutId();
    int terminatorContentId = terminatorContentId();
    int titleLayoutId = titleLayoutId();
    int tvLeftCountId = tvLeftCountId();
    int tvCurrentClipId = tvCurrentClipId();
    int tvNextId = tvNextId();
    int tvVipBottomCancelId = tvVipBottomCancelId();
    int veStickerSeekLayoutId = veStickerSeekLayoutId();
    int viewLoginInfoId = viewLoginInfoId();
    int xiaoyingGalleryPreviewLayoutId = xiaoyingGalleryPreviewLayoutId();
    int applyAllTvId = applyAllTvId();
    int bgAddClipBtnId = bgAddClipBtnId();
    int btnShareMoreId = btnShareMoreId();
    int btnStoreId = btnStoreId();
    int clipgridviewId = clipgridviewId();
    int coverLayoutId = coverLayoutId();
    int editTextABTestId = editTextABTestId();
    int fileNameId = fileNameId();
    int fsbReverseVerSeekBarId = fsbReverseVerSeekBarId();
    int gvScaleFirstImgId = gvScaleFirstImgId();
    int imgBackId = imgBackId();
    int itemFitlerParentCoverId = itemFitlerParentCoverId();
    int ivBtnFitId = ivBtnFitId();
    int ivResetMusicId = ivResetMusicId();
    int layoutSpeechFailureId = layoutSpeechFailureId();
    int layoutNormalRetryId = layoutNormalRetryId();
    int llProgressId = llProgressId();
    int musicEmptyViewId = musicEmptyViewId();
    int photoViewId = photoViewId();
    int previewviewId = previewviewId();
    int recyclerViewId = recyclerViewId();
    int rlFontItemLayoutId = rlFontItemLayoutId();
    int roundProgressId = roundProgressId();
    int seekbarSimpleEditId = seekbarSimpleEditId();
    int slideTitleViewId = slideTitleViewId();
    int tabCateId = tabCateId();
    int terminatorLeftId = terminatorLeftId();
    int titleNameId = titleNameId();
    int tvNameId = tvNameId();
    int tvCurtimeId = tvCurtimeId();
    int tvNormalFilterId = tvNormalFilterId();
    int tvWatermarkTitleId = tvWatermarkTitleId();
    int veStickerTransparentFakeViewId = veStickerTransparentFakeViewId();
    int viewPagerId = viewPagerId();
    int xiaoyingGalleryVideoTabId = xiaoyingGalleryVideoTabId();
    int applyBtnId = applyBtnId();
    int bgDownloadProgressId = bgDownloadProgressId();
    int btnSubId = btnSubId();
    int btnTextEditId = btnTextEditId();
    int clipparamAdjustBrightnessId = clipparamAdjustBrightnessId();
    int coverLayoutRootId = coverLayoutRootId();
    int editAlbumCoverId = editAlbumCoverId();
    int fileNameEdittextId = fileNameEdittextId();
    int fsbTopImgId = fsbTopImgId();
    int gvScaleSecondImgId = gvScaleSecondImgId();
    int imgCheckAutoplayMobileId = imgCheckAutoplayMobileId();
    int itemFitlerParentNameId = itemFitlerParentNameId();
    int ivCancelId = ivCancelId();
    int ivSceneId = ivSceneId();
    int layoutSpeechIngId = layoutSpeechIngId();
    int layoutOpsTitleId = layoutOpsTitleId();
    int llSaveExitId = llSaveExitId();
    int musicItemAboveLayoutId = musicItemAboveLayoutId();
    int picItemFocusBgId = picItemFocusBgId();
    int progressBarId = progressBarId();
    int recyclerAdapterPositionId = recyclerAdapterPositionId();
    int rlFontTextLayoutId = rlFontTextLayoutId();
    int roundProgressBarId = roundProgressBarId();
    int seekbarSimpleMusicId = seekbarSimpleMusicId();
    int smallProgressViewId = smallProgressViewId();
    int tabLayoutId = tabLayoutId();
    int terminatorRightId = terminatorRightId();
    int titleViewId = titleViewId();
    int tvNegativeId = tvNegativeId();
    int tvDescId = tvDescId();
    int tvOpsTitleId = tvOpsTitleId();
    int txtClipCountId = txtClipCountId();
    int veSubtitleSeekLayoutId = veSubtitleSeekLayoutId();
    int viewPhotoPurposeInfoId = viewPhotoPurposeInfoId();
    int xiaoyingImagebtnStyleThumbId = xiaoyingImagebtnStyleThumbId();
    int audioBgmAddId = audioBgmAdd();

    /**
     * Every accessor returns a single R.id value and has no other effect. Calling it directly
     * gives the same number as the matching field, but without forcing initialization of every
     * field in the interface.
     */
    static int applyAllBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.apply_all_btn;
    }

    /**
     * The R.id references resolve at build time. If a layout id is renamed or removed from the
     * resources, the matching accessor stops compiling, and nothing falls back at run time.
     */
    static int bannerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.banner;
    }

    static int btnRotateLId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnRotateL;
    }

    static int btnSnsflagApplyId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_snsflag_apply;
    }

    static int clipeditClipRcviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipedit_clip_rcview;
    }

    static int coverCutRootLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_cut_root_layout;
    }

    static int draftOperateRootId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_operate_root;
    }

    static int fileItemDividerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_item_divider;
    }

    static int fragmentContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fragment_container;
    }

    static int groupWatermarkRootId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_watermark_root;
    }

    static int imgVip8Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip8;
    }

    static int itemFitlerChildCoverId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_fitler_child_cover;
    }

    static int ivBarDoneId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_bar_done;
    }

    static int ivRateStickerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_rate_sticker;
    }

    static int layoutShareId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutShare;
    }

    static int layoutLocalId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_local;
    }

    static int llLoginId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_login;
    }

    static int musicBackIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_back_icon;
    }

    static int paramAdjustLockId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.param_adjust_lock;
    }

    static int previewLayoutFakeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.preview_layout_fake;
    }

    static int recordTopRecordingTextId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_top_recording_text;
    }

    static int rlEditorThemeTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_editor_theme_title;
    }

    static int rootOperateRecordId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_record;
    }

    static int seekbarOldVolumeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekbar_old_volume;
    }

    static int sivStoreId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_store;
    }

    /**
     * This id comes from the AppLovin mediation library's R class, not the app's own R class like
     * the other accessors. It stays available only while that library is a dependency and still
     * defines surface_view.
     */
    static int surfaceViewId() {
        return com.applovin.mediation.R.id.surface_view;
    }

    static int terminatorId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.terminator;
    }

    static int titleInputId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_input;
    }

    static int tvKnowId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvKnow;
    }

    static int tvCurrIndexId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_curr_index;
    }

    static int tvMusicTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_music_title;
    }

    static int tvVideoTrimCountId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_video_trim_count;
    }

    static int veSplitRightTimeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_split_right_time;
    }

    static int viewLoadingId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_loading;
    }

    static int xiaoyingGalleryPhotoTabId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_gallery_photo_tab;
    }

    static int applyAllLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.apply_all_layout;
    }

    static int basicTvId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.basic_tv;
    }

    static int btnScaleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnScale;
    }

    static int btnStartTrimId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_start_trim;
    }

    static int clipeditToolRcviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipedit_tool_rcview;
    }

    static int coverDoneId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_done;
    }

    static int draftThumbId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_thumb;
    }

    static int fileListviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_listview;
    }

    static int fragmentMusicContinerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fragment_music_continer;
    }

    static int gvBgLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gv_bg_layout;
    }

    static int imgAvatarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_avatar;
    }

    static int itemFitlerChildNameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_fitler_child_name;
    }

    static int ivBlurSelectedId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_blur_selected;
    }

    static int ivRegulatorId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_regulator;
    }

    static int layoutShareListId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutShareList;
    }

    static int layoutMainId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_main;
    }

    static int llPanelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_panel;
    }

    static int musicContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_container;
    }

    static int paramAdjustbarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.param_adjustbar;
    }

    static int previewViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.preview_view;
    }

    static int recordTopRecordingTextLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_top_recording_text_layout;
    }

    static int rlExitMenuId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_exit_menu;
    }

    static int rootOperateViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_view;
    }

    static int seekbarPlayId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekbar_play;
    }

    static int slideTitleLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.slide_title_layout;
    }

    static int swipeRefreshLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.swipeRefreshLayout;
    }

    static int terminatorContentId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.terminator_content;
    }

    static int titleLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_layout;
    }

    static int tvLeftCountId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvLeftCount;
    }

    static int tvCurrentClipId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_current_clip;
    }

    static int tvNextId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_next;
    }

    static int tvVipBottomCancelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_bottom_cancel;
    }

    static int veStickerSeekLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_sticker_seek_layout;
    }

    static int viewLoginInfoId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_login_info;
    }

    static int xiaoyingGalleryPreviewLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_gallery_preview_layout;
    }

    static int applyAllTvId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.apply_all_tv;
    }

    static int bgAddClipBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_add_clip_btn;
    }

    static int btnShareMoreId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnShareMore;
    }

    static int btnStoreId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_store;
    }

    static int clipgridviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipgridview;
    }

    static int coverLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_layout;
    }

    static int editTextABTestId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editTextABTest;
    }

    static int fileNameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_name;
    }

    static int fsbReverseVerSeekBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_reverse_ver_seek_bar;
    }

    static int gvScaleFirstImgId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gv_scale_first_img;
    }

    static int imgBackId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_back;
    }

    static int itemFitlerParentCoverId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_fitler_parent_cover;
    }

    static int ivBtnFitId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_btn_fit;
    }

    static int ivResetMusicId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_reset_music;
    }

    static int layoutSpeechFailureId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSpeechFailure;
    }

    static int layoutNormalRetryId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_normal_retry;
    }

    static int llProgressId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_progress;
    }

    static int musicEmptyViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_empty_view;
    }

    static int photoViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.photo_view;
    }

    static int previewviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.previewview;
    }

    static int recyclerViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerView;
    }

    static int rlFontItemLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_font_item_layout;
    }

    static int roundProgressId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.round_Progress;
    }

    static int seekbarSimpleEditId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekbar_simple_edit;
    }

    static int slideTitleViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.slide_title_view;
    }

    static int tabCateId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tabCate;
    }

    static int terminatorLeftId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.terminator_left;
    }

    static int titleNameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_name;
    }

    static int tvNameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvName;
    }

    static int tvCurtimeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_curtime;
    }

    static int tvNormalFilterId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_normal_filter;
    }

    static int tvWatermarkTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_watermark_title;
    }

    static int veStickerTransparentFakeViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_sticker_transparent_fake_view;
    }

    static int viewPagerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_pager;
    }

    static int xiaoyingGalleryVideoTabId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_gallery_video_tab;
    }

    static int applyBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.apply_btn;
    }

    static int bgDownloadProgressId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_download_progress;
    }

    static int btnSubId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnSub;
    }

    static int btnTextEditId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_text_edit;
    }

    static int clipparamAdjustBrightnessId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_brightness;
    }

    static int coverLayoutRootId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_layout_root;
    }

    static int editAlbumCoverId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_album_cover;
    }

    static int fileNameEdittextId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_name_edittext;
    }

    static int fsbTopImgId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_top_img;
    }

    static int gvScaleSecondImgId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gv_scale_second_img;
    }

    static int imgCheckAutoplayMobileId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_check_autoplay_mobile;
    }

    static int itemFitlerParentNameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_fitler_parent_name;
    }

    static int ivCancelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_cancel;
    }

    static int ivSceneId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_scene;
    }

    static int layoutSpeechIngId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSpeechIng;
    }

    static int layoutOpsTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_ops_title;
    }

    static int llSaveExitId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_save_exit;
    }

    static int musicItemAboveLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_above_layout;
    }

    static int picItemFocusBgId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pic_item_focus_bg;
    }

    static int progressBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progressBar;
    }

    static int recyclerAdapterPositionId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_adapter_position;
    }

    static int rlFontTextLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_font_text_layout;
    }

    static int roundProgressBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.round_progressBar;
    }

    static int seekbarSimpleMusicId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekbar_simple_music;
    }

    static int smallProgressViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.small_progress_view;
    }

    static int tabLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tabLayout;
    }

    static int terminatorRightId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.terminator_right;
    }

    static int titleViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_view;
    }

    static int tvNegativeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvNegative;
    }

    static int tvDescId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_desc;
    }

    static int tvOpsTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_ops_title;
    }

    static int txtClipCountId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txt_clip_count;
    }

    static int veSubtitleSeekLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_subtitle_seek_layout;
    }

    static int viewPhotoPurposeInfoId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_photo_purpose_info;
    }

    static int xiaoyingImagebtnStyleThumbId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_imagebtn_style_thumb;
    }
}
