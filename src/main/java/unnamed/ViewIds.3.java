package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Holds the R.id values the program looks up by name, one constant per view id. All fields here
 * are implicitly public static final, and each is filled by calling the static method just above
 * it rather than by assigning the R.id value directly.
 */
public interface ViewIds {
    /**
     * Each id follows the same two-part shape: a static begin method that returns one R.id entry,
     * then a constant initialised from that method. Keep the pair together and keep the method
     * body to a single R.id read, so the constant always matches its resource name.
     */
    static int beginAudioBgmBackBtn() {
        return R.id.audio_bgm_back_btn;
    }
    /**
     * Because the initialiser is a method call, this field is not a compile-time constant. Classes
     * that read it therefore do not copy the int into their own bytecode; they read it from this
     * interface when it is first initialised. As a result, these constants cannot be used as case
     * labels in a switch statement, and must be compared with if/else instead. Fields are
     * initialised in the order they appear. Code that runs during that initialisation and reads
     * ViewIds.SOME_LATER_FIELD by its qualified name sees 0 rather than the id.
     */
    int AUDIO_BGM_BACK_BTN = beginAudioBgmBackBtn();

    static int beginAudioBgmDel() {
        return R.id.audio_bgm_del;
    }
    int AUDIO_BGM_DEL = beginAudioBgmDel();

    static int beginAudioBgmLoop() {
        return R.id.audio_bgm_loop;
    }
    int AUDIO_BGM_LOOP = beginAudioBgmLoop();

    static int beginAudioBgmAdd() {
        return R.id.audio_bgm_add;
    }

    static int beginBgFilterChildSelected() {
        return R.id.bg_filter_child_selected;
    }
    int BG_FILTER_CHILD_SELECTED = beginBgFilterChildSelected();

    static int beginBgFilterSingleSelected() {
        return R.id.bg_filter_single_selected;
    }
    int BG_FILTER_SINGLE_SELECTED = beginBgFilterSingleSelected();

    static int beginBgLayout() {
        return R.id.bg_layout;
    }
    int BG_LAYOUT = beginBgLayout();

    static int beginBgFilterGroupRevoke() {
        return R.id.bg_filter_group_revoke;
    }
    int BG_FILTER_GROUP_REVOKE = beginBgFilterGroupRevoke();

    static int beginBtn4kExportRetry() {
        return R.id.btn_4k_export_retry;
    }
    int BTN_4K_EXPORT_RETRY = beginBtn4kExportRetry();

    static int beginBtnApkInfo() {
        return R.id.btn_apk_info;
    }
    int BTN_APK_INFO = beginBtnApkInfo();

    static int beginBtnAdd() {
        return R.id.btn_add;
    }
    int BTN_ADD = beginBtnAdd();

    /**
     * Resource names written in camelCase become upper snake case here, splitting at each capital.
     * For example, btnTry becomes BTN_TRY and layoutSpeechNoSound becomes LAYOUT_SPEECH_NO_SOUND.
     * The R.id reference inside the method must still use the camelCase spelling exactly as
     * declared in the layout.
     */
    static int beginBtnTry() {
        return R.id.btnTry;
    }
    int BTN_TRY = beginBtnTry();

    static int beginBtnTextOk() {
        return R.id.btn_text_ok;
    }
    int BTN_TEXT_OK = beginBtnTextOk();

    static int beginBtnTitleOk() {
        return R.id.btn_title_ok;
    }
    int BTN_TITLE_OK = beginBtnTitleOk();

    static int beginBtnUpdateQualityParam() {
        return R.id.btn_update_quality_param;
    }
    int BTN_UPDATE_QUALITY_PARAM = beginBtnUpdateQualityParam();

    /**
     * The constant and method names copy the resource name letter for letter. Renaming either side
     * alone breaks the R.id reference at compile time, or leaves the constant name out of step
     * with the layout.
     */
    static int beginBtnViewNewbieTuial() {
        return R.id.btn_view_newbie_tuial;
    }
    int BTN_VIEW_NEWBIE_TUIAL = beginBtnViewNewbieTuial();

    static int beginClipparamAdjustContrast() {
        return R.id.clipparam_adjust_contrast;
    }
    int CLIPPARAM_ADJUST_CONTRAST = beginClipparamAdjustContrast();

    static int beginClipparamAdjustFade() {
        return R.id.clipparam_adjust_fade;
    }
    int CLIPPARAM_ADJUST_FADE = beginClipparamAdjustFade();

    static int beginClipparamAdjustHightlight() {
        return R.id.clipparam_adjust_hightlight;
    }
    int CLIPPARAM_ADJUST_HIGHTLIGHT = beginClipparamAdjustHightlight();

    static int beginClipparamAdjustLayout() {
        return R.id.clipparam_adjust_layout;
    }
    int CLIPPARAM_ADJUST_LAYOUT = beginClipparamAdjustLayout();

    static int beginCoverPhotoBtn() {
        return R.id.cover_photo_btn;
    }
    int COVER_PHOTO_BTN = beginCoverPhotoBtn();

    static int beginCoverPhotoCut() {
        return R.id.cover_photo_cut;
    }
    int COVER_PHOTO_CUT = beginCoverPhotoCut();

    static int beginCoverPhotoImg() {
        return R.id.cover_photo_img;
    }
    int COVER_PHOTO_IMG = beginCoverPhotoImg();

    static int beginCoverPhotoLoading() {
        return R.id.cover_photo_loading;
    }
    int COVER_PHOTO_LOADING = beginCoverPhotoLoading();

    static int beginEditAlbumItemNum() {
        return R.id.edit_album_item_num;
    }
    int EDIT_ALBUM_ITEM_NUM = beginEditAlbumItemNum();

    /**
     * Values come from the build-generated R class, so the numbers can differ from one build to
     * the next. Compare them only with ids from the same running build, never with values saved by
     * an earlier install.
     */
    static int beginEditAlbumTitle() {
        return R.id.edit_album_title;
    }
    int EDIT_ALBUM_TITLE = beginEditAlbumTitle();

    static int beginEditKeyboardSpace() {
        return R.id.edit_keyboard_space;
    }
    int EDIT_KEYBOARD_SPACE = beginEditKeyboardSpace();

    static int beginEditLayout() {
        return R.id.edit_layout;
    }
    int EDIT_LAYOUT = beginEditLayout();

    static int beginFileNameText() {
        return R.id.file_name_text;
    }
    int FILE_NAME_TEXT = beginFileNameText();

    static int beginFileNewIcon() {
        return R.id.file_new_icon;
    }
    int FILE_NEW_ICON = beginFileNewIcon();

    static int beginFileSelect() {
        return R.id.file_select;
    }
    int FILE_SELECT = beginFileSelect();

    static int beginFilterDefNameText() {
        return R.id.filter_def_name_text;
    }
    int FILTER_DEF_NAME_TEXT = beginFilterDefNameText();

    static int beginFsbTopNameText() {
        return R.id.fsb_top_name_text;
    }
    int FSB_TOP_NAME_TEXT = beginFsbTopNameText();

    static int beginFsbTopTextLayout() {
        return R.id.fsb_top_text_layout;
    }
    int FSB_TOP_TEXT_LAYOUT = beginFsbTopTextLayout();

    static int beginFsbTopValueText() {
        return R.id.fsb_top_value_text;
    }
    int FSB_TOP_VALUE_TEXT = beginFsbTopValueText();

    static int beginFsbVsbVerSeekBar() {
        return R.id.fsb_vsb_ver_seek_bar;
    }
    int FSB_VSB_VER_SEEK_BAR = beginFsbVsbVerSeekBar();

    static int beginGvTextview() {
        return R.id.gv_textview;
    }
    int GV_TEXTVIEW = beginGvTextview();

    static int beginHeaderTitle() {
        return R.id.header_title;
    }
    int HEADER_TITLE = beginHeaderTitle();

    static int beginHighLightView() {
        return R.id.high_light_view;
    }
    int HIGH_LIGHT_VIEW = beginHighLightView();

    static int beginHsClipRatios() {
        return R.id.hs_clip_ratios;
    }
    int HS_CLIP_RATIOS = beginHsClipRatios();

    static int beginImgCheckAutoplayNone() {
        return R.id.img_check_autoplay_none;
    }
    int IMG_CHECK_AUTOPLAY_NONE = beginImgCheckAutoplayNone();

    static int beginImgCheckAutoplayWifi() {
        return R.id.img_check_autoplay_wifi;
    }
    int IMG_CHECK_AUTOPLAY_WIFI = beginImgCheckAutoplayWifi();

    static int beginImgClickMask() {
        return R.id.img_click_mask;
    }
    int IMG_CLICK_MASK = beginImgClickMask();

    static int beginImgDelete() {
        return R.id.img_delete;
    }
    int IMG_DELETE = beginImgDelete();

    static int beginItemFocusLayout() {
        return R.id.item_focus_layout;
    }
    int ITEM_FOCUS_LAYOUT = beginItemFocusLayout();

    static int beginItemHover() {
        return R.id.item_hover;
    }
    int ITEM_HOVER = beginItemHover();

    static int beginItemHoverStroke() {
        return R.id.item_hover_stroke;
    }
    int ITEM_HOVER_STROKE = beginItemHoverStroke();

    static int beginItemIcon() {
        return R.id.item_icon;
    }
    int ITEM_ICON = beginItemIcon();

    static int beginIvCategoryIcon() {
        return R.id.iv_category_icon;
    }
    int IV_CATEGORY_ICON = beginIvCategoryIcon();

    static int beginIvChooseFinish() {
        return R.id.iv_choose_finish;
    }
    int IV_CHOOSE_FINISH = beginIvChooseFinish();

    static int beginIvClose() {
        return R.id.iv_close;
    }
    int IV_CLOSE = beginIvClose();

    static int beginIvCategoryIconRight() {
        return R.id.iv_category_icon_right;
    }
    int IV_CATEGORY_ICON_RIGHT = beginIvCategoryIconRight();

    static int beginIvSearch() {
        return R.id.iv_search;
    }
    int IV_SEARCH = beginIvSearch();

    static int beginIvSelected() {
        return R.id.iv_selected;
    }
    int IV_SELECTED = beginIvSelected();

    static int beginIvSpeechClose() {
        return R.id.iv_speech_close;
    }
    int IV_SPEECH_CLOSE = beginIvSpeechClose();

    static int beginIvSpeechSelectRecord() {
        return R.id.iv_speech_select_record;
    }
    int IV_SPEECH_SELECT_RECORD = beginIvSpeechSelectRecord();

    static int beginLayoutSpeechNoSound() {
        return R.id.layoutSpeechNoSound;
    }
    int LAYOUT_SPEECH_NO_SOUND = beginLayoutSpeechNoSound();

    static int beginLayoutSpeechSuccess() {
        return R.id.layoutSpeechSuccess;
    }
    int LAYOUT_SPEECH_SUCCESS = beginLayoutSpeechSuccess();

    static int beginLayoutStatus() {
        return R.id.layoutStatus;
    }
    int LAYOUT_STATUS = beginLayoutStatus();

    static int beginLayoutThemeEdit() {
        return R.id.layoutThemeEdit;
    }
    int LAYOUT_THEME_EDIT = beginLayoutThemeEdit();

    static int beginLayoutOriItem() {
        return R.id.layout_ori_item;
    }
    int LAYOUT_ORI_ITEM = beginLayoutOriItem();

    static int beginLayoutOriginalRoot() {
        return R.id.layout_original_root;
    }
    int LAYOUT_ORIGINAL_ROOT = beginLayoutOriginalRoot();

    static int beginLayoutOther() {
        return R.id.layout_other;
    }
    int LAYOUT_OTHER = beginLayoutOther();

    static int beginLayoutPicSeekbar() {
        return R.id.layout_pic_seekbar;
    }
    int LAYOUT_PIC_SEEKBAR = beginLayoutPicSeekbar();

    static int beginLlSeekBar() {
        return R.id.ll_seek_bar;
    }
    int LL_SEEK_BAR = beginLlSeekBar();

    static int beginLlShareVideo() {
        return R.id.ll_share_video;
    }
    int LL_SHARE_VIDEO = beginLlShareVideo();

    static int beginLlTrialTitle() {
        return R.id.ll_trial_title;
    }
    int LL_TRIAL_TITLE = beginLlTrialTitle();

    static int beginLlTrimVideoToolsLayout() {
        return R.id.ll_trim_video_tools_layout;
    }
    int LL_TRIM_VIDEO_TOOLS_LAYOUT = beginLlTrimVideoToolsLayout();

    static int beginMusicItemAuthor() {
        return R.id.music_item_author;
    }
    int MUSIC_ITEM_AUTHOR = beginMusicItemAuthor();

    static int beginMusicItemCheckBox() {
        return R.id.music_item_check_box;
    }
    int MUSIC_ITEM_CHECK_BOX = beginMusicItemCheckBox();

    static int beginMusicItemDownload() {
        return R.id.music_item_download;
    }
    int MUSIC_ITEM_DOWNLOAD = beginMusicItemDownload();

    static int beginMusicItemDownloadBtn() {
        return R.id.music_item_download_btn;
    }
    int MUSIC_ITEM_DOWNLOAD_BTN = beginMusicItemDownloadBtn();

    static int beginPicItemNone() {
        return R.id.pic_item_none;
    }
    int PIC_ITEM_NONE = beginPicItemNone();

    static int beginPicSeekbarBlur() {
        return R.id.pic_seekbar_blur;
    }
    int PIC_SEEKBAR_BLUR = beginPicSeekbarBlur();

    static int beginPicTrimSeekbarDuration() {
        return R.id.pic_trim_seekbar_duration;
    }
    int PIC_TRIM_SEEKBAR_DURATION = beginPicTrimSeekbarDuration();

    static int beginPickerBlurView() {
        return R.id.picker_blur_view;
    }
    int PICKER_BLUR_VIEW = beginPickerBlurView();

    static int beginProgressBar() {
        return R.id.progress_bar;
    }
    int PROGRESS_BAR = beginProgressBar();

    static int beginProgressBarImport() {
        return R.id.progress_bar_import;
    }
    int PROGRESS_BAR_IMPORT = beginProgressBarImport();

    static int beginProgressDownload() {
        return R.id.progress_download;
    }
    int PROGRESS_DOWNLOAD = beginProgressDownload();

    static int beginProgressPercent() {
        return R.id.progress_percent;
    }
    int PROGRESS_PERCENT = beginProgressPercent();

    static int beginRecyclerCategoryGroup() {
        return R.id.recycler_category_group;
    }
    int RECYCLER_CATEGORY_GROUP = beginRecyclerCategoryGroup();

    static int beginRecyclerCategoryGroupDetail() {
        return R.id.recycler_category_group_detail;
    }
    int RECYCLER_CATEGORY_GROUP_DETAIL = beginRecyclerCategoryGroupDetail();

    static int beginRecyclerChooseGif() {
        return R.id.recycler_choose_gif;
    }
    int RECYCLER_CHOOSE_GIF = beginRecyclerChooseGif();

    static int beginRecyclerChooseItem() {
        return R.id.recycler_choose_item;
    }
    int RECYCLER_CHOOSE_ITEM = beginRecyclerChooseItem();

    static int beginRlItemInfo() {
        return R.id.rl_item_info;
    }
    int RL_ITEM_INFO = beginRlItemInfo();

    static int beginRlKitBackdoorRoot() {
        return R.id.rl_kit_backdoor_root;
    }
    int RL_KIT_BACKDOOR_ROOT = beginRlKitBackdoorRoot();

    static int beginRlLayoutAdjustBlur() {
        return R.id.rl_layout_adjust_blur;
    }
    int RL_LAYOUT_ADJUST_BLUR = beginRlLayoutAdjustBlur();

    static int beginRlLayoutColorBar() {
        return R.id.rl_layout_color_bar;
    }
    int RL_LAYOUT_COLOR_BAR = beginRlLayoutColorBar();

    static int beginRvAnimText() {
        return R.id.rv_anim_text;
    }
    int RV_ANIM_TEXT = beginRvAnimText();

    static int beginRvAppVideo() {
        return R.id.rv_app_video;
    }
    int RV_APP_VIDEO = beginRvAppVideo();

    static int beginRvBubbleTab() {
        return R.id.rv_bubble_tab;
    }
    int RV_BUBBLE_TAB = beginRvBubbleTab();

    static int beginRvBubbleTabNormal() {
        return R.id.rv_bubble_tab_normal;
    }
    int RV_BUBBLE_TAB_NORMAL = beginRvBubbleTabNormal();

    static int beginSeekbarStroke() {
        return R.id.seekbar_stroke;
    }
    int SEEKBAR_STROKE = beginSeekbarStroke();

    static int beginSeekbarThemeDuration() {
        return R.id.seekbar_theme_duration;
    }
    int SEEKBAR_THEME_DURATION = beginSeekbarThemeDuration();

    static int beginSelectAll() {
        return R.id.select_all;
    }
    int SELECT_ALL = beginSelectAll();

    static int beginSelectBg() {
        return R.id.select_bg;
    }
    int SELECT_BG = beginSelectBg();

    static int beginSoundAlien() {
        return R.id.sound_alien;
    }
    int SOUND_ALIEN = beginSoundAlien();

    static int beginSoundBottomLayout() {
        return R.id.sound_bottom_layout;
    }
    int SOUND_BOTTOM_LAYOUT = beginSoundBottomLayout();

    static int beginSoundChangeBottomTab() {
        return R.id.sound_change_bottom_tab;
    }
    int SOUND_CHANGE_BOTTOM_TAB = beginSoundChangeBottomTab();

    static int beginSortRcView() {
        return R.id.sort_rc_view;
    }
    int SORT_RC_VIEW = beginSortRcView();

    static int beginTabAnimation() {
        return R.id.tab_animation;
    }
    int TAB_ANIMATION = beginTabAnimation();

    static int beginTabFont() {
        return R.id.tab_font;
    }
    int TAB_FONT = beginTabFont();

    static int beginTabFontColor() {
        return R.id.tab_font_color;
    }
    int TAB_FONT_COLOR = beginTabFontColor();

    static int beginTabFontColorImage() {
        return R.id.tab_font_color_image;
    }
    int TAB_FONT_COLOR_IMAGE = beginTabFontColorImage();

    static int beginTerminatorTitle() {
        return R.id.terminator_title;
    }
    int TERMINATOR_TITLE = beginTerminatorTitle();

    static int beginTextCancel() {
        return R.id.text_cancel;
    }
    int TEXT_CANCEL = beginTextCancel();

    /**
     * TEXT_VIEW is the app's R.id.textView. It is unrelated to GV_TEXTVIEW (R.id.gv_textview) and
     * to APPLOVIN_TEXT below, even though all three names refer to text.
     */
    static int beginTextView() {
        return R.id.textView;
    }
    int TEXT_VIEW = beginTextView();

    static int beginTitlecount() {
        return R.id.titlecount;
    }
    int TITLECOUNT = beginTitlecount();

    static int beginTmpLayoutBgmItem() {
        return R.id.tmp_layout_bgm_item;
    }
    int TMP_LAYOUT_BGM_ITEM = beginTmpLayoutBgmItem();

    static int beginTmpLayoutBgmNoAdd() {
        return R.id.tmp_layout_bgm_no_add;
    }
    int TMP_LAYOUT_BGM_NO_ADD = beginTmpLayoutBgmNoAdd();

    static int beginTmpLayoutOriItem() {
        return R.id.tmp_layout_ori_item;
    }
    int TMP_LAYOUT_ORI_ITEM = beginTmpLayoutOriItem();

    static int beginTvNone() {
        return R.id.tvNone;
    }
    int TV_NONE = beginTvNone();

    static int beginTvPositive() {
        return R.id.tvPositive;
    }
    int TV_POSITIVE = beginTvPositive();

    /**
     * R.id.tvProgress and R.id.tv_progress are two separate resources. This one keeps the plain
     * TV_PROGRESS name; the snake-case id is exposed below as TV_PROGRESS_TEXT, so the two names
     * do not collide.
     */
    static int beginTvProgress() {
        return R.id.tvProgress;
    }
    int TV_PROGRESS = beginTvProgress();

    static int beginTvRatio() {
        return R.id.tvRatio;
    }
    int TV_RATIO = beginTvRatio();

    static int beginTvDetail() {
        return R.id.tv_detail;
    }
    int TV_DETAIL = beginTvDetail();

    static int beginTvDone() {
        return R.id.tv_done;
    }
    int TV_DONE = beginTvDone();

    static int beginTvDownloadProcess() {
        return R.id.tv_download_process;
    }
    int TV_DOWNLOAD_PROCESS = beginTvDownloadProcess();

    static int beginTvDraft() {
        return R.id.tv_draft;
    }
    int TV_DRAFT = beginTvDraft();

    static int beginTvOrder() {
        return R.id.tv_order;
    }
    int TV_ORDER = beginTvOrder();

    static int beginTvParamAdjust() {
        return R.id.tv_param_adjust;
    }
    int TV_PARAM_ADJUST = beginTvParamAdjust();

    static int beginTvPayFunc() {
        return R.id.tv_pay_func;
    }
    int TV_PAY_FUNC = beginTvPayFunc();

    /**
     * Returns R.id.tv_progress, not R.id.tvProgress; the _TEXT suffix exists only to keep this
     * constant distinct from TV_PROGRESS above.
     */
    static int beginTvProgressText() {
        return R.id.tv_progress;
    }
    int TV_PROGRESS_TEXT = beginTvProgressText();

    static int beginTxtDragTips() {
        return R.id.txt_drag_tips;
    }
    int TXT_DRAG_TIPS = beginTxtDragTips();

    static int beginTxtLayout() {
        return R.id.txt_layout;
    }
    int TXT_LAYOUT = beginTxtLayout();

    static int beginTxtName() {
        return R.id.txt_name;
    }
    int TXT_NAME = beginTxtName();

    static int beginTxtVideoDuration() {
        return R.id.txt_video_duration;
    }
    int TXT_VIDEO_DURATION = beginTxtVideoDuration();

    static int beginVeSubtitleTransparentFakeView() {
        return R.id.ve_subtitle_transparent_fake_view;
    }
    int VE_SUBTITLE_TRANSPARENT_FAKE_VIEW = beginVeSubtitleTransparentFakeView();

    static int beginVideo() {
        return R.id.video;
    }
    int VIDEO = beginVideo();

    static int beginVideoContainer() {
        return R.id.video_container;
    }
    int VIDEO_CONTAINER = beginVideoContainer();

    /**
     * VIDEO, VIDEO_CONTAINER and VIDEO_VIEW map to three different ids: video, video_container and
     * videoView. Looking up the wrong one finds a different view, or null, in a given layout.
     */
    static int beginVideoView() {
        return R.id.videoView;
    }
    int VIDEO_VIEW = beginVideoView();

    static int beginViewSearch() {
        return R.id.view_search;
    }
    int VIEW_SEARCH = beginViewSearch();

    static int beginViewSearchContent() {
        return R.id.view_search_content;
    }
    int VIEW_SEARCH_CONTENT = beginViewSearchContent();

    static int beginViewStubDelWarning() {
        return R.id.view_stub_del_warning;
    }
    int VIEW_STUB_DEL_WARNING = beginViewStubDelWarning();

    static int beginViewTab() {
        return R.id.view_tab;
    }
    int VIEW_TAB = beginViewTab();

    /**
     * The method name runs the digits together as 169, while the constant keeps THUMB_16_9 to
     * match the resource name xiaoying_imagebtn_style_thumb_16_9.
     */
    static int beginXiaoyingImagebtnStyleThumb169() {
        return R.id.xiaoying_imagebtn_style_thumb_16_9;
    }
    int XIAOYING_IMAGEBTN_STYLE_THUMB_16_9 = beginXiaoyingImagebtnStyleThumb169();

    static int beginXiaoyingItemGifMark() {
        return R.id.xiaoying_item_gif_mark;
    }
    int XIAOYING_ITEM_GIF_MARK = beginXiaoyingItemGifMark();

    static int beginXiaoyingMusicLocalList() {
        return R.id.xiaoying_music_local_list;
    }
    /**
     * Between here and the app's R class, each constant is a single lookup with no fallback. If a
     * resource is deleted from the layouts, compilation fails at that method rather than handing
     * out a stale number at run time.
     */
    int XIAOYING_MUSIC_LOCAL_LIST = beginXiaoyingMusicLocalList();

    int FOLLOWING_VIEW_ID = beginFollowingViewId();

    /**
     * Reads the id from the com.applovin.mediation package's R class, not from the app's own R
     * class imported at the top. The value therefore follows that library's resource declarations.
     * It only matches a view that was inflated from one of that library's layouts declaring the id
     * text.
     */
    static int beginApplovinText() {
        return com.applovin.mediation.R.id.text;
    }
    int APPLOVIN_TEXT = beginApplovinText();

}
