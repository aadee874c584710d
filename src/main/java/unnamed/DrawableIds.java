package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Drawable resources, named like the drawable file in camelCase (the same files as EditorDrawableIds where
 * both name one).
 */
public final class DrawableIds {
    public static final int editorEffectBubbleDfStickerIcon = R.drawable.editor_effect_bubble_dft_sticker_icon;
    public static final int editorEffectBubbleDfSubtitleIcon = R.drawable.editor_effect_bubble_dft_subtitle_icon;
    public static final int editorIconEffectBubbleGif = R.drawable.editor_icon_effect_bubble_gif;
    public static final int editorIconEffectBubbleLoading = R.drawable.editor_icon_effect_bubble_loading;
    public static final int editorIconEffectSubtitleLoading = R.drawable.editor_icon_effect_subtitle_loading;
    public static final int editorIconLock15N = R.drawable.editor_icon_lock_15_n;
    public static final int editorIconVip16N = R.drawable.editor_icon_vip_16_n;
    public static final int editorShapeFunnyTemplateDetailCreate = R.drawable.editor_shape_funny_template_detail_create;
    public static final int editorxShapeEffectFontItemBgChooseCustomize = R.drawable.editorx_shape_effect_font_item_bg_choose_customize;
    public static final int editorxShapeEffectFontItemBgUnchoose = R.drawable.editorx_shape_effect_font_item_bg_unchoose;
    public static final int historyTagBackground = R.drawable.explorer_shape_search_history_text_bg;
    public static final int qv_fbk_btn_back = R.drawable.qv_fbk_btn_back;
    public static final int timelineMusicTrack = R.drawable.timeline_music_track;

    private DrawableIds() {
    }
}
