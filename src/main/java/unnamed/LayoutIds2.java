/*
 * Exposes Android layout resource ids as fields of an interface, where each field is filled by a
 * static helper that returns one R.layout entry. The interface's static initialization runs the
 * first time code reads one of these fields. It runs every field initializer in textual order,
 * each calling its helper once, and the stored value then never changes. No initializer reads
 * another field, so the order of declarations has no effect on any value. Because every value
 * comes from a method call rather than a constant expression, the fields are not compile-time
 * constants: readers fetch them at run time, and they cannot be used as switch case labels. Many
 * snake_case fields in the second half hold the same id as a camelCase field in the first block,
 * because both helpers return the same R entry.
 */
package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

// Layout resource ids, each resolved through a static helper.
public interface LayoutIds2 {

    /**
     * Interface fields are implicitly public, static and final whether or not the modifiers are
     * written, so this value is fixed once the interface has been initialized. A class that only
     * implements LayoutIds2 does not trigger that initialization. The first read of any field here
     * does, and it fills every field in the file.
     */
    public int editorActDraftStudioMultiEditor                                  = LayoutIds2.beginEditorActDraftStudioMultiEditor();
    /**
     * This initializer is a method call, so the field is not a constant variable, and javac does
     * not copy its value into callers. A switch that uses it as a case label will not compile;
     * code that needs to branch on these ids must compare them at run time.
     */
    public int editorEffectAudioMusicOptionLayout                               = LayoutIds2.beginEditorEffectAudioMusicOptionLayout();
    /**
     * No initializer reads another field, so lines can be moved or regrouped anywhere in the
     * interface without changing any id. Only the helper named on the right decides the value.
     */
    public int editorPipPopupMenu                                               = LayoutIds2.beginEditorPipPopupMenu();
    /**
     * Resolves its id through a helper, like every field here. Reading the field and calling the
     * helper directly give the same int, because the field stores exactly what the helper returned
     * during initialization.
     */
    public int editorxAudioOriginalChangeVoiceView                              = LayoutIds2.beginEditorxAudioOriginalChangeVoiceView();
    public int editorxEffectSubtitleAnimationPagerView                          = LayoutIds2.beginEditorxEffectSubtitleAnimationPagerView();
    public int editorxLayoutGuideView                                           = LayoutIds2.beginEditorxLayoutGuideView();
    public int galleryBoardItemSeatViewLayout                                   = LayoutIds2.beginGalleryBoardItemSeatViewLayout();
    public int galleryTabTitlePopLayout                                         = LayoutIds2.beginGalleryTabTitlePopLayout();
    public int templatexViewListItemL                                           = LayoutIds2.beginTemplatexViewListItemL();
    /**
     * xyuiDialogConfirm, xyuiDialogConfirm2, xyuiDialogBaseConfirm and xyuiDialogChbConfirm each
     * name a different layout entry, so each gets its own id, and code comparing against one will
     * not match the others.
     */
    public int xyuiDialogConfirm                                                = LayoutIds2.beginXyuiDialogConfirm();
    /**
     * editorActFastMain and the later activityFastEditor resolve to different layout entries, so
     * they are distinct ids despite the similar subject in their names.
     */
    public int editorActFastMain                                                = LayoutIds2.beginEditorActFastMain();
    public int editorEffectBubblePackageItem                                    = LayoutIds2.beginEditorEffectBubblePackageItem();
    public int editorPipStyleListItemLayout                                     = LayoutIds2.beginEditorPipStyleListItemLayout();
    public int editorxAudioOriginalOperationView                                = LayoutIds2.beginEditorxAudioOriginalOperationView();
    public int editorxEffectSubtitleAnimationView                               = LayoutIds2.beginEditorxEffectSubtitleAnimationView();
    public int editorxLayoutKitAdapter                                          = LayoutIds2.beginEditorxLayoutKitAdapter();
    public int galleryBoardItemViewLayout                                       = LayoutIds2.beginGalleryBoardItemViewLayout();
    public int galleryTemplateCategoryFragment                                  = LayoutIds2.beginGalleryTemplateCategoryFragment();
    public int templatexViewListItemS                                           = LayoutIds2.beginTemplatexViewListItemS();
    public int xyuiDialogConfirm2                                               = LayoutIds2.beginXyuiDialogConfirm2();
    public int editorActFunnyEdit                                               = LayoutIds2.beginEditorActFunnyEdit();
    public int editorEffectBubbleRollItemLayout                                 = LayoutIds2.beginEditorEffectBubbleRollItemLayout();
    public int editorPipTrimTimelineItemLayout                                  = LayoutIds2.beginEditorPipTrimTimelineItemLayout();
    public int editorxAudioOriginalRemoveNoise                                  = LayoutIds2.beginEditorxAudioOriginalRemoveNoise();
    public int editorxEffectSubtitleColorEditLayout                             = LayoutIds2.beginEditorxEffectSubtitleColorEditLayout();
    public int editorxLayoutKitText                                             = LayoutIds2.beginEditorxLayoutKitText();
    public int galleryCategoryItemLayout                                        = LayoutIds2.beginGalleryCategoryItemLayout();
    public int galleryTemplateFragment                                          = LayoutIds2.beginGalleryTemplateFragment();
    public int templatexViewListItemXl                                          = LayoutIds2.beginTemplatexViewListItemXl();
    public int xyuiDialogMsg                                                    = LayoutIds2.beginXyuiDialogMsg();
    /**
     * Holds the same id as editor_act_funny_template_detail further down, because both helpers
     * return the same R entry. Comparing the two fields with == yields true, so either name can be
     * used where this layout is expected.
     */
    public int editorActFunnyTemplateDetail                                     = LayoutIds2.beginEditorActFunnyTemplateDetail();
    public int editorEffectBubbleTabItemLayout                                  = LayoutIds2.beginEditorEffectBubbleTabItemLayout();
    public int editorPlayerLayout                                               = LayoutIds2.beginEditorPlayerLayout();
    public int editorxAudioOriginalVolumeDialog                                 = LayoutIds2.beginEditorxAudioOriginalVolumeDialog();
    public int editorxEffectSubtitleCustomizeView                               = LayoutIds2.beginEditorxEffectSubtitleCustomizeView();
    public int editorxLayoutKitTextKeyboard                                     = LayoutIds2.beginEditorxLayoutKitTextKeyboard();
    public int galleryCategotyBasePhotoItem                                     = LayoutIds2.beginGalleryCategotyBasePhotoItem();
    public int galleryTemplateGalleryCategoryItemLayout                         = LayoutIds2.beginGalleryTemplateGalleryCategoryItemLayout();
    public int templatexViewListItemXs                                          = LayoutIds2.beginTemplatexViewListItemXs();
    public int xyuiDialogProcess                                                = LayoutIds2.beginXyuiDialogProcess();
    public int editorActFunnyTemplateInfo                                       = LayoutIds2.beginEditorActFunnyTemplateInfo();
    public int editorEffectCollageOps                                           = LayoutIds2.beginEditorEffectCollageOps();
    public int editorPopupStudioDraftMore                                       = LayoutIds2.beginEditorPopupStudioDraftMore();
    public int editorxAudioRecordChangeVoiceView                                = LayoutIds2.beginEditorxAudioRecordChangeVoiceView();
    /**
     * editorxEffectSubtitleFontItem, editorxEffectSubtitleFontItem2 and the later
     * editorxEffectSubtitleFontItem2f name three separate layout entries, so three different ids
     * result. Picking the wrong suffix inflates a different layout.
     */
    public int editorxEffectSubtitleFontItem                                    = LayoutIds2.beginEditorxEffectSubtitleFontItem();
    public int editorxLayoutPipTrim                                             = LayoutIds2.beginEditorxLayoutPipTrim();
    public int galleryCollageFragmentLayout                                     = LayoutIds2.beginGalleryCollageFragmentLayout();
    public int galleryTemplateTitleBarLayout                                    = LayoutIds2.beginGalleryTemplateTitleBarLayout();
    public int templatexViewListItemXxs                                         = LayoutIds2.beginTemplatexViewListItemXxs();
    public int xyuiPopupFullScreen                                              = LayoutIds2.beginXyuiPopupFullScreen();
    /**
     * Shares its id with editor_act_funny_theme_test below; both initializers reach the same R
     * entry, so equality tests between them succeed.
     */
    public int editorActFunnyThemeTest                                          = LayoutIds2.beginEditorActFunnyThemeTest();
    public int editorEffectFragmentLayout                                       = LayoutIds2.beginEditorEffectFragmentLayout();
    public int editorPreviewClipItemLayout                                      = LayoutIds2.beginEditorPreviewClipItemLayout();
    public int editorxAudioRecordOperationView                                  = LayoutIds2.beginEditorxAudioRecordOperationView();
    /**
     * The suffix 2 here is part of the resource name itself, unlike
     * editorxEffectFxRecyclerItemCategoryGroupDetail2, whose helper returns the unsuffixed entry.
     */
    public int editorxEffectSubtitleFontItem2                                   = LayoutIds2.beginEditorxEffectSubtitleFontItem2();
    /**
     * Same id as the later editorx_layout_speech_dialog. It differs from
     * editorx_effect_speech_dialog_layout, which names another layout entry.
     */
    public int editorxLayoutSpeechDialog                                        = LayoutIds2.beginEditorxLayoutSpeechDialog();
    public int galleryDownloadProgressDialogLayout                              = LayoutIds2.beginGalleryDownloadProgressDialogLayout();
    public int galleryToastLayout                                               = LayoutIds2.beginGalleryToastLayout();
    /**
     * Same id as templatex_view_title at the end of the file; both helpers return one R entry.
     */
    public int templatexViewTitle                                               = LayoutIds2.beginTemplatexViewTitle();
    public int xyuiPopupHorView                                                 = LayoutIds2.beginXyuiPopupHorView();
    public int editorActLocalAlbum                                              = LayoutIds2.beginEditorActLocalAlbum();
    public int editorEffectFxLayout                                             = LayoutIds2.beginEditorEffectFxLayout();
    public int editorPreviewOps                                                 = LayoutIds2.beginEditorPreviewOps();
    public int editorxAudioRecordView                                           = LayoutIds2.beginEditorxAudioRecordView();
    public int editorxEffectSubtitleKeyboardView                                = LayoutIds2.beginEditorxEffectSubtitleKeyboardView();
    public int editorxLayoutSpeechStatus                                        = LayoutIds2.beginEditorxLayoutSpeechStatus();
    public int galleryEeyefulCategoryFragment                                   = LayoutIds2.beginGalleryEeyefulCategoryFragment();
    public int galleryTranscodeDialogLayout                                     = LayoutIds2.beginGalleryTranscodeDialogLayout();
    /**
     * Every field, this one included, is filled during the single interface initialization pass. A
     * helper called later simply returns the R value again and does not change the field.
     */
    public int viewRateBanner                                                   = LayoutIds2.beginViewRateBanner();
    public int xyuiPopupMenu                                                    = LayoutIds2.beginXyuiPopupMenu();
    public int editorActMain                                                    = LayoutIds2.beginEditorActMain();
    public int editorEffectFxRecyclerItemCategoryGroup                          = LayoutIds2.beginEditorEffectFxRecyclerItemCategoryGroup();
    public int editorPreviewOpsToolItem                                         = LayoutIds2.beginEditorPreviewOpsToolItem();
    public int editorxAudioReverseVolumeDialog                                  = LayoutIds2.beginEditorxAudioReverseVolumeDialog();
    public int editorxEffectSubtitleMainView                                    = LayoutIds2.beginEditorxEffectSubtitleMainView();
    public int editorxLayoutTextQuickPosition                                   = LayoutIds2.beginEditorxLayoutTextQuickPosition();
    public int galleryEeyefulCategoryFragmentPhoneVideoItem                     = LayoutIds2.beginGalleryEeyefulCategoryFragmentPhoneVideoItem();
    /**
     * This layout and iap_ad_dialog_reward_com_content_layoutv2 further down are separate entries,
     * so the two ids differ.
     */
    public int iapAdDialogRewardComContentLayout                                = LayoutIds2.beginIapAdDialogRewardComContentLayout();
    public int xiaoyingAlertDialogV7                                            = LayoutIds2.beginXiaoyingAlertDialogV7();
    public int xyuiPopupTipView                                                 = LayoutIds2.beginXyuiPopupTipView();
    public int editorActPipDisignLayout                                         = LayoutIds2.beginEditorActPipDisignLayout();
    /**
     * The editor and editorx variants of this recycler item name are different layout entries and
     * give different ids. The editorx one appears both as
     * editorxEffectFxRecyclerItemCategoryGroupDetail2 and as
     * editorxEffectFxRecyclerItemCategoryGroupDetail.
     */
    public int editorEffectFxRecyclerItemCategoryGroupDetail                    = LayoutIds2.beginEditorEffectFxRecyclerItemCategoryGroupDetail();
    public int editorPreviewTabItemLayout                                       = LayoutIds2.beginEditorPreviewTabItemLayout();
    public int editorxAudioRootOperateView                                      = LayoutIds2.beginEditorxAudioRootOperateView();
    public int editorxEffectSubtitleMore                                        = LayoutIds2.beginEditorxEffectSubtitleMore();
    /**
     * Same id as editorx_layout_trim_item_left below, read through a second helper that returns
     * the same R entry.
     */
    public int editorxLayoutTrimItemLeft                                        = LayoutIds2.beginEditorxLayoutTrimItemLeft();
    public int galleryEeyefulFragment                                           = LayoutIds2.beginGalleryEeyefulFragment();
    public int iapVipDialogExportRestrict                                       = LayoutIds2.beginIapVipDialogExportRestrict();
    public int xiaoyingCamItemFilterChild                                       = LayoutIds2.beginXiaoyingCamItemFilterChild();
    public int xyuiViewCustomRoundImage                                         = LayoutIds2.beginXyuiViewCustomRoundImage();
    public int editorActPreloadLayout                                           = LayoutIds2.beginEditorActPreloadLayout();
    public int editorEffectItemNavTitle                                         = LayoutIds2.beginEditorEffectItemNavTitle();
    public int editorSelectAllViewLayout                                        = LayoutIds2.beginEditorSelectAllViewLayout();
    public int editorxAudioTrimView                                             = LayoutIds2.beginEditorxAudioTrimView();
    public int editorxEffectSubtitleStyleEditTabView                            = LayoutIds2.beginEditorxEffectSubtitleStyleEditTabView();
    /**
     * Same id as editorx_layout_trim_item_right below; the left and right trim items are separate
     * entries with separate ids.
     */
    public int editorxLayoutTrimItemRight                                       = LayoutIds2.beginEditorxLayoutTrimItemRight();
    public int galleryEeyefulLayoutLoadMore                                     = LayoutIds2.beginGalleryEeyefulLayoutLoadMore();
    public int iapVipEditToastStyle                                             = LayoutIds2.beginIapVipEditToastStyle();
    public int xiaoyingCamItemFilterParent                                      = LayoutIds2.beginXiaoyingCamItemFilterParent();
    public int editorActPreview                                                 = LayoutIds2.beginEditorActPreview();
    public int editorEffectKeyframeScrollTimelineTip                            = LayoutIds2.beginEditorEffectKeyframeScrollTimelineTip();
    public int editorSlideSceneItemViewLayout                                   = LayoutIds2.beginEditorSlideSceneItemViewLayout();
    public int editorxBgSourceBlurLayout                                        = LayoutIds2.beginEditorxBgSourceBlurLayout();
    public int editorxEffectSubtitleStyleEditView                               = LayoutIds2.beginEditorxEffectSubtitleStyleEditView();
    public int editorxLayoutVideoNofoundDialog                                  = LayoutIds2.beginEditorxLayoutVideoNofoundDialog();
    public int galleryEeyefulSearchAct                                          = LayoutIds2.beginGalleryEeyefulSearchAct();
    public int iapVipNewDialogExportCheck3                                      = LayoutIds2.beginIapVipNewDialogExportCheck3();
    public int xiaoyingComDialog                                                = LayoutIds2.beginXiaoyingComDialog();
    public int editorActSlideEditor                                             = LayoutIds2.beginEditorActSlideEditor();
    public int editorEffectMosaicLayout                                         = LayoutIds2.beginEditorEffectMosaicLayout();
    public int editorSortToolListItemLayout                                     = LayoutIds2.beginEditorSortToolListItemLayout();
    public int editorxBgSourceGradientLayout                                    = LayoutIds2.beginEditorxBgSourceGradientLayout();
    /**
     * Same id as editorx_effect_subtitle_tab_fill_view further down.
     */
    public int editorxEffectSubtitleTabFillView                                 = LayoutIds2.beginEditorxEffectSubtitleTabFillView();
    /**
     * Same id as editorx_layout_widget_resource_loadding below; the resource name is spelled that
     * way, so a search for it must use that spelling.
     */
    public int editorxLayoutWidgetResourceLoadding                              = LayoutIds2.beginEditorxLayoutWidgetResourceLoadding();
    public int galleryEeyefulSearchHotItem                                      = LayoutIds2.beginGalleryEeyefulSearchHotItem();
    public int iapVipProjectListItem                                            = LayoutIds2.beginIapVipProjectListItem();
    public int xiaoyingComDialogAutoExport                                      = LayoutIds2.beginXiaoyingComDialogAutoExport();
    public int editorActStoryEditLayout                                         = LayoutIds2.beginEditorActStoryEditLayout();
    public int editorEffectSelectDialogLayout                                   = LayoutIds2.beginEditorEffectSelectDialogLayout();
    public int editorStudioDraftFooterItemLayout                                = LayoutIds2.beginEditorStudioDraftFooterItemLayout();
    public int editorxBgSourceImgLayout                                         = LayoutIds2.beginEditorxBgSourceImgLayout();
    /**
     * Same id as editorx_effect_subtitle_tab_indicator_view below.
     */
    public int editorxEffectSubtitleTabIndicatorView                            = LayoutIds2.beginEditorxEffectSubtitleTabIndicatorView();
    public int editorxMagicTemplateItemLayout                                   = LayoutIds2.beginEditorxMagicTemplateItemLayout();
    public int galleryEeyefulTitleBarLayout                                     = LayoutIds2.beginGalleryEeyefulTitleBarLayout();
    public int introduceItemViewLayout                                          = LayoutIds2.beginIntroduceItemViewLayout();
    public int xiaoyingComDialogCustom                                          = LayoutIds2.beginXiaoyingComDialogCustom();
    public int editorActStoryPreviewLayout                                      = LayoutIds2.beginEditorActStoryPreviewLayout();
    public int editorEffectSelectRecycleImageItem                               = LayoutIds2.beginEditorEffectSelectRecycleImageItem();
    public int editorStudioGridCommItemCreateLayout                             = LayoutIds2.beginEditorStudioGridCommItemCreateLayout();
    public int editorxBgSourceNoneLayout                                        = LayoutIds2.beginEditorxBgSourceNoneLayout();
    public int editorxEffectTabViewLayout                                       = LayoutIds2.beginEditorxEffectTabViewLayout();
    /**
     * Same id as editorx_magic_template_layout below. editorxMagicTemplateItemLayout names a
     * separate entry.
     */
    public int editorxMagicTemplateLayout                                       = LayoutIds2.beginEditorxMagicTemplateLayout();
    public int galleryEeyefulTitleItem                                          = LayoutIds2.beginGalleryEeyefulTitleItem();
    public int introduceMediaViewLayout                                         = LayoutIds2.beginIntroduceMediaViewLayout();
    public int xiaoyingComDialogGrid                                            = LayoutIds2.beginXiaoyingComDialogGrid();
    public int editorActStudioLayout                                            = LayoutIds2.beginEditorActStudioLayout();
    public int editorEffectSelectRecycleTextItem                                = LayoutIds2.beginEditorEffectSelectRecycleTextItem();
    public int editorStudioGridCommItemLayout                                   = LayoutIds2.beginEditorStudioGridCommItemLayout();
    public int editorxBgSourceRemoteLayout                                      = LayoutIds2.beginEditorxBgSourceRemoteLayout();
    public int editorxEffectTextAnimStateView                                   = LayoutIds2.beginEditorxEffectTextAnimStateView();
    public int editorxMoreSourceViewLayout                                      = LayoutIds2.beginEditorxMoreSourceViewLayout();
    public int galleryEmptyView                                                 = LayoutIds2.beginGalleryEmptyView();
    public int itemEffectCenter                                                 = LayoutIds2.beginItemEffectCenter();
    public int xiaoyingComDialogGridItem                                        = LayoutIds2.beginXiaoyingComDialogGridItem();
    public int editorActVideoTrimLayout                                         = LayoutIds2.beginEditorActVideoTrimLayout();
    public int editorEffectSticker                                              = LayoutIds2.beginEditorEffectSticker();
    public int editorStudioGridCommItemLayoutNew                                = LayoutIds2.beginEditorStudioGridCommItemLayoutNew();
    public int editorxBgSourceSolidLayout                                       = LayoutIds2.beginEditorxBgSourceSolidLayout();
    public int editorxEffectTrimBar                                             = LayoutIds2.beginEditorxEffectTrimBar();
    public int editorxPerformToastViewLayout                                    = LayoutIds2.beginEditorxPerformToastViewLayout();
    public int galleryFragmentOthers                                            = LayoutIds2.beginGalleryFragmentOthers();
    public int itemMaterialTemplate                                             = LayoutIds2.beginItemMaterialTemplate();
    public int xiaoyingComDialogListitemSinglechoice                            = LayoutIds2.beginXiaoyingComDialogListitemSinglechoice();
    /**
     * Same id as editor_activity_tmp_gallery below; both helpers return one R entry.
     */
    public int editorActivityTmpGallery                                         = LayoutIds2.beginEditorActivityTmpGallery();
    public int editorEffectSubtitle                                             = LayoutIds2.beginEditorEffectSubtitle();
    public int editorStudioItemViewLayout                                       = LayoutIds2.beginEditorStudioItemViewLayout();
    public int editorxBottomTabViewLayout                                       = LayoutIds2.beginEditorxBottomTabViewLayout();
    /**
     * Same id as editorx_effect_trim_dialog below.
     */
    public int editorxEffectTrimDialog                                          = LayoutIds2.beginEditorxEffectTrimDialog();
    public int editorxPicDurationSub                                            = LayoutIds2.beginEditorxPicDurationSub();
    public int galleryFragmentSystem                                            = LayoutIds2.beginGalleryFragmentSystem();
    public int itemTemplateDetail                                               = LayoutIds2.beginItemTemplateDetail();
    public int xiaoyingComDialogProgress                                        = LayoutIds2.beginXiaoyingComDialogProgress();
    public int editorClipEditFragmentLayout                                     = LayoutIds2.beginEditorClipEditFragmentLayout();
    public int editorEffectSubtitleBottomTabLayout                              = LayoutIds2.beginEditorEffectSubtitleBottomTabLayout();
    public int editorStudioRecyFooterItemLayout                                 = LayoutIds2.beginEditorStudioRecyFooterItemLayout();
    /**
     * Same id as editorx_clip_board_layout below.
     */
    public int editorxClipBoardLayout                                           = LayoutIds2.beginEditorxClipBoardLayout();
    public int editorxEffectUpToExpandSelectView                                = LayoutIds2.beginEditorxEffectUpToExpandSelectView();
    public int editorxPlayerViewLayout                                          = LayoutIds2.beginEditorxPlayerViewLayout();
    public int galleryGooglePhotosFragment                                      = LayoutIds2.beginGalleryGooglePhotosFragment();
    /**
     * Same id as layout_font_item_view below; both reach one R entry.
     */
    public int layoutFontItemView                                               = LayoutIds2.beginLayoutFontItemView();
    public int xiaoyingComDialogScan                                            = LayoutIds2.beginXiaoyingComDialogScan();
    public int editorClipEditMultiBottomLayout                                  = LayoutIds2.beginEditorClipEditMultiBottomLayout();
    public int editorEffectSubtitleFontItemLayout                               = LayoutIds2.beginEditorEffectSubtitleFontItemLayout();
    public int editorSubtextEditViewLayout                                      = LayoutIds2.beginEditorSubtextEditViewLayout();
    public int editorxClipEndLayout                                             = LayoutIds2.beginEditorxClipEndLayout();
    /**
     * Three fields hold this one id: this one, editorx_effect_up_to_expand_tab_item and
     * editorx_effect_uptoexpand_tab_item. The last has a different spelling, but its helper still
     * returns the same entry, so all three compare equal.
     */
    public int editorxEffectUpToExpandTabItem                                   = LayoutIds2.beginEditorxEffectUpToExpandTabItem();
    /**
     * Same id as editorx_recent_title_view_layout below.
     */
    public int editorxRecentTitleViewLayout                                     = LayoutIds2.beginEditorxRecentTitleViewLayout();
    public int galleryImportingDialogLayout                                     = LayoutIds2.beginGalleryImportingDialogLayout();
    public int layoutSeekbarIndicator                                           = LayoutIds2.beginLayoutSeekbarIndicator();
    public int xiaoyingComDialogTextEdit                                        = LayoutIds2.beginXiaoyingComDialogTextEdit();
    public int editorClipFilterOps                                              = LayoutIds2.beginEditorClipFilterOps();
    public int editorEffectSubtitlePixelMove                                    = LayoutIds2.beginEditorEffectSubtitlePixelMove();
    /**
     * editorSubtitleAddFontDialogLayout and editorxSubtitleAddFontDialogLayout name two entries
     * that differ only by the editor and editorx prefix, so their ids differ.
     */
    public int editorSubtitleAddFontDialogLayout                                = LayoutIds2.beginEditorSubtitleAddFontDialogLayout();
    public int editorxClipSpeedSub                                              = LayoutIds2.beginEditorxClipSpeedSub();
    public int editorxFilterBoardLayout                                         = LayoutIds2.beginEditorxFilterBoardLayout();
    public int editorxSpeechBoardLayout                                         = LayoutIds2.beginEditorxSpeechBoardLayout();
    /**
     * Its helper returns an entry whose name ends with an extra underscore, so searches for the
     * layout file must include that underscore.
     */
    public int galleryIncludeBasicDialogProcess                                 = LayoutIds2.beginGalleryIncludeBasicDialogProcess();
    public int layoutToast                                                      = LayoutIds2.beginLayoutToast();
    public int xiaoyingComFileExplorerLayout                                    = LayoutIds2.beginXiaoyingComFileExplorerLayout();
    public int editorClipMagicSoundOps                                          = LayoutIds2.beginEditorClipMagicSoundOps();
    public int editorEffectSubtitlePixelMoveControl                             = LayoutIds2.beginEditorEffectSubtitlePixelMoveControl();
    public int editorTerminatorLayout                                           = LayoutIds2.beginEditorTerminatorLayout();
    public int editorxClipTransitionSub                                         = LayoutIds2.beginEditorxClipTransitionSub();
    public int editorxFilterNomarlTitleItem                                     = LayoutIds2.beginEditorxFilterNomarlTitleItem();
    /**
     * Same id as editorx_sticker_gif_item_layout below.
     */
    public int editorxStickerGifItemLayout                                      = LayoutIds2.beginEditorxStickerGifItemLayout();
    public int galleryIncludeDialogTipWithIcon                                  = LayoutIds2.beginGalleryIncludeDialogTipWithIcon();
    public int listItemLoading                                                  = LayoutIds2.beginListItemLoading();
    public int xiaoyingComFileItem                                              = LayoutIds2.beginXiaoyingComFileItem();
    public int editorClipParamAdjustOps                                         = LayoutIds2.beginEditorClipParamAdjustOps();
    public int editorEffectWatermarkLayout                                      = LayoutIds2.beginEditorEffectWatermarkLayout();
    public int editorThemeAudiomixLayout                                        = LayoutIds2.beginEditorThemeAudiomixLayout();
    public int editorxClipTrimSub                                               = LayoutIds2.beginEditorxClipTrimSub();
    public int editorxFilterNomarlTitleItemHead                                 = LayoutIds2.beginEditorxFilterNomarlTitleItemHead();
    /**
     * Same id as editorx_subtitle_add_font_dialog_layout below.
     */
    public int editorxSubtitleAddFontDialogLayout                               = LayoutIds2.beginEditorxSubtitleAddFontDialogLayout();
    public int galleryIncludeFootView                                           = LayoutIds2.beginGalleryIncludeFootView();
    public int listItemMusic                                                    = LayoutIds2.beginListItemMusic();
    public int xiaoyingComLoadingMoreFooterView                                 = LayoutIds2.beginXiaoyingComLoadingMoreFooterView();
    /**
     * Same id as editor_clip_pic_trim_layout below.
     */
    public int editorClipPicTrimLayout                                          = LayoutIds2.beginEditorClipPicTrimLayout();
    public int editorEffectWatermarkQuickPosition                               = LayoutIds2.beginEditorEffectWatermarkQuickPosition();
    public int editorThemeDetailNormalItemViewLayout                            = LayoutIds2.beginEditorThemeDetailNormalItemViewLayout();
    public int editorxClipVideoTrimRoot                                         = LayoutIds2.beginEditorxClipVideoTrimRoot();
    public int editorxFilterNomarlTitleItemNull                                 = LayoutIds2.beginEditorxFilterNomarlTitleItemNull();
    /**
     * Same id as editorx_subtitle_font_view below.
     */
    public int editorxSubtitleFontView                                          = LayoutIds2.beginEditorxSubtitleFontView();
    public int galleryIncludeMediaListItem                                      = LayoutIds2.beginGalleryIncludeMediaListItem();
    public int listItemMusicLocalScan                                           = LayoutIds2.beginListItemMusicLocalScan();
    public int xiaoyingComPopupMenu                                             = LayoutIds2.beginXiaoyingComPopupMenu();
    public int editorClipRatioAdjustOpsLayout                                   = LayoutIds2.beginEditorClipRatioAdjustOpsLayout();
    public int editorExportAnimLayout                                           = LayoutIds2.beginEditorExportAnimLayout();
    public int editorThemeDetailSpecificItemViewLayout                          = LayoutIds2.beginEditorThemeDetailSpecificItemViewLayout();
    public int editorxCollageGifItemLayout                                      = LayoutIds2.beginEditorxCollageGifItemLayout();
    public int editorxFilterNormalItem                                          = LayoutIds2.beginEditorxFilterNormalItem();
    public int editorxTemplatePipClipTextView                                   = LayoutIds2.beginEditorxTemplatePipClipTextView();
    public int galleryIncludeScanner                                            = LayoutIds2.beginGalleryIncludeScanner();
    public int msbSeekBarLayout                                                 = LayoutIds2.beginMsbSeekBarLayout();
    public int xiaoyingComPopupMenuListItem                                     = LayoutIds2.beginXiaoyingComPopupMenuListItem();
    public int editorClipRatioAdjustTerminatorContentLayout                     = LayoutIds2.beginEditorClipRatioAdjustTerminatorContentLayout();
    /**
     * Same id as editor_export_dialog_layout below.
     */
    public int editorExportDialogLayout                                         = LayoutIds2.beginEditorExportDialogLayout();
    /**
     * Same id as editor_theme_duration_setbtn_view below. editorThemeDurationView is a separate
     * entry.
     */
    public int editorThemeDurationSetbtnView                                    = LayoutIds2.beginEditorThemeDurationSetbtnView();
    /**
     * Same id as editorx_collage_rlv_gif_view below. editorxCollageRlvPhotoView names a different
     * entry.
     */
    public int editorxCollageRlvGifView                                         = LayoutIds2.beginEditorxCollageRlvGifView();
    public int editorxFilterNormalItemHead                                      = LayoutIds2.beginEditorxFilterNormalItemHead();
    /**
     * Same id as editorx_template_pip_music_text_view below. The clip text view is another entry.
     */
    public int editorxTemplatePipMusicTextView                                  = LayoutIds2.beginEditorxTemplatePipMusicTextView();
    public int galleryIncludeStoryboardView                                     = LayoutIds2.beginGalleryIncludeStoryboardView();
    public int pagerNavigatorLayout                                             = LayoutIds2.beginPagerNavigatorLayout();
    public int xiaoyingComSimpleDialogueContent                                 = LayoutIds2.beginXiaoyingComSimpleDialogueContent();
    public int editorClipRatioViewLayout                                        = LayoutIds2.beginEditorClipRatioViewLayout();
    public int editorFastEditToolItemLayout                                     = LayoutIds2.beginEditorFastEditToolItemLayout();
    public int editorThemeDurationView                                          = LayoutIds2.beginEditorThemeDurationView();
    public int editorxCollageRlvPhotoView                                       = LayoutIds2.beginEditorxCollageRlvPhotoView();
    public int editorxFilterNormalItemMore                                      = LayoutIds2.beginEditorxFilterNormalItemMore();
    public int editorxTextAnimationTabItemView                                  = LayoutIds2.beginEditorxTextAnimationTabItemView();
    public int galleryIncludeVeTitlePop                                         = LayoutIds2.beginGalleryIncludeVeTitlePop();
    public int pagerNavigatorLayoutNoScroll                                     = LayoutIds2.beginPagerNavigatorLayoutNoScroll();
    public int xiaoyingEmojiIconGrid                                            = LayoutIds2.beginXiaoyingEmojiIconGrid();
    public int actTlDemo                                                        = LayoutIds2.beginActTlDemo();
    public int editorClipSeekbarDurationLayout                                  = LayoutIds2.beginEditorClipSeekbarDurationLayout();
    public int editorFastPreviewOpsLayout                                       = LayoutIds2.beginEditorFastPreviewOpsLayout();
    public int editorThemeFragmentALayout                                       = LayoutIds2.beginEditorThemeFragmentALayout();
    public int editorxCoverItemFooterLayout                                     = LayoutIds2.beginEditorxCoverItemFooterLayout();
    public int editorxFilterNormalLayout                                        = LayoutIds2.beginEditorxFilterNormalLayout();
    public int editorxThemeBoardLayout                                          = LayoutIds2.beginEditorxThemeBoardLayout();
    public int galleryItemFolder                                                = LayoutIds2.beginGalleryItemFolder();
    public int popupAppStudioOption                                             = LayoutIds2.beginPopupAppStudioOption();
    public int xiaoyingEmojiIconItem                                            = LayoutIds2.beginXiaoyingEmojiIconItem();
    /**
     * Go by the helper, not by this field name: the R entry it returns has a name that differs
     * from the field, so searches for an activity_test layout will not find it.
     */
    public int activityTest                                                     = LayoutIds2.beginActivityTest();
    public int editorClipSortActivity                                           = LayoutIds2.beginEditorClipSortActivity();
    public int editorFilterPanelLayout                                          = LayoutIds2.beginEditorFilterPanelLayout();
    /**
     * Same id as editor_theme_fragment_b_layout below.
     */
    public int editorThemeFragmentBLayout                                       = LayoutIds2.beginEditorThemeFragmentBLayout();
    public int editorxCoverPhotoCutView                                         = LayoutIds2.beginEditorxCoverPhotoCutView();
    public int editorxFilterNormalValueDialog                                   = LayoutIds2.beginEditorxFilterNormalValueDialog();
    public int editorxThemeSubtitleItem                                         = LayoutIds2.beginEditorxThemeSubtitleItem();
    public int galleryItemPreview                                               = LayoutIds2.beginGalleryItemPreview();
    public int psbSeekBarLayout                                                 = LayoutIds2.beginPsbSeekBarLayout();
    public int xiaoyingEmojiIcons                                               = LayoutIds2.beginXiaoyingEmojiIcons();
    public int activityAppEffectCenter                                          = LayoutIds2.beginActivityAppEffectCenter();
    public int editorClipSortItemLayout                                         = LayoutIds2.beginEditorClipSortItemLayout();
    public int editorFragBeautExport                                            = LayoutIds2.beginEditorFragBeautExport();
    /**
     * Same id as editor_theme_fragment_layout below. The A and B fragment layouts are separate
     * entries.
     */
    public int editorThemeFragmentLayout                                        = LayoutIds2.beginEditorThemeFragmentLayout();
    public int editorxCoverPhotoHeaderViewLayout                                = LayoutIds2.beginEditorxCoverPhotoHeaderViewLayout();
    /**
     * Same id as editorx_filter_param_adjust_layout below.
     */
    public int editorxFilterParamAdjustLayout                                   = LayoutIds2.beginEditorxFilterParamAdjustLayout();
    public int editorxThemeSubtitleLayout                                       = LayoutIds2.beginEditorxThemeSubtitleLayout();
    public int galleryItemStoryboardClipitem                                    = LayoutIds2.beginGalleryItemStoryboardClipitem();
    /**
     * This entry and the later autoplay_setting_layout are different layouts, so their ids differ
     * even though the words overlap.
     */
    public int settingAutoPlayLayout                                            = LayoutIds2.beginSettingAutoPlayLayout();
    public int xiaoyingMusicDownloadListFragment                                = LayoutIds2.beginXiaoyingMusicDownloadListFragment();
    public int activityDebugInfo                                                = LayoutIds2.beginActivityDebugInfo();
    public int editorClipSpeedAdjustOps                                         = LayoutIds2.beginEditorClipSpeedAdjustOps();
    /**
     * Same id as editor_frag_beaut_export_bottom below.
     */
    public int editorFragBeautExportBottom                                      = LayoutIds2.beginEditorFragBeautExportBottom();
    public int editorTimelineItemLayout                                         = LayoutIds2.beginEditorTimelineItemLayout();
    public int editorxCoverPhotoItemViewLayout                                  = LayoutIds2.beginEditorxCoverPhotoItemViewLayout();
    public int editorxFilterParamNameAdjustItem                                 = LayoutIds2.beginEditorxFilterParamNameAdjustItem();
    public int editorxTitleViewLayout                                           = LayoutIds2.beginEditorxTitleViewLayout();
    public int galleryItemTab                                                   = LayoutIds2.beginGalleryItemTab();
    public int sheetEditorExitLayout                                            = LayoutIds2.beginSheetEditorExitLayout();
    public int xiaoyingMusicDownloadedFragment                                  = LayoutIds2.beginXiaoyingMusicDownloadedFragment();
    public int activityEditorx                                                  = LayoutIds2.beginActivityEditorx();
    public int editorClipSplitOps                                               = LayoutIds2.beginEditorClipSplitOps();
    public int editorFragThemeScene                                             = LayoutIds2.beginEditorFragThemeScene();
    public int editorTitleLayout                                                = LayoutIds2.beginEditorTitleLayout();
    public int editorxCoverSelectPhotoView                                      = LayoutIds2.beginEditorxCoverSelectPhotoView();
    public int editorxFilterReverseSeekBarView                                  = LayoutIds2.beginEditorxFilterReverseSeekBarView();
    public int editorxTrial                                                     = LayoutIds2.beginEditorxTrial();
    public int galleryLayoutLoadMore                                            = LayoutIds2.beginGalleryLayoutLoadMore();
    public int slideshowMaterialItemLayout                                      = LayoutIds2.beginSlideshowMaterialItemLayout();
    public int xiaoyingMusicEffectDownloadListFragment                          = LayoutIds2.beginXiaoyingMusicEffectDownloadListFragment();
    public int activityExtraHelp                                                = LayoutIds2.beginActivityExtraHelp();
    public int editorClipTrimAndCutOps                                          = LayoutIds2.beginEditorClipTrimAndCutOps();
    /**
     * Same id as editor_fragment_bgm below.
     */
    public int editorFragmentBgm                                                = LayoutIds2.beginEditorFragmentBgm();
    /**
     * Same id as editor_title_text_edit_item_layout below.
     */
    public int editorTitleTextEditItemLayout                                    = LayoutIds2.beginEditorTitleTextEditItemLayout();
    public int editorxCoverSelectVideoFrameView                                 = LayoutIds2.beginEditorxCoverSelectVideoFrameView();
    public int editorxFilterSpecialItem                                         = LayoutIds2.beginEditorxFilterSpecialItem();
    /**
     * Same id as editorx_view_acitonbottombar_sub_select below. The resource name keeps this
     * spelling, and editorxViewActionBottomBar names a different entry.
     */
    public int editorxViewAcitonBottomBarSubSelect                              = LayoutIds2.beginEditorxViewAcitonBottomBarSubSelect();
    public int galleryLocalMediaFragment                                        = LayoutIds2.beginGalleryLocalMediaFragment();
    public int slideshowMaterialModuleLayout                                    = LayoutIds2.beginSlideshowMaterialModuleLayout();
    public int xiaoyingMusicEffectLocalFragment                                 = LayoutIds2.beginXiaoyingMusicEffectLocalFragment();
    public int activityIntentHome                                               = LayoutIds2.beginActivityIntentHome();
    public int editorClipViewItemMagicSound                                     = LayoutIds2.beginEditorClipViewItemMagicSound();
    /**
     * Same id as editor_fragment_draft below. editorDraftFragment is a separate entry with its own
     * id.
     */
    public int editorFragmentDraft                                              = LayoutIds2.beginEditorFragmentDraft();
    public int editorToolSortActivity                                           = LayoutIds2.beginEditorToolSortActivity();
    public int editorxCoverSelectView                                           = LayoutIds2.beginEditorxCoverSelectView();
    public int editorxFilterSpecialItemHead                                     = LayoutIds2.beginEditorxFilterSpecialItemHead();
    /**
     * Same id as editorx_view_action_bottom_bar below.
     */
    public int editorxViewActionBottomBar                                       = LayoutIds2.beginEditorxViewActionBottomBar();
    public int galleryLocalTitleBarLayout                                       = LayoutIds2.beginGalleryLocalTitleBarLayout();
    public int snsViewShareListItem                                             = LayoutIds2.beginSnsViewShareListItem();
    public int xiaoyingMusicEffectLocalListFragment                             = LayoutIds2.beginXiaoyingMusicEffectLocalListFragment();
    public int activityIntroduceLayout                                          = LayoutIds2.beginActivityIntroduceLayout();
    public int editorCollageGifItemLayout                                       = LayoutIds2.beginEditorCollageGifItemLayout();
    public int editorFragmentThemeDetailLayout                                  = LayoutIds2.beginEditorFragmentThemeDetailLayout();
    public int editorTransitionRecyclerItemLayout                               = LayoutIds2.beginEditorTransitionRecyclerItemLayout();
    /**
     * Same id as editorx_dialog_bg_color_seekbar below. editorxDialogBgPopSeekbar is another
     * entry.
     */
    public int editorxDialogBgColorSeekbar                                      = LayoutIds2.beginEditorxDialogBgColorSeekbar();
    /**
     * Same id as editorx_filter_special_layout below.
     */
    public int editorxFilterSpecialLayout                                       = LayoutIds2.beginEditorxFilterSpecialLayout();
    public int editorxViewBgSub                                                 = LayoutIds2.beginEditorxViewBgSub();
    /**
     * galleryMainAcitvity and galleryMainActivity return two entries whose names differ only in
     * spelling. They are two layouts with two ids, so changing one file leaves the other
     * untouched.
     */
    public int galleryMainAcitvity                                              = LayoutIds2.beginGalleryMainAcitvity();
    public int templateActivityAnimateFrame                                     = LayoutIds2.beginTemplateActivityAnimateFrame();
    public int xiaoyingMusicEffectOnlineFragment                                = LayoutIds2.beginXiaoyingMusicEffectOnlineFragment();
    public int activityMyStudio                                                 = LayoutIds2.beginActivityMyStudio();
    public int editorCollageTitleCategoryLayout                                 = LayoutIds2.beginEditorCollageTitleCategoryLayout();
    public int editorFunnyCategoryFragmentLayout                                = LayoutIds2.beginEditorFunnyCategoryFragmentLayout();
    public int editorTransitionRecyclerViewLayout                               = LayoutIds2.beginEditorTransitionRecyclerViewLayout();
    public int editorxDialogBgPopSeekbar                                        = LayoutIds2.beginEditorxDialogBgPopSeekbar();
    public int editorxGalleryLatestItemLayout                                   = LayoutIds2.beginEditorxGalleryLatestItemLayout();
    public int editorxViewMosaic                                                = LayoutIds2.beginEditorxViewMosaic();
    public int galleryMainActivity                                              = LayoutIds2.beginGalleryMainActivity();
    public int templateGroupHeaderLayout                                        = LayoutIds2.beginTemplateGroupHeaderLayout();
    public int xiaoyingMusicEffectOnlineListFragment                            = LayoutIds2.beginXiaoyingMusicEffectOnlineListFragment();
    public int activityVideoTrimV2                                              = LayoutIds2.beginActivityVideoTrimV2();
    public int editorColorfulSeekBar                                            = LayoutIds2.beginEditorColorfulSeekBar();
    public int editorFunnyCategoryItemTabLayout                                 = LayoutIds2.beginEditorFunnyCategoryItemTabLayout();
    public int editorTrascodingLayout                                           = LayoutIds2.beginEditorTrascodingLayout();
    public int editorxDialogLoading                                             = LayoutIds2.beginEditorxDialogLoading();
    public int editorxGalleryPicVideoItemLayout                                 = LayoutIds2.beginEditorxGalleryPicVideoItemLayout();
    /**
     * Same id as editorx_view_order_scene below. editorxItemOrderScene names a separate entry.
     */
    public int editorxViewOrderScene                                            = LayoutIds2.beginEditorxViewOrderScene();
    public int galleryMainFragmentLayout                                        = LayoutIds2.beginGalleryMainFragmentLayout();
    public int templatexActCenter                                               = LayoutIds2.beginTemplatexActCenter();
    /**
     * This entry and the later musicExtractLoadingProgressbarDialog are different layouts whose
     * names differ in prefix and spelling, so their ids differ.
     */
    public int xiaoyingMusicExtractLoaddingProgressbarDialog                    = LayoutIds2.beginXiaoyingMusicExtractLoaddingProgressbarDialog();
    /**
     * Same id as activity_video_watermark below; both helpers return one R entry.
     */
    public int activityVideoWatermark                                           = LayoutIds2.beginActivityVideoWatermark();
    public int editorDialogDraftLoadingLayout                                   = LayoutIds2.beginEditorDialogDraftLoadingLayout();
    public int editorFunnyTemplateInfoRecItem                                   = LayoutIds2.beginEditorFunnyTemplateInfoRecItem();
    public int editorViewBeautExportProgressLayout                              = LayoutIds2.beginEditorViewBeautExportProgressLayout();
    /**
     * Same id as editorx_dialog_reverse_processing below. editorDialogReverseProgress names
     * another entry.
     */
    public int editorxDialogReverseProcessing                                   = LayoutIds2.beginEditorxDialogReverseProcessing();
    public int editorxGuideDialog                                               = LayoutIds2.beginEditorxGuideDialog();
    /**
     * Same id as editorx_view_ratio_list_item below.
     */
    public int editorxViewRatioListItem                                         = LayoutIds2.beginEditorxViewRatioListItem();
    public int galleryMediaActivityPhotoCropper                                 = LayoutIds2.beginGalleryMediaActivityPhotoCropper();
    public int templatexActEffectDetail                                         = LayoutIds2.beginTemplatexActEffectDetail();
    public int xiaoyingMusicFragment                                            = LayoutIds2.beginXiaoyingMusicFragment();
    public int appAdapterDiscoverListImageItem                                  = LayoutIds2.beginAppAdapterDiscoverListImageItem();
    public int editorDialogDraftOperateLayout                                   = LayoutIds2.beginEditorDialogDraftOperateLayout();
    public int editorGalleryPicItemLayout                                       = LayoutIds2.beginEditorGalleryPicItemLayout();
    public int editorViewBeautExportTips                                        = LayoutIds2.beginEditorViewBeautExportTips();
    public int editorxDialogVipContainFunc                                      = LayoutIds2.beginEditorxDialogVipContainFunc();
    public int editorxGuideDialogTrimBar                                        = LayoutIds2.beginEditorxGuideDialogTrimBar();
    /**
     * Same id as editorx_view_ratio_main below.
     */
    public int editorxViewRatioMain                                             = LayoutIds2.beginEditorxViewRatioMain();
    public int galleryMediaActivityPhotoPreviewCropper                          = LayoutIds2.beginGalleryMediaActivityPhotoPreviewCropper();
    public int templatexActPackage                                              = LayoutIds2.beginTemplatexActPackage();
    public int xiaoyingMusicListItem                                            = LayoutIds2.beginXiaoyingMusicListItem();
    public int appAdapterDiscoverListVideoItem                                  = LayoutIds2.beginAppAdapterDiscoverListVideoItem();
    public int editorDialogExportChooseList                                     = LayoutIds2.beginEditorDialogExportChooseList();
    public int editorGallryViewTrim                                             = LayoutIds2.beginEditorGallryViewTrim();
    public int editorViewCollageBoard                                           = LayoutIds2.beginEditorViewCollageBoard();
    public int editorxDialogVipRate                                             = LayoutIds2.beginEditorxDialogVipRate();
    public int editorxGuideDialogTrimPop                                        = LayoutIds2.beginEditorxGuideDialogTrimPop();
    /**
     * Same id as editorx_view_ratio_sub below.
     */
    public int editorxViewRatioSub                                              = LayoutIds2.beginEditorxViewRatioSub();
    public int galleryMediaActivityVideoTrim                                    = LayoutIds2.beginGalleryMediaActivityVideoTrim();
    public int templatexActSubtitleStickerDetail                                = LayoutIds2.beginTemplatexActSubtitleStickerDetail();
    public int xiaoyingMusicListLocalItem                                       = LayoutIds2.beginXiaoyingMusicListLocalItem();
    public int appAdapterTemplateListItem                                       = LayoutIds2.beginAppAdapterTemplateListItem();
    public int editorDialogFunnytemplate                                        = LayoutIds2.beginEditorDialogFunnytemplate();
    public int editorGifMakerOps                                                = LayoutIds2.beginEditorGifMakerOps();
    public int editorViewDraftListAd                                            = LayoutIds2.beginEditorViewDraftListAd();
    /**
     * Same id as editorx_effect_bubble_roll_item_layout below. editorEffectBubbleRollItemLayout,
     * with the editor prefix, is a separate entry.
     */
    public int editorxEffectBubbleRollItemLayout                                = LayoutIds2.beginEditorxEffectBubbleRollItemLayout();
    public int editorxGuideFingerImgView                                        = LayoutIds2.beginEditorxGuideFingerImgView();
    /**
     * The later selectTextViewLayout names a different entry, so the two ids differ.
     */
    public int editorxViewSelectText                                            = LayoutIds2.beginEditorxViewSelectText();
    public int galleryMediaBoardViewLayout                                      = LayoutIds2.beginGalleryMediaBoardViewLayout();
    public int templatexActThemeDetail                                          = LayoutIds2.beginTemplatexActThemeDetail();
    public int xiaoyingMusicLocalFragment                                       = LayoutIds2.beginXiaoyingMusicLocalFragment();
    public int appDialogRateBarBottom                                           = LayoutIds2.beginAppDialogRateBarBottom();
    public int editorDialogReverseProgress                                      = LayoutIds2.beginEditorDialogReverseProgress();
    public int editorGifmakerToolItemLayout                                     = LayoutIds2.beginEditorGifmakerToolItemLayout();
    public int editorViewExportShare                                            = LayoutIds2.beginEditorViewExportShare();
    /**
     * Same id as editorx_effect_expand_select_view below. editorxEffectUpToExpandSelectView is
     * another entry.
     */
    public int editorxEffectExpandSelectView                                    = LayoutIds2.beginEditorxEffectExpandSelectView();
    public int editorxGuidePointImgView                                         = LayoutIds2.beginEditorxGuidePointImgView();
    public int editorxWatermarkSubNew                                           = LayoutIds2.beginEditorxWatermarkSubNew();
    public int galleryMediaCategroySelector                                     = LayoutIds2.beginGalleryMediaCategroySelector();
    /**
     * Same id as templatex_act_trans_detail below.
     */
    public int templatexActTransDetail                                          = LayoutIds2.beginTemplatexActTransDetail();
    public int xiaoyingMusicLocalListFragment                                   = LayoutIds2.beginXiaoyingMusicLocalListFragment();
    /**
     * This entry and the later app_dialog_gdpr_cn_confirm are different layouts with different
     * ids.
     */
    public int appDialogSecondGdprCnConfirm                                     = LayoutIds2.beginAppDialogSecondGdprCnConfirm();
    public int editorDialogVideoDescEditor                                      = LayoutIds2.beginEditorDialogVideoDescEditor();
    public int editorItemVipCheckFunc                                           = LayoutIds2.beginEditorItemVipCheckFunc();
    public int editorViewExportShareTipsPopup                                   = LayoutIds2.beginEditorViewExportShareTipsPopup();
    public int editorxEffectFragmentLayout                                      = LayoutIds2.beginEditorxEffectFragmentLayout();
    public int editorxGuideScaleLayout                                          = LayoutIds2.beginEditorxGuideScaleLayout();
    public int explorerExtractMusicActivityLayout                               = LayoutIds2.beginExplorerExtractMusicActivityLayout();
    public int galleryMediaFragmentLayout                                       = LayoutIds2.beginGalleryMediaFragmentLayout();
    public int templatexCenterFoot                                              = LayoutIds2.beginTemplatexCenterFoot();
    public int xiaoyingMusicNewFragment                                         = LayoutIds2.beginXiaoyingMusicNewFragment();
    /**
     * Same id as app_frag_template_item_layout below.
     */
    public int appFragTemplateItemLayout                                        = LayoutIds2.beginAppFragTemplateItemLayout();
    public int editorDialogVipCheckFunc                                         = LayoutIds2.beginEditorDialogVipCheckFunc();
    public int editorLayoutTextQuickPosition                                    = LayoutIds2.beginEditorLayoutTextQuickPosition();
    public int editorViewFakeview                                               = LayoutIds2.beginEditorViewFakeview();
    /**
     * The trailing 2 is not part of the resource: the helper returns the unsuffixed entry, so this
     * field equals editorxEffectFxRecyclerItemCategoryGroupDetail below.
     */
    public int editorxEffectFxRecyclerItemCategoryGroupDetail2                  = LayoutIds2.beginEditorxEffectFxRecyclerItemCategoryGroupDetail2();
    /**
     * Same id as editorx_item_order_scene below.
     */
    public int editorxItemOrderScene                                            = LayoutIds2.beginEditorxItemOrderScene();
    /**
     * Same id as explorer_extract_music_direct_layout below. explorerExtractMusicActivityLayout is
     * another entry.
     */
    public int explorerExtractMusicDirectLayout                                 = LayoutIds2.beginExplorerExtractMusicDirectLayout();
    public int galleryMediaHeaderViewLayout                                     = LayoutIds2.beginGalleryMediaHeaderViewLayout();
    public int templatexCenterHead                                              = LayoutIds2.beginTemplatexCenterHead();
    public int xiaoyingMusicOnlineFragment                                      = LayoutIds2.beginXiaoyingMusicOnlineFragment();
    public int appTemplateLoadMoreRefreshLayout                                 = LayoutIds2.beginAppTemplateLoadMoreRefreshLayout();
    public int editorDialogWatermarkCheck                                       = LayoutIds2.beginEditorDialogWatermarkCheck();
    /**
     * Same id as editor_listitem_get_more below.
     */
    public int editorListitemGetMore                                            = LayoutIds2.beginEditorListitemGetMore();
    public int editorViewSimpleFakerview                                        = LayoutIds2.beginEditorViewSimpleFakerview();
    public int editorxEffectIconTextView                                        = LayoutIds2.beginEditorxEffectIconTextView();
    public int editorxItemWatermarkTemplate                                     = LayoutIds2.beginEditorxItemWatermarkTemplate();
    /**
     * Same id as explorer_frag_search_music below.
     */
    public int explorerFragSearchMusic                                          = LayoutIds2.beginExplorerFragSearchMusic();
    public int galleryMediaItemFooterLayout                                     = LayoutIds2.beginGalleryMediaItemFooterLayout();
    public int templatexCenterHeadItem                                          = LayoutIds2.beginTemplatexCenterHeadItem();
    public int xiaoyingMusicOnlineListFragment                                  = LayoutIds2.beginXiaoyingMusicOnlineListFragment();
    public int brvahQuickViewLoadMore                                           = LayoutIds2.beginBrvahQuickViewLoadMore();
    public int editorDraftFragForUserLayout                                     = LayoutIds2.beginEditorDraftFragForUserLayout();
    /**
     * Same id as editor_listitem_theme below.
     */
    public int editorListitemTheme                                              = LayoutIds2.beginEditorListitemTheme();
    public int editorViewVideoDescEditor                                        = LayoutIds2.beginEditorViewVideoDescEditor();
    public int editorxEffectImageTextLayout                                     = LayoutIds2.beginEditorxEffectImageTextLayout();
    public int editorxKitBoardLayout                                            = LayoutIds2.beginEditorxKitBoardLayout();
    public int explorerViewSearchHistory                                        = LayoutIds2.beginExplorerViewSearchHistory();
    public int galleryMediaItemViewLayout                                       = LayoutIds2.beginGalleryMediaItemViewLayout();
    public int templatexCenterHeadTitle                                         = LayoutIds2.beginTemplatexCenterHeadTitle();
    /**
     * This entry and the later musicViewEmpty name different layouts, so their ids differ.
     */
    public int xiaoyingMusicViewEmpty                                           = LayoutIds2.beginXiaoyingMusicViewEmpty();
    public int csbSeekBarLayout                                                 = LayoutIds2.beginCsbSeekBarLayout();
    public int editorDraftFragment                                              = LayoutIds2.beginEditorDraftFragment();
    public int editorMainSeekBarLayout                                          = LayoutIds2.beginEditorMainSeekBarLayout();
    public int editorVolumeSettingLayout                                        = LayoutIds2.beginEditorVolumeSettingLayout();
    public int editorxEffectLayoutLatest                                        = LayoutIds2.beginEditorxEffectLayoutLatest();
    public int editorxKitClipLayout                                             = LayoutIds2.beginEditorxKitClipLayout();
    public int fragmentAppStudio                                                = LayoutIds2.beginFragmentAppStudio();
    public int galleryMediaLayoutFolderList                                     = LayoutIds2.beginGalleryMediaLayoutFolderList();
    public int templatexCenterHeaderSubListItem                                 = LayoutIds2.beginTemplatexCenterHeaderSubListItem();
    public int xiaoyingVeVideoExportActivityLayout                              = LayoutIds2.beginXiaoyingVeVideoExportActivityLayout();
    public int customerNotitficationLayout                                      = LayoutIds2.beginCustomerNotitficationLayout();
    public int editorDraftGridItemViewLayout                                    = LayoutIds2.beginEditorDraftGridItemViewLayout();
    public int editorOperationCollageTitleChoose                                = LayoutIds2.beginEditorOperationCollageTitleChoose();
    /**
     * The helper returns an entry whose name contains a double underscore after the editorx
     * prefix, and that spelling must be used to find the layout file.
     */
    public int editorxFilterViewAcitonBottomBar                                 = LayoutIds2.beginEditorxFilterViewAcitonBottomBar();
    public int editorxEffectPipMixModelItemLayout                               = LayoutIds2.beginEditorxEffectPipMixModelItemLayout();
    public int editorxKitMusicLayout                                            = LayoutIds2.beginEditorxKitMusicLayout();
    public int fragmentWebTemplateDownload                                      = LayoutIds2.beginFragmentWebTemplateDownload();
    public int galleryMediaLayoutFolderListItem                                 = LayoutIds2.beginGalleryMediaLayoutFolderListItem();
    public int templatexCenterT2                                                = LayoutIds2.beginTemplatexCenterT2();
    public int xyuiBottomDialogLayout                                           = LayoutIds2.beginXyuiBottomDialogLayout();
    public int dialogCloudCompositeErrorPrompt                                  = LayoutIds2.beginDialogCloudCompositeErrorPrompt();
    public int editorDraftListItemViewLayout                                    = LayoutIds2.beginEditorDraftListItemViewLayout();
    public int editorOperationDubTitleChoose                                    = LayoutIds2.beginEditorOperationDubTitleChoose();
    /**
     * Same id as editorx_activity_advance_pip below.
     */
    public int editorxActivityAdvancePip                                        = LayoutIds2.beginEditorxActivityAdvancePip();
    public int editorxEffectPipMixModelLayout                                   = LayoutIds2.beginEditorxEffectPipMixModelLayout();
    public int editorxKitTest                                                   = LayoutIds2.beginEditorxKitTest();
    /**
     * The helper returns an entry spelled with funnt, which is a different resource from the
     * funny_theme_test_item_layout entry read further down, so the two fields hold different ids.
     */
    public int funntThemeTestItemLayout                                         = LayoutIds2.beginFunntThemeTestItemLayout();
    public int galleryMediaLayoutPlayer                                         = LayoutIds2.beginGalleryMediaLayoutPlayer();
    public int templatexCenterT3                                                = LayoutIds2.beginTemplatexCenterT3();
    public int xyuiCustomDialogLayout                                           = LayoutIds2.beginXyuiCustomDialogLayout();
    public int dialogLoading                                                    = LayoutIds2.beginDialogLoading();
    public int editorDraftManagerViewLayout                                     = LayoutIds2.beginEditorDraftManagerViewLayout();
    public int editorOperationTransitionView                                    = LayoutIds2.beginEditorOperationTransitionView();
    public int editorxAudioBgmOperationView                                     = LayoutIds2.beginEditorxAudioBgmOperationView();
    /**
     * Same id as editorx_effect_select_item below. The pre variant is a separate entry.
     */
    public int editorxEffectSelectItem                                          = LayoutIds2.beginEditorxEffectSelectItem();
    public int editorxKitTirmLayout                                             = LayoutIds2.beginEditorxKitTirmLayout();
    public int funnySceneItemLayout                                             = LayoutIds2.beginFunnySceneItemLayout();
    public int galleryMediaTempleteEditBoardViewLayout                          = LayoutIds2.beginGalleryMediaTempleteEditBoardViewLayout();
    public int templatexCenterT8                                                = LayoutIds2.beginTemplatexCenterT8();
    public int xyuiCustomRefreshLayout                                          = LayoutIds2.beginXyuiCustomRefreshLayout();
    public int editLessonWebPage                                                = LayoutIds2.beginEditLessonWebPage();
    public int editorEffectAnimTextRollItemLayout                               = LayoutIds2.beginEditorEffectAnimTextRollItemLayout();
    public int editorParamAdjustItemLayout                                      = LayoutIds2.beginEditorParamAdjustItemLayout();
    public int editorxAudioBoardLayout                                          = LayoutIds2.beginEditorxAudioBoardLayout();
    /**
     * Same id as editorx_effect_select_item_pre below.
     */
    public int editorxEffectSelectItemPre                                       = LayoutIds2.beginEditorxEffectSelectItemPre();
    public int editorxLayoutAddfontDialog                                       = LayoutIds2.beginEditorxLayoutAddfontDialog();
    public int funnyTemplateFeedbackItem                                        = LayoutIds2.beginFunnyTemplateFeedbackItem();
    public int galleryMediaTempletePipBoardViewLayout                           = LayoutIds2.beginGalleryMediaTempletePipBoardViewLayout();
    public int templatexViewCateItem                                            = LayoutIds2.beginTemplatexViewCateItem();
    public int xyuiDialog2Sample                                                = LayoutIds2.beginXyuiDialog2Sample();
    public int editorActAdvanceGif                                              = LayoutIds2.beginEditorActAdvanceGif();
    public int editorEffectAudioDubOptionLayout                                 = LayoutIds2.beginEditorEffectAudioDubOptionLayout();
    public int editorParamAdjustTerminatorContent                               = LayoutIds2.beginEditorParamAdjustTerminatorContent();
    public int editorxAudioEffectOperationView                                  = LayoutIds2.beginEditorxAudioEffectOperationView();
    public int editorxEffectSubtitleAnimationLayoutView                         = LayoutIds2.beginEditorxEffectSubtitleAnimationLayoutView();
    public int editorxLayoutEffectCollageImageCut                               = LayoutIds2.beginEditorxLayoutEffectCollageImageCut();
    public int funnyThemeMusicViewLayout                                        = LayoutIds2.beginFunnyThemeMusicViewLayout();
    public int galleryPagerTitleLayout                                          = LayoutIds2.beginGalleryPagerTitleLayout();
    /**
     * Same id as templatex_view_corner_mark below.
     */
    public int templatexViewCornerMark                                          = LayoutIds2.beginTemplatexViewCornerMark();
    public int xyuiDialogBaseConfirm                                            = LayoutIds2.beginXyuiDialogBaseConfirm();
    public int editorActBeautExport                                             = LayoutIds2.beginEditorActBeautExport();
    public int editorEffectAudioLayout                                          = LayoutIds2.beginEditorEffectAudioLayout();
    public int editorPerformToastViewLayout                                     = LayoutIds2.beginEditorPerformToastViewLayout();
    public int editorxAudioMagicSpeedView                                       = LayoutIds2.beginEditorxAudioMagicSpeedView();
    public int editorxEffectSubtitleAnimationPagerItemView                      = LayoutIds2.beginEditorxEffectSubtitleAnimationPagerItemView();
    public int editorxLayoutEffectSubtitlePresetsView                           = LayoutIds2.beginEditorxLayoutEffectSubtitlePresetsView();
    public int galleryActNew                                                    = LayoutIds2.beginGalleryActNew();
    public int gallerySingleDownloadProgressDialogLayout                        = LayoutIds2.beginGallerySingleDownloadProgressDialogLayout();
    public int templatexViewFontListItem                                        = LayoutIds2.beginTemplatexViewFontListItem();
    /**
     * This closes the first block of fields. Every helper after it is a static interface method,
     * and such methods are implicitly public and are not inherited by implementing classes, so
     * callers must qualify them with LayoutIds2.
     */
    public int xyuiDialogChbConfirm                                             = LayoutIds2.beginXyuiDialogChbConfirm();


    /**
     * Returns the R.layout entry directly, with no state or caching, so every call gives the same
     * int. The field above holds the value from the one call made during initialization.
     */
    static int beginEditorActDraftStudioMultiEditor() {
        return R.layout.editor_act_draft_studio_multi_editor;
    }

    static int beginEditorEffectAudioMusicOptionLayout() {
        return R.layout.editor_effect_audio_music_option_layout;
    }

    static int beginEditorPipPopupMenu() {
        return R.layout.editor_pip_popup_menu;
    }

    static int beginEditorxAudioOriginalChangeVoiceView() {
        return R.layout.editorx_audio_original_change_voice_view;
    }

    static int beginEditorxEffectSubtitleAnimationPagerView() {
        return R.layout.editorx_effect_subtitle_animation_pager_view;
    }

    static int beginEditorxLayoutGuideView() {
        return R.layout.editorx_layout_guide_view;
    }

    static int beginGalleryBoardItemSeatViewLayout() {
        return R.layout.gallery_board_item_seat_view_layout;
    }

    static int beginGalleryTabTitlePopLayout() {
        return R.layout.gallery_tab_title_pop_layout;
    }

    static int beginTemplatexViewListItemL() {
        return R.layout.templatex_view_list_item_l;
    }

    /**
     * Four confirm-style dialog helpers exist (confirm, confirm2, base confirm, chb confirm), each
     * returning its own entry.
     */
    static int beginXyuiDialogConfirm() {
        return R.layout.xyui_dialog_confirm;
    }

    static int beginEditorActFastMain() {
        return R.layout.editor_act_fast_main;
    }

    static int beginEditorEffectBubblePackageItem() {
        return R.layout.editor_effect_bubble_package_item;
    }

    static int beginEditorPipStyleListItemLayout() {
        return R.layout.editor_pip_style_list_item_layout;
    }

    static int beginEditorxAudioOriginalOperationView() {
        return R.layout.editorx_audio_original_operation_view;
    }

    static int beginEditorxEffectSubtitleAnimationView() {
        return R.layout.editorx_effect_subtitle_animation_view;
    }

    static int beginEditorxLayoutKitAdapter() {
        return R.layout.editorx_layout_kit_adapter;
    }

    static int beginGalleryBoardItemViewLayout() {
        return R.layout.gallery_board_item_view_layout;
    }

    static int beginGalleryTemplateCategoryFragment() {
        return R.layout.gallery_template_category_fragment;
    }

    static int beginTemplatexViewListItemS() {
        return R.layout.templatex_view_list_item_s;
    }

    static int beginXyuiDialogConfirm2() {
        return R.layout.xyui_dialog_confirm2;
    }

    static int beginEditorActFunnyEdit() {
        return R.layout.editor_act_funny_edit;
    }

    /**
     * Returns the editor-prefixed bubble roll item. The editorx-prefixed helper returns a
     * different entry, so swapping them inflates a different layout.
     */
    static int beginEditorEffectBubbleRollItemLayout() {
        return R.layout.editor_effect_bubble_roll_item_layout;
    }

    static int beginEditorPipTrimTimelineItemLayout() {
        return R.layout.editor_pip_trim_timeline_item_layout;
    }

    static int beginEditorxAudioOriginalRemoveNoise() {
        return R.layout.editorx_audio_original_remove_noise;
    }

    static int beginEditorxEffectSubtitleColorEditLayout() {
        return R.layout.editorx_effect_subtitle_color_edit_layout;
    }

    static int beginEditorxLayoutKitText() {
        return R.layout.editorx_layout_kit_text;
    }

    static int beginGalleryCategoryItemLayout() {
        return R.layout.gallery_category_item_layout;
    }

    static int beginGalleryTemplateFragment() {
        return R.layout.gallery_template_fragment;
    }

    static int beginTemplatexViewListItemXl() {
        return R.layout.templatex_view_list_item_xl;
    }

    static int beginXyuiDialogMsg() {
        return R.layout.xyui_dialog_msg;
    }

    static int beginEditorActFunnyTemplateDetail() {
        return R.layout.editor_act_funny_template_detail;
    }

    static int beginEditorEffectBubbleTabItemLayout() {
        return R.layout.editor_effect_bubble_tab_item_layout;
    }

    static int beginEditorPlayerLayout() {
        return R.layout.editor_player_layout;
    }

    static int beginEditorxAudioOriginalVolumeDialog() {
        return R.layout.editorx_audio_original_volume_dialog;
    }

    static int beginEditorxEffectSubtitleCustomizeView() {
        return R.layout.editorx_effect_subtitle_customize_view;
    }

    static int beginEditorxLayoutKitTextKeyboard() {
        return R.layout.editorx_layout_kit_text_keyboard;
    }

    static int beginGalleryCategotyBasePhotoItem() {
        return R.layout.gallery_categoty_base_photo_item;
    }

    static int beginGalleryTemplateGalleryCategoryItemLayout() {
        return R.layout.gallery_template_gallery_category_item_layout;
    }

    static int beginTemplatexViewListItemXs() {
        return R.layout.templatex_view_list_item_xs;
    }

    static int beginXyuiDialogProcess() {
        return R.layout.xyui_dialog_process;
    }

    static int beginEditorActFunnyTemplateInfo() {
        return R.layout.editor_act_funny_template_info;
    }

    static int beginEditorEffectCollageOps() {
        return R.layout.editor_effect_collage_ops;
    }

    static int beginEditorPopupStudioDraftMore() {
        return R.layout.editor_popup_studio_draft_more;
    }

    static int beginEditorxAudioRecordChangeVoiceView() {
        return R.layout.editorx_audio_record_change_voice_view;
    }

    /**
     * Of the three subtitle font item helpers, this one returns the entry with no suffix. The
     * other two add 2 and 2f.
     */
    static int beginEditorxEffectSubtitleFontItem() {
        return R.layout.editorx_effect_subtitle_font_item;
    }

    static int beginEditorxLayoutPipTrim() {
        return R.layout.editorx_layout_pip_trim;
    }

    static int beginGalleryCollageFragmentLayout() {
        return R.layout.gallery_collage_fragment_layout;
    }

    static int beginGalleryTemplateTitleBarLayout() {
        return R.layout.gallery_template_title_bar_layout;
    }

    static int beginTemplatexViewListItemXxs() {
        return R.layout.templatex_view_list_item_xxs;
    }

    static int beginXyuiPopupFullScreen() {
        return R.layout.xyui_popup_full_screen;
    }

    static int beginEditorActFunnyThemeTest() {
        return R.layout.editor_act_funny_theme_test;
    }

    static int beginEditorEffectFragmentLayout() {
        return R.layout.editor_effect_fragment_layout;
    }

    static int beginEditorPreviewClipItemLayout() {
        return R.layout.editor_preview_clip_item_layout;
    }

    static int beginEditorxAudioRecordOperationView() {
        return R.layout.editorx_audio_record_operation_view;
    }

    static int beginEditorxEffectSubtitleFontItem2() {
        return R.layout.editorx_effect_subtitle_font_item2;
    }

    static int beginEditorxLayoutSpeechDialog() {
        return R.layout.editorx_layout_speech_dialog;
    }

    static int beginGalleryDownloadProgressDialogLayout() {
        return R.layout.gallery_download_progress_dialog_layout;
    }

    static int beginGalleryToastLayout() {
        return R.layout.gallery_toast_layout;
    }

    static int beginTemplatexViewTitle() {
        return R.layout.templatex_view_title;
    }

    static int beginXyuiPopupHorView() {
        return R.layout.xyui_popup_hor_view;
    }

    static int beginEditorActLocalAlbum() {
        return R.layout.editor_act_local_album;
    }

    static int beginEditorEffectFxLayout() {
        return R.layout.editor_effect_fx_layout;
    }

    static int beginEditorPreviewOps() {
        return R.layout.editor_preview_ops;
    }

    static int beginEditorxAudioRecordView() {
        return R.layout.editorx_audio_record_view;
    }

    static int beginEditorxEffectSubtitleKeyboardView() {
        return R.layout.editorx_effect_subtitle_keyboard_view;
    }

    static int beginEditorxLayoutSpeechStatus() {
        return R.layout.editorx_layout_speech_status;
    }

    static int beginGalleryEeyefulCategoryFragment() {
        return R.layout.gallery_eeyeful_category_fragment;
    }

    static int beginGalleryTranscodeDialogLayout() {
        return R.layout.gallery_transcode_dialog_layout;
    }

    static int beginViewRateBanner() {
        return R.layout.view_rate_banner;
    }

    static int beginXyuiPopupMenu() {
        return R.layout.xyui_popup_menu;
    }

    static int beginEditorActMain() {
        return R.layout.editor_act_main;
    }

    static int beginEditorEffectFxRecyclerItemCategoryGroup() {
        return R.layout.editor_effect_fx_recycler_item_category_group;
    }

    static int beginEditorPreviewOpsToolItem() {
        return R.layout.editor_preview_ops_tool_item;
    }

    static int beginEditorxAudioReverseVolumeDialog() {
        return R.layout.editorx_audio_reverse_volume_dialog;
    }

    static int beginEditorxEffectSubtitleMainView() {
        return R.layout.editorx_effect_subtitle_main_view;
    }

    static int beginEditorxLayoutTextQuickPosition() {
        return R.layout.editorx_layout_text_quick_position;
    }

    static int beginGalleryEeyefulCategoryFragmentPhoneVideoItem() {
        return R.layout.gallery_eeyeful_category_fragment_phone_video_item;
    }

    static int beginIapAdDialogRewardComContentLayout() {
        return R.layout.iap_ad_dialog_reward_com_content_layout;
    }

    static int beginXiaoyingAlertDialogV7() {
        return R.layout.xiaoying_alert_dialog_v7;
    }

    static int beginXyuiPopupTipView() {
        return R.layout.xyui_popup_tip_view;
    }

    static int beginEditorActPipDisignLayout() {
        return R.layout.editor_act_pip_disign_layout;
    }

    static int beginEditorEffectFxRecyclerItemCategoryGroupDetail() {
        return R.layout.editor_effect_fx_recycler_item_category_group_detail;
    }

    static int beginEditorPreviewTabItemLayout() {
        return R.layout.editor_preview_tab_item_layout;
    }

    static int beginEditorxAudioRootOperateView() {
        return R.layout.editorx_audio_root_operate_view;
    }

    static int beginEditorxEffectSubtitleMore() {
        return R.layout.editorx_effect_subtitle_more;
    }

    static int beginEditorxLayoutTrimItemLeft() {
        return R.layout.editorx_layout_trim_item_left;
    }

    static int beginGalleryEeyefulFragment() {
        return R.layout.gallery_eeyeful_fragment;
    }

    static int beginIapVipDialogExportRestrict() {
        return R.layout.iap_vip_dialog_export_restrict;
    }

    static int beginXiaoyingCamItemFilterChild() {
        return R.layout.xiaoying_cam_item_filter_child;
    }

    static int beginXyuiViewCustomRoundImage() {
        return R.layout.xyui_view_custom_round_image;
    }

    static int beginEditorActPreloadLayout() {
        return R.layout.editor_act_preload_layout;
    }

    static int beginEditorEffectItemNavTitle() {
        return R.layout.editor_effect_item_nav_title;
    }

    static int beginEditorSelectAllViewLayout() {
        return R.layout.editor_select_all_view_layout;
    }

    static int beginEditorxAudioTrimView() {
        return R.layout.editorx_audio_trim_view;
    }

    static int beginEditorxEffectSubtitleStyleEditTabView() {
        return R.layout.editorx_effect_subtitle_style_edit_tab_view;
    }

    static int beginEditorxLayoutTrimItemRight() {
        return R.layout.editorx_layout_trim_item_right;
    }

    static int beginGalleryEeyefulLayoutLoadMore() {
        return R.layout.gallery_eeyeful_layout_load_more;
    }

    static int beginIapVipEditToastStyle() {
        return R.layout.iap_vip_edit_toast_style;
    }

    static int beginXiaoyingCamItemFilterParent() {
        return R.layout.xiaoying_cam_item_filter_parent;
    }

    static int beginEditorActPreview() {
        return R.layout.editor_act_preview;
    }

    static int beginEditorEffectKeyframeScrollTimelineTip() {
        return R.layout.editor_effect_keyframe_scroll_timeline_tip;
    }

    static int beginEditorSlideSceneItemViewLayout() {
        return R.layout.editor_slide_scene_item_view_layout;
    }

    static int beginEditorxBgSourceBlurLayout() {
        return R.layout.editorx_bg_source_blur_layout;
    }

    static int beginEditorxEffectSubtitleStyleEditView() {
        return R.layout.editorx_effect_subtitle_style_edit_view;
    }

    static int beginEditorxLayoutVideoNofoundDialog() {
        return R.layout.editorx_layout_video_nofound_dialog;
    }

    static int beginGalleryEeyefulSearchAct() {
        return R.layout.gallery_eeyeful_search_act;
    }

    static int beginIapVipNewDialogExportCheck3() {
        return R.layout.iap_vip_new_dialog_export_check3;
    }

    static int beginXiaoyingComDialog() {
        return R.layout.xiaoying_com_dialog;
    }

    static int beginEditorActSlideEditor() {
        return R.layout.editor_act_slide_editor;
    }

    static int beginEditorEffectMosaicLayout() {
        return R.layout.editor_effect_mosaic_layout;
    }

    static int beginEditorSortToolListItemLayout() {
        return R.layout.editor_sort_tool_list_item_layout;
    }

    static int beginEditorxBgSourceGradientLayout() {
        return R.layout.editorx_bg_source_gradient_layout;
    }

    static int beginEditorxEffectSubtitleTabFillView() {
        return R.layout.editorx_effect_subtitle_tab_fill_view;
    }

    static int beginEditorxLayoutWidgetResourceLoadding() {
        return R.layout.editorx_layout_widget_resource_loadding;
    }

    static int beginGalleryEeyefulSearchHotItem() {
        return R.layout.gallery_eeyeful_search_hot_item;
    }

    static int beginIapVipProjectListItem() {
        return R.layout.iap_vip_project_list_item;
    }

    static int beginXiaoyingComDialogAutoExport() {
        return R.layout.xiaoying_com_dialog_auto_export;
    }

    static int beginEditorActStoryEditLayout() {
        return R.layout.editor_act_story_edit_layout;
    }

    static int beginEditorEffectSelectDialogLayout() {
        return R.layout.editor_effect_select_dialog_layout;
    }

    static int beginEditorStudioDraftFooterItemLayout() {
        return R.layout.editor_studio_draft_footer_item_layout;
    }

    static int beginEditorxBgSourceImgLayout() {
        return R.layout.editorx_bg_source_img_layout;
    }

    static int beginEditorxEffectSubtitleTabIndicatorView() {
        return R.layout.editorx_effect_subtitle_tab_indicator_view;
    }

    static int beginEditorxMagicTemplateItemLayout() {
        return R.layout.editorx_magic_template_item_layout;
    }

    static int beginGalleryEeyefulTitleBarLayout() {
        return R.layout.gallery_eeyeful_title_bar_layout;
    }

    static int beginIntroduceItemViewLayout() {
        return R.layout.introduce_item_view_layout;
    }

    static int beginXiaoyingComDialogCustom() {
        return R.layout.xiaoying_com_dialog_custom;
    }

    static int beginEditorActStoryPreviewLayout() {
        return R.layout.editor_act_story_preview_layout;
    }

    static int beginEditorEffectSelectRecycleImageItem() {
        return R.layout.editor_effect_select_recycle_image_item;
    }

    static int beginEditorStudioGridCommItemCreateLayout() {
        return R.layout.editor_studio_grid_comm_item_create_layout;
    }

    static int beginEditorxBgSourceNoneLayout() {
        return R.layout.editorx_bg_source_none_layout;
    }

    static int beginEditorxEffectTabViewLayout() {
        return R.layout.editorx_effect_tab_view_layout;
    }

    static int beginEditorxMagicTemplateLayout() {
        return R.layout.editorx_magic_template_layout;
    }

    static int beginGalleryEeyefulTitleItem() {
        return R.layout.gallery_eeyeful_title_item;
    }

    static int beginIntroduceMediaViewLayout() {
        return R.layout.introduce_media_view_layout;
    }

    static int beginXiaoyingComDialogGrid() {
        return R.layout.xiaoying_com_dialog_grid;
    }

    static int beginEditorActStudioLayout() {
        return R.layout.editor_act_studio_layout;
    }

    static int beginEditorEffectSelectRecycleTextItem() {
        return R.layout.editor_effect_select_recycle_text_item;
    }

    static int beginEditorStudioGridCommItemLayout() {
        return R.layout.editor_studio_grid_comm_item_layout;
    }

    static int beginEditorxBgSourceRemoteLayout() {
        return R.layout.editorx_bg_source_remote_layout;
    }

    static int beginEditorxEffectTextAnimStateView() {
        return R.layout.editorx_effect_text_anim_state_view;
    }

    static int beginEditorxMoreSourceViewLayout() {
        return R.layout.editorx_more_source_view_layout;
    }

    static int beginGalleryEmptyView() {
        return R.layout.gallery_empty_view;
    }

    static int beginItemEffectCenter() {
        return R.layout.item_effect_center;
    }

    static int beginXiaoyingComDialogGridItem() {
        return R.layout.xiaoying_com_dialog_grid_item;
    }

    static int beginEditorActVideoTrimLayout() {
        return R.layout.editor_act_video_trim_layout;
    }

    static int beginEditorEffectSticker() {
        return R.layout.editor_effect_sticker;
    }

    static int beginEditorStudioGridCommItemLayoutNew() {
        return R.layout.editor_studio_grid_comm_item_layout_new;
    }

    static int beginEditorxBgSourceSolidLayout() {
        return R.layout.editorx_bg_source_solid_layout;
    }

    static int beginEditorxEffectTrimBar() {
        return R.layout.editorx_effect_trim_bar;
    }

    static int beginEditorxPerformToastViewLayout() {
        return R.layout.editorx_perform_toast_view_layout;
    }

    static int beginGalleryFragmentOthers() {
        return R.layout.gallery_fragment_others;
    }

    static int beginItemMaterialTemplate() {
        return R.layout.item_material_template;
    }

    static int beginXiaoyingComDialogListitemSinglechoice() {
        return R.layout.xiaoying_com_dialog_listitem_singlechoice;
    }

    static int beginEditorActivityTmpGallery() {
        return R.layout.editor_activity_tmp_gallery;
    }

    static int beginEditorEffectSubtitle() {
        return R.layout.editor_effect_subtitle;
    }

    static int beginEditorStudioItemViewLayout() {
        return R.layout.editor_studio_item_view_layout;
    }

    static int beginEditorxBottomTabViewLayout() {
        return R.layout.editorx_bottom_tab_view_layout;
    }

    static int beginEditorxEffectTrimDialog() {
        return R.layout.editorx_effect_trim_dialog;
    }

    static int beginEditorxPicDurationSub() {
        return R.layout.editorx_pic_duration_sub;
    }

    static int beginGalleryFragmentSystem() {
        return R.layout.gallery_fragment_system;
    }

    static int beginItemTemplateDetail() {
        return R.layout.item_template_detail;
    }

    static int beginXiaoyingComDialogProgress() {
        return R.layout.xiaoying_com_dialog_progress;
    }

    static int beginEditorClipEditFragmentLayout() {
        return R.layout.editor_clip_edit_fragment_layout;
    }

    static int beginEditorEffectSubtitleBottomTabLayout() {
        return R.layout.editor_effect_subtitle_bottom_tab_layout;
    }

    static int beginEditorStudioRecyFooterItemLayout() {
        return R.layout.editor_studio_recy_footer_item_layout;
    }

    static int beginEditorxClipBoardLayout() {
        return R.layout.editorx_clip_board_layout;
    }

    static int beginEditorxEffectUpToExpandSelectView() {
        return R.layout.editorx_effect_up_to_expand_select_view;
    }

    static int beginEditorxPlayerViewLayout() {
        return R.layout.editorx_player_view_layout;
    }

    static int beginGalleryGooglePhotosFragment() {
        return R.layout.gallery_google_photos_fragment;
    }

    static int beginLayoutFontItemView() {
        return R.layout.layout_font_item_view;
    }

    static int beginXiaoyingComDialogScan() {
        return R.layout.xiaoying_com_dialog_scan;
    }

    static int beginEditorClipEditMultiBottomLayout() {
        return R.layout.editor_clip_edit_multi_bottom_layout;
    }

    static int beginEditorEffectSubtitleFontItemLayout() {
        return R.layout.editor_effect_subtitle_font_item_layout;
    }

    static int beginEditorSubtextEditViewLayout() {
        return R.layout.editor_subtext_edit_view_layout;
    }

    static int beginEditorxClipEndLayout() {
        return R.layout.editorx_clip_end_layout;
    }

    static int beginEditorxEffectUpToExpandTabItem() {
        return R.layout.editorx_effect_up_to_expand_tab_item;
    }

    static int beginEditorxRecentTitleViewLayout() {
        return R.layout.editorx_recent_title_view_layout;
    }

    static int beginGalleryImportingDialogLayout() {
        return R.layout.gallery_importing_dialog_layout;
    }

    static int beginLayoutSeekbarIndicator() {
        return R.layout.layout_seekbar_indicator;
    }

    static int beginXiaoyingComDialogTextEdit() {
        return R.layout.xiaoying_com_dialog_text_edit;
    }

    static int beginEditorClipFilterOps() {
        return R.layout.editor_clip_filter_ops;
    }

    static int beginEditorEffectSubtitlePixelMove() {
        return R.layout.editor_effect_subtitle_pixel_move;
    }

    static int beginEditorSubtitleAddFontDialogLayout() {
        return R.layout.editor_subtitle_add_font_dialog_layout;
    }

    static int beginEditorxClipSpeedSub() {
        return R.layout.editorx_clip_speed_sub;
    }

    static int beginEditorxFilterBoardLayout() {
        return R.layout.editorx_filter_board_layout;
    }

    static int beginEditorxSpeechBoardLayout() {
        return R.layout.editorx_speech_board_layout;
    }

    /**
     * The returned entry's name has a trailing underscore, unlike the helper name, so a rename of
     * the layout file must update this reference to match.
     */
    static int beginGalleryIncludeBasicDialogProcess() {
        return R.layout.gallery_include_basic_dialog_process_;
    }

    static int beginLayoutToast() {
        return R.layout.layout_toast;
    }

    static int beginXiaoyingComFileExplorerLayout() {
        return R.layout.xiaoying_com_file_explorer_layout;
    }

    static int beginEditorClipMagicSoundOps() {
        return R.layout.editor_clip_magic_sound_ops;
    }

    static int beginEditorEffectSubtitlePixelMoveControl() {
        return R.layout.editor_effect_subtitle_pixel_move_control;
    }

    static int beginEditorTerminatorLayout() {
        return R.layout.editor_terminator_layout;
    }

    static int beginEditorxClipTransitionSub() {
        return R.layout.editorx_clip_transition_sub;
    }

    static int beginEditorxFilterNomarlTitleItem() {
        return R.layout.editorx_filter_nomarl_title_item;
    }

    static int beginEditorxStickerGifItemLayout() {
        return R.layout.editorx_sticker_gif_item_layout;
    }

    static int beginGalleryIncludeDialogTipWithIcon() {
        return R.layout.gallery_include_dialog_tip_with_icon;
    }

    static int beginListItemLoading() {
        return R.layout.list_item_loading;
    }

    static int beginXiaoyingComFileItem() {
        return R.layout.xiaoying_com_file_item;
    }

    static int beginEditorClipParamAdjustOps() {
        return R.layout.editor_clip_param_adjust_ops;
    }

    static int beginEditorEffectWatermarkLayout() {
        return R.layout.editor_effect_watermark_layout;
    }

    static int beginEditorThemeAudiomixLayout() {
        return R.layout.editor_theme_audiomix_layout;
    }

    static int beginEditorxClipTrimSub() {
        return R.layout.editorx_clip_trim_sub;
    }

    static int beginEditorxFilterNomarlTitleItemHead() {
        return R.layout.editorx_filter_nomarl_title_item_head;
    }

    static int beginEditorxSubtitleAddFontDialogLayout() {
        return R.layout.editorx_subtitle_add_font_dialog_layout;
    }

    static int beginGalleryIncludeFootView() {
        return R.layout.gallery_include_foot_view;
    }

    static int beginListItemMusic() {
        return R.layout.list_item_music;
    }

    static int beginXiaoyingComLoadingMoreFooterView() {
        return R.layout.xiaoying_com_loading_more_footer_view;
    }

    static int beginEditorClipPicTrimLayout() {
        return R.layout.editor_clip_pic_trim_layout;
    }

    static int beginEditorEffectWatermarkQuickPosition() {
        return R.layout.editor_effect_watermark_quick_position;
    }

    static int beginEditorThemeDetailNormalItemViewLayout() {
        return R.layout.editor_theme_detail_normal_item_view_layout;
    }

    static int beginEditorxClipVideoTrimRoot() {
        return R.layout.editorx_clip_video_trim_root;
    }

    static int beginEditorxFilterNomarlTitleItemNull() {
        return R.layout.editorx_filter_nomarl_title_item_null;
    }

    static int beginEditorxSubtitleFontView() {
        return R.layout.editorx_subtitle_font_view;
    }

    static int beginGalleryIncludeMediaListItem() {
        return R.layout.gallery_include_media_list_item;
    }

    static int beginListItemMusicLocalScan() {
        return R.layout.list_item_music_local_scan;
    }

    static int beginXiaoyingComPopupMenu() {
        return R.layout.xiaoying_com_popup_menu;
    }

    static int beginEditorClipRatioAdjustOpsLayout() {
        return R.layout.editor_clip_ratio_adjust_ops_layout;
    }

    static int beginEditorExportAnimLayout() {
        return R.layout.editor_export_anim_layout;
    }

    static int beginEditorThemeDetailSpecificItemViewLayout() {
        return R.layout.editor_theme_detail_specific_item_view_layout;
    }

    static int beginEditorxCollageGifItemLayout() {
        return R.layout.editorx_collage_gif_item_layout;
    }

    static int beginEditorxFilterNormalItem() {
        return R.layout.editorx_filter_normal_item;
    }

    static int beginEditorxTemplatePipClipTextView() {
        return R.layout.editorx_template_pip_clip_text_view;
    }

    static int beginGalleryIncludeScanner() {
        return R.layout.gallery_include_scanner;
    }

    static int beginMsbSeekBarLayout() {
        return R.layout.msb_seek_bar_layout;
    }

    static int beginXiaoyingComPopupMenuListItem() {
        return R.layout.xiaoying_com_popup_menu_list_item;
    }

    static int beginEditorClipRatioAdjustTerminatorContentLayout() {
        return R.layout.editor_clip_ratio_adjust_terminator_content_layout;
    }

    static int beginEditorExportDialogLayout() {
        return R.layout.editor_export_dialog_layout;
    }

    static int beginEditorThemeDurationSetbtnView() {
        return R.layout.editor_theme_duration_setbtn_view;
    }

    static int beginEditorxCollageRlvGifView() {
        return R.layout.editorx_collage_rlv_gif_view;
    }

    static int beginEditorxFilterNormalItemHead() {
        return R.layout.editorx_filter_normal_item_head;
    }

    static int beginEditorxTemplatePipMusicTextView() {
        return R.layout.editorx_template_pip_music_text_view;
    }

    static int beginGalleryIncludeStoryboardView() {
        return R.layout.gallery_include_storyboard_view;
    }

    static int beginPagerNavigatorLayout() {
        return R.layout.pager_navigator_layout;
    }

    static int beginXiaoyingComSimpleDialogueContent() {
        return R.layout.xiaoying_com_simple_dialogue_content;
    }

    static int beginEditorClipRatioViewLayout() {
        return R.layout.editor_clip_ratio_view_layout;
    }

    static int beginEditorFastEditToolItemLayout() {
        return R.layout.editor_fast_edit_tool_item_layout;
    }

    static int beginEditorThemeDurationView() {
        return R.layout.editor_theme_duration_view;
    }

    static int beginEditorxCollageRlvPhotoView() {
        return R.layout.editorx_collage_rlv_photo_view;
    }

    static int beginEditorxFilterNormalItemMore() {
        return R.layout.editorx_filter_normal_item_more;
    }

    static int beginEditorxTextAnimationTabItemView() {
        return R.layout.editorx_text_animation_tab_item_view;
    }

    static int beginGalleryIncludeVeTitlePop() {
        return R.layout.gallery_include_ve_title_pop;
    }

    static int beginPagerNavigatorLayoutNoScroll() {
        return R.layout.pager_navigator_layout_no_scroll;
    }

    static int beginXiaoyingEmojiIconGrid() {
        return R.layout.xiaoying_emoji_icon_grid;
    }

    static int beginActTlDemo() {
        return R.layout.act_tl_demo;
    }

    static int beginEditorClipSeekbarDurationLayout() {
        return R.layout.editor_clip_seekbar_duration_layout;
    }

    static int beginEditorFastPreviewOpsLayout() {
        return R.layout.editor_fast_preview_ops_layout;
    }

    static int beginEditorThemeFragmentALayout() {
        return R.layout.editor_theme_fragment_a_layout;
    }

    static int beginEditorxCoverItemFooterLayout() {
        return R.layout.editorx_cover_item_footer_layout;
    }

    static int beginEditorxFilterNormalLayout() {
        return R.layout.editorx_filter_normal_layout;
    }

    static int beginEditorxThemeBoardLayout() {
        return R.layout.editorx_theme_board_layout;
    }

    static int beginGalleryItemFolder() {
        return R.layout.gallery_item_folder;
    }

    static int beginPopupAppStudioOption() {
        return R.layout.popup_app_studio_option;
    }

    static int beginXiaoyingEmojiIconItem() {
        return R.layout.xiaoying_emoji_icon_item;
    }

    /**
     * The R entry returned here is named differently from the helper, so the layout file has to be
     * found by the entry name in the return statement.
     */
    static int beginActivityTest() {
        return R.layout.activity_aliu_test;
    }

    static int beginEditorClipSortActivity() {
        return R.layout.editor_clip_sort_activity;
    }

    static int beginEditorFilterPanelLayout() {
        return R.layout.editor_filter_panel_layout;
    }

    static int beginEditorThemeFragmentBLayout() {
        return R.layout.editor_theme_fragment_b_layout;
    }

    static int beginEditorxCoverPhotoCutView() {
        return R.layout.editorx_cover_photo_cut_view;
    }

    static int beginEditorxFilterNormalValueDialog() {
        return R.layout.editorx_filter_normal_value_dialog;
    }

    static int beginEditorxThemeSubtitleItem() {
        return R.layout.editorx_theme_subtitle_item;
    }

    static int beginGalleryItemPreview() {
        return R.layout.gallery_item_preview;
    }

    static int beginPsbSeekBarLayout() {
        return R.layout.psb_seek_bar_layout;
    }

    static int beginXiaoyingEmojiIcons() {
        return R.layout.xiaoying_emoji_icons;
    }

    static int beginActivityAppEffectCenter() {
        return R.layout.activity_app_effect_center;
    }

    static int beginEditorClipSortItemLayout() {
        return R.layout.editor_clip_sort_item_layout;
    }

    static int beginEditorFragBeautExport() {
        return R.layout.editor_frag_beaut_export;
    }

    static int beginEditorThemeFragmentLayout() {
        return R.layout.editor_theme_fragment_layout;
    }

    static int beginEditorxCoverPhotoHeaderViewLayout() {
        return R.layout.editorx_cover_photo_header_view_layout;
    }

    static int beginEditorxFilterParamAdjustLayout() {
        return R.layout.editorx_filter_param_adjust_layout;
    }

    static int beginEditorxThemeSubtitleLayout() {
        return R.layout.editorx_theme_subtitle_layout;
    }

    static int beginGalleryItemStoryboardClipitem() {
        return R.layout.gallery_item_storyboard_clipitem;
    }

    static int beginSettingAutoPlayLayout() {
        return R.layout.setting_auto_play_layout;
    }

    static int beginXiaoyingMusicDownloadListFragment() {
        return R.layout.xiaoying_music_download_list_fragment;
    }

    static int beginActivityDebugInfo() {
        return R.layout.activity_debug_info;
    }

    static int beginEditorClipSpeedAdjustOps() {
        return R.layout.editor_clip_speed_adjust_ops;
    }

    static int beginEditorFragBeautExportBottom() {
        return R.layout.editor_frag_beaut_export_bottom;
    }

    static int beginEditorTimelineItemLayout() {
        return R.layout.editor_timeline_item_layout;
    }

    static int beginEditorxCoverPhotoItemViewLayout() {
        return R.layout.editorx_cover_photo_item_view_layout;
    }

    static int beginEditorxFilterParamNameAdjustItem() {
        return R.layout.editorx_filter_param_name_adjust_item;
    }

    static int beginEditorxTitleViewLayout() {
        return R.layout.editorx_title_view_layout;
    }

    static int beginGalleryItemTab() {
        return R.layout.gallery_item_tab;
    }

    static int beginSheetEditorExitLayout() {
        return R.layout.sheet_editor_exit_layout;
    }

    static int beginXiaoyingMusicDownloadedFragment() {
        return R.layout.xiaoying_music_downloaded_fragment;
    }

    static int beginActivityEditorx() {
        return R.layout.activity_editorx;
    }

    static int beginEditorClipSplitOps() {
        return R.layout.editor_clip_split_ops;
    }

    static int beginEditorFragThemeScene() {
        return R.layout.editor_frag_theme_scene;
    }

    static int beginEditorTitleLayout() {
        return R.layout.editor_title_layout;
    }

    static int beginEditorxCoverSelectPhotoView() {
        return R.layout.editorx_cover_select_photo_view;
    }

    static int beginEditorxFilterReverseSeekBarView() {
        return R.layout.editorx_filter_reverse_seek_bar_view;
    }

    static int beginEditorxTrial() {
        return R.layout.editorx_trial;
    }

    static int beginGalleryLayoutLoadMore() {
        return R.layout.gallery_layout_load_more;
    }

    static int beginSlideshowMaterialItemLayout() {
        return R.layout.slideshow_material_item_layout;
    }

    static int beginXiaoyingMusicEffectDownloadListFragment() {
        return R.layout.xiaoying_music_effect_download_list_fragment;
    }

    static int beginActivityExtraHelp() {
        return R.layout.activity_extra_help;
    }

    static int beginEditorClipTrimAndCutOps() {
        return R.layout.editor_clip_trim_and_cut_ops;
    }

    static int beginEditorFragmentBgm() {
        return R.layout.editor_fragment_bgm;
    }

    static int beginEditorTitleTextEditItemLayout() {
        return R.layout.editor_title_text_edit_item_layout;
    }

    static int beginEditorxCoverSelectVideoFrameView() {
        return R.layout.editorx_cover_select_video_frame_view;
    }

    static int beginEditorxFilterSpecialItem() {
        return R.layout.editorx_filter_special_item;
    }

    static int beginEditorxViewAcitonBottomBarSubSelect() {
        return R.layout.editorx_view_aciton_bottom_bar_sub_select;
    }

    static int beginGalleryLocalMediaFragment() {
        return R.layout.gallery_local_media_fragment;
    }

    static int beginSlideshowMaterialModuleLayout() {
        return R.layout.slideshow_material_module_layout;
    }

    static int beginXiaoyingMusicEffectLocalFragment() {
        return R.layout.xiaoying_music_effect_local_fragment;
    }

    static int beginActivityIntentHome() {
        return R.layout.activity_intent_home;
    }

    static int beginEditorClipViewItemMagicSound() {
        return R.layout.editor_clip_view_item_magic_sound;
    }

    static int beginEditorFragmentDraft() {
        return R.layout.editor_fragment_draft;
    }

    static int beginEditorToolSortActivity() {
        return R.layout.editor_tool_sort_activity;
    }

    static int beginEditorxCoverSelectView() {
        return R.layout.editorx_cover_select_view;
    }

    static int beginEditorxFilterSpecialItemHead() {
        return R.layout.editorx_filter_special_item_head;
    }

    static int beginEditorxViewActionBottomBar() {
        return R.layout.editorx_view_action_bottom_bar;
    }

    static int beginGalleryLocalTitleBarLayout() {
        return R.layout.gallery_local_title_bar_layout;
    }

    static int beginSnsViewShareListItem() {
        return R.layout.sns_view_share_list_item;
    }

    static int beginXiaoyingMusicEffectLocalListFragment() {
        return R.layout.xiaoying_music_effect_local_list_fragment;
    }

    static int beginActivityIntroduceLayout() {
        return R.layout.activity_introduce_layout;
    }

    static int beginEditorCollageGifItemLayout() {
        return R.layout.editor_collage_gif_item_layout;
    }

    static int beginEditorFragmentThemeDetailLayout() {
        return R.layout.editor_fragment_theme_detail_layout;
    }

    static int beginEditorTransitionRecyclerItemLayout() {
        return R.layout.editor_transition_recycler_item_layout;
    }

    static int beginEditorxDialogBgColorSeekbar() {
        return R.layout.editorx_dialog_bg_color_seekbar;
    }

    static int beginEditorxFilterSpecialLayout() {
        return R.layout.editorx_filter_special_layout;
    }

    static int beginEditorxViewBgSub() {
        return R.layout.editorx_view_bg_sub;
    }

    /**
     * Returns the entry spelled acitvity. beginGalleryMainActivity returns the correctly spelled
     * one, and the two must not be interchanged.
     */
    static int beginGalleryMainAcitvity() {
        return R.layout.gallery_main_acitvity;
    }

    static int beginTemplateActivityAnimateFrame() {
        return R.layout.template_activity_animate_frame;
    }

    static int beginXiaoyingMusicEffectOnlineFragment() {
        return R.layout.xiaoying_music_effect_online_fragment;
    }

    static int beginActivityMyStudio() {
        return R.layout.activity_my_studio;
    }

    static int beginEditorCollageTitleCategoryLayout() {
        return R.layout.editor_collage_title_category_layout;
    }

    static int beginEditorFunnyCategoryFragmentLayout() {
        return R.layout.editor_funny_category_fragment_layout;
    }

    static int beginEditorTransitionRecyclerViewLayout() {
        return R.layout.editor_transition_recycler_view_layout;
    }

    static int beginEditorxDialogBgPopSeekbar() {
        return R.layout.editorx_dialog_bg_pop_seekbar;
    }

    static int beginEditorxGalleryLatestItemLayout() {
        return R.layout.editorx_gallery_latest_item_layout;
    }

    static int beginEditorxViewMosaic() {
        return R.layout.editorx_view_mosaic;
    }

    static int beginGalleryMainActivity() {
        return R.layout.gallery_main_activity;
    }

    static int beginTemplateGroupHeaderLayout() {
        return R.layout.template_group_header_layout;
    }

    static int beginXiaoyingMusicEffectOnlineListFragment() {
        return R.layout.xiaoying_music_effect_online_list_fragment;
    }

    static int beginActivityVideoTrimV2() {
        return R.layout.activity_video_trim_v2;
    }

    static int beginEditorColorfulSeekBar() {
        return R.layout.editor_colorful_seek_bar;
    }

    static int beginEditorFunnyCategoryItemTabLayout() {
        return R.layout.editor_funny_category_item_tab_layout;
    }

    static int beginEditorTrascodingLayout() {
        return R.layout.editor_trascoding_layout;
    }

    static int beginEditorxDialogLoading() {
        return R.layout.editorx_dialog_loading;
    }

    static int beginEditorxGalleryPicVideoItemLayout() {
        return R.layout.editorx_gallery_pic_video_item_layout;
    }

    static int beginEditorxViewOrderScene() {
        return R.layout.editorx_view_order_scene;
    }

    static int beginGalleryMainFragmentLayout() {
        return R.layout.gallery_main_fragment_layout;
    }

    static int beginTemplatexActCenter() {
        return R.layout.templatex_act_center;
    }

    static int beginXiaoyingMusicExtractLoaddingProgressbarDialog() {
        return R.layout.xiaoying_music_extract_loadding_progressbar_dialog;
    }

    static int beginActivityVideoWatermark() {
        return R.layout.activity_video_watermark;
    }

    static int beginEditorDialogDraftLoadingLayout() {
        return R.layout.editor_dialog_draft_loading_layout;
    }

    static int beginEditorFunnyTemplateInfoRecItem() {
        return R.layout.editor_funny_template_info_rec_item;
    }

    static int beginEditorViewBeautExportProgressLayout() {
        return R.layout.editor_view_beaut_export_progress_layout;
    }

    static int beginEditorxDialogReverseProcessing() {
        return R.layout.editorx_dialog_reverse_processing;
    }

    static int beginEditorxGuideDialog() {
        return R.layout.editorx_guide_dialog;
    }

    static int beginEditorxViewRatioListItem() {
        return R.layout.editorx_view_ratio_list_item;
    }

    static int beginGalleryMediaActivityPhotoCropper() {
        return R.layout.gallery_media_activity_photo_cropper;
    }

    static int beginTemplatexActEffectDetail() {
        return R.layout.templatex_act_effect_detail;
    }

    static int beginXiaoyingMusicFragment() {
        return R.layout.xiaoying_music_fragment;
    }

    static int beginAppAdapterDiscoverListImageItem() {
        return R.layout.app_adapter_discover_list_image_item;
    }

    static int beginEditorDialogDraftOperateLayout() {
        return R.layout.editor_dialog_draft_operate_layout;
    }

    static int beginEditorGalleryPicItemLayout() {
        return R.layout.editor_gallery_pic_item_layout;
    }

    static int beginEditorViewBeautExportTips() {
        return R.layout.editor_view_beaut_export_tips;
    }

    static int beginEditorxDialogVipContainFunc() {
        return R.layout.editorx_dialog_vip_contain_func;
    }

    static int beginEditorxGuideDialogTrimBar() {
        return R.layout.editorx_guide_dialog_trim_bar;
    }

    static int beginEditorxViewRatioMain() {
        return R.layout.editorx_view_ratio_main;
    }

    static int beginGalleryMediaActivityPhotoPreviewCropper() {
        return R.layout.gallery_media_activity_photo_preview_cropper;
    }

    static int beginTemplatexActPackage() {
        return R.layout.templatex_act_package;
    }

    static int beginXiaoyingMusicListItem() {
        return R.layout.xiaoying_music_list_item;
    }

    static int beginAppAdapterDiscoverListVideoItem() {
        return R.layout.app_adapter_discover_list_video_item;
    }

    static int beginEditorDialogExportChooseList() {
        return R.layout.editor_dialog_export_choose_list;
    }

    static int beginEditorGallryViewTrim() {
        return R.layout.editor_gallry_view_trim;
    }

    static int beginEditorViewCollageBoard() {
        return R.layout.editor_view_collage_board;
    }

    static int beginEditorxDialogVipRate() {
        return R.layout.editorx_dialog_vip_rate;
    }

    static int beginEditorxGuideDialogTrimPop() {
        return R.layout.editorx_guide_dialog_trim_pop;
    }

    static int beginEditorxViewRatioSub() {
        return R.layout.editorx_view_ratio_sub;
    }

    static int beginGalleryMediaActivityVideoTrim() {
        return R.layout.gallery_media_activity_video_trim;
    }

    static int beginTemplatexActSubtitleStickerDetail() {
        return R.layout.templatex_act_subtitle_sticker_detail;
    }

    static int beginXiaoyingMusicListLocalItem() {
        return R.layout.xiaoying_music_list_local_item;
    }

    static int beginAppAdapterTemplateListItem() {
        return R.layout.app_adapter_template_list_item;
    }

    static int beginEditorDialogFunnytemplate() {
        return R.layout.editor_dialog_funnytemplate;
    }

    static int beginEditorGifMakerOps() {
        return R.layout.editor_gif_maker_ops;
    }

    static int beginEditorViewDraftListAd() {
        return R.layout.editor_view_draft_list_ad;
    }

    static int beginEditorxEffectBubbleRollItemLayout() {
        return R.layout.editorx_effect_bubble_roll_item_layout;
    }

    static int beginEditorxGuideFingerImgView() {
        return R.layout.editorx_guide_finger_img_view;
    }

    static int beginEditorxViewSelectText() {
        return R.layout.editorx_view_select_text;
    }

    static int beginGalleryMediaBoardViewLayout() {
        return R.layout.gallery_media_board_view_layout;
    }

    static int beginTemplatexActThemeDetail() {
        return R.layout.templatex_act_theme_detail;
    }

    static int beginXiaoyingMusicLocalFragment() {
        return R.layout.xiaoying_music_local_fragment;
    }

    static int beginAppDialogRateBarBottom() {
        return R.layout.app_dialog_rate_bar_bottom;
    }

    static int beginEditorDialogReverseProgress() {
        return R.layout.editor_dialog_reverse_progress;
    }

    static int beginEditorGifmakerToolItemLayout() {
        return R.layout.editor_gifmaker_tool_item_layout;
    }

    static int beginEditorViewExportShare() {
        return R.layout.editor_view_export_share;
    }

    static int beginEditorxEffectExpandSelectView() {
        return R.layout.editorx_effect_expand_select_view;
    }

    static int beginEditorxGuidePointImgView() {
        return R.layout.editorx_guide_point_img_view;
    }

    static int beginEditorxWatermarkSubNew() {
        return R.layout.editorx_watermark_sub_new;
    }

    static int beginGalleryMediaCategroySelector() {
        return R.layout.gallery_media_categroy_selector;
    }

    static int beginTemplatexActTransDetail() {
        return R.layout.templatex_act_trans_detail;
    }

    static int beginXiaoyingMusicLocalListFragment() {
        return R.layout.xiaoying_music_local_list_fragment;
    }

    static int beginAppDialogSecondGdprCnConfirm() {
        return R.layout.app_dialog_second_gdpr_cn_confirm;
    }

    static int beginEditorDialogVideoDescEditor() {
        return R.layout.editor_dialog_video_desc_editor;
    }

    static int beginEditorItemVipCheckFunc() {
        return R.layout.editor_item_vip_check_func;
    }

    static int beginEditorViewExportShareTipsPopup() {
        return R.layout.editor_view_export_share_tips_popup;
    }

    static int beginEditorxEffectFragmentLayout() {
        return R.layout.editorx_effect_fragment_layout;
    }

    static int beginEditorxGuideScaleLayout() {
        return R.layout.editorx_guide_scale_layout;
    }

    static int beginExplorerExtractMusicActivityLayout() {
        return R.layout.explorer_extract_music_activity_layout;
    }

    static int beginGalleryMediaFragmentLayout() {
        return R.layout.gallery_media_fragment_layout;
    }

    static int beginTemplatexCenterFoot() {
        return R.layout.templatex_center_foot;
    }

    static int beginXiaoyingMusicNewFragment() {
        return R.layout.xiaoying_music_new_fragment;
    }

    static int beginAppFragTemplateItemLayout() {
        return R.layout.app_frag_template_item_layout;
    }

    static int beginEditorDialogVipCheckFunc() {
        return R.layout.editor_dialog_vip_check_func;
    }

    static int beginEditorLayoutTextQuickPosition() {
        return R.layout.editor_layout_text_quick_position;
    }

    static int beginEditorViewFakeview() {
        return R.layout.editor_view_fakeview;
    }

    /**
     * Returns exactly the same entry as beginEditorxEffectFxRecyclerItemCategoryGroupDetail, so
     * the two helpers are interchangeable.
     */
    static int beginEditorxEffectFxRecyclerItemCategoryGroupDetail2() {
        return R.layout.editorx_effect_fx_recycler_item_category_group_detail;
    }

    static int beginEditorxItemOrderScene() {
        return R.layout.editorx_item_order_scene;
    }

    static int beginExplorerExtractMusicDirectLayout() {
        return R.layout.explorer_extract_music_direct_layout;
    }

    static int beginGalleryMediaHeaderViewLayout() {
        return R.layout.gallery_media_header_view_layout;
    }

    static int beginTemplatexCenterHead() {
        return R.layout.templatex_center_head;
    }

    static int beginXiaoyingMusicOnlineFragment() {
        return R.layout.xiaoying_music_online_fragment;
    }

    static int beginAppTemplateLoadMoreRefreshLayout() {
        return R.layout.app_template_load_more_refresh_layout;
    }

    static int beginEditorDialogWatermarkCheck() {
        return R.layout.editor_dialog_watermark_check;
    }

    static int beginEditorListitemGetMore() {
        return R.layout.editor_listitem_get_more;
    }

    static int beginEditorViewSimpleFakerview() {
        return R.layout.editor_view_simple_fakerview;
    }

    static int beginEditorxEffectIconTextView() {
        return R.layout.editorx_effect_icon_text_view;
    }

    static int beginEditorxItemWatermarkTemplate() {
        return R.layout.editorx_item_watermark_template;
    }

    static int beginExplorerFragSearchMusic() {
        return R.layout.explorer_frag_search_music;
    }

    static int beginGalleryMediaItemFooterLayout() {
        return R.layout.gallery_media_item_footer_layout;
    }

    static int beginTemplatexCenterHeadItem() {
        return R.layout.templatex_center_head_item;
    }

    static int beginXiaoyingMusicOnlineListFragment() {
        return R.layout.xiaoying_music_online_list_fragment;
    }

    static int beginBrvahQuickViewLoadMore() {
        return R.layout.brvah_quick_view_load_more;
    }

    static int beginEditorDraftFragForUserLayout() {
        return R.layout.editor_draft_frag_for_user_layout;
    }

    static int beginEditorListitemTheme() {
        return R.layout.editor_listitem_theme;
    }

    static int beginEditorViewVideoDescEditor() {
        return R.layout.editor_view_video_desc_editor;
    }

    static int beginEditorxEffectImageTextLayout() {
        return R.layout.editorx_effect_image_text_layout;
    }

    static int beginEditorxKitBoardLayout() {
        return R.layout.editorx_kit_board_layout;
    }

    static int beginExplorerViewSearchHistory() {
        return R.layout.explorer_view_search_history;
    }

    static int beginGalleryMediaItemViewLayout() {
        return R.layout.gallery_media_item_view_layout;
    }

    static int beginTemplatexCenterHeadTitle() {
        return R.layout.templatex_center_head_title;
    }

    static int beginXiaoyingMusicViewEmpty() {
        return R.layout.xiaoying_music_view_empty;
    }

    static int beginCsbSeekBarLayout() {
        return R.layout.csb_seek_bar_layout;
    }

    static int beginEditorDraftFragment() {
        return R.layout.editor_draft_fragment;
    }

    static int beginEditorMainSeekBarLayout() {
        return R.layout.editor_main_seek_bar_layout;
    }

    static int beginEditorVolumeSettingLayout() {
        return R.layout.editor_volume_setting_layout;
    }

    static int beginEditorxEffectLayoutLatest() {
        return R.layout.editorx_effect_layout_latest;
    }

    static int beginEditorxKitClipLayout() {
        return R.layout.editorx_kit_clip_layout;
    }

    static int beginFragmentAppStudio() {
        return R.layout.fragment_app_studio;
    }

    static int beginGalleryMediaLayoutFolderList() {
        return R.layout.gallery_media_layout_folder_list;
    }

    static int beginTemplatexCenterHeaderSubListItem() {
        return R.layout.templatex_center_header_sub_list_item;
    }

    static int beginXiaoyingVeVideoExportActivityLayout() {
        return R.layout.xiaoying_ve_video_export_activity_layout;
    }

    static int beginCustomerNotitficationLayout() {
        return R.layout.customer_notitfication_layout;
    }

    static int beginEditorDraftGridItemViewLayout() {
        return R.layout.editor_draft_grid_item_view_layout;
    }

    static int beginEditorOperationCollageTitleChoose() {
        return R.layout.editor_operation_collage_title_choose;
    }

    /**
     * The returned entry has a double underscore after the prefix, while the helper name does not.
     */
    static int beginEditorxFilterViewAcitonBottomBar() {
        return R.layout.editorx__filter_view_aciton_bottom_bar;
    }

    static int beginEditorxEffectPipMixModelItemLayout() {
        return R.layout.editorx_effect_pip_mix_model_item_layout;
    }

    static int beginEditorxKitMusicLayout() {
        return R.layout.editorx_kit_music_layout;
    }

    static int beginFragmentWebTemplateDownload() {
        return R.layout.fragment_web_template_download;
    }

    static int beginGalleryMediaLayoutFolderListItem() {
        return R.layout.gallery_media_layout_folder_list_item;
    }

    static int beginTemplatexCenterT2() {
        return R.layout.templatex_center_t2;
    }

    static int beginXyuiBottomDialogLayout() {
        return R.layout.xyui_bottom_dialog_layout;
    }

    static int beginDialogCloudCompositeErrorPrompt() {
        return R.layout.dialog_cloud_composite_error_prompt;
    }

    static int beginEditorDraftListItemViewLayout() {
        return R.layout.editor_draft_list_item_view_layout;
    }

    static int beginEditorOperationDubTitleChoose() {
        return R.layout.editor_operation_dub_title_choose;
    }

    static int beginEditorxActivityAdvancePip() {
        return R.layout.editorx_activity_advance_pip;
    }

    static int beginEditorxEffectPipMixModelLayout() {
        return R.layout.editorx_effect_pip_mix_model_layout;
    }

    static int beginEditorxKitTest() {
        return R.layout.editorx_kit_test;
    }

    /**
     * Returns the funnt-spelled entry, which is distinct from the one returned by
     * beginFunny_theme_test_item_layout.
     */
    static int beginFunntThemeTestItemLayout() {
        return R.layout.funnt_theme_test_item_layout;
    }

    static int beginGalleryMediaLayoutPlayer() {
        return R.layout.gallery_media_layout_player;
    }

    static int beginTemplatexCenterT3() {
        return R.layout.templatex_center_t3;
    }

    static int beginXyuiCustomDialogLayout() {
        return R.layout.xyui_custom_dialog_layout;
    }

    static int beginDialogLoading() {
        return R.layout.dialog_loading;
    }

    static int beginEditorDraftManagerViewLayout() {
        return R.layout.editor_draft_manager_view_layout;
    }

    static int beginEditorOperationTransitionView() {
        return R.layout.editor_operation_transition_view;
    }

    static int beginEditorxAudioBgmOperationView() {
        return R.layout.editorx_audio_bgm_operation_view;
    }

    static int beginEditorxEffectSelectItem() {
        return R.layout.editorx_effect_select_item;
    }

    static int beginEditorxKitTirmLayout() {
        return R.layout.editorx_kit_tirm_layout;
    }

    static int beginFunnySceneItemLayout() {
        return R.layout.funny_scene_item_layout;
    }

    static int beginGalleryMediaTempleteEditBoardViewLayout() {
        return R.layout.gallery_media_templete_edit_board_view_layout;
    }

    static int beginTemplatexCenterT8() {
        return R.layout.templatex_center_t8;
    }

    static int beginXyuiCustomRefreshLayout() {
        return R.layout.xyui_custom_refresh_layout;
    }

    static int beginEditLessonWebPage() {
        return R.layout.edit_lesson_web_page;
    }

    static int beginEditorEffectAnimTextRollItemLayout() {
        return R.layout.editor_effect_anim_text_roll_item_layout;
    }

    static int beginEditorParamAdjustItemLayout() {
        return R.layout.editor_param_adjust_item_layout;
    }

    static int beginEditorxAudioBoardLayout() {
        return R.layout.editorx_audio_board_layout;
    }

    static int beginEditorxEffectSelectItemPre() {
        return R.layout.editorx_effect_select_item_pre;
    }

    static int beginEditorxLayoutAddfontDialog() {
        return R.layout.editorx_layout_addfont_dialog;
    }

    static int beginFunnyTemplateFeedbackItem() {
        return R.layout.funny_template_feedback_item;
    }

    static int beginGalleryMediaTempletePipBoardViewLayout() {
        return R.layout.gallery_media_templete_pip_board_view_layout;
    }

    static int beginTemplatexViewCateItem() {
        return R.layout.templatex_view_cate_item;
    }

    static int beginXyuiDialog2Sample() {
        return R.layout.xyui_dialog2_sample;
    }

    static int beginEditorActAdvanceGif() {
        return R.layout.editor_act_advance_gif;
    }

    static int beginEditorEffectAudioDubOptionLayout() {
        return R.layout.editor_effect_audio_dub_option_layout;
    }

    static int beginEditorParamAdjustTerminatorContent() {
        return R.layout.editor_param_adjust_terminator_content;
    }

    static int beginEditorxAudioEffectOperationView() {
        return R.layout.editorx_audio_effect_operation_view;
    }

    static int beginEditorxEffectSubtitleAnimationLayoutView() {
        return R.layout.editorx_effect_subtitle_animation_layout_view;
    }

    static int beginEditorxLayoutEffectCollageImageCut() {
        return R.layout.editorx_layout_effect_collage_image_cut;
    }

    static int beginFunnyThemeMusicViewLayout() {
        return R.layout.funny_theme_music_view_layout;
    }

    static int beginGalleryPagerTitleLayout() {
        return R.layout.gallery_pager_title_layout;
    }

    static int beginTemplatexViewCornerMark() {
        return R.layout.templatex_view_corner_mark;
    }

    static int beginXyuiDialogBaseConfirm() {
        return R.layout.xyui_dialog_base_confirm;
    }

    static int beginEditorActBeautExport() {
        return R.layout.editor_act_beaut_export;
    }

    static int beginEditorEffectAudioLayout() {
        return R.layout.editor_effect_audio_layout;
    }

    static int beginEditorPerformToastViewLayout() {
        return R.layout.editor_perform_toast_view_layout;
    }

    static int beginEditorxAudioMagicSpeedView() {
        return R.layout.editorx_audio_magic_speed_view;
    }

    static int beginEditorxEffectSubtitleAnimationPagerItemView() {
        return R.layout.editorx_effect_subtitle_animation_pager_item_view;
    }

    static int beginEditorxLayoutEffectSubtitlePresetsView() {
        return R.layout.editorx_layout_effect_subtitle_presets_view;
    }

    static int beginGalleryActNew() {
        return R.layout.gallery_act_new;
    }

    static int beginGallerySingleDownloadProgressDialogLayout() {
        return R.layout.gallery_single_download_progress_dialog_layout;
    }

    static int beginTemplatexViewFontListItem() {
        return R.layout.templatex_view_font_list_item;
    }

    static int beginXyuiDialogChbConfirm() {
        return R.layout.xyui_dialog_chb_confirm;
    }

    /**
     * From here on each field sits directly above its helper. Omitting public changes nothing,
     * since interface fields are public static final regardless. A field may name a helper
     * declared after it, because methods are visible throughout the body. These initializers still
     * run in textual order, after every field in the first block.
     */
    int activityEffectCenter = beginActivityEffectCenter();

    static int beginActivityEffectCenter() {
        // The fully qualified R names the same class as the import, so these helpers read the same
        // layout table as the first block.
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.activity_effect_center;
    }

    /**
     * Returns an entry distinct from editor_act_fast_main, so this id differs from
     * editorActFastMain.
     */
    int activityFastEditor = beginActivityFastEditor();

    static int beginActivityFastEditor() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.activity_fast_editor;
    }

    /**
     * Holds the same id as activityVideoWatermark above, because both helpers return the same R
     * entry. The snake_case name is just a second way to read it.
     */
    int activity_video_watermark = beginActivity_video_watermark();

    static int beginActivity_video_watermark() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.activity_video_watermark;
    }

    int activity_younger_setting = beginActivity_younger_setting();

    static int beginActivity_younger_setting() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.activity_younger_setting;
    }

    int app_act_school_template_detail = beginApp_act_school_template_detail();

    static int beginApp_act_school_template_detail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_act_school_template_detail;
    }

    int app_dialog_download_source = beginApp_dialog_download_source();

    static int beginApp_dialog_download_source() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_dialog_download_source;
    }

    int app_dialog_feedback_type_choose = beginApp_dialog_feedback_type_choose();

    static int beginApp_dialog_feedback_type_choose() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_dialog_feedback_type_choose;
    }

    /**
     * The confirm and reconfirm entries here, and the second confirm entry read by
     * appDialogSecondGdprCnConfirm, are three separate layouts with three ids.
     */
    int app_dialog_gdpr_cn_confirm = beginApp_dialog_gdpr_cn_confirm();

    static int beginApp_dialog_gdpr_cn_confirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_dialog_gdpr_cn_confirm;
    }

    int app_dialog_gdpr_cn_reconfirm = beginApp_dialog_gdpr_cn_reconfirm();

    static int beginApp_dialog_gdpr_cn_reconfirm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_dialog_gdpr_cn_reconfirm;
    }

    /**
     * Same id as appFragTemplateItemLayout above.
     */
    int app_frag_template_item_layout = beginApp_frag_template_item_layout();

    static int beginApp_frag_template_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_frag_template_item_layout;
    }

    /**
     * The home8 fragment and item entries in this run each name their own layout, and none of them
     * repeats an id from the first block.
     */
    int app_home8_fragmen_template_layout = beginApp_home8_fragmen_template_layout();

    static int beginApp_home8_fragmen_template_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_home8_fragmen_template_layout;
    }

    int app_home8_fragment_course = beginApp_home8_fragment_course();

    static int beginApp_home8_fragment_course() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_home8_fragment_course;
    }

    int app_home8_fragment_discover_layout = beginApp_home8_fragment_discover_layout();

    static int beginApp_home8_fragment_discover_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_home8_fragment_discover_layout;
    }

    int app_home8_fragment_video_same = beginApp_home8_fragment_video_same();

    static int beginApp_home8_fragment_video_same() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_home8_fragment_video_same;
    }

    int app_home8_view_school_video_list_item2 = beginApp_home8_view_school_video_list_item2();

    static int beginApp_home8_view_school_video_list_item2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.app_home8_view_school_video_list_item2;
    }

    /**
     * Differs from settingAutoPlayLayout, whose helper returns a differently named entry.
     */
    int autoplay_setting_layout = beginAutoplay_setting_layout();

    static int beginAutoplay_setting_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.autoplay_setting_layout;
    }

    /**
     * Returns an entry without the editor prefix, so the id differs from
     * editorClipEditFragmentLayout.
     */
    int clipEditFragmentLayout = beginClipEditFragmentLayout();

    static int beginClipEditFragmentLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.clip_edit_fragment_layout;
    }

    /**
     * Differs from xiaoyingComDialogScan; the entry here lacks that prefix.
     */
    int comDialogScan = beginComDialogScan();

    static int beginComDialogScan() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.com_dialog_scan;
    }

    int community_recy_choose_language = beginCommunity_recy_choose_language();

    static int beginCommunity_recy_choose_language() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.community_recy_choose_language;
    }

    /**
     * Differs from xiaoyingComDialogAutoExport, since a different entry is returned.
     */
    int dialogAutoExport = beginDialogAutoExport();

    static int beginDialogAutoExport() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.dialog_auto_export;
    }

    /**
     * Differs from xiaoyingComDialogListitemSinglechoice; these are separate entries.
     */
    int dialogListitemSinglechoice = beginDialogListitemSinglechoice();

    static int beginDialogListitemSinglechoice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.dialog_listitem_singlechoice;
    }

    /**
     * Differs from xiaoyingComDialogProgress and from galleryIncludeBasicDialogProcess, because
     * each returns its own entry.
     */
    int dialogProgress = beginDialogProgress();

    static int beginDialogProgress() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.dialog_progress;
    }

    int dialog_share_warning = beginDialog_share_warning();

    static int beginDialog_share_warning() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.dialog_share_warning;
    }

    int dialog_younger_open = beginDialog_younger_open();

    static int beginDialog_younger_open() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.dialog_younger_open;
    }

    /**
     * Same id as editorActFunnyTemplateDetail above.
     */
    int editor_act_funny_template_detail = beginEditor_act_funny_template_detail();

    static int beginEditor_act_funny_template_detail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_act_funny_template_detail;
    }

    /**
     * Same id as editorActFunnyThemeTest above.
     */
    int editor_act_funny_theme_test = beginEditor_act_funny_theme_test();

    static int beginEditor_act_funny_theme_test() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_act_funny_theme_test;
    }

    /**
     * Same id as editorActivityTmpGallery above.
     */
    int editor_activity_tmp_gallery = beginEditor_activity_tmp_gallery();

    static int beginEditor_activity_tmp_gallery() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_activity_tmp_gallery;
    }

    int editor_back_pop_window_layout = beginEditor_back_pop_window_layout();

    static int beginEditor_back_pop_window_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_back_pop_window_layout;
    }

    /**
     * Same id as editorClipPicTrimLayout above.
     */
    int editor_clip_pic_trim_layout = beginEditor_clip_pic_trim_layout();

    static int beginEditor_clip_pic_trim_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_clip_pic_trim_layout;
    }

    /**
     * Same id as editorExportDialogLayout above.
     */
    int editor_export_dialog_layout = beginEditor_export_dialog_layout();

    static int beginEditor_export_dialog_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_export_dialog_layout;
    }

    /**
     * Same id as editorFragBeautExportBottom above. editorFragBeautExport, without the bottom
     * suffix, is a separate entry.
     */
    int editor_frag_beaut_export_bottom = beginEditor_frag_beaut_export_bottom();

    static int beginEditor_frag_beaut_export_bottom() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_frag_beaut_export_bottom;
    }

    /**
     * Same id as editorFragmentBgm above.
     */
    int editor_fragment_bgm = beginEditor_fragment_bgm();

    static int beginEditor_fragment_bgm() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_fragment_bgm;
    }

    /**
     * Same id as editorFragmentDraft above.
     */
    int editor_fragment_draft = beginEditor_fragment_draft();

    static int beginEditor_fragment_draft() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_fragment_draft;
    }

    /**
     * The six editor gallery background entries that start here (color, download, gradient, image,
     * simple, template) each name their own layout. They are separate from the editorx background
     * source entries in the first block, so each of the twelve has its own id.
     */
    int editor_gallery_layout_background_color_view = beginEditor_gallery_layout_background_color_view();

    static int beginEditor_gallery_layout_background_color_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_color_view;
    }

    int editor_gallery_layout_background_download_view = beginEditor_gallery_layout_background_download_view();

    static int beginEditor_gallery_layout_background_download_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_download_view;
    }

    int editor_gallery_layout_background_gradient_view = beginEditor_gallery_layout_background_gradient_view();

    static int beginEditor_gallery_layout_background_gradient_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_gradient_view;
    }

    int editor_gallery_layout_background_image_view = beginEditor_gallery_layout_background_image_view();

    static int beginEditor_gallery_layout_background_image_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_image_view;
    }

    int editor_gallery_layout_background_simple_view = beginEditor_gallery_layout_background_simple_view();

    static int beginEditor_gallery_layout_background_simple_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_simple_view;
    }

    int editor_gallery_layout_background_template_view = beginEditor_gallery_layout_background_template_view();

    static int beginEditor_gallery_layout_background_template_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_gallery_layout_background_template_view;
    }

    /**
     * Same id as editorListitemGetMore above.
     */
    int editor_listitem_get_more = beginEditor_listitem_get_more();

    static int beginEditor_listitem_get_more() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_listitem_get_more;
    }

    /**
     * Same id as editorListitemTheme above.
     */
    int editor_listitem_theme = beginEditor_listitem_theme();

    static int beginEditor_listitem_theme() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_listitem_theme;
    }

    /**
     * Same id as editorThemeDurationSetbtnView above.
     */
    int editor_theme_duration_setbtn_view = beginEditor_theme_duration_setbtn_view();

    static int beginEditor_theme_duration_setbtn_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_theme_duration_setbtn_view;
    }

    /**
     * Same id as editorThemeFragmentBLayout above.
     */
    int editor_theme_fragment_b_layout = beginEditor_theme_fragment_b_layout();

    static int beginEditor_theme_fragment_b_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_theme_fragment_b_layout;
    }

    /**
     * Same id as editorThemeFragmentLayout above.
     */
    int editor_theme_fragment_layout = beginEditor_theme_fragment_layout();

    static int beginEditor_theme_fragment_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_theme_fragment_layout;
    }

    /**
     * Same id as editorTitleTextEditItemLayout above.
     */
    int editor_title_text_edit_item_layout = beginEditor_title_text_edit_item_layout();

    static int beginEditor_title_text_edit_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_title_text_edit_item_layout;
    }

    int editor_watermark_mode_tip = beginEditor_watermark_mode_tip();

    static int beginEditor_watermark_mode_tip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editor_watermark_mode_tip;
    }

    /**
     * Same id as editorxEffectFxRecyclerItemCategoryGroupDetail2 above. Both helpers return the
     * one entry.
     */
    int editorxEffectFxRecyclerItemCategoryGroupDetail = beginEditorxEffectFxRecyclerItemCategoryGroupDetail();

    static int beginEditorxEffectFxRecyclerItemCategoryGroupDetail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_fx_recycler_item_category_group_detail;
    }

    /**
     * The 2f suffix belongs to the resource name, so this id differs from
     * editorxEffectSubtitleFontItem2 and from editorxEffectSubtitleFontItem.
     */
    int editorxEffectSubtitleFontItem2f = beginEditorxEffectSubtitleFontItem2f();

    static int beginEditorxEffectSubtitleFontItem2f() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_subtitle_font_item2f;
    }

    int editorxSpeechTipDialogLayout = beginEditorxSpeechTipDialogLayout();

    static int beginEditorxSpeechTipDialogLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_speech_tip_dialog_layout;
    }

    int editorxSubtitleOpView2 = beginEditorxSubtitleOpView2();

    static int beginEditorxSubtitleOpView2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_subtitle_op_view2;
    }

    /**
     * Same id as editorxActivityAdvancePip above.
     */
    int editorx_activity_advance_pip = beginEditorx_activity_advance_pip();

    static int beginEditorx_activity_advance_pip() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_activity_advance_pip;
    }

    /**
     * Same id as editorxClipBoardLayout above.
     */
    int editorx_clip_board_layout = beginEditorx_clip_board_layout();

    static int beginEditorx_clip_board_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_clip_board_layout;
    }

    /**
     * Same id as editorxCollageRlvGifView above.
     */
    int editorx_collage_rlv_gif_view = beginEditorx_collage_rlv_gif_view();

    static int beginEditorx_collage_rlv_gif_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_collage_rlv_gif_view;
    }

    /**
     * Same id as editorxDialogBgColorSeekbar above.
     */
    int editorx_dialog_bg_color_seekbar = beginEditorx_dialog_bg_color_seekbar();

    static int beginEditorx_dialog_bg_color_seekbar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_dialog_bg_color_seekbar;
    }

    /**
     * Same id as editorxDialogReverseProcessing above.
     */
    int editorx_dialog_reverse_processing = beginEditorx_dialog_reverse_processing();

    static int beginEditorx_dialog_reverse_processing() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_dialog_reverse_processing;
    }

    /**
     * Same id as editorxEffectBubbleRollItemLayout above.
     */
    int editorx_effect_bubble_roll_item_layout = beginEditorx_effect_bubble_roll_item_layout();

    static int beginEditorx_effect_bubble_roll_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_bubble_roll_item_layout;
    }

    /**
     * Same id as editorxEffectExpandSelectView above.
     */
    int editorx_effect_expand_select_view = beginEditorx_effect_expand_select_view();

    static int beginEditorx_effect_expand_select_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_expand_select_view;
    }

    /**
     * Same id as editorxEffectSelectItem above.
     */
    int editorx_effect_select_item = beginEditorx_effect_select_item();

    static int beginEditorx_effect_select_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_select_item;
    }

    /**
     * Same id as editorxEffectSelectItemPre above.
     */
    int editorx_effect_select_item_pre = beginEditorx_effect_select_item_pre();

    static int beginEditorx_effect_select_item_pre() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_select_item_pre;
    }

    /**
     * Returns a different entry from editorxLayoutSpeechDialog, so the two speech dialog ids
     * differ.
     */
    int editorx_effect_speech_dialog_layout = beginEditorx_effect_speech_dialog_layout();

    static int beginEditorx_effect_speech_dialog_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_speech_dialog_layout;
    }

    /**
     * Same id as editorxEffectSubtitleTabFillView above.
     */
    int editorx_effect_subtitle_tab_fill_view = beginEditorx_effect_subtitle_tab_fill_view();

    static int beginEditorx_effect_subtitle_tab_fill_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_subtitle_tab_fill_view;
    }

    /**
     * Same id as editorxEffectSubtitleTabIndicatorView above.
     */
    int editorx_effect_subtitle_tab_indicator_view = beginEditorx_effect_subtitle_tab_indicator_view();

    static int beginEditorx_effect_subtitle_tab_indicator_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_subtitle_tab_indicator_view;
    }

    /**
     * Same id as editorxEffectTrimDialog above.
     */
    int editorx_effect_trim_dialog = beginEditorx_effect_trim_dialog();

    static int beginEditorx_effect_trim_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_trim_dialog;
    }

    /**
     * Same id as editorxEffectUpToExpandTabItem above, and as the next field.
     */
    int editorx_effect_up_to_expand_tab_item = beginEditorx_effect_up_to_expand_tab_item();

    static int beginEditorx_effect_up_to_expand_tab_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_up_to_expand_tab_item;
    }

    /**
     * Its helper name drops the underscores, but the returned entry is the same as for the field
     * before it. This is the third field holding this one id.
     */
    int editorx_effect_uptoexpand_tab_item = beginEditorx_effect_uptoexpand_tab_item();

    static int beginEditorx_effect_uptoexpand_tab_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_effect_up_to_expand_tab_item;
    }

    /**
     * Same id as editorxFilterParamAdjustLayout above.
     */
    int editorx_filter_param_adjust_layout = beginEditorx_filter_param_adjust_layout();

    static int beginEditorx_filter_param_adjust_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_filter_param_adjust_layout;
    }

    /**
     * Same id as editorxFilterSpecialLayout above.
     */
    int editorx_filter_special_layout = beginEditorx_filter_special_layout();

    static int beginEditorx_filter_special_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_filter_special_layout;
    }

    /**
     * Same id as editorxItemOrderScene above.
     */
    int editorx_item_order_scene = beginEditorx_item_order_scene();

    static int beginEditorx_item_order_scene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_item_order_scene;
    }

    /**
     * Same id as editorxLayoutSpeechDialog above.
     */
    int editorx_layout_speech_dialog = beginEditorx_layout_speech_dialog();

    static int beginEditorx_layout_speech_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_layout_speech_dialog;
    }

    /**
     * Same id as editorxLayoutTrimItemLeft above.
     */
    int editorx_layout_trim_item_left = beginEditorx_layout_trim_item_left();

    static int beginEditorx_layout_trim_item_left() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_layout_trim_item_left;
    }

    /**
     * Same id as editorxLayoutTrimItemRight above.
     */
    int editorx_layout_trim_item_right = beginEditorx_layout_trim_item_right();

    static int beginEditorx_layout_trim_item_right() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_layout_trim_item_right;
    }

    /**
     * Same id as editorxLayoutWidgetResourceLoadding above.
     */
    int editorx_layout_widget_resource_loadding = beginEditorx_layout_widget_resource_loadding();

    static int beginEditorx_layout_widget_resource_loadding() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_layout_widget_resource_loadding;
    }

    /**
     * Same id as editorxMagicTemplateLayout above.
     */
    int editorx_magic_template_layout = beginEditorx_magic_template_layout();

    static int beginEditorx_magic_template_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_magic_template_layout;
    }

    /**
     * Same id as editorxRecentTitleViewLayout above.
     */
    int editorx_recent_title_view_layout = beginEditorx_recent_title_view_layout();

    static int beginEditorx_recent_title_view_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_recent_title_view_layout;
    }

    /**
     * Same id as editorxStickerGifItemLayout above.
     */
    int editorx_sticker_gif_item_layout = beginEditorx_sticker_gif_item_layout();

    static int beginEditorx_sticker_gif_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_sticker_gif_item_layout;
    }

    /**
     * Same id as editorxSubtitleAddFontDialogLayout above.
     */
    int editorx_subtitle_add_font_dialog_layout = beginEditorx_subtitle_add_font_dialog_layout();

    static int beginEditorx_subtitle_add_font_dialog_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_subtitle_add_font_dialog_layout;
    }

    /**
     * Same id as editorxSubtitleFontView above.
     */
    int editorx_subtitle_font_view = beginEditorx_subtitle_font_view();

    static int beginEditorx_subtitle_font_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_subtitle_font_view;
    }

    /**
     * Same id as editorxTemplatePipMusicTextView above.
     */
    int editorx_template_pip_music_text_view = beginEditorx_template_pip_music_text_view();

    static int beginEditorx_template_pip_music_text_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_template_pip_music_text_view;
    }

    /**
     * The field name merges two words, but the helper returns the underscored entry also read by
     * editorxViewAcitonBottomBarSubSelect, so the two fields are equal.
     */
    int editorx_view_acitonbottombar_sub_select = beginEditorx_view_acitonbottombar_sub_select();

    static int beginEditorx_view_acitonbottombar_sub_select() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_aciton_bottom_bar_sub_select;
    }

    /**
     * Same id as editorxViewActionBottomBar above.
     */
    int editorx_view_action_bottom_bar = beginEditorx_view_action_bottom_bar();

    static int beginEditorx_view_action_bottom_bar() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_action_bottom_bar;
    }

    /**
     * Same id as editorxViewOrderScene above.
     */
    int editorx_view_order_scene = beginEditorx_view_order_scene();

    static int beginEditorx_view_order_scene() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_order_scene;
    }

    /**
     * Same id as editorxViewRatioListItem above.
     */
    int editorx_view_ratio_list_item = beginEditorx_view_ratio_list_item();

    static int beginEditorx_view_ratio_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_ratio_list_item;
    }

    /**
     * Same id as editorxViewRatioMain above.
     */
    int editorx_view_ratio_main = beginEditorx_view_ratio_main();

    static int beginEditorx_view_ratio_main() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_ratio_main;
    }

    /**
     * Same id as editorxViewRatioSub above.
     */
    int editorx_view_ratio_sub = beginEditorx_view_ratio_sub();

    static int beginEditorx_view_ratio_sub() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_view_ratio_sub;
    }

    /**
     * The eeyeful activity entries starting here do not appear in the first block, so each id is
     * new to this interface.
     */
    int eeyeful_cart_act = beginEeyeful_cart_act();

    static int beginEeyeful_cart_act() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_cart_act;
    }

    int eeyeful_coin_trade_act = beginEeyeful_coin_trade_act();

    static int beginEeyeful_coin_trade_act() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_coin_trade_act;
    }

    int eeyeful_pay_result_act = beginEeyeful_pay_result_act();

    static int beginEeyeful_pay_result_act() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_pay_result_act;
    }

    /**
     * Same id as explorerExtractMusicDirectLayout above.
     */
    int explorer_extract_music_direct_layout = beginExplorer_extract_music_direct_layout();

    static int beginExplorer_extract_music_direct_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.explorer_extract_music_direct_layout;
    }

    /**
     * Same id as explorerFragSearchMusic above.
     */
    int explorer_frag_search_music = beginExplorer_frag_search_music();

    static int beginExplorer_frag_search_music() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.explorer_frag_search_music;
    }

    /**
     * Differs from editorFastPreviewOpsLayout, because this helper returns a separately named
     * entry.
     */
    int fastPreviewOpsView = beginFastPreviewOpsView();

    static int beginFastPreviewOpsView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.fast_preview_ops_view;
    }

    /**
     * Differs from xiaoyingComFileItem; the entry names differ.
     */
    int fileExplorerItem = beginFileExplorerItem();

    static int beginFileExplorerItem() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.file_explorer_item;
    }

    /**
     * Differs from xiaoyingComFileExplorerLayout, which is a separate entry.
     */
    int fileExplorerLayout = beginFileExplorerLayout();

    static int beginFileExplorerLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.file_explorer_layout;
    }

    int fragment_music_tab_list = beginFragment_music_tab_list();

    static int beginFragment_music_tab_list() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.fragment_music_tab_list;
    }

    /**
     * Returns the funny-spelled entry, distinct from the funnt one behind
     * funntThemeTestItemLayout, so the two ids differ.
     */
    int funny_theme_test_item_layout = beginFunny_theme_test_item_layout();

    static int beginFunny_theme_test_item_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.funny_theme_test_item_layout;
    }

    int gallery_fragment_facebook = beginGallery_fragment_facebook();

    static int beginGallery_fragment_facebook() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.gallery_fragment_facebook;
    }

    int gallery_fragment_instagram = beginGallery_fragment_instagram();

    static int beginGallery_fragment_instagram() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.gallery_fragment_instagram;
    }

    int h5_pull_header = beginH5_pull_header();

    static int beginH5_pull_header() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.h5_pull_header;
    }

    int h5_web_content = beginH5_web_content();

    static int beginH5_web_content() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.h5_web_content;
    }

    int home8_cut_fragment = beginHome8_cut_fragment();

    static int beginHome8_cut_fragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.home8_cut_fragment;
    }

    int home_effect_center_component = beginHome_effect_center_component();

    static int beginHome_effect_center_component() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.home_effect_center_component;
    }

    int iap_ad_dialog_export_video_reward = beginIap_ad_dialog_export_video_reward();

    static int beginIap_ad_dialog_export_video_reward() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_ad_dialog_export_video_reward;
    }

    /**
     * The v2 suffix is part of the entry name, so this id differs from
     * iapAdDialogRewardComContentLayout.
     */
    int iap_ad_dialog_reward_com_content_layoutv2 = beginIap_ad_dialog_reward_com_content_layoutv2();

    static int beginIap_ad_dialog_reward_com_content_layoutv2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_ad_dialog_reward_com_content_layoutv2;
    }

    int iap_vip_act_bind_notice = beginIap_vip_act_bind_notice();

    static int beginIap_vip_act_bind_notice() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_bind_notice;
    }

    int iap_vip_act_exchange_layout = beginIap_vip_act_exchange_layout();

    static int beginIap_vip_act_exchange_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_exchange_layout;
    }

    int iap_vip_act_renew = beginIap_vip_act_renew();

    static int beginIap_vip_act_renew() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_renew;
    }

    int iap_vip_act_sign_query_layout = beginIap_vip_act_sign_query_layout();

    static int beginIap_vip_act_sign_query_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_sign_query_layout;
    }

    int iap_vip_act_vip_cancel = beginIap_vip_act_vip_cancel();

    static int beginIap_vip_act_vip_cancel() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_vip_cancel;
    }

    int iap_vip_act_vip_manage = beginIap_vip_act_vip_manage();

    static int beginIap_vip_act_vip_manage() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_act_vip_manage;
    }

    int iap_vip_dialog_gp_version_override = beginIap_vip_dialog_gp_version_override();

    static int beginIap_vip_dialog_gp_version_override() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_dialog_gp_version_override;
    }

    int iap_vip_dialog_open_succ_activity_style = beginIap_vip_dialog_open_succ_activity_style();

    static int beginIap_vip_dialog_open_succ_activity_style() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_dialog_open_succ_activity_style;
    }

    int iap_vip_dialog_renew_pay = beginIap_vip_dialog_renew_pay();

    static int beginIap_vip_dialog_renew_pay() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_dialog_renew_pay;
    }

    /**
     * The abroad and domestic variants here, and the matching membership items further down, are
     * separate entries with separate ids.
     */
    int iap_vip_fragment_items_abroad = beginIap_vip_fragment_items_abroad();

    static int beginIap_vip_fragment_items_abroad() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_fragment_items_abroad;
    }

    int iap_vip_fragment_items_domestic = beginIap_vip_fragment_items_domestic();

    static int beginIap_vip_fragment_items_domestic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_fragment_items_domestic;
    }

    /**
     * The home_new entries with no suffix, _b and _c are three distinct layouts, so each field
     * below holds a different id.
     */
    int iap_vip_frgment_home_new = beginIap_vip_frgment_home_new();

    static int beginIap_vip_frgment_home_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_frgment_home_new;
    }

    int iap_vip_frgment_home_new_b = beginIap_vip_frgment_home_new_b();

    static int beginIap_vip_frgment_home_new_b() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_frgment_home_new_b;
    }

    int iap_vip_frgment_home_new_c = beginIap_vip_frgment_home_new_c();

    static int beginIap_vip_frgment_home_new_c() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_frgment_home_new_c;
    }

    int iap_vip_fun_list_item = beginIap_vip_fun_list_item();

    static int beginIap_vip_fun_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_fun_list_item;
    }

    int iap_vip_goods_list_item = beginIap_vip_goods_list_item();

    static int beginIap_vip_goods_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_goods_list_item;
    }

    /**
     * This entry and the _new variant that follows are separate layouts.
     */
    int iap_vip_include_user_center_enter = beginIap_vip_include_user_center_enter();

    static int beginIap_vip_include_user_center_enter() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_include_user_center_enter;
    }

    int iap_vip_include_user_center_enter_new = beginIap_vip_include_user_center_enter_new();

    static int beginIap_vip_include_user_center_enter_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_include_user_center_enter_new;
    }

    /**
     * The plain function item and the style_2 variant return different entries.
     */
    int iap_vip_item_home_new_function = beginIap_vip_item_home_new_function();

    static int beginIap_vip_item_home_new_function() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_item_home_new_function;
    }

    int iap_vip_item_home_new_function_style_2 = beginIap_vip_item_home_new_function_style_2();

    static int beginIap_vip_item_home_new_function_style_2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_item_home_new_function_style_2;
    }

    /**
     * This goods item and the down_2 variant are separate entries. iap_vip_goods_list_item is a
     * third.
     */
    int iap_vip_item_home_new_goods = beginIap_vip_item_home_new_goods();

    static int beginIap_vip_item_home_new_goods() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_item_home_new_goods;
    }

    int iap_vip_item_home_new_goods_down_2 = beginIap_vip_item_home_new_goods_down_2();

    static int beginIap_vip_item_home_new_goods_down_2() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_item_home_new_goods_down_2;
    }

    int iap_vip_membership_item_abroad = beginIap_vip_membership_item_abroad();

    static int beginIap_vip_membership_item_abroad() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_membership_item_abroad;
    }

    int iap_vip_membership_item_domestic = beginIap_vip_membership_item_domestic();

    static int beginIap_vip_membership_item_domestic() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_membership_item_domestic;
    }

    int iap_vip_membership_tag = beginIap_vip_membership_tag();

    static int beginIap_vip_membership_tag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_membership_tag;
    }

    /**
     * The cancel dialog and its _new variant are distinct entries with distinct ids.
     */
    int iap_vip_pay_cancel_dialog = beginIap_vip_pay_cancel_dialog();

    static int beginIap_vip_pay_cancel_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_pay_cancel_dialog;
    }

    int iap_vip_pay_cancel_dialog_new = beginIap_vip_pay_cancel_dialog_new();

    static int beginIap_vip_pay_cancel_dialog_new() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_pay_cancel_dialog_new;
    }

    int iap_vip_pay_failed_dialog = beginIap_vip_pay_failed_dialog();

    static int beginIap_vip_pay_failed_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_pay_failed_dialog;
    }

    int iap_vip_pay_success_dialog = beginIap_vip_pay_success_dialog();

    static int beginIap_vip_pay_success_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_pay_success_dialog;
    }

    int iap_vip_recycle_item_renew_privilege_info = beginIap_vip_recycle_item_renew_privilege_info();

    static int beginIap_vip_recycle_item_renew_privilege_info() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_recycle_item_renew_privilege_info;
    }

    int iap_vip_view_dialog_item_pay_chosen = beginIap_vip_view_dialog_item_pay_chosen();

    static int beginIap_vip_view_dialog_item_pay_chosen() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_view_dialog_item_pay_chosen;
    }

    int iap_vip_view_dialog_pay_head = beginIap_vip_view_dialog_pay_head();

    static int beginIap_vip_view_dialog_pay_head() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_view_dialog_pay_head;
    }

    int iap_vip_view_dialog_pay_tag = beginIap_vip_view_dialog_pay_tag();

    static int beginIap_vip_view_dialog_pay_tag() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.iap_vip_view_dialog_pay_tag;
    }

    int imageItemLayout = beginImageItemLayout();

    static int beginImageItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.image_item_layout;
    }

    int imageTextViewLayout = beginImageTextViewLayout();

    static int beginImageTextViewLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.image_text_view_layout;
    }

    int instagram_dialog_layout = beginInstagram_dialog_layout();

    static int beginInstagram_dialog_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.instagram_dialog_layout;
    }

    /**
     * Same id as layoutFontItemView above.
     */
    int layout_font_item_view = beginLayout_font_item_view();

    static int beginLayout_font_item_view() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.layout_font_item_view;
    }

    /**
     * Differs from xiaoyingComLoadingMoreFooterView; the entry here has no prefix.
     */
    int loadingMoreFooterView = beginLoadingMoreFooterView();

    static int beginLoadingMoreFooterView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.loading_more_footer_view;
    }

    /**
     * The music-prefixed entries in this run differ from the xiaoying_music-prefixed ones in the
     * first block, so none of these ids repeats an earlier one.
     */
    int musicExplorerFragment = beginMusicExplorerFragment();

    static int beginMusicExplorerFragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_explorer_fragment;
    }

    /**
     * Differs from xiaoyingMusicExtractLoaddingProgressbarDialog; both the prefix and the spelling
     * of loading differ between the two entries.
     */
    int musicExtractLoadingProgressbarDialog = beginMusicExtractLoadingProgressbarDialog();

    static int beginMusicExtractLoadingProgressbarDialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_extract_loading_progressbar_dialog;
    }

    int musicTabFragment = beginMusicTabFragment();

    static int beginMusicTabFragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_tab_fragment;
    }

    /**
     * Differs from xiaoyingMusicViewEmpty, since a different entry is returned.
     */
    int musicViewEmpty = beginMusicViewEmpty();

    static int beginMusicViewEmpty() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_view_empty;
    }

    int music_audio_list_fragment = beginMusic_audio_list_fragment();

    static int beginMusic_audio_list_fragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_audio_list_fragment;
    }

    /**
     * Differs from xiaoyingMusicDownloadListFragment; the entry names differ in prefix.
     */
    int music_download_list_fragment = beginMusic_download_list_fragment();

    static int beginMusic_download_list_fragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_download_list_fragment;
    }

    /**
     * Differs from xiaoyingMusicEffectLocalFragment, since a separate entry is returned.
     */
    int music_effect_local_fragment = beginMusic_effect_local_fragment();

    static int beginMusic_effect_local_fragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_effect_local_fragment;
    }

    /**
     * Differs from xiaoyingMusicLocalFragment; these are separate entries.
     */
    int music_local_fragment = beginMusic_local_fragment();

    static int beginMusic_local_fragment() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.music_local_fragment;
    }

    int q_ring_act_h5 = beginQ_ring_act_h5();

    static int beginQ_ring_act_h5() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.q_ring_act_h5;
    }

    int q_ring_act_preview = beginQ_ring_act_preview();

    static int beginQ_ring_act_preview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.q_ring_act_preview;
    }

    int q_ring_item_gallery = beginQ_ring_item_gallery();

    static int beginQ_ring_item_gallery() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.q_ring_item_gallery;
    }

    int qv_faq_act_main = beginQv_faq_act_main();

    static int beginQv_faq_act_main() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_faq_act_main;
    }

    int qv_faq_list_feedback_item = beginQv_faq_list_feedback_item();

    static int beginQv_faq_list_feedback_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_faq_list_feedback_item;
    }

    int qv_faq_view_load_more = beginQv_faq_view_load_more();

    static int beginQv_faq_view_load_more() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_faq_view_load_more;
    }

    int qv_fbk_act_chat_detail = beginQv_fbk_act_chat_detail();

    static int beginQv_fbk_act_chat_detail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_act_chat_detail;
    }

    int qv_fbk_act_feedback_cate = beginQv_fbk_act_feedback_cate();

    static int beginQv_fbk_act_feedback_cate() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_act_feedback_cate;
    }

    /**
     * The cate list item entries here (plain, end, full and title) are four distinct layouts with
     * four ids.
     */
    int qv_fbk_cate_list_item = beginQv_fbk_cate_list_item();

    static int beginQv_fbk_cate_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_cate_list_item;
    }

    int qv_fbk_cate_list_item_end = beginQv_fbk_cate_list_item_end();

    static int beginQv_fbk_cate_list_item_end() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_cate_list_item_end;
    }

    int qv_fbk_cate_list_item_full = beginQv_fbk_cate_list_item_full();

    static int beginQv_fbk_cate_list_item_full() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_cate_list_item_full;
    }

    int qv_fbk_cate_list_item_title = beginQv_fbk_cate_list_item_title();

    static int beginQv_fbk_cate_list_item_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_cate_list_item_title;
    }

    int qv_fbk_dialog_call = beginQv_fbk_dialog_call();

    static int beginQv_fbk_dialog_call() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_dialog_call;
    }

    int qv_fbk_dialog_launcher = beginQv_fbk_dialog_launcher();

    static int beginQv_fbk_dialog_launcher() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_dialog_launcher;
    }

    int qv_fbk_view_draft_list_item = beginQv_fbk_view_draft_list_item();

    static int beginQv_fbk_view_draft_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_view_draft_list_item;
    }

    /**
     * Differs from editorxViewSelectText, because this helper returns another entry.
     */
    int selectTextViewLayout = beginSelectTextViewLayout();

    static int beginSelectTextViewLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.select_text_view_layout;
    }

    int sns_act_snapchat_share = beginSns_act_snapchat_share();

    static int beginSns_act_snapchat_share() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.sns_act_snapchat_share;
    }

    int sns_popup_video_share = beginSns_popup_video_share();

    static int beginSns_popup_video_share() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.sns_popup_video_share;
    }

    int template_animate_frame_item_view_layout = beginTemplate_animate_frame_item_view_layout();

    static int beginTemplate_animate_frame_item_view_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.template_animate_frame_item_view_layout;
    }

    /**
     * Same id as templatexActTransDetail above.
     */
    int templatex_act_trans_detail = beginTemplatex_act_trans_detail();

    static int beginTemplatex_act_trans_detail() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_act_trans_detail;
    }

    /**
     * Same id as templatexViewCornerMark above.
     */
    int templatex_view_corner_mark = beginTemplatex_view_corner_mark();

    static int beginTemplatex_view_corner_mark() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_view_corner_mark;
    }

    /**
     * Same id as templatexViewTitle above.
     */
    int templatex_view_title = beginTemplatex_view_title();

    static int beginTemplatex_view_title() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.templatex_view_title;
    }

    /**
     * The timeline demo and timeline test entries are separate layouts, and neither is the act tl
     * demo entry read by actTlDemo.
     */
    int timelineDemoLayout = beginTimelineDemoLayout();

    static int beginTimelineDemoLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.timeline_demo_layout;
    }

    int timelineTestLayout = beginTimelineTestLayout();

    static int beginTimelineTestLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.timeline_test_layout;
    }

    int toolItemView = beginToolItemView();

    static int beginToolItemView() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.tool_item_view;
    }

    int v4_setting_layout = beginV4_setting_layout();

    static int beginV4_setting_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v4_setting_layout;
    }

    /**
     * These v4 and v5 entries do not appear in the first block, so each id is new here.
     */
    int v4_xiaoying_com_template_mgr_list_item = beginV4_xiaoying_com_template_mgr_list_item();

    static int beginV4_xiaoying_com_template_mgr_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v4_xiaoying_com_template_mgr_list_item;
    }

    int v4_xiaoying_template_package_header_layout = beginV4_xiaoying_template_package_header_layout();

    static int beginV4_xiaoying_template_package_header_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v4_xiaoying_template_package_header_layout;
    }

    int v4_xiaoying_ve_subtitle_fontlistitem_layout = beginV4_xiaoying_ve_subtitle_fontlistitem_layout();

    static int beginV4_xiaoying_ve_subtitle_fontlistitem_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v4_xiaoying_ve_subtitle_fontlistitem_layout;
    }

    int v5_xiaoying_giphy_list_item = beginV5_xiaoying_giphy_list_item();

    static int beginV5_xiaoying_giphy_list_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v5_xiaoying_giphy_list_item;
    }

    int v5_xiaoying_template_filter_item = beginV5_xiaoying_template_filter_item();

    static int beginV5_xiaoying_template_filter_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.v5_xiaoying_template_filter_item;
    }

    int videoItemLayout = beginVideoItemLayout();

    static int beginVideoItemLayout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.video_item_layout;
    }

    int xiaoying_template_preview = beginXiaoying_template_preview();

    static int beginXiaoying_template_preview() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.xiaoying_template_preview;
    }

    /**
     * From here to the end the fields are new ids that match no earlier field. They are still
     * initialized in the same pass, in textual order, after everything above.
     */
    int editorx_dialog_rate_unlock_layout = beginEditorx_dialog_rate_unlock_layout();

    static int beginEditorx_dialog_rate_unlock_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.editorx_dialog_rate_unlock_layout;
    }

    int eeyeful_account_coin_dialog = beginEeyeful_account_coin_dialog();

    static int beginEeyeful_account_coin_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_account_coin_dialog;
    }

    int eeyeful_logout_confirm_dialog = beginEeyeful_logout_confirm_dialog();

    static int beginEeyeful_logout_confirm_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_logout_confirm_dialog;
    }

    int eeyeful_pay_with_balance_dialog = beginEeyeful_pay_with_balance_dialog();

    static int beginEeyeful_pay_with_balance_dialog() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.eeyeful_pay_with_balance_dialog;
    }

    int q_ring_dialog_phone_verify = beginQ_ring_dialog_phone_verify();

    static int beginQ_ring_dialog_phone_verify() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.q_ring_dialog_phone_verify;
    }

    /**
     * The root item and sub item entries are separate layouts, so the two FAQ list ids differ.
     */
    int qv_faq_list_root_item = beginQv_faq_list_root_item();

    static int beginQv_faq_list_root_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_faq_list_root_item;
    }

    int qv_faq_list_sub_item = beginQv_faq_list_sub_item();

    static int beginQv_faq_list_sub_item() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_faq_list_sub_item;
    }

    /**
     * The last field initializer in the interface. Once it runs, static initialization is finished
     * and every field above holds its final id.
     */
    int qv_fbk_bottom_dialog_layout = beginQv_fbk_bottom_dialog_layout();

    static int beginQv_fbk_bottom_dialog_layout() {
        return com.movisvideo.videomaker.videoeffect.pro.R.layout.qv_fbk_bottom_dialog_layout;
    }
}
