/*
 * Shows a list of subtitle text entries in a RecyclerView, keeps at most one row selected, and
 * reports taps to a listener. createItemViewHolder inflates a row and caches its three views in a
 * ViewHolder. bindItem fills those views from the model list and picks the selected or normal look
 * by comparing the row with selectedPosition. Each row's click listener keeps its bind-time
 * position, updates selectedPosition and rebinds the old and new rows so the highlight moves. The
 * list is held by reference, so updateSubtitleText writes straight into the caller's models.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;

import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 字幕列表的适配器
 */
public class SubtitleAdapter extends RecyclerView.Adapter {

    /**
     * -1 means nothing is selected: no row position is negative, so no row matches until the first
     * accepted tap.
     */
    private int selectedPosition = -1;
    private List<EngineSubtitleInfoModel> subtitles;
    private LayoutInflater inflater;
    private OnSubtitleSelectListener listener;

    public SubtitleAdapter(Context context, List<EngineSubtitleInfoModel> subtitles, OnSubtitleSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.subtitles = subtitles;
        this.listener = listener;
    }

    /**
     * 更新文本内容.文本与位置是一一对应的.
     */
    public void updateSubtitleText(int position, String s) {
        // Only the upper bound is checked; a position equal to or past the list size is ignored
        // without error.
        if (position < subtitles.size()) {
            subtitles.get(position).mText = s;
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * 创建itemviewholder
     */
    public ViewHolder createItemViewHolder(ViewGroup parent,
                                           int viewtype) {

        View layout = inflater.inflate(
                LayoutIds2.editorTitleTextEditItemLayout, parent, false);
        ViewHolder holder = new ViewHolder(layout);
        holder.itemLayout = (RelativeLayout) layout
                .findViewById(ViewIds.rlEditorThemeTitleId);

        holder.subtitleText = (TextView) layout
                .findViewById(ViewIds.tvEditorThemeTitleId);
        holder.selectedIcon = (ImageView) layout
                .findViewById(ViewIds.ivEditorThemeTitleEditflag);
        return holder;
    }


    public void bindItem(ViewHolder holder, final int position) {
        EngineSubtitleInfoModel title = subtitles.get(position);
        holder.subtitleText.setText(title.mText);

        //选中项显示标记和高亮背景
        if (selectedPosition == position) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(EditorDrawableIds.editorShapeThemeTitleSelectRoundedCorner);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
            holder.itemLayout.setBackgroundResource(EditorDrawableIds.editorShapeThemeTitleNormalRoundedCorner);
        }

        // A new listener is made on every bind so its stored position matches the data this holder
        // now shows.
        holder.itemLayout.setOnClickListener(new ItemClickListener(position));
    }

    public class ItemClickListener implements View.OnClickListener {

        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickGuard judges too quick are dropped before any selection state
            // changes.
            if (ClickGuard.isFastClick()) {
                return;
            }
            EngineSubtitleInfoModel info=subtitles.get(position);
            // Tapping the row that is already selected only reports a reselect with its position;
            // the selection and highlight stay unchanged.
            if (selectedPosition == position) {
                if (listener != null)
                    listener.onSubtitleReselected(position, info);
                return;
            }
            if (listener != null) {
                listener.onSubtitleSelected(info);
            }
            // Both rows are rebound so the mark and background move together. For example, with
            // row 2 selected and row 5 tapped, selectedPosition becomes 5 and rows 2 and 5 are
            // redrawn.
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);

        }
    }

    public interface OnSubtitleSelectListener {
        void onSubtitleSelected(EngineSubtitleInfoModel title);

        void onSubtitleReselected(int pos, EngineSubtitleInfoModel title);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        TextView subtitleText;
        /**
         * Set to INVISIBLE rather than GONE when the row is not selected, so it still takes up its
         * space in the row.
         */
        ImageView selectedIcon;//itemLayout被选中的时候出现

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
