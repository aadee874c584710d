package unnamed;

/**
 * Every field here is implicitly public, static and final, but each is set by a method call rather
 * than a constant expression. None of them is therefore a compile-time constant: callers read the
 * value when the program runs instead of having it copied into their own class files, and the
 * fields cannot be used as case labels in a switch statement. Compare them with if/else chains or
 * look them up in a map.
 */
public interface ViewIds {
    /**
     * The first read of any field here initializes the whole interface, which runs every
     * initializer from top to bottom in textual order. A resolve method that read a field declared
     * further down would still see 0 at that point. Keep each resolve method limited to its own R
     * lookup.
     */
    int topTextViewId = resolveTopTextViewId();
    /**
     * Static interface methods are implicitly public, so ViewIds.resolveTopTextViewId() can be
     * called directly and returns the same value the field holds. Any class that implements
     * ViewIds can use the field names without the ViewIds prefix.
     */
    static int resolveTopTextViewId() {
        // This reads the generated R class, so deleting or renaming the id in the layout XML makes
        // this line fail to compile instead of silently yielding a stale number. Generated ids can
        // differ from one build to the next. Use them for lookups inside the running app and do
        // not write them to storage that has to outlive the installed build.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.top_text_view;
    }
    int tv2TitleDialogId = resolveTv2TitleDialogId();
    static int resolveTv2TitleDialogId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_2_title_dialog;
    }
    int tvExportRestrictTimeId = resolveTvExportRestrictTimeId();
    static int resolveTvExportRestrictTimeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_export_restrict_time;
    }
    int tvSpecificFilterId = resolveTvSpecificFilterId();
    static int resolveTvSpecificFilterId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_specific_filter;
    }
    int txtviewRemainTimeviewId = resolveTxtviewRemainTimeviewId();
    static int resolveTxtviewRemainTimeviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_remain_timeview;
    }
    int videoTrimPlayIconId = resolveVideoTrimPlayIconId();
    static int resolveVideoTrimPlayIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_play_icon;
    }
    int vpPreviewId = resolveVpPreviewId();
    static int resolveVpPreviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vp_preview;
    }
    int xiaoyingVePipPopmenuBtnPickId = resolveXiaoyingVePipPopmenuBtnPickId();
    static int resolveXiaoyingVePipPopmenuBtnPickId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_pip_popmenu_btn_pick;
    }
    /**
     * Every id in this file is resolved when the interface is initialized, whether or not a given
     * screen uses it.
     */
    int acDebugShowUeId = resolveAcDebugShowUeId();
    static int resolveAcDebugShowUeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ac_debug_show_ue;
    }
    int audioOriChangeVoiceId = resolveAudioOriChangeVoiceId();
    static int resolveAudioOriChangeVoiceId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_ori_change_voice;
    }
    int bottomRightId = resolveBottomRightId();
    static int resolveBottomRightId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bottom_right;
    }
    int btnExportKeyPathId = resolveBtnExportKeyPathId();
    static int resolveBtnExportKeyPathId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_export_key_path;
    }
    int checkAutoplayWifiLayoutId = resolveCheckAutoplayWifiLayoutId();
    static int resolveCheckAutoplayWifiLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.check_autoplay_wifi_layout;
    }
    int collagePicItemOtherAlbumId = resolveCollagePicItemOtherAlbumId();
    static int resolveCollagePicItemOtherAlbumId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_pic_item_other_album;
    }
    int csbRootLayoutId = resolveCsbRootLayoutId();
    static int resolveCsbRootLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.csb_root_layout;
    }
    int editorPublishId = resolveEditorPublishId();
    static int resolveEditorPublishId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_publish;
    }
    /**
     * fl_container, fl_fold_container, fl_gallery_container and fl_media_container are four
     * separate ids, so each field resolves to its own view only.
     */
    int flContainerId = resolveFlContainerId();
    static int resolveFlContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_container;
    }
    int galleryCommonContentFilterId = resolveGalleryCommonContentFilterId();
    static int resolveGalleryCommonContentFilterId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_common_content_filter;
    }
    int imRightCursorId = resolveImRightCursorId();
    static int resolveImRightCursorId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.im_right_cursor;
    }
    int imgviewBtnCancelId = resolveImgviewBtnCancelId();
    static int resolveImgviewBtnCancelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_btn_cancel;
    }
    /**
     * The resource name here is camelCase (ivCover) while most ids in this file are snake_case.
     * Generated R field names match the XML id exactly, including case, so renaming the id in a
     * layout means editing this reference too.
     */
    int ivCoverId = resolveIvCoverId();
    static int resolveIvCoverId() {
        // This is a camelCase resource name, just like ivDelete, ivEdit and ivFinish further down.
        // Those fields follow the same exact-match rule.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivCover;
    }
    int ivFilterFocusId = resolveIvFilterFocusId();
    static int resolveIvFilterFocusId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_filter_focus;
    }
    int ivVipFreeOfTimeLimitId = resolveIvVipFreeOfTimeLimitId();
    static int resolveIvVipFreeOfTimeLimitId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_free_of_time_limit;
    }
    int layoutChooseFinishId = resolveLayoutChooseFinishId();
    static int resolveLayoutChooseFinishId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_choose_finish;
    }
    int layoutTitleBarId = resolveLayoutTitleBarId();
    static int resolveLayoutTitleBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_title_bar;
    }
    int mainLayoutId = resolveMainLayoutId();
    static int resolveMainLayoutId() {
        // Also camelCase, like actionBottomBar, customViewFrame and colorSeekBar. Renaming any of
        // these ids in XML requires the matching edit here.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.mainLayout;
    }
    int musicRecycleViewId = resolveMusicRecycleViewId();
    static int resolveMusicRecycleViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_recycle_view;
    }
    int pmmRecyclerviewId = resolvePmmRecyclerviewId();
    static int resolvePmmRecyclerviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_recyclerview;
    }
    /**
     * The ratio_view ids are 1_1, 3_4, 4_3 and 4_5. Each field is bound to exactly one of them.
     */
    int ratioView11Id = resolveRatioView11Id();
    static int resolveRatioView11Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_1_1;
    }
    int relativelayoutToolListContentId = resolveRelativelayoutToolListContentId();
    static int resolveRelativelayoutToolListContentId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.relativelayout_tool_list_content;
    }
    /**
     * rl_subtitle_root_bottom_layout and rl_subtitle_root_layout are distinct ids and should not
     * be treated as the same container.
     */
    int rlSubtitleRootBottomLayoutId = resolveRlSubtitleRootBottomLayoutId();
    static int resolveRlSubtitleRootBottomLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_subtitle_root_bottom_layout;
    }
    int saveBtnId = resolveSaveBtnId();
    static int resolveSaveBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.save_btn;
    }
    int sitvColorId = resolveSitvColorId();
    static int resolveSitvColorId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_color;
    }
    int strokeColorId = resolveStrokeColorId();
    static int resolveStrokeColorId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.stroke_color;
    }
    int tabTitleId = resolveTabTitleId();
    static int resolveTabTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_title;
    }
    int textureviewId = resolveTextureviewId();
    static int resolveTextureviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.textureview;
    }
    int topTitleViewId = resolveTopTitleViewId();
    static int resolveTopTitleViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.top_title_view;
    }
    /**
     * tv_8_1, tv_8_2 and tv_8_3 are three independent ids. A field name's digits follow its
     * resource name's digits exactly.
     */
    int tv81Id = resolveTv81Id();
    static int resolveTv81Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_1;
    }
    int tvExportedId = resolveTvExportedId();
    static int resolveTvExportedId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_exported;
    }
    /**
     * tv_speech_select_record, tv_speech_select_record_empty and tv_speech_select_video are
     * separate ids.
     */
    int tvSpeechSelectRecordId = resolveTvSpeechSelectRecordId();
    static int resolveTvSpeechSelectRecordId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speech_select_record;
    }
    int txtviewRetryId = resolveTxtviewRetryId();
    static int resolveTxtviewRetryId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_retry;
    }
    int videoTrimPlayerviewId = resolveVideoTrimPlayerviewId();
    static int resolveVideoTrimPlayerviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_playerview;
    }
    int vpStudioId = resolveVpStudioId();
    static int resolveVpStudioId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vp_studio;
    }
    /**
     * Part of the same pip popmenu group as the pick and mutevideo fields. Each of these reads its
     * own id.
     */
    int xiaoyingVePipPopmenuBtnRotateId = resolveXiaoyingVePipPopmenuBtnRotateId();
    static int resolveXiaoyingVePipPopmenuBtnRotateId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_pip_popmenu_btn_rotate;
    }
    int actionBottomBarId = resolveActionBottomBarId();
    static int resolveActionBottomBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.actionBottomBar;
    }
    int audioOriMuteId = resolveAudioOriMuteId();
    static int resolveAudioOriMuteId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_ori_mute;
    }
    int bottomTextViewId = resolveBottomTextViewId();
    static int resolveBottomTextViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bottom_text_view;
    }
    int btnGetspId = resolveBtnGetspId();
    static int resolveBtnGetspId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_getsp;
    }
    int checkLayoutId = resolveCheckLayoutId();
    static int resolveCheckLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.check_layout;
    }
    int collagePicLayoutId = resolveCollagePicLayoutId();
    static int resolveCollagePicLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_pic_layout;
    }
    int customViewFrameId = resolveCustomViewFrameId();
    static int resolveCustomViewFrameId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.customViewFrame;
    }
    int editorRedoBtnId = resolveEditorRedoBtnId();
    static int resolveEditorRedoBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_redo_btn;
    }
    int flFoldContainerId = resolveFlFoldContainerId();
    static int resolveFlFoldContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_fold_container;
    }
    int galleryDetailListviewId = resolveGalleryDetailListviewId();
    static int resolveGalleryDetailListviewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_detail_listview;
    }
    /**
     * Unlike its neighbours, this returns a fixed number rather than reading R. It therefore gets
     * no compile-time check against the layouts.
     */
    int genericResourceId = resolveGenericResourceId();
    static int resolveGenericResourceId() {
        return 2131362854;
    }
    int imgviewDraftSearchIconId = resolveImgviewDraftSearchIconId();
    static int resolveImgviewDraftSearchIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_draft_search_icon;
    }
    int ivDeleteId = resolveIvDeleteId();
    static int resolveIvDeleteId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivDelete;
    }
    int ivFilterItemSelectId = resolveIvFilterItemSelectId();
    static int resolveIvFilterItemSelectId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_filter_item_select;
    }
    int ivVipFuncId = resolveIvVipFuncId();
    static int resolveIvVipFuncId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_func;
    }
    int layoutClickId = resolveLayoutClickId();
    static int resolveLayoutClickId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_click;
    }
    int layoutTrimId = resolveLayoutTrimId();
    static int resolveLayoutTrimId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_trim;
    }
    /**
     * This reads R.id.main_layout, while mainLayoutId reads R.id.mainLayout. They are two
     * different resource names with two different ids, so a view tagged with one is not found
     * through the other field.
     */
    int mainLayoutSnakeId = resolveMainLayoutSnakeId();
    static int resolveMainLayoutSnakeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.main_layout;
    }
    int musicRootLayoutId = resolveMusicRootLayoutId();
    static int resolveMusicRootLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_rootLayout;
    }
    int pmmRightBtnId = resolvePmmRightBtnId();
    static int resolvePmmRightBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_right_btn;
    }
    /**
     * ratio_view_3_4 and ratio_view_4_3 are separate ids, and swapping the two references would
     * bind each field to the other view. The same applies to the 1_1 and 4_5 variants.
     */
    int ratioView34Id = resolveRatioView34Id();
    static int resolveRatioView34Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_3_4;
    }
    int relativelayoutTrimgalleryContentAreaId = resolveRelativelayoutTrimgalleryContentAreaId();
    static int resolveRelativelayoutTrimgalleryContentAreaId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.relativelayout_trimgallery_content_area;
    }
    /**
     * Sibling of rlSubtitleRootBottomLayoutId, with a different id.
     */
    int rlSubtitleRootLayoutId = resolveRlSubtitleRootLayoutId();
    static int resolveRlSubtitleRootLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_subtitle_root_layout;
    }
    int savePathTextId = resolveSavePathTextId();
    static int resolveSavePathTextId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.save_path_text;
    }
    int sitvCopyId = resolveSitvCopyId();
    static int resolveSitvCopyId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_copy;
    }
    /**
     * stroke_color_none is its own id, distinct from stroke_color, so a lookup with strokeColorId
     * never returns this view.
     */
    int strokeColorNoneId = resolveStrokeColorNoneId();
    static int resolveStrokeColorNoneId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.stroke_color_none;
    }
    int tabTvId = resolveTabTvId();
    static int resolveTabTvId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_tv;
    }
    int textviewClipCountId = resolveTextviewClipCountId();
    static int resolveTextviewClipCountId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_clip_count;
    }
    int tpcTrimId = resolveTpcTrimId();
    static int resolveTpcTrimId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tpc_trim;
    }
    /**
     * Pairs with tv_8_2 only. See tv81Id.
     */
    int tv82Id = resolveTv82Id();
    static int resolveTv82Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_2;
    }
    int tvFeedbackId = resolveTvFeedbackId();
    static int resolveTvFeedbackId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_feedback;
    }
    /**
     * The _empty id is separate from tv_speech_select_record. A lookup must use the field that
     * matches the exact view wanted.
     */
    int tvSpeechSelectRecordEmptyId = resolveTvSpeechSelectRecordEmptyId();
    static int resolveTvSpeechSelectRecordEmptyId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speech_select_record_empty;
    }
    int txtviewTrimedDurationId = resolveTxtviewTrimedDurationId();
    static int resolveTxtviewTrimedDurationId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_trimed_duration;
    }
    int videoTrimRightTimeId = resolveVideoTrimRightTimeId();
    static int resolveVideoTrimRightTimeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_right_time;
    }
    int vsToolsId = resolveVsToolsId();
    static int resolveVsToolsId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vs_tools;
    }
    /**
     * This field's resource name also carries the xiaoying_ve_pip_popmenu prefix. The R reference
     * must match the layout id character for character, so it is kept as written.
     */
    int xiaoyingVePipPopmenuChkboxMutevideoId = resolveXiaoyingVePipPopmenuChkboxMutevideoId();
    static int resolveXiaoyingVePipPopmenuChkboxMutevideoId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_pip_popmenu_chkbox_mutevideo;
    }
    int adContainerId = resolveAdContainerId();
    static int resolveAdContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ad_container;
    }
    /**
     * audio_ori_change_voice, audio_ori_mute, audio_ori_remove_noise and audio_ori_volume are four
     * separate ids.
     */
    int audioOriRemoveNoiseId = resolveAudioOriRemoveNoiseId();
    static int resolveAudioOriRemoveNoiseId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_ori_remove_noise;
    }
    int btId = resolveBtId();
    static int resolveBtId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bt;
    }
    int btnImportFinishId = resolveBtnImportFinishId();
    static int resolveBtnImportFinishId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_import_finish;
    }
    int checkUpdateDialogTxtId = resolveCheckUpdateDialogTxtId();
    static int resolveCheckUpdateDialogTxtId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.check_update_dialog_txt;
    }
    int collageVideoLayoutId = resolveCollageVideoLayoutId();
    static int resolveCollageVideoLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_video_layout;
    }
    int customContentId = resolveCustomContentId();
    static int resolveCustomContentId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.custom_content;
    }
    int editorTabId = resolveEditorTabId();
    static int resolveEditorTabId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_tab;
    }
    int flGalleryContainerId = resolveFlGalleryContainerId();
    static int resolveFlGalleryContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_gallery_container;
    }
    int galleryFooterLayoutId = resolveGalleryFooterLayoutId();
    static int resolveGalleryFooterLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_footer_layout;
    }
    /**
     * This id comes from a library package's R class rather than the app's own, so its value
     * follows that library's resources. Moving it to the app's R class would require an imageView
     * id declared in the app's own layouts.
     */
    int applovinImageViewId = resolveApplovinImageViewId();
    static int resolveApplovinImageViewId() {
        return com.applovin.mediation.R.id.imageView;
    }
    int imgviewIconId = resolveImgviewIconId();
    static int resolveImgviewIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_icon;
    }
    int ivEditId = resolveIvEditId();
    static int resolveIvEditId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivEdit;
    }
    int ivFilterNormalTemplateStoreId = resolveIvFilterNormalTemplateStoreId();
    static int resolveIvFilterNormalTemplateStoreId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_filter_normal_template_store;
    }
    int ivVipGaussianId = resolveIvVipGaussianId();
    static int resolveIvVipGaussianId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_gaussian;
    }
    int layoutConfirmId = resolveLayoutConfirmId();
    static int resolveLayoutConfirmId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_confirm;
    }
    int layoutTrimRelateId = resolveLayoutTrimRelateId();
    static int resolveLayoutTrimRelateId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_trim_relate;
    }
    /**
     * main_view is a third resource name, separate from mainLayout and main_layout. Its id does
     * not match either of those fields.
     */
    int mainViewId = resolveMainViewId();
    static int resolveMainViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.main_view;
    }
    int musicRubbishIconId = resolveMusicRubbishIconId();
    static int resolveMusicRubbishIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_rubbish_icon;
    }
    int pmmStokenId = resolvePmmStokenId();
    static int resolvePmmStokenId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_stoken;
    }
    /**
     * Separate id from ratioView34Id, with the digit order reversed.
     */
    int ratioView43Id = resolveRatioView43Id();
    static int resolveRatioView43Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_4_3;
    }
    int renameBtnId = resolveRenameBtnId();
    static int resolveRenameBtnId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rename_btn;
    }
    int rlTabAlignId = resolveRlTabAlignId();
    static int resolveRlTabAlignId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_align;
    }
    int saveSuccessLabelId = resolveSaveSuccessLabelId();
    static int resolveSaveSuccessLabelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.save_success_label;
    }
    int sitvDeleteId = resolveSitvDeleteId();
    static int resolveSitvDeleteId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_delete;
    }
    int studioBackIconId = resolveStudioBackIconId();
    static int resolveStudioBackIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_back_icon;
    }
    int tablayoutCollageId = resolveTablayoutCollageId();
    static int resolveTablayoutCollageId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tablayout_collage;
    }
    /**
     * Separate from textviewHint2Id.
     */
    int textviewHintId = resolveTextviewHintId();
    static int resolveTextviewHintId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint;
    }
    int tpcViewTopLayoutId = resolveTpcViewTopLayoutId();
    static int resolveTpcViewTopLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tpc_view_top_layout;
    }
    /**
     * Pairs with tv_8_3 only. See tv81Id.
     */
    int tv83Id = resolveTv83Id();
    static int resolveTv83Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_3;
    }
    int tvSpeechSelectVideoId = resolveTvSpeechSelectVideoId();
    static int resolveTvSpeechSelectVideoId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speech_select_video;
    }
    int txtviewValueId = resolveTxtviewValueId();
    static int resolveTxtviewValueId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_value;
    }
    int videoTrimToolId = resolveVideoTrimToolId();
    static int resolveVideoTrimToolId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_tool;
    }
    int watermarkAlphaDegreeId = resolveWatermarkAlphaDegreeId();
    static int resolveWatermarkAlphaDegreeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_alpha_degree;
    }
    /**
     * As with the other ids, the R name here must match the layout id exactly as spelled. The
     * field name follows that spelling.
     */
    int xiaoyingVePreviewLayoutCaptrueId = resolveXiaoyingVePreviewLayoutCaptrueId();
    static int resolveXiaoyingVePreviewLayoutCaptrueId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_preview_layout_captrue;
    }
    int adLogCbId = resolveAdLogCbId();
    static int resolveAdLogCbId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ad_log_cb;
    }
    int audioOriVolumeId = resolveAudioOriVolumeId();
    static int resolveAudioOriVolumeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_ori_volume;
    }
    int bt2Id = resolveBt2Id();
    static int resolveBt2Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bt2;
    }
    int btnInsertId = resolveBtnInsertId();
    static int resolveBtnInsertId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_insert;
    }
    /**
     * checkbox_remove_noise is a different id from audio_ori_remove_noise, so the two fields refer
     * to different views.
     */
    int checkboxRemoveNoiseId = resolveCheckboxRemoveNoiseId();
    static int resolveCheckboxRemoveNoiseId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.checkbox_remove_noise;
    }
    int colorSeekBarId = resolveColorSeekBarId();
    static int resolveColorSeekBarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.colorSeekBar;
    }
    int customIvFinishedId = resolveCustomIvFinishedId();
    static int resolveCustomIvFinishedId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.custom_iv_finished;
    }
    int editorTitleId = resolveEditorTitleId();
    static int resolveEditorTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_title;
    }
    int flMediaContainerId = resolveFlMediaContainerId();
    static int resolveFlMediaContainerId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_media_container;
    }
    int galleryFooterScanTextId = resolveGalleryFooterScanTextId();
    static int resolveGalleryFooterScanTextId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_footer_scan_text;
    }
    int imageBackId = resolveImageBackId();
    static int resolveImageBackId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_back;
    }
    int imgviewIconBgmId = resolveImgviewIconBgmId();
    static int resolveImgviewIconBgmId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_icon_bgm;
    }
    int ivFinishId = resolveIvFinishId();
    static int resolveIvFinishId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivFinish;
    }
    int ivFilterSpecialTemplateStoreId = resolveIvFilterSpecialTemplateStoreId();
    static int resolveIvFilterSpecialTemplateStoreId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_filter_special_template_store;
    }
    int ivVipIconId = resolveIvVipIconId();
    static int resolveIvVipIconId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_icon;
    }
    int layoutContentId = resolveLayoutContentId();
    static int resolveLayoutContentId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_content;
    }
    int layoutTxtsBgmId = resolveLayoutTxtsBgmId();
    static int resolveLayoutTxtsBgmId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_txts_bgm;
    }
    int markTopLayoutId = resolveMarkTopLayoutId();
    static int resolveMarkTopLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.mark_top_layout;
    }
    int musicSearchEdtId = resolveMusicSearchEdtId();
    static int resolveMusicSearchEdtId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_search_edt;
    }
    int pmmTitleId = resolvePmmTitleId();
    static int resolvePmmTitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_title;
    }
    int ratioView45Id = resolveRatioView45Id();
    static int resolveRatioView45Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_4_5;
    }
    int replaceWatermarkId = resolveReplaceWatermarkId();
    static int resolveReplaceWatermarkId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.replace_watermark;
    }
    int rlTabAnimtitleId = resolveRlTabAnimtitleId();
    static int resolveRlTabAnimtitleId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_animtitle;
    }
    /**
     * Like every field here, this holds an int id, not a view reference. Callers still need a
     * lookup on a view tree to reach the widget.
     */
    int sbStartSelectId = resolveSbStartSelectId();
    static int resolveSbStartSelectId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sb_start_select;
    }
    int sitvEditId = resolveSitvEditId();
    static int resolveSitvEditId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_edit;
    }
    int studioDelSelectId = resolveStudioDelSelectId();
    static int resolveStudioDelSelectId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_del_select;
    }
    int tablayoutDubId = resolveTablayoutDubId();
    static int resolveTablayoutDubId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tablayout_dub;
    }
    /**
     * textview_hint2 is separate from textview_hint. Both fields must keep pointing at their own
     * resource names.
     */
    int textviewHint2Id = resolveTextviewHint2Id();
    static int resolveTextviewHint2Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint2;
    }
    int extraViewId = resolveExtraViewId();
}
