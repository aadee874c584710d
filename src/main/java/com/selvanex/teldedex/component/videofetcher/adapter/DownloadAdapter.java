package com.selvanex.teldedex.component.videofetcher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.component.videofetcher.listener.ItemClickListener;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;
import com.selvanex.teldedex.component.videofetcher.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download list: the file name, a progress bar and a state label that can be clicked.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.Holder> {
    private final Context context;
    private final List<DownloadTask> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<DownloadTask> tasks) {
        items.clear();
        if (tasks != null) {
            items.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    /** Sets the progress of the row whose task has the key and redraws that row. */
    public void updateItem(String key, Long progress) {
        for (int i = 0; i < items.size(); i++) {
            DownloadTask task = items.get(i);
            if (task.getKey().equals(key)) {
                task.progress = progress;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = DimensionUtils.dpToPx(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setSingleLine(true);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        texts.addView(name);
        texts.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TagTextView state = new TagTextView(context);
        LinearLayout.LayoutParams stateParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stateParams.leftMargin = padding;
        row.addView(state, stateParams);
        return new Holder(row, name, progress, state);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final DownloadTask task = items.get(position);
        holder.name.setText(task.name);
        holder.progress.setProgress((int) task.progress);
        holder.state.setText(stateText(context, task));
        holder.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, holder.state, items.get(pos));
                }
            }
        });
    }

    private static String stateText(Context context, DownloadTask task) {
        switch (task.state) {
            case DownloadTask.STATE_DOWNLOADING:
                return task.progress + "%";
            case DownloadTask.STATE_DONE:
                return context.getString(R.string.fetcher_open);
            case DownloadTask.STATE_FAILED:
                return context.getString(R.string.fetcher_retry);
            default:
                return context.getString(R.string.fetcher_waiting);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ProgressBar progress;
        final TagTextView state;

        Holder(View itemView, TextView name, ProgressBar progress, TagTextView state) {
            super(itemView);
            this.name = name;
            this.progress = progress;
            this.state = state;
        }
    }
}
