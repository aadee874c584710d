/*
 * Drives a RecyclerView of slide nodes: it holds the SlideNodeModel list, binds each node to a
 * SlideNodeItemView, and tracks one focused index. Clicks on a row's content or text-edit button
 * report to the SlideItemListener and then move focus through setFocusPosition, which flips the
 * models' focus flags and posts SlideNodePayload partial updates. Those payloads come back through
 * the three-argument onBindViewHolder, which refreshes only focus or clip data instead of
 * rebinding the row. Drag moves and removals arrive through ItemDragCallback and rearrange clip
 * data and the focus index in place.
 */
package com.selvanex.teldedex.editor.slideshow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.slideshow.b.SlideItemListener;
import com.selvanex.teldedex.editor.slideshow.model.SlideNodeModel;
import com.selvanex.teldedex.ui.view.drag.ItemDragCallback;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickBinder;

public class SlideshowAdapter extends RecyclerView.Adapter implements ItemDragCallback.ItemDragListener {

    /**
     * Owned by the adapter: setSlideNodes copies elements into it, but getSlideNodes hands out
     * this live list, so outside edits need a matching notify call.
     */
    private List<SlideNodeModel> slideNodes=new ArrayList<>();

    public static class SlideshowViewHolder extends RecyclerView.ViewHolder {
        SlideNodeItemView contentView;

        public SlideshowViewHolder(SlideNodeItemView itemView) {
            super(itemView);
            contentView = itemView;
        }
    }

    /**
     * -1 means no focused row; setFocusPosition, moveItem and removeItem keep this index in step
     * with the models' focus flags.
     */
    private int focusPosition=-1;
    private SlideItemListener listener;

    private Context context;

    public SlideshowAdapter(Context context) {
        this.context=context;
    }

    public void setItemListener(SlideItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored; every row is a plain SlideNodeItemView with no layout inflation.
     */
    public SlideshowViewHolder createHolder(ViewGroup parent, int viewType) {
        SlideNodeItemView contentView = new SlideNodeItemView(context);
        return new SlideshowViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SlideshowViewHolder) viewHolder, position);
    }

    public void bindItem(SlideshowViewHolder holder, int position) {
        final SlideNodeModel model = slideNodes.get(position);
        holder.contentView.bindData(model);
        // The position is read at click time because the holder may have moved since binding. -1
        // means the item has no adapter position, so the click is ignored. The model is also read
        // at click time because moveItem swaps data between the node objects and never reorders
        // them.
        ClickBinder.bindClick(v -> {
            int position1 = holder.getAdapterPosition();
            if (position1 == -1) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(position1, slideNodes.get(position1));
            }
            // The listener runs before focus moves, so during onItemClick getFocusPosition still
            // returns the previously focused index.
            setFocusPosition(position1);
        }, 300, holder.contentView.getContentLayout());

        // Same pattern for the text-edit button, routed to onItemTextEdit; it also focuses the
        // tapped row.
        ClickBinder.bindClick(view -> {
            int position12 = holder.getAdapterPosition();
            if (position12 == -1) {
                return;
            }
            if (listener != null) {
                listener.onItemTextEdit(position12, slideNodes.get(position12));
            }
            setFocusPosition(position12);
        }, 500, holder.contentView.getTextEditBtn());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        bindItemWithPayloads((SlideshowViewHolder) viewHolder, position, payloads);
    }

    public void bindItemWithPayloads(SlideshowViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind. Non-SlideNodePayload objects are dropped, and if none
        // remain, applyPayloads finds both flags null and changes nothing.
        if(payloads.isEmpty()){
            bindItem(holder, position);
        }else{
            List<SlideNodePayload> filtered = new ArrayList<>();
            for (Object payload : payloads) {
                if(payload instanceof SlideNodePayload){
                    filtered.add((SlideNodePayload)payload);
                }
            }

            applyPayloads(holder, filtered);
        }
    }

    /**
     * Merges all payloads, a later non-null flag overriding an earlier one; e.g. [focus=false,
     * focus=true] yields focusChanged=true. Only whether a flag is set matters, not its value.
     */
    private void applyPayloads(SlideshowViewHolder holder, List<SlideNodePayload> payloads) {
        Boolean focusChanged=null;
        Boolean dataChanged=null;
        for (SlideNodePayload payload : payloads) {
            if(payload.getFocusChanged()!=null){
                focusChanged = payload.getFocusChanged();
            }

            if(payload.getDataChanged()!=null){
                dataChanged = payload.getDataChanged();
            }
        }

        // Uses the holder's current position, not the bound one; -1 or a stale index past the list
        // end skips the update.
        int position = holder.getAdapterPosition();
        if(position<0 || position>=slideNodes.size()){
            return;
        }
        SlideNodeModel model = slideNodes.get(position);

        if(focusChanged!=null){
            // State comes from the model, so even a payload with focusChanged=false re-applies the
            // current focus flag.
            holder.contentView.setFocused(model.isFocus());
        }

        if(dataChanged!=null){
            holder.contentView.setClipData(model.getDataModel());
        }
    }

    @Override
    public int getItemCount() {
        return slideNodes.size();
    }

    /**
     * 更新指定位置的数据模型
     */
    public void updateDataModel(int position, TrimedClipItemDataModel newDataModel) {
        // Out-of-range positions are silently ignored; the data-only payload leaves focus styling
        // and click bindings untouched.
        if (position >= 0 && position < slideNodes.size()) {
            slideNodes.get(position).setDataModel(newDataModel);
            notifyItemChanged(position,new SlideNodePayload.SlideNodePayloadBuilder()
                    .setDataChanged(true)
                    .build());
        }
    }

    public List<SlideNodeModel> getSlideNodes() {
        return slideNodes;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    /**
     * Moves an item by swapping the data of adjacent SlideNodeModels (not the objects)
     */
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // A position at or past the list size makes the move a no-op.
        if(fromPosition>=slideNodes.size() || toPosition>=slideNodes.size()){
            return;
        }

        // Swapping neighbours step by step carries the moved data forward while the rest shift
        // back one; e.g. data [A,B,C], move 0→2: [B,A,C] then [B,C,A]. Node objects keep their
        // places.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                SlideNodeModel model1 = slideNodes.get(i);
                SlideNodeModel model2 = slideNodes.get(i + 1);

                TrimedClipItemDataModel data1 = model1.getDataModel();
                TrimedClipItemDataModel data2 = model2.getDataModel();

                model1.setDataModel(data2);
                model2.setDataModel(data1);
            }
        } else {
            // Mirror case: [A,B,C], move 2→0 gives [A,C,B] then [C,A,B].
            for (int i = fromPosition; i > toPosition; i--) {
                SlideNodeModel model1 = slideNodes.get(i);
                SlideNodeModel model2 = slideNodes.get(i - 1);

                TrimedClipItemDataModel data1 = model1.getDataModel();
                TrimedClipItemDataModel data2 = model2.getDataModel();

                model1.setDataModel(data2);
                model2.setDataModel(data1);
            }
        }
        // Focus flags live on the node objects, which do not move, so they are moved here by hand.
        // In a one-step move, where the two ends just trade data, this keeps focus on the item
        // that held it.
        if(fromPosition==focusPosition){
            slideNodes.get(fromPosition).setFocus(false);
            slideNodes.get(toPosition).setFocus(true);
            focusPosition=toPosition;
        }else if(toPosition==focusPosition){
            slideNodes.get(toPosition).setFocus(false);
            slideNodes.get(fromPosition).setFocus(true);
            focusPosition=fromPosition;
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void removeItem(int position) {
        // Later indices shift down by one, so a focus after the removed row is decremented (focus
        // 3, remove 1 → 2); removing the focused row leaves no focus.
        slideNodes.remove(position);
        if(position==focusPosition){
            focusPosition=-1;
        }else if(position<focusPosition){
            focusPosition--;
        }
        notifyItemRemoved(position);
    }

    /**
     * Copies the elements, so the caller's list is not kept; focusPosition is left unchanged.
     */
    public void setSlideNodes(List<SlideNodeModel> slideNodes) {
        this.slideNodes.clear();
        this.slideNodes.addAll(slideNodes);
        notifyDataSetChanged();
    }

    public void setFocusPosition(int position) {
        // The old row is cleared only if it differs from the new one and is in range; re-focusing
        // the same row just sets and notifies it again.
        if(focusPosition!=position && focusPosition>=0 && focusPosition<slideNodes.size()){
            slideNodes.get(focusPosition).setFocus(false);
            SlideNodePayload payload = new SlideNodePayload.SlideNodePayloadBuilder()
                    .setFocusChanged(false)
                    .build();
            notifyItemChanged(focusPosition,payload);
        }
        if(position>=0 && position<slideNodes.size()){
            slideNodes.get(position).setFocus(true);
            notifyItemChanged(position,
                    new SlideNodePayload.SlideNodePayloadBuilder()
                            .setFocusChanged(true)
                            .build());
        }
        // Stored even when out of range, so setFocusPosition(-1) unfocuses the previous row and
        // leaves none focused.
        this.focusPosition = position;
    }
}
