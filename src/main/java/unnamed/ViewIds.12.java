package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Every field here is implicitly public, static and final, and each is set by calling its own
 * static method rather than by assigning R.id directly. A field set by a method call is not a
 * compile-time constant. Callers therefore read the value from this interface at run time instead
 * of having it inlined, and none of these fields can be a case label in a switch; compare them
 * with if/else instead.
 */
public interface ViewIds {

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
}
