package unnamed;

// View ids taken from the app's R class.
public interface ViewIds {

    /**
     * No field goes with this method, so try_btn is read only through this call. The first call
     * also initializes the interface, as reading any field would.
     */
    static int beginTryBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.try_btn;
    }

    /**
     * Each field is implicitly public static final, but its initializer is a method call, so it is
     * not a compile-time constant. javac does not inline it into callers, and it cannot be used as
     * a switch case label. Reading any one field initializes the whole interface, which evaluates
     * every field once, top to bottom.
     */
    int tvAlphaProgress = beginTvAlphaProgress();

    /**
     * Each begin method returns its R.id value unchanged, so a field and its method always agree.
     * Fields may call methods declared further down, because the forward-reference rule covers
     * only fields, not method calls.
     */
    static int beginTvAlphaProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_alpha_progress;
    }

    int tvHistory = beginTvHistory();

    static int beginTvHistory() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_history;
    }

    int tvText = beginTvText();

    static int beginTvText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_text;
    }

    int vLoading = beginVLoading();

    static int beginVLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_loading;
    }

    int viewDivider2 = beginViewDivider2();

    static int beginViewDivider2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewDivider2;
    }

    int webviewContainer = beginWebviewContainer();

    static int beginWebviewContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.webview_container;
    }

    int animIvDownloadFlag = beginAnimIvDownloadFlag();

    static int beginAnimIvDownloadFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_iv_download_flag;
    }

    int audioRecordWeaken = beginAudioRecordWeaken();

    static int beginAudioRecordWeaken() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_weaken;
    }

    int btnDone = beginBtnDone();

    static int beginBtnDone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnDone;
    }

    int btnOn = beginBtnOn();

    static int beginBtnOn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_on;
    }

    int clMusic = beginClMusic();

    static int beginClMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_music;
    }

    int comDialogBtnMiddle = beginComDialogBtnMiddle();

    static int beginComDialogBtnMiddle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.com_dialog_btn_middle;
    }

    int discardAndQuitBtn = beginDiscardAndQuitBtn();

    static int beginDiscardAndQuitBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.discard_and_quit_btn;
    }

    /**
     * empty_layout and layout_empty are two separate ids (see layoutEmpty further down), so the
     * two fields cannot stand in for each other.
     */
    int emptyLayout = beginEmptyLayout();

    static int beginEmptyLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.empty_layout;
    }

    int folderItemCheckbox = beginFolderItemCheckbox();

    static int beginFolderItemCheckbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.folder_item_checkbox;
    }

    int galleryTimeline = beginGalleryTimeline();

    static int beginGalleryTimeline() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_timeline;
    }

    int imgBg = beginImgBg();

    static int beginImgBg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgBg;
    }

    int indicatorClip = beginIndicatorClip();

    static int beginIndicatorClip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.indicator_clip;
    }

    /**
     * Digits in the resource name are joined in the field name: iv_8_2 becomes iv82. Keep this
     * pattern for any further ids in the series.
     */
    int iv82 = beginIv82();

    static int beginIv82() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_2;
    }

    int ivFunctionIcon = beginIvFunctionIcon();

    static int beginIvFunctionIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_function_icon;
    }

    /**
     * A class that implements ViewIds inherits label unqualified, so any field or local named
     * label in that class hides this one.
     */
    int label = beginLabel();

    static int beginLabel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.label;
    }

    int layoutEditorNoChooseMusic = beginLayoutEditorNoChooseMusic();

    static int beginLayoutEditorNoChooseMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_editor_no_choose_music;
    }

    int listItemMusicLoadMore = beginListItemMusicLoadMore();

    static int beginListItemMusicLoadMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.list_item_music_load_more;
    }

    int minMax = beginMinMax();

    static int beginMinMax() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.minMax;
    }

    int navEffectItemIvSelected = beginNavEffectItemIvSelected();

    static int beginNavEffectItemIvSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.nav_effect_item_iv_selected;
    }

    /**
     * position_1 becomes position1, following the same digit rule as iv82.
     */
    int position1 = beginPosition1();

    static int beginPosition1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.position_1;
    }

    int rcScene = beginRcScene();

    static int beginRcScene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_scene;
    }

    int rlFakePlayProgress = beginRlFakePlayProgress();

    static int beginRlFakePlayProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rlFakePlayProgress;
    }

    /**
     * rllft_8_2 becomes rllft82, and the later rllft ids follow the same rule.
     */
    int rllft82 = beginRllft82();

    static int beginRllft82() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rllft_8_2;
    }

    int sceneThumb = beginSceneThumb();

    static int beginSceneThumb() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.scene_thumb;
    }

    int sitvMosaic = beginSitvMosaic();

    static int beginSitvMosaic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_mosaic;
    }

    int studioRecyclerview = beginStudioRecyclerview();

    static int beginStudioRecyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_recyclerview;
    }

    int tcpTvReplace = beginTcpTvReplace();

    static int beginTcpTvReplace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_tv_replace;
    }

    int themeRecentFragmentContainer = beginThemeRecentFragmentContainer();

    static int beginThemeRecentFragmentContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.theme_recent_fragment_container;
    }

    /**
     * This field maps to the id named tv, not tv_view. A search for tv_view in the layouts will
     * not find it.
     */
    int tvView = beginTvView();

    static int beginTvView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv;
    }

    int tvAudioTab = beginTvAudioTab();

    static int beginTvAudioTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_audio_tab;
    }

    int tvImportSceneProgress = beginTvImportSceneProgress();

    static int beginTvImportSceneProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_import_scene_progress;
    }

    int tvThemeTab = beginTvThemeTab();

    static int beginTvThemeTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_theme_tab;
    }

    int vRight = beginVRight();

    static int beginVRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_right;
    }

    int viewExportSuccess = beginViewExportSuccess();

    static int beginViewExportSuccess() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewExportSuccess;
    }

    int wrlIcon = beginWrlIcon();

    static int beginWrlIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.wrl_icon;
    }

    int animIvItem = beginAnimIvItem();

    static int beginAnimIvItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_iv_item;
    }

    int audioReverseSeekBar = beginAudioReverseSeekBar();

    static int beginAudioReverseSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_reverse_seek_bar;
    }

    int btnExtractMusic = beginBtnExtractMusic();

    static int beginBtnExtractMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnExtractMusic;
    }

    int btnPause = beginBtnPause();

    static int beginBtnPause() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_pause;
    }

    int clSpeechBoard = beginClSpeechBoard();

    static int beginClSpeechBoard() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_speech_board;
    }

    int comDialogBtnRight = beginComDialogBtnRight();

    static int beginComDialogBtnRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.com_dialog_btn_right;
    }

    int divBubbleThumb = beginDivBubbleThumb();

    static int beginDivBubbleThumb() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.div_bubble_thumb;
    }

    /**
     * The field name matches the resource name epv exactly.
     */
    int epv = beginEpv();

    static int beginEpv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.epv;
    }

    int folderItemCoverImg = beginFolderItemCoverImg();

    static int beginFolderItemCoverImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.folder_item_cover_img;
    }

    int galleryTitle = beginGalleryTitle();

    static int beginGalleryTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_title;
    }

    int imgCover = beginImgCover();

    static int beginImgCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgCover;
    }

    int indicatorContainer = beginIndicatorContainer();

    static int beginIndicatorContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.indicator_container;
    }

    int iv83 = beginIv83();

    static int beginIv83() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_3;
    }

    int ivGalleryBack = beginIvGalleryBack();

    static int beginIvGalleryBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_gallery_back;
    }

    /**
     * As with label, an implementing class that declares its own layout member hides this
     * constant, so qualify it as ViewIds.layout there.
     */
    int layout = beginLayout();

    static int beginLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout;
    }

    int layoutEffect = beginLayoutEffect();

    static int beginLayoutEffect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_effect;
    }

    int llDraftSave = beginLlDraftSave();

    static int beginLlDraftSave() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.llDraftSave;
    }

    int modifyBgmLayout = beginModifyBgmLayout();

    static int beginModifyBgmLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.modify_bgm_layout;
    }

    int navEffectItemLayout = beginNavEffectItemLayout();

    static int beginNavEffectItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.nav_effect_item_layout;
    }

    int position2 = beginPosition2();

    static int beginPosition2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.position_2;
    }

    int rcThemeList = beginRcThemeList();

    static int beginRcThemeList() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_theme_list;
    }

    int rlThemeItem = beginRlThemeItem();

    static int beginRlThemeItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rlThemeItem;
    }

    int rllft83 = beginRllft83();

    static int beginRllft83() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rllft_8_3;
    }

    /**
     * This field keeps the resource's snake case, unlike its neighbours, while its method is
     * beginScrollView. Renaming the field means changing every reader of ViewIds.scroll_view.
     */
    int scroll_view = beginScrollView();

    static int beginScrollView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.scroll_view;
    }

    int sitvPrecision = beginSitvPrecision();

    static int beginSitvPrecision() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_precision;
    }

    int studioRecyclerviewContainer = beginStudioRecyclerviewContainer();

    static int beginStudioRecyclerviewContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_recyclerview_container;
    }

    int tcpTvTrim = beginTcpTvTrim();

    static int beginTcpTvTrim() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_tv_trim;
    }

    int themeScene = beginThemeScene();

    static int beginThemeScene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.theme_scene;
    }

    int tvAdvanceEdit = beginTvAdvanceEdit();

    static int beginTvAdvanceEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvAdvanceEdit;
    }

    int tvAuthor = beginTvAuthor();

    static int beginTvAuthor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_author;
    }

    /**
     * tv_is4k becomes tvIs4k; the digit stays attached to the word before it.
     */
    int tvIs4k = beginTvIs4k();

    static int beginTvIs4k() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_is4k;
    }

    int tvTimeDuration = beginTvTimeDuration();

    static int beginTvTimeDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_time_duration;
    }

    int vSelect = beginVSelect();

    static int beginVSelect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_select;
    }

    int viewGap = beginViewGap();

    static int beginViewGap() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewGap;
    }

    /**
     * The field name drops the leading prefix that the resource name carries, so search the
     * layouts by the resource name, not the field name.
     */
    int alertDialogContent = beginAlertDialogContent();

    static int beginAlertDialogContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_alert_dialog_content;
    }

    int animLayoutRefresh = beginAnimLayoutRefresh();

    static int beginAnimLayoutRefresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_layout_refresh;
    }

    int audioTrimBottomLabelText = beginAudioTrimBottomLabelText();

    static int beginAudioTrimBottomLabelText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_trim_bottom_label_text;
    }

    int btnHisClear = beginBtnHisClear();

    static int beginBtnHisClear() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnHisClear;
    }

    int btnPlay = beginBtnPlay();

    static int beginBtnPlay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_play;
    }

    int clSubtitleFontItemLayout = beginClSubtitleFontItemLayout();

    static int beginClSubtitleFontItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_subtitle_font_item_layout;
    }

    int comDialogBtnsLayout = beginComDialogBtnsLayout();

    static int beginComDialogBtnsLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.com_dialog_btns_layout;
    }

    int divDownloadProgress = beginDivDownloadProgress();

    static int beginDivDownloadProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.div_download_progress;
    }

    int equityImg = beginEquityImg();

    static int beginEquityImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.equity_img;
    }

    int folderItemLayoutRoot = beginFolderItemLayoutRoot();

    static int beginFolderItemLayoutRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.folder_item_layout_root;
    }

    int galleryTitleLayout = beginGalleryTitleLayout();

    static int beginGalleryTitleLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_title_layout;
    }

    int imgIcon = beginImgIcon();

    static int beginImgIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgIcon;
    }

    int indicatorLayout = beginIndicatorLayout();

    static int beginIndicatorLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.indicator_layout;
    }

    int iv84 = beginIv84();

    static int beginIv84() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_4;
    }

    int ivGif = beginIvGif();

    static int beginIvGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_gif;
    }

    int layoutAction = beginLayoutAction();

    static int beginLayoutAction() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutAction;
    }

    /**
     * Distinct from emptyLayout above; this one reads R.id.layout_empty.
     */
    int layoutEmpty = beginLayoutEmpty();

    static int beginLayoutEmpty() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_empty;
    }

    int llMusicEdit = beginLlMusicEdit();

    static int beginLlMusicEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.llMusicEdit;
    }

    int moduleContainer = beginModuleContainer();

    static int beginModuleContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.module_container;
    }

    int navEffectItemTv = beginNavEffectItemTv();

    static int beginNavEffectItemTv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.nav_effect_item_tv;
    }

    int position3 = beginPosition3();

    static int beginPosition3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.position_3;
    }

    int rcVideoPic = beginRcVideoPic();

    static int beginRcVideoPic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_video_pic;
    }

    int rlThemeMusicEditor = beginRlThemeMusicEditor();

    static int beginRlThemeMusicEditor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rlThemeMusicEditor;
    }

    int rllft84 = beginRllft84();

    static int beginRllft84() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rllft_8_4;
    }

    int searchContainer = beginSearchContainer();

    static int beginSearchContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.search_container;
    }

    int sitvReset = beginSitvReset();

    static int beginSitvReset() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_reset;
    }

    int studioScrollView2 = beginStudioScrollView2();

    static int beginStudioScrollView2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_scroll_view2;
    }

    /**
     * The field name copies the resource name teminator letter for letter. Renaming only the field
     * would break the link to the layout without any error.
     */
    int teminator = beginTeminator();

    static int beginTeminator() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.teminator;
    }

    int themeSceneContainer = beginThemeSceneContainer();

    static int beginThemeSceneContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.theme_scene_container;
    }

    int tvApplySubtitle = beginTvApplySubtitle();

    static int beginTvApplySubtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvApplySubtitle;
    }

    int tvBtnBecomeVip = beginTvBtnBecomeVip();

    static int beginTvBtnBecomeVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_become_vip;
    }

    int tvKitBackdoorClipInfo = beginTvKitBackdoorClipInfo();

    static int beginTvKitBackdoorClipInfo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_backdoor_clip_info;
    }

    int tvTip1 = beginTvTip1();

    static int beginTvTip1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_tip1;
    }

    int vSpeechBg = beginVSpeechBg();

    static int beginVSpeechBg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_speech_bg;
    }

    int viewHistoryTag = beginViewHistoryTag();

    static int beginViewHistoryTag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewHistoryTag;
    }

    /**
     * As with alertDialogContent, the field omits the resource name's prefix, and the R.id name is
     * the one to look for.
     */
    int alertDialogNegative = beginAlertDialogNegative();

    static int beginAlertDialogNegative() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_alert_dialog_negative;
    }

    int animNoneItem = beginAnimNoneItem();

    static int beginAnimNoneItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_none_item;
    }

    int audioTrimBottomRootLayout = beginAudioTrimBottomRootLayout();

    static int beginAudioTrimBottomRootLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_trim_bottom_root_layout;
    }

    int btnLeft = beginBtnLeft();

    static int beginBtnLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnLeft;
    }

    int btnPreview = beginBtnPreview();

    static int beginBtnPreview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_preview;
    }

    int clText = beginClText();

    static int beginClText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_text;
    }

    int comDialogCheckbox = beginComDialogCheckbox();

    static int beginComDialogCheckbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.com_dialog_checkbox;
    }

    int divFontDownloadProgress = beginDivFontDownloadProgress();

    static int beginDivFontDownloadProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.div_font_download_progress;
    }

    int errorView = beginErrorView();

    static int beginErrorView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.error_view;
    }

    int folderItemName = beginFolderItemName();

    static int beginFolderItemName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.folder_item_name;
    }

    int galleryType = beginGalleryType();

    static int beginGalleryType() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_type;
    }

    int imgLoading = beginImgLoading();

    static int beginImgLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgLoading;
    }

    int indicatorMusic = beginIndicatorMusic();

    static int beginIndicatorMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.indicator_music;
    }

    int iv85 = beginIv85();

    static int beginIv85() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_5;
    }

    int ivGuide = beginIvGuide();

    static int beginIvGuide() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_guide;
    }

    int layoutApply = beginLayoutApply();

    static int beginLayoutApply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutApply;
    }

    int layoutExpand = beginLayoutExpand();

    static int beginLayoutExpand() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_expand;
    }

    int llTitles = beginLlTitles();

    static int beginLlTitles() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.llTitles;
    }

    /**
     * moduleDevider copies the resource spelling module_devider. Keep the two in step when
     * renaming.
     */
    int moduleDevider = beginModuleDevider();

    static int beginModuleDevider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.module_devider;
    }

    int netErrorLayout = beginNetErrorLayout();

    static int beginNetErrorLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.net_error_layout;
    }

    int position4 = beginPosition4();

    static int beginPosition4() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.position_4;
    }

    int rcView = beginRcView();

    static int beginRcView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_view;
    }

    int rlAnimTextLayout = beginRlAnimTextLayout();

    static int beginRlAnimTextLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_anim_text_layout;
    }

    int rllft85 = beginRllft85();

    static int beginRllft85() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rllft_8_5;
    }

    int searchLayout = beginSearchLayout();

    static int beginSearchLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.search_layout;
    }

    int sitvResetH = beginSitvResetH();

    static int beginSitvResetH() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_reset_h;
    }

    int studioTipsLayout = beginStudioTipsLayout();

    static int beginStudioTipsLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_tips_layout;
    }

    /**
     * The field keeps the resource spelling temnplate_item_rt_icon, so a search for the usual
     * spelling finds neither the field nor the id.
     */
    int temnplateItemRtIcon = beginTemnplateItemRtIcon();

    static int beginTemnplateItemRtIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.temnplate_item_rt_icon;
    }

    int themeSceneName = beginThemeSceneName();

    static int beginThemeSceneName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.theme_scene_name;
    }

    int tvBack = beginTvBack();

    static int beginTvBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvBack;
    }

    int tvBtnCancel = beginTvBtnCancel();

    static int beginTvBtnCancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_cancel;
    }

    int tvKitBackdoorClipLock = beginTvKitBackdoorClipLock();

    static int beginTvKitBackdoorClipLock() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_backdoor_clip_lock;
    }

    int tvTip2 = beginTvTip2();

    static int beginTvTip2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_tip2;
    }

    int vThreeTabIndicator = beginVThreeTabIndicator();

    static int beginVThreeTabIndicator() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_three_tab_indicator;
    }
}
