/*
 * RecyclerView adapter that shows the text of each theme subtitle model as one row. It tells an
 * ItemSelectListener the row position and model when a row's text is tapped. The list is shared
 * with the caller, and updateTitleText writes new text straight into its models. setTitles must be
 * called before the RecyclerView asks for a count or binds rows, because the list starts out null.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleTitleAdapter extends RecyclerView.Adapter<SubtitleTitleAdapter.TitleViewHolder> {

    private List<EngineSubtitleInfoModel> titles;
    private LayoutInflater inflater;
    private ItemSelectListener itemSelectListener;


    public interface ItemSelectListener {
        void onItemSelect(int pos, EngineSubtitleInfoModel model);
    }

    public SubtitleTitleAdapter(Context context, ItemSelectListener listener) {
        inflater = LayoutInflater.from(context);
        itemSelectListener = listener;
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller are seen on the
     * next bind. notifyDataSetChanged redraws every row.
     */
    public void setTitles(List<EngineSubtitleInfoModel> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void updateTitleText(int pos, String desc) {
        // Only positions past the end are skipped. The model's mText is changed in place, and then
        // just that row is rebound.
        if(pos < titles.size()) {
            titles.get(pos).mText = desc;
            notifyItemChanged(pos);
        }
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets correct layout params.
        View contentView = inflater.inflate(LayoutIds2.editorxThemeSubtitleItem, viewGroup, false);
        TitleViewHolder holder = new TitleViewHolder(contentView);
        holder.titleText = contentView.findViewById(ViewIds.tvEditorThemeTitleId);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int i) {
        EngineSubtitleInfoModel info = titles.get(i);
        Log.d("ThemeTitleAdapter", "info=" + new Gson().toJson(info));
        holder.titleText.setText(info.mText);
        // Each bind makes a new listener that captures the position at bind time. Row 3 therefore
        // reports position 3 until it is rebound.
        holder.titleText.setOnClickListener(new ItemClickListener(i));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class ItemClickListener implements View.OnClickListener {

        private int position;

        public ItemClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickGuard reports as too fast are dropped, so double taps do not fire the
            // selection twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The model is read from the current list at the captured position, so it reflects any
            // in-place text updates.
            EngineSubtitleInfoModel model = titles.get(position);
            itemSelectListener.onItemSelect(position, model);
        }
    }
}
