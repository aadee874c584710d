/*
 * Shows a flat list of template children in a RecyclerView with one row type, each row showing a
 * cover, a title, a lock state and a selected mark. The selected entry is tracked by its XytInfo
 * reference. setSelectedXytInfo stores that reference and rebinds every row, and each row compares
 * its own XytInfo with it while binding. Clicks report the bound child to the ItemClickListener.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.ArcProgressView;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.templatex.view.TemplateRoundRelativeLayout;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class XytInfoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row position equals the index here; setData replaces this reference with the caller's list.
     */
    public List<TemplateChildUIBean> data = new ArrayList<>();
    private ItemClickListener listener;
    private XytInfo selectedXytInfo;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, since getItemViewType always returns 1.
        return new XytViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterSpecialItem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // The switch matches the only view type, so every position is bound.
        switch (itemType) {
            case 1:
                ((XytViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A row that gets payloads is not rebound at all; only a change without payloads redraws
        // it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public void setData(List<TemplateChildUIBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public XytInfo getSelectedXytInfo() {
        return selectedXytInfo;
    }

    public void setSelectedXytInfo(XytInfo selectedXytInfo) {
        // Compared by reference, so setting the same object again skips the full refresh.
        if (this.selectedXytInfo != selectedXytInfo) {
            this.selectedXytInfo = selectedXytInfo;
            notifyDataSetChanged();
        }
    }

    public class XytViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        ArcProgressView downloadView;
        ImageView lockView;
        TemplateRoundRelativeLayout thumbContainer;
        ImageView iconView;
        AppCompatTextView titleView;
        View selectedMark;
        int padding;
        TemplateChildUIBean boundBean;

        public XytViewHolder(View itemView) {
            super(itemView);
            // Offset by which the selected row is lifted, computed once per holder from 8 through
            // DensityUtil.
            this.padding = DensityUtil.dpToPx(itemView.getContext(), 8.0f);
            titleView = itemView.findViewById(ViewIds.itemTitleId);
            thumbView = itemView.findViewById(ViewIds.itemCover);
            downloadView = itemView.findViewById(ViewIds.roundProgressId);
            lockView = itemView.findViewById(ViewIds.ivDownload);
            thumbContainer = itemView.findViewById(ViewIds.normalContentLayout);
            iconView = itemView.findViewById(ViewIds.ivVip);
            selectedMark = itemView.findViewById(ViewIds.fssvFilterItemSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(boundBean);
                    }
                }
            });
        }

        public void bind(int position) {
            this.boundBean = data.get(position);
            titleView.setText(String.valueOf(this.boundBean.getData().getTitle()));

            // None and Local rows load the cover straight from the XytInfo file path, Cloud rows
            // from the template info icon; the lock view shows only for cloud rows without
            // XytInfo.
            switch (this.boundBean.getData().getTemplateMode()) {
                case None:
                case Local:
                    ImageLoader.with(thumbView)
                            .load(this.boundBean.getData().getXytInfo().filePath)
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

                    if (this.boundBean.getData().getXytInfo() == null) {
                        lockView.setVisibility(View.VISIBLE);
                    } else {
                        lockView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // A null selection matches no row, so rows without XytInfo are never marked. The
            // selected row is lifted by padding, and every other row is put back at 0.
            if (selectedXytInfo != null && boundBean.getData().getXytInfo() == selectedXytInfo) {
                itemView.setTranslationY(-padding);
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                itemView.setTranslationY(0);
                selectedMark.setVisibility(View.INVISIBLE);
            }
            // The badge comes from LockStateChecker for the row's template id, in every mode.
            iconView.setImageDrawable(LockStateChecker.getLockIcon(boundBean.getData().getTTid()));
        }
    }

    /**
     * Called with the child bound to the clicked row.
     */
    public interface ItemClickListener {
        void onItemClick(TemplateChildUIBean childUIBean);
    }

}
