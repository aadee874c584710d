package unnamed;

// Maps view identifiers to resource id constants, each read through its own static accessor.
public interface ViewIds {
    /**
     * No field in this interface holds this id, so the accessor is the only way to read
     * R.id.txtview_bgm_name through ViewIds.
     */
    static int resolveTxtviewBgmName() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_bgm_name; }
    /**
     * Interface fields are implicitly public, static and final. Each one here is set from a method
     * call, not a constant expression, so none is a compile-time constant. Callers read the value
     * at run time instead of having it inlined, and these fields cannot be used as case labels in
     * a switch; compare them with if/else instead.
     */
    static int VIDEO_EDITOR_PREVIEW = resolveVideoEditorPreview();
    /**
     * Every accessor returns the R.id value it names each time it is called, so after the
     * interface is initialized the field and its accessor always agree.
     */
    static int resolveVideoEditorPreview() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_preview; }
    /**
     * VIEWTITLE holds R.id.view_title; the field name drops the underscore, so search by the
     * resource name when tracing a layout.
     */
    static int VIEWTITLE = resolveViewTitle();
    static int resolveViewTitle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.view_title; }
    /**
     * All fields are assigned once, in declaration order, when the interface is first initialized.
     * Each initializer reads only R.id and never another field, so reordering or inserting entries
     * cannot leave any field at its default 0.
     */
    static int XIAOYING_TXTVIEW_ACTUAL_TIME = resolveXiaoyingTxtviewActualTime();
    static int resolveXiaoyingTxtviewActualTime() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_txtview_actual_time; }
    static int AUDIO_EFFECT_ADD = resolveAudioEffectAdd();
    static int resolveAudioEffectAdd() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_add; }
    static int BGM_VOLUME = resolveBgmVolume();
    static int resolveBgmVolume() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_volume; }
    static int BTN_CLOSE = resolveBtnClose();
    static int resolveBtnClose() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_close; }
    /**
     * BUTTON_DEFAULT_NEGATIVE, buttonDefaultNeutral and buttonDefaultPositive are spread through
     * the file with different naming styles; a change to one dialog button id may need the other
     * two checked as well.
     */
    static int BUTTON_DEFAULT_NEGATIVE = resolveButtonDefaultNegative();
    static int resolveButtonDefaultNegative() { return com.movisvideo.videomaker.videoeffect.pro.R.id.buttonDefaultNegative; }
    static int CLIPPARAM_ADJUST_TONE = resolveClipparamAdjustTone();
    static int resolveClipparamAdjustTone() { return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_tone; }
    static int COVER_REPLACE_BTN = resolveCoverReplaceBtn();
    static int resolveCoverReplaceBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_replace_btn; }
    static int EDIT_VIDEO_LAYOUT = resolveEditVideoLayout();
    static int resolveEditVideoLayout() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_video_layout; }
    static int FILTER_PARAM_CONTRAST = resolveFilterParamContrast();
    static int resolveFilterParamContrast() { return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_contrast; }
    static int FUNNY_TEMPLATE_DES = resolveFunnyTemplateDes();
    static int resolveFunnyTemplateDes() { return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_des; }
    /**
     * This is the only entry not read from the app's R class; it takes icon from
     * com.applovin.mediation.R. The field name ICON does not show that, so the source class is
     * visible only in this accessor.
     */
    static int ICON = resolveMediationIcon();
    static int resolveMediationIcon() { return com.applovin.mediation.R.id.icon; }
    static int IMG_VIDEO_MARK = resolveImgVideoMark();
    static int resolveImgVideoMark() { return com.movisvideo.videomaker.videoeffect.pro.R.id.img_video_mark; }
    static int ITEM_ROOT_VIEW = resolveItemRootView();
    static int resolveItemRootView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.item_root_view; }
    static int IV_DELETE = resolveIvDelete();
    static int resolveIvDelete() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_delete; }
    static int IV_TAB_BACKGROUND = resolveIvTabBackground();
    static int resolveIvTabBackground() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_tab_background; }
    /**
     * LAYOUTVIDEO holds R.id.layoutVideo; the field name is the upper-cased resource name with no
     * separator added.
     */
    static int LAYOUTVIDEO = resolveLayoutVideo();
    static int resolveLayoutVideo() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutVideo; }
    static int LAYOUT_RESET = resolveLayoutReset();
    static int resolveLayoutReset() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_reset; }
    static int LOAD_MORE_LOADING_VIEW = resolveLoadMoreLoadingView();
    static int resolveLoadMoreLoadingView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.load_more_loading_view; }
    static int MUSIC_ITEM_PLAY_LAYOUT = resolveMusicItemPlayLayout();
    static int resolveMusicItemPlayLayout() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_play_layout; }
    static int PIXEL_MOVE = resolvePixelMove();
    static int resolvePixelMove() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pixel_move; }
    static int QUICK_POSITION = resolveQuickPosition();
    static int resolveQuickPosition() { return com.movisvideo.videomaker.videoeffect.pro.R.id.quick_position; }
    /**
     * RECYCLERVIEW holds the plain recyclerview id; recyclerview_history,
     * recyclerview_item_custom_tag and recyclerview_item_point_tag further down are separate ids,
     * not variants of this one.
     */
    static int RECYCLERVIEW = resolveRecyclerview();
    static int resolveRecyclerview() { return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview; }
    static int RL_PROGRESS = resolveRlProgress();
    static int resolveRlProgress() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_progress; }
    static int RV_FILTER_NORMAL_RECENT = resolveRvFilterNormalRecent();
    static int resolveRvFilterNormalRecent() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_normal_recent; }
    static int SHADOW_COLOR = resolveShadowColor();
    static int resolveShadowColor() { return com.movisvideo.videomaker.videoeffect.pro.R.id.shadow_color; }
    static int SOUND_MAN = resolveSoundMan();
    static int resolveSoundMan() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_man; }
    static int TAB_FONT_STROKE = resolveTabFontStroke();
    static int resolveTabFontStroke() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_stroke; }
    static int TEXT_EDIT_VIEW = resolveTextEditView();
    static int resolveTextEditView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.text_edit_view; }
    static int TOOL_CONTAINER = resolveToolContainer();
    static int resolveToolContainer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_container; }
    /**
     * TVTHEMETITLE holds R.id.tvThemeTitle, upper-cased with no separators, like LAYOUTVIDEO.
     */
    static int TVTHEMETITLE = resolveTvThemeTitle();
    static int resolveTvThemeTitle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tvThemeTitle; }
    static int TV_EDITOR_AUDIO_OPERATION = resolveTvEditorAudioOperation();
    static int resolveTvEditorAudioOperation() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_audio_operation; }
    static int TV_RATIO_CUSTOM_BG = resolveTvRatioCustomBg();
    static int resolveTvRatioCustomBg() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_ratio_custom_bg; }
    static int TXTVIEW_COUNT = resolveTxtviewCount();
    static int resolveTxtviewCount() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_count; }
    static int VIDEO_EDITOR_SEEK_CURRENT_TIME = resolveVideoEditorSeekCurrentTime();
    static int resolveVideoEditorSeekCurrentTime() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_seek_current_time; }
    static int VIEW_VIDEO = resolveViewVideo();
    static int resolveViewVideo() { return com.movisvideo.videomaker.videoeffect.pro.R.id.view_video; }
    static int XIAOYING_TXTVIEW_HELP_TIP = resolveXiaoyingTxtviewHelpTip();
    static int resolveXiaoyingTxtviewHelpTip() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_txtview_help_tip; }
    /**
     * From here on, field names keep the resource name's own spelling instead of upper case. The
     * naming style makes no difference; every field is the same kind of run-time-initialized
     * constant.
     */
    static int audio_effect_back_btn = resolveAudioEffectBackBtn();
    static int resolveAudioEffectBackBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_back_btn; }
    static int board_all_duration = resolveBoardAllDuration();
    static int resolveBoardAllDuration() { return com.movisvideo.videomaker.videoeffect.pro.R.id.board_all_duration; }
    static int btn_confirm = resolveBtnConfirm();
    static int resolveBtnConfirm() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_confirm; }
    static int buttonDefaultNeutral = resolveButtonDefaultNeutral();
    static int resolveButtonDefaultNeutral() { return com.movisvideo.videomaker.videoeffect.pro.R.id.buttonDefaultNeutral; }
    static int clipparam_adjust_vignette = resolveClipparamAdjustVignette();
    static int resolveClipparamAdjustVignette() { return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_vignette; }
    static int cover_timeline_container = resolveCoverTimelineContainer();
    static int resolveCoverTimelineContainer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_timeline_container; }
    static int edit_view = resolveEditView();
    static int resolveEditView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_view; }
    static int filter_param_fade = resolveFilterParamFade();
    static int resolveFilterParamFade() { return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_fade; }
    static int funny_template_download_progress = resolveFunnyTemplateDownloadProgress();
    static int resolveFunnyTemplateDownloadProgress() { return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_download_progress; }
    /**
     * iconView is read from the app's R class and is distinct from ICON, which comes from the
     * mediation library's R.
     */
    static int iconView = resolveIconView();
    static int resolveIconView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iconView; }
    static int imgbtn_cancel = resolveImgbtnCancel();
    static int resolveImgbtnCancel() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_cancel; }
    static int item_select_btn = resolveItemSelectBtn();
    static int resolveItemSelectBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.item_select_btn; }
    static int iv_download = resolveIvDownload();
    static int resolveIvDownload() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_download; }
    static int iv_tab_blur = resolveIvTabBlur();
    static int resolveIvTabBlur() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_tab_blur; }
    static int layout_2lev_hide = resolveLayout2levHide();
    static int resolveLayout2levHide() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_2lev_hide; }
    static int layout_right = resolveLayoutRight();
    static int resolveLayoutRight() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_right; }
    static int loadingView = resolveLoadingView();
    static int resolveLoadingView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.loadingView; }
    static int music_item_play_seek_bar = resolveMusicItemPlaySeekBar();
    static int resolveMusicItemPlaySeekBar() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_play_seek_bar; }
    static int pixel_text = resolvePixelText();
    static int resolvePixelText() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pixel_text; }
    static int radio_group = resolveRadioGroup();
    static int resolveRadioGroup() { return com.movisvideo.videomaker.videoeffect.pro.R.id.radio_group; }
    static int recyclerview_history = resolveRecyclerviewHistory();
    static int resolveRecyclerviewHistory() { return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_history; }
    static int rl_ratio_layout = resolveRlRatioLayout();
    static int resolveRlRatioLayout() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_ratio_layout; }
    static int rv_filter_normal_title = resolveRvFilterNormalTitle();
    static int resolveRvFilterNormalTitle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_normal_title; }
    static int shadow_color_none = resolveShadowColorNone();
    static int resolveShadowColorNone() { return com.movisvideo.videomaker.videoeffect.pro.R.id.shadow_color_none; }
    static int sound_original = resolveSoundOriginal();
    static int resolveSoundOriginal() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_original; }
    static int tab_font_stroke_image = resolveTabFontStrokeImage();
    static int resolveTabFontStrokeImage() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_stroke_image; }
    static int text_error_content = resolveTextErrorContent();
    static int resolveTextErrorContent() { return com.movisvideo.videomaker.videoeffect.pro.R.id.text_error_content; }
    static int tool_cover = resolveToolCover();
    static int resolveToolCover() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_cover; }
    static int tvTips = resolveTvTips();
    static int resolveTvTips() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTips; }
    static int tv_editor_effect_audio_volume = resolveTvEditorEffectAudioVolume();
    static int resolveTvEditorEffectAudioVolume() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_effect_audio_volume; }
    static int tv_recent_empty = resolveTvRecentEmpty();
    static int resolveTvRecentEmpty() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_recent_empty; }
    static int txtview_cur_time = resolveTxtviewCurTime();
    static int resolveTxtviewCurTime() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_cur_time; }
    static int video_editor_seek_duration = resolveVideoEditorSeekDuration();
    static int resolveVideoEditorSeekDuration() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_seek_duration; }
    /**
     * viewpager holds R.id.viewpager. Because it is not a compile-time constant, a switch over
     * view ids that needs it must use if/else instead.
     */
    static int viewpager = resolveViewpager();
    static int resolveViewpager() { return com.movisvideo.videomaker.videoeffect.pro.R.id.viewpager; }
    static int xiaoying_txtview_relative_timespan = resolveXiaoyingTxtviewRelativeTimespan();
    static int resolveXiaoyingTxtviewRelativeTimespan() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_txtview_relative_timespan; }
    static int audio_effect_copy = resolveAudioEffectCopy();
    static int resolveAudioEffectCopy() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_copy; }
    static int board_container = resolveBoardContainer();
    static int resolveBoardContainer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.board_container; }
    static int btn_copy_db = resolveBtnCopyDb();
    static int resolveBtnCopyDb() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_copy_db; }
    static int buttonDefaultPositive = resolveButtonDefaultPositive();
    static int resolveButtonDefaultPositive() { return com.movisvideo.videomaker.videoeffect.pro.R.id.buttonDefaultPositive; }
    static int close_image = resolveCloseImage();
    static int resolveCloseImage() { return com.movisvideo.videomaker.videoeffect.pro.R.id.close_image; }
    static int cover_title = resolveCoverTitle();
    static int resolveCoverTitle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_title; }
    static int editor_back_btn = resolveEditorBackBtn();
    static int resolveEditorBackBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_back_btn; }
    static int filter_param_highlight = resolveFilterParamHighlight();
    static int resolveFilterParamHighlight() { return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_highlight; }
    static int funny_template_img = resolveFunnyTemplateImg();
    static int resolveFunnyTemplateImg() { return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_img; }
    static int icon_download = resolveIconDownload();
    static int resolveIconDownload() { return com.movisvideo.videomaker.videoeffect.pro.R.id.icon_download; }
    static int imgbtn_crop = resolveImgbtnCrop();
    static int resolveImgbtnCrop() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_crop; }
    static int item_tab = resolveItemTab();
    static int resolveItemTab() { return com.movisvideo.videomaker.videoeffect.pro.R.id.item_tab; }
    static int iv_download_flag = resolveIvDownloadFlag();
    static int resolveIvDownloadFlag() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_download_flag; }
    static int iv_tab_color = resolveIvTabColor();
    static int resolveIvTabColor() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_tab_color; }
    static int layout_4k_retry = resolveLayout4kRetry();
    static int resolveLayout4kRetry() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_4k_retry; }
    static int layout_root = resolveLayoutRoot();
    static int resolveLayoutRoot() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_root; }
    static int loading_iv = resolveLoadingIv();
    static int resolveLoadingIv() { return com.movisvideo.videomaker.videoeffect.pro.R.id.loading_iv; }
    static int music_item_play_state = resolveMusicItemPlayState();
    static int resolveMusicItemPlayState() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_play_state; }
    static int play_btn = resolvePlayBtn();
    static int resolvePlayBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.play_btn; }
    static int random_apply_layout = resolveRandomApplyLayout();
    static int resolveRandomApplyLayout() { return com.movisvideo.videomaker.videoeffect.pro.R.id.random_apply_layout; }
    static int recyclerview_item_custom_tag = resolveRecyclerviewItemCustomTag();
    static int resolveRecyclerviewItemCustomTag() { return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_item_custom_tag; }
    static int rl_regulator = resolveRlRegulator();
    static int resolveRlRegulator() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_regulator; }
    static int rv_filter_special_filter = resolveRvFilterSpecialFilter();
    static int resolveRvFilterSpecialFilter() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_special_filter; }
    static int share = resolveShare();
    static int resolveShare() { return com.movisvideo.videomaker.videoeffect.pro.R.id.share; }
    static int sound_self = resolveSoundSelf();
    static int resolveSoundSelf() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_self; }
    static int tab_font_stroke_tv = resolveTabFontStrokeTv();
    static int resolveTabFontStrokeTv() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_stroke_tv; }
    static int text_loading = resolveTextLoading();
    static int resolveTextLoading() { return com.movisvideo.videomaker.videoeffect.pro.R.id.text_loading; }
    static int tool_icon = resolveToolIcon();
    static int resolveToolIcon() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_icon; }
    /**
     * tvTitle3 holds R.id.tvTitle, not an id named tvTitle3; the digit in the field and accessor
     * names has no counterpart in the resource name.
     */
    static int tvTitle3 = resolveTvTitle3();
    /**
     * This accessor is the only place tying tvTitle3 to R.id.tvTitle; pointing it at another id
     * changes every reader of tvTitle3.
     */
    static int resolveTvTitle3() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTitle; }
    static int tv_editor_effect_audio_volume_tip = resolveTvEditorEffectAudioVolumeTip();
    static int resolveTvEditorEffectAudioVolumeTip() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_effect_audio_volume_tip; }
    static int tv_remove_restrict = resolveTvRemoveRestrict();
    static int resolveTvRemoveRestrict() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_remove_restrict; }
    static int txtview_curindex = resolveTxtviewCurindex();
    static int resolveTxtviewCurindex() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_curindex; }
    static int video_editor_seek_gallery = resolveVideoEditorSeekGallery();
    static int resolveVideoEditorSeekGallery() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_seek_gallery; }
    static int vipContainer = resolveVipContainer();
    static int resolveVipContainer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.vipContainer; }
    static int xiaoying_ve_basic_tool_description = resolveXiaoyingVeBasicToolDescription();
    static int resolveXiaoyingVeBasicToolDescription() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_basic_tool_description; }
    static int audio_effect_del = resolveAudioEffectDel();
    static int resolveAudioEffectDel() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_del; }
    static int board_mosaic = resolveBoardMosaic();
    static int resolveBoardMosaic() { return com.movisvideo.videomaker.videoeffect.pro.R.id.board_mosaic; }
    static int btn_crop = resolveBtnCrop();
    static int resolveBtnCrop() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_crop; }
    static int card_view = resolveCardView();
    static int resolveCardView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.card_view; }
    static int collage_album_container = resolveCollageAlbumContainer();
    static int resolveCollageAlbumContainer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_album_container; }
    static int cover_video_frame_btn = resolveCoverVideoFrameBtn();
    static int resolveCoverVideoFrameBtn() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_video_frame_btn; }
    static int editor_config_music_left_icon = resolveEditorConfigMusicLeftIcon();
    static int resolveEditorConfigMusicLeftIcon() { return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_config_music_left_icon; }
    static int filter_param_hue = resolveFilterParamHue();
    static int resolveFilterParamHue() { return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_hue; }
    static int funny_template_name_tv = resolveFunnyTemplateNameTv();
    static int resolveFunnyTemplateNameTv() { return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_name_tv; }
    static int icon_edit = resolveIconEdit();
    static int resolveIconEdit() { return com.movisvideo.videomaker.videoeffect.pro.R.id.icon_edit; }
    static int imgbtn_del_clip = resolveImgbtnDelClip();
    static int resolveImgbtnDelClip() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_del_clip; }
    static int item_text = resolveItemText();
    static int resolveItemText() { return com.movisvideo.videomaker.videoeffect.pro.R.id.item_text; }
    static int iv_download_more = resolveIvDownloadMore();
    static int resolveIvDownloadMore() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_download_more; }
    static int iv_tag = resolveIvTag();
    static int resolveIvTag() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_tag; }
    static int layout_add = resolveLayoutAdd();
    static int resolveLayoutAdd() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_add; }
    static int layout_rotate = resolveLayoutRotate();
    static int resolveLayoutRotate() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_rotate; }
    static int loading_layout = resolveLoadingLayout();
    static int resolveLoadingLayout() { return com.movisvideo.videomaker.videoeffect.pro.R.id.loading_layout; }
    static int music_item_player = resolveMusicItemPlayer();
    static int resolveMusicItemPlayer() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_player; }
    static int play_icon = resolvePlayIcon();
    static int resolvePlayIcon() { return com.movisvideo.videomaker.videoeffect.pro.R.id.play_icon; }
    static int rating_dialog_positive = resolveRatingDialogPositive();
    static int resolveRatingDialogPositive() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rating_dialog_positive; }
    static int recyclerview_item_point_tag = resolveRecyclerviewItemPointTag();
    static int resolveRecyclerviewItemPointTag() { return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_item_point_tag; }
    static int rl_root = resolveRlRoot();
    static int resolveRlRoot() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_root; }
    static int rv_filter_special_recent = resolveRvFilterSpecialRecent();
    static int resolveRvFilterSpecialRecent() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_special_recent; }
    static int share_btn_share = resolveShareBtnShare();
    static int resolveShareBtnShare() { return com.movisvideo.videomaker.videoeffect.pro.R.id.share_btn_share; }
    static int sound_title_view = resolveSoundTitleView();
    static int resolveSoundTitleView() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_title_view; }
    static int tab_font_style = resolveTabFontStyle();
    static int resolveTabFontStyle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_style; }
    static int text_num = resolveTextNum();
    static int resolveTextNum() { return com.movisvideo.videomaker.videoeffect.pro.R.id.text_num; }
    static int tool_title = resolveToolTitle();
    static int resolveToolTitle() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_title; }
    /**
     * tvTitle2 is read through resolveTvTitle22, whose name ends in 22 while the resource is
     * tvTitle2. Renaming the accessor requires changing this initializer with it, or the interface
     * no longer compiles.
     */
    static int tvTitle2 = resolveTvTitle22();
    static int resolveTvTitle22() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTitle2; }
    /**
     * tv_editor_multi_del and the other editor text ids are independent entries; no field here is
     * derived from another, so each can be changed alone.
     */
    static int tv_editor_multi_del = resolveTvEditorMultiDel();
    static int resolveTvEditorMultiDel() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_multi_del; }
    static int tv_remove_vip_func = resolveTvRemoveVipFunc();
    static int resolveTvRemoveVipFunc() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_remove_vip_func; }
}
