/*
 * Adapts a list of EditorToolItem entries to square buttons for the GIF maker's horizontal tool
 * strip. setItems swaps in the list, and the RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which delegate to createItemView and bindItem. Each bound button reports its
 * item's mode to the single OnToolClickListener. Quick repeat taps are filtered before the
 * listener is called.
 */
package com.selvanex.teldedex.editor.gifmaker.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editor.common.model.EditorToolItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * GIF工具栏适配器
 * Adapter for the GIF maker toolbar items
 */
public class GifToolAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EditorToolItem> mItemInfoList = new ArrayList<>();  // 工具项列表
    private int itemSize;

    private OnToolClickListener listener;

    public interface OnToolClickListener {
        void onToolClick(int toolMode);
    }

    public GifToolAdapter(Context context) {
        mContext = context;
        // The side is fixed once from the screen width, so on a 1080-pixel-wide screen each item
        // is 196 pixels square and about five and a half items span the width.
        itemSize = (int) (ScreenMetrics.getInstance().width / 5.5F);
    }

    public void setListener(OnToolClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<EditorToolItem> items) {
        // A null or empty list is ignored, and the previous items stay shown. A non-empty list is
        // kept by reference, not copied.
        if (items != null && items.size() > 0) {
            mItemInfoList = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfoList == null ? 0 : mItemInfoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createItemView.
        bindItem((ToolViewHolder) holder, position);
    }

    public ToolViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(LayoutIds2.editorGifmakerToolItemLayout, parent, false);
        return new ToolViewHolder(itemView);
    }

    public void bindItem(final ToolViewHolder holder, int position) {
        final EditorToolItem item = mItemInfoList.get(position);
        // A null entry leaves the recycled holder's views, size and click listener as an earlier
        // bind set them.
        if (item != null) {
            // Overrides the inflated layout's size with itemSize in both directions, so every cell
            // is square whatever the layout file says.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = itemSize;
            params.width = itemSize;
            holder.itemView.setLayoutParams(params);

            holder.title.setText(item.titleResID);
            ImageLoader.loadImage(mContext, item.coverResID, holder.button);

            // The badge shows only for mode 1002. Every other mode hides it explicitly, because
            // the holder may be recycled from a mode 1002 item.
            if (item.mode == 1002) {  // 参数调节
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }

            // A new listener is attached on each bind and captures this item, so a recycled holder
            // reports the mode of the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickGuard treats as a fast double click, or taps made while no
                    // listener is set, do nothing, not even the click animation.
                    if (!ClickGuard.isFastDoubleClick() && listener != null) {
                        AnimUtils.animateClick(holder.button);
                        listener.onToolClick(item.mode);
                    }
                }
            });
        }
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {

        ImageButton button;
        TextView title;
        ImageView badge;

        public ToolViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(ViewIds.toolCover);
            title = itemView.findViewById(ViewIds.toolTitle);
            badge = itemView.findViewById(ViewIds.ivItemVipFlag);
        }
    }
}
