/*
 * Shows the groups of an ExplorerUtils source as a flat list of rows, with a Space footer at the
 * end. Each group contributes a header row followed by rows of up to four media cells.
 * setMediaSource drives computeRowCount, which sums rowCount and then calls buildRows to fill rows
 * with ItemInfo entries; rowCount and rows are shared state that must agree, and getItemCount adds
 * one for the footer. Binding runs onBindViewHolder, bindRow, then bindItems, which hands each
 * visible cell to its MediaItemBinder. Every binder shares the Handler given to the constructor,
 * so clicks from all cells arrive there.
 */
package com.selvanex.teldedex.gallery.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.gallery.helper.GalleryHelper;
import com.selvanex.teldedex.gallery.model.ItemInfo;
import com.selvanex.teldedex.videoeditor.model.MEDIA_TYPE;
import com.selvanex.teldedex.videoeditor.model.MediaGroupItem;

import java.util.ArrayList;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * RecyclerView 媒体行适配器
 * 每行展示多个媒体项（默认4列），支持按分组展示标题，以及底部占位视图
 * 内部使用 {@link ItemInfo} 扁平模型将分组内的媒体项转换为行列表
 */
public class MediaRowAdapter extends RecyclerView.Adapter {

    /** 每行展示的列数，默认4列 */
    private int columns = 4;
    /** 事件处理器，用于处理选中和预览操作 */
    private Handler mHandler;
    /** 底部占位视图 */
    private View footerView;
    /** 上下文引用 */
    private Context mContext;
    /** 行视图总数（包含分组标题行和数据行） */
    private int rowCount = 0;
    /** 媒体数据源 */
    private ExplorerUtils mediaSource;

    /** 所有行的定义列表，包含分组标题行和数据行 */
    private ArrayList<ItemInfo> rows = new ArrayList<ItemInfo>();
    /**
     * 媒体行 ViewHolder，管理单行布局中的4个媒体项绑定器和分组标题
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        /** 分组标题布局 */
        RelativeLayout header;
        /** 分组标题文本 */
        TextView headerTitle;

        // 4 个媒体项单元格
        /** 第一个卡槽布局 */
        RelativeLayout cellOne;
        /** 第二个卡槽布局 */
        RelativeLayout cellTwo;
        /** 第三个卡槽布局 */
        RelativeLayout cellThree;
        /** 第四个卡槽布局 */
        RelativeLayout cellFour;


        // 媒体项绑定器
        /** 第一个项绑定器 */
        MediaItemBinder firstBinder;
        /** 第二个项绑定器 */
        MediaItemBinder secondBinder;
        /** 第三个项绑定器 */
        MediaItemBinder thirdBinder;
        /** 第四个项绑定器 */
        MediaItemBinder fourthBinder;

        /**
         * 构造方法，绑定子视图和媒体项绑定器（footer 视图时跳过）
         *
         * @param itemView 列表项根视图
         */
        public RowViewHolder(View itemView) {
            super(itemView);
            // The footer holder wraps the adapter's Space itself, and its fields stay null.
            // bindRow avoids touching them by checking the view type first.
            if (itemView == footerView) {
                // footer 视图不绑定子组件
                return;
            }

            header = (RelativeLayout) itemView.findViewById(ViewIds.layoutHeaderTitle);
            headerTitle = (TextView) itemView.findViewById(ViewIds.headerTitle);
            cellOne = (RelativeLayout) itemView.findViewById(ViewIds.clipLayout01);
            cellTwo = (RelativeLayout) itemView.findViewById(ViewIds.clipLayout02);
            cellThree = (RelativeLayout) itemView.findViewById(ViewIds.clipLayout03);
            cellFour = (RelativeLayout) itemView.findViewById(ViewIds.clipLayout04);

            // One binder per cell is created with the holder and reused on every rebind; each
            // binder looks up its child views once in its own constructor.
            firstBinder = new MediaItemBinder(mContext, cellOne);
            secondBinder = new MediaItemBinder(mContext, cellTwo);
            thirdBinder = new MediaItemBinder(mContext, cellThree);
            fourthBinder = new MediaItemBinder(mContext, cellFour);

            // All four binders get the same handler, which the adapter constructor sets before any
            // holder can be created.
            firstBinder.setHandler(mHandler);
            secondBinder.setHandler(mHandler);
            thirdBinder.setHandler(mHandler);
            fourthBinder.setHandler(mHandler);
        }
    }

    /**
     * 构造方法，初始化上下文、事件处理器和 footer 占位视图
     *
     * @param c 上下文
     * @param handler 事件处理器
     */
    public MediaRowAdapter(Context c, Handler handler) {
        this.mContext = c;
        this.mHandler = handler;

        // The footer is a blank Space as wide as the list and getThumbnailSize + 20 px tall.
        // Nothing in this class clears it, so getItemCount counts one extra row for it.
        footerView = new Space(mContext);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GalleryHelper.getThumbnailSize(mContext) + 20));
    }

    /**
     * 将指定行位置的数据绑定到 ViewHolder
     * 根据行类型（标题行或数据行）分别处理分组标题和媒体项
     *
     * @param holder 目标 ViewHolder
     * @param position    适配器位置
     */
    public void bindRow(RowViewHolder holder, int position) {

        // The type is read from the holder's current adapter position; type 1 is the footer, which
        // gets no binding at all.
        int type = getItemViewType(holder.getAdapterPosition());
        if (0 == type) {
            // With no source, rows is empty and the row is left unbound.
            if (mediaSource == null) {
                return;
            }

            // Header rows hide all four cells and show the header layout, while data rows do the
            // reverse, since a recycled holder may have been either kind.
            if (isGroupHeader(position)) {
                // 行标记：1 首个分组标题行，2 其他分组标题行，3 数据行
                holder.itemView.setTag(position == 0 ? 1 : 2);

                holder.cellOne.setVisibility(View.GONE);
                holder.cellTwo.setVisibility(View.GONE);
                holder.cellThree.setVisibility(View.GONE);
                holder.cellFour.setVisibility(View.GONE);
                holder.header.setVisibility(View.VISIBLE);

                // Group Displayname/date.
                if (position < rows.size()) {
                    ItemInfo itemInfo = rows.get(position);
                    MediaGroupItem mediaGroupItem = mediaSource.getGroupItem(itemInfo.groupNum);
                    if (mediaGroupItem != null) {
                        // For MEDIA_TYPE_FROM_XIAOYING sources the group display name is shown as
                        // is; for any other source it is passed through GalleryHelper.getDateLabel
                        // to produce the label.
                        if (mediaSource.getMediaType() == MEDIA_TYPE.MEDIA_TYPE_FROM_XIAOYING) {
                            holder.headerTitle.setText(mediaGroupItem.strGroupDisplayName);
                        } else {
                            String strDate = GalleryHelper.getDateLabel(mContext,
                                    mediaGroupItem.strGroupDisplayName);
                            holder.headerTitle.setText(strDate);
                        }
                    }
                }
            } else {
                holder.itemView.setTag(3);

                holder.header.setVisibility(View.GONE);

                // A position past rows.size() skips bindItems and leaves the cells as they were.
                if (position < rows.size()) {
                    ItemInfo itemInfo = rows.get(position);
                    if (itemInfo != null) {
                        bindItems(holder, itemInfo);
                    }
                }
            }

            // The content description is set on both header and data rows from the row's group,
            // using the same name-or-date choice as the header title, so every row carries its
            // group's label.
            if (position < rows.size()) {
                ItemInfo itemInfo = rows.get(position);
                MediaGroupItem mediaGroupItem = mediaSource.getGroupItem(itemInfo.groupNum);
                if (mediaGroupItem != null) {
                    if (mediaSource.getMediaType() == MEDIA_TYPE.MEDIA_TYPE_FROM_XIAOYING) {
                        holder.itemView.setContentDescription(mediaGroupItem.strGroupDisplayName);
                    } else {
                        holder.itemView.setContentDescription(GalleryHelper.getDateLabel(mContext, mediaGroupItem.strGroupDisplayName));
                    }
                }
            }
        }
    }

    /**
     * 根据行的项数将媒体项绑定到对应的卡槽中（1-4个项）
     *
     * @param holder 目标 ViewHolder
     * @param itemInfo 行定义信息（包含组索引、项数和起始索引）
     */
    private void bindItems(RowViewHolder holder, ItemInfo itemInfo) {

        // childNum decides how many cells, from the left, are shown and bound. For example, the
        // last row of a 9-item group has childNum 1 and childStartIndex 8, so only cellOne shows
        // item 8. Only values 1 to 4 are handled, matching the four cells and columns = 4.
        if (1 == itemInfo.childNum) { //one item
            holder.cellOne.setVisibility(View.VISIBLE);
            holder.cellTwo.setVisibility(View.GONE);
            holder.cellThree.setVisibility(View.GONE);
            holder.cellFour.setVisibility(View.GONE);

            holder.firstBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex);
        } else if (2 == itemInfo.childNum) {
            holder.cellOne.setVisibility(View.VISIBLE);
            holder.cellTwo.setVisibility(View.VISIBLE);
            holder.cellThree.setVisibility(View.GONE);
            holder.cellFour.setVisibility(View.GONE);

            holder.firstBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex);
            holder.secondBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 1);
        } else if (3 == itemInfo.childNum) {
            holder.cellOne.setVisibility(View.VISIBLE);
            holder.cellTwo.setVisibility(View.VISIBLE);
            holder.cellThree.setVisibility(View.VISIBLE);
            holder.cellFour.setVisibility(View.GONE);

            holder.firstBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex);
            holder.secondBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 1);
            holder.thirdBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 2);
        } else if (4 == itemInfo.childNum) {
            holder.cellOne.setVisibility(View.VISIBLE);
            holder.cellTwo.setVisibility(View.VISIBLE);
            holder.cellThree.setVisibility(View.VISIBLE);
            holder.cellFour.setVisibility(View.VISIBLE);

            holder.firstBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex);
            holder.secondBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 1);
            holder.thirdBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 2);
            holder.fourthBinder.bindItem(mediaSource, itemInfo.groupNum, itemInfo.childStartIndex + 3);
        }
    }

    /**
     * 判断指定位置是否为分组标题行
     *
     * @param position 适配器位置
     * @return true 表示该位置是分组标题行
     */
    private boolean isGroupHeader(int position) {
        // Header rows are the ItemInfo entries with childNum 0; positions at or beyond
        // rows.size(), such as the footer, are never headers.
        return rows != null && rows.size() > position && rows.get(position).childNum == 0;
    }

    /**
     * 计算总行视图数量
     * 累加所有分组的行数（每行最多 columns 项）加上分组标题数
     *
     * @see #buildRows()
     */
    private void computeRowCount() {
        // rowCount restarts from zero, then each group adds ceil(childCnt / columns) data rows.
        this.rowCount = 0;
        if (null != mediaSource) { //容错保护
            int groupCount = mediaSource.getGroupCount();
            for (int groupNum = 0; groupNum < groupCount; ++groupNum) {
                // items in each group.
                int childCnt = getChildrenCount(groupNum);
                // rows in each group.
                this.rowCount += (childCnt % columns) == 0 ? childCnt / columns : childCnt / columns + 1;
            }
            // One header per group is counted here, empty groups included, and buildRows subtracts
            // the empty ones, so it must run after this sum. Example with columns 4 and groups of
            // 9, 0 and 4 items: 3 + 0 + 1 data rows plus 3 headers gives 7. buildRows lowers that
            // to 6, matching the six entries it adds.
            this.rowCount += groupCount;  // group count for group header row.
        }

        buildRows();
    }

    /**
     * 构建所有行定义列表，将每个分组拆分为分组标题行和固定 columns 项的数据行
     */
    private void buildRows() {
        // rows is cleared before refilling, so entries from a previous source never remain, even
        // when the new source is null.
        if (rows != null) {
            rows.clear();
        }

        if (null == mediaSource) { //容错保护
            return;
        }

        int groupCount = mediaSource.getGroupCount();
        for (int groupNum = 0; groupNum < groupCount; ++groupNum) {
            int childCnt = getChildrenCount(groupNum);
            // A group with no items gets neither a header nor data rows.
            if (childCnt > 0) {//如果这个group没有item，即没有group header。
                // one group header to new row
                ItemInfo groupHeader = new ItemInfo();
                groupHeader.groupNum = groupNum;
                groupHeader.childNum = 0;
                rows.add(groupHeader);

                // rows contain items in each group without group header line.
                ItemInfo item = null;
                int remain = childCnt;
                int startIndex = 0;
                // Full rows take columns items each with consecutive start indices. For example, 9
                // items give rows starting at 0 and 4, and the remaining item becomes a last row
                // starting at 8.
                while (remain >= columns) {
                    item = new ItemInfo();
                    item.groupNum = groupNum;
                    item.childNum = columns;
                    item.childStartIndex = startIndex;
                    rows.add(item);

                    remain -= columns;
                    startIndex += columns;
                }

                if (remain < columns && remain > 0) { // last row
                    item = new ItemInfo();
                    item.groupNum = groupNum;
                    item.childNum = remain;
                    item.childStartIndex = startIndex;
                    rows.add(item);
                }
            } else {
                // Undoes the header counted for this empty group in computeRowCount, keeping
                // rowCount equal to rows.size().
                rowCount--;
            }
        }
    }

    /**
     * 获取指定组的子项数量
     *
     * @param groupNum 分组索引
     * @return 子项数量
     */
    private int getChildrenCount(int groupNum) {
        // With no source, every group counts as empty.
        return (mediaSource != null) ? mediaSource.getGroupItemCount(groupNum) : 0;
    }

    /**
     * 创建新的媒体行 ViewHolder
     * 如果 footerView 存在且视图类型为 1 则返回 footer 类型卡槽，否则创建普通媒体行视图
     *
     * @param viewGroup 父视图容器
     * @param type     视图类型标识（0=普通行，1=footer）
     * @return 新的 RowViewHolder 实例
     */
    public RowViewHolder createHolder(ViewGroup viewGroup, int type) {
        // Type 1 reuses the single footer Space instead of inflating a layout.
        if (footerView != null && type == 1) {
            return new RowViewHolder(footerView);
        } else {
            // The row layout is inflated with attachToRoot false because RecyclerView attaches the
            // holder's view itself.
            View view = LayoutInflater.from(mContext).inflate(
                    LayoutIds2.galleryIncludeMediaListItem, viewGroup, false);
            return new RowViewHolder(view);
        }
    }

    /**
     * 设置媒体数据源
     * 释放前一个数据源后更新引用并重新计算行数
     *
     * @param mediaSource 媒体数据源
     */
    public void setMediaSource(ExplorerUtils mediaSource) {

        // The previous source is released before the new one is stored.
        if (this.mediaSource != null) {
            this.mediaSource.release();
        }

        this.mediaSource = mediaSource;
        // Counts and rows are rebuilt before notifyDataSetChanged, so RecyclerView reads the new
        // size when it re-queries.
        computeRowCount();
        notifyDataSetChanged();
    }

    /**
     * 获取总行视图数量
     *
     * @return 行数（包含 footer 时多计1）
     */
    @Override
    public int getItemCount() {
        // The extra position at the end is the footer.
        return footerView == null ? rowCount : rowCount + 1;
    }

    /**
     * 区分普通行和 footer 行的视图类型
     *
     * @param position 位置索引
     * @return 视图类型（0=普通，1=footer）
     */
    @Override
    public int getItemViewType(int position) {
        if (footerView == null) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createHolder, so the cast to RowViewHolder holds.
        bindRow((RowViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
