/*
 * Feeds a horizontal RecyclerView of editor tool buttons from two lists: setTools stores every
 * tool in allTools and copies into visibleTools either all of them or, when the common config
 * hides disabled tools, only the enabled ones. Only visibleTools drives positions, counts and
 * binding. Both lists hold the same EditorToolItem objects, so flag changes made through one are
 * seen in the other. setHighlight, setToolEnabled, updateTool and the cover setters find a tool by
 * mode, change the item and notify just that row, while a tap passes the tapped tool's mode to the
 * ToolClickListener.
 */
package com.selvanex.teldedex.editor.preview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.common.model.EditorToolItem;
import com.selvanex.teldedex.editor.preview.PreviewHints;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ToolListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Full tool list from the last setTools call, in the caller's order; setToolEnabled uses these
     * indexes to decide where a re-enabled tool goes back in.
     */
    private ArrayList<EditorToolItem> allTools = new ArrayList();
    /**
     * Rows actually shown; every adapter position refers to this list.
     */
    private ArrayList<EditorToolItem> visibleTools = new ArrayList();
    /**
     * May be null, in which case a tap on an enabled tool only plays the click animation.
     */
    private ToolClickListener listener;
    /**
     * Read once in the constructor, so a later change of region does not alter the title size
     * until a new adapter is made.
     */
    private boolean inChina;

    public interface ToolClickListener {
        void onToolClick(int toolMode);
    }

    public void setListener(ToolClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the six child views once per inflated row so binding does not search the layout
     * again.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;
        ImageView markView;
        ImageView highlightView;
        ImageView lockView;
        ImageView iapBadge;

        public ToolViewHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(ViewIds.toolIcon);
            titleView = itemView.findViewById(ViewIds.toolTitle);

            highlightView = itemView.findViewById(ViewIds.ivToolItemOvalFlag);
            iapBadge = itemView.findViewById(ViewIds.ivToolItemVipFlag);
            markView = itemView.findViewById(ViewIds.ivToolItemNewFlagId);
            lockView = itemView.findViewById(ViewIds.ivToolItemFreeLimitFlagId);
        }
    }

    public ToolListAdapter(Context context) {
        mContext = context;
        inChina = AppStateModel.getInstance().isInChina();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemView((ToolViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createToolViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Counts only visible tools; hidden disabled tools are not rows.
        return visibleTools.size();
    }

    public ToolViewHolder createToolViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView can add the row itself; viewType is
        // ignored and every row uses the same layout.
        View view = LayoutInflater.from(mContext)
                .inflate(LayoutIds2.editorPreviewOpsToolItem, parent, false);
        return new ToolViewHolder(view);
    }

    public void bindItemView(ToolViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Each row is two elevenths of the screen width with integer division, e.g. 1080 px gives
        // 2160 / 11 = 196 px, so about five and a half tools fit across.
        layoutParams.width = com.selvanex.teldedex.common.ScreenMetrics.getInstance().screenWidth * 2 / 11;
        holder.itemView.setLayoutParams(layoutParams);

        final EditorToolItem item = visibleTools.get(position);
        // A null entry leaves the recycled row showing whatever it last held.
        if (item == null) return;

        holder.coverView.setImageResource(item.coverResID);
        // Skips setText when the recycled row already shows this title, avoiding a needless text
        // relayout.
        if (!TextUtils.equals(item.titleResID, holder.titleView.getText())) {
            holder.titleView.setText(item.titleResID);
        }
        // Disabled tools stay in the list but are drawn at half opacity; taps on them are handled
        // in the click listener below.
        holder.titleView.setAlpha(item.enable ? 1.0f : 0.5f);
        holder.coverView.setAlpha(item.enable ? 1.0f : 0.5f);
        // The title size comes from a pixel dimension, so it is applied in PX units to avoid
        // scaling it a second time.
        if (inChina) {
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(DimenIds.toolTitleTextSizeChina));
        } else {
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(DimenIds.toolTitleTextSizeOverseas));
        }
        // Highlighted tools show a coloured dot whose drawable depends on the mode; a highlighted
        // mode outside these five cases keeps whatever image the recycled view had.
        if (item.bHightL) {
            holder.highlightView.setVisibility(View.VISIBLE);
            switch (item.mode) {
                case 2007:
                    holder.highlightView.setImageResource(EditorDrawableIds.editorShapeMosaicColorPoint);
                    break;
                case 2002:
                    holder.highlightView.setImageResource(EditorDrawableIds.editorShapeTextColorPoint);
                    break;
                case 2001:
                    holder.highlightView.setImageResource(EditorDrawableIds.editorShapeCollageColorPoint);
                    break;
                case 2004:
                    holder.highlightView.setImageResource(EditorDrawableIds.editorShapeFxColorPoint);
                    break;
                case 2003:
                    holder.highlightView.setImageResource(EditorDrawableIds.editorShapeStickerColorPoint);
                    break;
            }
        } else {
            holder.highlightView.setVisibility(View.GONE);
            // Clearing the image as well as hiding it keeps a recycled row from carrying an old
            // dot.
            holder.highlightView.setImageResource(0);
        }

        holder.lockView.setVisibility(View.GONE);
        // Only four modes map to a purchase id; every other mode passes null to the VIP status
        // checks. A free-or-unlisted result shows the VIP badge, the type-three result shows the
        // lock, and anything else hides both.
        String iapId = getIapId(item.mode);
        if (VipFuncStatusCache.isFreeOrUnlisted(iapId)) {
            holder.lockView.setVisibility(View.GONE);
            holder.iapBadge.setVisibility(View.VISIBLE);
        } else if (VipFuncStatusCache.isTypeThree(iapId)) {
            holder.lockView.setVisibility(View.VISIBLE);
            holder.iapBadge.setVisibility(View.GONE);
        } else {
            holder.iapBadge.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.GONE);
        }
        // The new-tool mark is always hidden here.
        holder.markView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the row may have moved since binding;
                // -1 means the row is no longer in the adapter.
                int pos = holder.getAdapterPosition();
                if (pos == -1) return;
                // Disabled tools show a hint for their mode instead of reaching the listener.
                if (!item.enable) {
                    PreviewHints.showModeToast(mContext, item.mode);
                    return;
                }
                AnimUtils.animateClick(holder.coverView);
                if (listener != null) {
                    // Reports the mode at the current position rather than the item captured at
                    // bind time.
                    listener.onToolClick(visibleTools.get(pos).mode);
                }
            }
        });
    }

    /**
     * Replaces both lists and redraws everything; the items themselves are shared, not copied, so
     * later changes to their flags affect both lists.
     */
    public void setTools(ArrayList<EditorToolItem> tools) {
        allTools.clear();
        allTools.addAll(tools);

        visibleTools.clear();
        // Filtering happens only here and in setToolEnabled; while the config hides disabled
        // tools, the visible list holds only enabled items.
        if (EditorCommonConfig.getInstance().isHideDisabledTools()) {
            for (EditorToolItem item : tools) {
                if (item.enable) {
                    visibleTools.add(item);
                }
            }
        } else {
            visibleTools.addAll(tools);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only a visible tool, so a hidden one keeps its flag; the row is rebound only when
     * the flag really changes.
     */
    public void setHighlight(int mode, boolean highlight) {
        int index = indexOfMode(visibleTools, mode);
        if (index < 0 || index >= visibleTools.size()) return;

        EditorToolItem item = visibleTools.get(index);
        if (item.bHightL != highlight) {
            item.bHightL = highlight;
            notifyItemChanged(index);
        }
    }

    public void setToolEnabled(int mode, boolean enable) {
        // In hide mode, enabling inserts a row and disabling removes one, so the positions of
        // later rows shift.
        if (EditorCommonConfig.getInstance().isHideDisabledTools()) {
            int visibleIndex = indexOfMode(visibleTools, mode);
            if (enable) {
                if (visibleIndex < 0) {
                    int allToolsIndex = indexOfMode(allTools, mode);

                    // Insert the tool where it sits in the full list, relative to the visible ones
                    List<Integer> allToolsIndexList = new ArrayList<>();
                    for (EditorToolItem item : visibleTools) {
                        allToolsIndexList.add(indexOfMode(allTools, item.mode));
                    }
                    allToolsIndexList.add(allToolsIndex);
                    Collections.sort(allToolsIndexList);

                    // Example: allTools modes A, B, C, D at 0..3 with A and D visible gives [0,
                    // 3]; enabling C adds 2, sorting gives [0, 2, 3], so C goes in at position 1
                    // between A and D.
                    int destPos = allToolsIndexList.indexOf(allToolsIndex);
                    // A mode absent from allTools gives -1, which sorts first, but findByMode then
                    // returns null and nothing is inserted.
                    EditorToolItem item = findByMode(allTools, mode);
                    if (item != null && destPos >= 0) {
                        // Sets the flag on the shared item so the new row draws at full opacity.
                        item.enable = true;
                        visibleTools.add(destPos, item);
                        notifyItemInserted(destPos);
                    }
                }

            } else {
                if (visibleIndex >= 0) {
                    // Removal only drops the row; the item stays in allTools so a later enable can
                    // put it back in order.
                    visibleTools.remove(visibleIndex);
                    notifyItemRemoved(visibleIndex);
                }
            }
        } else {
            // Without hiding, the row stays in place and only its enabled flag and look change,
            // and only when the flag actually differs.
            int index = indexOfMode(visibleTools, mode);
            if (index < 0 || index >= visibleTools.size()) return;
            if (visibleTools.get(index).enable != enable) {
                visibleTools.get(index).enable = enable;
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Linear scan returning the first match, or -1; with duplicate modes only the first one is
     * ever found or changed.
     */
    private int indexOfMode(List<EditorToolItem> inputTools, int mode) {
        for (int i = 0; i < inputTools.size(); i++) {
            EditorToolItem item = inputTools.get(i);
            if (item.mode == mode) return i;
        }
        return -1;
    }

    private EditorToolItem findByMode(List<EditorToolItem> inputTools, int mode) {
        for (int i = 0; i < inputTools.size(); i++) {
            EditorToolItem item = inputTools.get(i);
            if (item.mode == mode) return item;
        }
        return null;
    }

    /**
     * Returns the internal list itself, so a caller changing it changes what setToolEnabled sees.
     */
    public ArrayList<EditorToolItem> getAllTools() {
        return allTools;
    }

    /**
     * Returns null for any mode not listed here.
     */
    private String getIapId(int mode) {
        switch (mode) {
            case 1019:
                return com.selvanex.teldedex.module.iap.business.bbbb.IapProductType.MAGIC_SOUND.getId();
            case 1002:
                return com.selvanex.teldedex.module.iap.business.bbbb.IapProductType.VIDEO_PARAM_ADJUST.getId();
            case 2007:
                return com.selvanex.teldedex.module.iap.business.bbbb.IapProductType.MOSAIC.getId();
            case 2008:
                return com.selvanex.teldedex.module.iap.business.bbbb.IapProductType.USER_WATER_MARK.getId();
        }
        return null;
    }


    /**
     * The cover is replaced only together with a new title: a call with the current title changes
     * nothing, even with a different cover id. titleResID holds the text itself and is compared
     * with equals.
     */
    public void updateTool(int mode, String title, int coverId) {
        int index = indexOfMode(visibleTools, mode);
        if (index < 0 || index >= visibleTools.size()) return;

        if (!visibleTools.get(index).titleResID.equals(title)) {
            visibleTools.get(index).titleResID = title;
            visibleTools.get(index).coverResID = coverId;
            notifyItemChanged(index);
        }
    }

    /**
     * Swaps the cover of mode 1007 between the mute-on and mute-off drawables and always rebinds,
     * even when unchanged; does nothing if that tool is not visible.
     */
    public void setFirstToolCover(boolean isOn) {
        int index = indexOfMode(visibleTools, 1007);
        if (index < 0 || index >= visibleTools.size()) return;
        visibleTools.get(index).coverResID = isOn ? EditorDrawableIds.editorIconToolMuteOn : EditorDrawableIds.editorIconToolMuteOff;
        notifyItemChanged(index);
    }

    /**
     * Swaps the cover of mode 1017 between the clip-animation on and off drawables and always
     * rebinds; does nothing if that tool is not visible.
     */
    public void setSecondToolCover(boolean order) {
        int index = indexOfMode(visibleTools, 1017);
        if (index < 0 || index >= visibleTools.size()) return;
        visibleTools.get(index).coverResID = order ? EditorDrawableIds.editorIconClipAnimOnTool : EditorDrawableIds.editorIconClipAnimOffTool;
        notifyItemChanged(index);
    }
}
