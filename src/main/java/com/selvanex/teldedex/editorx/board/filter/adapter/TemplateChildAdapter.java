/*
 * Shows filter templates in a RecyclerView as one flat row: a head item for the default filter,
 * every child of the loaded packages, and an optional trailing "more" item. setData flattens the
 * packages into data with the head bean at index 0, so an adapter position equals its index in
 * data for all but the "more" slot. Selection is held as a TemplateChild reference and compared by
 * identity during binding; setSelectedChild, setShowDialog and setHasMore each redraw the whole
 * list. Download state reaches rows through partial updates: setItemLoading and setItemProgress
 * post MagicItemPayload objects, which bindPayload applies without a full bind of the row.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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

public class TemplateChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps: onItemClick gets the bean bound to the tapped head or template row, and
     * onMoreClick fires from the trailing item.
     */
    public static interface TemplateChildListener {
        public void onItemClick(TemplateChildUIBean b);
        public void onMoreClick();
    }

    private TemplateChildListener listener;
    /**
     * Flattened rows. Index 0 is the default-filter head bean, followed by the children of each
     * package in package order, as built by setData.
     */
    public List<TemplateChildUIBean> data = new ArrayList<>();
    /**
     * First child of each package that had children, in package order; setData fills it together
     * with lastChildren.
     */
    public List<TemplateChildUIBean> firstChildren = new ArrayList<>();
    public List<TemplateChildUIBean> lastChildren = new ArrayList<>();

    /**
     * Compared by reference against each bean's TemplateChild, so a different object with equal
     * content is not shown as selected.
     */
    private TemplateChild selectedChild;
    /**
     * Chooses which icon the selected row's check view shows.
     */
    private boolean showDialog;
    /**
     * When true, one extra position after the end of data holds the "more" item.
     */
    private boolean hasMore;
    public void setListener(TemplateChildListener listener) {
        this.listener = listener;
    }
    public final static int HEAD_VIEW_TYPE = 0;
    public final static int ITEM_VIEW_TYPE = 1;
    public final static int ITEM_VIEW_MORE_TYPE = 2;

    /**
     * Posts a partial update with highlighted=false, which bindPayload turns into a hidden
     * progress bar and a hidden badge. A null bean is ignored.
     */
    public void setItemLoading(TemplateChildUIBean effect) {
        if (effect == null) {
            return;
        }
        MagicItemPayload payload = new MagicItemPayload();
        payload.setHighlighted(false);
        notifyItemChanged(data.indexOf(effect), payload);

    }
    /**
     * Posts the progress as the payload index together with highlighted=true, so bindPayload shows
     * the progress bar at that value without reloading the cover.
     */
    public void setItemProgress(TemplateChildUIBean effect, int progress) {
        if (effect == null) {
            return;
        }
        MagicItemPayload payload = new MagicItemPayload();
        payload.setIndex(progress);
        payload.setHighlighted(true);
        notifyItemChanged(data.indexOf(effect), payload);

    }
    public TemplateChild getSelectedChild() {
        return selectedChild;
    }
    /**
     * Linear scan that matches by identity with selectedChild and returns null when no bean
     * matches.
     */
    public TemplateChildUIBean getSelectedBean() {
        for(TemplateChildUIBean b : data) {
            if(b.getData() == selectedChild) return b;
        }
        return null;
    }

    /**
     * Unlike findBean, an unknown ttid falls back to the first row, which after setData is the
     * default-filter head bean. The result is null only when data is empty.
     */
    public TemplateChildUIBean findBeanByTtid(long ttid) {
        for(TemplateChildUIBean b : data) {
            if(b.getData().getTTid() == ttid) return b;
        }
        return data.isEmpty() ? null : data.get(0);
    }

    /**
     * Matches by identity on the TemplateChild and returns null when the child is not in data.
     */
    public TemplateChildUIBean findBean(TemplateChild child) {
        for(TemplateChildUIBean b : data) {
            if(b.getData() == child) {
                return b;
            }
        }
        return null;
    }

    public void setSelectedChild(TemplateChild selectedChild) {
        this.selectedChild = selectedChild;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: a head plus 12 children with hasMore set gives 14 positions, and the last of
        // them has no entry in data.
        return data.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head, so data must hold the head bean at index 0, which setData
        // ensures.
        if (position == 0) return HEAD_VIEW_TYPE;
        // The extra slot is the last position and exists only while hasMore is set.
        if(hasMore && position == getItemCount() - 1) return ITEM_VIEW_MORE_TYPE;
        return ITEM_VIEW_TYPE;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        Log.e("shit", "setIsShowDialog: "+showDialog);
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE:
                viewHolder = new TemplateChildViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutIds2.editorxFilterNormalItem, parent, false));
                break;
            case HEAD_VIEW_TYPE:
                viewHolder = new DefaultViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutIds2.editorxFilterNormalItemHead, parent, false));
                break;

            case ITEM_VIEW_MORE_TYPE:
                viewHolder = new MoreViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(LayoutIds2.editorxFilterNormalItemMore, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Rebuilds all three lists from scratch. A package with no children adds nothing and gets no
     * first or last entry. Example: packages with 3, 0 and 2 children give a data list of 6 beans
     * (the head plus 5) and two entries each in firstChildren and lastChildren.
     */
    public void setData(List<TemplatePackageUIBean> beans) {
        data.clear();
        firstChildren.clear();
        lastChildren.clear();
        // the head item holds the default filter template
        TemplateChildUIBean nullBean = new TemplateChildUIBean(TemplateMgr.getDownloadProvider().getFilterChild(TemplateType.FILTER));
        for (int i = 0; i < beans.size(); i++) {
            List<TemplateChildUIBean> childBeans = beans.get(i).getChild();
            if (childBeans.size() > 0) {
                data.addAll(childBeans);
                firstChildren.add(childBeans.get(0));
                lastChildren.add(childBeans.get(childBeans.size() - 1));
            }
        }
        // The head goes in after the loop so the children keep their order behind it, and its
        // index of 0 matches the HEAD_VIEW_TYPE that getItemViewType returns for position 0.
        data.add(0, nullBean);
        notifyDataSetChanged();
    }
    /**
     * Compares file paths by content and skips beans without XytInfo. An unmatched path falls back
     * to the first row, like findBeanByTtid.
     */
    public TemplateChildUIBean findBeanByFilePath(String filePath) {
        for(TemplateChildUIBean b : data) {
            if(b.getData().getXytInfo() != null && b.getData().getXytInfo().filePath.equals(filePath))return b;
        }
        return data.isEmpty() ? null : data.get(0);
    }

    /**
     * Holder for ordinary template rows. Views are looked up once, and the click handler reports
     * whichever bean the latest bind stored.
     */
    public class TemplateChildViewHolder extends RecyclerView.ViewHolder{

        TemplateChildUIBean bean;
        View selectedMark;
        AppCompatTextView titleView;
        ImageView coverView;
        ImageView iconView;
        ProgressBar progressBar;
        ImageView badgeView;
        ImageView checkView;
        TemplateRoundRelativeLayout roundLayout;
        int cornerRadius;

        public TemplateChildViewHolder(@NonNull View itemView) {
            super(itemView);
            // 8dp converted to pixels for this device.
            cornerRadius = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(itemView.getContext(), 8);
            titleView = itemView.findViewById(ViewIds.itemTitleId);
            coverView = itemView.findViewById(ViewIds.itemCover);
            progressBar = itemView.findViewById(ViewIds.progressBar);
            badgeView = itemView.findViewById(ViewIds.ivDownload);
            roundLayout = itemView.findViewById(ViewIds.normalContentLayout);
            iconView = itemView.findViewById(ViewIds.ivVip);
            checkView = itemView.findViewById(ViewIds.ivFilterItemSelectId);
            selectedMark = itemView.findViewById(ViewIds.vFilterItemSelectId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }

        /**
         * Full bind. The position indexes data directly because the head occupies index 0. The
         * progress bar is hidden first so a recycled holder does not show another row's download
         * state.
         */
        public void bind(int position) {
            bean = data.get(position);
            titleView.setText(String.valueOf(bean.getData().getTitle()));
            progressBar.setVisibility(View.INVISIBLE);
            int color;
            color = bean.getColor();
            selectedMark.setBackgroundColor(bean.getColor());
            // None and Local templates draw a thumbnail rendered from the local template file.
            // Cloud templates load the remote icon and show the download badge only until an
            // XytInfo exists for them.
            switch (bean.getData().getTemplateMode()){
                case None:
                case Local:
                    ImageLoader.with(coverView).loadModel(
                            new EffectThumbnailModel(bean.getData().getXytInfo().getFilePath(), ThumbnailSize.WIDTH, ThumbnailSize.HEIGHT))
                            .placeholder(EditorDrawableIds.editorxTemplateDefaultCover)
                            .error(EditorDrawableIds.editorxTemplateDefaultCover)
                            .into(coverView);
                    badgeView.setVisibility(View.INVISIBLE);
                    break;
                case Cloud:
                    ImageLoader.with(coverView).load(
                            bean.getData().getQETemplateInfo().iconFromTemplate)
                            .placeholder(EditorDrawableIds.editorxTemplateDefaultCover)
                            .error(EditorDrawableIds.editorxTemplateDefaultCover)
                            .into(coverView);
                    if(bean.getData().getXytInfo() == null)
                        badgeView.setVisibility(View.VISIBLE);
                    else
                        badgeView.setVisibility(View.INVISIBLE);
                    break;
            }

            // A selected row shows its coloured mark and the check icon, and that icon changes
            // with showDialog.
            if (bean.getData() == selectedChild) {
                checkView.setImageResource(showDialog ? EditorDrawableIds.editorxBgCollapseIcon : EditorDrawableIds.editorxBgRegulatorIcon);
                selectedMark.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.VISIBLE);
            }
            else {
                // Resets any vertical offset that a recycled holder may still carry.
                itemView.setTranslationY(0);
                selectedMark.setVisibility(View.INVISIBLE);
                checkView.setVisibility(View.INVISIBLE);
            }
            // The lock icon is looked up by the template's TTid on every bind.
            iconView.setImageDrawable(LockStateChecker.getLockIcon(bean.getData().getTTid()));
        }
        
        /**
         * Payloads are read in order, and for each field the last non-null value wins. Example: a
         * progress update of 40 followed by a loading update gives highlighted=false and index 40,
         * so the bar is hidden but its progress is still set to 40.
         */
        public void bindPayload(List<MagicItemPayload> payloads) {
            Integer itemIndex = null;
            Boolean itemHighlighted = null;
            for (MagicItemPayload payload : payloads) {
                if (payload.getFocused() != null) {
                    Boolean focused = payload.getFocused();
                }
        
                if (payload.getIndex() != null) {
                    itemIndex = payload.getIndex();
                }
        
                if (payload.getFocused() != null) {
                    Boolean focused = payload.getFocused();
                }
        
                if (payload.getHighlighted() != null) {
                    itemHighlighted = payload.getHighlighted();
                }
        
            }
    
            if (itemHighlighted != null) {
                if (itemHighlighted) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                // Any highlight update, on or off, hides the download badge.
                badgeView.setVisibility(View.INVISIBLE);
            }
    
            if (itemIndex != null) {
                progressBar.setProgress(itemIndex);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The "more" type has no case, so that row is never bound after it is created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_VIEW_TYPE:
                TemplateChildViewHolder magicViewHolder = (TemplateChildViewHolder) viewHolder;
                magicViewHolder.bind(position);
                break;
            case HEAD_VIEW_TYPE:
                DefaultViewHolder defaultViewHolder = (DefaultViewHolder) viewHolder;
                defaultViewHolder.bind(position);
                break;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only MagicItemPayload entries are
        // passed on, and other payload objects are dropped.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            List<MagicItemPayload> itemPayloads = new ArrayList<>();
            for (Object payload : payloads) {
                if (payload instanceof MagicItemPayload) {
                    itemPayloads.add((MagicItemPayload) payload);
                }
            }
            int viewType = getItemViewType(position);
            switch (viewType) {
                case ITEM_VIEW_TYPE:
                    ((TemplateChildViewHolder) viewHolder).bindPayload(itemPayloads);
                    break;
                case HEAD_VIEW_TYPE:
                    ((DefaultViewHolder) viewHolder).bindPayload(itemPayloads);
                    break;
            }
        }
    }

    /**
     * Holder for the head row at position 0. It shows selection through the border view's selected
     * state instead of through visibility.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        TemplateChildUIBean bean;
        View selectedMark;
        int cornerRadius;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            cornerRadius = DensityUtil.dpToPx(itemView.getContext(), 8f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
            selectedMark = itemView.findViewById(ViewIds.viewBorderId);
        }

        public void bind(int position) {
            bean = data.get(position);
            if(bean.getData() == selectedChild) {
                selectedMark.setSelected(true);
            }
            else {
                itemView.setTranslationY(0);
                selectedMark.setSelected(false);
            }
        }

        /**
         * Partial updates leave the head row unchanged.
         */
        public void bindPayload(List<MagicItemPayload> payloads) {
        }
    }

    /**
     * Trailing row with no bound data; a tap only calls onMoreClick.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
        }

    }

}
