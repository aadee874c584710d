/*
 * Binds MediaModel items into grid cells that show a title, a cover, a download icon and a
 * selection-order badge. Selection state lives in selectedOrders: isSelected reads it at bind
 * time, and updateOrders replaces it and pushes a rebuilt list through CategoryDiffCallback so
 * that only changed cells rebind. indexOf and isSelected both match models by source type and file
 * path rather than by object or map-key equality. showDownload is read inside bindItem, so
 * setShowDownload only affects cells bound after the call.
 */
package com.bradalio.gallery.template;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bradalio.gallery.model.MediaModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.DurationFormatter;
import com.selvanex.mobile.component.utils.DensityUtils;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateGalleryCategoryAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public String categoryName;
    /**
     * Only lets the download icon show; when false the icon is GONE for every cell regardless of
     * file state.
     */
    public boolean showDownload;
    // key ->  MediaModel    value -> 记录选中的子图在全局排序的索引
    public HashMap<MediaModel, SparseIntArray> selectedOrders = new HashMap<>();

    public TemplateGalleryCategoryAdapter(ArrayList<MediaModel> data) {
        super(LayoutIds2.galleryTemplateGalleryCategoryItemLayout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    /**
     * Linear scan returning the first position whose source type and file path equal the
     * argument's, or -1 when none does; updateOrders uses it to find where a selected model sits
     * in this category.
     */
    public final int indexOf(MediaModel mediaModel) {
        int listSize = this.mData.size();
        for (int i = 0; i < listSize; ++i) {
            MediaModel element = this.mData.get(i);
            Intrinsics.checkNotNullExpressionValue(element, "mData[i]");
            MediaModel it = element;
            boolean matches;
            if (it.getSourceType() == mediaModel.getSourceType()
                    && Intrinsics.areEqual(it.getFilePath(), mediaModel.getFilePath())) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Walks the keys instead of calling containsKey, so a model counts as selected when any key
     * shares its source type and file path even if it is a different object; an empty map gives
     * false.
     */
    public final boolean isSelected(MediaModel mediaModel) {
        Set keys = this.selectedOrders.keySet();
        Iterator iterator = keys.iterator();

        boolean result;
        while (true) {
            if (iterator.hasNext()) {
                Object elem = iterator.next();
                MediaModel it = (MediaModel) elem;
                Intrinsics.checkNotNullExpressionValue(it, "mediaModel");
                MediaModel model = it;
                if (model.getSourceType() != mediaModel.getSourceType()
                        || !Intrinsics.areEqual(model.getFilePath(), mediaModel.getFilePath())) {
                    continue;
                }

                result = true;
                break;
            }

            result = false;
            break;
        }

        return result;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void convert(BaseViewHolder helper, MediaModel item) {
        bindItem(helper, item);
    }

    /**
     * Fills one cell; every branch tolerates a null item except the download check, which needs
     * isNeedDownload when the file is missing.
     */
    public void bindItem(BaseViewHolder holder, MediaModel item) {
        int visibility;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setText(ViewIds.templateItemTitle, item != null ? item.getName() : null);
        AppCompatImageView coverView = (AppCompatImageView) holder.getView(ViewIds.templateItemCover);
        // a quarter of the screen width left after the margins
        int itemSize = (DensityUtils.getScreenWidth(this.mContext) - DensityUtils.dpToPx(mContext, 8F) - DensityUtils.dpToPx(mContext, 16F) * 2) / 2 / 2;
        // Example: a 1080 px wide screen at density 3 gives (1080 - 24 - 96) / 2 / 2 = 240, so the
        // cover loads at 240×240.
        DurationFormatter.loadImage(itemSize, itemSize, EditorDrawableIds.galleryDefaultPicCover, item != null ? item.getNetCoverUrl() : null, coverView);
        AppCompatImageView downloadView = (AppCompatImageView) holder.getView(ViewIds.templateItemDownloadIcon);
        Intrinsics.checkNotNullExpressionValue(downloadView, "downloadView");
        boolean fileExist = DurationFormatter.isFileExist(item != null ? item.getFilePath() : null);
        // needDownload is only looked up when the file is missing; if the item is null at that
        // point, checkNotNull throws.
        Boolean needDownload = null;
        if (!fileExist) {
            if (item != null) {
                needDownload = item.isNeedDownload();
            }
            Intrinsics.checkNotNull(needDownload);
        }
        // When the file exists, the && stops before needDownload, so the still-null Boolean is
        // never unboxed. The icon is hidden when the file is missing and no download is needed;
        // otherwise showDownload decides.
        if (!fileExist && !needDownload) {
            visibility = View.GONE;
        } else {
            visibility = showDownload ? View.VISIBLE : View.GONE;
        }
        downloadView.setVisibility(visibility);

        View previewView = holder.getView(ViewIds.templateItemPreviewIcon);
        View selectView = holder.getView(ViewIds.templateItemSelectView);
        // Registers the preview icon with the adapter's child-click handling, so taps on it reach
        // the adapter's item-child listener instead of the row.
        holder.addOnClickListener(ViewIds.templateItemPreviewIcon);
        if (item != null) {
            View tvOrder = holder.getView(ViewIds.templateItemTvOrder);
            Intrinsics.checkNotNullExpressionValue(tvOrder, "holder.getView(R.id.template_item_tv_order)");
            TextView textView = (TextView) tvOrder;

            // Order 0 is the reset value written by updateOrders, so a selected model that was not
            // given an order still shows no badge. The preview icon appears only for source types
            // 1 and 2.
            if (isSelected(item) && item.getOrder() > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(DurationFormatter.formatOrder(item.getOrder()));
                selectView.setVisibility(View.VISIBLE);
                previewView.setVisibility(1 == item.getSourceType() || 2 == item.getSourceType() ? View.VISIBLE : View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the badge, overlay and preview icon occupying
                // their space, so the cell layout does not shift between states.
                textView.setVisibility(View.INVISIBLE);
                selectView.setVisibility(View.INVISIBLE);
                previewView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With an empty map, every cell is simply rebound, and isSelected now reports false. Otherwise
     * a fresh list is built with every order cleared and then refilled from the map, and it is
     * diffed against the current data.
     */
    public final void updateOrders(HashMap<MediaModel, SparseIntArray> orderMap) {
        Intrinsics.checkNotNullParameter(orderMap, "orderMap");
        selectedOrders = new HashMap<>(orderMap);
        if (orderMap.size() < 1) {
            notifyDataSetChanged();
        } else {
            Iterator iterator = orderMap.keySet().iterator();
            ArrayList<MediaModel> newDataList = new ArrayList<>();
            List<MediaModel> mData = this.mData;
            Intrinsics.checkNotNullExpressionValue(mData, "mData");
            for (MediaModel it: mData) {
                // Orders are written to the copy() results, not to mData's own items, because the
                // diff compares the current items against the new list.
                MediaModel mediaModel = it.copy();
                //先将全部选择选中的重置为未选择状态
                Intrinsics.checkNotNullExpressionValue(it, "it");
                MediaModel original = it;
                //不管选中还是未选中的图片，order都置空
                mediaModel.setOrder(0);
                newDataList.add(mediaModel);
            }
            while (iterator.hasNext()) {
                Object element = iterator.next();
                MediaModel option = (MediaModel) element;
                Intrinsics.checkNotNullExpressionValue(option, "iterator.next()");
                MediaModel mediaModel = option;
                // Keys that belong to other categories give -1 and are skipped.
                int indexOf = indexOf(mediaModel);
                if (indexOf == -1) {
                    continue;
                }
                SparseIntArray optionOrder = orderMap.get(mediaModel);
                int order;
                if (optionOrder != null) {
                    // The first key of the SparseIntArray is taken as the order. Example: a key
                    // matching position 4 with the array {2→…} sets newDataList[4] to order 2, and
                    // the badge then shows formatOrder(2).
                    order = optionOrder.keyAt(0);
                    Object objectOption = newDataList.get(indexOf);
                    Intrinsics.checkNotNullExpressionValue(objectOption, "newDataList[position]");
                    MediaModel listedModel = (MediaModel) objectOption;
                    listedModel.setOrder(order);
                }
            }
            // The adapter diffs this list against the current data and swaps it in, so only cells
            // whose order changed are rebound.
            setNewDiffData(new TemplateGalleryCategoryAdapter.CategoryDiffCallback(newDataList));
        }
    }

    public final void setShowDownload(boolean value) {
        showDownload = value;
    }

    public static final class CategoryDiffCallback extends BaseQuickDiffCallback {
        public CategoryDiffCallback(ArrayList<MediaModel> list) {
            super(list);
            Intrinsics.checkNotNullParameter(list, "list");
        }

        /**
         * Identity is the model id, so a copy with a new order is treated as the same row changed
         * in place rather than as a removal plus an insertion.
         */
        public boolean isSameItem(MediaModel oldItem, MediaModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((MediaModel) oldItem, (MediaModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((MediaModel) oldItem, (MediaModel) newItem);
        }

        /**
         * Order is part of the content check, so a change in a badge number alone is enough to
         * rebind that cell.
         */
        public boolean isSameContent(MediaModel oldItem, MediaModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getSourceType() == newItem.getSourceType()
                    && Intrinsics.areEqual(oldItem.getFilePath(), newItem.getFilePath())
                    && oldItem.getOrder() == newItem.getOrder();
        }
    }
}
