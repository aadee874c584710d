/*
 * Shows the children of every filter package as one flat list for a RecyclerView: a fixed head
 * entry at position 0, then each package's children in package order, then an optional "more"
 * footer. setData rebuilds the flat list from the packages. getItemViewType maps each position to
 * head, child or footer, and each view holder reads the shared data list and selectedChild when it
 * binds. A selection change rebinds every row, while progress and highlight changes reach one row
 * as MagicItemPayload partial updates through refreshItemState and refreshItemWithIndex. Clicks
 * are passed on to the ChildActionListener.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicItemPayload;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplatePackageUIBean;
import com.selvanex.teldedex.sdk.effect.util.ThumbnailSize;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.view.TemplateRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FilterChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flat list behind the rows; once setData has run, index 0 holds the head entry. Row positions
     * equal indices here, except the footer, which sits at data.size().
     */
    public List<TemplateChildUIBean> data = new ArrayList<>();
    /**
     * First and last child of each non-empty package, in package order, filled by setData
     * alongside data; indices here count packages, not rows.
     */
    public List<TemplateChildUIBean> firstChildren = new ArrayList<>();
    public List<TemplateChildUIBean> lastChildren = new ArrayList<>();
    private ChildActionListener listener;
    private boolean showFooter;
    /**
     * Compared by reference against each bean's TemplateChild when binding; null matches no row.
     */
    private TemplateChild selectedChild;

    public void setListener(ChildActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 for the head, 1 for a child, 2 for the footer.
        switch (viewType) {
            case 0:
                return new EffectFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterSpecialItemHead, parent, false));
            case 1:
                return new TemplateChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterSpecialItem, parent, false));
            case 2:
                return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterNormalItemMore, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer (type 2) has nothing to bind here; its holder only carries a click listener.
        int itemType = getItemViewType(position);

        switch (itemType) {
            case 0:
                ((EffectFilterViewHolder) holder).bind(position);
                break;
            case 1:
                ((TemplateChildViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind, as RecyclerView expects from the payload overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Objects that are not MagicItemPayload are dropped, so a payload list holding none of
        // them leaves the row as it is.
        List<MagicItemPayload> payload = new ArrayList<>();
        for (Object object : payloads) {
            if (object instanceof MagicItemPayload) {
                payload.add((MagicItemPayload) object);
            }
        }
        final int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                ((EffectFilterViewHolder) holder).bindPayloads(payload);
                break;
            case 1:
                ((TemplateChildViewHolder) holder).bindPayloads(payload);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one row after the last child.
        if (this.showFooter) {
            return this.data.size() + 1;
        }
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so it is the head even when the footer is on.
        if (position == 0) {
            return 0;
        }
        // Example: 5 data items with the footer on give a count of 6, so position 5 is the footer.
        if (showFooter && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // The row count may change, so every row is refreshed.
        notifyDataSetChanged();
    }

    public void setData(List<TemplatePackageUIBean> data) {
        this.data.clear();
        this.firstChildren.clear();
        this.lastChildren.clear();
        // the effect filter entry always comes first
        TemplateChildUIBean first = new TemplateChildUIBean(TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.EFFECT_FILTER));
        // Here data is the package-list parameter, which hides the field. Packages with no
        // children add nothing to any of the three lists.
        for (int i = 0; i < data.size(); i++) {
            List<TemplateChildUIBean> children = data.get(i).getChild();
            if (children.size() > 0) {
                this.data.addAll(children);
                this.firstChildren.add(children.get(0));
                this.lastChildren.add(children.get(children.size() - 1));
            }
        }
        // Inserted after the loop, so every child moves one row down. With packages of 3 and 2
        // children, data holds 6 items and the two packages start at rows 1 and 4.
        this.data.add(0, first);
        notifyDataSetChanged();
    }

    /**
     * Clears the highlight on a bean's row, found with indexOf on data;
     * TemplateChildViewHolder.bindPayloads then hides its progress bar and lock view.
     */
    public void refreshItemState(TemplateChildUIBean bean) {
        if (bean == null) {
            return;
        }
        MagicItemPayload payload = new MagicItemPayload();
        payload.setHighlighted(false);

        notifyItemChanged(this.data.indexOf(bean), payload);
    }

    /**
     * Highlights a bean's row and passes index as its progress, so bindPayloads shows the progress
     * bar at that value and hides the lock view.
     */
    public void refreshItemWithIndex(TemplateChildUIBean bean, int index) {
        if (bean == null) {
            return;
        }
        MagicItemPayload payload = new MagicItemPayload();
        payload.setIndex(index);
        payload.setHighlighted(true);

        notifyItemChanged(this.data.indexOf(bean), payload);
    }

    public TemplateChild getSelectedChild() {
        return selectedChild;
    }

    /**
     * Returns the first child whose XytInfo file path equals filePath, skipping children without
     * XytInfo. With no match it falls back to data.get(0), the head entry, and returns null only
     * while data is empty.
     */
    public TemplateChildUIBean findByFilePath(String filePath) {
        for (TemplateChildUIBean item : this.data) {
            if (item.getData().getXytInfo() != null && item.getData().getXytInfo().filePath.equals(filePath)) {
                return item;
            }
        }
        if (this.data.isEmpty()) {
            return null;
        }
        return this.data.get(0);
    }

    /**
     * Same lookup by template id, with the same fallback to the head entry at index 0.
     */
    public TemplateChildUIBean findByTtid(long ttid) {
        for (TemplateChildUIBean item : this.data) {
            if (item.getData().getTTid() == ttid) {
                return item;
            }
        }

        if (this.data.isEmpty()) {
            return null;
        }
        return this.data.get(0);
    }

    /**
     * Matches by reference, not equals, and unlike the two finders above returns null when nothing
     * matches.
     */
    public TemplateChildUIBean findByChild(TemplateChild child) {
        for (TemplateChildUIBean item : this.data) {
            if (item.getData() == child) {
                return item;
            }
        }
        return null;
    }

    /**
     * Finds the bean that wraps selectedChild by reference; returns null if that child is not in
     * the current data.
     */
    public TemplateChildUIBean findSelectedUIBean() {
        for (TemplateChildUIBean item : this.data) {
            if (item.getData() == selectedChild) {
                return item;
            }
        }
        return null;
    }

    /**
     * A full refresh lets both the old and the new selected row redraw their marks.
     */
    public void setSelectedChild(TemplateChild selectedChild) {
        this.selectedChild = selectedChild;
        notifyDataSetChanged();
    }

    /**
     * Row for a regular child (view type 1). boundBean is replaced on every bind and is what a
     * click reports.
     */
    public class TemplateChildViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        ProgressBar progressBar;
        ImageView lockView;
        TemplateRoundRelativeLayout thumbContainer;
        ImageView iconView;
        AppCompatTextView titleView;
        View selectedMark;
        int padding;
        TemplateChildUIBean boundBean;

        public TemplateChildViewHolder(View itemView) {
            super(itemView);
            this.padding = DensityUtil.dpToPx(itemView.getContext(), 8.0f);
            titleView = itemView.findViewById(ViewIds.itemTitleId);
            thumbView = itemView.findViewById(ViewIds.itemCover);
            progressBar = itemView.findViewById(ViewIds.progressBar);
            lockView = itemView.findViewById(ViewIds.ivDownload);
            thumbContainer = itemView.findViewById(ViewIds.normalContentLayout);
            iconView = itemView.findViewById(ViewIds.ivVip);
            selectedMark = itemView.findViewById(ViewIds.fssvFilterItemSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildClick(boundBean);
                    }
                }
            });
        }

        public void bind(int position) {
            // position indexes data directly, because the head entry fills index 0.
            this.boundBean = data.get(position);
            titleView.setText(String.valueOf(this.boundBean.getData().getTitle()));
            // A full bind always hides the progress bar; only a highlight payload shows it again.
            progressBar.setVisibility(View.INVISIBLE);

            boundBean.getColor();
            boundBean.getColor();

            // None and Local children get a thumbnail rendered from their template file at
            // ThumbnailSize; Cloud children load the icon from their template info.
            switch (this.boundBean.getData().getTemplateMode()) {
                case None:
                case Local:
                    EffectThumbnailModel model = new EffectThumbnailModel(boundBean.getData().getXytInfo().getFilePath(), ThumbnailSize.width, ThumbnailSize.height);
                    ImageLoader.with(thumbView).loadModel(model)
                            .placeholder(EditorDrawableIds.editorxTemplateDefaultCover)
                            .error(EditorDrawableIds.editorxTemplateDefaultCover)
                            .into(thumbView);
                    lockView.setVisibility(View.INVISIBLE);
                    break;
                case Cloud:
                    ImageLoader.with(thumbView)
                            .load(this.boundBean.getData().getQETemplateInfo().iconFromTemplate)
                            .placeholder(EditorDrawableIds.editorxTemplateDefaultCover)
                            .error(EditorDrawableIds.editorxTemplateDefaultCover)
                            .into(thumbView);

                    // The lock view shows only for cloud children that have no XytInfo.
                    if (this.boundBean.getData().getXytInfo() == null) {
                        lockView.setVisibility(View.VISIBLE);
                    } else {
                        lockView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Selection is a reference match against selectedChild; unselected rows also have any
            // vertical translation reset to 0.
            if (this.boundBean.getData() == selectedChild) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                itemView.setTranslationY(0);
                selectedMark.setVisibility(View.INVISIBLE);
            }
            // The badge comes from LockStateChecker for this template id, in every mode.
            iconView.setImageDrawable(LockStateChecker.getLockIcon(boundBean.getData().getTTid()));
        }

        public void bindPayloads(List<MagicItemPayload> payloads) {
            Integer progress = null;
            Boolean highlight = null;
            // Payloads are merged in order, so the last non-null index and the last non-null
            // highlight win.
            for (MagicItemPayload payload : payloads) {
                if (payload.getFocused() != null) {
                    payload.getFocused();
                }
                if (payload.getIndex() != null) {
                    progress = payload.getIndex();
                }
                if (payload.getFocused() != null) {
                    payload.getFocused();
                }
                if (payload.getHighlighted() != null) {
                    highlight = payload.getHighlighted();
                }
            }
            // A highlight of either value also hides the lock view.
            if (highlight != null) {
                if (highlight) {
                    this.progressBar.setVisibility(View.VISIBLE);
                } else {
                    this.progressBar.setVisibility(View.INVISIBLE);
                }
                this.lockView.setVisibility(View.INVISIBLE);
            }

            // Progress is applied even when no highlight arrived, without changing the progress
            // bar's visibility.
            if (progress != null) {
                this.progressBar.setProgress(progress);
            }
        }

    }

    /**
     * Head row at position 0 for the effect filter entry. It shows selection through the selected
     * state of a border view, not a visibility change.
     */
    public class EffectFilterViewHolder extends RecyclerView.ViewHolder {

        int padding;
        TemplateChildUIBean bean;
        View selectedFrame;

        public EffectFilterViewHolder(View itemView) {
            super(itemView);
            padding = DensityUtil.dpToPx(itemView.getContext(), 8.0f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildClick(bean);
                    }
                }
            });

            selectedFrame = itemView.findViewById(ViewIds.viewBorderId);
        }

        public void bind(int position) {
            bean = data.get(position);
            if (bean.getData() == selectedChild) {
                selectedFrame.setSelected(true);
            } else {
                itemView.setTranslationY(0);
                selectedFrame.setSelected(false);
            }
        }

        /**
         * Partial updates leave the head row unchanged; it picks up selection changes through the
         * full refresh in setSelectedChild.
         */
        public void bindPayloads(List<MagicItemPayload> payloads) {

        }
    }

    /**
     * Footer row, shown while showFooter is set; it has no bind step and only reports clicks
     * through onMoreClick.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
        }
    }

    /**
     * Receives clicks from all three row kinds. onChildClick gets the bean bound to the clicked
     * row, including the head entry.
     */
    public interface ChildActionListener {
        void onMoreClick();

        void onChildClick(TemplateChildUIBean childUIBean);
    }
}
