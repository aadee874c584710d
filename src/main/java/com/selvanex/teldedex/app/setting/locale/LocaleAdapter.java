/*
 * Lists locale names in a RecyclerView and tracks one checked row. A caller fills it with setList,
 * may preselect a row with select, and later reads the user's choice through getSelectedPosition.
 * Tapping a row or calling select stores the index and rebinds every row, so only that row shows
 * its check icon.
 */
package com.selvanex.teldedex.app.setting.locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.router.setting.LocaleModel;

import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder> {
    private Context mContext;
    private List<LocaleModel> mList;
    /**
     * Index of the checked row. The value -1 means none, so no row shows the icon until a tap or a
     * call to select.
     */
    private int selectedPosition = -1;

    public LocaleAdapter(Context context) {
        mContext = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setList(List<LocaleModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public LocaleViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new LocaleViewHolder(
                LayoutInflater.from(mContext).inflate(LayoutIds2.community_recy_choose_language, parent, false));
    }

    public void bindItem(LocaleViewHolder holder, int position) {
        // Skips binding when setList has not been called yet or when the list has shrunk below
        // this position.
        if (mList == null || position >= mList.size()) {
            return;
        }
        final LocaleModel localeModel = mList.get(position);

        holder.nameView.setText(localeModel.name);
        holder.checkIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        // The lambda keeps the position from bind time, but the full refresh after each tap
        // rebinds every row, so the stored positions are renewed as well. For example, tapping row
        // 2 sets selectedPosition to 2, and afterwards only row 2 shows its icon.
        holder.itemView.setOnClickListener(view -> {
            selectedPosition = position;
            LocaleAdapter.this.notifyDataSetChanged();
        });
    }

    public void select(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LocaleViewHolder holder, int position) {
            bindItem(holder, position);
    }

    @NonNull
    @Override
    public LocaleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }

    public class LocaleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView checkIcon;

        public LocaleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.choose_name);
            checkIcon = itemView.findViewById(ViewIds.choose_icon);
        }
    }
}
