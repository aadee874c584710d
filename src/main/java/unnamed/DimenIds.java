package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Dimension resources (R.dimen) under the names the code uses.
 */
public final class DimenIds {
    public static final int audioOperationHeight = R.dimen.audio_operation_height;
    public static final int boardHeight = R.dimen.board_height;
    public static final int clipThumbSize = R.dimen.clip_thumb_size;
    public static final int collageItemSpacing = R.dimen.collage_item_spacing;
    public static final int contentPaddingBottom = R.dimen.content_padding_bottom;
    public static final int contentPaddingHorizontal = R.dimen.content_padding_horizontal;
    public static final int contentPaddingTop = R.dimen.content_padding_top;
    public static final int dialogConfirmHeight = R.dimen.dialog_confirm_height;
    public static final int dialogConfirmPadding = R.dimen.dialog_confirm_padding;
    public static final int gridItemSpacing = R.dimen.grid_item_spacing;
    public static final int itemSpace = R.dimen.item_space;
    public static final int labelTextSize = R.dimen.label_text_size;
    public static final int operationBarHeight = R.dimen.operation_bar_height;
    public static final int rootOperateHeight = R.dimen.root_operate_height;
    public static final int timelineHeight = R.dimen.timeline_height;
    public static final int titleHeight = R.dimen.title_height;
    public static final int toolTitleTextSizeChina = R.dimen.tool_title_text_size_china;
    public static final int toolTitleTextSizeOverseas = R.dimen.tool_title_text_size_overseas;
    public static final int vipNoticeHeight = R.dimen.vip_notice_height;

    private DimenIds() {
    }
}
