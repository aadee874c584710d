/*
 * Feeds a grid of media entries with three view types, 1 for header, 2 for item and 3 for footer,
 * where headers and footers span the full row. Full binding hands each entry to
 * GalleryViewHolder.setData, while partial updates carry OrderPayload so only the holder's order
 * is refreshed. clearOrders and restoreOrders walk selection maps whose SparseIntArray holds order
 * as key and position as value, write the order into the model, then post a payload change. It
 * also supplies fast-scroll section text from the model's date and finds positions by file path.
 */
package com.bradalio.gallery.media.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.media.decoration.util.GridSpanHelper;
import com.bradalio.gallery.media.adapter.holder.GalleryViewHolder;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.widget.fastscrollview.views.FastScrollRecyclerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.LayoutIds2;

public class MediaAdapter extends BaseMultiItemQuickAdapter<MediaItem2<MediaModel>, GalleryViewHolder> implements FastScrollRecyclerView.SectionIndexer {

    public void bindMediaItem(GalleryViewHolder holder, MediaItem2<MediaModel> item) {
        holder.setData(item);
    }

    /**
     * An empty payload list means a full rebind; otherwise payloads that are not OrderPayload are
     * dropped, and if none carries an order the holder is left untouched.
     */
    public void bindMediaItemPayloads(GalleryViewHolder holder,
                                      MediaItem2<MediaModel> item,
                                      List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindMediaItem(holder, item);
        } else {
            List<OrderPayload> orderPayloads = new ArrayList<>();
            for (Object payload : payloads) {
                if (payload instanceof OrderPayload) {
                    orderPayloads.add((OrderPayload) payload);
                }
            }
            applyOrderPayloads(holder, orderPayloads);
        }
    }

    private void applyOrderPayloads(GalleryViewHolder holder, List<OrderPayload> payloads) {
        // The last payload carrying an order wins
        Integer order = null;
        for (OrderPayload payload : payloads) {
            if (payload.getOrder() != null) {
                order = payload.getOrder();
            }
        }
        if (order != null) {
            holder.updateOrder(order);
        }
    }

    /**
     * These type numbers must match those given to GridSpanHelper in onAttachedToRecyclerView.
     */
    public MediaAdapter(List<MediaItem2<MediaModel>> data) {
        super(data);
        addItemType(1, LayoutIds2.galleryMediaHeaderViewLayout);
        addItemType(2, LayoutIds2.galleryMediaItemViewLayout);
        addItemType(3, LayoutIds2.galleryMediaItemFooterLayout);
    }

    /**
     * Writes only to the model; a null item or model is skipped silently.
     */
    private void setItemOrder(int position, int order) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        MediaItem2<MediaModel> item = getItem(position);
        if (item != null) {
            MediaModel mediaModel = item.getData();
            if (mediaModel != null) {
                mediaModel.setOrder(order);
            }
        }
    }

    @Override
    public String getSectionText(int position) {
        // Has no bounds check, so position must be valid; entries without a model give null.
        MediaModel mediaModel = mData.get(position).getData();
        if (mediaModel != null) {
            return mediaModel.getDateText();
        }
        return null;
    }

    @Override
    public void convert(GalleryViewHolder helper, MediaItem2<MediaModel> item) {
        bindMediaItem(helper, item);
    }

    @Override
    public void convertPayloads(GalleryViewHolder helper, MediaItem2<MediaModel> item, List<Object> payloads) {
        bindMediaItemPayloads(helper, item, payloads);
    }

    /**
     * Only the first entry of each array is used. For an array {2→7}, the item at position 7 gets
     * order 0 and is notified with an order-0 payload.
     */
    public void clearOrders(Map<MediaModel, SparseIntArray> selectedOrders) {
        if (selectedOrders == null || selectedOrders.isEmpty()) {
            return;
        }
        SparseIntArray array = null;
        int position = -1;
        for (Iterator it = selectedOrders.values().iterator(); it.hasNext(); ) {
            array = (SparseIntArray) it.next();
            if (array != null && array.size() > 0) {
                position = array.valueAt(0);
                setItemOrder(position, 0);
                notifyItemChanged(position, new OrderPayload.Builder().setOrder(0).build());
            }
        }
    }

    /**
     * For an array {2→7}, the item at position 7 gets order 2 and a matching payload.
     */
    public void restoreOrders(Map<MediaModel, SparseIntArray> selectedOrders) {
        if (selectedOrders == null || selectedOrders.isEmpty()) {
            return;
        }
        SparseIntArray array = null;
        int order = -1;
        int position = -1;
        for (Iterator it = selectedOrders.values().iterator(); it.hasNext(); ) {
            array = (SparseIntArray) it.next();
            if (array != null && array.size() > 0) {
                order = array.keyAt(0);
                position = array.valueAt(0);
                setItemOrder(position, order);
                notifyItemChanged(position, new OrderPayload.Builder().setOrder(order).build());
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Header (1) and footer (3) types take the full span.
        GridSpanHelper.setFullSpanViewTypes(
                recyclerView,
                this,
                1,
                3);
    }

    /**
     * Matches by file-path equality, not identity, and returns the first match; a null model,
     * empty path or empty data gives -1.
     */
    public int indexOfModel(MediaModel mediaModel) {
        if (mediaModel == null || TextUtils.isEmpty(mediaModel.getFilePath()) || mData == null || mData.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            MediaModel model = mData.get(i).getData();
            if (model != null && mediaModel.getFilePath().equals(model.getFilePath())) {
                return i;
            }
        }
        return -1;
    }
}
