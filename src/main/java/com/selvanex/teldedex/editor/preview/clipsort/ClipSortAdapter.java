/*
 * Backs a drag-to-reorder grid of clips. The adapter holds its own copy of the clip list and sizes
 * every tile as a square across four columns. It applies moves and removals reported by the drag
 * callback to that list, and keeps the editor's shared current-clip index pointing at the same
 * clip after a move. setShowIndex posts a payload update so that only the order labels are
 * rebound, through the payload form of bindItem.
 */
package com.selvanex.teldedex.editor.preview.clipsort;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.preview.adapter.PreviewInfo;
import com.selvanex.teldedex.editor.preview.adapter.ThumbnailLoader;
import com.selvanex.teldedex.editor.preview.model.ClipItemInfo;
import com.selvanex.teldedex.ui.view.drag.ItemDragCallback.ItemDragRemoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClipSortAdapter extends RecyclerView.Adapter<ClipSortAdapter.ItemViewHolder>
        implements ItemDragRemoveListener {

    /**
     * Both fields are static and shared by every instance; each constructor call overwrites
     * spacing.
     */
    public static int columnCount = 4;
    public static int spacing = 0;
    private List<ClipItemInfo> clipItems = new ArrayList();
    private Context context;
    private boolean showIndex;
    private ThumbnailLoader thumbnailLoader;
    private int itemSize;

    public ClipSortAdapter(Context context, ThumbnailLoader thumbnailLoader) {
        this.context = context;
        this.thumbnailLoader = thumbnailLoader;
        spacing = DimenUtils.dpToPx(context, 10);

        // Five gaps sit between and around four columns, plus 5dp on each side. For example, at
        // width 1080 with 10dp = 30px and 5dp = 15px: (1080 - 150 - 30) / 4 = 225px.
        itemSize = (ScreenMetrics.getInstance().width
                - spacing * 5 - DimenUtils.dpToPx(context, 5) * 2)
                / columnCount;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps carry the dragged item to its target and shift everything between by one.
        // Moving 1 to 3 turns [A,B,C,D] into [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(clipItems, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(clipItems, i, i - 1);
            }
        }
        //当前的播放位置需要更新最新
        int nCurrentCilpIndex = EditorCommonConfig.getInstance().getCurrentIndex();

        // A moved current clip follows its new position. A clip passed over shifts the other way:
        // moving 1 to 3 with current 2 gives 1, and moving 3 to 0 with current 1 gives 2.
        if (fromPosition == nCurrentCilpIndex) {
            EditorCommonConfig.getInstance().setCurrentIndex(toPosition);
        } else if (fromPosition < nCurrentCilpIndex && nCurrentCilpIndex <= toPosition) {
            EditorCommonConfig.getInstance().setCurrentIndex(nCurrentCilpIndex - 1);
        } else if (toPosition <= nCurrentCilpIndex && nCurrentCilpIndex < fromPosition) {
            EditorCommonConfig.getInstance().setCurrentIndex(nCurrentCilpIndex + 1);
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemRemove(int position) {
        // Later items shift down by one. The editor's current index is not touched here.
        clipItems.remove(position);
        notifyItemRemoved(position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ClipItemView itemView;

        public ItemViewHolder(ClipItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return createItemViewHolder(viewGroup, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, and each holder gets a fresh tile built with the adapter's context.
        return new ItemViewHolder(new ClipItemView(this.context));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        ViewGroup.LayoutParams lpItem =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes are reapplied on every bind, so recycled tiles always come out itemSize square.
        lpItem.width = itemSize;
        lpItem.height = itemSize;
        holder.itemView.setLayoutParams(lpItem);
        ClipItemInfo info = clipItems.get(position);
        holder.itemView.bind(position, info, this.thumbnailLoader);
        holder.itemView.setIndexLabel(showIndex, position + 1);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder,
            int position, List payloads) {
        bindItem(holder, position, payloads);
    }

    public void bindItem(ItemViewHolder holder,
            int position, List payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // only a PreviewInfo whose selection flag is non-null refreshes the label.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            Object objState = payloads.get(0);
            if (objState instanceof PreviewInfo) {
                Boolean isSelect = ((PreviewInfo) objState).isSelected();
                if (null != isSelect) {
                    // The adapter position is used rather than the bound one, so the number matches the order
                    // after moves. The label's visibility comes from the showIndex field, not from
                    // the payload's flag.
                    holder.itemView.setIndexLabel(showIndex, holder.getAdapterPosition() + 1);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return clipItems.size();
    }

    /**
     * Contents are copied, so drag edits change only this adapter's list and not the caller's.
     */
    public void setItems(List<ClipItemInfo> clipItems) {
        this.clipItems.clear();
        this.clipItems.addAll(clipItems);
        notifyDataSetChanged();
    }

    public void setShowIndex(boolean enable) {
        // Repeated calls with the same value do nothing.
        if (showIndex != enable) {
            showIndex = enable;
            final PreviewInfo.Builder builder =
                    new PreviewInfo.Builder()
                            .setSelected(enable);
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one. getItemCount is read when the task runs.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeChanged(0, getItemCount(), builder.build());
                }
            });
        }
    }
}
