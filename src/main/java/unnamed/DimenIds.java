package unnamed;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Dimension resource ids by the names the code uses.
 */
public interface DimenIds {
    int audioOperationHeight = R.dimen.audio_operation_height;
    int boardHeight = R.dimen.board_height;
    int clipThumbSize = R.dimen.clip_thumb_size;
    int collageItemSpacing = R.dimen.collage_item_spacing;
    int contentPaddingBottom = R.dimen.dialog_content_padding_bottom;
    int contentPaddingHorizontal = R.dimen.dialog_content_padding_horizontal;
    int contentPaddingTop = R.dimen.dialog_content_padding_top;
    int dialogConfirmHeight = R.dimen.dialog_confirm_height;
    int dialogConfirmPadding = R.dimen.dialog_confirm_padding;
    int gridItemSpacing = R.dimen.grid_item_spacing;
    int itemSpace = R.dimen.item_space;
    int labelTextSize = R.dimen.label_text_size;
    int operationBarHeight = R.dimen.operation_bar_height;
    int rootOperateHeight = R.dimen.root_operate_height;
    int tabBarHeight = R.dimen.tab_bar_height;
    int timelineHeight = R.dimen.timeline_height;
    int titleHeight = R.dimen.board_title_height;
    int toolTitleTextSizeChina = R.dimen.tool_title_text_size_china;
    int toolTitleTextSizeOverseas = R.dimen.tool_title_text_size_overseas;
    int vipNoticeHeight = R.dimen.vip_notice_height;
}
