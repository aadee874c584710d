/*
 * Feeds template items into a RecyclerView and tracks the id of one focused template. Full binds
 * set each item's model and draw focus from the stored id. focusTemplate sends focus changes as
 * MagicItemPayload partial updates, so only the old and new rows rebind. Item clicks go to the
 * listener together with the list type.
 */
package com.selvanex.teldedex.editorx.widget.magic.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiUtils;

public class TemplateMagicAdapter extends RecyclerView.Adapter<TemplateMagicAdapter.TemplateMagicViewHolder> {

    /**
     * Id of the focused template; -1 means none, and the unfocus pass in focusTemplate skips that
     * value.
     */
    private long lastFocusTemplateId = -1;
    private boolean hasSubtitle = false;
    private List<TemplateMagicModel> templates = new ArrayList<>();
    private MagicItemClickListener itemListener;
    private MagicListType listType;

    public void setItemListener(MagicItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public TemplateMagicAdapter(MagicListType listType) {
        this.listType = listType;
    }

    @Override
    public TemplateMagicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createMagicViewHolder(viewGroup, viewType);
    }

    public TemplateMagicViewHolder createMagicViewHolder(ViewGroup viewGroup, int viewType) {
        return new TemplateMagicViewHolder(new TemplateMagicItemView(viewGroup.getContext()));
    }

    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    /**
     * A null list is ignored and the current items stay; otherwise the items are copied into this
     * adapter's own list and every row is rebound.
     */
    public void setTemplates(List<TemplateMagicModel> templates) {
        if (templates == null) {
            return;
        }
        this.templates.clear();
        this.templates.addAll(templates);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(TemplateMagicViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(TemplateMagicViewHolder holder, int position, List<Object> payloads) {
        bindItemWithPayloads(holder, position, payloads);
    }

    /**
     * Reads the holder's current adapter position rather than the passed position and quits on
     * NO_POSITION; the click handler captures that same index at bind time.
     */
    public void bindItem(TemplateMagicViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        TemplateMagicModel model = templates.get(adapterPosition);
        holder.magicView.setModel(model);

        Log.d("MarloMagic", listType + " size=" + templates.size() + ",lastFocusTemplateId=" + lastFocusTemplateId);
        // Full binds draw focus without animation; a row is focused when its template id equals
        // the stored one.
        holder.magicView.setSelectedState(model.getTemplateId() == lastFocusTemplateId, hasSubtitle, false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(adapterPosition, model, listType);
                }
            }
        });
    }

    /**
     * RecyclerView passes an empty payload list for a full rebind; otherwise objects that are not
     * MagicItemPayload are dropped.
     */
    public void bindItemWithPayloads(TemplateMagicViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            List<MagicItemPayload> actualPayloads = new ArrayList<>();
            for (Object payload : payloads) {
                if (payload instanceof MagicItemPayload) {
                    actualPayloads.add((MagicItemPayload) payload);
                }
            }
            applyPayloads(holder, actualPayloads);
        }
    }

    /**
     * Later payloads win: the last non-null focused and hasSubtitle values seen are used, with
     * hasSubtitle false when none carried it. If no payload set focused, the view is left
     * unchanged.
     */
    private void applyPayloads(TemplateMagicViewHolder holder, List<MagicItemPayload> actualPayloads) {
        Boolean focused = null;
        boolean hasSubtitle = false;
        for (MagicItemPayload actualPayload : actualPayloads) {
            if (actualPayload.getFocused() != null) {
                focused = actualPayload.getFocused();
            }
            if (actualPayload.getHasSubtitle() != null) {
                hasSubtitle = actualPayload.getHasSubtitle();
            }
        }
        if (focused != null) {
            holder.magicView.setSelectedState(focused, hasSubtitle, true);
        }
    }

    public long getLastFocusTemplateId() {
        return lastFocusTemplateId;
    }

    /**
     * Returns early when the id is already focused. Otherwise one pass sends focused=false to rows
     * holding the old id and a second sends focused=true plus the subtitle flag to rows holding
     * the new id; e.g. ids [5,7,9] with 7 focused and 9 wanted give notifyItemChanged at index 1
     * to unfocus and at index 2 to focus. The new id is stored even when no row matches.
     */
    public void focusTemplate(long wantFocusTemplateId, boolean hasSubtitle) {
        Log.d("MarloMagic", "wantFocusTemplateId=" + wantFocusTemplateId + "," + "hasSubtitle=" + hasSubtitle);
        if (lastFocusTemplateId == wantFocusTemplateId) {
            return;
        }

        int index = 0;
        for (TemplateMagicModel templatePreview : templates) {
            if (templatePreview.getTemplateId() == lastFocusTemplateId && lastFocusTemplateId != -1) {
                if (index >= 0 && index < templates.size()) {
                    MagicItemPayload payload = new MagicItemPayload();
                    payload.setFocused(false);
                    notifyItemChanged(index, payload);
                }
            }
            index++;
        }

        int index2 = 0;
        for (TemplateMagicModel templatePreview : templates) {
            if (templatePreview.getTemplateId() == wantFocusTemplateId) {
                if (index2 >= 0 && index2 < templates.size()) {
                    MagicItemPayload payload = new MagicItemPayload();
                    payload.setFocused(true);
                    payload.setHasSubtitle(hasSubtitle);
                    notifyItemChanged(index2, payload);
                }
            }
            index2++;
        }

        // notifyItemChanged only schedules the rebind, so these fields are already updated when it
        // runs, and any full bind that runs instead still draws the new focus.
        lastFocusTemplateId = wantFocusTemplateId;
        this.hasSubtitle = hasSubtitle;
    }

    /**
     * Keeps a typed reference to the item view so binds can call its model and selection methods
     * directly.
     */
    public static class TemplateMagicViewHolder extends RecyclerView.ViewHolder {
        TemplateMagicItemView magicView;

        public TemplateMagicViewHolder(TemplateMagicItemView itemView) {
            super(itemView);
            magicView = itemView;
            UiUtils.setMatchParentHeight(itemView);
        }
    }

}
