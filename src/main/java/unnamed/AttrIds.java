/*
 * Groups, for each custom view, an int array of attribute resource ids and int constants that give
 * each attribute's position in that array. A view's attributes come back in the same order as the
 * array, so the value for attribute X sits at X's position, and an index is only meaningful with
 * the array it was counted against. The first block holds positions, the middle block the arrays,
 * built from the app's generated R.attr ids and from platform android.R.attr ids, and the last
 * blocks give second names that point at the same numbers and the same array objects. All fields
 * are implicitly public, static and final, so only array elements could change at run time. A
 * write to an element would be seen through every alias, since each alias holds the same
 * reference.
 */
package unnamed;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public interface AttrIds {
    /**
     * portraitShadowView below holds isPortrait, isShadowOn and rotation in that order, so these
     * name positions 1 and 2. Position 0, isPortrait, has no constant in this interface and sits
     * at 0.
     */
    int portraitShadowView_isShadowOn = 1;
    int portraitShadowView_rotation = 2;

    /**
     * DiscreteRatingBar holds nine ids, and only five are named here. starHeight at 3, starPadding
     * at 5 and starWidth at 7 have no constant, which is why the numbers jump by two from minStar
     * on. Example: starRating is the seventh entry, so its index is 6.
     */
    int DiscreteRatingBar_emptyDrawable = 0;
    int DiscreteRatingBar_fillDrawable = 1;
    int DiscreteRatingBar_minStar = 2;
    int DiscreteRatingBar_starNums = 4;
    int DiscreteRatingBar_starRating = 6;
    int DiscreteRatingBar_stepSize = 8;

    /**
     * The four Emojicon positions run 0 to 3 with no gaps, matching the four entries of the
     * Emojicon array in declared order.
     */
    int Emojicon_emojiconSize = 0;
    int Emojicon_emojiconTextLength = 1;
    int Emojicon_emojiconTextStart = 2;
    int Emojicon_emojiconUseSystemDefault = 3;

    /**
     * Each XY_Switch name is the array name followed by the attribute name. The eight values 0 to
     * 7 cover every entry of XY_Switch, so XY_Track, the last entry, is 7.
     */
    int XY_Switch_XY_SwitchMinWidth = 0;
    int XY_Switch_XY_SwitchPadding = 1;
    int XY_Switch_XY_SwitchTextAppearance = 2;
    int XY_Switch_XY_SwitchThumb = 3;
    int XY_Switch_XY_TextOff = 4;
    int XY_Switch_XY_TextOn = 5;
    int XY_Switch_XY_ThumbTextPadding = 6;
    int XY_Switch_XY_Track = 7;

    /**
     * TextAppearance has nine entries. XY_FontFamily 0, XY_TextAllCaps 1, XY_TextColorHighlight 3,
     * XY_TextColorHint 4 and XY_TextColorLink 5 have no constant, so the four named ones are 2, 6,
     * 7 and 8.
     */
    int TextAppearance_XY_TextColor = 2;
    int TextAppearance_XY_TextSize = 6;
    int TextAppearance_XY_TextStyle = 7;
    int TextAppearance_XY_Typeface = 8;

    /**
     * The three AutoFitTextView entries are minTextSize, precision and sizeToFit, in that order,
     * which gives 0, 1 and 2.
     */
    int AutoFitTextView_minTextSize = 0;
    int AutoFitTextView_precision = 1;
    int AutoFitTextView_sizeToFit = 2;

    /**
     * FixedWidthImageView and ForwardingPlayer each hold a single id, so their only valid index is
     * 0.
     */
    int FixedWidthImageView_referenceFValue = 0;

    int ForwardingPlayer_playable = 0;

    /**
     * NeedleProgressBar holds seven ids. The six named here are 0 to 5, and timelinemargintop, the
     * seventh entry, sits at 6 with no constant.
     */
    int NeedleProgressBar_curneedle = 0;
    int NeedleProgressBar_indicatorhandle = 1;
    int NeedleProgressBar_leftfakehandle = 2;
    int NeedleProgressBar_lefthandle = 3;
    int NeedleProgressBar_rightfakehandle = 4;
    int NeedleProgressBar_righthandle = 5;

    /**
     * DisplaySeekBar lists display_mode then seek_enable, so they are 0 and 1.
     */
    int DisplaySeekBar_display_mode = 0;
    int DisplaySeekBar_seek_enable = 1;

    /**
     * ScrollableLayout holds one id, and two later aliases, editorViewPagerSwipeEnabled and
     * scrollableAttrsEnabled, copy this 0.
     */
    int ScrollableLayout_scrollable = 0;

    /**
     * CircleImageView has fifteen entries. civ_max_scale at 6 has no constant, so civ_min_scale is
     * 7 rather than 6. Many of these values get second names in the alias block, where for example
     * ratioAttr equals 7.
     */
    int CircleImageView_aspectRatioX = 0;
    int CircleImageView_aspectRatioY = 1;
    int CircleImageView_civ_drop_text = 2;
    int CircleImageView_civ_drop_text_color = 3;
    int CircleImageView_civ_drop_text_left_right_space = 4;
    int CircleImageView_civ_drop_text_size = 5;
    int CircleImageView_civ_min_scale = 7;
    int CircleImageView_civ_stroke_color = 8;
    int CircleImageView_civ_stroke_scale = 9;
    int CircleImageView_civ_stroke_top_bottom_min_space = 10;
    int CircleImageView_civ_stroke_width = 11;
    int CircleImageView_civ_trans_color = 12;
    int CircleImageView_fixAspectRatio = 13;
    int CircleImageView_guidelines = 14;

    /**
     * MySimpleViewSwithcer is built only from platform ids, which the android_ infix in each name
     * marks. The positions follow the array order animationDuration, gravity, spacing,
     * unselectedAlpha.
     */
    int MySimpleViewSwithcer_android_animationDuration = 0;
    int MySimpleViewSwithcer_android_gravity = 1;
    int MySimpleViewSwithcer_android_spacing = 2;
    int MySimpleViewSwithcer_android_unselectedAlpha = 3;

    /**
     * These are the positions in MultiSampleImageView: picFocus 0, picNoneItem 1, topTransparent
     * 2.
     */
    int MultiSampleImageView_picFocus = 0;
    int MultiSampleImageView_picNoneItem = 1;
    int MultiSampleImageView_topTransparent = 2;

    /**
     * SeekBarComponent has forty entries, and every one is named, 0 through 39 without gaps.
     * Inserting an id into the middle of the array shifts every later position, so each constant
     * after it would need the new number.
     */
    int SeekBarComponent_isb_clear_default_padding = 0;
    int SeekBarComponent_isb_indicator_color = 1;
    int SeekBarComponent_isb_indicator_content_layout = 2;
    int SeekBarComponent_isb_indicator_text_color = 3;
    int SeekBarComponent_isb_indicator_text_size = 4;
    int SeekBarComponent_isb_indicator_thumb_text_color = 5;
    int SeekBarComponent_isb_indicator_thumb_text_size = 6;
    int SeekBarComponent_isb_indicator_top_content_layout = 7;
    int SeekBarComponent_isb_max = 8;
    int SeekBarComponent_isb_min = 9;
    int SeekBarComponent_isb_only_thumb_draggable = 10;
    int SeekBarComponent_isb_progress = 11;
    int SeekBarComponent_isb_progress_value_float = 12;
    int SeekBarComponent_isb_r2l = 13;
    int SeekBarComponent_isb_seek_smoothly = 14;
    int SeekBarComponent_isb_show_indicator = 15;
    int SeekBarComponent_isb_show_thumb_text = 16;
    int SeekBarComponent_isb_show_tick_marks_type = 17;
    int SeekBarComponent_isb_show_tick_texts = 18;
    int SeekBarComponent_isb_thumb_adjust_auto = 19;
    int SeekBarComponent_isb_thumb_color = 20;
    int SeekBarComponent_isb_thumb_drawable = 21;
    int SeekBarComponent_isb_thumb_size = 22;
    int SeekBarComponent_isb_thumb_text_color = 23;
    int SeekBarComponent_isb_tick_marks_color = 24;
    int SeekBarComponent_isb_tick_marks_drawable = 25;
    int SeekBarComponent_isb_tick_marks_ends_hide = 26;
    int SeekBarComponent_isb_tick_marks_size = 27;
    int SeekBarComponent_isb_tick_marks_swept_hide = 28;
    int SeekBarComponent_isb_tick_texts_array = 29;
    int SeekBarComponent_isb_tick_texts_color = 30;
    int SeekBarComponent_isb_tick_texts_size = 31;
    int SeekBarComponent_isb_tick_texts_typeface = 32;
    int SeekBarComponent_isb_ticks_count = 33;
    int SeekBarComponent_isb_track_background_color = 34;
    int SeekBarComponent_isb_track_background_size = 35;
    int SeekBarComponent_isb_track_progress_color = 36;
    int SeekBarComponent_isb_track_progress_size = 37;
    int SeekBarComponent_isb_track_rounded_corners = 38;
    int SeekBarComponent_isb_user_seekable = 39;

    /**
     * TerminatorEditor holds one id, so terminatorText is 0.
     */
    int TerminatorEditor_terminatorText = 0;

    /**
     * TrimBarStyle lists LeftTrimBar then RightTrimBar, giving 0 and 1.
     */
    int TrimBarStyle_LeftTrimBar = 0;
    int TrimBarStyle_RightTrimBar = 1;

    /**
     * Here backEnable is 0 and draftEnable is 1. BackDraftControlView further down lists the same
     * two attributes in the opposite order, so there draftEnable is 0 and backEnable is 1. Each
     * constant must be used with its own array.
     */
    int BackShareControlView_backEnable = 0;
    int BackShareControlView_draftEnable = 1;
    int BackShareControlView_shareEnable = 2;

    /**
     * TabFontView holds tfv_tab_icon, tfv_tab_title and tfv_tab_title_color, so the values are 0,
     * 1 and 2.
     */
    int TabFontView_tfv_tab_icon = 0;
    int TabFontView_tfv_tab_title = 1;
    int TabFontView_tfv_tab_title_color = 2;

    /**
     * TabFontTitle holds the single id tab_title at 0.
     */
    int TabFontTitle_tab_title = 0;

    /**
     * These are the five SimpleItemTextView positions in array order. The alias block repeats each
     * under a simpleItemText name with the same value.
     */
    int SimpleItemTextView_sitv_bottom_text = 0;
    int SimpleItemTextView_sitv_top_drawable = 1;
    int SimpleItemTextView_sitv_top_text = 2;
    int SimpleItemTextView_sitv_top_text_color = 3;
    int SimpleItemTextView_sitv_top_type = 4;

    /**
     * SimpleDrawableView holds one id. The alias simpleDrawableIcon copies this 0.
     */
    int SimpleDrawableView_simple_drawable = 0;

    /**
     * Fsb positions are 0 to 3. The alias block renames them fsbRange, fsbIcon, fsbTitle and
     * fsbMode, which sit next to other fsb names that index DiscreteSeekBar instead.
     */
    int Fsb_fsb_max_progress = 0;
    int Fsb_fsb_top_img = 1;
    int Fsb_fsb_top_name_text = 2;
    int Fsb_fsb_type = 3;

    /**
     * ItemTextView holds two ids, itv_top_img at 0 and itv_top_name_text at 1.
     */
    int ItemTextView_itv_top_img = 0;
    int ItemTextView_itv_top_name_text = 1;

    /**
     * RoundCornerProgressBar has nine entries, all named, 0 to 8. The four per-corner radii sit at
     * 3 to 6 in the order bottom left, bottom right, top left, top right.
     */
    int RoundCornerProgressBar_clip_background = 0;
    int RoundCornerProgressBar_round_as_circle = 1;
    int RoundCornerProgressBar_round_corner = 2;
    int RoundCornerProgressBar_round_corner_bottom_left = 3;
    int RoundCornerProgressBar_round_corner_bottom_right = 4;
    int RoundCornerProgressBar_round_corner_top_left = 5;
    int RoundCornerProgressBar_round_corner_top_right = 6;
    int RoundCornerProgressBar_stroke_color = 7;
    int RoundCornerProgressBar_stroke_width = 8;

    /**
     * CircleProgress lists backgroundColor, circleCorner, circleProgress, circleRadius and
     * startAngle, so the values are 0 to 4.
     */
    int CircleProgress_backgroundColor = 0;
    int CircleProgress_circleCorner = 1;
    int CircleProgress_circleProgress = 2;
    int CircleProgress_circleRadius = 3;
    int CircleProgress_startAngle = 4;

    /**
     * CircleSeekBar has seven csv_ entries, all named, 0 to 6. CircleSeekBar_iOS below is a
     * separate array with its own csb_ positions.
     */
    int CircleSeekBar_csv_bg_color = 0;
    int CircleSeekBar_csv_bg_diam = 1;
    int CircleSeekBar_csv_border_color = 2;
    int CircleSeekBar_csv_border_width = 3;
    int CircleSeekBar_csv_text = 4;
    int CircleSeekBar_csv_text_color = 5;
    int CircleSeekBar_csv_text_size = 6;

    /**
     * These eleven positions, 0 to 10, cover every entry of CircleSeekBar_iOS. In the alias block
     * most of them get two names each, for example both csbPaddingLeft and csbStartPadding equal
     * 1.
     */
    int CircleSeekBar_iOS_csb_bg_height = 0;
    int CircleSeekBar_iOS_csb_bg_left_padding = 1;
    int CircleSeekBar_iOS_csb_bg_right_padding = 2;
    int CircleSeekBar_iOS_csb_color_type = 3;
    int CircleSeekBar_iOS_csb_default_color = 4;
    int CircleSeekBar_iOS_csb_thumb_border_color = 5;
    int CircleSeekBar_iOS_csb_thumb_border_width = 6;
    int CircleSeekBar_iOS_csb_thumb_height = 7;
    int CircleSeekBar_iOS_csb_thumb_width = 8;
    int CircleSeekBar_iOS_csb_top_circle_diam = 9;
    int CircleSeekBar_iOS_csb_top_text_bg_space = 10;

    /**
     * DiscreteSeekBar starts with two platform ids, progressDrawable at 0 and thumb at 1, which
     * the android_ infix marks, followed by four app ids at 2 to 5.
     */
    int DiscreteSeekBar_android_progressDrawable = 0;
    int DiscreteSeekBar_android_thumb = 1;
    int DiscreteSeekBar_fsb_min_progress = 2;
    int DiscreteSeekBar_fsb_rotation = 3;
    int DiscreteSeekBar_fsb_text_color = 4;
    int DiscreteSeekBar_fsb_text_size = 5;

    /**
     * MultiSamplingSeekBar has twenty entries, all named, 0 to 19. For example msb_seek_bar_thumb
     * is the sixteenth entry, so it is 15.
     */
    int MultiSamplingSeekBar_msb_mark_bg_color = 0;
    int MultiSamplingSeekBar_msb_mark_bg_height = 1;
    int MultiSamplingSeekBar_msb_mark_color = 2;
    int MultiSamplingSeekBar_msb_mark_even_radius = 3;
    int MultiSamplingSeekBar_msb_mark_num = 4;
    int MultiSamplingSeekBar_msb_mark_odd_radius = 5;
    int MultiSamplingSeekBar_msb_mark_text_array = 6;
    int MultiSamplingSeekBar_msb_mark_text_bg_space = 7;
    int MultiSamplingSeekBar_msb_mark_text_color = 8;
    int MultiSamplingSeekBar_msb_mark_text_size = 9;
    int MultiSamplingSeekBar_msb_max_progress = 10;
    int MultiSamplingSeekBar_msb_seek_bar_height = 11;
    int MultiSamplingSeekBar_msb_seek_bar_left_padding = 12;
    int MultiSamplingSeekBar_msb_seek_bar_progress_drawable = 13;
    int MultiSamplingSeekBar_msb_seek_bar_right_padding = 14;
    int MultiSamplingSeekBar_msb_seek_bar_thumb = 15;
    int MultiSamplingSeekBar_msb_top_text_bg_space = 16;
    int MultiSamplingSeekBar_msb_top_text_color = 17;
    int MultiSamplingSeekBar_msb_top_text_diam = 18;
    int MultiSamplingSeekBar_msb_top_text_size = 19;

    /**
     * PointSeekBar has fifteen entries, all named, 0 to 14, in the same order as the psb_ ids
     * listed in the array.
     */
    int PointSeekBar_psb_bg_color = 0;
    int PointSeekBar_psb_bg_height = 1;
    int PointSeekBar_psb_bg_max_progress_color = 2;
    int PointSeekBar_psb_max_progress = 3;
    int PointSeekBar_psb_seek_bar_color = 4;
    int PointSeekBar_psb_seek_bar_height = 5;
    int PointSeekBar_psb_seek_bar_left_padding = 6;
    int PointSeekBar_psb_seek_bar_progress_drawable = 7;
    int PointSeekBar_psb_seek_bar_right_padding = 8;
    int PointSeekBar_psb_seek_bar_thumb = 9;
    int PointSeekBar_psb_text_bg_space = 10;
    int PointSeekBar_psb_top_circle_color = 11;
    int PointSeekBar_psb_top_text_color = 12;
    int PointSeekBar_psb_top_text_diam = 13;
    int PointSeekBar_psb_top_text_size = 14;

    /**
     * RoundSeekBar has nine rsb_ entries, all named, 0 to 8.
     */
    int RoundSeekBar_rsb_bg_color = 0;
    int RoundSeekBar_rsb_bg_radius = 1;
    int RoundSeekBar_rsb_max_progress = 2;
    int RoundSeekBar_rsb_orientation = 3;
    int RoundSeekBar_rsb_point_color = 4;
    int RoundSeekBar_rsb_point_radius = 5;
    int RoundSeekBar_rsb_progress = 6;
    int RoundSeekBar_rsb_progress_color = 7;
    int RoundSeekBar_rsb_progress_radius = 8;

    /**
     * VerticalHSeekBar repeats RoundSeekBar's suffixes at 0 to 8 and adds vh_top_bg_space at 9.
     * The vh_ ids are separate attributes from the rsb_ ids, so the two arrays are not
     * interchangeable even where the positions line up.
     */
    int VerticalHSeekBar_vh_bg_color = 0;
    int VerticalHSeekBar_vh_bg_radius = 1;
    int VerticalHSeekBar_vh_max_progress = 2;
    int VerticalHSeekBar_vh_orientation = 3;
    int VerticalHSeekBar_vh_point_color = 4;
    int VerticalHSeekBar_vh_point_radius = 5;
    int VerticalHSeekBar_vh_progress = 6;
    int VerticalHSeekBar_vh_progress_color = 7;
    int VerticalHSeekBar_vh_progress_radius = 8;
    int VerticalHSeekBar_vh_top_bg_space = 9;

    /**
     * PercentOffsetView lists offset, percentHorizontal and ratio, giving 0, 1 and 2.
     */
    int PercentOffsetView_offset = 0;
    int PercentOffsetView_percentHorizontal = 1;
    int PercentOffsetView_ratio = 2;

    /**
     * RecyclerViewFastScroller has thirteen entries, all named, 0 to 12. For example
     * fastScrollThumbEnabled is 10 and fastScrollTrackColor, the last entry, is 12.
     */
    int RecyclerViewFastScroller_fastScrollAutoHide = 0;
    int RecyclerViewFastScroller_fastScrollAutoHideDelay = 1;
    int RecyclerViewFastScroller_fastScrollEnableThumbInactiveColor = 2;
    int RecyclerViewFastScroller_fastScrollPopupBackgroundSize = 3;
    int RecyclerViewFastScroller_fastScrollPopupBgColor = 4;
    int RecyclerViewFastScroller_fastScrollPopupPosition = 5;
    int RecyclerViewFastScroller_fastScrollPopupTextColor = 6;
    int RecyclerViewFastScroller_fastScrollPopupTextSize = 7;
    int RecyclerViewFastScroller_fastScrollPopupTextVerticalAlignmentMode = 8;
    int RecyclerViewFastScroller_fastScrollThumbColor = 9;
    int RecyclerViewFastScroller_fastScrollThumbEnabled = 10;
    int RecyclerViewFastScroller_fastScrollThumbInactiveColor = 11;
    int RecyclerViewFastScroller_fastScrollTrackColor = 12;

    /**
     * RoundCornerLayout holds only cornerRadius, at 0.
     */
    int RoundCornerLayout_cornerRadius = 0;

    /**
     * DialogRootLayout holds one id at 0.
     */
    int DialogRootLayout_md_reduce_padding_no_title_no_buttons = 0;

    /**
     * ColorBarView has ten entries. color_bar_SolidColor at 1 has no constant, so the named values
     * are 0 and then 2 through 9.
     */
    int ColorBarView_color_bar_CircleRadius = 0;
    int ColorBarView_color_bar_StrokeColor = 2;
    int ColorBarView_color_bar_StrokeWidth = 3;
    int ColorBarView_color_bar_ThumbHeight = 4;
    int ColorBarView_color_bar_ThumbMarginBottom = 5;
    int ColorBarView_color_bar_ThumbRadius = 6;
    int ColorBarView_color_bar_ThumbWidth = 7;
    int ColorBarView_color_bar_Thumb_visible = 8;
    int ColorBarView_color_bar_height = 9;

    /**
     * ProgressText lists indicator_src, progress_text_color and progress_text_size, giving 0 to 2.
     */
    int ProgressText_indicator_src = 0;
    int ProgressText_progress_text_color = 1;
    int ProgressText_progress_text_size = 2;

    /**
     * ProgressWheel has fifteen entries. pwRadius at 8 has no constant, so pwProgress is 7 and
     * pwRimColor jumps to 9.
     */
    int ProgressWheel_pwBarColor = 0;
    int ProgressWheel_pwBarLength = 1;
    int ProgressWheel_pwBarWidth = 2;
    int ProgressWheel_pwCircleColor = 3;
    int ProgressWheel_pwContourColor = 4;
    int ProgressWheel_pwContourSize = 5;
    int ProgressWheel_pwDelayMillis = 6;
    int ProgressWheel_pwProgress = 7;
    int ProgressWheel_pwRimColor = 9;
    int ProgressWheel_pwRimWidth = 10;
    int ProgressWheel_pwSpinSpeed = 11;
    int ProgressWheel_pwText = 12;
    int ProgressWheel_pwTextColor = 13;
    int ProgressWheel_pwTextSize = 14;

    /**
     * RoundedImageView begins with the platform scaleType at 0, followed by ten riv_ ids at 1 to
     * 10, all named.
     */
    int RoundedImageView_android_scaleType = 0;
    int RoundedImageView_riv_border_color = 1;
    int RoundedImageView_riv_border_width = 2;
    int RoundedImageView_riv_check_border_color = 3;
    int RoundedImageView_riv_check_border_width = 4;
    int RoundedImageView_riv_corner_radius = 5;
    int RoundedImageView_riv_mutate_background = 6;
    int RoundedImageView_riv_oval = 7;
    int RoundedImageView_riv_tile_mode = 8;
    int RoundedImageView_riv_tile_mode_x = 9;
    int RoundedImageView_riv_tile_mode_y = 10;

    /**
     * RoundRectImageView also holds only cornerRadius at 0. It is a separate array object from
     * RoundCornerLayout, though its content is equal.
     */
    int RoundRectImageView_cornerRadius = 0;

    /**
     * ViewStrip lists VS_CornerRadius, VS_SolidColor, VS_StrokeColor and VS_StrokeWidth, giving 0
     * to 3.
     */
    int ViewStrip_VS_CornerRadius = 0;
    int ViewStrip_VS_SolidColor = 1;
    int ViewStrip_VS_StrokeColor = 2;
    int ViewStrip_VS_StrokeWidth = 3;

    /**
     * GridSpacingItemDecoration has seven entries, all named, 0 to 6, in array order.
     */
    int GridSpacingItemDecoration_horizontalSpacing = 0;
    int GridSpacingItemDecoration_includeEdge = 1;
    int GridSpacingItemDecoration_mode = 2;
    int GridSpacingItemDecoration_orientation = 3;
    int GridSpacingItemDecoration_pagerSize = 4;
    int GridSpacingItemDecoration_spanCounts = 5;
    int GridSpacingItemDecoration_verticalSpacing = 6;

    /**
     * SimpleDraweeView has fifteen entries, and seven are named here. actualImageScaleType 0,
     * failureImage 2, placeholderImage 3, placeholderImageScaleType 4, pressedStateOverlayImage 5,
     * roundWithOverlayColor 11, roundingBorderColor 13 and roundingBorderWidth 14 have no
     * constant.
     */
    int SimpleDraweeView_aspectRatio = 1;
    int SimpleDraweeView_roundAsCircle = 6;
    int SimpleDraweeView_roundBottomLeft = 7;
    int SimpleDraweeView_roundBottomRight = 8;
    int SimpleDraweeView_roundTopLeft = 9;
    int SimpleDraweeView_roundTopRight = 10;
    int SimpleDraweeView_roundedCornerRadius = 12;

    /**
     * MultiDreawableTextEditor holds bizType alone at 0.
     */
    int MultiDreawableTextEditor_bizType = 0;

    /**
     * MaxHeightGridView holds the platform maxHeight id alone, so this index is 0.
     */
    int MaxHeightGridView_android_maxHeight = 0;

    /**
     * Here draftEnable comes first, at 0. The alias block copies these two values as
     * titleVisibleIndex and undoVisibleIndex.
     */
    int BackDraftControlView_draftEnable = 0;
    int BackDraftControlView_backEnable = 1;

    /**
     * LineTargetView and ImageResView each hold one id, so both indices are 0.
     */
    int LineTargetView_line_target = 0;

    int ImageResView_tcm_imgae_res = 0;

    // Indices into MaterialRippleLayout, named by position.
    int MaterialRippleLayout_index2 = 2;
    /**
     * Declaration order has no effect here, since each constant is independent. The values 0 to 11
     * are positions in the array taken from RippleAttrs.MaterialRippleLayout, so their meaning
     * follows that array's order.
     */
    int MaterialRippleLayout_index4 = 4;
    int MaterialRippleLayout_index9 = 9;
    int MaterialRippleLayout_index7 = 7;
    int MaterialRippleLayout_index5 = 5;
    int MaterialRippleLayout_index0 = 0;
    int MaterialRippleLayout_index3 = 3;
    int MaterialRippleLayout_index6 = 6;
    int MaterialRippleLayout_index1 = 1;
    int MaterialRippleLayout_index10 = 10;
    int MaterialRippleLayout_index8 = 8;
    int MaterialRippleLayout_index11 = 11;

    /**
     * ArcImageView holds arc_height alone at 0. The alias arcHeightIndex copies it.
     */
    int ArcImageView_arc_height = 0;

    /**
     * myTarget has no index constants in this interface. Its positions are adSize 0, isRefreshAd 1
     * and slotId 2.
     */
    int[] myTarget = {com.movisvideo.videomaker.videoeffect.pro.R.attr.myTarget_adSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.myTarget_isRefreshAd,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.myTarget_slotId};
    /**
     * The three entries give isPortrait 0, isShadowOn 1 and rotation 2, which matches the two
     * constants above for the last two.
     */
    int[] portraitShadowView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.isPortrait,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isShadowOn,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rotation};
    /**
     * CircleIndicatorST has no index constants. Its positions are indicator 0 and indicator_color
     * 1.
     */
    int[] CircleIndicatorST = {com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_color};
    /**
     * CircularProgressView has eighteen p_ entries and no index constants. For example
     * p_progressValue is the ninth entry, so its position is 8, and p_width is 17.
     */
    int[] CircularProgressView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.p_circle_X_Y,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_circle_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_maxValue,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_progressBackColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_progressColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_progressDoubleSegColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_progressSegmentColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_progressValue,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_shapeType,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_showProgressSegment,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_showText,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_square_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_textHighColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_textLowColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_textMiddleColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_textSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.p_width};
    /**
     * Nine ids, with the star size and padding ids placed between the named ones. That placement
     * is why the DiscreteRatingBar constants skip 3, 5 and 7.
     */
    int[] DiscreteRatingBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.emptyDrawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fillDrawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.minStar,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.starHeight,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.starNums,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.starPadding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.starRating,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.starWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stepSize};
    /**
     * Four ids whose order fixes the Emojicon constants 0 to 3.
     */
    int[] Emojicon = {com.movisvideo.videomaker.videoeffect.pro.R.attr.emojiconSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.emojiconTextLength,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.emojiconTextStart,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.emojiconUseSystemDefault};
    /**
     * The eight XY_ ids here, in this order, fix the XY_Switch constants 0 to 7.
     */
    int[] XY_Switch = {com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_SwitchMinWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_SwitchPadding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_SwitchTextAppearance,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_SwitchThumb,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextOff,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextOn,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_ThumbTextPadding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_Track};
    /**
     * The nine XY_ text ids, in this order, fix the TextAppearance positions. For example
     * XY_TextSize is the seventh entry, so it is 6.
     */
    int[] TextAppearance = {com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_FontFamily,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextAllCaps,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextColorHighlight,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextColorHint,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextColorLink,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_TextStyle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.XY_Typeface};
    /**
     * The order here, minTextSize, precision, sizeToFit, fixes AutoFitTextView 0 to 2.
     */
    int[] AutoFitTextView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.minTextSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.precision,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.sizeToFit};
    /**
     * A one-entry array, so any index other than 0 falls outside it.
     */
    int[] FixedWidthImageView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.referenceFValue};
    /**
     * A one-entry array, so ForwardingPlayer_playable can only be 0.
     */
    int[] ForwardingPlayer = {com.movisvideo.videomaker.videoeffect.pro.R.attr.playable};
    /**
     * timelinemargintop is last at 6. Adding an id before it would not move the six named
     * positions, but adding one before righthandle would.
     */
    int[] NeedleProgressBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.curneedle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicatorhandle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.leftfakehandle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.lefthandle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rightfakehandle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.righthandle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.timelinemargintop};
    /**
     * Two ids, display_mode at 0 and seek_enable at 1.
     */
    int[] DisplaySeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.display_mode,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.seek_enable};
    /**
     * ScrollableLayout is referenced again by both editorViewPager and scrollableAttrs, so all
     * three names hold this one array object.
     */
    int[] ScrollableLayout = {com.movisvideo.videomaker.videoeffect.pro.R.attr.scrollable};
    /**
     * Fifteen ids. civ_max_scale sits at 6 between civ_drop_text_size and civ_min_scale, which is
     * why the constants skip 6.
     */
    int[] CircleImageView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.aspectRatioX,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.aspectRatioY,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_drop_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_drop_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_drop_text_left_right_space,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_drop_text_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_max_scale,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_min_scale,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_stroke_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_stroke_scale,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_stroke_top_bottom_min_space,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_stroke_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.civ_trans_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fixAspectRatio,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.guidelines};
    /**
     * Only platform attribute ids, so the entries depend on android.R.attr rather than on the
     * app's generated ids.
     */
    int[] MySimpleViewSwithcer = {android.R.attr.animationDuration, android.R.attr.gravity, android.R.attr.spacing,
            android.R.attr.unselectedAlpha};
    /**
     * Three ids in the order picFocus, picNoneItem, topTransparent.
     */
    int[] MultiSampleImageView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.picFocus,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.picNoneItem,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.topTransparent};
    /**
     * Forty isb_ ids. Their order matches the forty SeekBarComponent constants one for one, which
     * is why isb_user_seekable, the last entry, is 39.
     */
    int[] SeekBarComponent = {com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_clear_default_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_content_layout,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_text_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_thumb_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_thumb_text_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_indicator_top_content_layout,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_max,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_min,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_only_thumb_draggable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_progress_value_float,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_r2l,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_seek_smoothly,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_show_indicator,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_show_thumb_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_show_tick_marks_type,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_show_tick_texts,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_thumb_adjust_auto,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_thumb_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_thumb_drawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_thumb_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_thumb_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_marks_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_marks_drawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_marks_ends_hide,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_marks_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_marks_swept_hide,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_texts_array,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_texts_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_texts_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_tick_texts_typeface,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_ticks_count,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_track_background_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_track_background_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_track_progress_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_track_progress_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_track_rounded_corners,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.isb_user_seekable};
    /**
     * One id, terminatorText, at 0.
     */
    int[] TerminatorEditor = {com.movisvideo.videomaker.videoeffect.pro.R.attr.terminatorText};
    /**
     * LeftTrimBar at 0 and RightTrimBar at 1.
     */
    int[] TrimBarStyle = {com.movisvideo.videomaker.videoeffect.pro.R.attr.LeftTrimBar,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.RightTrimBar};
    /**
     * backEnable, draftEnable and shareEnable, in the order the BackShareControlView constants
     * assume.
     */
    int[] BackShareControlView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.backEnable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.draftEnable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.shareEnable};
    /**
     * Three tfv_ ids at 0 to 2.
     */
    int[] TabFontView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.tfv_tab_icon,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.tfv_tab_title,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.tfv_tab_title_color};
    /**
     * One id at 0.
     */
    int[] TabFontTitle = {com.movisvideo.videomaker.videoeffect.pro.R.attr.tab_title};
    /**
     * Five sitv_ ids. These are the array that simpleItemTextAttrs refers to below.
     */
    int[] SimpleItemTextView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.sitv_bottom_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.sitv_top_drawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.sitv_top_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.sitv_top_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.sitv_top_type};
    /**
     * One id. simpleDrawableAttrs refers to this same array.
     */
    int[] SimpleDrawableView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.simple_drawable};
    /**
     * Four fsb_ ids. fsbAttrs refers to this same array, and its index aliases are 0 to 3.
     */
    int[] Fsb = {com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_max_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_top_img,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_top_name_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_type};
    /**
     * Two ids. imageTextView refers to this same array.
     */
    int[] ItemTextView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.itv_top_img,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.itv_top_name_text};
    /**
     * Nine ids. roundCornerAttrs refers to this same array.
     */
    int[] RoundCornerProgressBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.clip_background,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_as_circle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_corner,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_corner_bottom_left,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_corner_bottom_right,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_corner_top_left,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.round_corner_top_right,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stroke_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stroke_width};
    /**
     * Five ids. circleProgressAttrs refers to this same array, and circleProgressColor reads
     * backgroundColor at 0.
     */
    int[] CircleProgress = {com.movisvideo.videomaker.videoeffect.pro.R.attr.backgroundColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.circleCorner,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.circleProgress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.circleRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.startAngle};
    /**
     * Seven csv_ ids. csvAttrs refers to this same array.
     */
    int[] CircleSeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_bg_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_bg_diam,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_border_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_border_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_text,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csv_text_size};
    /**
     * Eleven csb_ ids. csbAttrs refers to this same array, and each csb alias takes its number
     * from these positions.
     */
    int[] CircleSeekBar_iOS = {com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_bg_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_bg_left_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_bg_right_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_color_type,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_default_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_thumb_border_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_thumb_border_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_thumb_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_thumb_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_top_circle_diam,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.csb_top_text_bg_space};
    /**
     * Two platform ids followed by four fsb_ ids. seekBarStyleAttrs refers to this same array, so
     * fsbThumb, which is 1, reads the platform thumb attribute here, while fsbIcon, also 1,
     * belongs with fsbAttrs.
     */
    int[] DiscreteSeekBar = {android.R.attr.progressDrawable, android.R.attr.thumb,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_min_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_rotation,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fsb_text_size};
    /**
     * Twenty msb_ ids. msbAttrs refers to this same array.
     */
    int[] MultiSamplingSeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_bg_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_bg_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_even_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_num,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_odd_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_text_array,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_text_bg_space,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_mark_text_size,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_max_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_seek_bar_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_seek_bar_left_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_seek_bar_progress_drawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_seek_bar_right_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_seek_bar_thumb,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_top_text_bg_space,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_top_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_top_text_diam,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.msb_top_text_size};
    /**
     * Fifteen psb_ ids. psbAttrs refers to this same array.
     */
    int[] PointSeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_bg_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_bg_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_bg_max_progress_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_max_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_left_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_progress_drawable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_right_padding,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_seek_bar_thumb,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_text_bg_space,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_top_circle_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_top_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_top_text_diam,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.psb_top_text_size};
    /**
     * Nine rsb_ ids. rsbAttrs refers to this same array.
     */
    int[] RoundSeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_bg_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_bg_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_max_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_orientation,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_point_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_point_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_progress_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.rsb_progress_radius};
    /**
     * Ten vh_ ids. VerticalHSeekBar has no alias in the later block.
     */
    int[] VerticalHSeekBar = {com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_bg_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_bg_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_max_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_orientation,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_point_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_point_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_progress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_progress_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_progress_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.vh_top_bg_space};
    /**
     * SelectTextView has no index constants. Its positions are stv_background 0, stv_image 1,
     * stv_selected 2 and stv_text 3. The alias selectTextView refers to this same array.
     */
    int[] SelectTextView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.stv_background,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stv_image,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stv_selected,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.stv_text};
    /**
     * Three ids. offsetAttrs refers to this same array, under ratioFrameLayout names.
     */
    int[] PercentOffsetView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.offset,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.percentHorizontal,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.ratio};
    /**
     * Thirteen fastScroll ids, all with constants.
     */
    int[] RecyclerViewFastScroller = {com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollAutoHide,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollAutoHideDelay,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollEnableThumbInactiveColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupBackgroundSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupBgColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupPosition,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupTextColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupTextSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollPopupTextVerticalAlignmentMode,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollThumbColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollThumbEnabled,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollThumbInactiveColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.fastScrollTrackColor};
    /**
     * This one entry is the same attribute as in RoundRectImageView, but the two initializers
     * create two separate arrays.
     */
    int[] RoundCornerLayout = {com.movisvideo.videomaker.videoeffect.pro.R.attr.cornerRadius};
    /**
     * One id at 0.
     */
    int[] DialogRootLayout = {com.movisvideo.videomaker.videoeffect.pro.R.attr.md_reduce_padding_no_title_no_buttons};
    /**
     * Ten color_bar ids. color_bar_SolidColor at 1 is the entry without a constant.
     */
    int[] ColorBarView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_CircleRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_SolidColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_StrokeColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_StrokeWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_ThumbHeight,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_ThumbMarginBottom,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_ThumbRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_ThumbWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_Thumb_visible,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.color_bar_height};
    /**
     * Three ids at 0 to 2.
     */
    int[] ProgressText = {com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_src,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.progress_text_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.progress_text_size};
    /**
     * Fifteen pw ids. pwRadius at 8 is the only entry without a constant.
     */
    int[] ProgressWheel = {com.movisvideo.videomaker.videoeffect.pro.R.attr.pwBarColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwBarLength,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwBarWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwCircleColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwContourColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwContourSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwDelayMillis,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwProgress,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwRimColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwRimWidth,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwSpinSpeed,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwText,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwTextColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pwTextSize};
    /**
     * The platform scaleType id at 0, then ten riv_ ids.
     */
    int[] RoundedImageView = {android.R.attr.scaleType, com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_border_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_border_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_check_border_color,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_check_border_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_corner_radius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_mutate_background,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_oval,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_tile_mode,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_tile_mode_x,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.riv_tile_mode_y};
    /**
     * A second one-entry array holding cornerRadius. cornerRadiusOnlyAttrs refers to it.
     */
    int[] RoundRectImageView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.cornerRadius};
    /**
     * Four VS_ ids at 0 to 3.
     */
    int[] ViewStrip = {com.movisvideo.videomaker.videoeffect.pro.R.attr.VS_CornerRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.VS_SolidColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.VS_StrokeColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.VS_StrokeWidth};
    /**
     * Seven ids at 0 to 6.
     */
    int[] GridSpacingItemDecoration = {com.movisvideo.videomaker.videoeffect.pro.R.attr.horizontalSpacing,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.includeEdge,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.mode,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.orientation,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pagerSize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.spanCounts,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.verticalSpacing};
    /**
     * Fifteen ids. draweeAttrs refers to this same array, and its seven index aliases use the
     * positions above.
     */
    int[] SimpleDraweeView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.actualImageScaleType,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.aspectRatio,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.failureImage,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.placeholderImage,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.placeholderImageScaleType,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.pressedStateOverlayImage,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundAsCircle,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundBottomLeft,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundBottomRight,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundTopLeft,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundTopRight,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundWithOverlayColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundedCornerRadius,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundingBorderColor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.roundingBorderWidth};
    /**
     * One id, bizType.
     */
    int[] MultiDreawableTextEditor = {com.movisvideo.videomaker.videoeffect.pro.R.attr.bizType};
    /**
     * One platform id. maxHeightAttrs refers to this same array.
     */
    int[] MaxHeightGridView = {android.R.attr.maxHeight};
    /**
     * draftEnable before backEnable, which is the reverse of BackShareControlView. draftBackAttrs
     * refers to this same array.
     */
    int[] BackDraftControlView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.draftEnable,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.backEnable};
    /**
     * One id, line_target.
     */
    int[] LineTargetView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.line_target};
    /**
     * One id. imageResAttrs refers to this same array.
     */
    int[] ImageResView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.tcm_imgae_res};
    /**
     * The field takes the same array reference that RippleAttrs.MaterialRippleLayout holds, not a
     * copy. An array is not a compile-time constant, so initializing this interface reads that
     * field and initializes RippleAttrs first if it has not been.
     */
    int[] MaterialRippleLayout = RippleAttrs.MaterialRippleLayout;
    /**
     * One id. arcHeightAttrs refers to this same array.
     */
    int[] ArcImageView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.arc_height};
    /**
     * GalleryView has fifteen ids and no index constants. Positions follow this order, for example
     * delay_time 6, is_auto_play 8 and banner_default_image 14.
     */
    int[] GalleryView = {com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_width,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_margin,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_drawable_selected,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.indicator_drawable_unselected,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.image_scale_type,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.delay_time,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.scroll_time,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.is_auto_play,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.title_background,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.title_height,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.title_textcolor,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.title_textsize,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.banner_layout,
            com.movisvideo.videomaker.videoeffect.pro.R.attr.banner_default_image};

    /**
     * The names the views read, joined to the arrays above that hold the same attributes: each index
     * is the position of its attribute in that array.
     */
    int[] cornerRadiusAttrs = RoundCornerLayout;
    /**
     * cornerRadiusAttrs and cornerRadiusOnlyAttrs refer to two different arrays, so == between
     * them is false, though both contain only cornerRadius.
     */
    int[] cornerRadiusOnlyAttrs = RoundRectImageView;
    /**
     * Because both cornerRadius arrays have a single entry, this 0 indexes either of them. It is
     * distinct from the cornerRadius field at the end of this block, which is 12 and belongs to
     * draweeAttrs.
     */
    int cornerRadiusIndex = RoundCornerLayout_cornerRadius;
    /**
     * These aliases are initialized from fields declared earlier. Java rejects an interface field
     * initializer that names a later field by its simple name, so this block must stay below the
     * arrays and indices it copies.
     */
    int[] circleImageAttrs = CircleImageView;
    /**
     * aspectRatioAttr is 0, the aspectRatioX slot of CircleImageView. The later aspectRatio field
     * is 1 and belongs to draweeAttrs.
     */
    int aspectRatioAttr = CircleImageView_aspectRatioX;
    int textAttr = CircleImageView_civ_drop_text;
    int textColorAttr = CircleImageView_civ_drop_text_color;
    int textMarginAttr = CircleImageView_civ_drop_text_left_right_space;
    int textSizeAttr = CircleImageView_civ_drop_text_size;
    /**
     * ratioAttr copies 7, the civ_min_scale slot.
     */
    int ratioAttr = CircleImageView_civ_min_scale;
    int borderColorAttr = CircleImageView_civ_stroke_color;
    /**
     * paddingAttr copies 10, the civ_stroke_top_bottom_min_space slot.
     */
    int paddingAttr = CircleImageView_civ_stroke_top_bottom_min_space;
    int borderWidthAttr = CircleImageView_civ_stroke_width;
    /**
     * maskColorAttr copies 12, the civ_trans_color slot.
     */
    int maskColorAttr = CircleImageView_civ_trans_color;
    /**
     * Each int alias here is initialized from a constant, so it is itself a compile-time constant
     * that the compiler copies into code that reads it. Renumbering a source constant therefore
     * requires recompiling those readers.
     */
    int[] simpleItemTextAttrs = SimpleItemTextView;
    int simpleItemTextBottomText = SimpleItemTextView_sitv_bottom_text;
    int simpleItemTextTopDrawable = SimpleItemTextView_sitv_top_drawable;
    int simpleItemTextTopText = SimpleItemTextView_sitv_top_text;
    int simpleItemTextTopTextColor = SimpleItemTextView_sitv_top_text_color;
    int simpleItemTextTopType = SimpleItemTextView_sitv_top_type;
    int[] simpleDrawableAttrs = SimpleDrawableView;
    /**
     * This 0 pairs with simpleDrawableAttrs.
     */
    int simpleDrawableIcon = SimpleDrawableView_simple_drawable;
    int[] imageResAttrs = ImageResView;
    /**
     * This 0 pairs with imageResAttrs.
     */
    int imageResAttrs_imgResSrc = ImageResView_tcm_imgae_res;
    int[] fsbAttrs = Fsb;
    /**
     * These four pair with fsbAttrs, the Fsb array. fsbRange reads fsb_max_progress at 0 and
     * fsbMode reads fsb_type at 3.
     */
    int fsbRange = Fsb_fsb_max_progress;
    int fsbIcon = Fsb_fsb_top_img;
    int fsbTitle = Fsb_fsb_top_name_text;
    int fsbMode = Fsb_fsb_type;
    int[] maxHeightAttrs = MaxHeightGridView;
    /**
     * This 0 pairs with maxHeightAttrs, whose only entry is the platform maxHeight id.
     */
    int maxHeight = MaxHeightGridView_android_maxHeight;
    /**
     * No index aliases come with selectTextView, so its positions are those listed with
     * SelectTextView.
     */
    int[] selectTextView = SelectTextView;
    int[] draftBackAttrs = BackDraftControlView;
    /**
     * titleVisibleIndex is 0, the draftEnable slot of draftBackAttrs, and undoVisibleIndex is 1,
     * the backEnable slot.
     */
    int titleVisibleIndex = BackDraftControlView_draftEnable;
    int undoVisibleIndex = BackDraftControlView_backEnable;
    int[] imageTextView = ItemTextView;
    /**
     * These pair with imageTextView: 0 is itv_top_img and 1 is itv_top_name_text.
     */
    int imageTextViewIcon = ItemTextView_itv_top_img;
    int imageTextViewText = ItemTextView_itv_top_name_text;
    /**
     * editorViewPager and scrollableAttrs hold the same array, and their two index aliases are
     * both 0.
     */
    int[] editorViewPager = ScrollableLayout;
    int editorViewPagerSwipeEnabled = ScrollableLayout_scrollable;
    int[] scrollableAttrs = ScrollableLayout;
    int scrollableAttrsEnabled = ScrollableLayout_scrollable;
    int[] rsbAttrs = RoundSeekBar;
    /**
     * rsbTrackThickness reads rsb_bg_radius at 1, rsbThumbSize reads rsb_point_radius at 5, and
     * rsbProgressThickness reads rsb_progress_radius at 8.
     */
    int rsbTrackColor = RoundSeekBar_rsb_bg_color;
    int rsbTrackThickness = RoundSeekBar_rsb_bg_radius;
    int rsbMax = RoundSeekBar_rsb_max_progress;
    int rsbDirection = RoundSeekBar_rsb_orientation;
    int rsbThumbColor = RoundSeekBar_rsb_point_color;
    int rsbThumbSize = RoundSeekBar_rsb_point_radius;
    int rsbProgress = RoundSeekBar_rsb_progress;
    int rsbProgressColor = RoundSeekBar_rsb_progress_color;
    int rsbProgressThickness = RoundSeekBar_rsb_progress_radius;
    int[] csbAttrs = CircleSeekBar_iOS;
    /**
     * Pairs of these names share one value. For example csbPaddingLeft and csbStartPadding are
     * both 1, and csbThumbSize and csbViewHeight are both 7, so reading both reads one attribute
     * twice.
     */
    int csbBarHeight = CircleSeekBar_iOS_csb_bg_height;
    int csbPaddingLeft = CircleSeekBar_iOS_csb_bg_left_padding;
    int csbStartPadding = CircleSeekBar_iOS_csb_bg_left_padding;
    int csbPaddingRight = CircleSeekBar_iOS_csb_bg_right_padding;
    int csbSideMargin = CircleSeekBar_iOS_csb_bg_right_padding;
    int csbColorType = CircleSeekBar_iOS_csb_color_type;
    int csbCurrColor = CircleSeekBar_iOS_csb_default_color;
    /**
     * csbCurrColor and csbShadowColor both read csb_default_color at 4.
     */
    int csbShadowColor = CircleSeekBar_iOS_csb_default_color;
    int csbBorderColor = CircleSeekBar_iOS_csb_thumb_border_color;
    int csbStrokeColor = CircleSeekBar_iOS_csb_thumb_border_color;
    int csbStrokeWidth = CircleSeekBar_iOS_csb_thumb_border_width;
    int csbThumbSize = CircleSeekBar_iOS_csb_thumb_height;
    int csbViewHeight = CircleSeekBar_iOS_csb_thumb_height;
    int csbThumbInset = CircleSeekBar_iOS_csb_thumb_width;
    int csbThumbWidth = CircleSeekBar_iOS_csb_thumb_width;
    /**
     * csbBottomMargin reads csb_top_circle_diam at 9. csbIndicatorGap and csbTopMargin both read
     * csb_top_text_bg_space at 10.
     */
    int csbBottomMargin = CircleSeekBar_iOS_csb_top_circle_diam;
    int csbIndicatorGap = CircleSeekBar_iOS_csb_top_text_bg_space;
    int csbTopMargin = CircleSeekBar_iOS_csb_top_text_bg_space;
    int[] psbAttrs = PointSeekBar;
    /**
     * The psb aliases follow PointSeekBar positions one for one. psbTipInset reads psb_bg_height
     * at 1, and psbTipShadowRadius reads psb_seek_bar_height at 5.
     */
    int psbBgColor = PointSeekBar_psb_bg_color;
    int psbTipInset = PointSeekBar_psb_bg_height;
    int psbLabelColor = PointSeekBar_psb_bg_max_progress_color;
    int psbMaxProgress = PointSeekBar_psb_max_progress;
    int psbTipShadowColor = PointSeekBar_psb_seek_bar_color;
    int psbTipShadowRadius = PointSeekBar_psb_seek_bar_height;
    int psbSeekBarMarginStart = PointSeekBar_psb_seek_bar_left_padding;
    int psbProgressDrawable = PointSeekBar_psb_seek_bar_progress_drawable;
    int psbSeekBarMarginEnd = PointSeekBar_psb_seek_bar_right_padding;
    int psbThumbDrawable = PointSeekBar_psb_seek_bar_thumb;
    /**
     * psbTipBottomMargin reads psb_text_bg_space at 10, and psbTipSize reads psb_top_text_diam at
     * 13.
     */
    int psbTipBottomMargin = PointSeekBar_psb_text_bg_space;
    int psbTipColor = PointSeekBar_psb_top_circle_color;
    int psbTipTextColor = PointSeekBar_psb_top_text_color;
    int psbTipSize = PointSeekBar_psb_top_text_diam;
    int psbTipTextSize = PointSeekBar_psb_top_text_size;
    int[] msbAttrs = MultiSamplingSeekBar;
    /**
     * msbTickWidth reads msb_mark_even_radius at 3, msbTickType reads msb_mark_num at 4, and
     * msbTickHeight reads msb_mark_odd_radius at 5.
     */
    int msbTickColor = MultiSamplingSeekBar_msb_mark_bg_color;
    int msbContainerHeight = MultiSamplingSeekBar_msb_mark_bg_height;
    int msbMarkColor = MultiSamplingSeekBar_msb_mark_color;
    int msbTickWidth = MultiSamplingSeekBar_msb_mark_even_radius;
    int msbTickType = MultiSamplingSeekBar_msb_mark_num;
    int msbTickHeight = MultiSamplingSeekBar_msb_mark_odd_radius;
    int msbMarkLabels = MultiSamplingSeekBar_msb_mark_text_array;
    int msbMarkTextPadding = MultiSamplingSeekBar_msb_mark_text_bg_space;
    /**
     * msbSecondaryTickColor reads msb_mark_text_color at 8, and msbTopTextHeight further down
     * reads msb_top_text_diam at 18.
     */
    int msbSecondaryTickColor = MultiSamplingSeekBar_msb_mark_text_color;
    int msbMarkTextSize = MultiSamplingSeekBar_msb_mark_text_size;
    int msbMaxProgress = MultiSamplingSeekBar_msb_max_progress;
    int msbSeekBarHeight = MultiSamplingSeekBar_msb_seek_bar_height;
    int msbSeekBarMarginStart = MultiSamplingSeekBar_msb_seek_bar_left_padding;
    int msbProgressDrawable = MultiSamplingSeekBar_msb_seek_bar_progress_drawable;
    int msbSeekBarMarginEnd = MultiSamplingSeekBar_msb_seek_bar_right_padding;
    int msbThumbDrawable = MultiSamplingSeekBar_msb_seek_bar_thumb;
    int msbTopTextSpacing = MultiSamplingSeekBar_msb_top_text_bg_space;
    int msbTopTextColor = MultiSamplingSeekBar_msb_top_text_color;
    int msbTopTextHeight = MultiSamplingSeekBar_msb_top_text_diam;
    int msbTopTextSize = MultiSamplingSeekBar_msb_top_text_size;
    /**
     * These six fsb aliases pair with seekBarStyleAttrs, the DiscreteSeekBar array, not with
     * fsbAttrs. fsbThumb and fsbIcon are both 1, but each reads a different attribute in its own
     * array.
     */
    int[] seekBarStyleAttrs = DiscreteSeekBar;
    int fsbProgressDrawable = DiscreteSeekBar_android_progressDrawable;
    int fsbThumb = DiscreteSeekBar_android_thumb;
    int fsbMinProgress = DiscreteSeekBar_fsb_min_progress;
    int fsbRotationAngle = DiscreteSeekBar_fsb_rotation;
    int fsbTextColor = DiscreteSeekBar_fsb_text_color;
    int fsbTextSize = DiscreteSeekBar_fsb_text_size;
    int[] csvAttrs = CircleSeekBar;
    /**
     * csvDiameter reads csv_bg_diam at 1, and csvStrokeColor reads csv_border_color at 2.
     */
    int csvBgColor = CircleSeekBar_csv_bg_color;
    int csvDiameter = CircleSeekBar_csv_bg_diam;
    int csvStrokeColor = CircleSeekBar_csv_border_color;
    int csvStrokeWidth = CircleSeekBar_csv_border_width;
    int csvText = CircleSeekBar_csv_text;
    int csvTextColor = CircleSeekBar_csv_text_color;
    int csvTextSize = CircleSeekBar_csv_text_size;
    int[] circleProgressAttrs = CircleProgress;
    /**
     * circleProgressColor reads backgroundColor at 0, and circleProgressCornerRadius reads
     * circleCorner at 1.
     */
    int circleProgressColor = CircleProgress_backgroundColor;
    int circleProgressCornerRadius = CircleProgress_circleCorner;
    int circleProgressValue = CircleProgress_circleProgress;
    int circleProgressRadius = CircleProgress_circleRadius;
    int circleProgressStartAngle = CircleProgress_startAngle;
    int[] roundCornerAttrs = RoundCornerProgressBar;
    /**
     * roundCornerOutlined reads clip_background at 0, and roundCornerCircle reads round_as_circle
     * at 1.
     */
    int roundCornerOutlined = RoundCornerProgressBar_clip_background;
    int roundCornerCircle = RoundCornerProgressBar_round_as_circle;
    int roundCornerRadius = RoundCornerProgressBar_round_corner;
    int roundCornerBottomLeftRadius = RoundCornerProgressBar_round_corner_bottom_left;
    int roundCornerBottomRightRadius = RoundCornerProgressBar_round_corner_bottom_right;
    int roundCornerTopLeftRadius = RoundCornerProgressBar_round_corner_top_left;
    int roundCornerTopRightRadius = RoundCornerProgressBar_round_corner_top_right;
    int roundCornerStrokeColor = RoundCornerProgressBar_stroke_color;
    int roundCornerStrokeWidth = RoundCornerProgressBar_stroke_width;
    int[] arcHeightAttrs = ArcImageView;
    /**
     * This 0 pairs with arcHeightAttrs, the one-entry ArcImageView array.
     */
    int arcHeightIndex = ArcImageView_arc_height;
    int[] offsetAttrs = PercentOffsetView;
    /**
     * These pair with offsetAttrs: 0 is offset, 1 is percentHorizontal and 2 is ratio.
     */
    int ratioFrameLayoutOffset = PercentOffsetView_offset;
    int ratioFrameLayoutWidthRatio = PercentOffsetView_percentHorizontal;
    int ratioFrameLayoutRatio = PercentOffsetView_ratio;
    int[] draweeAttrs = SimpleDraweeView;
    /**
     * These seven pair with draweeAttrs, the SimpleDraweeView array, and skip its unnamed entries.
     * cornerRadius here is 12, the roundedCornerRadius slot.
     */
    int aspectRatio = SimpleDraweeView_aspectRatio;
    int roundAsCircle = SimpleDraweeView_roundAsCircle;
    int roundBottomLeft = SimpleDraweeView_roundBottomLeft;
    int roundBottomRight = SimpleDraweeView_roundBottomRight;
    int roundTopLeft = SimpleDraweeView_roundTopLeft;
    int roundTopRight = SimpleDraweeView_roundTopRight;
    int cornerRadius = SimpleDraweeView_roundedCornerRadius;

    /** Styleables of the tab and loop pager views, and the switch default style attribute. */
    int[] TabIndicatorView = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabIndicatorView;
    /**
     * These take both the arrays and the indices from the generated R.styleable class rather than
     * from literals, so they follow that class's ordering without being counted by hand.
     */
    int TabIndicatorView_indicator_title_text = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabIndicatorView_indicator_title_text;
    int[] TabFillView = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabFillView;
    int TabFillView_tab_icon = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabFillView_tab_icon;
    /**
     * TabFillView_tab_title_color and TabFillView_tab_title_text come from the same generated
     * class, so they stay matched to the TabFillView array above.
     */
    int TabFillView_tab_title_color = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabFillView_tab_title_color;
    int TabFillView_tab_title_text = com.movisvideo.videomaker.videoeffect.pro.R.styleable.TabFillView_tab_title_text;
    int[] LoopImageViewPager = com.movisvideo.videomaker.videoeffect.pro.R.styleable.LoopImageViewPager;
    /**
     * The three LoopImageViewPager indices pair only with the LoopImageViewPager array from the
     * same generated class.
     */
    int LoopImageViewPager_auto_loop = com.movisvideo.videomaker.videoeffect.pro.R.styleable.LoopImageViewPager_auto_loop;
    int LoopImageViewPager_fit_in = com.movisvideo.videomaker.videoeffect.pro.R.styleable.LoopImageViewPager_fit_in;
    int LoopImageViewPager_loop_time = com.movisvideo.videomaker.videoeffect.pro.R.styleable.LoopImageViewPager_loop_time;
    /**
     * switchStyle is an attribute id, like the entries of the arrays, not a position, so it cannot
     * index a typed array.
     */
    int switchStyle = com.movisvideo.videomaker.videoeffect.pro.R.attr.switchStyle;
}
