package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * 存放 view id 取值代码
 */
public interface ViewIds {
    /**
     * Unlike every other entry, this id has no matching constant, so callers must call this method
     * to get it. Calling any static method declared here, or reading any field, first initializes
     * the whole interface. That runs every init method below in declaration order, and each of
     * them only reads an R.id value.
     */
    static int initTopLeft() {
        return R.id.top_left;
    }
    /**
     * Every field here is set by a method call rather than directly from R.id, so none of them is
     * a compile-time constant. Their values are therefore not copied into calling classes when
     * those are compiled; each read goes through this interface at run time. Interface fields are
     * implicitly public, static and final, so no caller can reassign them. The init methods are
     * implicitly public too, and return the same value as the field.
     */
    static int tv1 = initTv1();
    static int initTv1() {
        return R.id.tv_1;
    }
    static int tvEmptySearchTip = initTvEmptySearchTip();
    static int initTvEmptySearchTip() {
        return R.id.tv_empty_search_tip;
    }
    static int tvShadow = initTvShadow();
    static int initTvShadow() {
        return R.id.tv_shadow;
    }
    static int txtviewExtracMusic = initTxtviewExtracMusic();
    static int initTxtviewExtracMusic() {
        return R.id.txtview_extrac_music;
    }
    /**
     * video_trim_btn_back and video_trim_btn_done below are separate ids; each maps to its own
     * field.
     */
    static int videoTrimBtnBack = initVideoTrimBtnBack();
    static int initVideoTrimBtnBack() {
        return R.id.video_trim_btn_back;
    }
    static int volumeFadeOutText = initVolumeFadeOutText();
    static int initVolumeFadeOutText() {
        return R.id.volume_fade_out_text;
    }
    static int baseQuickAdapterViewholderSupport = initBaseQuickAdapterViewholderSupport();
    static int initBaseQuickAdapterViewholderSupport() {
        // The id begins with an uppercase BaseQuickAdapter, but the field starts lowercase.
        // Searching by the field name needs a case-insensitive match.
        return R.id.BaseQuickAdapter_viewholder_support;
    }
    static int audioMagicSpeedKeepTone = initAudioMagicSpeedKeepTone();
    static int initAudioMagicSpeedKeepTone() {
        return R.id.audio_magic_speed_keep_tone;
    }
    static int boardView = initBoardView();
    static int initBoardView() {
        return R.id.board_view;
    }
    static int btnDownload = initBtnDownload();
    static int initBtnDownload() {
        return R.id.btn_download;
    }
    static int centerTop = initCenterTop();
    static int initCenterTop() {
        return R.id.center_top;
    }
    static int collageGifItemCover = initCollageGifItemCover();
    static int initCollageGifItemCover() {
        return R.id.collage_gif_item_cover;
    }
    static int create = initCreate();
    static int initCreate() {
        return R.id.create;
    }
    static int editorFakeHighlight = initEditorFakeHighlight();
    static int initEditorFakeHighlight() {
        return R.id.editor_fake_highlight;
    }
    static int filterParamVignette = initFilterParamVignette();
    static int initFilterParamVignette() {
        return R.id.filter_param_vignette;
    }
    static int galleryBtnCaptrue = initGalleryBtnCaptrue();
    static int initGalleryBtnCaptrue() {
        return R.id.gallery_btn_captrue;
    }
    static int iconVip = initIconVip();
    static int initIconVip() {
        return R.id.icon_vip;
    }
    static int imgbtnRotate = initImgbtnRotate();
    static int initImgbtnRotate() {
        return R.id.imgbtn_rotate;
    }
    static int ivAnimOut = initIvAnimOut();
    static int initIvAnimOut() {
        // Some ids, like this one, are already camel case in R.id, and the field copies them
        // unchanged.
        return R.id.ivAnimOut;
    }
    static int ivEditorMusicFadeOut = initIvEditorMusicFadeOut();
    static int initIvEditorMusicFadeOut() {
        return R.id.iv_editor_music_fade_out;
    }
    static int ivToolItemOvalFlag = initIvToolItemOvalFlag();
    static int initIvToolItemOvalFlag() {
        return R.id.iv_tool_item_oval_flag;
    }
    static int layoutBgmItem = initLayoutBgmItem();
    static int initLayoutBgmItem() {
        return R.id.layout_bgm_item;
    }
    static int layoutSurface = initLayoutSurface();
    static int initLayoutSurface() {
        return R.id.layout_surface;
    }
    static int magicIndicator = initMagicIndicator();
    static int initMagicIndicator() {
        // This camel-case id is distinct from R.id.magic_indicator, which is held by
        // magicIndicatorAlt.
        return R.id.magicIndicator;
    }
    static int musicItemTitle = initMusicItemTitle();
    static int initMusicItemTitle() {
        return R.id.music_item_title;
    }
    static int playerSeekViewStub = initPlayerSeekViewStub();
    static int initPlayerSeekViewStub() {
        return R.id.player_seek_view_stub;
    }
    static int ratioMainLayout = initRatioMainLayout();
    static int initRatioMainLayout() {
        return R.id.ratio_main_layout;
    }
    static int relativeLayoutRollDownload = initRelativeLayoutRollDownload();
    static int initRelativeLayoutRollDownload() {
        return R.id.relative_layout_roll_download;
    }
    static int rlSubtitleFontAddLocalLayout = initRlSubtitleFontAddLocalLayout();
    static int initRlSubtitleFontAddLocalLayout() {
        return R.id.rl_subtitle_font_add_local_layout;
    }
    static int rvSelectList = initRvSelectList();
    static int initRvSelectList() {
        return R.id.rv_select_list;
    }
    static int sitvAdd = initSitvAdd();
    static int initSitvAdd() {
        return R.id.sitv_add;
    }
    static int speedTimeline = initSpeedTimeline();
    static int initSpeedTimeline() {
        return R.id.speed_timeline;
    }
    static int tabIv = initTabIv();
    static int initTabIv() {
        return R.id.tab_iv;
    }
    static int textTitle = initTextTitle();
    static int initTextTitle() {
        return R.id.text_title;
    }
    static int topMove = initTopMove();
    static int initTopMove() {
        return R.id.top_move;
    }
    /**
     * tv_1_content_dialog is a different id from tv_1, which is held by tv1. Keep the suffix when
     * choosing between them.
     */
    static int tv1ContentDialog = initTv1ContentDialog();
    static int initTv1ContentDialog() {
        return R.id.tv_1_content_dialog;
    }
    /**
     * tv_empty_tip is a separate id from tv_empty_search_tip, which is held by tvEmptySearchTip.
     */
    static int tvEmptyTip = initTvEmptyTip();
    static int initTvEmptyTip() {
        return R.id.tv_empty_tip;
    }
    /**
     * tv_shadow_progress is a separate id from tv_shadow, which is held by tvShadow.
     */
    static int tvShadowProgress = initTvShadowProgress();
    static int initTvShadowProgress() {
        return R.id.tv_shadow_progress;
    }
    static int txtviewGifFps = initTxtviewGifFps();
    static int initTxtviewGifFps() {
        return R.id.txtview_gif_fps;
    }
    static int videoTrimBtnDone = initVideoTrimBtnDone();
    static int initVideoTrimBtnDone() {
        return R.id.video_trim_btn_done;
    }
    static int volumePopSeekBar = initVolumePopSeekBar();
    static int initVolumePopSeekBar() {
        return R.id.volume_pop_seek_bar;
    }
    static int xiaoyingVePipBtnTrim = initXiaoyingVePipBtnTrim();
    static int initXiaoyingVePipBtnTrim() {
        return R.id.xiaoying_ve_pip_btn_trim;
    }
    static int emojiGridView = initEmojiGridView();
    static int initEmojiGridView() {
        // The id Emoji_GridView is mixed case; the field lowercases only its first letter.
        return R.id.Emoji_GridView;
    }
    static int audioMagicSpeedSeekBar = initAudioMagicSpeedSeekBar();
    static int initAudioMagicSpeedSeekBar() {
        return R.id.audio_magic_speed_seek_bar;
    }
    static int bottomLayout = initBottomLayout();
    static int initBottomLayout() {
        return R.id.bottom_layout;
    }
    static int btnEditPhoto = initBtnEditPhoto();
    static int initBtnEditPhoto() {
        return R.id.btn_edit_photo;
    }
    static int chb = initChb();
    static int initChb() {
        return R.id.chb;
    }
    static int collageGifLayout = initCollageGifLayout();
    static int initCollageGifLayout() {
        return R.id.collage_gif_layout;
    }
    /**
     * create_container is a separate id from create, which is held by create.
     */
    static int createContainer = initCreateContainer();
    static int initCreateContainer() {
        return R.id.create_container;
    }
    static int editorFakeLayout = initEditorFakeLayout();
    static int initEditorFakeLayout() {
        return R.id.editor_fake_layout;
    }
    static int flLayout = initFlLayout();
    static int initFlLayout() {
        // The field is named flLayout, but it reads R.id.fl. Searching the layouts for the field
        // name will not find this id.
        return R.id.fl;
    }
    static int galleryChangeIcon = initGalleryChangeIcon();
    static int initGalleryChangeIcon() {
        return R.id.gallery_change_icon;
    }
    static int imLeft = initImLeft();
    static int initImLeft() {
        return R.id.im_left;
    }
    /**
     * imgbtn_rotate, imgbtn_rotate_img_clip and imgbtn_rotate_video_clip are three distinct ids,
     * each with its own field.
     */
    static int imgbtnRotateImgClip = initImgbtnRotateImgClip();
    static int initImgbtnRotateImgClip() {
        return R.id.imgbtn_rotate_img_clip;
    }
    static int ivApplySubtitle = initIvApplySubtitle();
    static int initIvApplySubtitle() {
        return R.id.ivApplySubtitle;
    }
    static int ivEditorThemeTitleEditflag = initIvEditorThemeTitleEditflag();
    static int initIvEditorThemeTitleEditflag() {
        return R.id.iv_editor_theme_title_editflag;
    }
    static int ivToolItemVipFlag = initIvToolItemVipFlag();
    static int initIvToolItemVipFlag() {
        return R.id.iv_tool_item_vip_flag;
    }
    static int layoutBgmNoAdd = initLayoutBgmNoAdd();
    static int initLayoutBgmNoAdd() {
        return R.id.layout_bgm_no_add;
    }
    static int layoutTab = initLayoutTab();
    static int initLayoutTab() {
        return R.id.layout_tab;
    }
    static int magicIndicatorAlt = initMagicIndicatorAlt();
    static int initMagicIndicatorAlt() {
        // This reads R.id.magic_indicator, which is a different id from R.id.magicIndicator used
        // by magicIndicator. The two names differ only in case and underscores, so swapping them
        // points a lookup at a different view.
        return R.id.magic_indicator;
    }
    static int musicItemUse = initMusicItemUse();
    static int initMusicItemUse() {
        return R.id.music_item_use;
    }
    static int pmmBg = initPmmBg();
    static int initPmmBg() {
        return R.id.pmm_bg;
    }
    static int ratioTitle = initRatioTitle();
    static int initRatioTitle() {
        return R.id.ratio_title;
    }
    static int relativelayoutMusicPanel = initRelativelayoutMusicPanel();
    static int initRelativelayoutMusicPanel() {
        return R.id.relativelayout_music_panel;
    }
    static int rlSubtitleFontItemDownloadLayout = initRlSubtitleFontItemDownloadLayout();
    static int initRlSubtitleFontItemDownloadLayout() {
        return R.id.rl_subtitle_font_item_download_layout;
    }
    static int rvTheme = initRvTheme();
    static int initRvTheme() {
        return R.id.rv_theme;
    }
    /**
     * sitv_add_text is a separate id from sitv_add, which is held by sitvAdd.
     */
    static int sitvAddText = initSitvAddText();
    static int initSitvAddText() {
        return R.id.sitv_add_text;
    }
    static int sptvFakeTouchProgress = initSptvFakeTouchProgress();
    static int initSptvFakeTouchProgress() {
        return R.id.sptv_fake_touch_progress;
    }
    static int tabKeyboard = initTabKeyboard();
    static int initTabKeyboard() {
        return R.id.tab_keyboard;
    }
    static int textToast = initTextToast();
    static int initTextToast() {
        return R.id.text_toast;
    }
    static int topReplaceMusicBtn = initTopReplaceMusicBtn();
    static int initTopReplaceMusicBtn() {
        return R.id.top_replace_music_btn;
    }
    static int tv2 = initTv2();
    static int initTv2() {
        return R.id.tv_2;
    }
    static int tvErrorRetry = initTvErrorRetry();
    static int initTvErrorRetry() {
        return R.id.tv_error_retry;
    }
    static int tvSizeTitle = initTvSizeTitle();
    static int initTvSizeTitle() {
        return R.id.tv_size_title;
    }
    static int txtviewGifSize = initTxtviewGifSize();
    static int initTxtviewGifSize() {
        return R.id.txtview_gif_size;
    }
    static int videoTrimLayoutOperation = initVideoTrimLayoutOperation();
    static int initVideoTrimLayoutOperation() {
        return R.id.video_trim_layout_operation;
    }
    static int volumeView = initVolumeView();
    static int initVolumeView() {
        return R.id.volume_view;
    }
    static int xiaoyingVePipGalleryTimeline = initXiaoyingVePipGalleryTimeline();
    static int initXiaoyingVePipGalleryTimeline() {
        return R.id.xiaoying_ve_pip_gallery_timeline;
    }
    static int acDebugHideUe = initAcDebugHideUe();
    static int initAcDebugHideUe() {
        return R.id.ac_debug_hide_ue;
    }
    static int audioMagicSpeedTitle = initAudioMagicSpeedTitle();
    static int initAudioMagicSpeedTitle() {
        return R.id.audio_magic_speed_title;
    }
    static int bottomLeft = initBottomLeft();
    static int initBottomLeft() {
        return R.id.bottom_left;
    }
    static int btnEditVideo = initBtnEditVideo();
    static int initBtnEditVideo() {
        return R.id.btn_edit_video;
    }
    static int checkAutoplayMobileLayout = initCheckAutoplayMobileLayout();
    static int initCheckAutoplayMobileLayout() {
        return R.id.check_autoplay_mobile_layout;
    }
    static int collageLoadingLayout = initCollageLoadingLayout();
    static int initCollageLoadingLayout() {
        return R.id.collage_loading_layout;
    }
    static int cropView = initCropView();
    static int initCropView() {
        return R.id.crop_view;
    }
    static int editorOldVolumeLeftIcon = initEditorOldVolumeLeftIcon();
    static int initEditorOldVolumeLeftIcon() {
        return R.id.editor_old_volume_left_icon;
    }
    static int flPlayerContainer = initFlPlayerContainer();
    static int initFlPlayerContainer() {
        return R.id.flPlayerContainer;
    }
    static int galleryChooserBLayout = initGalleryChooserBLayout();
    static int initGalleryChooserBLayout() {
        // The uppercase B in gallery_chooser_B_layout is kept as a capital in
        // galleryChooserBLayout.
        return R.id.gallery_chooser_B_layout;
    }
    /**
     * im_left_cursor is a separate id from im_left, which is held by imLeft.
     */
    static int imLeftCursor = initImLeftCursor();
    static int initImLeftCursor() {
        return R.id.im_left_cursor;
    }
    static int imgbtnRotateVideoClip = initImgbtnRotateVideoClip();
    static int initImgbtnRotateVideoClip() {
        return R.id.imgbtn_rotate_video_clip;
    }
    static int ivBack2 = initIvBack2();
    static int initIvBack2() {
        // The field is named ivBack2, but it reads R.id.ivBack; the 2 appears in the field name
        // only.
        return R.id.ivBack;
    }
    static int ivEffectBanner = initIvEffectBanner();
    static int initIvEffectBanner() {
        return R.id.iv_effect_banner;
    }
    static int ivUserFunc = initIvUserFunc();
    static int initIvUserFunc() {
        return R.id.iv_user_func;
    }
    static int layoutBody = initLayoutBody();
    static int initLayoutBody() {
        return R.id.layout_body;
    }
    static int layoutTimeShow = initLayoutTimeShow();
    static int initLayoutTimeShow() {
        return R.id.layout_time_show;
    }
    static int magicLayout = initMagicLayout();
    static int initMagicLayout() {
        return R.id.magic_layout;
    }
    /**
     * music_item_use_btn and music_item_use, held by musicItemUse, are two ids; one name is a
     * prefix of the other.
     */
    static int musicItemUseBtn = initMusicItemUseBtn();
    static int initMusicItemUseBtn() {
        return R.id.music_item_use_btn;
    }
    static int pmmItemIcon = initPmmItemIcon();
    static int initPmmItemIcon() {
        return R.id.pmm_item_icon;
    }
    static int ratioView125 = initRatioView125();
    static int initRatioView125() {
        // The field name drops the id's underscores, so ratio_view_12_5 becomes ratioView125. Read
        // the id, not the field name, to see how the digits split.
        return R.id.ratio_view_12_5;
    }
    static int relativelayoutSeekbar = initRelativelayoutSeekbar();
    static int initRelativelayoutSeekbar() {
        return R.id.relativelayout_seekbar;
    }
    static int rlSubtitleFontItemLayout = initRlSubtitleFontItemLayout();
    static int initRlSubtitleFontItemLayout() {
        return R.id.rl_subtitle_font_item_layout;
    }
    static int rvVipFunc = initRvVipFunc();
    static int initRvVipFunc() {
        return R.id.rv_vip_func;
    }
    static int sitvAlpha = initSitvAlpha();
    static int initSitvAlpha() {
        return R.id.sitv_alpha;
    }
    static int stlg = initStlg();
    static int initStlg() {
        return R.id.stlg;
    }
    static int tabStudio = initTabStudio();
    static int initTabStudio() {
        return R.id.tab_studio;
    }
    static int textView2 = initTextView2();
    static int initTextView2() {
        // The field is named textView2, but it reads R.id.text_view; the 2 appears in the field
        // name only.
        return R.id.text_view;
    }
    static int topRight = initTopRight();
    static int initTopRight() {
        return R.id.top_right;
    }
    /**
     * tv_2_content_dialog is likewise a different id from tv_2, which is held by tv2.
     */
    static int tv2ContentDialog = initTv2ContentDialog();
    static int initTv2ContentDialog() {
        return R.id.tv_2_content_dialog;
    }
    static int tvExit = initTvExit();
    static int initTvExit() {
        return R.id.tv_exit;
    }
    static int tvSlideFlag = initTvSlideFlag();
    static int initTvSlideFlag() {
        return R.id.tv_slide_flag;
    }
    static int txtviewProgressview = initTxtviewProgressview();
    static int initTxtviewProgressview() {
        return R.id.txtview_progressview;
    }
    static int videoTrimLeftTime = initVideoTrimLeftTime();
    static int initVideoTrimLeftTime() {
        return R.id.video_trim_left_time;
    }
    static int vpLoopImage = initVpLoopImage();
    static int initVpLoopImage() {
        return R.id.vpLoopImage;
    }
    static int xiaoyingVePipPopmenuBtnFlip = initXiaoyingVePipPopmenuBtnFlip();
    static int initXiaoyingVePipPopmenuBtnFlip() {
        return R.id.xiaoying_ve_pip_popmenu_btn_flip;
    }
    static int acDebugInfoTv = initAcDebugInfoTv();
    static int initAcDebugInfoTv() {
        return R.id.ac_debug_info_tv;
    }
    static int audioOriBackBtn = initAudioOriBackBtn();
    static int initAudioOriBackBtn() {
        return R.id.audio_ori_back_btn;
    }
    static int bottomMove = initBottomMove();
    static int initBottomMove() {
        return R.id.bottom_move;
    }
    static int btnExpand = initBtnExpand();
    static int initBtnExpand() {
        return R.id.btn_expand;
    }
    static int checkAutoplayNoneLayout = initCheckAutoplayNoneLayout();
    static int initCheckAutoplayNoneLayout() {
        return R.id.check_autoplay_none_layout;
    }
    static int collagePicItemCover = initCollagePicItemCover();
    static int initCollagePicItemCover() {
        return R.id.collage_pic_item_cover;
    }
    static int csbBgContiner = initCsbBgContiner();
    static int initCsbBgContiner() {
        return R.id.csb_bg_continer;
    }
    static int editorPlayer = initEditorPlayer();
    static int initEditorPlayer() {
        return R.id.editor_player;
    }
    static int flAdContainer = initFlAdContainer();
    static int initFlAdContainer() {
        return R.id.fl_ad_container;
    }
    static int galleryChooserLayout = initGalleryChooserLayout();
    static int initGalleryChooserLayout() {
        return R.id.gallery_chooser_layout;
    }
    static int imRight = initImRight();
    static int initImRight() {
        return R.id.im_right;
    }
    static int imgbtnTrimClip = initImgbtnTrimClip();
    static int initImgbtnTrimClip() {
        return R.id.imgbtn_trim_clip;
    }
    static int ivContent = initIvContent();
    static int initIvContent() {
        return R.id.ivContent;
    }
    static int ivFilterDownload = initIvFilterDownload();
    static int initIvFilterDownload() {
        return R.id.iv_filter_download;
    }
    static int ivVip = initIvVip();
    static int initIvVip() {
        return R.id.iv_vip;
    }
    static int layoutChoose = initLayoutChoose();
    static int initLayoutChoose() {
        return R.id.layout_choose;
    }
    static int layoutTitle2 = initLayoutTitle2();
    static int initLayoutTitle2() {
        // The field is named layoutTitle2, but it reads R.id.layout_title; the 2 appears in the
        // field name only.
        return R.id.layout_title;
    }
    static int magicRecyclerView = initMagicRecyclerView();
    static int initMagicRecyclerView() {
        return R.id.magic_recyclerView;
    }
    static int musicItemWaveform = initMusicItemWaveform();
    static int initMusicItemWaveform() {
        return R.id.music_item_waveform;
    }
    static int pmmPopSeekBar = initPmmPopSeekBar();
    static int initPmmPopSeekBar() {
        return R.id.pmm_pop_seek_bar;
    }
    static int ratioView169 = initRatioView169();
    static int initRatioView169() {
        // The same digit merge applies here: ratio_view_16_9 becomes ratioView169.
        return R.id.ratio_view_16_9;
    }
    static int relativelayoutTabContent = initRelativelayoutTabContent();
    static int initRelativelayoutTabContent() {
        return R.id.relativelayout_tab_content;
    }
    static int rlSubtitleLayout = initRlSubtitleLayout();
    static int initRlSubtitleLayout() {
        return R.id.rl_subtitle_layout;
    }
    static int rvWatermark = initRvWatermark();
    static int initRvWatermark() {
        return R.id.rv_watermark;
    }
    static int sitvCollage = initSitvCollage();
    static int initSitvCollage() {
        return R.id.sitv_collage;
    }
    static int storyLayout = initStoryLayout();
    static int initStoryLayout() {
        return R.id.story_layout;
    }
    static int tabStyle = initTabStyle();
    static int initTabStyle() {
        return R.id.tab_style;
    }
    static int textureView = initTextureView();
    static int initTextureView() {
        // This reads from com.applovin.mediation.R, not from the R class imported at the top of
        // the file. It is the only entry here that takes its id from another package's R class.
        return com.applovin.mediation.R.id.texture_view;
    }
}
