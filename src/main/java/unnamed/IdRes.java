/*
 * Maps view-id resources from the app's generated R class to named integer constants, so code can
 * refer to views by a Java field instead of spelling out the R.id path. Each constant is filled by
 * calling a static method of this same interface, and that method returns exactly one R.id value.
 * The fields are set in declaration order when the interface is first initialized. No call order
 * is required, because each method reads only R.id and never another field here.
 */
package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Every field below is implicitly public, static and final, and every method is static. A class
 * that implements this interface inherits the fields by simple name but not the static methods,
 * which must always be called as IdRes.beginX().
 */
public interface IdRes {

    /**
     * No constant is paired with this method, so callers get R.id.annim_state_retry only by
     * calling IdRes.beginAnnimStateRetry() each time. It returns the R.id field directly and
     * caches nothing.
     */
    static int beginAnnimStateRetry() {
        return R.id.annim_state_retry;
    }

    /**
     * This initializer is a method call, not a constant expression, so backBtn is not a
     * compile-time constant. javac does not inline it into other classes, and it cannot be a
     * switch case label. Reading it triggers initialization of IdRes, which runs every initializer
     * in this file in textual order.
     */
    int backBtn = beginBackBtn();

    /**
     * Worked example of access: a class implementing IdRes can read backBtn unqualified and get
     * R.id.back_btn. To call this method, though, it must write IdRes.beginBackBtn(), since static
     * interface methods are not inherited.
     */
    static int beginBackBtn() {
        return R.id.back_btn;
    }

    /**
     * Here the resource itself uses camelCase, so the R.id entry is btnResetL and not a snake_case
     * form. Field and method names follow the Java style, while the returned id follows the
     * layout's spelling exactly.
     */
    int btnResetL = beginBtnResetL();

    static int beginBtnResetL() {
        return R.id.btnResetL;
    }

    int btnSelect = beginBtnSelect();

    static int beginBtnSelect() {
        return R.id.btn_select;
    }

    /**
     * If a layout id is renamed or removed, the matching R.id reference here stops compiling. The
     * constant and its method must then change together with the layout.
     */
    int clipSortRcview = beginClipSortRcview();

    static int beginClipSortRcview() {
        return R.id.clip_sort_rcview;
    }

    /**
     * The trailing 2 exists only on the Java side: contentLayout2 and beginContentLayout2 return
     * R.id.content_layout. Searching layouts for content_layout2 finds nothing, because the digit
     * does not name a second view.
     */
    int contentLayout2 = beginContentLayout2();

    static int beginContentLayout2() {
        return R.id.content_layout;
    }

    int draftLoadingText = beginDraftLoadingText();

    static int beginDraftLoadingText() {
        return R.id.draft_loading_text;
    }

    int exportTitle = beginExportTitle();

    static int beginExportTitle() {
        return R.id.export_title;
    }

    /**
     * Unlike contentLayout2, the 2 here is part of the resource name itself, footview_text2.
     * footviewText3 further down likewise returns R.id.footview_text3.
     */
    int footviewText2 = beginFootviewText2();

    static int beginFootviewText2() {
        return R.id.footview_text2;
    }

    int groupDeleteScene = beginGroupDeleteScene();

    static int beginGroupDeleteScene() {
        return R.id.group_delete_scene;
    }

    /**
     * imgVip4 returns R.id.imgVip4, and imgVip5, imgVip6 and imgVip7 below keep the same
     * one-to-one numbering with their resources.
     */
    int imgVip4 = beginImgVip4();

    static int beginImgVip4() {
        return R.id.imgVip4;
    }

    int itemComtent = beginItemComtent();

    static int beginItemComtent() {
        return R.id.item_comtent;
    }

    int ivAlignRight = beginIvAlignRight();

    static int beginIvAlignRight() {
        return R.id.iv_align_right;
    }

    int ivPhoto = beginIvPhoto();

    static int beginIvPhoto() {
        return R.id.iv_photo;
    }

    /**
     * layoutProgress and layoutProgressBar further down return two separate ids,
     * R.id.layoutProgress and R.id.layoutProgressBar. One cannot stand in for the other when
     * looking up a view.
     */
    int layoutProgress = beginLayoutProgress();

    static int beginLayoutProgress() {
        return R.id.layoutProgress;
    }

    int layoutImgbtnDelClip = beginLayoutImgbtnDelClip();

    static int beginLayoutImgbtnDelClip() {
        return R.id.layout_imgbtn_del_clip;
    }

    int llEmpty = beginLlEmpty();

    static int beginLlEmpty() {
        return R.id.ll_empty;
    }

    int multiLevelContainer = beginMultiLevelContainer();

    static int beginMultiLevelContainer() {
        return R.id.multi_level_container;
    }

    int oriItemMute = beginOriItemMute();

    static int beginOriItemMute() {
        return R.id.ori_item_mute;
    }

    int ppWaterImg = beginPpWaterImg();

    static int beginPpWaterImg() {
        return R.id.pp_water_img;
    }

    int recordLabelText = beginRecordLabelText();

    static int beginRecordLabelText() {
        return R.id.record_label_text;
    }

    int rlContent = beginRlContent();

    static int beginRlContent() {
        return R.id.rl_content;
    }

    int rootOperateLayout = beginRootOperateLayout();

    static int beginRootOperateLayout() {
        return R.id.root_operate_layout;
    }

    int seekbarAudioTrackMix = beginSeekbarAudioTrackMix();

    static int beginSeekbarAudioTrackMix() {
        return R.id.seekbar_audio_track_mix;
    }

    int sivColor = beginSivColor();

    static int beginSivColor() {
        return R.id.siv_color;
    }

    int subtitleStrokeVhSeekBar = beginSubtitleStrokeVhSeekBar();

    static int beginSubtitleStrokeVhSeekBar() {
        return R.id.subtitle_stroke_vh_seek_bar;
    }

    int templateItemTvOrder = beginTemplateItemTvOrder();

    static int beginTemplateItemTvOrder() {
        return R.id.template_item_tv_order;
    }

    int titleBarLeftBtn = beginTitleBarLeftBtn();

    static int beginTitleBarLeftBtn() {
        return R.id.title_bar_left_btn;
    }

    int tvGetPermission = beginTvGetPermission();

    /**
     * Resource ids here mix camelCase, such as tvGetPermission, with snake_case, such as
     * tv_content just below. The field name alone does not show which spelling R.id uses, so check
     * the method body.
     */
    static int beginTvGetPermission() {
        return R.id.tvGetPermission;
    }

    int tvContent = beginTvContent();

    static int beginTvContent() {
        return R.id.tv_content;
    }

    int tvLogin = beginTvLogin();

    static int beginTvLogin() {
        return R.id.tv_login;
    }

    int tvTypeface = beginTvTypeface();

    static int beginTvTypeface() {
        return R.id.tv_typeface;
    }

    int veMosaicTransparentFakeView = beginVeMosaicTransparentFakeView();

    static int beginVeMosaicTransparentFakeView() {
        return R.id.ve_mosaic_transparent_fake_view;
    }

    int viewEffectVolumeSet = beginViewEffectVolumeSet();

    static int beginViewEffectVolumeSet() {
        return R.id.view_effect_volume_set;
    }

    int xiaoyingComStoryboardNextBtn = beginXiaoyingComStoryboardNextBtn();

    static int beginXiaoyingComStoryboardNextBtn() {
        return R.id.xiaoying_com_storyboard_next_btn;
    }

    /**
     * appBar returns R.id.appBar. That is a different resource from R.id.appbar, returned by
     * appbarContainer, and from R.id.app_bar_layout, returned by appBarLayout, because resource
     * names are case-sensitive and underscores count.
     */
    int appBar = beginAppBar();

    static int beginAppBar() {
        return R.id.appBar;
    }

    int backFileIcon = beginBackFileIcon();

    static int beginBackFileIcon() {
        return R.id.back_file_icon;
    }

    int btnRetry = beginBtnRetry();

    static int beginBtnRetry() {
        return R.id.btnRetry;
    }

    int btnSelectall = beginBtnSelectall();

    static int beginBtnSelectall() {
        return R.id.btn_selectall;
    }

    int clipTrimContainer = beginClipTrimContainer();

    static int beginClipTrimContainer() {
        return R.id.clip_trim_container;
    }

    int control = beginControl();

    static int beginControl() {
        return R.id.control;
    }

    int draftManagerView = beginDraftManagerView();

    static int beginDraftManagerView() {
        return R.id.draft_manager_view;
    }

    int fakeEngineLayer = beginFakeEngineLayer();

    static int beginFakeEngineLayer() {
        return R.id.fake_engine_layer;
    }

    int footviewText3 = beginFootviewText3();

    static int beginFootviewText3() {
        return R.id.footview_text3;
    }

    int groupPixel = beginGroupPixel();

    static int beginGroupPixel() {
        return R.id.group_pixel;
    }

    int imgVip5 = beginImgVip5();

    static int beginImgVip5() {
        return R.id.imgVip5;
    }

    int itemCover = beginItemCover();

    static int beginItemCover() {
        return R.id.item_cover;
    }

    int ivAlignTop = beginIvAlignTop();

    static int beginIvAlignTop() {
        return R.id.iv_align_top;
    }

    int ivPixelSelected = beginIvPixelSelected();

    static int beginIvPixelSelected() {
        return R.id.iv_pixel_selected;
    }

    /**
     * This id is distinct from R.id.layoutProgress above, even though both names start the same
     * way.
     */
    int layoutProgressBar = beginLayoutProgressBar();

    static int beginLayoutProgressBar() {
        return R.id.layoutProgressBar;
    }

    int layoutKeyboard = beginLayoutKeyboard();

    static int beginLayoutKeyboard() {
        return R.id.layout_keyboard;
    }

    int llJustExit = beginLlJustExit();

    static int beginLlJustExit() {
        return R.id.ll_just_exit;
    }

    int multicolorBar = beginMulticolorBar();

    static int beginMulticolorBar() {
        return R.id.multicolor_bar;
    }

    int oriTitle = beginOriTitle();

    static int beginOriTitle() {
        return R.id.ori_title;
    }

    int presetView = beginPresetView();

    static int beginPresetView() {
        return R.id.preset_view;
    }

    int recordTimeText = beginRecordTimeText();

    static int beginRecordTimeText() {
        return R.id.record_time_text;
    }

    int rlDownload = beginRlDownload();

    static int beginRlDownload() {
        return R.id.rl_download;
    }

    int rootOperateLine = beginRootOperateLine();

    static int beginRootOperateLine() {
        return R.id.root_operate_line;
    }

    int seekbarBlur = beginSeekbarBlur();

    static int beginSeekbarBlur() {
        return R.id.seekbar_blur;
    }

    int sivFont = beginSivFont();

    static int beginSivFont() {
        return R.id.siv_font;
    }

    int subtitleTopCircleView = beginSubtitleTopCircleView();

    static int beginSubtitleTopCircleView() {
        return R.id.subtitle_top_circle_view;
    }

    int templateLoadMoreLoadEndView = beginTemplateLoadMoreLoadEndView();

    static int beginTemplateLoadMoreLoadEndView() {
        return R.id.template_load_more_load_end_view;
    }

    int titleBarTitle = beginTitleBarTitle();

    static int beginTitleBarTitle() {
        return R.id.title_bar_title;
    }

    /**
     * tvHint maps to R.id.tvHint and tvHint2 maps to R.id.tvHint2. Both are camelCase resource
     * names, unlike the snake_case tv_ ids around them.
     */
    int tvHint = beginTvHint();

    static int beginTvHint() {
        return R.id.tvHint;
    }

    int tvCount = beginTvCount();

    static int beginTvCount() {
        return R.id.tv_count;
    }

    int tvManager = beginTvManager();

    static int beginTvManager() {
        return R.id.tv_manager;
    }

    int tvUserFuncName = beginTvUserFuncName();

    static int beginTvUserFuncName() {
        return R.id.tv_user_func_name;
    }

    int veMusicOpBtn = beginVeMusicOpBtn();

    static int beginVeMusicOpBtn() {
        return R.id.ve_music_op_btn;
    }

    int viewEmpty = beginViewEmpty();

    static int beginViewEmpty() {
        return R.id.view_empty;
    }

    int xiaoyingComTextviewTitle = beginXiaoyingComTextviewTitle();

    static int beginXiaoyingComTextviewTitle() {
        return R.id.xiaoying_com_textview_title;
    }

    /**
     * Returns the snake_case app_bar_layout id, the third of the three app-bar-like ids in this
     * interface. All three resolve to separate views.
     */
    int appBarLayout = beginAppBarLayout();

    static int beginAppBarLayout() {
        return R.id.app_bar_layout;
    }

    int backFileName = beginBackFileName();

    static int beginBackFileName() {
        return R.id.back_file_name;
    }

    int btnRight = beginBtnRight();

    static int beginBtnRight() {
        return R.id.btnRight;
    }

    int btnSetYoungerTime = beginBtnSetYoungerTime();

    static int beginBtnSetYoungerTime() {
        return R.id.btn_set_younger_time;
    }

    int clipView = beginClipView();

    static int beginClipView() {
        return R.id.clip_view;
    }

    int coverCancel = beginCoverCancel();

    static int beginCoverCancel() {
        return R.id.cover_cancel;
    }

    int draftOperateCopy = beginDraftOperateCopy();

    static int beginDraftOperateCopy() {
        return R.id.draft_operate_copy;
    }

    int fakerGoogleChannelCb = beginFakerGoogleChannelCb();

    static int beginFakerGoogleChannelCb() {
        return R.id.faker_google_channel_cb;
    }

    int forceShowLogoWatermarkCb = beginForceShowLogoWatermarkCb();

    static int beginForceShowLogoWatermarkCb() {
        return R.id.force_show_logo_watermark_cb;
    }

    int groupRoot = beginGroupRoot();

    static int beginGroupRoot() {
        return R.id.group_root;
    }

    int imgVip6 = beginImgVip6();

    static int beginImgVip6() {
        return R.id.imgVip6;
    }

    int itemDeleteBtn = beginItemDeleteBtn();

    static int beginItemDeleteBtn() {
        return R.id.item_delete_btn;
    }

    int ivAuthor = beginIvAuthor();

    static int beginIvAuthor() {
        return R.id.iv_author;
    }

    int ivPlay = beginIvPlay();

    static int beginIvPlay() {
        return R.id.iv_play;
    }

    int layoutRefresh = beginLayoutRefresh();

    static int beginLayoutRefresh() {
        return R.id.layoutRefresh;
    }

    int layoutLeft = beginLayoutLeft();

    static int beginLayoutLeft() {
        return R.id.layout_left;
    }

    int llKitClipReplace = beginLlKitClipReplace();

    static int beginLlKitClipReplace() {
        return R.id.ll_kit_clip_replace;
    }

    int multicolorBarStroke = beginMulticolorBarStroke();

    static int beginMulticolorBarStroke() {
        return R.id.multicolor_bar_stroke;
    }

    int oriVolume = beginOriVolume();

    static int beginOriVolume() {
        return R.id.ori_volume;
    }

    int previewIcon = beginPreviewIcon();

    static int beginPreviewIcon() {
        return R.id.preview_icon;
    }

    int recordTopBg = beginRecordTopBg();

    static int beginRecordTopBg() {
        return R.id.record_top_bg;
    }

    int rlEdit = beginRlEdit();

    static int beginRlEdit() {
        return R.id.rl_edit;
    }

    int rootOperateOri = beginRootOperateOri();

    static int beginRootOperateOri() {
        return R.id.root_operate_ori;
    }

    int seekbarConfigMusic = beginSeekbarConfigMusic();

    static int beginSeekbarConfigMusic() {
        return R.id.seekbar_config_music;
    }

    int sivKeyboard = beginSivKeyboard();

    static int beginSivKeyboard() {
        return R.id.siv_keyboard;
    }

    int surfaceFakeLayout = beginSurfaceFakeLayout();

    static int beginSurfaceFakeLayout() {
        return R.id.surface_fake_layout;
    }

    int templateLoadMoreLoadFailView = beginTemplateLoadMoreLoadFailView();

    static int beginTemplateLoadMoreLoadFailView() {
        return R.id.template_load_more_load_fail_view;
    }

    int titleContainer = beginTitleContainer();

    static int beginTitleContainer() {
        return R.id.title_container;
    }

    int tvHint2 = beginTvHint2();

    static int beginTvHint2() {
        return R.id.tvHint2;
    }

    int tvCreateTime = beginTvCreateTime();

    static int beginTvCreateTime() {
        return R.id.tv_create_time;
    }

    int tvMosaicOpBtn = beginTvMosaicOpBtn();

    static int beginTvMosaicOpBtn() {
        return R.id.tv_mosaic_op_btn;
    }

    int tvVideoDes = beginTvVideoDes();

    static int beginTvVideoDes() {
        return R.id.tv_video_des;
    }

    int veMusicSeekLayout = beginVeMusicSeekLayout();

    static int beginVeMusicSeekLayout() {
        return R.id.ve_music_seek_layout;
    }

    int viewError = beginViewError();

    static int beginViewError() {
        return R.id.view_error;
    }

    int xiaoyingExportDialogNegative = beginXiaoyingExportDialogNegative();

    static int beginXiaoyingExportDialogNegative() {
        return R.id.xiaoying_export_dialog_negative;
    }

    /**
     * The field name is appbarContainer, but the resource it returns is R.id.appbar. Do not
     * confuse it with appBar above, whose id R.id.appBar differs only in letter case and refers to
     * a separate view.
     */
    int appbarContainer = beginAppbarContainer();

    static int beginAppbarContainer() {
        return R.id.appbar;
    }

    int backgroundView = beginBackgroundView();

    static int beginBackgroundView() {
        return R.id.background_view;
    }

    /**
     * btnRotate2 returns R.id.btnRotate. As with contentLayout2, the 2 belongs only to the Java
     * name, so there is no btnRotate2 id to look up.
     */
    int btnRotate2 = beginBtnRotate2();

    static int beginBtnRotate2() {
        return R.id.btnRotate;
    }

    int btnShowMode = beginBtnShowMode();

    static int beginBtnShowMode() {
        return R.id.btn_show_mode;
    }

    int clipeditAddBtn = beginClipeditAddBtn();

    static int beginClipeditAddBtn() {
        return R.id.clipedit_add_btn;
    }

    int coverCropImageView = beginCoverCropImageView();

    static int beginCoverCropImageView() {
        return R.id.cover_crop_image_view;
    }

    int draftOperateDelete = beginDraftOperateDelete();

    static int beginDraftOperateDelete() {
        return R.id.draft_operate_delete;
    }

    int fileIcon = beginFileIcon();

    static int beginFileIcon() {
        return R.id.file_icon;
    }

    int fragTemplateRecy = beginFragTemplateRecy();

    static int beginFragTemplateRecy() {
        return R.id.frag_template_recy;
    }

    int groupSoundRoot = beginGroupSoundRoot();

    static int beginGroupSoundRoot() {
        return R.id.group_sound_root;
    }

    int imgVip7 = beginImgVip7();

    static int beginImgVip7() {
        return R.id.imgVip7;
    }

    int itemDuration = beginItemDuration();

    static int beginItemDuration() {
        return R.id.item_duration;
    }

    int ivBack = beginIvBack();

    static int beginIvBack() {
        return R.id.iv_back;
    }

    int ivRandom = beginIvRandom();

    static int beginIvRandom() {
        return R.id.iv_random;
    }

    /**
     * layoutScroll returns a camelCase id, while layoutLoading just below returns the snake_case
     * R.id.layout_loading. Both field names look alike, but their resources are spelled
     * differently.
     */
    int layoutScroll = beginLayoutScroll();

    static int beginLayoutScroll() {
        return R.id.layoutScroll;
    }

    int layoutLoading = beginLayoutLoading();

    static int beginLayoutLoading() {
        return R.id.layout_loading;
    }

    int llKitClipTrim = beginLlKitClipTrim();

    static int beginLlKitClipTrim() {
        return R.id.ll_kit_clip_trim;
    }

    int multicolorBarSubtitle = beginMulticolorBarSubtitle();

    static int beginMulticolorBarSubtitle() {
        return R.id.multicolor_bar_subtitle;
    }

    int pagerClips = beginPagerClips();

    static int beginPagerClips() {
        return R.id.pager_clips;
    }

    int previewLayout = beginPreviewLayout();

    static int beginPreviewLayout() {
        return R.id.preview_layout;
    }

    int recordTopRecordingImg = beginRecordTopRecordingImg();

    static int beginRecordTopRecordingImg() {
        return R.id.record_top_recording_img;
    }

    int rlEditorAudioOpContainer = beginRlEditorAudioOpContainer();

    static int beginRlEditorAudioOpContainer() {
        return R.id.rl_editor_audio_op_container;
    }

    int rootOperatePlusBtn = beginRootOperatePlusBtn();

    static int beginRootOperatePlusBtn() {
        return R.id.root_operate_plus_btn;
    }

    int seekbarEditorEffectAudioVolume = beginSeekbarEditorEffectAudioVolume();

    static int beginSeekbarEditorEffectAudioVolume() {
        return R.id.seekbar_editor_effect_audio_volume;
    }

    int sivOther = beginSivOther();

    static int beginSivOther() {
        return R.id.siv_other;
    }

    int surfaceLayout = beginSurfaceLayout();

    static int beginSurfaceLayout() {
        return R.id.surface_layout;
    }

    /**
     * The returned id keeps the resource's own spelling, template_load_more_loadding_view. A
     * lookup by any other spelling would not compile. The end, fail and loadding ids in this group
     * are three separate views.
     */
    int templateLoadMoreLoaddingView = beginTemplateLoadMoreLoaddingView();

    static int beginTemplateLoadMoreLoaddingView() {
        return R.id.template_load_more_loadding_view;
    }

    int titleEditBtn = beginTitleEditBtn();

    static int beginTitleEditBtn() {
        return R.id.title_edit_btn;
    }

    int tvIndicator = beginTvIndicator();

    static int beginTvIndicator() {
        return R.id.tvIndicator;
    }

    int tvCtaCreateVideo = beginTvCtaCreateVideo();

    static int beginTvCtaCreateVideo() {
        return R.id.tv_cta_create_video;
    }

    int tvMosaicPower = beginTvMosaicPower();

    static int beginTvMosaicPower() {
        return R.id.tv_mosaic_power;
    }

    int tvVideoDuration = beginTvVideoDuration();

    static int beginTvVideoDuration() {
        return R.id.tv_video_duration;
    }

    int veSplitLeftTime = beginVeSplitLeftTime();

    static int beginVeSplitLeftTime() {
        return R.id.ve_split_left_time;
    }

    int viewLine = beginViewLine();

    static int beginViewLine() {
        return R.id.view_line;
    }

    int xiaoyingExportDialogPositive = beginXiaoyingExportDialogPositive();

    static int beginXiaoyingExportDialogPositive() {
        return R.id.xiaoying_export_dialog_positive;
    }

    /**
     * pendingId takes its value from R.id.pending_button. Searching the layouts for the constant's
     * name will not find the view, because the two names share only the word pending.
     */
    int pendingId = beginPendingId();

    static int beginPendingId() {
        return R.id.pending_button;
    }

    /**
     * From here on, the constants use snake_case names that match their resource names exactly;
     * for example, fetcher_back returns R.id.fetcher_back. Each method spells out the full R class
     * path that the import already covers.
     */
    int fetcher_back = beginFetcher_back();

    static int beginFetcher_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fetcher_back;
    }

    int fetcher_container = beginFetcher_container();

    static int beginFetcher_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fetcher_container;
    }

    int fetcher_tablayout = beginFetcher_tablayout();

    static int beginFetcher_tablayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fetcher_tablayout;
    }

    /**
     * tab_download and tab_download_container are separate ids, as are tab_status and
     * tab_status_container further down. Swapping one for the other would find a different view or
     * none.
     */
    int tab_download = beginTab_download();

    static int beginTab_download() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_download;
    }

    int tab_download_container = beginTab_download_container();

    static int beginTab_download_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_download_container;
    }

    /**
     * Like every initializer above, this one runs once, when IdRes is initialized. From then on,
     * the constant holds the R.id value for as long as the class stays loaded.
     */
    int tab_item_count = beginTab_item_count();

    static int beginTab_item_count() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_item_count;
    }

    int tab_status = beginTab_status();

    static int beginTab_status() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_status;
    }

    /**
     * Because each initializer calls a method that reads only R.id, a new pair can be appended
     * here without any care about order. An initializer that read a later IdRes field through a
     * method would see that field as 0, since fields are assigned in textual order.
     */
    int tab_status_container = beginTab_status_container();

    static int beginTab_status_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_status_container;
    }
}
