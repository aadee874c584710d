/*
 * Lists filter package tabs for a RecyclerView, with two fixed rows in front: a recent tab at
 * position 0 and a none tab at position 1, then one tab per package in data. One groupCode string
 * marks the selected tab: "recent" and "null" select the fixed rows, and any other value selects
 * the package with that exact group code. selectGroup changes that string and refreshes only the
 * rows it affects. Clicks go to the PackageActionListener.
 */
package com.selvanex.teldedex.editorx.board.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplatePackageUIBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 包适配器
 *
 */
public class FilterPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so no tab is selected until selectGroup is called.
     */
    private String groupCode = "";

    /**
     * The package at index i is shown at row i + 2.
     */
    public List<TemplatePackageUIBean> data = new ArrayList<>();
    private PackageActionListener listener;

    public void setListener(PackageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        //默认要头部加上最近布局 和none 布局
        return data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 0 (recent) and row 1 gets type 2 (none); every other row is a package,
        // type 1.
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                ((RecentViewHolder) holder).bind(position);
                break;
            case 1:
                ((PackageViewHolder) holder).bind(position);
                break;
            case 2:
                ((NoneViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new RecentViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterNomarlTitleItemHead, parent, false));
            case 1:
                return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterNomarlTitleItem, parent, false));
            case 2:
                return new NoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.editorxFilterNomarlTitleItemNull, parent, false));
        }

        return null;
    }

    public void setData(List<TemplatePackageUIBean> data) {
        // Keeps the given list itself rather than a copy.
        this.data = data;
        notifyDataSetChanged();
    }

    public void selectGroup(String groupCode) {
        // The new code is stored before the early return, so an unchanged value triggers no
        // refresh.
        String oldGroupCode = this.groupCode;
        this.groupCode = groupCode;
        if (Objects.equals(oldGroupCode, groupCode)){
            return;
        }
        boolean e1 = false;
        boolean e2 = false;

        // Both fixed rows are refreshed without a check, since either one may be losing or gaining
        // the selection.
        notifyItemChanged(0);
        notifyItemChanged(1);

        // Refreshes the package rows that match the old and the new code, shifted past the two
        // fixed rows, and stops once both have been seen. For example, old "a" at index 0 and new
        // "b" at index 3 refresh rows 2 and 5. A code that matches no package lets the loop run to
        // the end.
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(oldGroupCode, data.get(i).getData().getGroupCode())) {
                notifyItemChanged(i + 2);
                e1 = true;
            }
            if (Objects.equals(this.groupCode, data.get(i).getData().getGroupCode())) {
                notifyItemChanged(i + 2);
                e2 = true;
            }
            if (e1 && e2) {
                break;
            }
        }
    }

    /**
     * Matches without regard to case, unlike the exact match used for selection, and returns null
     * when no package matches.
     */
    public TemplatePackageUIBean findByGroupCode(String groupCode) {
        for (TemplatePackageUIBean item : data) {
            if (item.getData().groupCode.equalsIgnoreCase(groupCode)) {
                return item;
            }
        }
        return null;
    }

    public class RecentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View indicatorView;

        public RecentViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIds.tv);
            indicatorView = itemView.findViewById(ViewIds.vSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FilterPackageAdapter.this.listener != null) {
                        FilterPackageAdapter.this.listener.onRecentClick();
                    }
                }
            });
        }

        public void bind(int position) {
            // Selected only when groupCode is exactly "recent".
            if ("recent".equals(groupCode)) {
                titleView.setSelected(true);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                titleView.setSelected(false);
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class NoneViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View indicatorView;

        public NoneViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(ViewIds.tv);
            this.indicatorView = itemView.findViewById(ViewIds.vSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FilterPackageAdapter.this.listener != null) {
                        FilterPackageAdapter.this.listener.onNoneClick();
                    }
                }
            });
        }

        public void bind(int position) {
            // The none tab counts as selected when groupCode is the literal string "null".
            if ("null".equals(groupCode)) {
                this.titleView.setSelected(true);
                this.indicatorView.setVisibility(View.VISIBLE);
            } else {
                this.titleView.setSelected(false);
                this.indicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View indicatorView;
        private TemplatePackageUIBean boundBean;

        public PackageViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(ViewIds.tv);
            this.indicatorView = itemView.findViewById(ViewIds.vSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FilterPackageAdapter.this.listener != null) {
                        FilterPackageAdapter.this.listener.onPackageClick(boundBean);
                    }
                }
            });
        }

        public void bind(int position) {
            // Subtracts the two fixed rows to get the package's index in data.
            this.boundBean = data.get(position - 2);
            titleView.setText(boundBean.getData().getTitle());

            // Exact, case-sensitive match against the package's group code.
            if (groupCode.equals(boundBean.getData().getGroupCode())) {
                titleView.setSelected(true);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                titleView.setSelected(false);
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * onPackageClick receives the package bound to the clicked row.
     */
    public interface PackageActionListener {
        void onRecentClick();

        void onPackageClick(TemplatePackageUIBean uiBean);

        void onNoneClick();
    }
}
