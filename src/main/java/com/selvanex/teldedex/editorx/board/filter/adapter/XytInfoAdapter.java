/*
 * Lists template beans in a RecyclerView with a single row type and marks the row whose XytInfo is
 * the selected one. setData swaps in the caller's list and redraws. setSelectedXytInfo redraws
 * only when the selected reference changes. Rows are only bound in full: a partial update that
 * carries payloads leaves the row as drawn. A tap reports the row's bound bean to the registered
 * listener.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.ArcProgressView;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateChildUIBean;
import com.selvanex.teldedex.templatex.view.TemplateRoundRelativeLayout;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class XytInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static interface XytInfoClickListener {
        public void onItemClick(TemplateChildUIBean b);
    }

    /**
     * setData replaces this field with the caller's own list object.
     */
    public List<TemplateChildUIBean> data = new ArrayList<>();

    private XytInfoClickListener listener;

    /**
     * Compared by reference in bind; while it is null, no row is marked.
     */
    private XytInfo selectedXytInfo;

    public void setListener(XytInfoClickListener listener) {
        this.listener = listener;
    }

    public XytInfo getSelectedXytInfo() {
        return selectedXytInfo;
    }

    public void setSelectedXytInfo(XytInfo selectedXytInfo) {
        // Skips the full redraw when the same object is set again, including null after null.
        if(this.selectedXytInfo != selectedXytInfo){
            this.selectedXytInfo = selectedXytInfo;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One row type, matching the single holder that onCreateViewHolder creates.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XytInfoViewHolder(LayoutInflater
            .from(parent.getContext())
            .inflate(LayoutIds2.editorxFilterNormalItem, parent, false));
    }

    public void setData(List<TemplateChildUIBean> beans) {
        // Holds the caller's list itself, so later changes to that list reach the adapter directly
        // and need a notify call before they are drawn.
        data = beans;
        notifyDataSetChanged();
    }

    public class XytInfoViewHolder extends RecyclerView.ViewHolder{

        TemplateChildUIBean bean;
        View selectedMark;
        AppCompatTextView titleView;
        ImageView coverView;
        ImageView iconView;
        ArcProgressView magicView;
        ImageView badgeView;
        ImageView checkView;
        TemplateRoundRelativeLayout roundLayout;
        int cornerRadius;

        /**
         * Views are looked up once per holder, and the click listener reports the bean stored by
         * the latest bind.
         */
        public XytInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            cornerRadius = com.selvanex.teldedex.supertimeline.util.DensityUtil.dpToPx(itemView.getContext(), 8);
            titleView = itemView.findViewById(ViewIds.itemTitleId);
            coverView = itemView.findViewById(ViewIds.itemCover);
            magicView = itemView.findViewById(ViewIds.roundProgressId);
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
         * The position maps straight to data because this list has no head or footer row.
         */
        public void bind(int position) {
            bean = data.get(position);
            titleView.setText(String.valueOf(bean.getData().getTitle()));
            int color;
            color = bean.getColor();
            selectedMark.setBackgroundColor(bean.getColor());
            // Local and None templates load the cover from the template file path. Cloud templates
            // load the remote icon and show the download badge until an XytInfo exists for them.
            switch (bean.getData().getTemplateMode()){
                case None:
                case Local:
                    ImageLoader.with(coverView).load(
                            bean.getData().getXytInfo().filePath)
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

            // Reference comparison. While the selection is null, no item counts as selected.
            if (selectedXytInfo != null && bean.getData().getXytInfo() == selectedXytInfo) {
                selectedMark.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.VISIBLE);
            }
            else {
                // Resets any vertical offset left on a recycled holder.
                itemView.setTranslationY(0);
                selectedMark.setVisibility(View.INVISIBLE);
                checkView.setVisibility(View.INVISIBLE);
            }
            // The lock icon is chosen by the template's TTid.
            iconView.setImageDrawable(LockStateChecker.getLockIcon(bean.getData().getTTid()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        XytInfoViewHolder magicViewHolder = (XytInfoViewHolder) viewHolder;
        magicViewHolder.bind(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads are ignored, so a partial update keeps the row as it was last drawn.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }
}
