/*
 * Feeds background items to a RecyclerView, and each item's getType() picks which view class is
 * built for it. A full bind gives the view its callback, its data, its focus state and a click
 * listener. Later changes are sent as partial updates: notifyItemChanged carries a
 * MagicItemPayload, and applyPayloads merges these. selectById and clearSelection toggle focus and
 * keep selectedId in step. activateById asks for the subtitle state, and applyProgress writes
 * download fields into the model and passes the progress on. Every lookup by id scans the whole
 * list and acts on each item that matches, so duplicate ids are all updated.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.BgItemView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.ColorBgView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.DownloadBgView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.GradientBgView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.ImageBgView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.SimpleBgView;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.background.TemplateBgView;
import com.selvanex.teldedex.editorx.widget.MoreSourceView;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicItemPayload;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiUtils;

public class ClipBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setItems copies elements into it, so later changes to the caller's
     * list do not show here.
     */
    private List<BackgroundItem> items = new ArrayList<>();
    private BgSelectionCallback listener;
    /**
     * Id of the focused item, or null when nothing is selected; full binds compare it against each
     * item's id.
     */
    private String selectedId;

    /**
     * Each holder class only keeps a typed reference to the view it was built with.
     */
    public static class EmptyItemHolder extends RecyclerView.ViewHolder {
        SimpleBgView view;

        public EmptyItemHolder(SimpleBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class TextItemHolder extends RecyclerView.ViewHolder {
        TemplateBgView view;

        public TextItemHolder(TemplateBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class ThumbItemHolder extends RecyclerView.ViewHolder {
        GradientBgView view;

        public ThumbItemHolder(GradientBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class GridItemHolder extends RecyclerView.ViewHolder {
        ImageBgView view;

        public GridItemHolder(ImageBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class DefaultItemHolder extends RecyclerView.ViewHolder {
        ColorBgView view;

        public DefaultItemHolder(ColorBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class SwitchItemHolder extends RecyclerView.ViewHolder {
        DownloadBgView view;

        public SwitchItemHolder(DownloadBgView view) {
            super(view);
            this.view = view;
        }
    }

    public static class CustomItemHolder extends RecyclerView.ViewHolder {
        MoreSourceView view;

        public CustomItemHolder(MoreSourceView view) {
            super(view);
            this.view = view;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view;
        RecyclerView.ViewHolder holder;
        Context context = parent.getContext();
        // Types 2 and 3 share ImageBgView. Any unknown type is treated like 4, so a getType() of 9
        // gets a ColorBgView.
        switch (viewType) {
            case 0:
                EmptyItemHolder holder2 = new EmptyItemHolder(new SimpleBgView(context));
                view = holder2.view;
                holder = holder2;
                break;
            case 1:
                TextItemHolder holder3 = new TextItemHolder(new TemplateBgView(context));
                view = holder3.view;
                holder = holder3;
                break;
            case 2:
            case 3:
                GridItemHolder holder4 = new GridItemHolder(new ImageBgView(context));
                view = holder4.view;
                holder = holder4;
                break;
            case 4:
                DefaultItemHolder holder5 = new DefaultItemHolder(new ColorBgView(context));
                view = holder5.view;
                holder = holder5;
                break;
            case 5:
                ThumbItemHolder holder6 = new ThumbItemHolder(new GradientBgView(context));
                view = holder6.view;
                holder = holder6;
                break;
            case 6:
                SwitchItemHolder holder7 = new SwitchItemHolder(new DownloadBgView(context));
                view = holder7.view;
                holder = holder7;
                break;
            case 7:
                CustomItemHolder holder8 = new CustomItemHolder(new MoreSourceView(context));
                view = holder8.view;
                holder = holder8;
                break;
            default:
                DefaultItemHolder holder9 = new DefaultItemHolder(new ColorBgView(context));
                view = holder9.view;
                holder = holder9;
                break;
        }
        // Every branch assigns a LinearLayout subclass, so this one call sets match-parent height
        // for all types.
        UiUtils.setMatchParentHeight(view);
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's live position is used instead of the parameter. -1 means it has none, so
        // binding is skipped and any earlier click listener stays in place.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == -1) {
            return;
        }
        final BackgroundItem item = this.items.get(adapterPosition);
        View itemView = holder.itemView;
        // A view that does not implement BgItemView gets no data or focus here, only the click
        // listener below.
        if (itemView instanceof BgItemView) {
            ((BgItemView) itemView).setCallback(this.listener);
            ((BgItemView) holder.itemView).bindData(item);
            ((BgItemView) holder.itemView).setFocusState(TextUtils.equals(this.selectedId, item.getId()), true);
        }
        // The click reports the holder's position at the time of the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // A click is dropped when the holder has lost its position or no listener is set.
                // The item passed is the one captured at bind time.
                if (currentPosition != -1 && ClipBgAdapter.this.listener != null) {
                    ClipBgAdapter.this.listener.onItemClicked(currentPosition, item);
                }
            }
        });
    }

    /**
     * A null list is ignored and the current items stay. An empty list clears the adapter, and
     * either way every row is rebound.
     */
    public void setItems(List<BackgroundItem> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(BgSelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * Only forwards to the listener and does not change selectedId. The position must be in range,
     * or ArrayList.get throws once a listener is set.
     */
    public void clickItem(int position) {
        if (this.listener != null) {
            this.listener.onItemClicked(position, this.items.get(position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder switches on.
        return this.items.get(position).getType();
    }

    /**
     * Every item sharing the id receives the same progress.
     */
    public void setProgressById(String id, int progress) {
        List<Integer> indexes = findPositions(id);
        applyProgress(indexes, progress);
    }

    /**
     * Returns every matching index in ascending order, or an empty list. TextUtils.equals lets a
     * null key match items whose id is null.
     */
    private List<Integer> findPositions(String key) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            BackgroundItem item = this.items.get(i);
            if (TextUtils.equals(key, item.getId())) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Matching items get a focused=true payload, and items with the old selectedId get
     * focused=false. Selecting the current id again hits the first branch, so those items stay
     * focused. Example: selectedId "a", then selectById("b") unfocuses the "a" rows, focuses the
     * "b" rows and returns their positions.
     */
    public List<Integer> selectById(String id) {
        List<Integer> positions = findPositions(id);
        for (int i = 0; i < this.items.size(); i++) {
            BackgroundItem item = this.items.get(i);
            if (TextUtils.equals(id, item.getId())) {
                MagicItemPayload build = new MagicItemPayload.MagicItemPayloadBuilder().setFocused(true).build();
                notifyItemChanged(i, build);
            } else if (TextUtils.equals(this.selectedId, item.getId())) {
                MagicItemPayload build2 = new MagicItemPayload.MagicItemPayloadBuilder().setFocused(false).build();
                notifyItemChanged(i, build2);
            }
        }
        // Assigned only after the loop, which needs the old id to find the rows to unfocus.
        this.selectedId = id;
        return positions;
    }

    /**
     * Sends only a showSubtitle payload. applyPayloads turns it into setFocusState(true, false)
     * unless the same batch also carries a focused value.
     */
    public void activateById(String id) {
        List<Integer> indexes = findPositions(id);
        for (Integer index : indexes) {
            MagicItemPayload build = new MagicItemPayload.MagicItemPayloadBuilder().setShowSubtitle(true).build();
            notifyItemChanged(index.intValue(), build);
        }
    }

    /**
     * A null or empty list does nothing. A notification is sent for every position whatever the
     * value, so progress 100 or -1 leaves the model fields untouched but still reaches the view as
     * an index payload.
     */
    public void applyProgress(List<Integer> positions, int progress) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        for (Integer index : positions) {
            // A progress in [0, 100) marks the item as still downloading
            if (progress >= 0 && progress < 100) {
                BackgroundItem item = this.items.get(index.intValue());
                item.setDownloaded(false);
                item.setDownloading(true);
                item.setDownloadProgress(progress);
            }
            // The progress travels in the payload's index slot, and applyPayloads reads it from
            // there.
            MagicItemPayload build = new MagicItemPayload.MagicItemPayloadBuilder().setIndex(Integer.valueOf(progress)).build();
            notifyItemChanged(index.intValue(), build);
        }
    }

    public boolean hasSelection() {
        return this.selectedId != null;
    }

    public void clearSelection() {
        for (int i = 0; i < this.items.size(); i++) {
            BackgroundItem item = this.items.get(i);
            if (TextUtils.equals(this.selectedId, item.getId())) {
                MagicItemPayload build = new MagicItemPayload.MagicItemPayloadBuilder().setFocused(false).build();
                notifyItemChanged(i, build);
            }
        }
        this.selectedId = null;
    }

    /**
     * Positions outside [0, size) are ignored without effect.
     */
    public void replaceItem(int position, BackgroundItem item) {
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        this.items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * The position must be below size, so appending at the end is refused. With 3 items,
     * insertItem(3, x) does nothing.
     */
    public void insertItem(int position, BackgroundItem item) {
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payloads means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        List<MagicItemPayload> list = new ArrayList<>();
        // Objects of other types are dropped. If none remain, applyPayloads changes nothing and no
        // full bind happens.
        for (Object payload : payloads) {
            if (payload instanceof MagicItemPayload) {
                list.add((MagicItemPayload) payload);
            }
        }
        applyPayloads(holder, list);
    }

    private void applyPayloads(RecyclerView.ViewHolder holder, List<MagicItemPayload> payloads) {
        Boolean focused = null;
        Boolean subtitle = null;
        Integer index = null;
        // Within one batch, later payloads override earlier ones field by field: focused true
        // followed by focused false ends as false.
        for (MagicItemPayload payload : payloads) {
            if (payload.getFocused() != null) {
                focused = payload.getFocused();
            }
            if (payload.getShowSubtitle() != null) {
                subtitle = payload.getShowSubtitle();
            }
            if (payload.getIndex() != null) {
                index = payload.getIndex();
            }
        }
        // The download view reads its state again only when a progress payload arrived.
        if (holder instanceof SwitchItemHolder && index != null) {
            ((SwitchItemHolder) holder).view.updateDownloadState();
        }
        View itemView = holder.itemView;
        if (itemView instanceof BgItemView) {
            // A focus change wins over the subtitle request when both are present.
            if (focused != null) {
                ((BgItemView) itemView).setFocusState(focused.booleanValue(), true);
            } else if (subtitle != null) {
                ((BgItemView) itemView).setFocusState(true, false);
            }
        }
    }
}
