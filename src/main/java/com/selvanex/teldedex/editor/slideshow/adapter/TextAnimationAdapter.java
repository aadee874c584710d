/*
 * Lists text animation entries with at most one selected row, marked by a check icon and a
 * highlighted background. Each bind attaches an AnimItemClickListener holding that row's position.
 * Tapping an unselected row moves selectedPosition and rebinds the old and new rows, and tapping
 * the selected row only reports back. Callers supply the entries with setAnimInfos and can change
 * one entry's text with updateText.
 */
package com.selvanex.teldedex.editor.slideshow.adapter;

import teldedex.engine.base.QTextAnimationInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class TextAnimationAdapter extends RecyclerView.Adapter {

    public void setListener(TextAnimationAdapter.OnAnimationSelectListener listener) {
        this.listener = listener;
    }

    private OnAnimationSelectListener listener;

    /**
     * If no selection, the value is -1
     */
    private int selectedPosition=-1;

    public TextAnimationAdapter(Context context) {
        this.context=context;
    }

    public void updateText(int position, String text) {
        // Only the upper bound is checked; the row gets a full rebind to show the new text.
        if(position<animInfos.size()){
            animInfos.get(position).setText(text);
            notifyItemChanged(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TextAnimViewHolder createHolder(ViewGroup parent, int viewType) {
        // The child views are looked up once here and kept on the holder, so bindItem does no view
        // searches.
        View itemView = LayoutInflater.from(context).inflate(LayoutIds2.editor_title_text_edit_item_layout, parent, false);
        TextAnimViewHolder holder = new TextAnimViewHolder(itemView);
        holder.container=itemView.findViewById(ViewIds.rlEditorThemeTitleId);
        holder.titleText=itemView.findViewById(ViewIds.tvEditorThemeTitleId);
        holder.checkIcon=itemView.findViewById(ViewIds.ivEditorThemeTitleEditflag);
        return holder;
    }

    public void setAnimInfos(List<QTextAnimationInfo> animInfos) {
        // Keeps the caller's list itself rather than a copy, so updateText writes into that list;
        // selectedPosition is not reset.
        this.animInfos = animInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return animInfos.size();
    }

    public void bindItem(TextAnimViewHolder holder, int position) {
        final QTextAnimationInfo animInfo = animInfos.get(position);
        holder.titleText.setText(animInfo.getText());

        if(selectedPosition==position){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.container.setBackgroundResource(EditorDrawableIds.editor_shape_theme_title_select_rounded_corner);
        }else{
            // INVISIBLE rather than GONE, so the icon keeps its space on unselected rows.
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.container.setBackgroundResource(EditorDrawableIds.editor_shape_theme_title_normal_rounded_corner);
        }
        // A fresh listener per bind captures the position of that moment; selection changes rebind
        // both affected rows, so their listeners stay current.
        holder.container.setOnClickListener(new TextAnimationAdapter.AnimItemClickListener(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TextAnimViewHolder) viewHolder, position);
    }

    private Context context;
    private List<QTextAnimationInfo> animInfos =new ArrayList<>();

    public static interface OnAnimationSelectListener{
        void onAnimSelected(int position, QTextAnimationInfo animInfo);
        void onAnimReselected(int position, QTextAnimationInfo animInfo);
    }

    public static class TextAnimViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView titleText;
        ImageView checkIcon;

        public TextAnimViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AnimItemClickListener implements View.OnClickListener {
        private int position;

        public AnimItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Fast repeated taps, as judged by ClickGuard, are dropped.
            if (ClickGuard.isFastDoubleClick()) {
                return;
            }
            QTextAnimationInfo animInfo = animInfos.get(position);
            // Tapping the row that is already selected reports onAnimSelected and redraws nothing.
            if(AnimItemClickListener.this.position==selectedPosition){
                if(listener!=null){
                    listener.onAnimSelected(position,animInfo);
                }
                return;
            }

            if(listener!=null){
                listener.onAnimReselected(position,animInfo);
            }

            // Both rows are rebound so the check moves; e.g. row 1 selected, tap row 3: rows 1 and
            // 3 redraw, and only row 3 shows the check.
            int prePos=selectedPosition;
            selectedPosition=position;
            notifyItemChanged(prePos);
            notifyItemChanged(selectedPosition);
        }
    }
}
