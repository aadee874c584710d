/*
 * Gathers Android drawable resource ids from the app's generated R.drawable class into int
 * constants on a single interface. Other code reads them as EditorDrawableIds.name, or by bare
 * name if it implements the interface. Every field except galleryCategoryDrawable copies an
 * R.drawable entry, so its value comes from the resource build, and renaming or deleting a
 * drawable stops this file from compiling. There are no methods, no mutable state and no required
 * call order. Several fields share one resource, so two equal ids do not mean two different
 * images.
 */
package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Interface fields are implicitly public static final and must be initialised where they are
 * declared. A class that implements this interface and another interface with a same-named field
 * can't use that name unqualified, because the compiler reports it as ambiguous. Write
 * EditorDrawableIds.name in that case.
 */
public interface EditorDrawableIds {
    /**
     * The usual naming rule drops each underscore and upper-cases the letter after it. For
     * example, edit_icon_watermark_nor becomes editIconWatermarkNor. Field names that break this
     * rule are marked below, so search by resource name when the two disagree.
     */
    int editIconWatermarkNor = R.drawable.edit_icon_watermark_nor;
    /**
     * Grid and list are two separate resources with separate ids. A toggle that switches between
     * them has to pass whichever id matches the current mode.
     */
    int editorBtnDraftGrid = R.drawable.editor_btn_draft_grid;
    int editorBtnDraftList = R.drawable.editor_btn_draft_list;
    int editorBtnEditLesson = R.drawable.editor_btn_edit_lesson;
    /**
     * The N and P variants differ only by their last letter but point at two distinct drawables.
     * Code that swaps them must reference each field explicitly.
     */
    int editorBtnEffectAddCancelN = R.drawable.editor_btn_effect_add_cancel_n;
    int editorBtnEffectAddCancelP = R.drawable.editor_btn_effect_add_cancel_p;
    /**
     * These keyframe add and delete ids are separate from editorxIconKeyframeAdd/Delete and
     * icKeyframeAdd/Delete further down, which are different resource names and so different ids.
     */
    int editorBtnEffectAddKeyframe = R.drawable.editor_btn_effect_add_keyframe;
    int editorBtnEffectDeleteKeyframe = R.drawable.editor_btn_effect_delete_keyframe;
    /**
     * Gaussian and pixel each come in three resources: plain, Big and Unfocus. That gives six
     * distinct ids, and none of them equals editorxEffectMosaicGaussian or editorxFakelayerMosaic.
     */
    int editorBtnEffectMosaicGaussian = R.drawable.editor_btn_effect_mosaic_gaussian;
    int editorBtnEffectMosaicGaussianBig = R.drawable.editor_btn_effect_mosaic_gaussian_big;
    int editorBtnEffectMosaicGaussianUnfocus = R.drawable.editor_btn_effect_mosaic_gaussian_unfocus;
    int editorBtnEffectMosaicPixel = R.drawable.editor_btn_effect_mosaic_pixel;
    int editorBtnEffectMosaicPixelBig = R.drawable.editor_btn_effect_mosaic_pixel_big;
    int editorBtnEffectMosaicPixelUnfocus = R.drawable.editor_btn_effect_mosaic_pixel_unfocus;
    /**
     * Align and font each come as a Focus and Normal pair. A selected/unselected view has to set
     * one or the other id itself.
     */
    int editorBtnEffectSubtitleAlignFocus = R.drawable.editor_btn_effect_subtitle_align_focus;
    int editorBtnEffectSubtitleAlignNormal = R.drawable.editor_btn_effect_subtitle_align_normal;
    int editorBtnEffectSubtitleFontFocus = R.drawable.editor_btn_effect_subtitle_font_focus;
    int editorBtnEffectSubtitleFontNormal = R.drawable.editor_btn_effect_subtitle_font_normal;
    int editorBtnWatermarkDelete = R.drawable.editor_btn_watermark_delete;
    /**
     * The digits in the field name are the resource's digits with the underscore removed. For
     * example, 12_5 becomes 125, 16_9 becomes 169, 1_1 becomes 11 and 9_16 becomes 916, so read
     * the split from the resource name, not the field.
     */
    int editorClipProportion125 = R.drawable.editor_clip_proportion_12_5;
    int editorClipProportion169 = R.drawable.editor_clip_proportion_16_9;
    int editorClipProportion11 = R.drawable.editor_clip_proportion_1_1;
    int editorClipProportion34 = R.drawable.editor_clip_proportion_3_4;
    int editorClipProportion43 = R.drawable.editor_clip_proportion_4_3;
    int editorClipProportion45 = R.drawable.editor_clip_proportion_4_5;
    int editorClipProportion916 = R.drawable.editor_clip_proportion_9_16;
    /**
     * Original is a named resource of its own, not one of the numbered proportions above.
     */
    int editorClipProportionOriginal = R.drawable.editor_clip_proportion_original;
    /**
     * Three distinct resources, named fail, loading and succ. A dialog that changes state swaps
     * between these three ids.
     */
    int editorDialogDraftLoadingFailIcon = R.drawable.editor_dialog_draft_loading_fail_icon;
    int editorDialogDraftLoadingIcon = R.drawable.editor_dialog_draft_loading_icon;
    int editorDialogDraftLoadingSuccIcon = R.drawable.editor_dialog_draft_loading_succ_icon;
    int editorDraftItemOperateIcon = R.drawable.editor_draft_item_operate_icon;
    int editorDraftWhiteDeleteIcon = R.drawable.editor_draft_white_delete_icon;
    int editorEditMultiColorBar = R.drawable.editor_edit_multi_color_bar;
    int editorEffectBubbleDftStickerIcon = R.drawable.editor_effect_bubble_dft_sticker_icon;
    int editorEffectBubbleDftSubtitleIcon = R.drawable.editor_effect_bubble_dft_subtitle_icon;
    /**
     * The fast tool icons are separate resources from the plain tool icons of the same tool. For
     * example, editorFastIconSpeedTool and editorIconSpeedTool hold different ids.
     */
    int editorFastEffectStickerToolIcon = R.drawable.editor_fast_effect_sticker_tool_icon;
    int editorFastEffectSubtitleToolIcon = R.drawable.editor_fast_effect_subtitle_tool_icon;
    int editorFastIconEffectMusicTool = R.drawable.editor_fast_icon_effect_music_tool;
    int editorFastIconFilterTool = R.drawable.editor_fast_icon_filter_tool;
    int editorFastIconRatioTool = R.drawable.editor_fast_icon_ratio_tool;
    int editorFastIconSpeedTool = R.drawable.editor_fast_icon_speed_tool;
    int editorFastIconToolMore = R.drawable.editor_fast_icon_tool_more;
    int editorFastIconTrimTool = R.drawable.editor_fast_icon_trim_tool;
    /**
     * Back, back to editor and back to home are three different drawables.
     */
    int editorIconBack = R.drawable.editor_icon_back;
    int editorIconBackToEditor = R.drawable.editor_icon_back_to_editor;
    int editorIconBackToHome = R.drawable.editor_icon_back_to_home;
    /**
     * The tab icons come in Normal and Slc pairs for bgm, clipedit, effect and theme. They are
     * distinct from the tab_editor_ Selected/Unselect fields and from the *TabIcon fields later
     * on.
     */
    int editorIconBgmTabNormal = R.drawable.editor_icon_bgm_tab_normal;
    int editorIconBgmTabSlc = R.drawable.editor_icon_bgm_tab_slc;
    /**
     * The off and on variants are separate resources. Picking one id is the only way the shown
     * code expresses the state.
     */
    int editorIconClipAnimOffTool = R.drawable.editor_icon_clip_anim_off_tool;
    int editorIconClipAnimOnTool = R.drawable.editor_icon_clip_anim_on_tool;
    int editorIconClipDeleteTool = R.drawable.editor_icon_clip_delete_tool;
    int editorIconClipMagicSound = R.drawable.editor_icon_clip_magic_sound;
    int editorIconClipMultiselectTool = R.drawable.editor_icon_clip_multiselect_tool;
    int editorIconClipOrderTool = R.drawable.editor_icon_clip_order_tool;
    /**
     * Three resources share the transition prefix: plain, Normal and Tool. Each has its own id.
     */
    int editorIconClipTransition = R.drawable.editor_icon_clip_transition;
    int editorIconClipTransitionNormal = R.drawable.editor_icon_clip_transition_normal;
    int editorIconClipTransitionTool = R.drawable.editor_icon_clip_transition_tool;
    int editorIconClipeditTabNormal = R.drawable.editor_icon_clipedit_tab_normal;
    int editorIconClipeditTabSlc = R.drawable.editor_icon_clipedit_tab_slc;
    int editorIconDescMenuDel = R.drawable.editor_icon_desc_menu_del;
    int editorIconDescMenuSave = R.drawable.editor_icon_desc_menu_save;
    /**
     * editor_icon_download_nrm near the end points at this same resource, so both names hold the
     * same int.
     */
    int editorIconDownloadNrm = R.drawable.editor_icon_download_nrm;
    int editorIconDuplicateTool = R.drawable.editor_icon_duplicate_tool;
    int editorIconEffectBubbleGif = R.drawable.editor_icon_effect_bubble_gif;
    int editorIconEffectBubbleLoading = R.drawable.editor_icon_effect_bubble_loading;
    int editorIconEffectCollageTool = R.drawable.editor_icon_effect_collage_tool;
    int editorIconEffectDownloadLoading = R.drawable.editor_icon_effect_download_loading;
    int editorIconEffectDubbingTool = R.drawable.editor_icon_effect_dubbing_tool;
    int editorIconEffectFxTool = R.drawable.editor_icon_effect_fx_tool;
    /**
     * Normal and NormalFocus are two resources. The longer name is not a modifier applied to the
     * first.
     */
    int editorIconEffectKeyframeNormal = R.drawable.editor_icon_effect_keyframe_normal;
    int editorIconEffectKeyframeNormalFocus = R.drawable.editor_icon_effect_keyframe_normal_focus;
    int editorIconEffectMosaicTool = R.drawable.editor_icon_effect_mosaic_tool;
    int editorIconEffectMusicTool = R.drawable.editor_icon_effect_music_tool;
    int editorIconEffectScalePoint = R.drawable.editor_icon_effect_scale_point;
    /**
     * These five scale-rotate-view ids (delete, mirror, mirror vertical, replace, zoom) are five
     * resource names that all end in _n.
     */
    int editorIconEffectScaleRotateViewDeleteN = R.drawable.editor_icon_effect_scale_rotate_view_delete_n;
    int editorIconEffectScaleRotateViewMirrorN = R.drawable.editor_icon_effect_scale_rotate_view_mirror_n;
    int editorIconEffectScaleRotateViewMirrorVerticalN = R.drawable.editor_icon_effect_scale_rotate_view_mirror_vertical_n;
    int editorIconEffectScaleRotateViewReplaceN = R.drawable.editor_icon_effect_scale_rotate_view_replace_n;
    int editorIconEffectScaleRotateViewZoomN = R.drawable.editor_icon_effect_scale_rotate_view_zoom_n;
    /**
     * This sticker tool id differs from editorFastEffectStickerToolIcon, because the resource
     * names differ.
     */
    int editorIconEffectStickerToolIcon = R.drawable.editor_icon_effect_sticker_tool_icon;
    int editorIconEffectSubtitleAnimFocus = R.drawable.editor_icon_effect_subtitle_anim_focus;
    int editorIconEffectSubtitleAnimNormal = R.drawable.editor_icon_effect_subtitle_anim_normal;
    int editorIconEffectSubtitleLoading = R.drawable.editor_icon_effect_subtitle_loading;
    int editorIconEffectSubtitleTextFocus = R.drawable.editor_icon_effect_subtitle_text_focus;
    int editorIconEffectSubtitleTextN = R.drawable.editor_icon_effect_subtitle_text_n;
    /**
     * editorIconSubtitleTool, declared further down, is a different resource
     * (editor_icon_subtitle_tool) and so a different id from this one.
     */
    int editorIconEffectSubtitleTool = R.drawable.editor_icon_effect_subtitle_tool;
    int editorIconEffectTabNormal = R.drawable.editor_icon_effect_tab_normal;
    int editorIconEffectTabSlc = R.drawable.editor_icon_effect_tab_slc;
    int editorIconEffectWatermarkTool = R.drawable.editor_icon_effect_watermark_tool;
    /**
     * The two export-bottom icons and the export-menu download icon are three separate drawables.
     */
    int editorIconExportBottomCopy = R.drawable.editor_icon_export_bottom_copy;
    int editorIconExportBottomUpload = R.drawable.editor_icon_export_bottom_upload;
    int editorIconExportMenuDownload = R.drawable.editor_icon_export_menu_download;
    int editorIconFilterTool = R.drawable.editor_icon_filter_tool;
    int editorIconGalleryBoardItemFocus = R.drawable.editor_icon_gallery_board_item_focus;
    /**
     * The embedded number stays as it is in the resource name. For example, lock_15_n becomes
     * Lock15N, vip_16_n becomes Vip16N and lock_icon_20_n becomes LockIcon20N.
     */
    int editorIconLock15N = R.drawable.editor_icon_lock_15_n;
    int editorIconMusicOffTool = R.drawable.editor_icon_music_off_tool;
    int editorIconMusicOnTool = R.drawable.editor_icon_music_on_tool;
    int editorIconParamAdjustTool = R.drawable.editor_icon_param_adjust_tool;
    /**
     * editor_icon_pic_trim, declared further down, copies this same id, and editor_icon_trim_tool
     * there equals editorIconTrimTool here.
     */
    int editorIconPicTrim = R.drawable.editor_icon_pic_trim;
    int editorIconRatioTool = R.drawable.editor_icon_ratio_tool;
    int editorIconReverseTool = R.drawable.editor_icon_reverse_tool;
    int editorIconRotateTool = R.drawable.editor_icon_rotate_tool;
    int editorIconSortTool = R.drawable.editor_icon_sort_tool;
    int editorIconSpeedTool = R.drawable.editor_icon_speed_tool;
    int editorIconSplitTool = R.drawable.editor_icon_split_tool;
    /**
     * All-select and unselect are two resources for the multi-select draft state.
     */
    int editorIconStudioDraftMultiAllSelect = R.drawable.editor_icon_studio_draft_multi_all_select;
    int editorIconStudioDraftMultiUnselect = R.drawable.editor_icon_studio_draft_multi_unselect;
    int editorIconThemeTabNormal = R.drawable.editor_icon_theme_tab_normal;
    int editorIconThemeTabSlc = R.drawable.editor_icon_theme_tab_slc;
    /**
     * The timeline bubble here differs from fixedTimelineBubble and galleryIconTimelineBubble.
     * Those are three resource names and three ids.
     */
    int editorIconTimelineBubble = R.drawable.editor_icon_timeline_bubble;
    /**
     * The left and right normal ids are separate from timelineLeft and timelineRight further down,
     * which are other resource names.
     */
    int editorIconTimelineLeftNormal = R.drawable.editor_icon_timeline_left_normal;
    int editorIconTimelineMove = R.drawable.editor_icon_timeline_move;
    int editorIconTimelineNeedle = R.drawable.editor_icon_timeline_needle;
    int editorIconTimelineReverseLeft = R.drawable.editor_icon_timeline_reverse_left;
    int editorIconTimelineReverseRight = R.drawable.editor_icon_timeline_reverse_right;
    int editorIconTimelineRightNormal = R.drawable.editor_icon_timeline_right_normal;
    int editorIconTimelineSplitCursor = R.drawable.editor_icon_timeline_split_cursor;
    /**
     * The Off and On variants are distinct resources, and callers choose by state.
     */
    int editorIconToolMuteOff = R.drawable.editor_icon_tool_mute_off;
    int editorIconToolMuteOn = R.drawable.editor_icon_tool_mute_on;
    int editorIconTrimTool = R.drawable.editor_icon_trim_tool;
    int editorIconVip16N = R.drawable.editor_icon_vip_16_n;
    /**
     * Original and self magic sound are two separate layer resources.
     */
    int editorLayerMagicSoundOriginal = R.drawable.editor_layer_magic_sound_original;
    int editorLayerSeekbarIndicatorRoundedCorners = R.drawable.editor_layer_seekbar_indicator_rounded_corners;
    int editorLayerSelfMagicSound = R.drawable.editor_layer_self_magic_sound;
    /**
     * editor_lock_icon_20_n further down holds this same id under a snake_case name.
     */
    int editorLockIcon20N = R.drawable.editor_lock_icon_20_n;
    int editorPipAddClipBtnSelector = R.drawable.editor_pip_add_clip_btn_selector;
    /**
     * There are ten adjust fields, one resource each, so a list of adjustments maps one-to-one
     * onto these ids. The vignetee spelling is carried over from the resource name unchanged.
     */
    int editorSelectorAdjustBrightness = R.drawable.editor_selector_adjust_brightness;
    int editorSelectorAdjustContrast = R.drawable.editor_selector_adjust_contrast;
    int editorSelectorAdjustFade = R.drawable.editor_selector_adjust_fade;
    int editorSelectorAdjustHighlight = R.drawable.editor_selector_adjust_highlight;
    int editorSelectorAdjustSaturation = R.drawable.editor_selector_adjust_saturation;
    int editorSelectorAdjustShadow = R.drawable.editor_selector_adjust_shadow;
    int editorSelectorAdjustSharpen = R.drawable.editor_selector_adjust_sharpen;
    int editorSelectorAdjustTemperature = R.drawable.editor_selector_adjust_temperature;
    int editorSelectorAdjustTone = R.drawable.editor_selector_adjust_tone;
    int editorSelectorAdjustVignetee = R.drawable.editor_selector_adjust_vignetee;
    int editorSelectorGiphyBtnBlueBg = R.drawable.editor_selector_giphy_btn_blue_bg;
    /**
     * The fade-in and fade-out on/off ids are repeated under snake_case names further down. Each
     * pair of names holds one shared id.
     */
    int editorSelectorMusicFadeInOff = R.drawable.editor_selector_music_fade_in_off;
    int editorSelectorMusicFadeInOn = R.drawable.editor_selector_music_fade_in_on;
    int editorSelectorMusicFadeOutOff = R.drawable.editor_selector_music_fade_out_off;
    int editorSelectorMusicFadeOutOn = R.drawable.editor_selector_music_fade_out_on;
    /**
     * The replace-music and unable variants are also declared again in snake_case further down,
     * with the same values.
     */
    int editorSelectorReplaceMusicIcon = R.drawable.editor_selector_replace_music_icon;
    int editorSelectorReplaceMusicUnableIcon = R.drawable.editor_selector_replace_music_unable_icon;
    /**
     * The color-point shapes for collage, fx, mosaic, sticker and text are five separate
     * resources.
     */
    int editorShapeCollageColorPoint = R.drawable.editor_shape_collage_color_point;
    int editorShapeFastMoreItemBg = R.drawable.editor_shape_fast_more_item_bg;
    /**
     * editor_shape_funny_template_detail_create further down holds this same id.
     */
    int editorShapeFunnyTemplateDetailCreate = R.drawable.editor_shape_funny_template_detail_create;
    int editorShapeFxChosenState = R.drawable.editor_shape_fx_chosen_state;
    int editorShapeFxColorPoint = R.drawable.editor_shape_fx_color_point;
    int editorShapeMosaicColorPoint = R.drawable.editor_shape_mosaic_color_point;
    /**
     * The square-corner indicator is an editor_shape_ resource. The rounded-corner one above is an
     * editor_layer_ resource, so the two differ by more than their suffix.
     */
    int editorShapeSeekbarIndicatorSquareCorners = R.drawable.editor_shape_seekbar_indicator_square_corners;
    int editorShapeSelectAllBg = R.drawable.editor_shape_select_all_bg;
    int editorShapeSelectAllSBg = R.drawable.editor_shape_select_all_s_bg;
    int editorShapeStickerColorPoint = R.drawable.editor_shape_sticker_color_point;
    int editorShapeTextColorPoint = R.drawable.editor_shape_text_color_point;
    /**
     * Normal and select rounded-corner titles also appear in snake_case further down, with equal
     * values.
     */
    int editorShapeThemeTitleNormalRoundedCorner = R.drawable.editor_shape_theme_title_normal_rounded_corner;
    int editorShapeThemeTitleSelectRoundedCorner = R.drawable.editor_shape_theme_title_select_rounded_corner;
    int editorShapeTransparent = R.drawable.editor_shape_transparent;
    int editorSlideSceneCoverDefault = R.drawable.editor_slide_scene_cover_default;
    /**
     * editor_studio_draft_empty_bg further down holds the same id as this field.
     */
    int editorStudioDraftEmptyBg = R.drawable.editor_studio_draft_empty_bg;
    int editorTabThemeSelected = R.drawable.editor_tab_theme_selected;
    int editorTabThemeUnselect = R.drawable.editor_tab_theme_unselect;
    int editorThemeOriginItemBg = R.drawable.editor_theme_origin_item_bg;
    /**
     * The editorx_ resources are distinct from editor_ resources, even where the rest of the name
     * matches. For example, editorxEffectMosaicGaussian is not editorBtnEffectMosaicGaussian.
     */
    int editorxAudioMuteIcon = R.drawable.editorx_audio_mute_icon;
    int editorxAudioOriginalNewFlag = R.drawable.editorx_audio_original_new_flag;
    int editorxAudioRecordBtnIcon = R.drawable.editorx_audio_record_btn_icon;
    int editorxAudioTopRecordingIcon = R.drawable.editorx_audio_top_recording_icon;
    int editorxBgCollapseIcon = R.drawable.editorx_bg_collapse_icon;
    int editorxBgRegulatorIcon = R.drawable.editorx_bg_regulator_icon;
    int editorxBgWatermarkCustomIcon = R.drawable.editorx_bg_watermark_custom_icon;
    /**
     * These two background ids differ only by the En suffix, so a caller picks one of them itself.
     */
    int editorxClipEndFlimBackground = R.drawable.editorx_clip_end_flim_background;
    int editorxClipEndFlimBackgroundEn = R.drawable.editorx_clip_end_flim_background_en;
    int editorxCustomTemplateIcon = R.drawable.editorx_custom_template_icon;
    /**
     * editorx_effect_collage_image_cut further down holds this same id.
     */
    int editorxEffectCollageImageCut = R.drawable.editorx_effect_collage_image_cut;
    int editorxEffectMosaicGaussian = R.drawable.editorx_effect_mosaic_gaussian;
    int editorxEffectMosicAdd = R.drawable.editorx_effect_mosic_add;
    /**
     * editorx_effect_sticker_add further down holds this same id.
     */
    int editorxEffectStickerAdd = R.drawable.editorx_effect_sticker_add;
    /**
     * Six fakelayer resources: two color ones plus delete, flip, mosaic and scale. Each has its
     * own id.
     */
    int editorxFakelayerColorTransparent = R.drawable.editorx_fakelayer_color_transparent;
    int editorxFakelayerColorTrip = R.drawable.editorx_fakelayer_color_trip;
    int editorxFakelayerDeleteIcon = R.drawable.editorx_fakelayer_delete_icon;
    int editorxFakelayerFlipIcon = R.drawable.editorx_fakelayer_flip_icon;
    int editorxFakelayerMosaic = R.drawable.editorx_fakelayer_mosaic;
    int editorxFakelayerScaleIcon = R.drawable.editorx_fakelayer_scale_icon;
    int editorxFgWatermarkCheck = R.drawable.editorx_fg_watermark_check;
    int editorxFgWatermarkNormal = R.drawable.editorx_fg_watermark_normal;
    /**
     * The guide images are numbered 1 to 3 in both the field and the resource. Nothing shown makes
     * their ids consecutive, so look them up by name rather than by adding to editorxGuide1.
     */
    int editorxGuide1 = R.drawable.editorx_guide_1;
    int editorxGuide2 = R.drawable.editorx_guide_2;
    int editorxGuide3 = R.drawable.editorx_guide_3;
    int editorxGuideDialogTrimBarImg = R.drawable.editorx_guide_dialog_trim_bar_img;
    /**
     * Choose, speech choose and unchoose are three resources, not two states plus a flag.
     */
    int editorxIcoApplySubtitleChoose = R.drawable.editorx_ico_apply_subtitle_choose;
    int editorxIcoApplySubtitleSpeechChoose = R.drawable.editorx_ico_apply_subtitle_speech_choose;
    int editorxIcoApplySubtitleUnchoose = R.drawable.editorx_ico_apply_subtitle_unchoose;
    int editorxIcoEffectCollageColorFilter = R.drawable.editorx_ico_effect_collage_color_filter;
    int editorxIcoEffectImageCutResetDisable = R.drawable.editorx_ico_effect_image_cut_reset_disable;
    /**
     * editorx_ico_effect_key_disable further down holds this same id.
     */
    int editorxIcoEffectKeyDisable = R.drawable.editorx_ico_effect_key_disable;
    int editorxIcoEffectReset = R.drawable.editorx_ico_effect_reset;
    /**
     * editorx_ico_image_cut_disable further down holds this same id.
     */
    int editorxIcoImageCutDisable = R.drawable.editorx_ico_image_cut_disable;
    int editorxIcoImageCutFilterDisable = R.drawable.editorx_ico_image_cut_filter_disable;
    int editorxIcoPipMuteOn = R.drawable.editorx_ico_pip_mute_on;
    /**
     * editorx_ico_trans_bg further down holds this same id.
     */
    int editorxIcoTransBg = R.drawable.editorx_ico_trans_bg;
    /**
     * These five trim-item ids are separate from the ic_trim_ fields further down, whose resource
     * names differ.
     */
    int editorxIcoTrimItemClipEnd = R.drawable.editorx_ico_trim_item_clip_end;
    int editorxIcoTrimItemClipStart = R.drawable.editorx_ico_trim_item_clip_start;
    int editorxIcoTrimItemProgress = R.drawable.editorx_ico_trim_item_progress;
    int editorxIcoTrimItemVideoEnd = R.drawable.editorx_ico_trim_item_video_end;
    int editorxIcoTrimItemVideoStart = R.drawable.editorx_ico_trim_item_video_start;
    int editorxIconAdjustN = R.drawable.editorx_icon_adjust_n;
    int editorxIconAudioTrimTitleIcon = R.drawable.editorx_icon_audio_trim_title_icon;
    int editorxIconDuplicateN = R.drawable.editorx_icon_duplicate_n;
    int editorxIconEffectEdit = R.drawable.editorx_icon_effect_edit;
    int editorxIconEffectFxAdd = R.drawable.editorx_icon_effect_fx_add;
    int editorxIconGuideMoveImg = R.drawable.editorx_icon_guide_move_img;
    /**
     * The add and delete keyframe ids are repeated in snake_case further down, with matching
     * values.
     */
    int editorxIconKeyframeAdd = R.drawable.editorx_icon_keyframe_add;
    int editorxIconKeyframeDelete = R.drawable.editorx_icon_keyframe_delete;
    int editorxIconMagicSound = R.drawable.editorx_icon_magic_sound;
    int editorxIconOrderN = R.drawable.editorx_icon_order_n;
    /**
     * The animation off and on variants are two resources.
     */
    int editorxIconPicAnimOff = R.drawable.editorx_icon_pic_anim_off;
    int editorxIconPicAnimOn = R.drawable.editorx_icon_pic_anim_on;
    int editorxIconPicTrimN = R.drawable.editorx_icon_pic_trim_n;
    int editorxIconRatioN = R.drawable.editorx_icon_ratio_n;
    int editorxIconReverserN = R.drawable.editorx_icon_reverser_n;
    int editorxIconRotateN = R.drawable.editorx_icon_rotate_n;
    int editorxIconSpeedN = R.drawable.editorx_icon_speed_n;
    int editorxIconVideoTrimN = R.drawable.editorx_icon_video_trim_n;
    /**
     * Default and English default are separate watermark resources. Choosing between them is left
     * to the caller.
     */
    int editorxIconWatermarkDefault = R.drawable.editorx_icon_watermark_default;
    int editorxIconWatermarkEnglishDefault = R.drawable.editorx_icon_watermark_english_default;
    int editorxImageCutColorUnchoose = R.drawable.editorx_image_cut_color_unchoose;
    int editorxKitClipReplace = R.drawable.editorx_kit_clip_replace;
    /**
     * The replace and trim kit icons each have a plain and an Off resource.
     */
    int editorxKitClipReplaceOff = R.drawable.editorx_kit_clip_replace_off;
    int editorxKitClipTrim = R.drawable.editorx_kit_clip_trim;
    int editorxKitClipTrimOff = R.drawable.editorx_kit_clip_trim_off;
    int editorxLoading = R.drawable.editorx_loading;
    int editorxNoneTemplateIcon = R.drawable.editorx_none_template_icon;
    /**
     * The field follows the editorx prefix, but the resource is spelled editrox_pip_icon_add.
     * Searching the resources for editorx_pip_icon_add will not find it.
     */
    int editorxPipIconAdd = R.drawable.editrox_pip_icon_add;
    int editorxPipIconIndex = R.drawable.editorx_pip_icon_index;
    /**
     * This pause/play pair is a separate resource from the pause/play preview pair further down.
     */
    int editorxPlayerPause = R.drawable.editorx_player_pause;
    int editorxPlayerPlay = R.drawable.editorx_player_play;
    /**
     * There are twelve Pmm fields, and each names its own resource, so no two of them share an id.
     */
    int editorxPmmAdd = R.drawable.editorx_pmm_add;
    int editorxPmmColorBurn = R.drawable.editorx_pmm_color_burn;
    int editorxPmmDarken = R.drawable.editorx_pmm_darken;
    int editorxPmmDarker = R.drawable.editorx_pmm_darker;
    int editorxPmmHardLight = R.drawable.editorx_pmm_hard_light;
    int editorxPmmLighten = R.drawable.editorx_pmm_lighten;
    int editorxPmmLighter = R.drawable.editorx_pmm_lighter;
    int editorxPmmMultiply = R.drawable.editorx_pmm_multiply;
    int editorxPmmNormal = R.drawable.editorx_pmm_normal;
    int editorxPmmOverlay = R.drawable.editorx_pmm_overlay;
    int editorxPmmScreen = R.drawable.editorx_pmm_screen;
    int editorxPmmSoftLight = R.drawable.editorx_pmm_soft_light;
    int editorxSelBtnClipSplit = R.drawable.editorx_sel_btn_clip_split;
    int editorxSelBtnClipTrans = R.drawable.editorx_sel_btn_clip_trans;
    /**
     * These four ratio ids are declared again in snake_case further down, with equal values.
     */
    int editorxSelRatioDouyin = R.drawable.editorx_sel_ratio_douyin;
    int editorxSelRatioIns = R.drawable.editorx_sel_ratio_ins;
    int editorxSelRatioVideoNumber = R.drawable.editorx_sel_ratio_video_number;
    int editorxSelRatioYtb = R.drawable.editorx_sel_ratio_ytb;
    int editorxSelectorClipDel = R.drawable.editorx_selector_clip_del;
    int editorxSelectorGuideFinger = R.drawable.editorx_selector_guide_finger;
    int editorxSelectorSitvTextColor = R.drawable.editorx_selector_sitv_text_color;
    /**
     * The choose and unchoose shapes are separate resources. A view in one state needs the
     * matching id.
     */
    int editorxShapeBgSivChoose = R.drawable.editorx_shape_bg_siv_choose;
    int editorxShapeBgSivUnchoose = R.drawable.editorx_shape_bg_siv_unchoose;
    /**
     * The font item background comes in three resources: choose, choose customize and unchoose.
     * The last two are also declared in snake_case further down.
     */
    int editorxShapeEffectFontItemBgChoose = R.drawable.editorx_shape_effect_font_item_bg_choose;
    int editorxShapeEffectFontItemBgChooseCustomize = R.drawable.editorx_shape_effect_font_item_bg_choose_customize;
    int editorxShapeEffectFontItemBgUnchoose = R.drawable.editorx_shape_effect_font_item_bg_unchoose;
    /**
     * The effect item background comes in plain, noradius and trans forms, each as a
     * choose/unchoose pair. That makes six ids, four of which are repeated in snake_case further
     * down.
     */
    int editorxShapeEffectItemBgChoose = R.drawable.editorx_shape_effect_item_bg_choose;
    int editorxShapeEffectItemBgNoradiusChoose = R.drawable.editorx_shape_effect_item_bg_noradius_choose;
    int editorxShapeEffectItemBgNoradiusUnchoose = R.drawable.editorx_shape_effect_item_bg_noradius_unchoose;
    int editorxShapeEffectItemBgTransChoose = R.drawable.editorx_shape_effect_item_bg_trans_choose;
    int editorxShapeEffectItemBgTransUnchoose = R.drawable.editorx_shape_effect_item_bg_trans_unchoose;
    int editorxShapeEffectItemBgUnchoose = R.drawable.editorx_shape_effect_item_bg_unchoose;
    /**
     * The sticker item choose and unchoose pair is repeated in snake_case further down.
     */
    int editorxShapeEffectStickerItemBgChoose = R.drawable.editorx_shape_effect_sticker_item_bg_choose;
    int editorxShapeEffectStickerItemBgUnchoose = R.drawable.editorx_shape_effect_sticker_item_bg_unchoose;
    /**
     * The plain and Choose kit text shapes are two resources.
     */
    int editorxShapeKitTextAdapter = R.drawable.editorx_shape_kit_text_adapter;
    int editorxShapeKitTextAdapterChoose = R.drawable.editorx_shape_kit_text_adapter_choose;
    int editorxShapeOrderSceneFg = R.drawable.editorx_shape_order_scene_fg;
    /**
     * The subtitle align and shadow shapes each come as choose/unchoose pairs.
     */
    int editorxShapeSubtitleFontAlignChoose = R.drawable.editorx_shape_subtitle_font_align_choose;
    int editorxShapeSubtitleFontAlignUnchoose = R.drawable.editorx_shape_subtitle_font_align_unchoose;
    int editorxShapeSubtitleShadowChoose = R.drawable.editorx_shape_subtitle_shadow_choose;
    int editorxShapeSubtitleShadowUnchoose = R.drawable.editorx_shape_subtitle_shadow_unchoose;
    /**
     * Speech clear off and on are separate drawables.
     */
    int editorxSpeechIconClearOff = R.drawable.editorx_speech_icon_clear_off;
    int editorxSpeechIconClearOn = R.drawable.editorx_speech_icon_clear_on;
    /**
     * editorx_sticker_item_placeholder further down holds this same id.
     */
    int editorxStickerItemPlaceholder = R.drawable.editorx_sticker_item_placeholder;
    int editorxTemplateDefaultCover = R.drawable.editorx_template_default_cover;
    /**
     * The three typeface states (download, failed, loaded) are declared again in snake_case
     * further down, with the same values.
     */
    int editorxTextTypefaceDownloadIcon = R.drawable.editorx_text_typeface_download_icon;
    int editorxTextTypefaceFailedIcon = R.drawable.editorx_text_typeface_failed_icon;
    int editorxTextTypefaceLoadedIcon = R.drawable.editorx_text_typeface_loaded_icon;
    int editorxThemeAudioEditIcon = R.drawable.editorx_theme_audio_edit_icon;
    int editorxThemeAudioReplaceIcon = R.drawable.editorx_theme_audio_replace_icon;
    /**
     * icDiamonPremium1 through icDiamonPremium7 all reuse ic_diamon_premium, so these eight names
     * share one id. icDiamonPremium8 uses its own resource.
     */
    int icDiamonPremium = R.drawable.ic_diamon_premium;
    int icNoticeDraftVideo = R.drawable.ic_notice_draft_video;
    int icNoticeShareExportVideo = R.drawable.ic_notice_share_export_video;
    int icPlayAds = R.drawable.ic_play_ads;
    /**
     * The only numbered suffixes are 2, 3, 8, 9, 10, 13 and 19, plus the unnumbered
     * iapVipFunction. The iap_vip_function_v fields are a different resource family.
     */
    int iapVipFunction = R.drawable.iap_vip_function;
    int iapVipFunction10 = R.drawable.iap_vip_function_10;
    int iapVipFunction13 = R.drawable.iap_vip_function_13;
    int iapVipFunction19 = R.drawable.iap_vip_function_19;
    int iapVipFunction2 = R.drawable.iap_vip_function_2;
    int iapVipFunction3 = R.drawable.iap_vip_function_3;
    int iapVipFunction8 = R.drawable.iap_vip_function_8;
    int iapVipFunction9 = R.drawable.iap_vip_function_9;
    /**
     * The ad lock comes in a normal and a Large resource.
     */
    int iapVipIconAdLock = R.drawable.iap_vip_icon_ad_lock;
    int iapVipIconAdLockLarge = R.drawable.iap_vip_icon_ad_lock_large;
    int iconTemplateLock = R.drawable.icon_template_lock;
    /**
     * There are four pager-dot resources: dot, dot focus, dot_1 and dot_1 focus.
     */
    int introducePagerDot = R.drawable.introduce_pager_dot;
    int introducePagerDot1 = R.drawable.introduce_pager_dot_1;
    int introducePagerDot1Focus = R.drawable.introduce_pager_dot_1_focus;
    int introducePagerDotFocus = R.drawable.introduce_pager_dot_focus;
    /**
     * These toast icons are distinct from xyuiToastFailIcon and xyuiToastSuccessIcon, which are
     * other resource names.
     */
    int simpleToastFalse = R.drawable.simple_toast_false;
    int simpleToastOk = R.drawable.simple_toast_ok;
    int superPipAdd = R.drawable.super_pip_add;
    int superTimelineAddN = R.drawable.super_timeline_add_n;
    /**
     * The two audio-add ids, plain and Newstyle, are separate resources.
     */
    int superTimelineAudioAdd = R.drawable.super_timeline_audio_add;
    int superTimelineAudioAddNewstyle = R.drawable.super_timeline_audio_add_newstyle;
    int superTimelineAudioClipPic = R.drawable.super_timeline_audio_clip_pic;
    int superTimelineAudioEffect = R.drawable.super_timeline_audio_effect;
    int superTimelineAudioMusic = R.drawable.super_timeline_audio_music;
    /**
     * Mute all, open all and open all off are three distinct ids.
     */
    int superTimelineAudioMuteAll = R.drawable.super_timeline_audio_mute_all;
    int superTimelineAudioOpenAll = R.drawable.super_timeline_audio_open_all;
    int superTimelineAudioOpenAllOff = R.drawable.super_timeline_audio_open_all_off;
    int superTimelineAudioRecord = R.drawable.super_timeline_audio_record;
    int superTimelineClipCorner = R.drawable.super_timeline_clip_corner;
    int superTimelineClipCoverCorner = R.drawable.super_timeline_clip_cover_corner;
    int superTimelineClipCoverEdit = R.drawable.super_timeline_clip_cover_edit;
    int superTimelineClipEndAdd = R.drawable.super_timeline_clip_end_add;
    int superTimelineClipEndicon = R.drawable.super_timeline_clip_endicon;
    int superTimelineDeleteIcon = R.drawable.super_timeline_delete_icon;
    int superTimelineEffectMosaic = R.drawable.super_timeline_effect_mosaic;
    /**
     * The left and right select handles are two resources. A mirrored layout still needs both.
     */
    int superTimelineHandleSelectLeft = R.drawable.super_timeline_handle_select_left;
    int superTimelineHandleSelectRight = R.drawable.super_timeline_handle_select_right;
    /**
     * Keyframe N and P are distinct ids.
     */
    int superTimelineKeyframeN = R.drawable.super_timeline_keyframe_n;
    int superTimelineKeyframeP = R.drawable.super_timeline_keyframe_p;
    int superTimelineKitBlank = R.drawable.super_timeline_kit_blank;
    int superTimelineKitLock = R.drawable.super_timeline_kit_lock;
    int superTimelineMute = R.drawable.super_timeline_mute;
    /**
     * super_timeline_ouc_default further down holds this same id.
     */
    int superTimelineOucDefault = R.drawable.super_timeline_ouc_default;
    /**
     * super_timeline_pic_default_crack further down holds this same id.
     */
    int superTimelinePicDefaultCrack = R.drawable.super_timeline_pic_default_crack;
    int superTimelineRevert = R.drawable.super_timeline_revert;
    int superTimelineTimeLeftSeek = R.drawable.super_timeline_time_left_seek;
    int superTimelineTimeRightSeek = R.drawable.super_timeline_time_right_seek;
    /**
     * Transform empty and transform N are separate resources.
     */
    int superTimelineTransformEmpty = R.drawable.super_timeline_transform_empty;
    int superTimelineTransformN = R.drawable.super_timeline_transform_n;
    /**
     * There are four tab_editor_ pairs (clip edit, effect, filter, music), each with Selected and
     * Unselect. That gives eight distinct ids.
     */
    int tabEditorClipEditSelected = R.drawable.tab_editor_clip_edit_selected;
    int tabEditorClipEditUnselect = R.drawable.tab_editor_clip_edit_unselect;
    int tabEditorEffectSelected = R.drawable.tab_editor_effect_selected;
    int tabEditorEffectUnselect = R.drawable.tab_editor_effect_unselect;
    int tabEditorFilterSelected = R.drawable.tab_editor_filter_selected;
    int tabEditorFilterUnselect = R.drawable.tab_editor_filter_unselect;
    int tabEditorMusicSelected = R.drawable.tab_editor_music_selected;
    int tabEditorMusicUnselect = R.drawable.tab_editor_music_unselect;
    /**
     * The four corner marks (free, hot, lock, new) are repeated in snake_case further down, with
     * equal values.
     */
    int templatexIconCornerMarkFree = R.drawable.templatex_icon_corner_mark_free;
    int templatexIconCornerMarkHot = R.drawable.templatex_icon_corner_mark_hot;
    int templatexIconCornerMarkLock = R.drawable.templatex_icon_corner_mark_lock;
    int templatexIconCornerMarkNew = R.drawable.templatex_icon_corner_mark_new;
    /**
     * timelineLeft and timelineRight point at timeline_left and timeline_right. Those are not the
     * editor_icon_timeline_ resources.
     */
    int timelineLeft = R.drawable.timeline_left;
    int timelineRight = R.drawable.timeline_right;
    /**
     * In this block, the leading v4_ or v5_ of the resource name becomes v4 or v5 at the start of
     * the field name, and then the usual camelCase rule applies.
     */
    int v4XiaoyingCamBtnCamCancelSelector = R.drawable.v4_xiaoying_cam_btn_cam_cancel_selector;
    int v4XiaoyingComBtnOkSelector = R.drawable.v4_xiaoying_com_btn_ok_selector;
    int v4XiaoyingComEmojiSelector = R.drawable.v4_xiaoying_com_emoji_selector;
    int v4XiaoyingComSpannableTextviewBgColorSelector = R.drawable.v4_xiaoying_com_spannable_textview_bg_color_selector;
    int v5XiaoyingCategorySearchBg = R.drawable.v5_xiaoying_category_search_bg;
    int v5XiaoyingComBtnBackSelector = R.drawable.v5_xiaoying_com_btn_back_selector;
    int v5XiaoyingComTemplateBtnPreviewDownloadSelector = R.drawable.v5_xiaoying_com_template_btn_preview_download_selector;
    int v5XiaoyingComTimeLineCurTime = R.drawable.v5_xiaoying_com_time_line_cur_time;
    int v5XiaoyingMaterialsPointChoose = R.drawable.v5_xiaoying_materials_point_choose;
    int v5XiaoyingMaterialsPointUnchoose = R.drawable.v5_xiaoying_materials_point_unchoose;
    int v5XiaoyingTemplateBtnDisableSelector = R.drawable.v5_xiaoying_template_btn_disable_selector;
    int v5XiaoyingTemplateBtnYellowSelector = R.drawable.v5_xiaoying_template_btn_yellow_selector;
    int v5XiaoyingVeBasicToolBubble = R.drawable.v5_xiaoying_ve_basic_tool_bubble;
    /**
     * These preview pause/play ids are separate from editorxPlayerPause and editorxPlayerPlay.
     */
    int v5XiaoyingVePreviewPauseBtn = R.drawable.v5_xiaoying_ve_preview_pause_btn;
    int v5XiaoyingVePreviewPlayBtn = R.drawable.v5_xiaoying_ve_preview_play_btn;
    int vivaIndiaBgPopup = R.drawable.viva_india_bg_popup;
    int vivaPopmenuBgNoarrow = R.drawable.viva_popmenu_bg_noarrow;
    int vivavideoCommonEmpty = R.drawable.vivavideo_common_empty;
    /**
     * The normal and pressed drag-bar ids are separate from the xyui music trim normal/pressed
     * pair.
     */
    int waveSeekDragBarNormal = R.drawable.wave_seek_drag_bar_normal;
    int waveSeekDragBarPressed = R.drawable.wave_seek_drag_bar_pressed;
    /**
     * These camera filter ids come from longer resource names than camFilterDownloadLoading and
     * its neighbours further down, so the two groups hold different ids.
     */
    int xiaoyingCamFilterDownloadLoading = R.drawable.xiaoying_cam_filter_download_loading;
    int xiaoyingCamIconFilterStore = R.drawable.xiaoying_cam_icon_filter_store;
    int xiaoyingCamThumbFilterBeautyNone = R.drawable.xiaoying_cam_thumb_filter_beauty_none;
    int xiaoyingCamThumbFilterNone = R.drawable.xiaoying_cam_thumb_filter_none;
    int xiaoyingCamThumbnailFilterLocalBeauty = R.drawable.xiaoying_cam_thumbnail_filter_local_beauty;
    /**
     * The two local default thumbnails are numbered 1 and 2 in both the field and the resource.
     */
    int xiaoyingCamThumbnailFilterLocalDefault1 = R.drawable.xiaoying_cam_thumbnail_filter_local_default_1;
    int xiaoyingCamThumbnailFilterLocalDefault2 = R.drawable.xiaoying_cam_thumbnail_filter_local_default_2;
    /**
     * The clip icon big here and clipIconBig further down are different resource names with
     * different ids.
     */
    int xiaoyingComClipDftThumb = R.drawable.xiaoying_com_clip_dft_thumb;
    int xiaoyingComClipIconBig = R.drawable.xiaoying_com_clip_icon_big;
    /**
     * The default picture and video backgrounds here differ from comDefaultPicBg and
     * comDefaultVideoBg further down.
     */
    int xiaoyingComDefaultPicBg = R.drawable.xiaoying_com_default_pic_bg;
    int xiaoyingComDefaultVideoBg = R.drawable.xiaoying_com_default_video_bg;
    int xiaoyingComExportWaitIcon = R.drawable.xiaoying_com_export_wait_icon;
    /**
     * These four file-explorer icons are separate resources from the fileExplorer fields further
     * down.
     */
    int xiaoyingComFileExplorerFileIcon = R.drawable.xiaoying_com_file_explorer_file_icon;
    int xiaoyingComFileExplorerMusicIcon = R.drawable.xiaoying_com_file_explorer_music_icon;
    int xiaoyingComFileExplorerPicIcon = R.drawable.xiaoying_com_file_explorer_pic_icon;
    int xiaoyingComFileExplorerVideoIcon = R.drawable.xiaoying_com_file_explorer_video_icon;
    int xiaoyingComMusicIconBig = R.drawable.xiaoying_com_music_icon_big;
    int xiaoyingComScanningFinish = R.drawable.xiaoying_com_scanning_finish;
    int xiaoyingComTemplateBtnDelete = R.drawable.xiaoying_com_template_btn_delete;
    int xiaoyingComTemplateBtnDownloaded = R.drawable.xiaoying_com_template_btn_downloaded;
    int xiaoyingComTemplateBtnPreviewDownloaded = R.drawable.xiaoying_com_template_btn_preview_downloaded;
    int xiaoyingComTransBg = R.drawable.xiaoying_com_trans_bg;
    int xiaoyingGalleryItemTitleBg = R.drawable.xiaoying_gallery_item_title_bg;
    /**
     * The avatar resources here are not the music_avatar_ resources further down, so their ids
     * differ.
     */
    int xiaoyingMusicAvatarDefIcon = R.drawable.xiaoying_music_avatar_def_icon;
    int xiaoyingMusicAvatarNoAvatarIcon = R.drawable.xiaoying_music_avatar_no_avatar_icon;
    /**
     * This pause/play pair is distinct from music_effect_item_pause and music_effect_item_play
     * further down.
     */
    int xiaoyingMusicEffectItemPause = R.drawable.xiaoying_music_effect_item_pause;
    int xiaoyingMusicEffectItemPlay = R.drawable.xiaoying_music_effect_item_play;
    int xiaoyingMusicItemCheckNormal = R.drawable.xiaoying_music_item_check_normal;
    int xiaoyingMusicItemCheckSelected = R.drawable.xiaoying_music_item_check_selected;
    int xiaoyingMusicItemLoading = R.drawable.xiaoying_music_item_loading;
    int xiaoyingPurchaseWatermark = R.drawable.xiaoying_purchase_watermark;
    int xiaoyingVeClipEditDown = R.drawable.xiaoying_ve_clip_edit_down;
    /**
     * The two pip frame groups are numbered 1 and 2 in their resource names.
     */
    int xiaoyingVePipFrameGroup1 = R.drawable.xiaoying_ve_pip_frame_group1;
    int xiaoyingVePipFrameGroup2 = R.drawable.xiaoying_ve_pip_frame_group2;
    /**
     * This search-done icon differs from the studio_imgview_draft_search_done_icon fields further
     * down, because the resource names differ.
     */
    int xyStudioImgviewDraftSearchDoneIcon = R.drawable.xy_studio_imgview_draft_search_done_icon;
    /**
     * There are six help-pop backgrounds, one for each combination of left, center or right with
     * up or down. A separate toast and toast-land pair follows them.
     */
    int xyuiBgHelpPopCenterDown = R.drawable.xyui_bg_help_pop_center_down;
    int xyuiBgHelpPopCenterUp = R.drawable.xyui_bg_help_pop_center_up;
    int xyuiBgHelpPopLeftDown = R.drawable.xyui_bg_help_pop_left_down;
    int xyuiBgHelpPopLeftUp = R.drawable.xyui_bg_help_pop_left_up;
    int xyuiBgHelpPopRightDown = R.drawable.xyui_bg_help_pop_right_down;
    int xyuiBgHelpPopRightUp = R.drawable.xyui_bg_help_pop_right_up;
    int xyuiBgHelpToast = R.drawable.xyui_bg_help_toast;
    int xyuiBgHelpToastLand = R.drawable.xyui_bg_help_toast_land;
    int xyuiIconPupupCloseN = R.drawable.xyui_icon_pupup_close_n;
    /**
     * The music trim seek bar has normal and pressed resources, plus a separate cursor resource.
     */
    int xyuiMusicTrimSeekBarNormal = R.drawable.xyui_music_trim_seek_bar_normal;
    int xyuiMusicTrimSeekBarPressed = R.drawable.xyui_music_trim_seek_bar_pressed;
    int xyuiMusicTrimSeekCursor = R.drawable.xyui_music_trim_seek_cursor;
    int xyuiToastFailIcon = R.drawable.xyui_toast_fail_icon;
    int xyuiToastSuccessIcon = R.drawable.xyui_toast_success_icon;

    /**
     * divider and h5TitleBarBackBtn map directly to resources with matching names.
     */
    int divider = R.drawable.divider;
    int h5TitleBarBackBtn = R.drawable.h5_title_bar_back_btn;
    /**
     * These seven fields repeat the value of icDiamonPremium exactly. Changing that resource
     * changes all eight.
     */
    int icDiamonPremium1 = R.drawable.ic_diamon_premium;
    int icDiamonPremium2 = R.drawable.ic_diamon_premium;
    int icDiamonPremium3 = R.drawable.ic_diamon_premium;
    int icDiamonPremium4 = R.drawable.ic_diamon_premium;
    int icDiamonPremium5 = R.drawable.ic_diamon_premium;
    int icDiamonPremium6 = R.drawable.ic_diamon_premium;
    int icDiamonPremium7 = R.drawable.ic_diamon_premium;
    /**
     * emojiTopHat and emojiTopHat1 through emojiTopHat94 make 95 fields, all initialised from the
     * same R.drawable entry, so every one of them holds the same int.
     */
    int emojiTopHat = R.drawable.emoji_1f3a9;
    int emojiTopHat1 = R.drawable.emoji_1f3a9;
    int emojiTopHat2 = R.drawable.emoji_1f3a9;
    int emojiTopHat3 = R.drawable.emoji_1f3a9;
    int emojiTopHat4 = R.drawable.emoji_1f3a9;
    int emojiTopHat5 = R.drawable.emoji_1f3a9;
    int emojiTopHat6 = R.drawable.emoji_1f3a9;
    int emojiTopHat7 = R.drawable.emoji_1f3a9;
    int emojiTopHat8 = R.drawable.emoji_1f3a9;
    int emojiTopHat9 = R.drawable.emoji_1f3a9;
    int emojiTopHat10 = R.drawable.emoji_1f3a9;
    int emojiTopHat11 = R.drawable.emoji_1f3a9;
    int emojiTopHat12 = R.drawable.emoji_1f3a9;
    int emojiTopHat13 = R.drawable.emoji_1f3a9;
    int emojiTopHat14 = R.drawable.emoji_1f3a9;
    int emojiTopHat15 = R.drawable.emoji_1f3a9;
    int emojiTopHat16 = R.drawable.emoji_1f3a9;
    int emojiTopHat17 = R.drawable.emoji_1f3a9;
    int emojiTopHat18 = R.drawable.emoji_1f3a9;
    int emojiTopHat19 = R.drawable.emoji_1f3a9;
    int emojiTopHat20 = R.drawable.emoji_1f3a9;
    int emojiTopHat21 = R.drawable.emoji_1f3a9;
    int emojiTopHat22 = R.drawable.emoji_1f3a9;
    int emojiTopHat23 = R.drawable.emoji_1f3a9;
    int emojiTopHat24 = R.drawable.emoji_1f3a9;
    int emojiTopHat25 = R.drawable.emoji_1f3a9;
    int emojiTopHat26 = R.drawable.emoji_1f3a9;
    int emojiTopHat27 = R.drawable.emoji_1f3a9;
    int emojiTopHat28 = R.drawable.emoji_1f3a9;
    int emojiTopHat29 = R.drawable.emoji_1f3a9;
    int emojiTopHat30 = R.drawable.emoji_1f3a9;
    int emojiTopHat31 = R.drawable.emoji_1f3a9;
    int emojiTopHat32 = R.drawable.emoji_1f3a9;
    int emojiTopHat33 = R.drawable.emoji_1f3a9;
    int emojiTopHat34 = R.drawable.emoji_1f3a9;
    int emojiTopHat35 = R.drawable.emoji_1f3a9;
    int emojiTopHat36 = R.drawable.emoji_1f3a9;
    int emojiTopHat37 = R.drawable.emoji_1f3a9;
    int emojiTopHat38 = R.drawable.emoji_1f3a9;
    int emojiTopHat39 = R.drawable.emoji_1f3a9;
    int emojiTopHat40 = R.drawable.emoji_1f3a9;
    int emojiTopHat41 = R.drawable.emoji_1f3a9;
    int emojiTopHat42 = R.drawable.emoji_1f3a9;
    int emojiTopHat43 = R.drawable.emoji_1f3a9;
    int emojiTopHat44 = R.drawable.emoji_1f3a9;
    int emojiTopHat45 = R.drawable.emoji_1f3a9;
    int emojiTopHat46 = R.drawable.emoji_1f3a9;
    int emojiTopHat47 = R.drawable.emoji_1f3a9;
    int emojiTopHat48 = R.drawable.emoji_1f3a9;
    int emojiTopHat49 = R.drawable.emoji_1f3a9;
    int emojiTopHat50 = R.drawable.emoji_1f3a9;
    /**
     * Any of these numbered names can stand in for another, since the numeric suffix doesn't
     * select a different drawable.
     */
    int emojiTopHat51 = R.drawable.emoji_1f3a9;
    int emojiTopHat52 = R.drawable.emoji_1f3a9;
    int emojiTopHat53 = R.drawable.emoji_1f3a9;
    int emojiTopHat54 = R.drawable.emoji_1f3a9;
    int emojiTopHat55 = R.drawable.emoji_1f3a9;
    int emojiTopHat56 = R.drawable.emoji_1f3a9;
    int emojiTopHat57 = R.drawable.emoji_1f3a9;
    int emojiTopHat58 = R.drawable.emoji_1f3a9;
    int emojiTopHat59 = R.drawable.emoji_1f3a9;
    int emojiTopHat60 = R.drawable.emoji_1f3a9;
    int emojiTopHat61 = R.drawable.emoji_1f3a9;
    int emojiTopHat62 = R.drawable.emoji_1f3a9;
    int emojiTopHat63 = R.drawable.emoji_1f3a9;
    int emojiTopHat64 = R.drawable.emoji_1f3a9;
    int emojiTopHat65 = R.drawable.emoji_1f3a9;
    int emojiTopHat66 = R.drawable.emoji_1f3a9;
    int emojiTopHat67 = R.drawable.emoji_1f3a9;
    int emojiTopHat68 = R.drawable.emoji_1f3a9;
    int emojiTopHat69 = R.drawable.emoji_1f3a9;
    int emojiTopHat70 = R.drawable.emoji_1f3a9;
    int emojiTopHat71 = R.drawable.emoji_1f3a9;
    int emojiTopHat72 = R.drawable.emoji_1f3a9;
    int emojiTopHat73 = R.drawable.emoji_1f3a9;
    int emojiTopHat74 = R.drawable.emoji_1f3a9;
    int emojiTopHat75 = R.drawable.emoji_1f3a9;
    int emojiTopHat76 = R.drawable.emoji_1f3a9;
    int emojiTopHat77 = R.drawable.emoji_1f3a9;
    int emojiTopHat78 = R.drawable.emoji_1f3a9;
    int emojiTopHat79 = R.drawable.emoji_1f3a9;
    int emojiTopHat80 = R.drawable.emoji_1f3a9;
    int emojiTopHat81 = R.drawable.emoji_1f3a9;
    int emojiTopHat82 = R.drawable.emoji_1f3a9;
    int emojiTopHat83 = R.drawable.emoji_1f3a9;
    int emojiTopHat84 = R.drawable.emoji_1f3a9;
    int emojiTopHat85 = R.drawable.emoji_1f3a9;
    int emojiTopHat86 = R.drawable.emoji_1f3a9;
    int emojiTopHat87 = R.drawable.emoji_1f3a9;
    int emojiTopHat88 = R.drawable.emoji_1f3a9;
    int emojiTopHat89 = R.drawable.emoji_1f3a9;
    int emojiTopHat90 = R.drawable.emoji_1f3a9;
    int emojiTopHat91 = R.drawable.emoji_1f3a9;
    int emojiTopHat92 = R.drawable.emoji_1f3a9;
    int emojiTopHat93 = R.drawable.emoji_1f3a9;
    /**
     * This is the last of the 95 fields that share one emoji resource.
     */
    int emojiTopHat94 = R.drawable.emoji_1f3a9;

    /**
     * The resource here is spelled csb_top_circle_shaodw_bg. csbTopCircleShadowBg further down
     * uses csb_top_circle_shadow_bg, which is a different name and so a different id.
     */
    int csbTopCircleShaodwBg = R.drawable.csb_top_circle_shaodw_bg;
    int customSeekbarProgress = R.drawable.custom_seekbar_progress;

    /**
     * The black and transparent color drawables are their own resources. They are not
     * editorShapeTransparent, transparentCover or editorxFakelayerColorTransparent.
     */
    int drawableColorBlack = R.drawable.drawable_color_black;
    int drawableColorTransparent = R.drawable.drawable_color_transparent;

    int explorerShapeSearchHistoryTextBg = R.drawable.explorer_shape_search_history_text_bg;
    /**
     * The fixed timeline bubble and wave P are separate resources from the editor and gallery
     * bubble and wave ids.
     */
    int fixedTimelineBubble = R.drawable.fixed_timeline_bubble;
    int fixedTimelineWaveP = R.drawable.fixed_timeline_wave_p;
    /**
     * The digit group after grey is copied from the resource name unchanged, so the two thumb
     * fields differ only in those six characters.
     */
    int msbPopSeekBarThumbGrey525252 = R.drawable.msb_pop_seek_bar_thumb_grey_525252;
    int msbPopSeekBarThumbGrey808080 = R.drawable.msb_pop_seek_bar_thumb_grey_808080;
    /**
     * The msb seek bar layer and mark thumb layer are separate resources.
     */
    int msbSeekBarLayer = R.drawable.msb_seek_bar_layer;
    int msbMarkThumbLayer = R.drawable.msb_mark_thumb_layer;

    /**
     * There are four levels, each with Enable and Disable variants, giving eight fields. The digit
     * sits directly after size in both names. Nothing here guarantees consecutive ids, so choose
     * by name rather than by adding an offset to fontSize1Enable.
     */
    int fontSize1Enable = R.drawable.font_size1_enable;
    int fontSize2Enable = R.drawable.font_size2_enable;
    int fontSize3Enable = R.drawable.font_size3_enable;
    int fontSize4Enable = R.drawable.font_size4_enable;
    int fontSize1Disable = R.drawable.font_size1_disable;
    int fontSize2Disable = R.drawable.font_size2_disable;
    int fontSize3Disable = R.drawable.font_size3_disable;
    int fontSize4Disable = R.drawable.font_size4_disable;

    int prjNoClipDefault = R.drawable.prj_no_clip_default;

    /**
     * The psb progress drawable and thumb selector are two resources.
     */
    int psbProgressDrawable = R.drawable.psb_progress_drawable;
    int psbSelectorSeekBarThumb = R.drawable.psb_selector_seek_bar_thumb;

    /**
     * The audio trim waves come in N and P forms. They are separate from fixedTimelineWaveP and
     * scaleTimelineAlphaWave.
     */
    int audioTrimTimelineWaveN = R.drawable.audio_trim_timeline_wave_n;
    int audioTrimTimelineWaveP = R.drawable.audio_trim_timeline_wave_p;

    int scaleTimelineAlphaWave = R.drawable.scale_timeline_alpha_wave;

    /**
     * The next-button selector differs from the two next-enable shapes further on, which are named
     * false and true.
     */
    int galleryBoardNextBtnSelector = R.drawable.gallery_board_next_btn_selector;
    int galleryCategoryAllPhotoDownArrowSelect = R.drawable.gallery_category_all_photo_down_arrow_select;
    int galleryCategoryAllPhotoDownArrowUnselect = R.drawable.gallery_category_all_photo_down_arrow_unselect;
    int galleryCategoryAllPhotoSelectIcon = R.drawable.gallery_category_all_photo_select_icon;
    // drawable id kept as a raw number, no R.drawable name for it
    int galleryCategoryDrawable = 2131232059;
    /**
     * The category item select and unselect backgrounds form a pair of distinct ids.
     */
    int galleryCategoryItemSelectBg = R.drawable.gallery_category_item_select_bg;
    int galleryCategoryItemUnselectBg = R.drawable.gallery_category_item_unselect_bg;
    int galleryDefaultPicCover = R.drawable.gallery_default_pic_cover;
    int galleryEeyefulTitleItemBg = R.drawable.gallery_eeyeful_title_item_bg;
    int galleryShapeBoardItemBg = R.drawable.gallery_shape_board_item_bg;
    /**
     * The gif and video audio-type icons are two resources.
     */
    int galleryIconAudioTypeGif = R.drawable.gallery_icon_audio_type_gif;
    int galleryIconAudioTypeVideo = R.drawable.gallery_icon_audio_type_video;
    int galleryIconClipEditUp = R.drawable.gallery_icon_clip_edit_up;
    int galleryIconTimelineBubble = R.drawable.gallery_icon_timeline_bubble;
    int galleryImageHolder = R.drawable.gallery_image_holder;
    int galleryImgPreviewIcon = R.drawable.gallery_img_preview_icon;
    int galleryMediaFolderItemCoverDefIcon = R.drawable.gallery_media_folder_item_cover_def_icon;
    int galleryMediaPhotoPreviewIcon = R.drawable.gallery_media_photo_preview_icon;
    /**
     * The index icon comes in a plain and an Rtl resource. Callers pick one for the layout
     * direction themselves.
     */
    int galleryMediaSelectorIndexIcon = R.drawable.gallery_media_selector_index_icon;
    int galleryMediaSelectorIndexIconRtl = R.drawable.gallery_media_selector_index_icon_rtl;
    int galleryMediaTimelineCurrtimeIcon = R.drawable.gallery_media_timeline_currtime_icon;
    /**
     * The trim left and trim right icons are separate. The video trim icon is a third resource.
     */
    int galleryMediaTrimLeftIcon = R.drawable.gallery_media_trim_left_icon;
    int galleryMediaTrimRightIcon = R.drawable.gallery_media_trim_right_icon;
    int galleryMediaVideoTrimIcon = R.drawable.gallery_media_video_trim_icon;
    /**
     * Next enable false and true are two shapes. Switching between them means swapping ids.
     */
    int galleryShapeNextEnableFalse = R.drawable.gallery_shape_next_enable_false;
    int galleryShapeNextEnableTrue = R.drawable.gallery_shape_next_enable_true;
    int galleryShapeTextBg = R.drawable.gallery_shape_text_bg;
    int galleryVideoPreviewIcon = R.drawable.gallery_video_preview_icon;

    /**
     * q_ring_choose_p, declared near the end, is the P counterpart of this N resource and has its
     * own id.
     */
    int qRingChooseN = R.drawable.q_ring_choose_n;
    int qRingGalleryItemChecked = R.drawable.q_ring_gallery_item_checked;
    int qRingGalleryItemUnchecked = R.drawable.q_ring_gallery_item_unchecked;

    int circleThumb = R.drawable.circle_thumb;

    int rateStickerStart = R.drawable.rate_sticker_start;

    /**
     * app_bg_no_password further down holds this same id.
     */
    int appBgNoPassword = R.drawable.app_bg_no_password;
    int appLogo = R.drawable.app_logo;
    int nofiDownload = R.drawable.nofi_download;

    int appDefaultButton = R.drawable.app_default_button;
    int moreOptionsBg = R.drawable.more_options_bg;

    /**
     * The school banner dot has a focus variant, and both are separate from the introduce pager
     * dots.
     */
    int appShapeSchoolBannerDot = R.drawable.app_shape_school_banner_dot;
    int appShapeSchoolBannerDotFocus = R.drawable.app_shape_school_banner_dot_focus;

    int homeStudioBottomShadow = R.drawable.home_studio_bottom_shadow;

    int templateItemBtnBg = R.drawable.template_item_btn_bg;
    int musicItemWave = R.drawable.music_item_wave;

    /**
     * The three bg_pro_ resources (filter, vfx, transitions) are separate, and bg4kExport is a
     * fourth.
     */
    int bgProFilter = R.drawable.bg_pro_filter;
    int bgProVfx = R.drawable.bg_pro_vfx;
    int bgProTransitions = R.drawable.bg_pro_transitions;

    int bg4kExport = R.drawable.bg_4k_export;

    int videoShareViewpagerDot = R.drawable.video_share_viewpager_dot;
    /**
     * From here on, many fields name R through its full package. That is the same class the import
     * already brings in, so the values are no different. The snake_case fields copy the resource
     * name exactly.
     */
    int app_bg_creation_banner_default = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_bg_creation_banner_default;
    int app_bg_no_password = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_bg_no_password;
    int app_home8_data_empty = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_home8_data_empty;
    int app_home8_ico_template_empty = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_home8_ico_template_empty;
    int app_home8_net_error = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_home8_net_error;
    int app_home8_template_empty_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.app_home8_template_empty_icon;
    /**
     * The audio, clip, effect, filter and theme tab icons each have a plain and a Selected
     * resource.
     */
    int audioTabIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.audio_tab_icon;
    int audioTabIconSelected = com.movisvideo.videomaker.videoeffect.pro.R.drawable.audio_tab_icon_selected;
    /**
     * The three camelCase camera fields here and the three snake_case fields right after them use
     * identical resource names, so each pair holds one id.
     */
    int camFilterDownloadLoading = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_filter_download_loading;
    int camIconFilterStore = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_icon_filter_store;
    int camThumbFilterNone = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_thumb_filter_none;
    int cam_filter_download_loading = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_filter_download_loading;
    int cam_icon_filter_store = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_icon_filter_store;
    int cam_thumb_filter_none = com.movisvideo.videomaker.videoeffect.pro.R.drawable.cam_thumb_filter_none;
    int clipIconBig = com.movisvideo.videomaker.videoeffect.pro.R.drawable.clip_icon_big;
    int clipTabIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.clip_tab_icon;
    int clipTabIconSelected = com.movisvideo.videomaker.videoeffect.pro.R.drawable.clip_tab_icon_selected;
    int comDefaultPicBg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.com_default_pic_bg;
    int comDefaultVideoBg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.com_default_video_bg;
    /**
     * This is csb_top_circle_shadow_bg, distinct from csb_top_circle_shaodw_bg above.
     */
    int csbTopCircleShadowBg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.csb_top_circle_shadow_bg;
    /**
     * The default thumbnail has a plain and a chinese resource. A caller decides which to load.
     */
    int defaultThumbnail = com.movisvideo.videomaker.videoeffect.pro.R.drawable.default_thumbnail;
    int defaultThumbnailChinese = com.movisvideo.videomaker.videoeffect.pro.R.drawable.default_thumbnail_chinese;
    /**
     * Dub cancel comes in focused and normal resources.
     */
    int dubCancelFocused = com.movisvideo.videomaker.videoeffect.pro.R.drawable.dub_cancel_focused;
    int dubCancelNormal = com.movisvideo.videomaker.videoeffect.pro.R.drawable.dub_cancel_normal;
    int editorIconSubtitleTool = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_icon_subtitle_tool;
    int editor_btn_icon_authorized = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_btn_icon_authorized;
    /**
     * From here through the editorx snake_case fields, most entries repeat a camelCase field
     * declared earlier and hold the same value. Changing one resource changes both names.
     */
    int editor_icon_download_nrm = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_icon_download_nrm;
    int editor_icon_pic_trim = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_icon_pic_trim;
    int editor_icon_trim_tool = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_icon_trim_tool;
    int editor_lock_icon_20_n = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_lock_icon_20_n;
    int editor_selector_music_fade_in_off = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_music_fade_in_off;
    int editor_selector_music_fade_in_on = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_music_fade_in_on;
    int editor_selector_music_fade_out_off = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_music_fade_out_off;
    int editor_selector_music_fade_out_on = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_music_fade_out_on;
    int editor_selector_replace_music_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_replace_music_icon;
    int editor_selector_replace_music_unable_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_selector_replace_music_unable_icon;
    int editor_shape_funny_template_detail_create = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_shape_funny_template_detail_create;
    int editor_shape_theme_title_normal_rounded_corner = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_shape_theme_title_normal_rounded_corner;
    int editor_shape_theme_title_select_rounded_corner = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_shape_theme_title_select_rounded_corner;
    int editor_studio_draft_empty_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_studio_draft_empty_bg;
    /**
     * The theme store item background has no camelCase counterpart earlier in the interface.
     */
    int editor_theme_store_item_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_theme_store_item_bg;
    /**
     * The three watermark mode resources (1080p, 720p, original normal) are distinct ids.
     */
    int editor_watermark_1080p_mode = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_watermark_1080p_mode;
    int editor_watermark_720p_mode = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_watermark_720p_mode;
    int editor_watermark_original_normal = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editor_watermark_original_normal;
    int editorx_effect_collage_image_cut = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_effect_collage_image_cut;
    int editorx_effect_sticker_add = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_effect_sticker_add;
    int editorx_ico_effect_key_disable = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_ico_effect_key_disable;
    int editorx_ico_image_cut_disable = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_ico_image_cut_disable;
    int editorx_ico_trans_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_ico_trans_bg;
    int editorx_icon_keyframe_add = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_icon_keyframe_add;
    int editorx_icon_keyframe_delete = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_icon_keyframe_delete;
    int editorx_sel_ratio_douyin = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_sel_ratio_douyin;
    int editorx_sel_ratio_ins = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_sel_ratio_ins;
    int editorx_sel_ratio_video_number = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_sel_ratio_video_number;
    int editorx_sel_ratio_ytb = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_sel_ratio_ytb;
    int editorx_shape_effect_font_item_bg_choose_customize = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_font_item_bg_choose_customize;
    int editorx_shape_effect_font_item_bg_unchoose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_font_item_bg_unchoose;
    int editorx_shape_effect_item_bg_choose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_item_bg_choose;
    int editorx_shape_effect_item_bg_trans_choose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_item_bg_trans_choose;
    int editorx_shape_effect_item_bg_trans_unchoose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_item_bg_trans_unchoose;
    int editorx_shape_effect_item_bg_unchoose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_item_bg_unchoose;
    int editorx_shape_effect_sticker_item_bg_choose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_sticker_item_bg_choose;
    int editorx_shape_effect_sticker_item_bg_unchoose = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_shape_effect_sticker_item_bg_unchoose;
    int editorx_sticker_item_placeholder = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_sticker_item_placeholder;
    int editorx_text_typeface_download_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_text_typeface_download_icon;
    int editorx_text_typeface_failed_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_text_typeface_failed_icon;
    int editorx_text_typeface_loaded_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.editorx_text_typeface_loaded_icon;
    int effectTabIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.effect_tab_icon;
    int effectTabIconSelected = com.movisvideo.videomaker.videoeffect.pro.R.drawable.effect_tab_icon_selected;
    /**
     * extraToolIcon and fallbackDrawable point at their own resources, extra_tool_icon and
     * fallback_drawable.
     */
    int extraToolIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.extra_tool_icon;
    int fallbackDrawable = com.movisvideo.videomaker.videoeffect.pro.R.drawable.fallback_drawable;
    /**
     * These file explorer icons use shorter resource names than the earlier file explorer group,
     * so their ids differ.
     */
    int fileExplorerFileIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.file_explorer_file_icon;
    int fileExplorerMusicIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.file_explorer_music_icon;
    int fileExplorerPicIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.file_explorer_pic_icon;
    int fileExplorerVideoIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.file_explorer_video_icon;
    int filterTabIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.filter_tab_icon;
    int filterTabIconSelected = com.movisvideo.videomaker.videoeffect.pro.R.drawable.filter_tab_icon_selected;
    /**
     * The numbered suffixes are 1003 to 1006, 1009 to 1011, 1013, 1014, 1018, 1020 to 1023 and
     * 2008, each its own resource. funcIconDefault points at func_icon_default, not at any
     * numbered one.
     */
    int funcIcon1003 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1003;
    int funcIcon1004 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1004;
    int funcIcon1005 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1005;
    int funcIcon1006 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1006;
    int funcIcon1009 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1009;
    int funcIcon1010 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1010;
    int funcIcon1011 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1011;
    int funcIcon1013 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1013;
    int funcIcon1014 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1014;
    int funcIcon1018 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1018;
    int funcIcon1020 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1020;
    int funcIcon1021 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1021;
    int funcIcon1022 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1022;
    int funcIcon1023 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon1023;
    int funcIcon2008 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon2008;
    int funcIconDefault = com.movisvideo.videomaker.videoeffect.pro.R.drawable.func_icon_default;
    /**
     * gallery_item_title_bg is a different resource from the longer-prefixed gallery item title
     * background earlier on.
     */
    int galleryItemTitleBg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.gallery_item_title_bg;
    /**
     * The click hand and move hand guide images are two resources.
     */
    int guideClickHand = com.movisvideo.videomaker.videoeffect.pro.R.drawable.guide_click_hand;
    int guideMoveHand = com.movisvideo.videomaker.videoeffect.pro.R.drawable.guide_move_hand;
    /**
     * The two h5 selectors are separate resources for font size and options.
     */
    int h5_font_size_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.h5_font_size_selector;
    int h5_options_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.h5_options_selector;
    /**
     * The three home8_cut_ resources are distinct.
     */
    int home8_cut_time = com.movisvideo.videomaker.videoeffect.pro.R.drawable.home8_cut_time;
    int home8_cut_vip1 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.home8_cut_vip1;
    int home8_cut_vip_gift = com.movisvideo.videomaker.videoeffect.pro.R.drawable.home8_cut_vip_gift;
    int iap_text_shimmer = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_text_shimmer;
    int iap_vip_become_vip_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_become_vip_bg;
    int iap_vip_become_vip_paid_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_become_vip_paid_bg;
    int iap_vip_bg_membership_payment_btn = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_bg_membership_payment_btn;
    int iap_vip_bg_round_white = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_bg_round_white;
    /**
     * The v-suffixes present are 1 to 13 and 16. These resources are not the iap_vip_function_N
     * ones near the top.
     */
    int iap_vip_function_v1 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v1;
    int iap_vip_function_v10 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v10;
    int iap_vip_function_v11 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v11;
    int iap_vip_function_v12 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v12;
    int iap_vip_function_v13 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v13;
    int iap_vip_function_v16 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v16;
    int iap_vip_function_v2 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v2;
    int iap_vip_function_v3 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v3;
    int iap_vip_function_v4 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v4;
    int iap_vip_function_v5 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v5;
    int iap_vip_function_v6 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v6;
    int iap_vip_function_v7 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v7;
    int iap_vip_function_v8 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v8;
    int iap_vip_function_v9 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_function_v9;
    /**
     * The goods check select and unselect backgrounds differ from the goods select and unselect
     * backgrounds just after them.
     */
    int iap_vip_goods_check_select_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_goods_check_select_bg;
    int iap_vip_goods_check_unselect_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_goods_check_unselect_bg;
    int iap_vip_goods_select_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_goods_select_bg;
    int iap_vip_goods_unselect_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_goods_unselect_bg;
    int iap_vip_icon_alipay = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_alipay;
    int iap_vip_icon_default_avatar = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_default_avatar;
    int iap_vip_icon_free_for_time_limit = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_free_for_time_limit;
    int iap_vip_icon_normal = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_normal;
    /**
     * The query failed, processing and successful icons form a three-state set.
     */
    int iap_vip_icon_query_failed = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_query_failed;
    int iap_vip_icon_query_processing = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_query_processing;
    int iap_vip_icon_query_successful = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_query_successful;
    /**
     * The user VIP flag has disable and enable resources.
     */
    int iap_vip_icon_user_vip_flag_disable = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_user_vip_flag_disable;
    int iap_vip_icon_user_vip_flag_enable = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_user_vip_flag_enable;
    int iap_vip_icon_wechat = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_wechat;
    int iap_vip_img_banner_member = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_img_banner_member;
    int iap_vip_item_checkbox_unchecked = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_item_checkbox_unchecked;
    /**
     * There are 21 membership privilege icons, one resource each, from 4k export through
     * transition.
     */
    int iap_vip_membership_ic_privilege_4k_export = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_4k_export;
    int iap_vip_membership_ic_privilege_adjust_params = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_adjust_params;
    int iap_vip_membership_ic_privilege_audio_extraction = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_audio_extraction;
    int iap_vip_membership_ic_privilege_change_voice = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_change_voice;
    int iap_vip_membership_ic_privilege_custom_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_custom_bg;
    int iap_vip_membership_ic_privilege_custom_watermark = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_custom_watermark;
    int iap_vip_membership_ic_privilege_dynamic_lyrics = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_dynamic_lyrics;
    int iap_vip_membership_ic_privilege_effects = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_effects;
    int iap_vip_membership_ic_privilege_export_no_time_limit = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_export_no_time_limit;
    int iap_vip_membership_ic_privilege_filters = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_filters;
    int iap_vip_membership_ic_privilege_fonts = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_fonts;
    int iap_vip_membership_ic_privilege_key_frame = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_key_frame;
    int iap_vip_membership_ic_privilege_lucky_money = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_lucky_money;
    int iap_vip_membership_ic_privilege_lyrics = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_lyrics;
    int iap_vip_membership_ic_privilege_more = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_more;
    int iap_vip_membership_ic_privilege_mosaic = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_mosaic;
    int iap_vip_membership_ic_privilege_no_ads = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_no_ads;
    int iap_vip_membership_ic_privilege_remove_watermark = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_remove_watermark;
    int iap_vip_membership_ic_privilege_stickers = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_stickers;
    int iap_vip_membership_ic_privilege_themes = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_themes;
    int iap_vip_membership_ic_privilege_transition = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_ic_privilege_transition;
    /**
     * The membership item selector and the two selector backgrounds after it are separate
     * drawables.
     */
    int iap_vip_membership_item_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_membership_item_selector;
    int iap_vip_selector_bg_vip_home_extra = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_selector_bg_vip_home_extra;
    int iap_vip_selector_goods_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_selector_goods_bg;
    int iap_vip_shape_bg_btn_new_gradient = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_bg_btn_new_gradient;
    int iap_vip_shape_bg_btn_uncomplete = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_bg_btn_uncomplete;
    int iap_vip_shape_bg_vip_home_month = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_bg_vip_home_month;
    int iap_vip_shape_bg_vip_home_month_p30 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_bg_vip_home_month_p30;
    int iap_vip_shape_circle_ripple_mask = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_circle_ripple_mask;
    int iap_vip_shape_lucency = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_lucency;
    int iap_vip_shape_pay_ways_tag = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_shape_pay_ways_tag;
    int iap_vip_spring_button_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_spring_button_bg;
    int iap_vip_toast_bg_hint_error = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_toast_bg_hint_error;
    int iap_vip_toast_bg_hint_right = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_toast_bg_hint_right;
    /**
     * Apply-all comes in off and on resources. The speech apply-all on icon is a third, separate
     * one.
     */
    int icApplyAllOff = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_apply_all_off;
    int icApplyAllOn = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_apply_all_on;
    /**
     * This resource is ic_diamon_premium8, unlike icDiamonPremium1 through icDiamonPremium7, which
     * all reuse ic_diamon_premium.
     */
    int icDiamonPremium8 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_diamon_premium8;
    int icEdit = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_edit;
    /**
     * The add, delete and disabled keyframe ids here are separate from both earlier keyframe
     * pairs.
     */
    int icKeyframeAdd = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_keyframe_add;
    int icKeyframeDelete = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_keyframe_delete;
    int icKeyframeDisabled = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_keyframe_disabled;
    int icSpeechApplyAllOn = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_speech_apply_all_on;
    /**
     * There are five ic_trim_ resources (clip end, clip start, playhead, video end, video start),
     * distinct from the editorx trim item ones.
     */
    int ic_trim_clip_end = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_trim_clip_end;
    int ic_trim_clip_start = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_trim_clip_start;
    int ic_trim_playhead = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_trim_playhead;
    int ic_trim_video_end = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_trim_video_end;
    int ic_trim_video_start = com.movisvideo.videomaker.videoeffect.pro.R.drawable.ic_trim_video_start;
    /**
     * Modes 0 to 3 each have a plain and a Touched resource, giving eight fields named by mode
     * number.
     */
    int iconMode0 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode0;
    int iconMode0Touched = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode0_touched;
    int iconMode1 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode1;
    int iconMode1Touched = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode1_touched;
    int iconMode2 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode2;
    int iconMode2Touched = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode2_touched;
    int iconMode3 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode3;
    int iconMode3Touched = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_mode3_touched;
    /**
     * The template VIP icon is a different resource from iconTemplateLock.
     */
    int icon_template_vip = com.movisvideo.videomaker.videoeffect.pro.R.drawable.icon_template_vip;
    int musicIconBig = com.movisvideo.videomaker.videoeffect.pro.R.drawable.music_icon_big;
    int music_avatar_def_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.music_avatar_def_icon;
    int music_avatar_no_avatar_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.music_avatar_no_avatar_icon;
    int music_effect_item_pause = com.movisvideo.videomaker.videoeffect.pro.R.drawable.music_effect_item_pause;
    int music_effect_item_play = com.movisvideo.videomaker.videoeffect.pro.R.drawable.music_effect_item_play;
    int push_icon_notice_logo = com.movisvideo.videomaker.videoeffect.pro.R.drawable.push_icon_notice_logo;
    /**
     * This is the P resource that pairs with qRingChooseN above.
     */
    int q_ring_choose_p = com.movisvideo.videomaker.videoeffect.pro.R.drawable.q_ring_choose_p;
    /**
     * studioImgviewDraftSearchDoneIcon and studio_imgview_draft_search_done_icon both read the
     * same resource, so the two fields hold one id.
     */
    int studioImgviewDraftSearchDoneIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.studio_imgview_draft_search_done_icon;
    int studio_imgview_draft_search_done_icon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.studio_imgview_draft_search_done_icon;
    /**
     * These two snake_case timeline defaults equal the camelCase fields of the same resource
     * declared earlier.
     */
    int super_timeline_ouc_default = com.movisvideo.videomaker.videoeffect.pro.R.drawable.super_timeline_ouc_default;
    int super_timeline_pic_default_crack = com.movisvideo.videomaker.videoeffect.pro.R.drawable.super_timeline_pic_default_crack;
    int template_btn_waiting_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.template_btn_waiting_bg;
    int templatex_icon_corner_mark_free = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_corner_mark_free;
    int templatex_icon_corner_mark_hot = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_corner_mark_hot;
    int templatex_icon_corner_mark_lock = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_corner_mark_lock;
    int templatex_icon_corner_mark_new = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_corner_mark_new;
    /**
     * There are nine templatex_icon_func_ resources, each with its own id, covering bg, effect
     * filter, font, fx, nor filter, sticker, subtitle, theme and transition.
     */
    int templatex_icon_func_bg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_bg;
    int templatex_icon_func_effect_filter = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_effect_filter;
    int templatex_icon_func_font = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_font;
    int templatex_icon_func_fx = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_fx;
    int templatex_icon_func_nor_filter = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_nor_filter;
    int templatex_icon_func_sticker = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_sticker;
    int templatex_icon_func_subtitle = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_subtitle;
    int templatex_icon_func_theme = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_theme;
    int templatex_icon_func_transition = com.movisvideo.videomaker.videoeffect.pro.R.drawable.templatex_icon_func_transition;
    int themeTabIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.theme_tab_icon;
    int themeTabIconSelected = com.movisvideo.videomaker.videoeffect.pro.R.drawable.theme_tab_icon_selected;
    /**
     * The thumb placeholder has a plain and an Alt resource.
     */
    int thumbPlaceholder = com.movisvideo.videomaker.videoeffect.pro.R.drawable.thumb_placeholder;
    int thumbPlaceholderAlt = com.movisvideo.videomaker.videoeffect.pro.R.drawable.thumb_placeholder_alt;
    int toolItemSelectedBg = com.movisvideo.videomaker.videoeffect.pro.R.drawable.tool_item_selected_bg;
    /**
     * transparentCover is its own resource, separate from the other transparent drawables.
     */
    int transparentCover = com.movisvideo.videomaker.videoeffect.pro.R.drawable.transparent_cover;
    /**
     * The six sns icon selector fields each map to a distinct resource.
     */
    int v4_xiaoying_com_sns_icon_moments_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_moments_selector;
    int v4_xiaoying_com_sns_icon_qq_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_qq_selector;
    int v4_xiaoying_com_sns_icon_qzone_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_qzone_selector;
    int v4_xiaoying_com_sns_icon_sina_weibo_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_sina_weibo_selector;
    int v4_xiaoying_com_sns_icon_tieba_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_tieba_selector;
    int v4_xiaoying_com_sns_icon_wechat_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_sns_icon_wechat_selector;
    /**
     * The template apply and download button selectors are two separate resources.
     */
    int v4_xiaoying_com_template_btn_apply_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_template_btn_apply_selector;
    int v4_xiaoying_com_template_btn_download_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_com_template_btn_download_selector;
    int v4_xiaoying_template_flag_hot = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v4_xiaoying_template_flag_hot;
    int v5_xiaoying_com_template_btn_done = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v5_xiaoying_com_template_btn_done;
    int v5_xiaoying_template_filter_download = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v5_xiaoying_template_filter_download;
    int v5_xiaoying_template_iap_flag = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v5_xiaoying_template_iap_flag;
    int v5_xiaoying_template_label_new = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v5_xiaoying_template_label_new;
    int v5_xiaoying_ve_preview_music_download = com.movisvideo.videomaker.videoeffect.pro.R.drawable.v5_xiaoying_ve_preview_music_download;
    /**
     * The two veds color backgrounds keep the suffixes black1 and dividing60 from their resource
     * names.
     */
    int vedsColorBgBlack1 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.veds_color_bg_black1;
    int vedsColorBgDividing60 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.veds_color_bg_dividing60;
    /**
     * The rate lock resources present are numbered 1 and 3.
     */
    int vivavideo_rate_lock1 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.vivavideo_rate_lock1;
    int vivavideo_rate_lock3 = com.movisvideo.videomaker.videoeffect.pro.R.drawable.vivavideo_rate_lock3;
    int vivavideo_upload_succeed_n = com.movisvideo.videomaker.videoeffect.pro.R.drawable.vivavideo_upload_succeed_n;
    int xiaoying_com_sns_icon_small_sina_weibo_selector = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_com_sns_icon_small_sina_weibo_selector;
    /**
     * The template default poster, manage thumbnail, recommend mark and pending selecter are four
     * separate resources.
     */
    int xiaoying_com_template_default_poster = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_com_template_default_poster;
    int xiaoying_com_template_manage_default_thumbnail = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_com_template_manage_default_thumbnail;
    int xiaoying_com_template_mark_recommend = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_com_template_mark_recommend;
    int xiaoying_com_template_pending_selecter = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_com_template_pending_selecter;
    int xiaoying_theme_material_lock = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_theme_material_lock;
    int xiaoying_ve_network_gallery_select_view_order = com.movisvideo.videomaker.videoeffect.pro.R.drawable.xiaoying_ve_network_gallery_select_view_order;
    /**
     * draft_scan_done differs from the earlier scanning-finish and search-done icons, which are
     * other resource names.
     */
    int draftScanDone = com.movisvideo.videomaker.videoeffect.pro.R.drawable.draft_scan_done;
    int iap_vip_bg_template_center = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_bg_template_center;
    int iap_vip_icon_dark = com.movisvideo.videomaker.videoeffect.pro.R.drawable.iap_vip_icon_dark;
    /**
     * studio_no_video_icon is the last field, and it has no other name elsewhere in the interface.
     */
    int studioNoVideoIcon = com.movisvideo.videomaker.videoeffect.pro.R.drawable.studio_no_video_icon;
}
