package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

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

    static int nextViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.next_view;
    }

    /**
     * Holds view ids as interface fields, so each is implicitly public, static and final. Because
     * every field gets its value from a method call rather than directly from an R.id constant, none
     * of them is a compile-time constant. Callers therefore read the value at run time instead of
     * having it copied into their own compiled code. The same fact means these fields cannot be used
     * as case labels in a switch; compare them with if/else instead. Any class that implements this
     * interface inherits the fields. It does not inherit the static methods, which must be called as
     * ViewIds.name().
     */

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
    int audioBgmAdd = beginAudioBgmAdd();
    int pendingId = IdRes.beginPendingId();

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

    /**
     * Holds the R.id values the program looks up by name, one constant per view id. All fields here
     * are implicitly public static final, and each is filled by calling the static method just above
     * it rather than by assigning the R.id value directly.
     */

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

    static int beginFollowingViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.following_view;
    }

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

    // View id constants, each read from the app's R.id through its own static resolver.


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

    static int resolveViewIdAfterTvRateTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_after_tv_rate_title;
    }

    // Maps view identifiers to resource id constants, each read through its own static accessor.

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

    /**
     * Holds one view id per layout element, each copied from the generated R.id class. Fields in an
     * interface are implicitly public, static and final, so each one is set once, when the interface
     * is first initialized, and never changes after that.
     */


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

    static int initTrailingViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trailing_view;
    }

    /**
     * 存放 view id 取值代码
     */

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

    /**
     * Every field here is implicitly public, static and final, but each is set by a method call rather
     * than a constant expression. None of them is therefore a compile-time constant: callers read the
     * value when the program runs instead of having it copied into their own class files, and the
     * fields cannot be used as case labels in a switch statement. Compare them with if/else chains or
     * look them up in a map.
     */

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

    static int resolveExtraViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.extra_view;
    }

    /**
     * Holds view ids from the app's R.id class as interface fields, which are implicitly public,
     * static and final. Each field is set by calling its own resolve method rather than by naming R.id
     * directly, so no initializer here is a constant expression. The value is read when this interface
     * is initialized instead of being copied into callers at build time. As a result these fields
     * cannot be used as switch case labels or as annotation arguments; use if/else on them, or R.id
     * itself, in those places. The first read of any field initializes the whole interface and runs
     * every initializer in the order written. Each initializer calls only its own method, so
     * reordering the pairs changes nothing. A class that implements this interface inherits the fields
     * but not the static methods, which must be called as ViewIds.resolveName().
     */

    /**
     * This method has no matching field, so R.id.transition_entrance_btn is reached here only by
     * calling ViewIds.resolveTransitionEntranceBtnId(). It reads a different resource from
     * transitionEntranceLayoutId further down, and the two are not interchangeable.
     */
    static int resolveTransitionEntranceBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_entrance_btn; }
    /**
     * From here on every field is paired with the static method just below it, and the method body
     * is the only place that names the R.id entry. When a resource id is renamed, change the
     * method body. Keep the field and method names in step so the pair can still be found by name.
     */
    int tv84Id = resolveTv84Id();
    static int resolveTv84Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_4; }
    int tvFilterTabId = resolveTvFilterTabId();
    static int resolveTvFilterTabId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_tab; }
    int tvSpeechStartId = resolveTvSpeechStartId();
    static int resolveTvSpeechStartId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speech_start; }
    int txtviewVideoValueId = resolveTxtviewVideoValueId();
    static int resolveTxtviewVideoValueId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_video_value; }
    int videoTrimWaterImgId = resolveVideoTrimWaterImgId();
    static int resolveVideoTrimWaterImgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_trim_water_img; }
    /**
     * watermarkBasicId and watermarkBasicContentId below read two separate resources,
     * R.id.watermark_basic and R.id.watermark_basic_content.
     */
    int watermarkBasicId = resolveWatermarkBasicId();
    static int resolveWatermarkBasicId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_basic; }
    int xiaoyingVeTrimmaskviewId = resolveXiaoyingVeTrimmaskviewId();
    static int resolveXiaoyingVeTrimmaskviewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_trimmaskview; }
    int addWatermarkId = resolveAddWatermarkId();
    static int resolveAddWatermarkId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.add_watermark; }
    int audioRecordAddId = resolveAudioRecordAddId();
    static int resolveAudioRecordAddId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_add; }
    int bt3Id = resolveBt3Id();
    static int resolveBt3Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt3; }
    int btnLoginId = resolveBtnLoginId();
    static int resolveBtnLoginId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_login; }
    int chooseLanguageBackId = resolveChooseLanguageBackId();
    static int resolveChooseLanguageBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.choose_language_back; }
    int colorViewId = resolveColorViewId();
    static int resolveColorViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.color_view; }
    int customScanLayoutId = resolveCustomScanLayoutId();
    static int resolveCustomScanLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.custom_scan_layout; }
    int editorUndoBtnId = resolveEditorUndoBtnId();
    static int resolveEditorUndoBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_undo_btn; }
    int flRecentId = resolveFlRecentId();
    static int resolveFlRecentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_recent; }
    int galleryFragmentContainerId = resolveGalleryFragmentContainerId();
    static int resolveGalleryFragmentContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_fragment_container; }
    int imageCoverId = resolveImageCoverId();
    static int resolveImageCoverId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_cover; }
    int imgviewIconVideoId = resolveImgviewIconVideoId();
    static int resolveImgviewIconVideoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_icon_video; }
    /**
     * ivFoucsId and ivFocusId below read two separate entries, R.id.ivFoucs and R.id.iv_focus. A
     * view looked up by one id is not found by the other, so the two fields must not be merged or
     * swapped.
     */
    int ivFoucsId = resolveIvFoucsId();
    static int resolveIvFoucsId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ivFoucs; }
    /**
     * The 2 belongs only to the field name; the resource read is R.id.iv_finish.
     */
    int ivFinishId2 = resolveIvFinishId2();
    static int resolveIvFinishId2() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_finish; }
    /**
     * One of several vip ids; R.id.iv_vip_label is distinct from ivVip, iv_vip_pixel and
     * iv_vip_resource.
     */
    int ivVipLabelId = resolveIvVipLabelId();
    static int resolveIvVipLabelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_label; }
    int layoutCropId = resolveLayoutCropId();
    static int resolveLayoutCropId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_crop; }
    int layoutTxtsVideoId = resolveLayoutTxtsVideoId();
    static int resolveLayoutTxtsVideoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_txts_video; }
    int markTopTextId = resolveMarkTopTextId();
    static int resolveMarkTopTextId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.mark_top_text; }
    int musicSearchEntryContainerId = resolveMusicSearchEntryContainerId();
    static int resolveMusicSearchEntryContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_search_entry_container; }
    int pmmTopViewId = resolvePmmTopViewId();
    static int resolvePmmTopViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pmm_top_view; }
    /**
     * ratioView916Id and ratioViewOriginalId read separate ratio_view entries. The digits in the
     * field name are copied from the resource name.
     */
    int ratioView916Id = resolveRatioView916Id();
    static int resolveRatioView916Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_9_16; }
    int retryBtnId = resolveRetryBtnId();
    static int resolveRetryBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.retry_btn; }
    int rlTabBackgroundId = resolveRlTabBackgroundId();
    static int resolveRlTabBackgroundId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_background; }
    int sbVolumeId = resolveSbVolumeId();
    static int resolveSbVolumeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sb_volume; }
    int sitvEffectsId = resolveSitvEffectsId();
    static int resolveSitvEffectsId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_effects; }
    int studioEmptyImgId = resolveStudioEmptyImgId();
    static int resolveStudioEmptyImgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_empty_img; }
    int tcmIvId = resolveTcmIvId();
    static int resolveTcmIvId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcm_iv; }
    int textviewHint3Id = resolveTextviewHint3Id();
    static int resolveTextviewHint3Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint3; }
    int transitionEntranceLayoutId = resolveTransitionEntranceLayoutId();
    static int resolveTransitionEntranceLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_entrance_layout; }
    int tv85Id = resolveTv85Id();
    static int resolveTv85Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_5; }
    int tvFontItemNameId = resolveTvFontItemNameId();
    static int resolveTvFontItemNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_font_item_name; }
    int tvSpeedValueId = resolveTvSpeedValueId();
    static int resolveTvSpeedValueId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_speed_value; }
    int vDialogId = resolveVDialogId();
    static int resolveVDialogId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_dialog; }
    int videoViewId = resolveVideoViewId();
    static int resolveVideoViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.video_view; }
    /**
     * Reads R.id.watermark_basic_content, not R.id.watermark_basic, which watermarkBasicId holds.
     */
    int watermarkBasicContentId = resolveWatermarkBasicContentId();
    static int resolveWatermarkBasicContentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_basic_content; }
    int xiaoyingVeTxtviewPipDurationLimitTipId = resolveXiaoyingVeTxtviewPipDurationLimitTipId();
    static int resolveXiaoyingVeTxtviewPipDurationLimitTipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_txtview_pip_duration_limit_tip; }
    int advanceFilterPanelId = resolveAdvanceFilterPanelId();
    static int resolveAdvanceFilterPanelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.advance_filter_panel; }
    int audioRecordBackBtnId = resolveAudioRecordBackBtnId();
    static int resolveAudioRecordBackBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_back_btn; }
    int btH5Id = resolveBtH5Id();
    static int resolveBtH5Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt_h5; }
    int btnManagerId = resolveBtnManagerId();
    static int resolveBtnManagerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_manager; }
    int chooserHintId = resolveChooserHintId();
    static int resolveChooserHintId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.chooser_hint; }
    int colorbarShadowColorId = resolveColorbarShadowColorId();
    static int resolveColorbarShadowColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_shadow_color; }
    int customizeViewId = resolveCustomizeViewId();
    static int resolveCustomizeViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.customize_view; }
    int edittextAppkeyId = resolveEdittextAppkeyId();
    static int resolveEdittextAppkeyId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_appkey; }
    int flTabContainerId = resolveFlTabContainerId();
    static int resolveFlTabContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_tab_container; }
    int galleryMoreIconId = resolveGalleryMoreIconId();
    static int resolveGalleryMoreIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_more_icon; }
    int imageDraftSearchIconId = resolveImageDraftSearchIconId();
    static int resolveImageDraftSearchIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_draft_search_icon; }
    int imgviewLockBgId = resolveImgviewLockBgId();
    static int resolveImgviewLockBgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_lock_bg; }
    /**
     * Reads R.id.ivVip, which is separate from the iv_vip_label, iv_vip_pixel and iv_vip_resource
     * ids held by the neighbouring ivVip fields.
     */
    int ivVipId = resolveIvVipId();
    static int resolveIvVipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ivVip; }
    /**
     * Reads R.id.iv_focus, which is separate from R.id.ivFoucs used by ivFoucsId above.
     */
    int ivFocusId = resolveIvFocusId();
    static int resolveIvFocusId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_focus; }
    /**
     * Reads R.id.iv_vip_pixel, which is distinct from the other vip ids in this interface.
     */
    int ivVipPixelId = resolveIvVipPixelId();
    static int resolveIvVipPixelId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_pixel; }
    int layoutDoubleBackId = resolveLayoutDoubleBackId();
    static int resolveLayoutDoubleBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_double_back; }
    int layoutVideoInfoId = resolveLayoutVideoInfoId();
    static int resolveLayoutVideoInfoId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_video_info; }
    int markViewContinerId = resolveMarkViewContinerId();
    static int resolveMarkViewContinerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.mark_view_continer; }
    int musicSearchIconId = resolveMusicSearchIconId();
    static int resolveMusicSearchIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_search_icon; }
    /**
     * popSeekBarId reads R.id.popSeekBar, while popSeekBarSnakeId below reads R.id.pop_seek_bar.
     * These are two distinct ids, so the fields cannot stand in for each other.
     */
    int popSeekBarId = resolvePopSeekBarId();
    static int resolvePopSeekBarId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.popSeekBar; }
    int ratioViewOriginalId = resolveRatioViewOriginalId();
    static int resolveRatioViewOriginalId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.ratio_view_original; }
    int rewardComVideoAdCancelButtonId = resolveRewardComVideoAdCancelButtonId();
    static int resolveRewardComVideoAdCancelButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_cancel_button; }
    int rlTabBlurId = resolveRlTabBlurId();
    static int resolveRlTabBlurId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_blur; }
    int scaleTimelineId = resolveScaleTimelineId();
    static int resolveScaleTimelineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scale_timeline; }
    int sitvFxId = resolveSitvFxId();
    static int resolveSitvFxId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_fx; }
    int studioImgDeleteId = resolveStudioImgDeleteId();
    static int resolveStudioImgDeleteId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_delete; }
    int tcpIvMuteId = resolveTcpIvMuteId();
    static int resolveTcpIvMuteId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_mute; }
    int textviewHint4Id = resolveTextviewHint4Id();
    static int resolveTextviewHint4Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint4; }
    int transitionRecyclerviewId = resolveTransitionRecyclerviewId();
    static int resolveTransitionRecyclerviewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.transition_recyclerview; }
    int tv86Id = resolveTv86Id();
    static int resolveTv86Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_6; }
    /**
     * Reads R.id.tv_func_name, which is separate from R.id.tv_function_name used by
     * tvFunctionNameId.
     */
    int tvFuncNameId = resolveTvFuncNameId();
    static int resolveTvFuncNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_func_name; }
    int tvStarBarMessageId = resolveTvStarBarMessageId();
    static int resolveTvStarBarMessageId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_star_bar_message; }
    int vFakeTouchPlayId = resolveVFakeTouchPlayId();
    static int resolveVFakeTouchPlayId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_fake_touch_play; }
    /**
     * viewBgId and viewBorderId read the camelCase resource names viewBg and viewBorder as they
     * stand. Only the Id suffix is added to form the field name.
     */
    int viewBgId = resolveViewBgId();
    static int resolveViewBgId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.viewBg; }
    int watermarkPlayerFakerViewId = resolveWatermarkPlayerFakerViewId();
    static int resolveWatermarkPlayerFakerViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_player_faker_view; }
    int xiaoyingVeTxtviewPipTrimTipId = resolveXiaoyingVeTxtviewPipTrimTipId();
    static int resolveXiaoyingVeTxtviewPipTrimTipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_txtview_pip_trim_tip; }
    int alignRadioGroupId = resolveAlignRadioGroupId();
    static int resolveAlignRadioGroupId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.align_radio_group; }
    int audioRecordChangeSpeedId = resolveAudioRecordChangeSpeedId();
    static int resolveAudioRecordChangeSpeedId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_change_speed; }
    int btZipId = resolveBtZipId();
    static int resolveBtZipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.bt_zip; }
    int btnMediacheckId = resolveBtnMediacheckId();
    static int resolveBtnMediacheckId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_mediacheck; }
    int clClipId = resolveClClipId();
    static int resolveClClipId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_clip; }
    int colorbarStrokeColorId = resolveColorbarStrokeColorId();
    static int resolveColorbarStrokeColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_stroke_color; }
    int cutButtonId = resolveCutButtonId();
    static int resolveCutButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cut_button; }
    int edittextLineId = resolveEdittextLineId();
    static int resolveEdittextLineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_line; }
    int flVipBottomSureId = resolveFlVipBottomSureId();
    static int resolveFlVipBottomSureId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_vip_bottom_sure; }
    int galleryPreviewBtnId = resolveGalleryPreviewBtnId();
    static int resolveGalleryPreviewBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_preview_btn; }
    int imagePlayId = resolveImagePlayId();
    static int resolveImagePlayId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_play; }
    int imgviewProgressId = resolveImgviewProgressId();
    static int resolveImgviewProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_progress; }
    /**
     * iv21Id and iv22Id read R.id.iv_2_1 and R.id.iv_2_2, whose digits are copied into the field
     * names.
     */
    int iv21Id = resolveIv21Id();
    static int resolveIv21Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_2_1; }
    int ivFontDownloadFlagId = resolveIvFontDownloadFlagId();
    static int resolveIvFontDownloadFlagId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_font_download_flag; }
    /**
     * Reads R.id.iv_vip_resource, which is distinct from the other vip ids in this interface.
     */
    int ivVipResourceId = resolveIvVipResourceId();
    static int resolveIvVipResourceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_resource; }
    int layoutDownloadProgressId = resolveLayoutDownloadProgressId();
    static int resolveLayoutDownloadProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_download_progress; }
    int layoutVideoMarkId = resolveLayoutVideoMarkId();
    static int resolveLayoutVideoMarkId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_video_mark; }
    int materialContainerId = resolveMaterialContainerId();
    static int resolveMaterialContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.material_container; }
    int musicSwipeRefreshLayoutId = resolveMusicSwipeRefreshLayoutId();
    static int resolveMusicSwipeRefreshLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_swipe_refresh_layout; }
    /**
     * The field name differs from its resource name: this reads R.id.pop_seek_bar, not
     * R.id.popSeekBar, which popSeekBarId holds.
     */
    int popSeekBarSnakeId = resolvePopSeekBarSnakeId();
    static int resolvePopSeekBarSnakeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.pop_seek_bar; }
    int rcCollageGifId = resolveRcCollageGifId();
    static int resolveRcCollageGifId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_collage_gif; }
    int rewardComVideoAdDescriptionId = resolveRewardComVideoAdDescriptionId();
    static int resolveRewardComVideoAdDescriptionId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_description; }
    int rlTabColorId = resolveRlTabColorId();
    static int resolveRlTabColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_color; }
    int scanContainerId = resolveScanContainerId();
    static int resolveScanContainerId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scan_container; }
    int sitvImageCutId = resolveSitvImageCutId();
    static int resolveSitvImageCutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_image_cut; }
    int studioImgOperateId = resolveStudioImgOperateId();
    static int resolveStudioImgOperateId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_operate; }
    int tcpIvReplaceId = resolveTcpIvReplaceId();
    static int resolveTcpIvReplaceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_replace; }
    int textviewHintLayoutId = resolveTextviewHintLayoutId();
    static int resolveTextviewHintLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_hint_layout; }
    /**
     * Reads the camelCase resource R.id.trimTimeline. This differs from scaleTimelineId, which
     * reads R.id.scale_timeline.
     */
    int trimTimelineId = resolveTrimTimelineId();
    static int resolveTrimTimelineId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.trimTimeline; }
    int tv87Id = resolveTv87Id();
    static int resolveTv87Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_8_7; }
    /**
     * tvFunctionNameId reads R.id.tv_function_name and tvFuncNameId reads R.id.tv_func_name. They
     * are two distinct ids despite the similar names.
     */
    int tvFunctionNameId = resolveTvFunctionNameId();
    static int resolveTvFunctionNameId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_function_name; }
    int tvStickerOpBtnId = resolveTvStickerOpBtnId();
    static int resolveTvStickerOpBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_sticker_op_btn; }
    int vFilterItemSelectId = resolveVFilterItemSelectId();
    static int resolveVFilterItemSelectId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.v_filter_item_select; }
    int viewBorderId = resolveViewBorderId();
    static int resolveViewBorderId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.viewBorder; }
    int watermarkPositionId = resolveWatermarkPositionId();
    static int resolveWatermarkPositionId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_position; }
    int xyuiRoundImgAvatarId = resolveXyuiRoundImgAvatarId();
    static int resolveXyuiRoundImgAvatarId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.xyui_round_img_avatar; }
    int animItemLayoutId = resolveAnimItemLayoutId();
    static int resolveAnimItemLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_item_layout; }
    int audioRecordChangeVoiceId = resolveAudioRecordChangeVoiceId();
    static int resolveAudioRecordChangeVoiceId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_record_change_voice; }
    /**
     * The resource name here is camelCase, R.id.btnBack, not a snake_case form.
     */
    int btnBackId = resolveBtnBackId();
    static int resolveBtnBackId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btnBack; }
    int btnMonitorSettingId = resolveBtnMonitorSettingId();
    static int resolveBtnMonitorSettingId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_monitor_setting; }
    int clContentId = resolveClContentId();
    static int resolveClContentId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_content; }
    int colorbarTextColorId = resolveColorbarTextColorId();
    static int resolveColorbarTextColorId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.colorbar_text_color; }
    int cvId = resolveCvId();
    static int resolveCvId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.cv; }
    int edittextSnsflagId = resolveEdittextSnsflagId();
    static int resolveEdittextSnsflagId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.edittext_snsflag; }
    /**
     * Reads the camelCase resource R.id.flowLayout unchanged.
     */
    int flowLayoutId = resolveFlowLayoutId();
    static int resolveFlowLayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.flowLayout; }
    int galleryStoryoardViewId = resolveGalleryStoryoardViewId();
    static int resolveGalleryStoryoardViewId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_storyoard_view; }
    int imageStudioDraftMoreId = resolveImageStudioDraftMoreId();
    static int resolveImageStudioDraftMoreId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.image_studio_draft_more; }
    int imgviewThumbnailId = resolveImgviewThumbnailId();
    static int resolveImgviewThumbnailId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_thumbnail; }
    int iv22Id = resolveIv22Id();
    static int resolveIv22Id() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_2_2; }
    int ivFontItemId = resolveIvFontItemId();
    static int resolveIvFontItemId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_font_item; }
    int keepToneBtnId = resolveKeepToneBtnId();
    static int resolveKeepToneBtnId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.keep_tone_btn; }
    int layoutDraftItemId = resolveLayoutDraftItemId();
    static int resolveLayoutDraftItemId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_draft_item; }
    int leftMoveId = resolveLeftMoveId();
    static int resolveLeftMoveId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.left_move; }
    int materialCoverId = resolveMaterialCoverId();
    static int resolveMaterialCoverId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.material_cover; }
    int musicTablayoutId = resolveMusicTablayoutId();
    static int resolveMusicTablayoutId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.music_tablayout; }
    int popupItemIconId = resolvePopupItemIconId();
    static int resolvePopupItemIconId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.popup_item_icon; }
    int rcCollagePicId = resolveRcCollagePicId();
    static int resolveRcCollagePicId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rc_collage_pic; }
    int rewardComVideoAdFunButtonId = resolveRewardComVideoAdFunButtonId();
    static int resolveRewardComVideoAdFunButtonId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.reward_com_video_ad_fun_button; }
    int rlTabFontId = resolveRlTabFontId();
    static int resolveRlTabFontId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_tab_font; }
    int scanLayoutTypeAId = resolveScanLayoutTypeAId();
    static int resolveScanLayoutTypeAId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.scan_layout_type_a; }
    int sitvKeyframeId = resolveSitvKeyframeId();
    static int resolveSitvKeyframeId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_keyframe; }
    int studioImgProjectThumbId = resolveStudioImgProjectThumbId();
    static int resolveStudioImgProjectThumbId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.studio_img_project_thumb; }
    int tcpIvTrimId = resolveTcpIvTrimId();
    static int resolveTcpIvTrimId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.tcp_iv_trim; }
    int textviewProgressId = resolveTextviewProgressId();
    static int resolveTextviewProgressId() { return com.movisvideo.videomaker.videoeffect.pro.R.id.textview_progress; }

    /**
     * Holds Android view IDs as interface fields, which are implicitly public, static and final. Each
     * field is filled by calling a static method rather than by naming R.id in the declaration, so
     * none is a compile-time constant. Callers are not compiled with the number inlined; they read the
     * field once the interface is initialized. As a result these fields cannot be used as switch case
     * labels, so compare them with if/else instead. R.id values are generated at build time and can
     * change when resources change, so never persist them or send them outside the running app.
     */


    /**
     * Interface fields are initialized in textual order when the interface is first initialized.
     * Because none of them is a constant, the first read of any field here triggers that. Each
     * resolver reads only R, never another field, so reordering entries changes no value. A new
     * entry should follow the same shape: one field, one resolver, one R.id reference.
     */
    int trimBarViewId = resolveTrimBarViewId();
    /**
     * Static interface methods are not inherited. A class implementing ViewIds sees trimBarViewId
     * directly but must call ViewIds.resolveTrimBarViewId() by its qualified name. A misspelled
     * resource name here fails at compile time, because the R.id field must exist.
     */
    static int resolveTrimBarViewId() {
        return R.id.trim_bar_view;
    }

    int tv8x8Id = resolveTv8x8Id();
    static int resolveTv8x8Id() {
        return R.id.tv_8_8;
    }

    int tvGifTagId = resolveTvGifTagId();
    static int resolveTvGifTagId() {
        return R.id.tv_gif_tag;
    }

    int tvStrokeId = resolveTvStrokeId();
    static int resolveTvStrokeId() {
        return R.id.tv_stroke;
    }

    int vFocusId = resolveVFocusId();
    static int resolveVFocusId() {
        return R.id.v_focus;
    }

    int viewBottomId = resolveViewBottomId();
    static int resolveViewBottomId() {
        return R.id.viewBottom;
    }

    int watermarkPositionContentId = resolveWatermarkPositionContentId();
    static int resolveWatermarkPositionContentId() {
        return R.id.watermark_position_content;
    }

    int xyuiRoundImgAvatarBgId = resolveXyuiRoundImgAvatarBgId();
    static int resolveXyuiRoundImgAvatarBgId() {
        return R.id.xyui_round_img_avatar_bg;
    }

    int animItemRecyclerviewId = resolveAnimItemRecyclerviewId();
    static int resolveAnimItemRecyclerviewId() {
        return R.id.anim_item_recyclerview;
    }

    int audioRecordCopyId = resolveAudioRecordCopyId();
    static int resolveAudioRecordCopyId() {
        return R.id.audio_record_copy;
    }

    int btnCancelId = resolveBtnCancelId();
    static int resolveBtnCancelId() {
        return R.id.btnCancel;
    }

    int btnMoreId = resolveBtnMoreId();
    static int resolveBtnMoreId() {
        return R.id.btn_more;
    }

    int clFontItemLayoutId = resolveClFontItemLayoutId();
    static int resolveClFontItemLayoutId() {
        return R.id.cl_font_item_layout;
    }

    int comDialogBtnLayoutLeftId = resolveComDialogBtnLayoutLeftId();
    static int resolveComDialogBtnLayoutLeftId() {
        return R.id.com_dialog_btn_layout_left;
    }

    int deleteFlagIconId = resolveDeleteFlagIconId();
    static int resolveDeleteFlagIconId() {
        return R.id.delete_flag_icon;
    }

    int effectToolRcviewId = resolveEffectToolRcviewId();
    static int resolveEffectToolRcviewId() {
        return R.id.effect_tool_rcview;
    }

    int focusLayoutId = resolveFocusLayoutId();
    static int resolveFocusLayoutId() {
        return R.id.focus_layout;
    }

    int galleryTablayoutId = resolveGalleryTablayoutId();
    static int resolveGalleryTablayoutId() {
        return R.id.gallery_tablayout;
    }

    int imageToastIconId = resolveImageToastIconId();
    static int resolveImageToastIconId() {
        return R.id.image_toast_icon;
    }

    int includeFxChosenPanelId = resolveIncludeFxChosenPanelId();
    static int resolveIncludeFxChosenPanelId() {
        return R.id.include_fx_chosen_panel;
    }

    int iv31Id = resolveIv31Id();
    static int resolveIv31Id() {
        return R.id.iv_3_1;
    }

    int ivFontSelectFlagId = resolveIvFontSelectFlagId();
    static int resolveIvFontSelectFlagId() {
        return R.id.iv_font_select_flag;
    }

    int keepToneLayoutId = resolveKeepToneLayoutId();
    static int resolveKeepToneLayoutId() {
        return R.id.keep_tone_layout;
    }

    int layoutDraftLoadingTipId = resolveLayoutDraftLoadingTipId();
    static int resolveLayoutDraftLoadingTipId() {
        return R.id.layout_draft_loading_tip;
    }

    int linearlayoutDraftSearchTipId = resolveLinearlayoutDraftSearchTipId();
    static int resolveLinearlayoutDraftSearchTipId() {
        return R.id.linearlayout_draft_search_tip;
    }

    int maxTvId = resolveMaxTvId();
    static int resolveMaxTvId() {
        return R.id.maxTv;
    }

    int musicTitleLayoutId = resolveMusicTitleLayoutId();
    static int resolveMusicTitleLayoutId() {
        return R.id.music_title_layout;
    }

    int popupItemTitleId = resolvePopupItemTitleId();
    static int resolvePopupItemTitleId() {
        return R.id.popup_item_title;
    }

    int rcEditorFilterId = resolveRcEditorFilterId();
    static int resolveRcEditorFilterId() {
        return R.id.rc_editor_filter;
    }

    int rightLineId = resolveRightLineId();
    static int resolveRightLineId() {
        return R.id.right_line;
    }

    int rlTabSubtitleId = resolveRlTabSubtitleId();
    static int resolveRlTabSubtitleId() {
        return R.id.rl_tab_subtitle;
    }

    int scanLayoutTypeBId = resolveScanLayoutTypeBId();
    static int resolveScanLayoutTypeBId() {
        return R.id.scan_layout_type_b;
    }

    /**
     * Three mirror IDs exist: sitv_mirror here, sitv_mirrorL with an upper-case L, and
     * sitv_mirror_h with an underscore and a lower-case h. The Java names copy each spelling, so
     * check which resource is meant before swapping them.
     */
    int sitvMirrorId = resolveSitvMirrorId();
    static int resolveSitvMirrorId() {
        return R.id.sitv_mirror;
    }

    int studioItemCopyId = resolveStudioItemCopyId();
    static int resolveStudioItemCopyId() {
        return R.id.studio_item_copy;
    }

    int tcpKitTimelineId = resolveTcpKitTimelineId();
    static int resolveTcpKitTimelineId() {
        return R.id.tcp_kitTimeline;
    }

    int textviewVideoDesId = resolveTextviewVideoDesId();
    static int resolveTextviewVideoDesId() {
        return R.id.textview_video_des;
    }

    int trimButtonId = resolveTrimButtonId();
    static int resolveTrimButtonId() {
        return R.id.trim_button;
    }

    int tvAccountId = resolveTvAccountId();
    static int resolveTvAccountId() {
        return R.id.tv_account;
    }

    int tvGotId = resolveTvGotId();
    static int resolveTvGotId() {
        return R.id.tv_got;
    }

    int tvStrokeProgressId = resolveTvStrokeProgressId();
    static int resolveTvStrokeProgressId() {
        return R.id.tv_stroke_progress;
    }

    int vKitBackdoorSwitchId = resolveVKitBackdoorSwitchId();
    static int resolveVKitBackdoorSwitchId() {
        return R.id.v_kit_backdoor_switch;
    }

    int viewBottomGapId = resolveViewBottomGapId();
    static int resolveViewBottomGapId() {
        return R.id.viewBottomGap;
    }

    int watermarkSizeDegreeId = resolveWatermarkSizeDegreeId();
    static int resolveWatermarkSizeDegreeId() {
        return R.id.watermark_size_degree;
    }

    int xyuiRoundImgPlayId = resolveXyuiRoundImgPlayId();
    static int resolveXyuiRoundImgPlayId() {
        return R.id.xyui_round_img_play;
    }

    int animItemRootLayoutId = resolveAnimItemRootLayoutId();
    static int resolveAnimItemRootLayoutId() {
        return R.id.anim_item_root_layout;
    }

    int audioRecordDelId = resolveAudioRecordDelId();
    static int resolveAudioRecordDelId() {
        return R.id.audio_record_del;
    }

    int btnClearId = resolveBtnClearId();
    static int resolveBtnClearId() {
        return R.id.btnClear;
    }

    int btnNextId = resolveBtnNextId();
    static int resolveBtnNextId() {
        return R.id.btn_next;
    }

    int clInnerShadowId = resolveClInnerShadowId();
    static int resolveClInnerShadowId() {
        return R.id.cl_inner_shadow;
    }

    int comDialogBtnLayoutMiddleId = resolveComDialogBtnLayoutMiddleId();
    static int resolveComDialogBtnLayoutMiddleId() {
        return R.id.com_dialog_btn_layout_middle;
    }

    int detailLayoutId = resolveDetailLayoutId();
    static int resolveDetailLayoutId() {
        return R.id.detail_layout;
    }

    int effectToolVeSeekId = resolveEffectToolVeSeekId();
    static int resolveEffectToolVeSeekId() {
        return R.id.effect_tool_ve_seek;
    }

    int focusMaskId = resolveFocusMaskId();
    static int resolveFocusMaskId() {
        return R.id.focus_mask;
    }

    int galleryTemplateItemEmptyId = resolveGalleryTemplateItemEmptyId();
    static int resolveGalleryTemplateItemEmptyId() {
        return R.id.gallery_template_item_empty;
    }

    int imageViewId = resolveImageViewId();
    static int resolveImageViewId() {
        return R.id.image_view;
    }

    int includeSelfMagicSoundId = resolveIncludeSelfMagicSoundId();
    static int resolveIncludeSelfMagicSoundId() {
        return R.id.include_self_magic_sound;
    }

    int iv32Id = resolveIv32Id();
    static int resolveIv32Id() {
        return R.id.iv_3_2;
    }

    int ivForegroundCheckId = resolveIvForegroundCheckId();
    static int resolveIvForegroundCheckId() {
        return R.id.iv_foreground_check;
    }

    /**
     * This reads R.id.kitTimeline. kitTimelineId reads R.id.kit_timeline and tcpKitTimelineId
     * reads R.id.tcp_kitTimeline. These are three separate resources that cannot stand in for one
     * another; the Alt suffix only keeps the Java names apart.
     */
    int kitTimelineAltId = resolveKitTimelineAltId();
    static int resolveKitTimelineAltId() {
        return R.id.kitTimeline;
    }

    int layoutDurationId = resolveLayoutDurationId();
    static int resolveLayoutDurationId() {
        return R.id.layout_duration;
    }

    int linearlayoutToolsId = resolveLinearlayoutToolsId();
    static int resolveLinearlayoutToolsId() {
        return R.id.linearlayout_tools;
    }

    int mdRootLayoutId = resolveMdRootLayoutId();
    static int resolveMdRootLayoutId() {
        return R.id.md_root_layout;
    }

    int musicViewId = resolveMusicViewId();
    static int resolveMusicViewId() {
        return R.id.music_view;
    }

    int popupItemsId = resolvePopupItemsId();
    static int resolvePopupItemsId() {
        return R.id.popup_items;
    }

    int rcFolderId = resolveRcFolderId();
    static int resolveRcFolderId() {
        return R.id.rc_folder;
    }

    int rightMoveId = resolveRightMoveId();
    static int resolveRightMoveId() {
        return R.id.right_move;
    }

    int rlTrimId = resolveRlTrimId();
    static int resolveRlTrimId() {
        return R.id.rl_trim;
    }

    int scanTypeSelectLayoutId = resolveScanTypeSelectLayoutId();
    static int resolveScanTypeSelectLayoutId() {
        return R.id.scan_type_select_layout;
    }

    int sitvMirrorLId = resolveSitvMirrorLId();
    static int resolveSitvMirrorLId() {
        return R.id.sitv_mirrorL;
    }

    int studioItemTimeDurationId = resolveStudioItemTimeDurationId();
    static int resolveStudioItemTimeDurationId() {
        return R.id.studio_item_time_duration;
    }

    int tcpMuteId = resolveTcpMuteId();
    static int resolveTcpMuteId() {
        return R.id.tcp_mute;
    }

    int themeBottomBarId = resolveThemeBottomBarId();
    static int resolveThemeBottomBarId() {
        return R.id.theme_bottom_bar;
    }

    int trimGalleryContentLayoutId = resolveTrimGalleryContentLayoutId();
    static int resolveTrimGalleryContentLayoutId() {
        return R.id.trim_gallery_content_layout;
    }

    int tvAllId = resolveTvAllId();
    static int resolveTvAllId() {
        return R.id.tv_all;
    }

    int tvHeaderTitleId = resolveTvHeaderTitleId();
    static int resolveTvHeaderTitleId() {
        return R.id.tv_header_title;
    }

    int tvSubtitleOpBtnId = resolveTvSubtitleOpBtnId();
    static int resolveTvSubtitleOpBtnId() {
        return R.id.tv_subtitle_op_btn;
    }

    int vLeftId = resolveVLeftId();
    static int resolveVLeftId() {
        return R.id.v_left;
    }

    int viewDividerId = resolveViewDividerId();
    static int resolveViewDividerId() {
        return R.id.viewDivider;
    }

    int waveViewId = resolveWaveViewId();
    static int resolveWaveViewId() {
        return R.id.wave_view;
    }

    int xyuiRoundImgPlayMaskId = resolveXyuiRoundImgPlayMaskId();
    static int resolveXyuiRoundImgPlayMaskId() {
        return R.id.xyui_round_img_play_mask;
    }

    int animItemStateViewId = resolveAnimItemStateViewId();
    static int resolveAnimItemStateViewId() {
        return R.id.anim_item_state_view;
    }

    int audioRecordTrimId = resolveAudioRecordTrimId();
    static int resolveAudioRecordTrimId() {
        return R.id.audio_record_trim;
    }

    int btnCloudId = resolveBtnCloudId();
    static int resolveBtnCloudId() {
        return R.id.btnCloud;
    }

    int btnNormailExportRetryId = resolveBtnNormailExportRetryId();
    static int resolveBtnNormailExportRetryId() {
        return R.id.btn_normail_export_retry;
    }

    int clInnerStrokeId = resolveClInnerStrokeId();
    static int resolveClInnerStrokeId() {
        return R.id.cl_inner_stroke;
    }

    int comDialogBtnLayoutRightId = resolveComDialogBtnLayoutRightId();
    static int resolveComDialogBtnLayoutRightId() {
        return R.id.com_dialog_btn_layout_right;
    }

    int deviceDeactiveId = resolveDeviceDeactiveId();
    static int resolveDeviceDeactiveId() {
        return R.id.device_deactive;
    }

    int emojiconIconId = resolveEmojiconIconId();
    static int resolveEmojiconIconId() {
        return R.id.emojicon_icon;
    }

    int focusMaskViewId = resolveFocusMaskViewId();
    static int resolveFocusMaskViewId() {
        return R.id.focus_mask_view;
    }

    int galleryTemplateItemRecyclerviewId = resolveGalleryTemplateItemRecyclerviewId();
    static int resolveGalleryTemplateItemRecyclerviewId() {
        return R.id.gallery_template_item_recyclerview;
    }

    /**
     * This reads R.id.imageview, a different resource from R.id.image_view behind imageViewId. The
     * Lower suffix only separates the Java names. Looking up a view with the wrong one finds
     * nothing, because findViewById returns null when no view carries that ID.
     */
    int imageViewLowerId = resolveImageViewLowerId();
    static int resolveImageViewLowerId() {
        return R.id.imageview;
    }

    int indicatorSeekBarId = resolveIndicatorSeekBarId();
    static int resolveIndicatorSeekBarId() {
        return R.id.indicatorSeekBar;
    }

    int iv33Id = resolveIv33Id();
    static int resolveIv33Id() {
        return R.id.iv_3_3;
    }

    int ivFreeForTimeLimitResourceId = resolveIvFreeForTimeLimitResourceId();
    static int resolveIvFreeForTimeLimitResourceId() {
        return R.id.iv_free_for_time_limit_resource;
    }

    int kitKeyboardId = resolveKitKeyboardId();
    static int resolveKitKeyboardId() {
        return R.id.kit_keyboard;
    }

    int layoutEditId = resolveLayoutEditId();
    static int resolveLayoutEditId() {
        return R.id.layout_edit;
    }

    int listViewId = resolveListViewId();
    static int resolveListViewId() {
        // This is the only entry resolved against com.applovin.mediation.R instead of the app's R
        // imported above, so its value comes from that library's resources.
        return com.applovin.mediation.R.id.listView;
    }

    int menu1Id = resolveMenu1Id();
    static int resolveMenu1Id() {
        return R.id.menu1;
    }

    int musicViewpagerId = resolveMusicViewpagerId();
    static int resolveMusicViewpagerId() {
        return R.id.music_viewpager;
    }

    int posTvId = resolvePosTvId();
    static int resolvePosTvId() {
        return R.id.pos_tv;
    }

    int rcGifmakerToolId = resolveRcGifmakerToolId();
    static int resolveRcGifmakerToolId() {
        return R.id.rc_gifmaker_tool;
    }

    int rivBgId = resolveRivBgId();
    static int resolveRivBgId() {
        return R.id.riv_bg;
    }

    int rlVipTipLayoutId = resolveRlVipTipLayoutId();
    static int resolveRlVipTipLayoutId() {
        return R.id.rl_vip_tip_layout;
    }

    int sceneFocusBgId = resolveSceneFocusBgId();
    static int resolveSceneFocusBgId() {
        return R.id.scene_focus_bg;
    }

    int sitvMirrorHId = resolveSitvMirrorHId();
    static int resolveSitvMirrorHId() {
        return R.id.sitv_mirror_h;
    }

    int studioNoVideoIconId = resolveStudioNoVideoIconId();
    static int resolveStudioNoVideoIconId() {
        return R.id.studio_no_video_icon;
    }

    int tcpReplaceId = resolveTcpReplaceId();
    static int resolveTcpReplaceId() {
        return R.id.tcp_replace;
    }

    int themeFragmentContainerId = resolveThemeFragmentContainerId();
    static int resolveThemeFragmentContainerId() {
        return R.id.theme_fragment_container;
    }

    int try2Id = resolveTry2Id();
    static int resolveTry2Id() {
        return R.id.try2;
    }

    int tvAllClipId = resolveTvAllClipId();
    static int resolveTvAllClipId() {
        return R.id.tv_all_clip;
    }

    int tvHighLevelEditId = resolveTvHighLevelEditId();
    static int resolveTvHighLevelEditId() {
        return R.id.tv_high_level_edit;
    }

    int tvTabId = resolveTvTabId();
    static int resolveTvTabId() {
        return R.id.tv_tab;
    }

    int vLineId = resolveVLineId();
    static int resolveVLineId() {
        return R.id.v_line;
    }

    int viewDivider1Id = resolveViewDivider1Id();
    static int resolveViewDivider1Id() {
        return R.id.viewDivider1;
    }

    int webviewId = resolveWebviewId();
    static int resolveWebviewId() {
        return R.id.webview;
    }

    int zipPathId = resolveZipPathId();
    static int resolveZipPathId() {
        return R.id.zip_path;
    }

    int animItemviewId = resolveAnimItemviewId();
    static int resolveAnimItemviewId() {
        return R.id.anim_itemview;
    }

    int audioRecordVolumeId = resolveAudioRecordVolumeId();
    static int resolveAudioRecordVolumeId() {
        return R.id.audio_record_volume;
    }

    int btnConfirmId = resolveBtnConfirmId();
    static int resolveBtnConfirmId() {
        return R.id.btnConfirm;
    }

    int btnOffId = resolveBtnOffId();
    static int resolveBtnOffId() {
        return R.id.btn_off;
    }

    int clInnerTextId = resolveClInnerTextId();
    static int resolveClInnerTextId() {
        return R.id.cl_inner_text;
    }

    int comDialogBtnLeftId = resolveComDialogBtnLeftId();
    static int resolveComDialogBtnLeftId() {
        return R.id.com_dialog_btn_left;
    }

    int dialogTitleLayoutId = resolveDialogTitleLayoutId();
    static int resolveDialogTitleLayoutId() {
        return R.id.dialog_title_layout;
    }

    int emojisPagerId = resolveEmojisPagerId();
    static int resolveEmojisPagerId() {
        return R.id.emojis_pager;
    }

    /**
     * This is a separate resource from focus_mask_view and focus_mask. The three IDs match
     * different views even though their names share a prefix.
     */
    int focusMaskViewNoneId = resolveFocusMaskViewNoneId();
    static int resolveFocusMaskViewNoneId() {
        return R.id.focus_mask_view_none;
    }

    int galleryTemplateViewPagerId = resolveGalleryTemplateViewPagerId();
    static int resolveGalleryTemplateViewPagerId() {
        return R.id.gallery_template_view_pager;
    }

    int imageviewDescId = resolveImageviewDescId();
    static int resolveImageviewDescId() {
        return R.id.imageview_desc;
    }

    int indicatorArrowId = resolveIndicatorArrowId();
    static int resolveIndicatorArrowId() {
        return R.id.indicator_arrow;
    }

    int iv81Id = resolveIv81Id();
    static int resolveIv81Id() {
        return R.id.iv_8_1;
    }

    int ivFreeOfTimeLimitId = resolveIvFreeOfTimeLimitId();
    static int resolveIvFreeOfTimeLimitId() {
        return R.id.iv_free_of_time_limit;
    }

    int kitTimelineId = resolveKitTimelineId();
    static int resolveKitTimelineId() {
        return R.id.kit_timeline;
    }

    int layoutEditorChoosedMusicId = resolveLayoutEditorChoosedMusicId();
    static int resolveLayoutEditorChoosedMusicId() {
        return R.id.layout_editor_choosed_music;
    }

    int listItemMusicDividerId = resolveListItemMusicDividerId();
    static int resolveListItemMusicDividerId() {
        return R.id.list_item_music_divider;
    }

    int menu2Id = resolveMenu2Id();
    static int resolveMenu2Id() {
        return R.id.menu2;
    }

    int navEffectItemIvId = resolveNavEffectItemIvId();
    static int resolveNavEffectItemIvId() {
        return R.id.nav_effect_item_iv;
    }

    int position0Id = resolvePosition0Id();
    static int resolvePosition0Id() {
        return R.id.position_0;
    }

    int rcMaterialId = resolveRcMaterialId();
    static int resolveRcMaterialId() {
        return R.id.rc_material;
    }

    int rlContainerId = resolveRlContainerId();
    static int resolveRlContainerId() {
        return R.id.rlContainer;
    }

    int rllft81Id = resolveRllft81Id();
    static int resolveRllft81Id() {
        return R.id.rllft_8_1;
    }

    int sceneItemOrderId = resolveSceneItemOrderId();
    static int resolveSceneItemOrderId() {
        return R.id.scene_item_order;
    }

    int sitvMixModelId = resolveSitvMixModelId();
    static int resolveSitvMixModelId() {
        return R.id.sitv_mix_model;
    }

    int studioNoVideoToCreateBtnId = resolveStudioNoVideoToCreateBtnId();
    static int resolveStudioNoVideoToCreateBtnId() {
        return R.id.studio_no_video_to_create_btn;
    }

    int tcpTvMuteId = resolveTcpTvMuteId();
    static int resolveTcpTvMuteId() {
        return R.id.tcp_tv_mute;
    }

    /**
     * The doubled Id comes from the resource name theme_id plus the Id suffix that every field
     * here gets.
     */
    int themeIdId = resolveThemeIdId();
    static int resolveThemeIdId() {
        return R.id.theme_id;
    }

    /**
     * This field is last in textual order, so it is initialized after every field above. Whatever
     * its resolver reads from those fields already holds its final value.
     */
    int followingViewId = resolveFollowingViewId();

    static int resolveFollowingViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.following_view;
    }

    // View ids taken from the app's R class.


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

    // The field imgIcon is declared once, above, and reads R.id.img_icon; this accessor still gives R.id.imgIcon.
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

    /**
     * Every field here is implicitly public, static and final, and each is set by calling its own
     * static method rather than by assigning R.id directly. A field set by a method call is not a
     * compile-time constant. Callers therefore read the value from this interface at run time instead
     * of having it inlined, and none of these fields can be a case label in a switch; compare them
     * with if/else instead.
     */


    /**
     * The name ends in 2, but the resource is R.id.viewLine. No field here holds a different
     * viewLine id, so the suffix does not point at a second resource.
     */
    int viewLine2 = resolveViewLine2();

    /**
     * Static interface methods are not inherited by implementing classes, so call them as
     * ViewIds.resolveViewLine2(). The fields are inherited, so an implementing class can use
     * viewLine2 unqualified.
     */
    static int resolveViewLine2()
    {
        // R.id values are generated at build time and may differ between builds. Compare them only
        // within the running app and never save them to storage.
        return R.id.viewLine;
    }

    /**
     * The alert dialog fields (Neutral here, then Positive and Title) drop the leading prefix of
     * their resource names. The full names appear only in the return statements.
     */
    int alertDialogNeutral = resolveAlertDialogNeutral();

    static int resolveAlertDialogNeutral()
    {
        return R.id.xiaoying_alert_dialog_neutral;
    }

    /**
     * Fields initialize in textual order, but no initializer reads another field, so entries can
     * be reordered or added anywhere without changing any value.
     */
    int animStateFail = resolveAnimStateFail();

    static int resolveAnimStateFail()
    {
        return R.id.anim_state_fail;
    }

    int audioTrimMusicIcon = resolveAudioTrimMusicIcon();

    static int resolveAudioTrimMusicIcon()
    {
        return R.id.audio_trim_music_icon;
    }

    int btnLocalMusic = resolveBtnLocalMusic();

    static int resolveBtnLocalMusic()
    {
        return R.id.btnLocalMusic;
    }

    int btnPurchaseRemoveWatermark = resolveBtnPurchaseRemoveWatermark();

    static int resolveBtnPurchaseRemoveWatermark()
    {
        return R.id.btn_purchase_remove_watermark;
    }

    int clipLayout01 = resolveClipLayout01();

    static int resolveClipLayout01()
    {
        return R.id.clip_layout01;
    }

    int comDialogImgIcon = resolveComDialogImgIcon();

    static int resolveComDialogImgIcon()
    {
        return R.id.com_dialog_img_icon;
    }

    int divRollThumb = resolveDivRollThumb();

    static int resolveDivRollThumb()
    {
        return R.id.div_roll_thumb;
    }

    int etDesc = resolveEtDesc();

    static int resolveEtDesc()
    {
        return R.id.etDesc;
    }

    int folderItemNumber = resolveFolderItemNumber();

    static int resolveFolderItemNumber()
    {
        return R.id.folder_item_number;
    }

    int galleryViewpager = resolveGalleryViewpager();

    static int resolveGalleryViewpager()
    {
        return R.id.gallery_viewpager;
    }

    int imgLogo = resolveImgLogo();

    static int resolveImgLogo()
    {
        return R.id.imgLogo;
    }

    int isbProgress = resolveIsbProgress();

    static int resolveIsbProgress()
    {
        return R.id.isb_progress;
    }

    /**
     * The resource is R.id.iv_8_6, and the field writes the digits as Ratio86. ivRatio87 and
     * ivRatio88 map the same way to iv_8_7 and iv_8_8.
     */
    int ivRatio86 = resolveIvRatio86();

    static int resolveIvRatio86()
    {
        return R.id.iv_8_6;
    }

    int ivIcon = resolveIvIcon();

    static int resolveIvIcon()
    {
        return R.id.iv_icon;
    }

    int layoutBottom = resolveLayoutBottom();

    static int resolveLayoutBottom()
    {
        return R.id.layoutBottom;
    }

    int layoutExportFailView = resolveLayoutExportFailView();

    static int resolveLayoutExportFailView()
    {
        return R.id.layout_export_fail_view;
    }

    int llAdjustMore = resolveLlAdjustMore();

    static int resolveLlAdjustMore()
    {
        return R.id.ll_adjust_more;
    }

    int moreContainer = resolveMoreContainer();

    static int resolveMoreContainer()
    {
        return R.id.more_container;
    }

    int newFeatureText = resolveNewFeatureText();

    static int resolveNewFeatureText()
    {
        return R.id.new_feature_text;
    }

    /**
     * position5 through position8 each hold their own position_N id. They are not consecutive
     * ints, so a position cannot be computed by adding to another.
     */
    int position5 = resolvePosition5();

    static int resolvePosition5()
    {
        return R.id.position_5;
    }

    int rcview = resolveRcview();

    static int resolveRcview()
    {
        return R.id.rcview;
    }

    int rlAuthor = resolveRlAuthor();

    static int resolveRlAuthor()
    {
        return R.id.rl_author;
    }

    /**
     * This uses the same digit mapping as the iv fields: rllftRatio86 holds R.id.rllft_8_6, and 87
     * and 88 follow the same pattern.
     */
    int rllftRatio86 = resolveRllftRatio86();

    static int resolveRllftRatio86()
    {
        return R.id.rllft_8_6;
    }

    int seekBar = resolveSeekBar();

    static int resolveSeekBar()
    {
        return R.id.seekBar;
    }

    int sitvResetImage = resolveSitvResetImage();

    static int resolveSitvResetImage()
    {
        return R.id.sitv_reset_image;
    }

    int studioTitle = resolveStudioTitle();

    static int resolveStudioTitle()
    {
        return R.id.studio_title;
    }

    int templateDesc = resolveTemplateDesc();

    static int resolveTemplateDesc()
    {
        return R.id.template_desc;
    }

    int themeSubtitleList = resolveThemeSubtitleList();

    static int resolveThemeSubtitleList()
    {
        return R.id.theme_subtitle_list;
    }

    /**
     * Two cancel ids exist. This field holds R.id.tvCancel, while tvCancelText holds
     * R.id.tv_cancel. They are different resources, so a view looked up with one will not match
     * the other.
     */
    int tvCancelButton = resolveTvCancelButton();

    static int resolveTvCancelButton()
    {
        return R.id.tvCancel;
    }

    /**
     * This maps to R.id.tv_cancel, not R.id.tvCancel; see tvCancelButton.
     */
    int tvCancelText = resolveTvCancelText();

    static int resolveTvCancelText()
    {
        return R.id.tv_cancel;
    }

    int tvKitBackdoorExport = resolveTvKitBackdoorExport();

    static int resolveTvKitBackdoorExport()
    {
        return R.id.tv_kit_backdoor_export;
    }

    int tvTip4kSlow = resolveTvTip4kSlow();

    static int resolveTvTip4kSlow()
    {
        return R.id.tv_tip_4k_slow;
    }

    int vTitle = resolveVTitle();

    static int resolveVTitle()
    {
        return R.id.v_title;
    }

    int viewPager = resolveViewPager();

    static int resolveViewPager()
    {
        return R.id.viewPager;
    }

    int alertDialogPositive = resolveAlertDialogPositive();

    static int resolveAlertDialogPositive()
    {
        return R.id.xiaoying_alert_dialog_positive;
    }

    int animStateLoading = resolveAnimStateLoading();

    static int resolveAnimStateLoading()
    {
        return R.id.anim_state_loading;
    }

    int audioTrimMusicName = resolveAudioTrimMusicName();

    static int resolveAudioTrimMusicName()
    {
        return R.id.audio_trim_music_name;
    }

    int btnMain = resolveBtnMain();

    static int resolveBtnMain()
    {
        return R.id.btnMain;
    }

    /**
     * The field keeps the resource's spelling btn_qucik_scan. Renaming the field alone leaves the
     * id unchanged, and the resource must be renamed in the layouts and here together.
     */
    int btnQucikScan = resolveBtnQucikScan();

    static int resolveBtnQucikScan()
    {
        return R.id.btn_qucik_scan;
    }

    int clipLayout02 = resolveClipLayout02();

    static int resolveClipLayout02()
    {
        return R.id.clip_layout02;
    }

    int comDialogLayout = resolveComDialogLayout();

    static int resolveComDialogLayout()
    {
        return R.id.com_dialog_layout;
    }

    int dotContainer = resolveDotContainer();

    static int resolveDotContainer()
    {
        return R.id.dot_container;
    }

    int etKeywords = resolveEtKeywords();

    static int resolveEtKeywords()
    {
        return R.id.etKeywords;
    }

    int folderListLayoutRoot = resolveFolderListLayoutRoot();

    static int resolveFolderListLayoutRoot()
    {
        return R.id.folder_list_layout_root;
    }

    int gaussianBlurLayout = resolveGaussianBlurLayout();

    static int resolveGaussianBlurLayout()
    {
        return R.id.gaussian_blur_layout;
    }

    int imgShadow = resolveImgShadow();

    static int resolveImgShadow()
    {
        return R.id.imgShadow;
    }

    /**
     * item1080, item2K and item480 are plain ids named after resolutions. The number in each name
     * is not a value the field holds.
     */
    int item1080 = resolveItem1080();

    static int resolveItem1080()
    {
        return R.id.item1080;
    }

    int ivRatio87 = resolveIvRatio87();

    static int resolveIvRatio87()
    {
        return R.id.iv_8_7;
    }

    int ivItemMask = resolveIvItemMask();

    static int resolveIvItemMask()
    {
        return R.id.iv_item_mask;
    }

    int layoutContent = resolveLayoutContent();

    static int resolveLayoutContent()
    {
        return R.id.layoutContent;
    }

    int layoutExportingView = resolveLayoutExportingView();

    static int resolveLayoutExportingView()
    {
        return R.id.layout_exporting_view;
    }

    int llCategoryContainer = resolveLlCategoryContainer();

    static int resolveLlCategoryContainer()
    {
        return R.id.ll_category_container;
    }

    int moreView = resolveMoreView();

    static int resolveMoreView()
    {
        return R.id.more_view;
    }

    int newFeatureVersion = resolveNewFeatureVersion();

    static int resolveNewFeatureVersion()
    {
        return R.id.new_feature_version;
    }

    int position6 = resolvePosition6();

    static int resolvePosition6()
    {
        return R.id.position_6;
    }

    int recTemplateInfo = resolveRecTemplateInfo();

    static int resolveRecTemplateInfo()
    {
        return R.id.rec_template_info;
    }

    int rlBar = resolveRlBar();

    static int resolveRlBar()
    {
        return R.id.rl_bar;
    }

    int rllftRatio87 = resolveRllftRatio87();

    static int resolveRllftRatio87()
    {
        return R.id.rllft_8_7;
    }

    int seekBarDuration = resolveSeekBarDuration();

    static int resolveSeekBarDuration()
    {
        return R.id.seekBarDuration;
    }

    int sitvRotate = resolveSitvRotate();

    static int resolveSitvRotate()
    {
        return R.id.sitv_rotate;
    }

    int studioTitleBarLayout = resolveStudioTitleBarLayout();

    static int resolveStudioTitleBarLayout()
    {
        return R.id.studio_title_bar_layout;
    }

    int templateFooterFeedbackTextview = resolveTemplateFooterFeedbackTextview();

    static int resolveTemplateFooterFeedbackTextview()
    {
        return R.id.template_footer_feedback_textview;
    }

    int themeViewpager = resolveThemeViewpager();

    static int resolveThemeViewpager()
    {
        return R.id.theme_viewpager;
    }

    /**
     * This resolves R.id.tvCancel2, which is separate from the R.id.tvCancel held by
     * tvCancelButton.
     */
    int tvCancelSecond = resolveTvCancelSecond();

    static int resolveTvCancelSecond()
    {
        return R.id.tvCancel2;
    }

    int tvCategoryTitle = resolveTvCategoryTitle();

    static int resolveTvCategoryTitle()
    {
        return R.id.tv_category_title;
    }

    int tvKitBackdoorJump = resolveTvKitBackdoorJump();

    static int resolveTvKitBackdoorJump()
    {
        return R.id.tv_kit_backdoor_jump;
    }

    int tvTipKeepForeground = resolveTvTipKeepForeground();

    static int resolveTvTipKeepForeground()
    {
        return R.id.tv_tip_keep_foreground;
    }

    int veCollageOpBtn = resolveVeCollageOpBtn();

    static int resolveVeCollageOpBtn()
    {
        return R.id.ve_collage_op_btn;
    }

    int viewSearchHistory = resolveViewSearchHistory();

    static int resolveViewSearchHistory()
    {
        return R.id.viewSearchHistory;
    }

    int alertDialogTitle = resolveAlertDialogTitle();

    static int resolveAlertDialogTitle()
    {
        return R.id.xiaoying_alert_dialog_title;
    }

    int animStateView = resolveAnimStateView();

    static int resolveAnimStateView()
    {
        return R.id.anim_state_view;
    }

    int audioTrimRoot = resolveAudioTrimRoot();

    static int resolveAudioTrimRoot()
    {
        return R.id.audio_trim_root;
    }

    int btnMirror = resolveBtnMirror();

    static int resolveBtnMirror()
    {
        return R.id.btnMirror;
    }

    int btnRecent = resolveBtnRecent();

    static int resolveBtnRecent()
    {
        return R.id.btn_recent;
    }

    int clipLayout03 = resolveClipLayout03();

    static int resolveClipLayout03()
    {
        return R.id.clip_layout03;
    }

    int comDialogTxtDesc = resolveComDialogTxtDesc();

    static int resolveComDialogTxtDesc()
    {
        return R.id.com_dialog_txt_desc;
    }

    int downloadProgress = resolveDownloadProgress();

    static int resolveDownloadProgress()
    {
        return R.id.download_progress;
    }

    int etEdit = resolveEtEdit();

    static int resolveEtEdit()
    {
        return R.id.et_edit;
    }

    int folderListRecyclerview = resolveFolderListRecyclerview();

    static int resolveFolderListRecyclerview()
    {
        return R.id.folder_list_recyclerview;
    }

    int gaussianImage = resolveGaussianImage();

    static int resolveGaussianImage()
    {
        return R.id.gaussian_image;
    }

    int imgTips = resolveImgTips();

    static int resolveImgTips()
    {
        return R.id.imgTips;
    }

    int item2K = resolveItem2K();

    static int resolveItem2K()
    {
        return R.id.item2K;
    }

    int ivRatio88 = resolveIvRatio88();

    static int resolveIvRatio88()
    {
        return R.id.iv_8_8;
    }

    int ivItemVipFlag = resolveIvItemVipFlag();

    static int resolveIvItemVipFlag()
    {
        return R.id.iv_item_vip_flag;
    }

    int layoutDesc = resolveLayoutDesc();

    static int resolveLayoutDesc()
    {
        return R.id.layoutDesc;
    }

    /**
     * R.id.layout_extrac_music and R.id.layout_extract_music (held by layoutExtractMusic) are two
     * separate ids. Swapping these fields changes which view is found.
     */
    int layoutExtracMusic = resolveLayoutExtracMusic();

    static int resolveLayoutExtracMusic()
    {
        return R.id.layout_extrac_music;
    }

    int llContainer = resolveLlContainer();

    static int resolveLlContainer()
    {
        return R.id.ll_container;
    }

    int mosaicDegree = resolveMosaicDegree();

    static int resolveMosaicDegree()
    {
        return R.id.mosaic_degree;
    }

    int noneLayout = resolveNoneLayout();

    static int resolveNoneLayout()
    {
        return R.id.none_layout;
    }

    int position7 = resolvePosition7();

    static int resolvePosition7()
    {
        return R.id.position_7;
    }

    int recentEmpty = resolveRecentEmpty();

    static int resolveRecentEmpty()
    {
        return R.id.recent_empty;
    }

    int rlBarAll = resolveRlBarAll();

    static int resolveRlBarAll()
    {
        return R.id.rl_bar_all;
    }

    int rllftRatio88 = resolveRllftRatio88();

    static int resolveRllftRatio88()
    {
        return R.id.rllft_8_8;
    }

    int seekCircle = resolveSeekCircle();

    static int resolveSeekCircle()
    {
        return R.id.seek_circle;
    }

    int sitvRotateH = resolveSitvRotateH();

    static int resolveSitvRotateH()
    {
        return R.id.sitv_rotate_h;
    }

    int subBtnIcon = resolveSubBtnIcon();

    static int resolveSubBtnIcon()
    {
        return R.id.sub_btn_icon;
    }

    int templateItemCover = resolveTemplateItemCover();

    static int resolveTemplateItemCover()
    {
        return R.id.template_item_cover;
    }

    int thumbLayout = resolveThumbLayout();

    static int resolveThumbLayout()
    {
        return R.id.thumb_layout;
    }

    /**
     * The 2 belongs only to the field name; the resource is R.id.tvContent.
     */
    int tvContent2 = resolveTvContent2();

    static int resolveTvContent2()
    {
        return R.id.tvContent;
    }

    int tvClarity = resolveTvClarity();

    static int resolveTvClarity()
    {
        return R.id.tv_clarity;
    }

    int tvKitPublish = resolveTvKitPublish();

    static int resolveTvKitPublish()
    {
        return R.id.tv_kit_publish;
    }

    int tvTipOppoDevice = resolveTvTipOppoDevice();

    static int resolveTvTipOppoDevice()
    {
        return R.id.tv_tip_oppo_device;
    }

    int veCollageOpLeftBtn = resolveVeCollageOpLeftBtn();

    static int resolveVeCollageOpLeftBtn()
    {
        return R.id.ve_collage_op_left_btn;
    }

    int viewTitleGap = resolveViewTitleGap();

    static int resolveViewTitleGap()
    {
        return R.id.viewTitleGap;
    }

    /**
     * btnFinish and btnHide also drop that prefix from their resource names.
     */
    int btnFinish = resolveBtnFinish();

    static int resolveBtnFinish()
    {
        return R.id.xiaoying_btn_finish;
    }

    int animSwitch = resolveAnimSwitch();

    static int resolveAnimSwitch()
    {
        return R.id.anim_switch;
    }

    int audioTrimTimeLine = resolveAudioTrimTimeLine();

    static int resolveAudioTrimTimeLine()
    {
        return R.id.audio_trim_time_line;
    }

    int btnMirrorL = resolveBtnMirrorL();

    static int resolveBtnMirrorL()
    {
        return R.id.btnMirrorL;
    }

    /**
     * The resource is R.id.btn_retry; the 2 appears only in the field name.
     */
    int btnRetry2 = resolveBtnRetry2();

    static int resolveBtnRetry2()
    {
        return R.id.btn_retry;
    }

    int clipLayout04 = resolveClipLayout04();

    static int resolveClipLayout04()
    {
        return R.id.clip_layout04;
    }

    int comDialogTxtTitle = resolveComDialogTxtTitle();

    static int resolveComDialogTxtTitle()
    {
        return R.id.com_dialog_txt_title;
    }

    int draftDeleteSelectLayout = resolveDraftDeleteSelectLayout();

    static int resolveDraftDeleteSelectLayout()
    {
        return R.id.draft_delete_select_layout;
    }

    int etSearch = resolveEtSearch();

    static int resolveEtSearch()
    {
        return R.id.et_search;
    }

    int fontView = resolveFontView();

    static int resolveFontView()
    {
        return R.id.font_view;
    }

    int gaussianText = resolveGaussianText();

    static int resolveGaussianText()
    {
        return R.id.gaussian_text;
    }

    int imgTipsLoading = resolveImgTipsLoading();

    static int resolveImgTipsLoading()
    {
        return R.id.imgTipsLoading;
    }

    int item480 = resolveItem480();

    static int resolveItem480()
    {
        return R.id.item480;
    }

    int ivAdd = resolveIvAdd();

    static int resolveIvAdd()
    {
        return R.id.iv_add;
    }

    int ivKitBack = resolveIvKitBack();

    static int resolveIvKitBack()
    {
        return R.id.iv_kit_back;
    }

    int layoutFragment = resolveLayoutFragment();

    static int resolveLayoutFragment()
    {
        return R.id.layoutFragment;
    }

    /**
     * This is layout_extract_music, which is distinct from layout_extrac_music held by
     * layoutExtracMusic.
     */
    int layoutExtractMusic = resolveLayoutExtractMusic();

    static int resolveLayoutExtractMusic()
    {
        return R.id.layout_extract_music;
    }

    int llDeleteVideo = resolveLlDeleteVideo();

    static int resolveLlDeleteVideo()
    {
        return R.id.ll_delete_video;
    }

    int mosaicFirstPanel = resolveMosaicFirstPanel();

    static int resolveMosaicFirstPanel()
    {
        return R.id.mosaic_first_panel;
    }

    int normalContentLayout = resolveNormalContentLayout();

    static int resolveNormalContentLayout()
    {
        return R.id.normal_content_layout;
    }

    int position8 = resolvePosition8();

    static int resolvePosition8()
    {
        return R.id.position_8;
    }

    int recentRecyclerView = resolveRecentRecyclerView();

    static int resolveRecentRecyclerView()
    {
        return R.id.recent_recyclerView;
    }

    int rlBarCurrent = resolveRlBarCurrent();

    static int resolveRlBarCurrent()
    {
        return R.id.rl_bar_current;
    }

    int rlvFont = resolveRlvFont();

    static int resolveRlvFont()
    {
        return R.id.rlv_font;
    }

    int seekFontAlpha = resolveSeekFontAlpha();

    static int resolveSeekFontAlpha()
    {
        return R.id.seek_font_alpha;
    }

    int sitvSpeech = resolveSitvSpeech();

    static int resolveSitvSpeech()
    {
        return R.id.sitv_speech;
    }

    int subBtnText = resolveSubBtnText();

    static int resolveSubBtnText()
    {
        return R.id.sub_btn_text;
    }

    int templateItemDownloadIcon = resolveTemplateItemDownloadIcon();

    static int resolveTemplateItemDownloadIcon()
    {
        return R.id.template_item_download_icon;
    }

    int thumbnail = resolveThumbnail();

    static int resolveThumbnail()
    {
        return R.id.thumbnail;
    }

    int tvDesc = resolveTvDesc();

    static int resolveTvDesc()
    {
        return R.id.tvDesc;
    }

    int tvClipCount = resolveTvClipCount();

    static int resolveTvClipCount()
    {
        return R.id.tv_clip_count;
    }

    int tvKitTrimDesc = resolveTvKitTrimDesc();

    static int resolveTvKitTrimDesc()
    {
        return R.id.tv_kit_trim_desc;
    }

    int tvTipWhenVideoShow = resolveTvTipWhenVideoShow();

    static int resolveTvTipWhenVideoShow()
    {
        return R.id.tv_tip_when_video_show;
    }

    int veCollageOpView = resolveVeCollageOpView();

    static int resolveVeCollageOpView()
    {
        return R.id.ve_collage_op_view;
    }

    int viewBg = resolveViewBg();

    static int resolveViewBg()
    {
        return R.id.view_bg;
    }

    int btnHide = resolveBtnHide();

    static int resolveBtnHide()
    {
        return R.id.xiaoying_btn_hide;
    }

    int action_button = resolveAction_button();

    static int resolveAction_button() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.action_button;
    }

    int ad_tag_extra = resolveAd_tag_extra();

    static int resolveAd_tag_extra() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ad_tag_extra;
    }

    int animTabRecyclerview = resolveAnimTabRecyclerview();

    static int resolveAnimTabRecyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_tab_recyclerview;
    }

    int animViewPager = resolveAnimViewPager();

    static int resolveAnimViewPager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_view_pager;
    }

    int anim_item_layout_id = resolveAnim_item_layout_id();

    static int resolveAnim_item_layout_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_item_layout_id;
    }

    int anim_item_root_layout_id = resolveAnim_item_root_layout_id();

    static int resolveAnim_item_root_layout_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_item_root_layout_id;
    }

    int anim_iv_download_flag = resolveAnim_iv_download_flag();

    static int resolveAnim_iv_download_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_iv_download_flag;
    }

    int anim_iv_item = resolveAnim_iv_item();

    static int resolveAnim_iv_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_iv_item;
    }

    int anim_layout_refresh = resolveAnim_layout_refresh();

    static int resolveAnim_layout_refresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_layout_refresh;
    }

    int anim_none_item = resolveAnim_none_item();

    static int resolveAnim_none_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.anim_none_item;
    }

    int animationView = resolveAnimationView();

    static int resolveAnimationView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.animation_view;
    }

    int appBar = resolveAppBar();

    static int resolveAppBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.appBar;
    }

    int appbarContainer = resolveAppbarContainer();

    static int resolveAppbarContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.appbarContainer;
    }

    int applovinTitle = resolveApplovinTitle();

    static int resolveApplovinTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.applovinTitle;
    }

    int applovin_imageview_id = resolveApplovin_imageview_id();

    static int resolveApplovin_imageview_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.applovin_imageview_id;
    }

    int audioBgmBackBtn = resolveAudioBgmBackBtn();

    static int resolveAudioBgmBackBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_back_btn;
    }

    int audioBgmDel = resolveAudioBgmDel();

    static int resolveAudioBgmDel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_del;
    }

    int audioBgmLoop = resolveAudioBgmLoop();

    static int resolveAudioBgmLoop() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_bgm_loop;
    }

    int audioEffectAdd = resolveAudioEffectAddRes();

    static int resolveAudioEffectAddRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_add;
    }

    int audioEffectBackBtn = resolveAudioEffectBackBtnRes();

    static int resolveAudioEffectBackBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_back_btn;
    }

    int audioEffectCopy = resolveAudioEffectCopyRes();

    static int resolveAudioEffectCopyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_copy;
    }

    int audioEffectDel = resolveAudioEffectDelRes();

    static int resolveAudioEffectDelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_effect_del;
    }

    int audioTrimVerSeekBar = resolveAudioTrimVerSeekBar();

    static int resolveAudioTrimVerSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_trim_ver_seek_bar;
    }

    int audio_list = resolveAudio_list();

    static int resolveAudio_list() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.audio_list;
    }

    int autoRecyclerView = resolveAutoRecyclerView();

    static int resolveAutoRecyclerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.autoRecyclerView;
    }

    int autoplay_data_wifi_check = resolveAutoplay_data_wifi_check();

    static int resolveAutoplay_data_wifi_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.autoplay_data_wifi_check;
    }

    int autoplay_never_check = resolveAutoplay_never_check();

    static int resolveAutoplay_never_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.autoplay_never_check;
    }

    int autoplay_wifi_check = resolveAutoplay_wifi_check();

    static int resolveAutoplay_wifi_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.autoplay_wifi_check;
    }

    int bPhotoTab = resolveBPhotoTab();

    static int resolveBPhotoTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.b_photo_tab;
    }

    int bVideoTab = resolveBVideoTab();

    static int resolveBVideoTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.b_video_tab;
    }

    int backBtn = resolveBackBtn();

    static int resolveBackBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.back_btn;
    }

    int backFileIcon = resolveBackFileIcon();

    static int resolveBackFileIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.back_file_icon;
    }

    int backFileName = resolveBackFileName();

    static int resolveBackFileName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.back_file_name;
    }

    int bgFilterChildSelected = resolveBgFilterChildSelected();

    static int resolveBgFilterChildSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_filter_child_selected;
    }

    int bgFilterGroupRevoke = resolveBgFilterGroupRevoke();

    static int resolveBgFilterGroupRevoke() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_filter_group_revoke;
    }

    int bgFilterSingleSelected = resolveBgFilterSingleSelected();

    static int resolveBgFilterSingleSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_filter_single_selected;
    }

    int bg_image = resolveBg_image();

    static int resolveBg_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bg_image;
    }

    int bgmVolume = resolveBgmVolumeRes();

    static int resolveBgmVolumeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_volume;
    }

    int bgm_item_replace = resolveBgm_item_replace();

    static int resolveBgm_item_replace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_item_replace;
    }

    int bgm_title = resolveBgm_title();

    static int resolveBgm_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_title;
    }

    int bgm_volume = resolveBgm_volume();

    static int resolveBgm_volume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.bgm_volume;
    }

    int boardContainer = resolveBoardContainerRes();

    static int resolveBoardContainerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.board_container;
    }

    int boardMosaic = resolveBoardMosaicRes();

    static int resolveBoardMosaicRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.board_mosaic;
    }

    int body_layout = resolveBody_layout();

    static int resolveBody_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.body_layout;
    }

    int btn4kExportRetry = resolveBtn4kExportRetry();

    static int resolveBtn4kExportRetry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_4k_export_retry;
    }

    int btnAdd = resolveBtnAdd();

    static int resolveBtnAdd() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnAdd;
    }

    int btnCall = resolveBtnCall();

    static int resolveBtnCall() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnCall;
    }

    int btnCheckout = resolveBtnCheckout();

    static int resolveBtnCheckout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnCheckout;
    }

    int btnConfirm = resolveBtnConfirmRes();

    static int resolveBtnConfirmRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnConfirm;
    }

    int btnCrop = resolveBtnCropRes();

    static int resolveBtnCropRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_crop;
    }

    int btnDelete = resolveBtnDelete();

    static int resolveBtnDelete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_delete;
    }

    int btnDraft = resolveBtnDraft();

    static int resolveBtnDraft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnDraft;
    }

    int btnEdit = resolveBtnEdit();

    static int resolveBtnEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnEdit;
    }

    int btnHideTips = resolveBtnHideTips();

    static int resolveBtnHideTips() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnHideTips;
    }

    int btnImage = resolveBtnImage();

    static int resolveBtnImage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnImage;
    }

    int btnKeyFrame = resolveBtnKeyFrame();

    static int resolveBtnKeyFrame() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnKeyFrame;
    }

    int btnOneKeyShare = resolveBtnOneKeyShare();

    static int resolveBtnOneKeyShare() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnOneKeyShare;
    }

    int btnReset = resolveBtnReset();

    static int resolveBtnReset() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnReset;
    }

    int btnResetL = resolveBtnResetL();

    static int resolveBtnResetL() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnResetL;
    }

    int btnResult1 = resolveBtnResult1();

    static int resolveBtnResult1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnResult1;
    }

    int btnResult2 = resolveBtnResult2();

    static int resolveBtnResult2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnResult2;
    }

    int btnRetry = resolveBtnRetry();

    static int resolveBtnRetry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnRetry;
    }

    int btnRight = resolveBtnRight();

    static int resolveBtnRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnRight;
    }

    int btnRotate = resolveBtnRotate();

    static int resolveBtnRotate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnRotate;
    }

    int btnRotate2 = resolveBtnRotate2();

    static int resolveBtnRotate2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnRotate2;
    }

    int btnScan = resolveBtnScan();

    static int resolveBtnScan() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_scan;
    }

    int btnSearchGif = resolveBtnSearchGif();

    static int resolveBtnSearchGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_search_gif;
    }

    int btnSelect = resolveBtnSelect();

    static int resolveBtnSelect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_select;
    }

    int btnShowMode = resolveBtnShowMode();

    static int resolveBtnShowMode() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_show_mode;
    }

    int btnSplit = resolveBtnSplit();

    static int resolveBtnSplit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnSplit;
    }

    int btnTips = resolveBtnTips();

    static int resolveBtnTips() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnTips;
    }

    int btnTitleOk = resolveBtnTitleOk();

    static int resolveBtnTitleOk() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_title_ok;
    }

    int btnTry = resolveBtnTry();

    static int resolveBtnTry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnTry;
    }

    int btnVideo = resolveBtnVideo();

    static int resolveBtnVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnVideo;
    }

    int btnViewNewbieTuial = resolveBtnViewNewbieTuial();

    static int resolveBtnViewNewbieTuial() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_view_newbie_tuial;
    }

    int btn_apply = resolveBtn_apply();

    static int resolveBtn_apply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnApply;
    }

    int btn_back = resolveBtn_back();

    static int resolveBtn_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_back;
    }

    int btn_bind_phone = resolveBtn_bind_phone();

    static int resolveBtn_bind_phone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_bind_phone;
    }

    int btn_delete_id = resolveBtn_delete_id();

    static int resolveBtn_delete_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_delete_id;
    }

    int btn_exchange = resolveBtn_exchange();

    static int resolveBtn_exchange() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_exchange;
    }

    int btn_expand = resolveBtn_expand();

    static int resolveBtn_expand() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_expand;
    }

    int btn_next_id = resolveBtn_next_id();

    static int resolveBtn_next_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_next_id;
    }

    int btn_pay = resolveBtn_pay();

    static int resolveBtn_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_pay;
    }

    int btn_pay_bg = resolveBtn_pay_bg();

    static int resolveBtn_pay_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_pay_bg;
    }

    int btn_preview_play = resolveBtn_preview_play();

    static int resolveBtn_preview_play() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_preview_play;
    }

    int buttonDefaultNegative = resolveButtonDefaultNegativeRes();

    static int resolveButtonDefaultNegativeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.buttonDefaultNegative;
    }

    int button_pay = resolveButton_pay();

    static int resolveButton_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.button_pay;
    }

    int cancel_save_btn = resolveCancel_save_btn();

    static int resolveCancel_save_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cancel_save_btn;
    }

    int cardView = resolveCardViewRes();

    static int resolveCardViewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.card_view;
    }

    int checkbox_item = resolveCheckbox_item();

    static int resolveCheckbox_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.checkbox_item;
    }

    int choose_icon = resolveChoose_icon();

    static int resolveChoose_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.choose_icon;
    }

    int choose_name = resolveChoose_name();

    static int resolveChoose_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.choose_name;
    }

    int cl_card_home8_cut = resolveCl_card_home8_cut();

    static int resolveCl_card_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_card_home8_cut;
    }

    int cl_eight_home8_cut = resolveCl_eight_home8_cut();

    static int resolveCl_eight_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_eight_home8_cut;
    }

    int cl_template_home8_cut = resolveCl_template_home8_cut();

    static int resolveCl_template_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_template_home8_cut;
    }

    int cl_three_home8_cut = resolveCl_three_home8_cut();

    static int resolveCl_three_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_three_home8_cut;
    }

    int cl_vip_home8_cut = resolveCl_vip_home8_cut();

    static int resolveCl_vip_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cl_vip_home8_cut;
    }

    int clipView = resolveClipView();

    static int resolveClipView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_view;
    }

    int clip_title = resolveClip_title();

    static int resolveClip_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clip_title;
    }

    int clipeditAddBtn = resolveClipeditAddBtn();

    static int resolveClipeditAddBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.clipedit_add_btn;
    }

    int closeImage = resolveCloseImageRes();

    static int resolveCloseImageRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.close_image;
    }

    int collageAlbumContainer = resolveCollageAlbumContainerRes();

    static int resolveCollageAlbumContainerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_album_container;
    }

    int collageGifThumbId = resolveCollageGifThumbId();

    static int resolveCollageGifThumbId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collageGifThumb;
    }

    int collage_gif_download_flag_id = resolveCollage_gif_download_flag_id();

    static int resolveCollage_gif_download_flag_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_gif_download_flag_id;
    }

    int collage_gif_item_cover = resolveCollage_gif_item_cover();

    static int resolveCollage_gif_item_cover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.collage_gif_item_cover;
    }

    int color_block_view = resolveColor_block_view();

    static int resolveColor_block_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.color_block_view;
    }

    int container = resolveContainer();

    static int resolveContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.container;
    }

    int content = resolveContent();

    static int resolveContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.content;
    }

    int contentLayout = resolveContentLayout();

    static int resolveContentLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.contentLayout;
    }

    int contentLayout2 = resolveContentLayout2();

    static int resolveContentLayout2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.contentLayout2;
    }

    int control = resolveControl();

    static int resolveControl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.control;
    }

    int coverCancel = resolveCoverCancel();

    static int resolveCoverCancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_cancel;
    }

    int coverCropImageView = resolveCoverCropImageView();

    static int resolveCoverCropImageView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_crop_image_view;
    }

    int coverPhotoBtn = resolveCoverPhotoBtn();

    static int resolveCoverPhotoBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_btn;
    }

    int coverPhotoCut = resolveCoverPhotoCut();

    static int resolveCoverPhotoCut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_cut;
    }

    int coverPhotoImg = resolveCoverPhotoImg();

    static int resolveCoverPhotoImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_img;
    }

    int coverPhotoLoading = resolveCoverPhotoLoading();

    static int resolveCoverPhotoLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_photo_loading;
    }

    int coverReplaceBtn = resolveCoverReplaceBtnRes();

    static int resolveCoverReplaceBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_replace_btn;
    }

    int coverTimelineContainer = resolveCoverTimelineContainerRes();

    static int resolveCoverTimelineContainerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_timeline_container;
    }

    int coverTitle = resolveCoverTitleRes();

    static int resolveCoverTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_title;
    }

    int coverVideoFrameBtn = resolveCoverVideoFrameBtnRes();

    static int resolveCoverVideoFrameBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.cover_video_frame_btn;
    }

    int customizeView = resolveCustomizeView();

    static int resolveCustomizeView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.customize_view;
    }

    int dialog_younger_cancel = resolveDialog_younger_cancel();

    static int resolveDialog_younger_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.dialog_younger_cancel;
    }

    int dialog_younger_content = resolveDialog_younger_content();

    static int resolveDialog_younger_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.dialog_younger_content;
    }

    int dialog_younger_enter = resolveDialog_younger_enter();

    static int resolveDialog_younger_enter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.dialog_younger_enter;
    }

    int div_roll_thumb = resolveDiv_roll_thumb();

    static int resolveDiv_roll_thumb() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.div_roll_thumb;
    }

    int dot_layout = resolveDot_layout();

    static int resolveDot_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.dot_layout;
    }

    int download_state_view = resolveDownload_state_view();

    static int resolveDownload_state_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.download_state_view;
    }

    int draftImgDelete = resolveDraftImgDelete();

    static int resolveDraftImgDelete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_img_delete;
    }

    int draftItemLayout = resolveDraftItemLayout();

    static int resolveDraftItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_item_layout;
    }

    int draftLayoutTop = resolveDraftLayoutTop();

    static int resolveDraftLayoutTop() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_layout_top;
    }

    int draftManagerView = resolveDraftManagerView();

    static int resolveDraftManagerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.draft_manager_view;
    }

    int dynamic_loading_iv_user_portrait = resolveDynamic_loading_iv_user_portrait();

    static int resolveDynamic_loading_iv_user_portrait() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.dynamic_loading_iv_user_portrait;
    }

    int editAlbumItemNum = resolveEditAlbumItemNum();

    static int resolveEditAlbumItemNum() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_album_item_num;
    }

    int editAlbumTitle = resolveEditAlbumTitle();

    static int resolveEditAlbumTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edit_album_title;
    }

    int editorBackBtn = resolveEditorBackBtnRes();

    static int resolveEditorBackBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_back_btn;
    }

    int editorConfigMusicLeftIcon = resolveEditorConfigMusicLeftIconRes();

    static int resolveEditorConfigMusicLeftIconRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_config_music_left_icon;
    }

    int editor_back_pop_false_layout = resolveEditor_back_pop_false_layout();

    static int resolveEditor_back_pop_false_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_back_pop_false_layout;
    }

    int editor_back_pop_false_tv = resolveEditor_back_pop_false_tv();

    static int resolveEditor_back_pop_false_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_back_pop_false_tv;
    }

    int editor_back_pop_true_tv = resolveEditor_back_pop_true_tv();

    static int resolveEditor_back_pop_true_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.editor_back_pop_true_tv;
    }

    int edtContent = resolveEdtContent();

    static int resolveEdtContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.edtContent;
    }

    int effectButton = resolveEffectButton();

    static int resolveEffectButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.effectButton;
    }

    int effect_root_layout = resolveEffect_root_layout();

    static int resolveEffect_root_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.effect_root_layout;
    }

    int et_bind_message = resolveEt_bind_message();

    static int resolveEt_bind_message() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.et_bind_message;
    }

    int et_exchange_key = resolveEt_exchange_key();

    static int resolveEt_exchange_key() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.et_exchange_key;
    }

    int etvTab = resolveEtvTab();

    static int resolveEtvTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.etv_tab;
    }

    int etv_tab = resolveEtv_tab();

    static int resolveEtv_tab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.etv_tab;
    }

    int exportBtn = resolveExportBtn();

    static int resolveExportBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.export_btn;
    }

    int exportContent = resolveExportContent();

    static int resolveExportContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.export_content;
    }

    int exportDialogNegative = resolveExportDialogNegative();

    static int resolveExportDialogNegative() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.exportDialogNegative;
    }

    int exportDialogPositive = resolveExportDialogPositive();

    static int resolveExportDialogPositive() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.exportDialogPositive;
    }

    int exportTitle = resolveExportTitle();

    static int resolveExportTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.export_title;
    }

    int fakeEngineLayer = resolveFakeEngineLayer();

    static int resolveFakeEngineLayer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fake_engine_layer;
    }

    int fastEditorRoot = resolveFastEditorRoot();

    static int resolveFastEditorRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fastEditorRoot;
    }

    int fb_call_container = resolveFb_call_container();

    static int resolveFb_call_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fb_call_container;
    }

    int fb_close = resolveFb_close();

    static int resolveFb_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fb_close;
    }

    int fb_online_container = resolveFb_online_container();

    static int resolveFb_online_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fb_online_container;
    }

    int fileIcon = resolveFileIcon();

    static int resolveFileIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_icon;
    }

    int fileNameText = resolveFileNameText();

    static int resolveFileNameText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_name_text;
    }

    int fileNewIcon = resolveFileNewIcon();

    static int resolveFileNewIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_new_icon;
    }

    int fileSelect = resolveFileSelect();

    static int resolveFileSelect() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.file_select;
    }

    int filterDefNameText = resolveFilterDefNameText();

    static int resolveFilterDefNameText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_def_name_text;
    }

    int filterParamContrast = resolveFilterParamContrastRes();

    static int resolveFilterParamContrastRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_contrast;
    }

    int filterParamFade = resolveFilterParamFadeRes();

    static int resolveFilterParamFadeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_fade;
    }

    int filterParamHighlight = resolveFilterParamHighlightRes();

    static int resolveFilterParamHighlightRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_highlight;
    }

    int filterParamHue = resolveFilterParamHueRes();

    static int resolveFilterParamHueRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_param_hue;
    }

    int filter_def_name_text = resolveFilter_def_name_text();

    static int resolveFilter_def_name_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_def_name_text;
    }

    int filter_def_recyclerview = resolveFilter_def_recyclerview();

    static int resolveFilter_def_recyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_def_recyclerview;
    }

    int filter_vip_flag = resolveFilter_vip_flag();

    static int resolveFilter_vip_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.filter_vip_flag;
    }

    int first_image = resolveFirst_image();

    static int resolveFirst_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.first_image;
    }

    int fl_iqy_enter = resolveFl_iqy_enter();

    static int resolveFl_iqy_enter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_iqy_enter;
    }

    int fl_operator_banner_container = resolveFl_operator_banner_container();

    static int resolveFl_operator_banner_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fl_operator_banner_container;
    }

    int flagVip = resolveFlagVip();

    static int resolveFlagVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.flagVip;
    }

    int focus_mask_view = resolveFocus_mask_view();

    static int resolveFocus_mask_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.focus_mask_view;
    }

    int fontSizeSeekBar = resolveFontSizeSeekBar();

    static int resolveFontSizeSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fontSizeSeekBar;
    }

    int font_name_img = resolveFont_name_img();

    static int resolveFont_name_img() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.font_name_img;
    }

    int footViewLayout = resolveFootViewLayout();

    static int resolveFootViewLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.foot_view_layout;
    }

    int footerLoading = resolveFooterLoading();

    static int resolveFooterLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footer_loading;
    }

    int footviewButton = resolveFootviewButton();

    static int resolveFootviewButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_button;
    }

    int footviewText = resolveFootviewText();

    static int resolveFootviewText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_text;
    }

    int footviewText2 = resolveFootviewText2();

    static int resolveFootviewText2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_text2;
    }

    int footviewText3 = resolveFootviewText3();

    static int resolveFootviewText3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.footview_text3;
    }

    int frag_template_recy = resolveFrag_template_recy();

    static int resolveFrag_template_recy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.frag_template_recy;
    }

    int fsbTopNameText = resolveFsbTopNameText();

    static int resolveFsbTopNameText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_top_name_text;
    }

    int fsbTopTextLayout = resolveFsbTopTextLayout();

    static int resolveFsbTopTextLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_top_text_layout;
    }

    int fsbTopValueText = resolveFsbTopValueText();

    static int resolveFsbTopValueText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_top_value_text;
    }

    int fsbVsbVerSeekBar = resolveFsbVsbVerSeekBar();

    static int resolveFsbVsbVerSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.fsb_vsb_ver_seek_bar;
    }

    int funny_template_create_tv = resolveFunny_template_create_tv();

    static int resolveFunny_template_create_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_create_tv;
    }

    int funny_template_des = resolveFunny_template_des();

    static int resolveFunny_template_des() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.funny_template_des;
    }

    int galleryPhotoTabId = resolveGalleryPhotoTabId();

    static int resolveGalleryPhotoTabId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.galleryPhotoTab;
    }

    int galleryPreviewLayoutId = resolveGalleryPreviewLayoutId();

    static int resolveGalleryPreviewLayoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.galleryPreviewLayout;
    }

    int galleryVideoTabId = resolveGalleryVideoTabId();

    static int resolveGalleryVideoTabId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.galleryVideoTab;
    }

    int gallery_fragment_container_id = resolveGallery_fragment_container_id();

    static int resolveGallery_fragment_container_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gallery_fragment_container_id;
    }

    int glideTagId = resolveGlideTagId();

    static int resolveGlideTagId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.glide_tag_id;
    }

    int goodsRecyclerView = resolveGoodsRecyclerView();

    static int resolveGoodsRecyclerView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.goodsRecyclerView;
    }

    int gridview = resolveGridview();

    static int resolveGridview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gridview;
    }

    int groupBlur = resolveGroupBlur();

    static int resolveGroupBlur() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_blur;
    }

    int groupCheckout = resolveGroupCheckout();

    static int resolveGroupCheckout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.groupCheckout;
    }

    int groupDeleteScene = resolveGroupDeleteScene();

    static int resolveGroupDeleteScene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_delete_scene;
    }

    int groupLoading = resolveGroupLoading();

    static int resolveGroupLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.groupLoading;
    }

    int groupPixel = resolveGroupPixel();

    static int resolveGroupPixel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_pixel;
    }

    int groupSoundRoot = resolveGroupSoundRoot();

    static int resolveGroupSoundRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_sound_root;
    }

    int group_marquee = resolveGroup_marquee();

    static int resolveGroup_marquee() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.group_marquee;
    }

    int gvTextview = resolveGvTextview();

    static int resolveGvTextview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gv_textview;
    }

    int gv_functions = resolveGv_functions();

    static int resolveGv_functions() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.gv_functions;
    }

    int h5_toolbar_back = resolveH5_toolbar_back();

    static int resolveH5_toolbar_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_toolbar_back;
    }

    int h5_toolbar_close = resolveH5_toolbar_close();

    static int resolveH5_toolbar_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_toolbar_close;
    }

    int h5_toolbar_iv_refresh = resolveH5_toolbar_iv_refresh();

    static int resolveH5_toolbar_iv_refresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_toolbar_iv_refresh;
    }

    int h5_toolbar_menu_setting = resolveH5_toolbar_menu_setting();

    static int resolveH5_toolbar_menu_setting() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_toolbar_menu_setting;
    }

    int h5_toolbar_pb_refresh = resolveH5_toolbar_pb_refresh();

    static int resolveH5_toolbar_pb_refresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_toolbar_pb_refresh;
    }

    int h5_web_content = resolveH5_web_content();

    static int resolveH5_web_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.h5_web_content;
    }

    int headerTitle = resolveHeaderTitle();

    static int resolveHeaderTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.header_title;
    }

    int highLightView = resolveHighLightView();

    static int resolveHighLightView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.high_light_view;
    }

    int iap_icon = resolveIap_icon();

    static int resolveIap_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iap_icon;
    }

    int iconDownload = resolveIconDownloadRes();

    static int resolveIconDownloadRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.icon_download;
    }

    int iconEdit = resolveIconEditRes();

    static int resolveIconEditRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.icon_edit;
    }

    int icon_focus_mask_view = resolveIcon_focus_mask_view();

    static int resolveIcon_focus_mask_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.icon_focus_mask_view;
    }

    int image_back_id = resolveImage_back_id();

    static int resolveImage_back_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_back_id;
    }

    int image_icon = resolveImage_icon();

    static int resolveImage_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_icon;
    }

    int image_payment_alipay = resolveImage_payment_alipay();

    static int resolveImage_payment_alipay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_payment_alipay;
    }

    int image_payment_bg = resolveImage_payment_bg();

    static int resolveImage_payment_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_payment_bg;
    }

    int image_payment_wechat = resolveImage_payment_wechat();

    static int resolveImage_payment_wechat() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_payment_wechat;
    }

    int image_play_id = resolveImage_play_id();

    static int resolveImage_play_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_play_id;
    }

    int image_privilege_icon = resolveImage_privilege_icon();

    static int resolveImage_privilege_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.image_privilege_icon;
    }

    int imgBack = resolveImgBack();

    static int resolveImgBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_back;
    }

    int imgClickMask = resolveImgClickMask();

    static int resolveImgClickMask() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_click_mask;
    }

    int imgDelete = resolveImgDelete();

    static int resolveImgDelete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_delete;
    }

    int imgIcon2 = resolveImgIcon2();

    static int resolveImgIcon2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgIcon2;
    }

    int imgRateSticker = resolveImgRateSticker();

    static int resolveImgRateSticker() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgRateSticker;
    }

    int imgRemainThumbId = resolveImgRemainThumbId();

    static int resolveImgRemainThumbId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgRemainThumb;
    }

    int imgStudioBack = resolveImgStudioBack();

    static int resolveImgStudioBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgStudioBack;
    }

    int imgVideoMark = resolveImgVideoMarkRes();

    static int resolveImgVideoMarkRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_video_mark;
    }

    int imgVip = resolveImgVip();

    static int resolveImgVip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip;
    }

    int imgVip1 = resolveImgVip1();

    static int resolveImgVip1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip1;
    }

    int imgVip2 = resolveImgVip2();

    static int resolveImgVip2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip2;
    }

    int imgVip3 = resolveImgVip3();

    static int resolveImgVip3() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip3;
    }

    int imgVip4 = resolveImgVip4();

    static int resolveImgVip4() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip4;
    }

    int imgVip5 = resolveImgVip5();

    static int resolveImgVip5() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip5;
    }

    int imgVip6 = resolveImgVip6();

    static int resolveImgVip6() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip6;
    }

    int imgVip7 = resolveImgVip7();

    static int resolveImgVip7() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip7;
    }

    int img_background = resolveImg_background();

    static int resolveImg_background() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_background;
    }

    int img_bg = resolveImg_bg();

    static int resolveImg_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgBg;
    }

    int img_close = resolveImg_close();

    static int resolveImg_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_close;
    }

    int img_delete = resolveImg_delete();

    static int resolveImg_delete() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_delete;
    }

    int img_filter_itme_src = resolveImg_filter_itme_src();

    static int resolveImg_filter_itme_src() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.img_filter_itme_src;
    }

    int imgbtnCancel = resolveImgbtnCancelRes();

    static int resolveImgbtnCancelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_cancel;
    }

    int imgbtn_close = resolveImgbtn_close();

    static int resolveImgbtn_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_close;
    }

    int imgbtn_download = resolveImgbtn_download();

    static int resolveImgbtn_download() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgbtn_download;
    }

    int imgview_template_item_sep = resolveImgview_template_item_sep();

    static int resolveImgview_template_item_sep() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_template_item_sep;
    }

    int imgview_workmode = resolveImgview_workmode();

    static int resolveImgview_workmode() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.imgview_workmode;
    }

    int info_list_item_billing_state = resolveInfo_list_item_billing_state();

    static int resolveInfo_list_item_billing_state() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_billing_state;
    }

    int info_list_item_btn_apply = resolveInfo_list_item_btn_apply();

    static int resolveInfo_list_item_btn_apply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_btn_apply;
    }

    int info_list_item_btn_update = resolveInfo_list_item_btn_update();

    static int resolveInfo_list_item_btn_update() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_btn_update;
    }

    int info_list_item_img_icon = resolveInfo_list_item_img_icon();

    static int resolveInfo_list_item_img_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_img_icon;
    }

    int info_list_item_img_mask = resolveInfo_list_item_img_mask();

    static int resolveInfo_list_item_img_mask() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_img_mask;
    }

    int info_list_item_layout_txt = resolveInfo_list_item_layout_txt();

    static int resolveInfo_list_item_layout_txt() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_layout_txt;
    }

    int info_list_item_layout_txts = resolveInfo_list_item_layout_txts();

    static int resolveInfo_list_item_layout_txts() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_layout_txts;
    }

    int info_list_item_txt_intro = resolveInfo_list_item_txt_intro();

    static int resolveInfo_list_item_txt_intro() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_txt_intro;
    }

    int info_list_item_txt_scene = resolveInfo_list_item_txt_scene();

    static int resolveInfo_list_item_txt_scene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_txt_scene;
    }

    int info_list_item_txt_sence = resolveInfo_list_item_txt_sence();

    static int resolveInfo_list_item_txt_sence() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_txt_sence;
    }

    int info_list_item_txt_title = resolveInfo_list_item_txt_title();

    static int resolveInfo_list_item_txt_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_txt_title;
    }

    int info_list_item_txt_total = resolveInfo_list_item_txt_total();

    static int resolveInfo_list_item_txt_total() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_item_txt_total;
    }

    int info_list_time_limit_flag = resolveInfo_list_time_limit_flag();

    static int resolveInfo_list_time_limit_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.info_list_time_limit_flag;
    }

    int instagram_back = resolveInstagram_back();

    static int resolveInstagram_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.instagram_back;
    }

    int instagram_webview = resolveInstagram_webview();

    static int resolveInstagram_webview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.instagram_webview;
    }

    int item4K = resolveItem4K();

    static int resolveItem4K() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item4K;
    }

    int item720 = resolveItem720();

    static int resolveItem720() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item720;
    }

    int itemComtent = resolveItemComtent();

    static int resolveItemComtent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_comtent;
    }

    int itemCover = resolveItemCover();

    static int resolveItemCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_cover;
    }

    int itemDeleteBtn = resolveItemDeleteBtn();

    static int resolveItemDeleteBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_delete_btn;
    }

    int itemDuration = resolveItemDuration();

    static int resolveItemDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_duration;
    }

    int itemFocusLayout = resolveItemFocusLayout();

    static int resolveItemFocusLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_focus_layout;
    }

    int itemGif = resolveItemGif();

    static int resolveItemGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.itemGif;
    }

    int itemGifMark = resolveItemGifMark();

    static int resolveItemGifMark() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.itemGifMark;
    }

    int itemIcon = resolveItemIcon();

    static int resolveItemIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_icon;
    }

    int itemRootView = resolveItemRootViewRes();

    static int resolveItemRootViewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_root_view;
    }

    int itemSelectBtn = resolveItemSelectBtnRes();

    static int resolveItemSelectBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_select_btn;
    }

    int itemTab = resolveItemTabRes();

    static int resolveItemTabRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_tab;
    }

    int item_billing_state = resolveItem_billing_state();

    static int resolveItem_billing_state() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_billing_state;
    }

    int item_caption_layout = resolveItem_caption_layout();

    static int resolveItem_caption_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_caption_layout;
    }

    int item_layout = resolveItem_layout();

    static int resolveItem_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_layout;
    }

    int item_layout_bg = resolveItem_layout_bg();

    static int resolveItem_layout_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_layout_bg;
    }

    int item_txt_scene = resolveItem_txt_scene();

    static int resolveItem_txt_scene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.item_txt_scene;
    }

    int iv82Id = resolveIv82Id();

    static int resolveIv82Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_2;
    }

    int iv83Id = resolveIv83Id();

    static int resolveIv83Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_3;
    }

    int iv84Id = resolveIv84Id();

    static int resolveIv84Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_4;
    }

    int iv85Id = resolveIv85Id();

    static int resolveIv85Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_5;
    }

    int iv86Id = resolveIv86Id();

    static int resolveIv86Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_6;
    }

    int iv87Id = resolveIv87Id();

    static int resolveIv87Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_7;
    }

    int iv88Id = resolveIv88Id();

    static int resolveIv88Id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_8_8;
    }

    int ivAlignBottom = resolveIvAlignBottom();

    static int resolveIvAlignBottom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivAlignBottom;
    }

    int ivAlignCenter = resolveIvAlignCenter();

    static int resolveIvAlignCenter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_center;
    }

    int ivAlignLeft = resolveIvAlignLeft();

    static int resolveIvAlignLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_left;
    }

    int ivAlignNormal = resolveIvAlignNormal();

    static int resolveIvAlignNormal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_normal;
    }

    int ivAlignRight = resolveIvAlignRight();

    static int resolveIvAlignRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_right;
    }

    int ivAlignTop = resolveIvAlignTop();

    static int resolveIvAlignTop() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_align_top;
    }

    int ivAuthor = resolveIvAuthor();

    static int resolveIvAuthor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_author;
    }

    int ivBack = resolveIvBack();

    static int resolveIvBack() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivBack;
    }

    int ivCategoryIcon = resolveIvCategoryIcon();

    static int resolveIvCategoryIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_category_icon;
    }

    int ivCategoryIconRight = resolveIvCategoryIconRight();

    static int resolveIvCategoryIconRight() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_category_icon_right;
    }

    int ivChooseFinish = resolveIvChooseFinish();

    static int resolveIvChooseFinish() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_choose_finish;
    }

    int ivClose = resolveIvClose();

    static int resolveIvClose() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_close;
    }

    int ivDownload = resolveIvDownloadRes();

    static int resolveIvDownloadRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_download;
    }

    int ivDownloadFlag = resolveIvDownloadFlagRes();

    static int resolveIvDownloadFlagRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_download_flag;
    }

    int ivEmoji = resolveIvEmoji();

    static int resolveIvEmoji() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivEmoji;
    }

    int ivError = resolveIvError();

    static int resolveIvError() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivError;
    }

    int ivGallery = resolveIvGallery();

    static int resolveIvGallery() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivGallery;
    }

    int ivKitTrimPicCover = resolveIvKitTrimPicCover();

    static int resolveIvKitTrimPicCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_kit_trim_pic_cover;
    }

    int ivLoading = resolveIvLoading();

    static int resolveIvLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_loading;
    }

    int ivLockFlag = resolveIvLockFlag();

    static int resolveIvLockFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_lock_flag;
    }

    int ivNewFlag = resolveIvNewFlag();

    static int resolveIvNewFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_new_flag;
    }

    int ivPhoto = resolveIvPhoto();

    static int resolveIvPhoto() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_photo;
    }

    int ivPixelSelected = resolveIvPixelSelected();

    static int resolveIvPixelSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_pixel_selected;
    }

    int ivPlay = resolveIvPlay();

    static int resolveIvPlay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_play;
    }

    int ivRandom = resolveIvRandom();

    static int resolveIvRandom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_random;
    }

    int ivSearch = resolveIvSearch();

    static int resolveIvSearch() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_search;
    }

    int ivSel = resolveIvSel();

    static int resolveIvSel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivSel;
    }

    int ivSelected = resolveIvSelected();

    static int resolveIvSelected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_selected;
    }

    int ivSpeech = resolveIvSpeech();

    static int resolveIvSpeech() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivSpeech;
    }

    int ivSpeechClose = resolveIvSpeechClose();

    static int resolveIvSpeechClose() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_speech_close;
    }

    int ivSpeechSelectRecord = resolveIvSpeechSelectRecord();

    static int resolveIvSpeechSelectRecord() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_speech_select_record;
    }

    int iv_close_dialog = resolveIv_close_dialog();

    static int resolveIv_close_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_close_dialog;
    }

    int iv_eight0_home8_cut = resolveIv_eight0_home8_cut();

    static int resolveIv_eight0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight0_home8_cut;
    }

    int iv_eight1_home8_cut = resolveIv_eight1_home8_cut();

    static int resolveIv_eight1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight1_home8_cut;
    }

    int iv_eight2_home8_cut = resolveIv_eight2_home8_cut();

    static int resolveIv_eight2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight2_home8_cut;
    }

    int iv_eight3_home8_cut = resolveIv_eight3_home8_cut();

    static int resolveIv_eight3_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight3_home8_cut;
    }

    int iv_eight4_home8_cut = resolveIv_eight4_home8_cut();

    static int resolveIv_eight4_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight4_home8_cut;
    }

    int iv_eight5_home8_cut = resolveIv_eight5_home8_cut();

    static int resolveIv_eight5_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight5_home8_cut;
    }

    int iv_eight6_home8_cut = resolveIv_eight6_home8_cut();

    static int resolveIv_eight6_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight6_home8_cut;
    }

    int iv_eight7_home8_cut = resolveIv_eight7_home8_cut();

    static int resolveIv_eight7_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_eight7_home8_cut;
    }

    int iv_flag_new = resolveIv_flag_new();

    static int resolveIv_flag_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_flag_new;
    }

    int iv_goods_check = resolveIv_goods_check();

    static int resolveIv_goods_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_goods_check;
    }

    int iv_goods_item = resolveIv_goods_item();

    static int resolveIv_goods_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_goods_item;
    }

    int iv_header_bg = resolveIv_header_bg();

    static int resolveIv_header_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_header_bg;
    }

    int iv_iap_vip_studio_renew = resolveIv_iap_vip_studio_renew();

    static int resolveIv_iap_vip_studio_renew() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_iap_vip_studio_renew;
    }

    int iv_item_bg = resolveIv_item_bg();

    static int resolveIv_item_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_item_bg;
    }

    int iv_item_icon = resolveIv_item_icon();

    static int resolveIv_item_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_item_icon;
    }

    int iv_logo_home8_cut = resolveIv_logo_home8_cut();

    static int resolveIv_logo_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_logo_home8_cut;
    }

    int iv_pay = resolveIv_pay();

    static int resolveIv_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_pay;
    }

    int iv_pay_bg = resolveIv_pay_bg();

    static int resolveIv_pay_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_pay_bg;
    }

    int iv_privilege_icon = resolveIv_privilege_icon();

    static int resolveIv_privilege_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_privilege_icon;
    }

    int iv_result_icon = resolveIv_result_icon();

    static int resolveIv_result_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_result_icon;
    }

    int iv_selected = resolveIv_selected();

    static int resolveIv_selected() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_selected;
    }

    int iv_subscribe_help = resolveIv_subscribe_help();

    static int resolveIv_subscribe_help() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_subscribe_help;
    }

    int iv_support = resolveIv_support();

    static int resolveIv_support() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_support;
    }

    int iv_temp_more_home8_cut = resolveIv_temp_more_home8_cut();

    static int resolveIv_temp_more_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_temp_more_home8_cut;
    }

    int iv_temp_three0_home8_cut = resolveIv_temp_three0_home8_cut();

    static int resolveIv_temp_three0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_temp_three0_home8_cut;
    }

    int iv_temp_three1_home8_cut = resolveIv_temp_three1_home8_cut();

    static int resolveIv_temp_three1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_temp_three1_home8_cut;
    }

    int iv_temp_three2_home8_cut = resolveIv_temp_three2_home8_cut();

    static int resolveIv_temp_three2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_temp_three2_home8_cut;
    }

    int iv_user_vip_flag = resolveIv_user_vip_flag();

    static int resolveIv_user_vip_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_user_vip_flag;
    }

    int iv_vip = resolveIv_vip();

    static int resolveIv_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip;
    }

    int iv_vip_icon_home8_cut = resolveIv_vip_icon_home8_cut();

    static int resolveIv_vip_icon_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_vip_icon_home8_cut;
    }

    int iv_watch_now = resolveIv_watch_now();

    static int resolveIv_watch_now() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_watch_now;
    }

    int keyboardSpace = resolveKeyboardSpace();

    static int resolveKeyboardSpace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.keyboardSpace;
    }

    int keyboardView = resolveKeyboardView();

    static int resolveKeyboardView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.keyboardView;
    }

    int keyframeButton = resolveKeyframeButton();

    static int resolveKeyframeButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.keyframeButton;
    }

    int kitBoardButton = resolveKitBoardButton();

    static int resolveKitBoardButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitBoardButton;
    }

    int kitExportButton = resolveKitExportButton();

    static int resolveKitExportButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitExportButton;
    }

    int kitInfoText = resolveKitInfoText();

    static int resolveKitInfoText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitInfoText;
    }

    int kitLockButton = resolveKitLockButton();

    static int resolveKitLockButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitLockButton;
    }

    int kitPanel = resolveKitPanel();

    static int resolveKitPanel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitPanel;
    }

    int kitPanelToggle = resolveKitPanelToggle();

    static int resolveKitPanelToggle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.kitPanelToggle;
    }

    int lastId = resolveLastId();

    static int resolveLastId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.last;
    }

    int layout2levHide = resolveLayout2levHideRes();

    static int resolveLayout2levHideRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_2lev_hide;
    }

    int layout4kRetry = resolveLayout4kRetryRes();

    static int resolveLayout4kRetryRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_4k_retry;
    }

    int layoutAdd = resolveLayoutAddRes();

    static int resolveLayoutAddRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_add;
    }

    int layoutAddText = resolveLayoutAddText();

    static int resolveLayoutAddText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutAddText;
    }

    int layoutAsk = resolveLayoutAsk();

    static int resolveLayoutAsk() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutAsk;
    }

    int layoutBottomBar = resolveLayoutBottomBar();

    static int resolveLayoutBottomBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutBottomBar;
    }

    int layoutChooseView = resolveLayoutChooseView();

    static int resolveLayoutChooseView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutChooseView;
    }

    int layoutCoor = resolveLayoutCoor();

    static int resolveLayoutCoor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutCoor;
    }

    int layoutError = resolveLayoutError();

    static int resolveLayoutError() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutError;
    }

    int layoutFilterLock = resolveLayoutFilterLock();

    static int resolveLayoutFilterLock() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_filter_lock;
    }

    int layoutFilterNormalValueRoot = resolveLayoutFilterNormalValueRoot();

    static int resolveLayoutFilterNormalValueRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_filter_normal_value_root;
    }

    int layoutFinish = resolveLayoutFinish();

    static int resolveLayoutFinish() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutFinish;
    }

    int layoutHeaderTitle = resolveLayoutHeaderTitle();

    static int resolveLayoutHeaderTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_header_title;
    }

    int layoutHor = resolveLayoutHor();

    static int resolveLayoutHor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutHor;
    }

    int layoutInput = resolveLayoutInput();

    static int resolveLayoutInput() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutInput;
    }

    int layoutKeyboard = resolveLayoutKeyboard();

    static int resolveLayoutKeyboard() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_keyboard;
    }

    int layoutLeft = resolveLayoutLeft();

    static int resolveLayoutLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_left;
    }

    int layoutLoading = resolveLayoutLoading();

    static int resolveLayoutLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_loading;
    }

    int layoutMessage = resolveLayoutMessage();

    static int resolveLayoutMessage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutMessage;
    }

    int layoutOnekeyShare = resolveLayoutOnekeyShare();

    static int resolveLayoutOnekeyShare() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutOnekeyShare;
    }

    int layoutOriItem = resolveLayoutOriItem();

    static int resolveLayoutOriItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_ori_item;
    }

    int layoutOriginalRoot = resolveLayoutOriginalRoot();

    static int resolveLayoutOriginalRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_original_root;
    }

    int layoutOther = resolveLayoutOther();

    static int resolveLayoutOther() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_other;
    }

    int layoutPanel = resolveLayoutPanel();

    static int resolveLayoutPanel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutPanel;
    }

    int layoutProgress = resolveLayoutProgress();

    static int resolveLayoutProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutProgress;
    }

    int layoutRefresh = resolveLayoutRefresh();

    static int resolveLayoutRefresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutRefresh;
    }

    int layoutResetPosition = resolveLayoutResetPosition();

    static int resolveLayoutResetPosition() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutResetPosition;
    }

    int layoutRight = resolveLayoutRightRes();

    static int resolveLayoutRightRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_right;
    }

    int layoutRoot = resolveLayoutRootRes();

    static int resolveLayoutRootRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_root;
    }

    int layoutRotate = resolveLayoutRotateRes();

    static int resolveLayoutRotateRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_rotate;
    }

    int layoutScroll = resolveLayoutScroll();

    static int resolveLayoutScroll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutScroll;
    }

    int layoutSecondView = resolveLayoutSecondView();

    static int resolveLayoutSecondView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSecondView;
    }

    int layoutSpeechNoSound = resolveLayoutSpeechNoSound();

    static int resolveLayoutSpeechNoSound() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSpeechNoSound;
    }

    int layoutSpeechSuccess = resolveLayoutSpeechSuccess();

    static int resolveLayoutSpeechSuccess() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSpeechSuccess;
    }

    int layoutStateView = resolveLayoutStateView();

    static int resolveLayoutStateView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutStateView;
    }

    int layoutStatus = resolveLayoutStatus();

    static int resolveLayoutStatus() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutStatus;
    }

    int layoutTabs = resolveLayoutTabs();

    static int resolveLayoutTabs() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutTabs;
    }

    int layoutThemeEdit = resolveLayoutThemeEdit();

    static int resolveLayoutThemeEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutThemeEdit;
    }

    int layoutUploadMenu = resolveLayoutUploadMenu();

    static int resolveLayoutUploadMenu() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutUploadMenu;
    }

    int layout_alipay_tag_container = resolveLayout_alipay_tag_container();

    static int resolveLayout_alipay_tag_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_alipay_tag_container;
    }

    int layout_backId = resolveLayout_backId();

    static int resolveLayout_backId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_back;
    }

    int layout_choose = resolveLayout_choose();

    static int resolveLayout_choose() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_choose;
    }

    int layout_data_collection = resolveLayout_data_collection();

    static int resolveLayout_data_collection() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_data_collection;
    }

    int layout_expand = resolveLayout_expand();

    static int resolveLayout_expand() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_expand;
    }

    int layout_font_tab_color = resolveLayout_font_tab_color();

    static int resolveLayout_font_tab_color() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_font_tab_color;
    }

    int layout_frame = resolveLayout_frame();

    static int resolveLayout_frame() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_frame;
    }

    int layout_item = resolveLayout_item();

    static int resolveLayout_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_item;
    }

    int layout_items_container = resolveLayout_items_container();

    static int resolveLayout_items_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_items_container;
    }

    int layout_main_privilege_container = resolveLayout_main_privilege_container();

    static int resolveLayout_main_privilege_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_main_privilege_container;
    }

    int layout_marquee = resolveLayout_marquee();

    static int resolveLayout_marquee() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_marquee;
    }

    int layout_more = resolveLayout_more();

    static int resolveLayout_more() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutMore;
    }

    int layout_more_privilege = resolveLayout_more_privilege();

    static int resolveLayout_more_privilege() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_more_privilege;
    }

    int layout_privileges_container = resolveLayout_privileges_container();

    static int resolveLayout_privileges_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_privileges_container;
    }

    int layout_refresh = resolveLayout_refresh();

    static int resolveLayout_refresh() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutRefresh;
    }

    int layout_secondId = resolveLayout_secondId();

    static int resolveLayout_secondId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_second;
    }

    int layout_sku_recyclerview = resolveLayout_sku_recyclerview();

    static int resolveLayout_sku_recyclerview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_sku_recyclerview;
    }

    int layout_sns_login = resolveLayout_sns_login();

    static int resolveLayout_sns_login() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_sns_login;
    }

    int layout_top_padding = resolveLayout_top_padding();

    static int resolveLayout_top_padding() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_top_padding;
    }

    int layout_wechat_tag_container = resolveLayout_wechat_tag_container();

    static int resolveLayout_wechat_tag_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layout_wechat_tag_container;
    }

    int left_button = resolveLeft_button();

    static int resolveLeft_button() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.left_button;
    }

    int left_line = resolveLeft_line();

    static int resolveLeft_line() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.left_line;
    }

    int listiew = resolveListiew();

    static int resolveListiew() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.listiew;
    }

    int llDialog = resolveLlDialog();

    static int resolveLlDialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_dialog;
    }

    int llEditorAudioRecordTouch = resolveLlEditorAudioRecordTouch();

    static int resolveLlEditorAudioRecordTouch() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_editor_audio_record_touch;
    }

    int llEditorCheckAll = resolveLlEditorCheckAll();

    static int resolveLlEditorCheckAll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_editor_check_all;
    }

    int llEmpty = resolveLlEmpty();

    static int resolveLlEmpty() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_empty;
    }

    int llJustExit = resolveLlJustExit();

    static int resolveLlJustExit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_just_exit;
    }

    int llKitClipReplace = resolveLlKitClipReplace();

    static int resolveLlKitClipReplace() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_kit_clip_replace;
    }

    int llKitClipTrim = resolveLlKitClipTrim();

    static int resolveLlKitClipTrim() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_kit_clip_trim;
    }

    int llNoNetWork = resolveLlNoNetWork();

    static int resolveLlNoNetWork() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.llNoNetWork;
    }

    int llShareVideo = resolveLlShareVideo();

    static int resolveLlShareVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_share_video;
    }

    int llTrialTitle = resolveLlTrialTitle();

    static int resolveLlTrialTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_trial_title;
    }

    int ll_adjust_more = resolveLl_adjust_more();

    static int resolveLl_adjust_more() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_adjust_more;
    }

    int ll_alipay_pay_container = resolveLl_alipay_pay_container();

    static int resolveLl_alipay_pay_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_alipay_pay_container;
    }

    int ll_alipay_tag_container = resolveLl_alipay_tag_container();

    static int resolveLl_alipay_tag_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_alipay_tag_container;
    }

    int ll_bind_message = resolveLl_bind_message();

    static int resolveLl_bind_message() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_bind_message;
    }

    int ll_eight0_home8_cut = resolveLl_eight0_home8_cut();

    static int resolveLl_eight0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight0_home8_cut;
    }

    int ll_eight1_home8_cut = resolveLl_eight1_home8_cut();

    static int resolveLl_eight1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight1_home8_cut;
    }

    int ll_eight2_home8_cut = resolveLl_eight2_home8_cut();

    static int resolveLl_eight2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight2_home8_cut;
    }

    int ll_eight3_home8_cut = resolveLl_eight3_home8_cut();

    static int resolveLl_eight3_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight3_home8_cut;
    }

    int ll_eight4_home8_cut = resolveLl_eight4_home8_cut();

    static int resolveLl_eight4_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight4_home8_cut;
    }

    int ll_eight5_home8_cut = resolveLl_eight5_home8_cut();

    static int resolveLl_eight5_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight5_home8_cut;
    }

    int ll_eight6_home8_cut = resolveLl_eight6_home8_cut();

    static int resolveLl_eight6_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight6_home8_cut;
    }

    int ll_eight7_home8_cut = resolveLl_eight7_home8_cut();

    static int resolveLl_eight7_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_eight7_home8_cut;
    }

    int ll_goods = resolveLl_goods();

    static int resolveLl_goods() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_goods;
    }

    int ll_item_tags = resolveLl_item_tags();

    static int resolveLl_item_tags() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_item_tags;
    }

    int ll_modify_message = resolveLl_modify_message();

    static int resolveLl_modify_message() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_modify_message;
    }

    int ll_my_vip_for_long = resolveLl_my_vip_for_long();

    static int resolveLl_my_vip_for_long() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_my_vip_for_long;
    }

    int ll_my_vip_for_short = resolveLl_my_vip_for_short();

    static int resolveLl_my_vip_for_short() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_my_vip_for_short;
    }

    int ll_pay_ways_container = resolveLl_pay_ways_container();

    static int resolveLl_pay_ways_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_pay_ways_container;
    }

    int ll_price_layout = resolveLl_price_layout();

    static int resolveLl_price_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_price_layout;
    }

    int ll_to_be_vip = resolveLl_to_be_vip();

    static int resolveLl_to_be_vip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_to_be_vip;
    }

    int ll_user_info = resolveLl_user_info();

    static int resolveLl_user_info() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_user_info;
    }

    int ll_vip_subscribe_container = resolveLl_vip_subscribe_container();

    static int resolveLl_vip_subscribe_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_vip_subscribe_container;
    }

    int ll_wechat_pay_container = resolveLl_wechat_pay_container();

    static int resolveLl_wechat_pay_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_wechat_pay_container;
    }

    int ll_wechat_tag_container = resolveLl_wechat_tag_container();

    static int resolveLl_wechat_tag_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ll_wechat_tag_container;
    }

    int loadingIv = resolveLoadingIvRes();

    static int resolveLoadingIvRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.loading_iv;
    }

    int magicSpeedButton = resolveMagicSpeedButton();

    static int resolveMagicSpeedButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.magicSpeedButton;
    }

    int main_layoutId = resolveMain_layoutId();

    static int resolveMain_layoutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.main_layout;
    }

    int mediationIcon = resolveMediationIconRes();

    static int resolveMediationIconRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.mediationIcon;
    }

    int messageTip = resolveMessageTip();

    static int resolveMessageTip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.messageTip;
    }

    int moveLayout = resolveMoveLayout();

    static int resolveMoveLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.move_layout;
    }

    int moveView = resolveMoveView();

    static int resolveMoveView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.move_view;
    }

    int msvMoreTxt = resolveMsvMoreTxt();

    static int resolveMsvMoreTxt() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.msv_more_txt;
    }

    int msvResetImg = resolveMsvResetImg();

    static int resolveMsvResetImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.msv_reset_img;
    }

    int multiLevelContainer = resolveMultiLevelContainer();

    static int resolveMultiLevelContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.multi_level_container;
    }

    int musicItemPlaySeekBar = resolveMusicItemPlaySeekBarRes();

    static int resolveMusicItemPlaySeekBarRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_play_seek_bar;
    }

    int music_filter_favorite = resolveMusic_filter_favorite();

    static int resolveMusic_filter_favorite() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_filter_favorite;
    }

    int music_item_download_btn = resolveMusic_item_download_btn();

    static int resolveMusic_item_download_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_download_btn;
    }

    int music_item_download_progress = resolveMusic_item_download_progress();

    static int resolveMusic_item_download_progress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_download_progress;
    }

    int music_item_duration = resolveMusic_item_duration();

    static int resolveMusic_item_duration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_duration;
    }

    int music_item_play_layout = resolveMusic_item_play_layout();

    static int resolveMusic_item_play_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_play_layout;
    }

    int music_item_round_imageview_id = resolveMusic_item_round_imageview_id();

    static int resolveMusic_item_round_imageview_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_round_imageview_id;
    }

    int music_item_subtitle_id = resolveMusic_item_subtitle_id();

    static int resolveMusic_item_subtitle_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_subtitle_id;
    }

    int music_item_title = resolveMusic_item_title();

    static int resolveMusic_item_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_title;
    }

    int music_item_use_btn = resolveMusic_item_use_btn();

    static int resolveMusic_item_use_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_item_use_btn;
    }

    int music_list_view_pager = resolveMusic_list_view_pager();

    static int resolveMusic_list_view_pager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_list_view_pager;
    }

    int music_main_view = resolveMusic_main_view();

    static int resolveMusic_main_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.music_main_view;
    }

    int mv_bugle_advertise = resolveMv_bugle_advertise();

    static int resolveMv_bugle_advertise() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.mv_bugle_advertise;
    }

    int normalSeekBar = resolveNormalSeekBar();

    static int resolveNormalSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.normal_seek_bar;
    }

    int not_login_layout = resolveNot_login_layout();

    static int resolveNot_login_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.not_login_layout;
    }

    int ns_iap_container = resolveNs_iap_container();

    static int resolveNs_iap_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ns_iap_container;
    }

    int offer_counter = resolveOffer_counter();

    static int resolveOffer_counter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.offer_counter;
    }

    int ok = resolveOk();

    static int resolveOk() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ok;
    }

    int operateContainer = resolveOperateContainer();

    static int resolveOperateContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.operateContainer;
    }

    int oriItemMute = resolveOriItemMute();

    static int resolveOriItemMute() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ori_item_mute;
    }

    int oriTitle = resolveOriTitle();

    static int resolveOriTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ori_title;
    }

    int oriVolume = resolveOriVolume();

    static int resolveOriVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ori_volume;
    }

    int overlay_image = resolveOverlay_image();

    static int resolveOverlay_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.overlay_image;
    }

    int ownerImage = resolveOwnerImage();

    static int resolveOwnerImage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ownerImage;
    }

    int pb_h5_progress = resolvePb_h5_progress();

    static int resolvePb_h5_progress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pb_h5_progress;
    }

    int pc_h5_container = resolvePc_h5_container();

    static int resolvePc_h5_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pc_h5_container;
    }

    int person_op_layout = resolvePerson_op_layout();

    static int resolvePerson_op_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.person_op_layout;
    }

    int picItemNone = resolvePicItemNone();

    static int resolvePicItemNone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pic_item_none;
    }

    int picTrimSeekbarDuration = resolvePicTrimSeekbarDuration();

    static int resolvePicTrimSeekbarDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pic_trim_seekbar_duration;
    }

    int pitchButton = resolvePitchButton();

    static int resolvePitchButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pitchButton;
    }

    int pixelMove = resolvePixelMoveRes();

    static int resolvePixelMoveRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pixel_move;
    }

    int playBtn = resolvePlayBtnRes();

    static int resolvePlayBtnRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.play_btn;
    }

    int playIcon = resolvePlayIconRes();

    static int resolvePlayIconRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.play_icon;
    }

    int play_btn_view = resolvePlay_btn_view();

    static int resolvePlay_btn_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.play_btn_view;
    }

    int ppBtnDone = resolvePpBtnDone();

    static int resolvePpBtnDone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_btn_done;
    }

    int ppBtnRotate = resolvePpBtnRotate();

    static int resolvePpBtnRotate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_btn_rotate;
    }

    int ppImg = resolvePpImg();

    static int resolvePpImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_img;
    }

    int ppTitleText = resolvePpTitleText();

    static int resolvePpTitleText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_title_text;
    }

    int ppWaterImg = resolvePpWaterImg();

    static int resolvePpWaterImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.pp_water_img;
    }

    int presetsView = resolvePresetsView();

    static int resolvePresetsView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.presetsView;
    }

    int previewIcon = resolvePreviewIcon();

    static int resolvePreviewIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.preview_icon;
    }

    int preview_text_intro = resolvePreview_text_intro();

    static int resolvePreview_text_intro() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.preview_text_intro;
    }

    int preview_text_title = resolvePreview_text_title();

    static int resolvePreview_text_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.preview_text_title;
    }

    int progressBar = resolveProgressBar();

    static int resolveProgressBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progressBar;
    }

    int progressDownload = resolveProgressDownload();

    static int resolveProgressDownload() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_download;
    }

    int progressVideoLoading = resolveProgressVideoLoading();

    static int resolveProgressVideoLoading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progressVideoLoading;
    }

    int progress_bar = resolveProgress_bar();

    static int resolveProgress_bar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_bar;
    }

    int progress_download = resolveProgress_download();

    static int resolveProgress_download() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_download;
    }

    int progress_text = resolveProgress_text();

    static int resolveProgress_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_text;
    }

    int progress_video_loading = resolveProgress_video_loading();

    static int resolveProgress_video_loading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_video_loading;
    }

    int progress_view = resolveProgress_view();

    static int resolveProgress_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_view;
    }

    int progressbar = resolveProgressbar();

    static int resolveProgressbar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.progress_bar;
    }

    int q_ring_gallery_item = resolveQ_ring_gallery_item();

    static int resolveQ_ring_gallery_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_ring_gallery_item;
    }

    int q_ring_gallery_item_check = resolveQ_ring_gallery_item_check();

    static int resolveQ_ring_gallery_item_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_ring_gallery_item_check;
    }

    int q_ring_gallery_item_thumbnail = resolveQ_ring_gallery_item_thumbnail();

    static int resolveQ_ring_gallery_item_thumbnail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_ring_gallery_item_thumbnail;
    }

    int q_ring_gallery_item_time = resolveQ_ring_gallery_item_time();

    static int resolveQ_ring_gallery_item_time() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_ring_gallery_item_time;
    }

    int q_ring_webview = resolveQ_ring_webview();

    static int resolveQ_ring_webview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_ring_webview;
    }

    int q_video_preview_bottom_check = resolveQ_video_preview_bottom_check();

    static int resolveQ_video_preview_bottom_check() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_bottom_check;
    }

    int q_video_preview_bottom_privacy = resolveQ_video_preview_bottom_privacy();

    static int resolveQ_video_preview_bottom_privacy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_bottom_privacy;
    }

    int q_video_preview_bottom_text = resolveQ_video_preview_bottom_text();

    static int resolveQ_video_preview_bottom_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_bottom_text;
    }

    int q_video_preview_create_now = resolveQ_video_preview_create_now();

    static int resolveQ_video_preview_create_now() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_create_now;
    }

    int q_video_preview_image_bg = resolveQ_video_preview_image_bg();

    static int resolveQ_video_preview_image_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_image_bg;
    }

    int q_video_preview_root_view = resolveQ_video_preview_root_view();

    static int resolveQ_video_preview_root_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_root_view;
    }

    int q_video_preview_video_bg = resolveQ_video_preview_video_bg();

    static int resolveQ_video_preview_video_bg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_preview_video_bg;
    }

    int q_video_title_back = resolveQ_video_title_back();

    static int resolveQ_video_title_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_title_back;
    }

    int q_video_title_tv = resolveQ_video_title_tv();

    static int resolveQ_video_title_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.q_video_title_tv;
    }

    int quickPosition = resolveQuickPositionRes();

    static int resolveQuickPositionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.quick_position;
    }

    int randomApplyLayout = resolveRandomApplyLayoutRes();

    static int resolveRandomApplyLayoutRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.random_apply_layout;
    }

    int recordBgView = resolveRecordBgView();

    static int resolveRecordBgView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_bg_view;
    }

    int recordButtonView = resolveRecordButtonView();

    static int resolveRecordButtonView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_button_view;
    }

    int recordCompleteBtn = resolveRecordCompleteBtn();

    static int resolveRecordCompleteBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_complete_btn;
    }

    int recordCompleteImg = resolveRecordCompleteImg();

    static int resolveRecordCompleteImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_complete_img;
    }

    int recordLabelText = resolveRecordLabelText();

    static int resolveRecordLabelText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_label_text;
    }

    int recordTimeText = resolveRecordTimeText();

    static int resolveRecordTimeText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_time_text;
    }

    int recordTopBg = resolveRecordTopBg();

    static int resolveRecordTopBg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_top_bg;
    }

    int recordTopRecordingImg = resolveRecordTopRecordingImg();

    static int resolveRecordTopRecordingImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.record_top_recording_img;
    }

    int recyclerChooseGif = resolveRecyclerChooseGif();

    static int resolveRecyclerChooseGif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_choose_gif;
    }

    int recyclerChooseItem = resolveRecyclerChooseItem();

    static int resolveRecyclerChooseItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_choose_item;
    }

    int recycler_adapter_position = resolveRecycler_adapter_position();

    static int resolveRecycler_adapter_position() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_adapter_position;
    }

    int recycler_choose_gif = resolveRecycler_choose_gif();

    static int resolveRecycler_choose_gif() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_choose_gif;
    }

    int recycler_view_font_text = resolveRecycler_view_font_text();

    static int resolveRecycler_view_font_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recycler_view_font_text;
    }

    int recyclerview = resolveRecyclerviewRes();

    static int resolveRecyclerviewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview;
    }

    int recyclerviewItemCustomTag = resolveRecyclerviewItemCustomTagRes();

    static int resolveRecyclerviewItemCustomTagRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_item_custom_tag;
    }

    int recyclerviewItemPointTag = resolveRecyclerviewItemPointTagRes();

    static int resolveRecyclerviewItemPointTagRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_item_point_tag;
    }

    int recyclerview_non_item_id = resolveRecyclerview_non_item_id();

    static int resolveRecyclerview_non_item_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.recyclerview_non_item_id;
    }

    int refreshView = resolveRefreshView();

    static int resolveRefreshView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.refreshView;
    }

    int reservedViewId = resolveReservedViewId();

    static int resolveReservedViewId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.reservedView;
    }

    int retryText = resolveRetryText();

    static int resolveRetryText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.retryText;
    }

    int right_button = resolveRight_button();

    static int resolveRight_button() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.right_button;
    }

    int rlButtonRoot = resolveRlButtonRoot();

    static int resolveRlButtonRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_button_root;
    }

    int rlChildren = resolveRlChildren();

    static int resolveRlChildren() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_children;
    }

    int rlClipAdd = resolveRlClipAdd();

    static int resolveRlClipAdd() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_clip_add;
    }

    int rlContent = resolveRlContent();

    static int resolveRlContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_content;
    }

    int rlDownload = resolveRlDownload();

    static int resolveRlDownload() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_download;
    }

    int rlEdit = resolveRlEdit();

    static int resolveRlEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_edit;
    }

    int rlItemInfo = resolveRlItemInfo();

    static int resolveRlItemInfo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_item_info;
    }

    int rlRoot = resolveRlRootRes();

    static int resolveRlRootRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_root;
    }

    int rl_autoplay_data_wifi_option = resolveRl_autoplay_data_wifi_option();

    static int resolveRl_autoplay_data_wifi_option() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_autoplay_data_wifi_option;
    }

    int rl_autoplay_never_option = resolveRl_autoplay_never_option();

    static int resolveRl_autoplay_never_option() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_autoplay_never_option;
    }

    int rl_autoplay_wifi_option = resolveRl_autoplay_wifi_option();

    static int resolveRl_autoplay_wifi_option() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_autoplay_wifi_option;
    }

    int rl_download_button = resolveRl_download_button();

    static int resolveRl_download_button() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_download_button;
    }

    int rl_feedback_and_service = resolveRl_feedback_and_service();

    static int resolveRl_feedback_and_service() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_feedback_and_service;
    }

    int rl_goods_item = resolveRl_goods_item();

    static int resolveRl_goods_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_goods_item;
    }

    int rl_item_layout = resolveRl_item_layout();

    static int resolveRl_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_item_layout;
    }

    int rl_progress = resolveRl_progress();

    static int resolveRl_progress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_progress;
    }

    int rl_stroke_layout_id = resolveRl_stroke_layout_id();

    static int resolveRl_stroke_layout_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_stroke_layout_id;
    }

    int rl_subscribe_status = resolveRl_subscribe_status();

    static int resolveRl_subscribe_status() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_subscribe_status;
    }

    int rl_vip_change_notice = resolveRl_vip_change_notice();

    static int resolveRl_vip_change_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_vip_change_notice;
    }

    int rl_vip_name = resolveRl_vip_name();

    static int resolveRl_vip_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rl_vip_name;
    }

    int rlvIndicator = resolveRlvIndicator();

    static int resolveRlvIndicator() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rlv_indicator;
    }

    int root = resolveRoot();

    static int resolveRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root;
    }

    int root_layout = resolveRoot_layout();

    static int resolveRoot_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_layout;
    }

    int rtToast = resolveRtToast();

    static int resolveRtToast() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rtToast;
    }

    int rvAnimText = resolveRvAnimText();

    static int resolveRvAnimText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_anim_text;
    }

    int rvAppVideo = resolveRvAppVideo();

    static int resolveRvAppVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_app_video;
    }

    int rvBubbleTab = resolveRvBubbleTab();

    static int resolveRvBubbleTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_bubble_tab;
    }

    int rvEffectCenter = resolveRvEffectCenter();

    static int resolveRvEffectCenter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rvEffectCenter;
    }

    int rvFilterNormalRecent = resolveRvFilterNormalRecentRes();

    static int resolveRvFilterNormalRecentRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_normal_recent;
    }

    int rvFilterNormalTitle = resolveRvFilterNormalTitleRes();

    static int resolveRvFilterNormalTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_normal_title;
    }

    int rvFilterSpecialFilter = resolveRvFilterSpecialFilterRes();

    static int resolveRvFilterSpecialFilterRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_special_filter;
    }

    int rvFilterSpecialRecent = resolveRvFilterSpecialRecentRes();

    static int resolveRvFilterSpecialRecentRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_filter_special_recent;
    }

    int rvList = resolveRvList();

    static int resolveRvList() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rvList;
    }

    int rv_privilege = resolveRv_privilege();

    static int resolveRv_privilege() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_privilege;
    }

    int rv_purchase_item_group = resolveRv_purchase_item_group();

    static int resolveRv_purchase_item_group() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.rv_purchase_item_group;
    }

    int scrollView = resolveScrollView();

    static int resolveScrollView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.scrollView;
    }

    int scrollView_clause = resolveScrollView_clause();

    static int resolveScrollView_clause() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.scrollView_clause;
    }

    int second_image = resolveSecond_image();

    static int resolveSecond_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.second_image;
    }

    int seekBarRateStars = resolveSeekBarRateStars();

    static int resolveSeekBarRateStars() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekBarRateStars;
    }

    int seekFontShadow = resolveSeekFontShadow();

    static int resolveSeekFontShadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_shadow;
    }

    int seekFontSize = resolveSeekFontSize();

    static int resolveSeekFontSize() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_size;
    }

    int seekFontStroke = resolveSeekFontStroke();

    static int resolveSeekFontStroke() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seek_font_stroke;
    }

    int seekbarConfigMusic = resolveSeekbarConfigMusic();

    static int resolveSeekbarConfigMusic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.seekbar_config_music;
    }

    int selectAll = resolveSelectAll();

    static int resolveSelectAll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.select_all;
    }

    int setting_about_viva_ll = resolveSetting_about_viva_ll();

    static int resolveSetting_about_viva_ll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_about_viva_ll;
    }

    int setting_about_viva_new_flag = resolveSetting_about_viva_new_flag();

    static int resolveSetting_about_viva_new_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_about_viva_new_flag;
    }

    int setting_account_mgr = resolveSetting_account_mgr();

    static int resolveSetting_account_mgr() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_account_mgr;
    }

    int setting_account_mgr_layout = resolveSetting_account_mgr_layout();

    static int resolveSetting_account_mgr_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_account_mgr_layout;
    }

    int setting_autoplay_back = resolveSetting_autoplay_back();

    static int resolveSetting_autoplay_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_autoplay_back;
    }

    int setting_back = resolveSetting_back();

    static int resolveSetting_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_back;
    }

    int setting_bind_account = resolveSetting_bind_account();

    static int resolveSetting_bind_account() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_bind_account;
    }

    int setting_bind_sns_text = resolveSetting_bind_sns_text();

    static int resolveSetting_bind_sns_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_bind_sns_text;
    }

    int setting_black_list_text = resolveSetting_black_list_text();

    static int resolveSetting_black_list_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_black_list_text;
    }

    int setting_camera_orientation_text = resolveSetting_camera_orientation_text();

    static int resolveSetting_camera_orientation_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_camera_orientation_text;
    }

    int setting_feedback_rl = resolveSetting_feedback_rl();

    static int resolveSetting_feedback_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_feedback_rl;
    }

    int setting_feedback_text = resolveSetting_feedback_text();

    static int resolveSetting_feedback_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_feedback_text;
    }

    int setting_follow_sns_facebook_text = resolveSetting_follow_sns_facebook_text();

    static int resolveSetting_follow_sns_facebook_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_follow_sns_facebook_text;
    }

    int setting_follow_sns_instagram_text = resolveSetting_follow_sns_instagram_text();

    static int resolveSetting_follow_sns_instagram_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_follow_sns_instagram_text;
    }

    int setting_follow_sns_line_text = resolveSetting_follow_sns_line_text();

    static int resolveSetting_follow_sns_line_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_follow_sns_line_text;
    }

    int setting_follow_sns_rl_title = resolveSetting_follow_sns_rl_title();

    static int resolveSetting_follow_sns_rl_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_follow_sns_rl_title;
    }

    int setting_follow_sns_twitter_text = resolveSetting_follow_sns_twitter_text();

    static int resolveSetting_follow_sns_twitter_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_follow_sns_twitter_text;
    }

    int setting_hardware_acc_checkbox = resolveSetting_hardware_acc_checkbox();

    static int resolveSetting_hardware_acc_checkbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_hardware_acc_checkbox;
    }

    int setting_hardware_acc_rl = resolveSetting_hardware_acc_rl();

    static int resolveSetting_hardware_acc_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_hardware_acc_rl;
    }

    int setting_hide_location_checkbox = resolveSetting_hide_location_checkbox();

    static int resolveSetting_hide_location_checkbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_hide_location_checkbox;
    }

    int setting_hide_location_rl = resolveSetting_hide_location_rl();

    static int resolveSetting_hide_location_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_hide_location_rl;
    }

    int setting_im_text = resolveSetting_im_text();

    static int resolveSetting_im_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_im_text;
    }

    int setting_international_sns_text = resolveSetting_international_sns_text();

    static int resolveSetting_international_sns_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_international_sns_text;
    }

    int setting_ll_choose_locale = resolveSetting_ll_choose_locale();

    static int resolveSetting_ll_choose_locale() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_ll_choose_locale;
    }

    int setting_locale_value = resolveSetting_locale_value();

    static int resolveSetting_locale_value() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_locale_value;
    }

    int setting_login_out_ll = resolveSetting_login_out_ll();

    static int resolveSetting_login_out_ll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_login_out_ll;
    }

    int setting_login_out_text = resolveSetting_login_out_text();

    static int resolveSetting_login_out_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_login_out_text;
    }

    int setting_login_state = resolveSetting_login_state();

    static int resolveSetting_login_state() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_login_state;
    }

    int setting_network_text = resolveSetting_network_text();

    static int resolveSetting_network_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_network_text;
    }

    int setting_privacy_checkbox = resolveSetting_privacy_checkbox();

    static int resolveSetting_privacy_checkbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_privacy_checkbox;
    }

    int setting_privacy_content_ll = resolveSetting_privacy_content_ll();

    static int resolveSetting_privacy_content_ll() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_privacy_content_ll;
    }

    int setting_privacy_rl = resolveSetting_privacy_rl();

    static int resolveSetting_privacy_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_privacy_rl;
    }

    int setting_private_clause = resolveSetting_private_clause();

    static int resolveSetting_private_clause() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_private_clause;
    }

    int setting_receive_notification_text = resolveSetting_receive_notification_text();

    static int resolveSetting_receive_notification_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_receive_notification_text;
    }

    int setting_recommend_viva_text = resolveSetting_recommend_viva_text();

    static int resolveSetting_recommend_viva_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_recommend_viva_text;
    }

    int setting_restore_purchases_text = resolveSetting_restore_purchases_text();

    static int resolveSetting_restore_purchases_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_restore_purchases_text;
    }

    int setting_save_location_content = resolveSetting_save_location_content();

    static int resolveSetting_save_location_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_save_location_content;
    }

    int setting_save_location_desc = resolveSetting_save_location_desc();

    static int resolveSetting_save_location_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_save_location_desc;
    }

    int setting_save_location_rl = resolveSetting_save_location_rl();

    static int resolveSetting_save_location_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_save_location_rl;
    }

    int setting_share_app_text = resolveSetting_share_app_text();

    static int resolveSetting_share_app_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_share_app_text;
    }

    int setting_title = resolveSetting_title();

    static int resolveSetting_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_title;
    }

    int setting_to_be_vip_text = resolveSetting_to_be_vip_text();

    static int resolveSetting_to_be_vip_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_to_be_vip_text;
    }

    int setting_user_login = resolveSetting_user_login();

    static int resolveSetting_user_login() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_user_login;
    }

    int setting_watermark_show_checkbox = resolveSetting_watermark_show_checkbox();

    static int resolveSetting_watermark_show_checkbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_watermark_show_checkbox;
    }

    int setting_watermark_show_rl = resolveSetting_watermark_show_rl();

    static int resolveSetting_watermark_show_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_watermark_show_rl;
    }

    int setting_watermark_show_text = resolveSetting_watermark_show_text();

    static int resolveSetting_watermark_show_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_watermark_show_text;
    }

    int setting_younger_mode_checkbox = resolveSetting_younger_mode_checkbox();

    static int resolveSetting_younger_mode_checkbox() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_younger_mode_checkbox;
    }

    int setting_younger_mode_rl = resolveSetting_younger_mode_rl();

    static int resolveSetting_younger_mode_rl() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.setting_younger_mode_rl;
    }

    int shadowColor = resolveShadowColorRes();

    static int resolveShadowColorRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.shadow_color;
    }

    int shadowColorNone = resolveShadowColorNoneRes();

    static int resolveShadowColorNoneRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.shadow_color_none;
    }

    int sitvSticker = resolveSitvSticker();

    static int resolveSitvSticker() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_sticker;
    }

    int sitvSubtitle = resolveSitvSubtitle();

    static int resolveSitvSubtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_subtitle;
    }

    int sitvVolume = resolveSitvVolume();

    static int resolveSitvVolume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_volume;
    }

    int sitv_add = resolveSitv_add();

    static int resolveSitv_add() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_add;
    }

    int sitv_copyId = resolveSitv_copyId();

    static int resolveSitv_copyId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_copy;
    }

    int sitv_deleteId = resolveSitv_deleteId();

    static int resolveSitv_deleteId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_delete;
    }

    int sitv_editId = resolveSitv_editId();

    static int resolveSitv_editId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_edit;
    }

    int sitv_imageCutId = resolveSitv_imageCutId();

    static int resolveSitv_imageCutId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_image_cut;
    }

    int sitv_keyframeId = resolveSitv_keyframeId();

    static int resolveSitv_keyframeId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_keyframe;
    }

    int sitv_mixModelId = resolveSitv_mixModelId();

    static int resolveSitv_mixModelId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_mix_model;
    }

    int sitv_reset = resolveSitv_reset();

    static int resolveSitv_reset() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_reset;
    }

    int sitv_volume = resolveSitv_volume();

    static int resolveSitv_volume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sitv_volume;
    }

    int sivAnimation = resolveSivAnimation();

    static int resolveSivAnimation() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_animation;
    }

    int sivColor = resolveSivColor();

    static int resolveSivColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_color;
    }

    int sivFont = resolveSivFont();

    static int resolveSivFont() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_font;
    }

    int sivKeyboard = resolveSivKeyboard();

    static int resolveSivKeyboard() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_keyboard;
    }

    int sivOther = resolveSivOther();

    static int resolveSivOther() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.siv_other;
    }

    int snapchat_back = resolveSnapchat_back();

    static int resolveSnapchat_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.snapchat_back;
    }

    int snapchat_done = resolveSnapchat_done();

    static int resolveSnapchat_done() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.snapchat_done;
    }

    int snapchat_share_click = resolveSnapchat_share_click();

    static int resolveSnapchat_share_click() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.snapchat_share_click;
    }

    int soundAlien = resolveSoundAlien();

    static int resolveSoundAlien() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_alien;
    }

    int soundBottomLayout = resolveSoundBottomLayout();

    static int resolveSoundBottomLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_bottom_layout;
    }

    int soundChangeBottomTab = resolveSoundChangeBottomTab();

    static int resolveSoundChangeBottomTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_change_bottom_tab;
    }

    int soundMan = resolveSoundManRes();

    static int resolveSoundManRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_man;
    }

    int soundOriginal = resolveSoundOriginalRes();

    static int resolveSoundOriginalRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_original;
    }

    int soundSelf = resolveSoundSelfRes();

    static int resolveSoundSelfRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_self;
    }

    int soundTitleView = resolveSoundTitleViewRes();

    static int resolveSoundTitleViewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.sound_title_view;
    }

    int speech_dialog_become_vip_btn = resolveSpeech_dialog_become_vip_btn();

    static int resolveSpeech_dialog_become_vip_btn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.speech_dialog_become_vip_btn;
    }

    int speech_dialog_become_vip_text = resolveSpeech_dialog_become_vip_text();

    static int resolveSpeech_dialog_become_vip_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.speech_dialog_become_vip_text;
    }

    int speech_dialog_iv_close = resolveSpeech_dialog_iv_close();

    static int resolveSpeech_dialog_iv_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.speech_dialog_iv_close;
    }

    int speedButton = resolveSpeedButton();

    static int resolveSpeedButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.speedButton;
    }

    int studioTabLayout = resolveStudioTabLayout();

    static int resolveStudioTabLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studioTabLayout;
    }

    int studioViewPager = resolveStudioViewPager();

    static int resolveStudioViewPager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.studioViewPager;
    }

    int stv_pay = resolveStv_pay();

    static int resolveStv_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.stv_pay;
    }

    int subtitleAlphaVhSeekBar = resolveSubtitleAlphaVhSeekBar();

    static int resolveSubtitleAlphaVhSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_alpha_vh_seek_bar;
    }

    int subtitleCsvShadowTextView = resolveSubtitleCsvShadowTextView();

    static int resolveSubtitleCsvShadowTextView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_csv_shadow_text_view;
    }

    int subtitleEdittext = resolveSubtitleEdittext();

    static int resolveSubtitleEdittext() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_edittext;
    }

    int subtitleStrokeCsbSeekBar = resolveSubtitleStrokeCsbSeekBar();

    static int resolveSubtitleStrokeCsbSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_stroke_csb_seek_bar;
    }

    int subtitleStrokeVhSeekBar = resolveSubtitleStrokeVhSeekBar();

    static int resolveSubtitleStrokeVhSeekBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.subtitle_stroke_vh_seek_bar;
    }

    int superTimelineGroup = resolveSuperTimelineGroup();

    static int resolveSuperTimelineGroup() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.superTimelineGroup;
    }

    int surfaceFakeLayout = resolveSurfaceFakeLayout();

    static int resolveSurfaceFakeLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.surface_fake_layout;
    }

    int surfaceLayout = resolveSurfaceLayout();

    static int resolveSurfaceLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.surface_layout;
    }

    int tabAnimation = resolveTabAnimation();

    static int resolveTabAnimation() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_animation;
    }

    int tabCourse = resolveTabCourse();

    static int resolveTabCourse() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tabCourse;
    }

    int tabFont = resolveTabFont();

    static int resolveTabFont() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font;
    }

    int tabTemplate = resolveTabTemplate();

    static int resolveTabTemplate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tabTemplate;
    }

    int tab_font_color = resolveTab_font_color();

    static int resolveTab_font_color() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_color;
    }

    int tab_font_color_image = resolveTab_font_color_image();

    static int resolveTab_font_color_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_color_image;
    }

    int tab_font_color_tv = resolveTab_font_color_tv();

    static int resolveTab_font_color_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_color_tv;
    }

    int tab_font_shadow = resolveTab_font_shadow();

    static int resolveTab_font_shadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow;
    }

    int tab_font_shadow_image = resolveTab_font_shadow_image();

    static int resolveTab_font_shadow_image() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow_image;
    }

    int tab_font_shadow_tv = resolveTab_font_shadow_tv();

    static int resolveTab_font_shadow_tv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_shadow_tv;
    }

    int tab_font_stroke = resolveTab_font_stroke();

    static int resolveTab_font_stroke() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_stroke;
    }

    int tab_font_style_image_id = resolveTab_font_style_image_id();

    static int resolveTab_font_style_image_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_style_image_id;
    }

    int tab_font_style_tv_id = resolveTab_font_style_tv_id();

    static int resolveTab_font_style_tv_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tab_font_style_tv_id;
    }

    int tab_layout = resolveTab_layout();

    static int resolveTab_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tabLayout;
    }

    int tcm_iv_id = resolveTcm_iv_id();

    static int resolveTcm_iv_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tcm_iv_id;
    }

    int templateCover = resolveTemplateCover();

    static int resolveTemplateCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.templateCover;
    }

    int templateItemImg = resolveTemplateItemImg();

    static int resolveTemplateItemImg() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_img;
    }

    int templateItemPreviewIcon = resolveTemplateItemPreviewIcon();

    static int resolveTemplateItemPreviewIcon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_preview_icon;
    }

    int templateItemSelectView = resolveTemplateItemSelectView();

    static int resolveTemplateItemSelectView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_select_view;
    }

    int templateItemTitle = resolveTemplateItemTitle();

    static int resolveTemplateItemTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_title;
    }

    int templateItemTvOrder = resolveTemplateItemTvOrder();

    static int resolveTemplateItemTvOrder() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item_tv_order;
    }

    int templateLoadMoreLoadEndView = resolveTemplateLoadMoreLoadEndView();

    static int resolveTemplateLoadMoreLoadEndView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_load_more_load_end_view;
    }

    int templateLoadMoreLoadFailView = resolveTemplateLoadMoreLoadFailView();

    static int resolveTemplateLoadMoreLoadFailView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_load_more_load_fail_view;
    }

    int templateLoadMoreLoaddingView = resolveTemplateLoadMoreLoaddingView();

    static int resolveTemplateLoadMoreLoaddingView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_load_more_loadding_view;
    }

    int template_act_viewpager = resolveTemplate_act_viewpager();

    static int resolveTemplate_act_viewpager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_act_viewpager;
    }

    int template_all_empty_continer = resolveTemplate_all_empty_continer();

    static int resolveTemplate_all_empty_continer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_all_empty_continer;
    }

    int template_appbar_layout = resolveTemplate_appbar_layout();

    static int resolveTemplate_appbar_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_appbar_layout;
    }

    int template_caption_grid_btn_update = resolveTemplate_caption_grid_btn_update();

    static int resolveTemplate_caption_grid_btn_update() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_caption_grid_btn_update;
    }

    int template_caption_grid_img_icon = resolveTemplate_caption_grid_img_icon();

    static int resolveTemplate_caption_grid_img_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_caption_grid_img_icon;
    }

    int template_caption_grid_layout_icon = resolveTemplate_caption_grid_layout_icon();

    static int resolveTemplate_caption_grid_layout_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_caption_grid_layout_icon;
    }

    int template_caption_grid_layout_icon2 = resolveTemplate_caption_grid_layout_icon2();

    static int resolveTemplate_caption_grid_layout_icon2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_caption_grid_layout_icon2;
    }

    int template_coordinator_layout = resolveTemplate_coordinator_layout();

    static int resolveTemplate_coordinator_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_coordinator_layout;
    }

    int template_filter_apply = resolveTemplate_filter_apply();

    static int resolveTemplate_filter_apply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_filter_apply;
    }

    int template_filter_download = resolveTemplate_filter_download();

    static int resolveTemplate_filter_download() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_filter_download;
    }

    int template_flowlayout = resolveTemplate_flowlayout();

    static int resolveTemplate_flowlayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_flowlayout;
    }

    int template_fragment_empty_continer = resolveTemplate_fragment_empty_continer();

    static int resolveTemplate_fragment_empty_continer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_fragment_empty_continer;
    }

    int template_iap_button_layout = resolveTemplate_iap_button_layout();

    static int resolveTemplate_iap_button_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_iap_button_layout;
    }

    int template_iap_icon = resolveTemplate_iap_icon();

    static int resolveTemplate_iap_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_iap_icon;
    }

    int template_iap_present_price = resolveTemplate_iap_present_price();

    static int resolveTemplate_iap_present_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_iap_present_price;
    }

    int template_iap_price = resolveTemplate_iap_price();

    static int resolveTemplate_iap_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_iap_price;
    }

    int template_imgview_apply = resolveTemplate_imgview_apply();

    static int resolveTemplate_imgview_apply() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_imgview_apply;
    }

    int template_item = resolveTemplate_item();

    static int resolveTemplate_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_item;
    }

    int template_layout_banner = resolveTemplate_layout_banner();

    static int resolveTemplate_layout_banner() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_layout_banner;
    }

    int template_layout_pager_dot = resolveTemplate_layout_pager_dot();

    static int resolveTemplate_layout_pager_dot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_layout_pager_dot;
    }

    int template_loadding_layout = resolveTemplate_loadding_layout();

    static int resolveTemplate_loadding_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_loadding_layout;
    }

    int template_pack_download_progress = resolveTemplate_pack_download_progress();

    static int resolveTemplate_pack_download_progress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_pack_download_progress;
    }

    int template_swipe_refresh_layout = resolveTemplate_swipe_refresh_layout();

    static int resolveTemplate_swipe_refresh_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_swipe_refresh_layout;
    }

    int template_view_banner = resolveTemplate_view_banner();

    static int resolveTemplate_view_banner() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.template_view_banner;
    }

    int textCancel = resolveTextCancel();

    static int resolveTextCancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_cancel;
    }

    int textEditView = resolveTextEditViewRes();

    static int resolveTextEditViewRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_edit_view;
    }

    int textErrorContent = resolveTextErrorContentRes();

    static int resolveTextErrorContentRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_error_content;
    }

    int textLoading = resolveTextLoadingRes();

    static int resolveTextLoadingRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_loading;
    }

    int textNum = resolveTextNumRes();

    static int resolveTextNumRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_num;
    }

    int textView = resolveTextView();

    static int resolveTextView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.textView;
    }

    int text_agreement = resolveText_agreement();

    static int resolveText_agreement() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_agreement;
    }

    int text_content = resolveText_content();

    static int resolveText_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_content;
    }

    int text_coupon = resolveText_coupon();

    static int resolveText_coupon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_coupon;
    }

    int text_desc = resolveText_desc();

    static int resolveText_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_desc;
    }

    int text_domestic_discount_tag = resolveText_domestic_discount_tag();

    static int resolveText_domestic_discount_tag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_domestic_discount_tag;
    }

    int text_domestic_name = resolveText_domestic_name();

    static int resolveText_domestic_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_domestic_name;
    }

    int text_info = resolveText_info();

    static int resolveText_info() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_info;
    }

    int text_management = resolveText_management();

    static int resolveText_management() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_management;
    }

    int text_name = resolveText_name();

    static int resolveText_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_name;
    }

    int text_previous_price = resolveText_previous_price();

    static int resolveText_previous_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_previous_price;
    }

    int text_price = resolveText_price();

    static int resolveText_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_price;
    }

    int text_privilege_name = resolveText_privilege_name();

    static int resolveText_privilege_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_privilege_name;
    }

    int text_privilege_title = resolveText_privilege_title();

    static int resolveText_privilege_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_privilege_title;
    }

    int text_restore = resolveText_restore();

    static int resolveText_restore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_restore;
    }

    int text_sub_tip = resolveText_sub_tip();

    static int resolveText_sub_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_sub_tip;
    }

    int text_support = resolveText_support();

    static int resolveText_support() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_support;
    }

    int text_tag = resolveText_tag();

    static int resolveText_tag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_tag;
    }

    int text_user_code = resolveText_user_code();

    static int resolveText_user_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_user_code;
    }

    int text_user_desc = resolveText_user_desc();

    static int resolveText_user_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_user_desc;
    }

    int text_user_name = resolveText_user_name();

    static int resolveText_user_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_user_name;
    }

    int text_vip_tip = resolveText_vip_tip();

    static int resolveText_vip_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.text_vip_tip;
    }

    int theme_recent_fragment_container = resolveTheme_recent_fragment_container();

    static int resolveTheme_recent_fragment_container() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.theme_recent_fragment_container;
    }

    int timeContainer = resolveTimeContainer();

    static int resolveTimeContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.time_container;
    }

    int timelineForTrim = resolveTimelineForTrim();

    static int resolveTimelineForTrim() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.timelinefortrim;
    }

    int titleBarLeftBtn = resolveTitleBarLeftBtn();

    static int resolveTitleBarLeftBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_bar_left_btn;
    }

    int titleBarTitle = resolveTitleBarTitle();

    static int resolveTitleBarTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_bar_title;
    }

    int titleContainer = resolveTitleContainer();

    static int resolveTitleContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_container;
    }

    int titleEditBtn = resolveTitleEditBtn();

    static int resolveTitleEditBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_edit_btn;
    }

    int titleFrame = resolveTitleFrame();

    static int resolveTitleFrame() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.titleFrame;
    }

    int title_view = resolveTitle_view();

    static int resolveTitle_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.title_view;
    }

    int titlecount = resolveTitlecount();

    static int resolveTitlecount() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.titlecount;
    }

    int tmp_layout_bgm_item = resolveTmp_layout_bgm_item();

    static int resolveTmp_layout_bgm_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_layout_bgm_item;
    }

    int tmp_layout_bgm_no_add = resolveTmp_layout_bgm_no_add();

    static int resolveTmp_layout_bgm_no_add() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_layout_bgm_no_add;
    }

    int tmp_layout_ori_item = resolveTmp_layout_ori_item();

    static int resolveTmp_layout_ori_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_layout_ori_item;
    }

    int tmp_ori_item_mute = resolveTmp_ori_item_mute();

    static int resolveTmp_ori_item_mute() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_ori_item_mute;
    }

    int tmp_ori_volume = resolveTmp_ori_volume();

    static int resolveTmp_ori_volume() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tmp_ori_volume;
    }

    int toast_image_loading = resolveToast_image_loading();

    static int resolveToast_image_loading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toast_image_loading;
    }

    int toast_layout = resolveToast_layout();

    static int resolveToast_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toast_layout;
    }

    int toast_loading = resolveToast_loading();

    static int resolveToast_loading() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toast_loading;
    }

    int toolContainer = resolveToolContainerRes();

    static int resolveToolContainerRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_container;
    }

    int toolCover = resolveToolCoverRes();

    static int resolveToolCoverRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_cover;
    }

    int toolIcon = resolveToolIconRes();

    static int resolveToolIconRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_icon;
    }

    int toolIconContainer = resolveToolIconContainer();

    static int resolveToolIconContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toolIconContainer;
    }

    int toolItemBackground = resolveToolItemBackground();

    static int resolveToolItemBackground() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.toolItemBackground;
    }

    int toolTitle = resolveToolTitleRes();

    static int resolveToolTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tool_title;
    }

    int topCircleView = resolveTopCircleView();

    static int resolveTopCircleView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.topCircleView;
    }

    int topLeft = resolveTopLeft();

    static int resolveTopLeft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.top_left;
    }

    int trimBar = resolveTrimBar();

    static int resolveTrimBar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimBar;
    }

    int trimBarImage = resolveTrimBarImage();

    static int resolveTrimBarImage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimBarImage;
    }

    int trimBarRoot = resolveTrimBarRoot();

    static int resolveTrimBarRoot() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimBarRoot;
    }

    int trimBarText = resolveTrimBarText();

    static int resolveTrimBarText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimBarText;
    }

    int trimButton = resolveTrimButton();

    static int resolveTrimButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trim_button;
    }

    int trimPopAnchor = resolveTrimPopAnchor();

    static int resolveTrimPopAnchor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimPopAnchor;
    }

    int trimPopTarget = resolveTrimPopTarget();

    static int resolveTrimPopTarget() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.trimPopTarget;
    }

    int tv = resolveTv();

    static int resolveTv() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv;
    }

    int tvClipTab = resolveTvClipTab();

    static int resolveTvClipTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_clip_tab;
    }

    int tvClipTitle = resolveTvClipTitle();

    static int resolveTvClipTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_clip_title;
    }

    int tvCoin = resolveTvCoin();

    static int resolveTvCoin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvCoin;
    }

    int tvColor = resolveTvColor();

    static int resolveTvColor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_color;
    }

    int tvContent = resolveTvContent();

    static int resolveTvContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvContent;
    }

    int tvCreateTime = resolveTvCreateTime();

    static int resolveTvCreateTime() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_create_time;
    }

    int tvCtaCreateVideo = resolveTvCtaCreateVideo();

    static int resolveTvCtaCreateVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_cta_create_video;
    }

    int tvDesc1 = resolveTvDesc1();

    static int resolveTvDesc1() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDesc1;
    }

    int tvDesc2 = resolveTvDesc2();

    static int resolveTvDesc2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDesc2;
    }

    int tvDetail = resolveTvDetail();

    static int resolveTvDetail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_detail;
    }

    int tvDiscount = resolveTvDiscount();

    static int resolveTvDiscount() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDiscount;
    }

    int tvDownloadProcess = resolveTvDownloadProcess();

    static int resolveTvDownloadProcess() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_download_process;
    }

    int tvDraft = resolveTvDraft();

    static int resolveTvDraft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_draft;
    }

    int tvDurationSetBtn = resolveTvDurationSetBtn();

    static int resolveTvDurationSetBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvDurationSetBtn;
    }

    int tvEditorAudioOperation = resolveTvEditorAudioOperationRes();

    static int resolveTvEditorAudioOperationRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_audio_operation;
    }

    int tvEditorMultiDel = resolveTvEditorMultiDelRes();

    static int resolveTvEditorMultiDelRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_editor_multi_del;
    }

    int tvErrorDesc = resolveTvErrorDesc();

    static int resolveTvErrorDesc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvErrorDesc;
    }

    int tvErrorTitle = resolveTvErrorTitle();

    static int resolveTvErrorTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvErrorTitle;
    }

    int tvExtra = resolveTvExtra();

    static int resolveTvExtra() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvExtra;
    }

    int tvHint = resolveTvHint();

    static int resolveTvHint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvHint;
    }

    int tvHint2 = resolveTvHint2();

    static int resolveTvHint2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvHint2;
    }

    int tvIndicator = resolveTvIndicator();

    static int resolveTvIndicator() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvIndicator;
    }

    int tvKitTrimPicCover = resolveTvKitTrimPicCover();

    static int resolveTvKitTrimPicCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_trim_pic_cover;
    }

    int tvKitTrimTitle = resolveTvKitTrimTitle();

    static int resolveTvKitTrimTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_kit_trim_title;
    }

    int tvLeftDialog = resolveTvLeftDialog();

    static int resolveTvLeftDialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_left_dialog;
    }

    int tvLength = resolveTvLength();

    static int resolveTvLength() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_length;
    }

    int tvLogin = resolveTvLogin();

    static int resolveTvLogin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_login;
    }

    int tvLoginInfo = resolveTvLoginInfo();

    static int resolveTvLoginInfo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvLoginInfo;
    }

    int tvManager = resolveTvManager();

    static int resolveTvManager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_manager;
    }

    int tvMosaicPower = resolveTvMosaicPower();

    static int resolveTvMosaicPower() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_mosaic_power;
    }

    int tvNone = resolveTvNone();

    static int resolveTvNone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvNone;
    }

    int tvOr = resolveTvOr();

    static int resolveTvOr() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvOr;
    }

    int tvOriPrice = resolveTvOriPrice();

    static int resolveTvOriPrice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvOriPrice;
    }

    int tvOwnerName = resolveTvOwnerName();

    static int resolveTvOwnerName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvOwnerName;
    }

    int tvParamAdjust = resolveTvParamAdjust();

    static int resolveTvParamAdjust() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_param_adjust;
    }

    int tvPayFunc = resolveTvPayFunc();

    static int resolveTvPayFunc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_pay_func;
    }

    int tvPositive = resolveTvPositive();

    static int resolveTvPositive() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvPositive;
    }

    int tvPrice = resolveTvPrice();

    static int resolveTvPrice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvPrice;
    }

    int tvProgress = resolveTvProgress();

    static int resolveTvProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvProgress;
    }

    int tvRatio = resolveTvRatio();

    static int resolveTvRatio() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvRatio;
    }

    int tvRecentEmpty = resolveTvRecentEmptyRes();

    static int resolveTvRecentEmptyRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_recent_empty;
    }

    int tvRemoveRestrict = resolveTvRemoveRestrictRes();

    static int resolveTvRemoveRestrictRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_remove_restrict;
    }

    int tvRemoveVipFunc = resolveTvRemoveVipFuncRes();

    static int resolveTvRemoveVipFuncRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_remove_vip_func;
    }

    int tvResetPosition = resolveTvResetPosition();

    static int resolveTvResetPosition() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvResetPosition;
    }

    int tvResolved = resolveTvResolved();

    static int resolveTvResolved() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvResolved;
    }

    int tvSend = resolveTvSend();

    static int resolveTvSend() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvSend;
    }

    int tvSpeech = resolveTvSpeech();

    static int resolveTvSpeech() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvSpeech;
    }

    int tvStarbarMessage = resolveTvStarbarMessage();

    static int resolveTvStarbarMessage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_star_bar_message;
    }

    int tvSubTitle = resolveTvSubTitle();

    static int resolveTvSubTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvSubTitle;
    }

    int tvSuccessContent = resolveTvSuccessContent();

    static int resolveTvSuccessContent() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvSuccessContent;
    }

    int tvTemplate = resolveTvTemplate();

    static int resolveTvTemplate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTemplate;
    }

    int tvThemeTitle = resolveTvThemeTitleRes();

    static int resolveTvThemeTitleRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvThemeTitle;
    }

    int tvTitle = resolveTvTitle();

    static int resolveTvTitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTitle;
    }

    int tvTitle22 = resolveTvTitle22Res();

    static int resolveTvTitle22Res() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTitle22;
    }

    int tvTotalCoin = resolveTvTotalCoin();

    static int resolveTvTotalCoin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvTotalCoin;
    }

    int tvTrialTry = resolveTvTrialTry();

    static int resolveTvTrialTry() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_trial_try;
    }

    int tvTypeface = resolveTvTypeface();

    static int resolveTvTypeface() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_typeface;
    }

    int tvUploadHint = resolveTvUploadHint();

    static int resolveTvUploadHint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvUploadHint;
    }

    int tvUserFuncName = resolveTvUserFuncName();

    static int resolveTvUserFuncName() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_user_func_name;
    }

    int tvVideoDes = resolveTvVideoDes();

    static int resolveTvVideoDes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_video_des;
    }

    int tvVipDuring = resolveTvVipDuring();

    static int resolveTvVipDuring() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvVipDuring;
    }

    int tv_auto_renew_desc = resolveTv_auto_renew_desc();

    static int resolveTv_auto_renew_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_auto_renew_desc;
    }

    int tv_available_days = resolveTv_available_days();

    static int resolveTv_available_days() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_available_days;
    }

    int tv_become_title = resolveTv_become_title();

    static int resolveTv_become_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_become_title;
    }

    int tv_btn_change_way = resolveTv_btn_change_way();

    static int resolveTv_btn_change_way() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_change_way;
    }

    int tv_btn_finish = resolveTv_btn_finish();

    static int resolveTv_btn_finish() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_finish;
    }

    int tv_btn_got_it = resolveTv_btn_got_it();

    static int resolveTv_btn_got_it() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_got_it;
    }

    int tv_btn_modify = resolveTv_btn_modify();

    static int resolveTv_btn_modify() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_modify;
    }

    int tv_btn_pay = resolveTv_btn_pay();

    static int resolveTv_btn_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_btn_pay;
    }

    int tv_collection_perm = resolveTv_collection_perm();

    static int resolveTv_collection_perm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_collection_perm;
    }

    int tv_contact_service = resolveTv_contact_service();

    static int resolveTv_contact_service() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_contact_service;
    }

    int tv_current_bind_way = resolveTv_current_bind_way();

    static int resolveTv_current_bind_way() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_current_bind_way;
    }

    int tv_delete_usage_data = resolveTv_delete_usage_data();

    static int resolveTv_delete_usage_data() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_delete_usage_data;
    }

    int tv_description = resolveTv_description();

    static int resolveTv_description() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_description;
    }

    int tv_eight0_home8_cut = resolveTv_eight0_home8_cut();

    static int resolveTv_eight0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight0_home8_cut;
    }

    int tv_eight1_home8_cut = resolveTv_eight1_home8_cut();

    static int resolveTv_eight1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight1_home8_cut;
    }

    int tv_eight2_home8_cut = resolveTv_eight2_home8_cut();

    static int resolveTv_eight2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight2_home8_cut;
    }

    int tv_eight3_home8_cut = resolveTv_eight3_home8_cut();

    static int resolveTv_eight3_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight3_home8_cut;
    }

    int tv_eight4_home8_cut = resolveTv_eight4_home8_cut();

    static int resolveTv_eight4_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight4_home8_cut;
    }

    int tv_eight5_home8_cut = resolveTv_eight5_home8_cut();

    static int resolveTv_eight5_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight5_home8_cut;
    }

    int tv_eight6_home8_cut = resolveTv_eight6_home8_cut();

    static int resolveTv_eight6_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight6_home8_cut;
    }

    int tv_eight7_home8_cut = resolveTv_eight7_home8_cut();

    static int resolveTv_eight7_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_eight7_home8_cut;
    }

    int tv_end_time = resolveTv_end_time();

    static int resolveTv_end_time() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_end_time;
    }

    int tv_exchange_by_code = resolveTv_exchange_by_code();

    static int resolveTv_exchange_by_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_exchange_by_code;
    }

    int tv_filter_item_intro = resolveTv_filter_item_intro();

    static int resolveTv_filter_item_intro() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_item_intro;
    }

    int tv_filter_item_nums = resolveTv_filter_item_nums();

    static int resolveTv_filter_item_nums() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_item_nums;
    }

    int tv_filter_item_tag_new = resolveTv_filter_item_tag_new();

    static int resolveTv_filter_item_tag_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_item_tag_new;
    }

    int tv_filter_item_title = resolveTv_filter_item_title();

    static int resolveTv_filter_item_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_filter_item_title;
    }

    int tv_finish = resolveTv_finish();

    static int resolveTv_finish() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_finish;
    }

    int tv_get_it = resolveTv_get_it();

    static int resolveTv_get_it() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_get_it;
    }

    int tv_goods_description = resolveTv_goods_description();

    static int resolveTv_goods_description() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_goods_description;
    }

    int tv_goods_price = resolveTv_goods_price();

    static int resolveTv_goods_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_goods_price;
    }

    int tv_goods_privilege = resolveTv_goods_privilege();

    static int resolveTv_goods_privilege() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_goods_privilege;
    }

    int tv_goods_title = resolveTv_goods_title();

    static int resolveTv_goods_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_goods_title;
    }

    int tv_h5_provider = resolveTv_h5_provider();

    static int resolveTv_h5_provider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_h5_provider;
    }

    int tv_icon_home8_cut = resolveTv_icon_home8_cut();

    static int resolveTv_icon_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_icon_home8_cut;
    }

    int tv_icon_title = resolveTv_icon_title();

    static int resolveTv_icon_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_icon_title;
    }

    int tv_item_name = resolveTv_item_name();

    static int resolveTv_item_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_item_name;
    }

    int tv_label = resolveTv_label();

    static int resolveTv_label() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_label;
    }

    int tv_label_subscribe_notice = resolveTv_label_subscribe_notice();

    static int resolveTv_label_subscribe_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_label_subscribe_notice;
    }

    int tv_modify_message = resolveTv_modify_message();

    static int resolveTv_modify_message() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_modify_message;
    }

    int tv_not_tip_again = resolveTv_not_tip_again();

    static int resolveTv_not_tip_again() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_not_tip_again;
    }

    int tv_notice_coupon = resolveTv_notice_coupon();

    static int resolveTv_notice_coupon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_notice_coupon;
    }

    int tv_pay = resolveTv_pay();

    static int resolveTv_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_pay;
    }

    int tv_phone_bind = resolveTv_phone_bind();

    static int resolveTv_phone_bind() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_phone_bind;
    }

    int tv_previous_price = resolveTv_previous_price();

    static int resolveTv_previous_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_previous_price;
    }

    int tv_price = resolveTv_price();

    static int resolveTv_price() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvPrice;
    }

    int tv_privacy_policy = resolveTv_privacy_policy();

    static int resolveTv_privacy_policy() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_privacy_policy;
    }

    int tv_privilege_title = resolveTv_privilege_title();

    static int resolveTv_privilege_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_privilege_title;
    }

    int tv_query_again = resolveTv_query_again();

    static int resolveTv_query_again() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_query_again;
    }

    int tv_query_help = resolveTv_query_help();

    static int resolveTv_query_help() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_query_help;
    }

    int tv_receive_vip_change = resolveTv_receive_vip_change();

    static int resolveTv_receive_vip_change() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_receive_vip_change;
    }

    int tv_renew_pay = resolveTv_renew_pay();

    static int resolveTv_renew_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_renew_pay;
    }

    int tv_renew_title = resolveTv_renew_title();

    static int resolveTv_renew_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_renew_title;
    }

    int tv_restore = resolveTv_restore();

    static int resolveTv_restore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_restore;
    }

    int tv_result_txt = resolveTv_result_txt();

    static int resolveTv_result_txt() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_result_txt;
    }

    int tv_return_edit = resolveTv_return_edit();

    static int resolveTv_return_edit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_return_edit;
    }

    int tv_subscribe = resolveTv_subscribe();

    static int resolveTv_subscribe() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_subscribe;
    }

    int tv_subscribe_status = resolveTv_subscribe_status();

    static int resolveTv_subscribe_status() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_subscribe_status;
    }

    int tv_support = resolveTv_support();

    static int resolveTv_support() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_support;
    }

    int tv_temp_more_home8_cut = resolveTv_temp_more_home8_cut();

    static int resolveTv_temp_more_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_temp_more_home8_cut;
    }

    int tv_tip = resolveTv_tip();

    static int resolveTv_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_tip;
    }

    int tv_to_be_vip_desc = resolveTv_to_be_vip_desc();

    static int resolveTv_to_be_vip_desc() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_to_be_vip_desc;
    }

    int tv_user_name = resolveTv_user_name();

    static int resolveTv_user_name() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_user_name;
    }

    int tv_user_vip_status = resolveTv_user_vip_status();

    static int resolveTv_user_vip_status() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_user_vip_status;
    }

    int tv_vip_change_notice = resolveTv_vip_change_notice();

    static int resolveTv_vip_change_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_change_notice;
    }

    int tv_vip_description = resolveTv_vip_description();

    static int resolveTv_vip_description() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_description;
    }

    int tv_vip_detail = resolveTv_vip_detail();

    static int resolveTv_vip_detail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_detail;
    }

    int tv_vip_during = resolveTv_vip_during();

    static int resolveTv_vip_during() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_during;
    }

    int tv_vip_manager = resolveTv_vip_manager();

    static int resolveTv_vip_manager() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_manager;
    }

    int tv_vip_restore = resolveTv_vip_restore();

    static int resolveTv_vip_restore() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_vip_restore;
    }

    int tv_watch_now = resolveTv_watch_now();

    static int resolveTv_watch_now() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_watch_now;
    }

    int txtLayout = resolveTxtLayout();

    static int resolveTxtLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txt_layout;
    }

    int txtVideoDuration = resolveTxtVideoDuration();

    static int resolveTxtVideoDuration() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txt_video_duration;
    }

    int txt_custom_tag = resolveTxt_custom_tag();

    static int resolveTxt_custom_tag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txt_custom_tag;
    }

    int txtviewCurTime = resolveTxtviewCurTimeRes();

    static int resolveTxtviewCurTimeRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.txtview_cur_time;
    }

    int v_draft_home8_cut = resolveV_draft_home8_cut();

    static int resolveV_draft_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_draft_home8_cut;
    }

    int v_edit_home8_cut = resolveV_edit_home8_cut();

    static int resolveV_edit_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_edit_home8_cut;
    }

    int v_eight0_home8_cut = resolveV_eight0_home8_cut();

    static int resolveV_eight0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight0_home8_cut;
    }

    int v_eight1_home8_cut = resolveV_eight1_home8_cut();

    static int resolveV_eight1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight1_home8_cut;
    }

    int v_eight2_home8_cut = resolveV_eight2_home8_cut();

    static int resolveV_eight2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight2_home8_cut;
    }

    int v_eight3_home8_cut = resolveV_eight3_home8_cut();

    static int resolveV_eight3_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight3_home8_cut;
    }

    int v_eight4_home8_cut = resolveV_eight4_home8_cut();

    static int resolveV_eight4_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight4_home8_cut;
    }

    int v_eight5_home8_cut = resolveV_eight5_home8_cut();

    static int resolveV_eight5_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight5_home8_cut;
    }

    int v_eight6_home8_cut = resolveV_eight6_home8_cut();

    static int resolveV_eight6_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight6_home8_cut;
    }

    int v_eight7_home8_cut = resolveV_eight7_home8_cut();

    static int resolveV_eight7_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_eight7_home8_cut;
    }

    int v_fake_title_home8_cut = resolveV_fake_title_home8_cut();

    static int resolveV_fake_title_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_fake_title_home8_cut;
    }

    int v_gradual_home8_cut = resolveV_gradual_home8_cut();

    static int resolveV_gradual_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_gradual_home8_cut;
    }

    int v_line_home8_cut = resolveV_line_home8_cut();

    static int resolveV_line_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_line_home8_cut;
    }

    int v_mv_home8_cut = resolveV_mv_home8_cut();

    static int resolveV_mv_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_mv_home8_cut;
    }

    int v_second_line_home8_cut = resolveV_second_line_home8_cut();

    static int resolveV_second_line_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_second_line_home8_cut;
    }

    int v_temp_three0_home8_cut = resolveV_temp_three0_home8_cut();

    static int resolveV_temp_three0_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_temp_three0_home8_cut;
    }

    int v_temp_three1_home8_cut = resolveV_temp_three1_home8_cut();

    static int resolveV_temp_three1_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_temp_three1_home8_cut;
    }

    int v_temp_three2_home8_cut = resolveV_temp_three2_home8_cut();

    static int resolveV_temp_three2_home8_cut() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.v_temp_three2_home8_cut;
    }

    int veBasicToolProgressbarId = resolveVeBasicToolProgressbarId();

    static int resolveVeBasicToolProgressbarId() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.veBasicToolProgressbar;
    }

    int verify_view = resolveVerify_view();

    static int resolveVerify_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.verify_view;
    }

    int video = resolveVideo();

    static int resolveVideo() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video;
    }

    int videoContainer = resolveVideoContainer();

    static int resolveVideoContainer() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_container;
    }

    int videoView = resolveVideoView();

    static int resolveVideoView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.videoView;
    }

    int video_same_tab_course = resolveVideo_same_tab_course();

    static int resolveVideo_same_tab_course() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_same_tab_course;
    }

    int video_same_tab_template = resolveVideo_same_tab_template();

    static int resolveVideo_same_tab_template() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_same_tab_template;
    }

    int video_view_id = resolveVideo_view_id();

    static int resolveVideo_view_id() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.video_view_id;
    }

    int viewBalance = resolveViewBalance();

    static int resolveViewBalance() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewBalance;
    }

    int viewEdit = resolveViewEdit();

    static int resolveViewEdit() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_edit;
    }

    int viewEditorAudioRecord = resolveViewEditorAudioRecord();

    static int resolveViewEditorAudioRecord() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_editor_audio_record;
    }

    int viewEmpty = resolveViewEmpty();

    static int resolveViewEmpty() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_empty;
    }

    int viewError = resolveViewError();

    static int resolveViewError() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_error;
    }

    int viewLine = resolveViewLine();

    static int resolveViewLine() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewLine;
    }

    int viewNewFlag = resolveViewNewFlag();

    static int resolveViewNewFlag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewNewFlag;
    }

    int viewRequired = resolveViewRequired();

    static int resolveViewRequired() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewRequired;
    }

    int viewShadow = resolveViewShadow();

    static int resolveViewShadow() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewShadow;
    }

    int viewSubtotal = resolveViewSubtotal();

    static int resolveViewSubtotal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewSubtotal;
    }

    int viewTab = resolveViewTab();

    static int resolveViewTab() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_tab;
    }

    int viewTips = resolveViewTips();

    static int resolveViewTips() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewTips;
    }

    int viewVideo = resolveViewVideoRes();

    static int resolveViewVideoRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_video;
    }

    int view_bg_not_show_all = resolveView_bg_not_show_all();

    static int resolveView_bg_not_show_all() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_bg_not_show_all;
    }

    int view_divide = resolveView_divide();

    static int resolveView_divide() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_divide;
    }

    int view_divider = resolveView_divider();

    static int resolveView_divider() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewDivider;
    }

    int view_divider_right = resolveView_divider_right();

    static int resolveView_divider_right() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_divider_right;
    }

    int view_fake_title = resolveView_fake_title();

    static int resolveView_fake_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_fake_title;
    }

    int view_not_login = resolveView_not_login();

    static int resolveView_not_login() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_not_login;
    }

    int vip_home_close = resolveVip_home_close();

    static int resolveVip_home_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vip_home_close;
    }

    int vip_home_help_dialog_flag = resolveVip_home_help_dialog_flag();

    static int resolveVip_home_help_dialog_flag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vip_home_help_dialog_flag;
    }

    int vip_home_help_dialog_item_icon = resolveVip_home_help_dialog_item_icon();

    static int resolveVip_home_help_dialog_item_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vip_home_help_dialog_item_icon;
    }

    int vip_home_help_dialog_item_title = resolveVip_home_help_dialog_item_title();

    static int resolveVip_home_help_dialog_item_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vip_home_help_dialog_item_title;
    }

    int vip_home_service_text = resolveVip_home_service_text();

    static int resolveVip_home_service_text() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vip_home_service_text;
    }

    int voiceChangeButton = resolveVoiceChangeButton();

    static int resolveVoiceChangeButton() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.voiceChangeButton;
    }

    int volumeText = resolveVolumeText();

    static int resolveVolumeText() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.volumeText;
    }

    int vs_iqy_enter = resolveVs_iqy_enter();

    static int resolveVs_iqy_enter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vs_iqy_enter;
    }

    int vs_iqy_enter_bottom = resolveVs_iqy_enter_bottom();

    static int resolveVs_iqy_enter_bottom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vs_iqy_enter_bottom;
    }

    int vs_iqy_enter_top = resolveVs_iqy_enter_top();

    static int resolveVs_iqy_enter_top() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.vs_iqy_enter_top;
    }

    int watermark_mode_tip_icon = resolveWatermark_mode_tip_icon();

    static int resolveWatermark_mode_tip_icon() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_mode_tip_icon;
    }

    int watermark_mode_tip_label = resolveWatermark_mode_tip_label();

    static int resolveWatermark_mode_tip_label() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.watermark_mode_tip_label;
    }

    int xiaoyingVeBasicToolDescription = resolveXiaoyingVeBasicToolDescriptionRes();

    static int resolveXiaoyingVeBasicToolDescriptionRes() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.xiaoying_ve_basic_tool_description;
    }

    int younger_back = resolveYounger_back();

    static int resolveYounger_back() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_back;
    }

    int younger_finish_confirm = resolveYounger_finish_confirm();

    static int resolveYounger_finish_confirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_finish_confirm;
    }

    int younger_forget_password = resolveYounger_forget_password();

    static int resolveYounger_forget_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_forget_password;
    }

    int younger_input_password = resolveYounger_input_password();

    static int resolveYounger_input_password() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_input_password;
    }

    int younger_subtitle = resolveYounger_subtitle();

    static int resolveYounger_subtitle() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_subtitle;
    }

    int younger_title = resolveYounger_title();

    static int resolveYounger_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.younger_title;
    }

    int btnPay = resolveBtnPay();

    static int resolveBtnPay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btn_pay;
    }

    int btnSend = resolveBtnSend();

    static int resolveBtnSend() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.btnSend;
    }

    int confirmBtn = resolveConfirmBtn();

    static int resolveConfirmBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.confirmBtn;
    }

    int ivCoin = resolveIvCoin();

    static int resolveIvCoin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.ivCoin;
    }

    int iv_close = resolveIv_close();

    static int resolveIv_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.iv_close;
    }

    int layoutNoStorage = resolveLayoutNoStorage();

    static int resolveLayoutNoStorage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutNoStorage;
    }

    int layoutSend = resolveLayoutSend();

    static int resolveLayoutSend() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.layoutSend;
    }

    int phone_verify_btn_get_verify_code = resolvePhone_verify_btn_get_verify_code();

    static int resolvePhone_verify_btn_get_verify_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.phone_verify_btn_get_verify_code;
    }

    int phone_verify_btn_go_go_go = resolvePhone_verify_btn_go_go_go();

    static int resolvePhone_verify_btn_go_go_go() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.phone_verify_btn_go_go_go;
    }

    int phone_verify_close = resolvePhone_verify_close();

    static int resolvePhone_verify_close() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.phone_verify_close;
    }

    int phone_verify_et_phone = resolvePhone_verify_et_phone();

    static int resolvePhone_verify_et_phone() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.phone_verify_et_phone;
    }

    int phone_verify_et_verify_code = resolvePhone_verify_et_verify_code();

    static int resolvePhone_verify_et_verify_code() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.phone_verify_et_verify_code;
    }

    int rootOperateBgm = resolveRootOperateBgm();

    static int resolveRootOperateBgm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_bgm;
    }

    int rootOperateEf = resolveRootOperateEf();

    static int resolveRootOperateEf() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_ef;
    }

    int rootOperateLayout = resolveRootOperateLayout();

    static int resolveRootOperateLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_layout;
    }

    int rootOperateLine = resolveRootOperateLine();

    static int resolveRootOperateLine() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_line;
    }

    int rootOperateOri = resolveRootOperateOri();

    static int resolveRootOperateOri() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_ori;
    }

    int rootOperatePlusBtn = resolveRootOperatePlusBtn();

    static int resolveRootOperatePlusBtn() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_plus_btn;
    }

    int rootOperateRecord = resolveRootOperateRecord();

    static int resolveRootOperateRecord() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.root_operate_record;
    }

    int tvBalance = resolveTvBalance();

    static int resolveTvBalance() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvBalance;
    }

    int tvEmptyHint = resolveTvEmptyHint();

    static int resolveTvEmptyHint() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvEmptyHint;
    }

    int tvGetPermission = resolveTvGetPermission();

    static int resolveTvGetPermission() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvGetPermission;
    }

    int tvSubtotal = resolveTvSubtotal();

    static int resolveTvSubtotal() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tvSubtotal;
    }

    int tv_pay_func = resolveTv_pay_func();

    static int resolveTv_pay_func() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.tv_pay_func;
    }

    int viewAccountCoin = resolveViewAccountCoin();

    static int resolveViewAccountCoin() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewAccountCoin;
    }

    int viewAgreement = resolveViewAgreement();

    static int resolveViewAgreement() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewAgreement;
    }

    int viewExpandCover = resolveViewExpandCover();

    static int resolveViewExpandCover() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewExpandCover;
    }

    int viewLoginout = resolveViewLoginout();

    static int resolveViewLoginout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewLoginout;
    }

    int viewStubDelWarning = resolveViewStubDelWarning();

    static int resolveViewStubDelWarning() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.view_stub_del_warning;
    }

    int viewTopGap = resolveViewTopGap();

    static int resolveViewTopGap() {
        return com.movisvideo.videomaker.videoeffect.pro.R.id.viewTopGap;
    }
}
