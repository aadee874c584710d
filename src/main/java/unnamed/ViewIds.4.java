package unnamed;

// View id constants, each read from the app's R.id through its own static resolver.
public interface ViewIds {

    /**
     * This id has no field of its own, so it is read only by calling this method. Calling any
     * static method of the interface first initializes the interface, so every field initializer
     * below runs before this returns.
     */
    static int resolveXiaoyingPipHighlightviewVideoarea() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_pip_highlightview_videoarea;
    }

    /**
     * Interface fields are implicitly public static final. Because each is set by a method call,
     * none is a constant variable. Reading one therefore initializes the interface rather than
     * being inlined at the call site, and none can serve as a switch case label or annotation
     * value.
     */
    int audioBgmReplace = resolveAudioBgmReplace();
    /**
     * Static interface methods are not inherited by implementing classes. Code outside this
     * interface must call ViewIds.resolveAudioBgmReplace(), even though implementers can read
     * audioBgmReplace directly.
     */
    static int resolveAudioBgmReplace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_replace;
    }

    /**
     * Android generates R.id values at build time, so a value can differ between builds. Keep
     * these ids in memory only and never store them in saved state.
     */
    int bgSelected = resolveBgSelected();
    static int resolveBgSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_selected;
    }

    int btnApplyAbtestValue = resolveBtnApplyAbtestValue();
    static int resolveBtnApplyAbtestValue() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_apply_abtest_value;
    }

    int btnVip = resolveBtnVip();
    static int resolveBtnVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_vip;
    }

    int clipparamAdjustSaturation = resolveClipparamAdjustSaturation();
    static int resolveClipparamAdjustSaturation() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_saturation;
    }

    int coverPhotoRecyclerview = resolveCoverPhotoRecyclerview();
    static int resolveCoverPhotoRecyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_recyclerview;
    }

    int editSubtitleFontDialogCancelButton = resolveEditSubtitleFontDialogCancelButton();
    static int resolveEditSubtitleFontDialogCancelButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_subtitle_font_dialog_cancel_button;
    }

    int filterDefRecyclerview = resolveFilterDefRecyclerview();
    static int resolveFilterDefRecyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_def_recyclerview;
    }

    int fssvFilterItemSelect = resolveFssvFilterItemSelect();
    static int resolveFssvFilterItemSelect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fssv_filter_item_select;
    }

    int hscrollviewTools = resolveHscrollviewTools();
    static int resolveHscrollviewTools() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.hscrollview_tools;
    }

    int imgFocus = resolveImgFocus();
    static int resolveImgFocus() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_focus;
    }

    int itemLayout = resolveItemLayout();
    static int resolveItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_layout;
    }

    int ivCollapse = resolveIvCollapse();
    static int resolveIvCollapse() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_collapse;
    }

    int ivSpeechSelectVideo = resolveIvSpeechSelectVideo();
    static int resolveIvSpeechSelectVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_speech_select_video;
    }

    int layoutTips = resolveLayoutTips();
    static int resolveLayoutTips() {
        // R.id names here mix camelCase and snake_case, and each resolver must use the generated
        // name exactly. Field names are derived from it, so layoutTips and layout_tips would be
        // separate resources.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutTips;
    }

    int layoutPickCoverPreviewLayout = resolveLayoutPickCoverPreviewLayout();
    static int resolveLayoutPickCoverPreviewLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_pick_cover_preview_layout;
    }

    int llVipBottom = resolveLlVipBottom();
    static int resolveLlVipBottom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_vip_bottom;
    }

    int musicItemDownloadProgress = resolveMusicItemDownloadProgress();
    static int resolveMusicItemDownloadProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_download_progress;
    }

    int pickerView = resolvePickerView();
    static int resolvePickerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.picker_view;
    }

    int progressbarBubbleLoading = resolveProgressbarBubbleLoading();
    static int resolveProgressbarBubbleLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progressbar_bubble_loading;
    }

    /**
     * A view id is looked up within one view hierarchy. A generic id like recycler_view may appear
     * in several layouts, so the lookup root decides which view is found.
     */
    int recyclerView = resolveRecyclerView();
    static int resolveRecyclerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_view;
    }

    int rlLayoutDownloaded = resolveRlLayoutDownloaded();
    static int resolveRlLayoutDownloaded() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_layout_downloaded;
    }

    int rvData = resolveRvData();
    static int resolveRvData() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_data;
    }

    int selectItem = resolveSelectItem();
    static int resolveSelectItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.select_item;
    }

    int soundChangeTitleView = resolveSoundChangeTitleView();
    static int resolveSoundChangeTitleView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_change_title_view;
    }

    int tabFontColorTv = resolveTabFontColorTv();
    static int resolveTabFontColorTv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_color_tv;
    }

    int textClipDuration = resolveTextClipDuration();
    static int resolveTextClipDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_clip_duration;
    }

    int tmpOriItemMute = resolveTmpOriItemMute();
    static int resolveTmpOriItemMute() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_ori_item_mute;
    }

    int tvRetry = resolveTvRetry();
    static int resolveTvRetry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvRetry;
    }

    int tvDragTip = resolveTvDragTip();
    static int resolveTvDragTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_drag_tip;
    }

    int tvRandom = resolveTvRandom();
    static int resolveTvRandom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_random;
    }

    int txtseekbarClipSpeed = resolveTxtseekbarClipSpeed();
    static int resolveTxtseekbarClipSpeed() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtseekbar_clip_speed;
    }

    int videoDuration = resolveVideoDuration();
    static int resolveVideoDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_duration;
    }

    int viewTabBackground = resolveViewTabBackground();
    static int resolveViewTabBackground() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_tab_background;
    }

    int xiaoyingPipStylelistFocus = resolveXiaoyingPipStylelistFocus();
    static int resolveXiaoyingPipStylelistFocus() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_pip_stylelist_focus;
    }

    /**
     * A new name run begins here, after the run that ended with xiaoyingPipStylelistFocus. Each
     * initializer reads only its own resolver and never another field, so reordering fields never
     * changes any value.
     */
    int audioBgmTrim = resolveAudioBgmTrim();
    static int resolveAudioBgmTrim() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_trim;
    }

    int bgmAdd = resolveBgmAdd();
    static int resolveBgmAdd() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_add;
    }

    int btnApplyAppkey = resolveBtnApplyAppkey();
    static int resolveBtnApplyAppkey() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_apply_appkey;
    }

    int btnVolume = resolveBtnVolume();
    static int resolveBtnVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_volume;
    }

    int clipparamAdjustShadow = resolveClipparamAdjustShadow();
    static int resolveClipparamAdjustShadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_shadow;
    }

    int coverPhotoText = resolveCoverPhotoText();
    static int resolveCoverPhotoText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_text;
    }

    int editSubtitleFontDialogOkButton = resolveEditSubtitleFontDialogOkButton();
    static int resolveEditSubtitleFontDialogOkButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_subtitle_font_dialog_ok_button;
    }

    int filterNormalBg = resolveFilterNormalBg();
    static int resolveFilterNormalBg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_normal_bg;
    }

    int funnyLayout = resolveFunnyLayout();
    static int resolveFunnyLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_layout;
    }

    int ibGiphyDownload = resolveIbGiphyDownload();
    static int resolveIbGiphyDownload() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ib_giphy_download;
    }

    int imgIcon = resolveImgIcon();
    static int resolveImgIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_icon;
    }

    int itemMultiSelectFlag = resolveItemMultiSelectFlag();
    static int resolveItemMultiSelectFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_multi_select_flag;
    }

    int ivColorReset = resolveIvColorReset();
    static int resolveIvColorReset() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_color_reset;
    }

    int ivStore = resolveIvStore();
    static int resolveIvStore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_store;
    }

    int layoutTitle = resolveLayoutTitle();
    static int resolveLayoutTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutTitle;
    }

    int layoutPreview = resolveLayoutPreview();
    static int resolveLayoutPreview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_preview;
    }

    int loadMoreLoadEndView = resolveLoadMoreLoadEndView();
    static int resolveLoadMoreLoadEndView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.load_more_load_end_view;
    }

    int musicItemDuration = resolveMusicItemDuration();
    static int resolveMusicItemDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_duration;
    }

    int piptrimprogress = resolvePiptrimprogress();
    static int resolvePiptrimprogress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.piptrimprogress;
    }

    int progressbarLoading = resolveProgressbarLoading();
    static int resolveProgressbarLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progressbar_loading;
    }

    int recyclerViewFontText = resolveRecyclerViewFontText();
    static int resolveRecyclerViewFontText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_view_font_text;
    }

    int rlMainLayout = resolveRlMainLayout();
    static int resolveRlMainLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_main_layout;
    }

    int rvEditorThemeTitleList = resolveRvEditorThemeTitleList();
    static int resolveRvEditorThemeTitleList() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_editor_theme_title_list;
    }

    int selectRecyclerView = resolveSelectRecyclerView();
    static int resolveSelectRecyclerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.select_recycler_view;
    }

    int soundDoneBtn = resolveSoundDoneBtn();
    static int resolveSoundDoneBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_done_btn;
    }

    int tabFontShadow = resolveTabFontShadow();
    static int resolveTabFontShadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow;
    }

    int textDelete = resolveTextDelete();
    static int resolveTextDelete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_delete;
    }

    int tmpOriVolume = resolveTmpOriVolume();
    static int resolveTmpOriVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_ori_volume;
    }

    int tvShareTitle = resolveTvShareTitle();
    static int resolveTvShareTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvShareTitle;
    }

    /**
     * The trailing 2 exists only in the Java name; the resource is tv_duration. Renaming the field
     * leaves the id unchanged, but changing the R.id reference points at a different view.
     */
    int tvDuration2 = resolveTvDuration2();
    static int resolveTvDuration2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_duration;
    }

    int tvRateCta = resolveTvRateCta();
    static int resolveTvRateCta() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_rate_cta;
    }

    int txtviewAddMusic = resolveTxtviewAddMusic();
    static int resolveTxtviewAddMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_add_music;
    }

    int videoEditorCollageCategoryRecycler = resolveVideoEditorCollageCategoryRecycler();
    static int resolveVideoEditorCollageCategoryRecycler() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_collage_category_recycler;
    }

    int viewTabBlur = resolveViewTabBlur();
    static int resolveViewTabBlur() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_tab_blur;
    }

    int xiaoyingRelativelayoutFineTunningTip = resolveXiaoyingRelativelayoutFineTunningTip();
    static int resolveXiaoyingRelativelayoutFineTunningTip() {
        // The resolver must reproduce the layout's id spelling character for character. Changing
        // the spelling here alone stops the build, because R.id has no such field.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_relativelayout_fine_tunning_tip;
    }

    int audioBgmVolume = resolveAudioBgmVolume();
    static int resolveAudioBgmVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_volume;
    }

    int bgmItemReplace = resolveBgmItemReplace();
    static int resolveBgmItemReplace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_item_replace;
    }

    int btnBack = resolveBtnBack();
    static int resolveBtnBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_back;
    }

    int btnsLayout = resolveBtnsLayout();
    static int resolveBtnsLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btns_layout;
    }

    int clipparamAdjustSharpen = resolveClipparamAdjustSharpen();
    static int resolveClipparamAdjustSharpen() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_sharpen;
    }

    int coverPhotoView = resolveCoverPhotoView();
    static int resolveCoverPhotoView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_view;
    }

    int editSubtitleFontItemDownloadLayout = resolveEditSubtitleFontItemDownloadLayout();
    static int resolveEditSubtitleFontItemDownloadLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_subtitle_font_item_download_layout;
    }

    int filterNormalSeekBar = resolveFilterNormalSeekBar();
    static int resolveFilterNormalSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_normal_seek_bar;
    }

    int funnyTablayout = resolveFunnyTablayout();
    static int resolveFunnyTablayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_tablayout;
    }

    int ibPlay = resolveIbPlay();
    static int resolveIbPlay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ib_play;
    }

    int imgLockFlag = resolveImgLockFlag();
    static int resolveImgLockFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_lock_flag;
    }

    int itemName = resolveItemName();
    static int resolveItemName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_name;
    }

    int ivCover = resolveIvCover();
    static int resolveIvCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_cover;
    }

    int ivStudioBack = resolveIvStudioBack();
    static int resolveIvStudioBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_studio_back;
    }

    int layoutTop = resolveLayoutTop();
    static int resolveLayoutTop() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutTop;
    }

    int layoutPreviewBackground = resolveLayoutPreviewBackground();
    static int resolveLayoutPreviewBackground() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_preview_background;
    }

    int loadMoreLoadFailView = resolveLoadMoreLoadFailView();
    static int resolveLoadMoreLoadFailView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.load_more_load_fail_view;
    }

    int musicItemMove = resolveMusicItemMove();
    static int resolveMusicItemMove() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_move;
    }

    int pixelImage = resolvePixelImage();
    static int resolvePixelImage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pixel_image;
    }

    int psbBgContainer = resolvePsbBgContainer();
    static int resolvePsbBgContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.psb_bg_container;
    }

    int recyclerViewPackage = resolveRecyclerViewPackage();
    static int resolveRecyclerViewPackage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_view_package;
    }

    int rlMultiDel = resolveRlMultiDel();
    static int resolveRlMultiDel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_multi_del;
    }

    int rvEffect = resolveRvEffect();
    static int resolveRvEffect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_effect;
    }

    int selectallLayout = resolveSelectallLayout();
    static int resolveSelectallLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.selectall_layout;
    }

    int soundElder = resolveSoundElder();
    static int resolveSoundElder() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_elder;
    }

    int tabFontShadowImage = resolveTabFontShadowImage();
    static int resolveTabFontShadowImage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow_image;
    }

    int textDownloadProgress = resolveTextDownloadProgress();
    static int resolveTextDownloadProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_download_progress;
    }

    int toastContent = resolveToastContent();
    static int resolveToastContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toast_content;
    }

    int tvTag = resolveTvTag();
    static int resolveTvTag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTag;
    }

    int tvDurationLimit = resolveTvDurationLimit();
    static int resolveTvDurationLimit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_duration_limit;
    }

    int tvRateMessage = resolveTvRateMessage();
    static int resolveTvRateMessage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_rate_message;
    }

    int txtviewAppstate = resolveTxtviewAppstate();
    static int resolveTxtviewAppstate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_appstate;
    }

    int videoEditorEffectAddClip = resolveVideoEditorEffectAddClip();
    static int resolveVideoEditorEffectAddClip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_editor_effect_add_clip;
    }

    int viewTabColor = resolveViewTabColor();
    static int resolveViewTabColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_tab_color;
    }

    int xiaoyingRelativelayoutFinetunningHelp = resolveXiaoyingRelativelayoutFinetunningHelp();
    static int resolveXiaoyingRelativelayoutFinetunningHelp() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_relativelayout_finetunning_help;
    }

    int audioBgmWeaken = resolveAudioBgmWeaken();
    static int resolveAudioBgmWeaken() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_weaken;
    }

    int bgmTitle = resolveBgmTitle();
    static int resolveBgmTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_title;
    }

    int btnCancel = resolveBtnCancel();
    static int resolveBtnCancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_cancel;
    }

    /**
     * Unlike tvDuration2, the 2 here is part of the resource name btns_layout2. This field and
     * btnsLayout therefore resolve two distinct ids.
     */
    int btnsLayout2 = resolveBtnsLayout2();
    static int resolveBtnsLayout2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btns_layout2;
    }

    int clipparamAdjustTemperature = resolveClipparamAdjustTemperature();
    static int resolveClipparamAdjustTemperature() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipparam_adjust_temperature;
    }

    int coverPlayerContainer = resolveCoverPlayerContainer();
    static int resolveCoverPlayerContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_player_container;
    }

    int editText = resolveEditText();
    static int resolveEditText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_text;
    }

    int filterParamBrightness = resolveFilterParamBrightness();
    static int resolveFilterParamBrightness() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_brightness;
    }

    int funnyTemplateCreateTv = resolveFunnyTemplateCreateTv();
    static int resolveFunnyTemplateCreateTv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_create_tv;
    }

    int ibSecondBack = resolveIbSecondBack();
    static int resolveIbSecondBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ib_second_back;
    }

    int imgNewFlag = resolveImgNewFlag();
    static int resolveImgNewFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_new_flag;
    }

    int itemOrder = resolveItemOrder();
    static int resolveItemOrder() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_order;
    }

    int ivDelMusic = resolveIvDelMusic();
    static int resolveIvDelMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_del_music;
    }

    int ivSubtitleOpLeftBtn = resolveIvSubtitleOpLeftBtn();
    static int resolveIvSubtitleOpLeftBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_subtitle_op_left_btn;
    }

    int layoutVer = resolveLayoutVer();
    static int resolveLayoutVer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutVer;
    }

    int layoutPreviewBg = resolveLayoutPreviewBg();
    static int resolveLayoutPreviewBg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_preview_bg;
    }

    int loadMoreLoaddingView = resolveLoadMoreLoaddingView();
    static int resolveLoadMoreLoaddingView() {
        // The spelling here must match the layout id as generated. The load more views share a
        // load_more prefix, and each suffix picks one state view.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.load_more_loadding_view;
    }

    int musicItemName = resolveMusicItemName();
    static int resolveMusicItemName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_name;
    }

    int pixelLayout = resolvePixelLayout();
    static int resolvePixelLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pixel_layout;
    }

    int psbSeekBar = resolvePsbSeekBar();
    static int resolvePsbSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.psb_seek_bar;
    }

    int recyclerViewSubtitle = resolveRecyclerViewSubtitle();
    static int resolveRecyclerViewSubtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_view_subtitle;
    }

    int rlPreviewLayoutFake = resolveRlPreviewLayoutFake();
    static int resolveRlPreviewLayoutFake() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_preview_layout_fake;
    }

    int rvFilterNormalFilter = resolveRvFilterNormalFilter();
    static int resolveRvFilterNormalFilter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_normal_filter;
    }

    /**
     * Despite its verb form, this is an int view id read from R.id, like every other field. It is
     * not a method and performs no configuration.
     */
    int setConfigParam = resolveSetConfigParam();
    static int resolveSetConfigParam() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setConfigParam;
    }

    int soundLuoli = resolveSoundLuoli();
    static int resolveSoundLuoli() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_luoli;
    }

    int tabFontShadowTv = resolveTabFontShadowTv();
    static int resolveTabFontShadowTv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow_tv;
    }

    int textDraftInfo = resolveTextDraftInfo();
    static int resolveTextDraftInfo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_draft_info;
    }

    int toastText = resolveToastText();
    static int resolveToastText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toast_text;
    }

    int tvThemeDurationTime = resolveTvThemeDurationTime();
    static int resolveTvThemeDurationTime() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvThemeDurationTime;
    }

    int tvEditTheme = resolveTvEditTheme();
    static int resolveTvEditTheme() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_edit_theme;
    }

    int tvRateTitle = resolveTvRateTitle();
    static int resolveTvRateTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_rate_title;
    }

    int viewIdAfterTvRateTitle = resolveViewIdAfterTvRateTitle();
}
