package unnamed;

// Each id is read through a static method, so the fields are not compile-time constants.
public interface ViewIds {

    /**
     * Interface fields are implicitly public static final. All of them are initialized together,
     * in the order written, on the first read of any one. Each takes the id the R class holds at
     * that moment and keeps it from then on. Since none is a constant expression, none can be a
     * case label in a switch; compare with if/else instead. Callers also read the value at run
     * time instead of having a number copied into them when they were compiled.
     */
    int ANIM_SWITCH_LAYOUT = findAnimSwitchLayout();

    /**
     * Static interface methods are not inherited, so a class implementing ViewIds must still call
     * this as ViewIds.findAnimSwitchLayout(); the same holds for every find method below. Calling
     * a method declared after the field that uses it is allowed. Only a direct read of a field
     * before its declaration is restricted, so keep each value behind its method if fields are
     * reordered.
     */
    static int findAnimSwitchLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_switch_layout;
    }

    int AUDIO_TRIM_VER_SEEK_BAR = findAudioTrimVerSeekBar();

    static int findAudioTrimVerSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_trim_ver_seek_bar;
    }

    int BTN_MORE = findBtnMore();

    static int findBtnMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnMore;
    }

    int BTN_ROLL_BUBBLE_DOWNLOAD_STATE = findBtnRollBubbleDownloadState();

    static int findBtnRollBubbleDownloadState() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_roll_bubble_download_state;
    }

    int CLIP_PARAM_TITLE = findClipParamTitle();

    static int findClipParamTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_param_title;
    }

    int COM_DIALOG_TXT_TITLE_SECOND = findComDialogTxtTitleSecond();

    static int findComDialogTxtTitleSecond() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.com_dialog_txt_title_second;
    }

    int DRAFT_IMG_DELETE = findDraftImgDelete();

    static int findDraftImgDelete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_img_delete;
    }

    int ET_SET_YOUNGER_TIME = findEtSetYoungerTime();

    static int findEtSetYoungerTime() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.et_set_younger_time;
    }

    int FOOT_VIEW_LAYOUT = findFootViewLayout();

    static int findFootViewLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.foot_view_layout;
    }

    int GLIDE_CUSTOM_VIEW_TARGET_TAG = findGlideCustomViewTargetTag();

    static int findGlideCustomViewTargetTag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.glide_custom_view_target_tag;
    }

    int IMG_VIP = findImgVip();

    static int findImgVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip;
    }

    int ITEM_4K = findItem4K();

    static int findItem4K() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item4K;
    }

    int IV_ADD_IMG = findIvAddImg();

    static int findIvAddImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_add_img;
    }

    int IV_KIT_TRIM_PIC_COVER = findIvKitTrimPicCover();

    static int findIvKitTrimPicCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_kit_trim_pic_cover;
    }

    int LAYOUT_HOR = findLayoutHor();

    static int findLayoutHor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutHor;
    }

    int LAYOUT_FILTER_LOCK = findLayoutFilterLock();

    static int findLayoutFilterLock() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_filter_lock;
    }

    int LL_DIALOG = findLlDialog();

    static int findLlDialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_dialog;
    }

    int MOVE_LAYOUT = findMoveLayout();

    static int findMoveLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.move_layout;
    }

    int NORMAL_SEEK_BAR = findNormalSeekBar();

    static int findNormalSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.normal_seek_bar;
    }

    int PP_BTN_DONE = findPpBtnDone();

    static int findPpBtnDone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_btn_done;
    }

    int RECORD_BG_VIEW = findRecordBgView();

    static int findRecordBgView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_bg_view;
    }

    int RL_BOTTOM_AUDIO_OP = findRlBottomAudioOp();

    static int findRlBottomAudioOp() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_bottom_audio_op;
    }

    int RLV_INDICATOR = findRlvIndicator();

    static int findRlvIndicator() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rlv_indicator;
    }

    int SEEK_FONT_SHADOW = findSeekFontShadow();

    static int findSeekFontShadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_shadow;
    }

    int SITV_STICKER = findSitvSticker();

    static int findSitvSticker() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_sticker;
    }

    int SUBTITLE_ALPHA_VH_SEEK_BAR = findSubtitleAlphaVhSeekBar();

    static int findSubtitleAlphaVhSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_alpha_vh_seek_bar;
    }

    int TEMPLATE_ITEM_IMG = findTemplateItemImg();

    static int findTemplateItemImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_img;
    }

    int TIME_CONTAINER = findTimeContainer();

    static int findTimeContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.time_container;
    }

    int TV_DESC1 = findTvDesc1();

    static int findTvDesc1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDesc1;
    }

    int TV_CLIP_TAB = findTvClipTab();

    static int findTvClipTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_clip_tab;
    }

    int TV_KIT_TRIM_PIC_COVER = findTvKitTrimPicCover();

    static int findTvKitTrimPicCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_trim_pic_cover;
    }

    int TV_TITLE = findTvTitle();

    static int findTvTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_title;
    }

    int VE_COLLAGE_SEEK_LAYOUT = findVeCollageSeekLayout();

    static int findVeCollageSeekLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_collage_seek_layout;
    }

    int VIEW_CONTENT = findViewContent();

    static int findViewContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_content;
    }

    int XIAOYING_COM_BTN_LEFT = findXiaoyingComBtnLeft();

    static int findXiaoyingComBtnLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_com_btn_left;
    }

    int ANIM_TAB_RECYCLERVIEW = findAnimTabRecyclerview();

    static int findAnimTabRecyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_tab_recyclerview;
    }

    int AUXILIARY_LINE = findAuxiliaryLine();

    static int findAuxiliaryLine() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.auxiliary_line;
    }

    int BTN_MORE_LOADING = findBtnMoreLoading();

    static int findBtnMoreLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnMoreLoading;
    }

    int BTN_ROTATE = findBtnRotate();

    static int findBtnRotate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_rotate;
    }

    int CLIP_PARAM_VALUE = findClipParamValue();

    static int findClipParamValue() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_param_value;
    }

    int CONTAINER = findContainer();

    static int findContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.container;
    }

    int DRAFT_ITEM_LAYOUT = findDraftItemLayout();

    static int findDraftItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_item_layout;
    }

    int ETV_TAB = findEtvTab();

    static int findEtvTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.etv_tab;
    }

    int FOOTER_LOADING = findFooterLoading();

    static int findFooterLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footer_loading;
    }

    int GLIDE_TAG_ID = findGlideTagId();

    static int findGlideTagId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.glide_tag_id;
    }

    int IMG_VIP1 = findImgVip1();

    static int findImgVip1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip1;
    }

    int ITEM_720 = findItem720();

    static int findItem720() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item720;
    }

    int IV_ALIGN_CENTER = findIvAlignCenter();

    static int findIvAlignCenter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_center;
    }

    int IV_LOADING = findIvLoading();

    static int findIvLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_loading;
    }

    int LAYOUT_MORE = findLayoutMore();

    static int findLayoutMore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutMore;
    }

    int LAYOUT_FILTER_NORMAL_VALUE_ROOT = findLayoutFilterNormalValueRoot();

    static int findLayoutFilterNormalValueRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_filter_normal_value_root;
    }

    int LL_DOT = findLlDot();

    static int findLlDot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_dot;
    }

    int MOVE_VIEW = findMoveView();

    static int findMoveView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.move_view;
    }

    int OPERATE_CONTAINER = findOperateContainer();

    static int findOperateContainer() {
        // The resource is named operate_continer, which differs from the field name. The R field
        // follows the resource name exactly, so this lookup must keep that spelling unless the
        // resource itself is renamed.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.operate_continer;
    }

    int PP_BTN_ROTATE = findPpBtnRotate();

    static int findPpBtnRotate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_btn_rotate;
    }

    int RECORD_BUTTON_VIEW = findRecordButtonView();

    static int findRecordButtonView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_button_view;
    }

    int RL_BUTTON_ROOT = findRlButtonRoot();

    static int findRlButtonRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_button_root;
    }

    int ROOT = findRoot();

    static int findRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root;
    }

    int SEEK_FONT_SIZE = findSeekFontSize();

    static int findSeekFontSize() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_size;
    }

    int SITV_SUBTITLE = findSitvSubtitle();

    static int findSitvSubtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_subtitle;
    }

    int SUBTITLE_CSV_SHADOW_TEXT_VIEW = findSubtitleCsvShadowTextView();

    static int findSubtitleCsvShadowTextView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_csv_shadow_text_view;
    }

    int TEMPLATE_ITEM_PREVIEW_ICON = findTemplateItemPreviewIcon();

    static int findTemplateItemPreviewIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_preview_icon;
    }

    int TIMELINE_FOR_TRIM = findTimelineForTrim();

    static int findTimelineForTrim() {
        // The resource name is timelinefortrim, written without separators, while the field splits
        // it into words. The lookup must follow the resource name, not the field name.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.timelinefortrim;
    }

    int TV_DURATION_SET_BTN = findTvDurationSetBtn();

    static int findTvDurationSetBtn() {
        // The resource is named tvDurateionSetBtn. The field name spells it differently, and the
        // lookup has to keep the resource's own spelling.
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDurateionSetBtn;
    }

    int TV_CLIP_TITLE = findTvClipTitle();

    static int findTvClipTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_clip_title;
    }

    int TV_KIT_TRIM_TITLE = findTvKitTrimTitle();

    static int findTvKitTrimTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_trim_title;
    }

    int TV_TITLE2 = findTvTitle2();

    static int findTvTitle2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_title2;
    }

    int VE_COLLAGE_TRANSPARENT_FAKE_VIEW = findVeCollageTransparentFakeView();

    static int findVeCollageTransparentFakeView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_collage_transparent_fake_view;
    }

    int VIEW_CONTENT_LIST = findViewContentList();

    static int findViewContentList() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_content_list;
    }

    int XIAOYING_COM_BTN_RIGHT = findXiaoyingComBtnRight();

    static int findXiaoyingComBtnRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_com_btn_right;
    }

    int ANIM_VIEW_PAGER = findAnimViewPager();

    static int findAnimViewPager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_view_pager;
    }

    int B_PHOTO_TAB = findBPhotoTab();

    static int findBPhotoTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.b_photo_tab;
    }

    int BTN_ONE_KEY_SHARE = findBtnOneKeyShare();

    static int findBtnOneKeyShare() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnOneKeyShare;
    }

    int BTN_SCAN = findBtnScan();

    static int findBtnScan() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_scan;
    }

    int CLIP_PARAM_VALUE_LAYOUT = findClipParamValueLayout();

    static int findClipParamValueLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_param_value_layout;
    }

    int CONTENT = findContent();

    static int findContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.content;
    }

    int DRAFT_LAYOUT_TOP = findDraftLayoutTop();

    static int findDraftLayoutTop() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_layout_top;
    }

    int EXPORT_BTN = findExportBtn();

    static int findExportBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.export_btn;
    }

    int FOOTVIEW_BUTTON = findFootviewButton();

    static int findFootviewButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_button;
    }

    int GRIDVIEW = findGridview();

    static int findGridview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gridview;
    }

    int IMG_VIP2 = findImgVip2();

    static int findImgVip2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip2;
    }

    int ITEM_GIF = findItemGif();

    static int findItemGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.itemGif;
    }

    int IV_ALIGN_LEFT = findIvAlignLeft();

    static int findIvAlignLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_left;
    }

    int IV_LOCK_FLAG = findIvLockFlag();

    static int findIvLockFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_lock_flag;
    }

    int LAYOUT_NO_STORAGE = findLayoutNoStorage();

    static int findLayoutNoStorage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutNoStorage;
    }

    int LAYOUT_FONT_TAB_COLOR = findLayoutFontTabColor();

    static int findLayoutFontTabColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_font_tab_color;
    }

    int LL_EDITOR_AUDIO_RECORD_TOUCH = findLlEditorAudioRecordTouch();

    static int findLlEditorAudioRecordTouch() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_editor_audio_record_touch;
    }

    int MSV_MORE_TXT = findMsvMoreTxt();

    static int findMsvMoreTxt() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.msv_more_txt;
    }

    int OPS_LAYOUT = findOpsLayout();

    static int findOpsLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ops_layout;
    }

    int PP_IMG = findPpImg();

    static int findPpImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_img;
    }

    int RECORD_COMPLETE_BTN = findRecordCompleteBtn();

    static int findRecordCompleteBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_complete_btn;
    }

    int RL_CHILDREN = findRlChildren();

    static int findRlChildren() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_children;
    }

    int ROOT_OPERATE_BGM = findRootOperateBgm();

    static int findRootOperateBgm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_bgm;
    }

    int SEEK_FONT_STROKE = findSeekFontStroke();

    static int findSeekFontStroke() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_stroke;
    }

    int SITV_VOLUME = findSitvVolume();

    static int findSitvVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_volume;
    }

    int SUBTITLE_EDITTEXT = findSubtitleEdittext();

    static int findSubtitleEdittext() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_edittext;
    }

    int TEMPLATE_ITEM_SELECT_VIEW = findTemplateItemSelectView();

    static int findTemplateItemSelectView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_select_view;
    }

    /**
     * Unlike every other field here, this one reads its id from the AppLovin mediation library's R
     * class rather than the app's own R class.
     */
    int APPLOVIN_TITLE = findApplovinTitle();

    static int findApplovinTitle() {
        // If com.applovin.mediation.R cannot be loaded at run time, the error is raised while
        // ViewIds is being initialized. The interface is then left unusable, and every later read
        // of any field here fails, not only this one.
        return com.applovin.mediation.R.id.title;
    }

    int TV_DURATION = findTvDuration();

    static int findTvDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDuration;
    }

    int TV_COLOR = findTvColor();

    static int findTvColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_color;
    }

    int TV_LEFT_DIALOG = findTvLeftDialog();

    static int findTvLeftDialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_left_dialog;
    }

    int TV_TRENDING = findTvTrending();

    static int findTvTrending() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_trending;
    }

    int VE_GALLERY = findVeGallery();

    static int findVeGallery() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_gallery;
    }

    int VIEW_EDIT = findViewEdit();

    static int findViewEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_edit;
    }

    int XIAOYING_COM_PROGRESS_VIDEO_LOADING = findXiaoyingComProgressVideoLoading();

    static int findXiaoyingComProgressVideoLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_com_progress_video_loading;
    }

    int ANIMATION_VIEW = findAnimationView();

    static int findAnimationView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.animation_view;
    }

    int B_VIDEO_TAB = findBVideoTab();

    static int findBVideoTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.b_video_tab;
    }

    int BTN_RESET = findBtnReset();

    static int findBtnReset() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnReset;
    }

    int BTN_SEARCH_GIF = findBtnSearchGif();

    static int findBtnSearchGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_search_gif;
    }

    int CLIP_RATIO_EFFECT_BOARD = findClipRatioEffectBoard();

    static int findClipRatioEffectBoard() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_ratio_effect_board;
    }

    int CONTENT_LAYOUT = findContentLayout();

    static int findContentLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.contentLayout;
    }

    int DRAFT_LOADING_ICON = findDraftLoadingIcon();

    static int findDraftLoadingIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_loading_icon;
    }

    int EXPORT_CONTENT = findExportContent();

    static int findExportContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.export_content;
    }

    int FOOTVIEW_TEXT = findFootviewText();

    static int findFootviewText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_text;
    }

    int GROUP_BLUR = findGroupBlur();

    static int findGroupBlur() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_blur;
    }

    int IMG_VIP3 = findImgVip3();

    static int findImgVip3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip3;
    }

    int ITEM_BUTTON = findItemButton();

    static int findItemButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_button;
    }

    int IV_ALIGN_NORMAL = findIvAlignNormal();

    static int findIvAlignNormal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_normal;
    }

    int IV_NEW_FLAG = findIvNewFlag();

    static int findIvNewFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_new_flag;
    }

    int LAYOUT_ONEKEY_SHARE = findLayoutOnekeyShare();

    static int findLayoutOnekeyShare() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutOnekeyShare;
    }

    int LAYOUT_HEADER_TITLE = findLayoutHeaderTitle();

    static int findLayoutHeaderTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_header_title;
    }

    int LL_EDITOR_CHECK_ALL = findLlEditorCheckAll();

    static int findLlEditorCheckAll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_editor_check_all;
    }

    int MSV_RESET_IMG = findMsvResetImg();

    static int findMsvResetImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.msv_reset_img;
    }

    int ORDER_LAYOUT = findOrderLayout();

    static int findOrderLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.order_layout;
    }

    int PP_TITLE_TEXT = findPpTitleText();

    static int findPpTitleText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_title_text;
    }

    int RECORD_COMPLETE_IMG = findRecordCompleteImg();

    static int findRecordCompleteImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_complete_img;
    }

    int RL_CLIP_ADD = findRlClipAdd();

    static int findRlClipAdd() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_clip_add;
    }

    int ROOT_OPERATE_EF = findRootOperateEf();

    static int findRootOperateEf() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_ef;
    }

    int SEEK_LAYOUT_EDITOR_AUDIO = findSeekLayoutEditorAudio();

    static int findSeekLayoutEditorAudio() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_layout_editor_audio;
    }

    int SIV_ANIMATION = findSivAnimation();

    static int findSivAnimation() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_animation;
    }

    int SUBTITLE_STROKE_CSB_SEEK_BAR = findSubtitleStrokeCsbSeekBar();

    static int findSubtitleStrokeCsbSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_stroke_csb_seek_bar;
    }

    int TEMPLATE_ITEM_TITLE = findTemplateItemTitle();

    static int findTemplateItemTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_title;
    }

    int TITLE_FRAME = findTitleFrame();

    static int findTitleFrame() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.titleFrame;
    }

    int TV_EXTRA = findTvExtra();

    static int findTvExtra() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvExtra;
    }

    int TV_CONFIRM = findTvConfirm();

    static int findTvConfirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_confirm;
    }

    int TV_LENGTH = findTvLength();

    static int findTvLength() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_length;
    }

    int TV_TRIAL_TRY = findTvTrialTry();

    static int findTvTrialTry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_trial_try;
    }

    int VE_MOSAIC_SEEK_LAYOUT = findVeMosaicSeekLayout();

    static int findVeMosaicSeekLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ve_mosaic_seek_layout;
    }

    int VIEW_EDITOR_AUDIO_RECORD = findViewEditorAudioRecord();

    static int findViewEditorAudioRecord() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_editor_audio_record;
    }

    int XIAOYING_COM_STORYBOARD_CLIP_COUNT = findXiaoyingComStoryboardClipCount();

    static int findXiaoyingComStoryboardClipCount() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_com_storyboard_clip_count;
    }

    int NEXT_VIEW_ID = nextViewId();
}
