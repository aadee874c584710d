/*
 * Shows a list of FileItem rows in a ListView, drawing each row's icon, name, checkbox and
 * divider, and lets the user tick rows. getView inflates a row once, caches its child views in a
 * ViewHolder stored as the view's tag, and rebinds the row on every call. A checkbox click flips
 * the item's selected flag, adjusts a running count of ticked rows and then calls the
 * SelectionListener, whose owner can ask isAllSelected. Callers must call setItems when they
 * replace the list and setAllSelected when they change every flag, because those two methods reset
 * or overwrite the count.
 */
package com.selvanex.teldedex.explorer.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class FileAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Holds the list passed to setItems by reference, so later changes the caller makes to that
     * list appear at the next notifyDataSetChanged.
     */
    private List<FileItem> items = new ArrayList<FileItem>();

    /**
     * Updated by row checkbox clicks and by setAllSelected. isAllSelected compares it with the
     * number of checkable rows.
     */
    private int selectedCount = 0;

    public interface SelectionListener {

        /**
         * Called after each checkbox click, once the item flag and the count have been updated.
         */
        void onSelectionChanged();
    }

    private SelectionListener listener = null;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the position and not the item when the list
        // is rebuilt.
        return position;
    }

    /**
     * Child views of one row, kept as the row's tag so that a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        ImageView iconView;
        TextView nameText;
        CheckBox checkBox;
        RelativeLayout checkLayout;
        RelativeLayout rowLayout;
        ImageView divider;
    }

    public void setItems(List<FileItem> items) {

        this.items = items;
        // Only the count is reset, and the selected flags inside the new items stay as they are.
        selectedCount = 0;
    }

    /**
     * The count uses only the checkable rows, excluding any LAST_DIR rows.
     */
    public void setAllSelected(boolean selected) {

        selectedCount = selected ? selectableCount() : 0;
    }

    /**
     * An empty list reports true, because both the checkable row count and the count are 0.
     */
    public boolean isAllSelected() {

        return selectableCount() == selectedCount;
    }

    /**
     * Counts the DIREC_OR_FILE rows only. For example, three such rows plus one LAST_DIR row give
     * 3.
     */
    private int selectableCount() {
        int count = 0;
        for (FileItem item : items) {
            if (item.getType() == FileItem.ItemType.DIREC_OR_FILE) {
                count++;
            }
        }
        return count;
    }

    public FileAdapter(Context context, SelectionListener selectionListener) {

        inflater = LayoutInflater.from(context);
        listener = selectionListener;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        final FileItem item = items.get(position);
        ViewHolder holder = new ViewHolder();
        // A null view means the list has no row to recycle, so a row is inflated and its children
        // are looked up once.
        if (v == null) {
            v = inflater.inflate(LayoutIds2.fileExplorerItem, null);
            holder.iconView = (ImageView) v.findViewById(ViewIds.fileIcon);
            holder.nameText = (TextView) v.findViewById(ViewIds.fileNameId);
            holder.checkBox = (CheckBox) v.findViewById(ViewIds.fileSelect);
            holder.checkLayout = (RelativeLayout) v.findViewById(ViewIds.checkLayoutId);
            holder.rowLayout = (RelativeLayout) v.findViewById(ViewIds.itemLayout);
            holder.divider = (ImageView) v.findViewById(ViewIds.fileItemDividerId);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Only DIREC_OR_FILE rows show a checkbox, and INVISIBLE still keeps the checkbox's space
        // in the layout.
        if (item.getType() == FileItem.ItemType.DIREC_OR_FILE) {
            holder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkLayout.setVisibility(View.INVISIBLE);
        }

        // The last row has no divider. With 5 items, positions 0 to 3 show it and position 4 hides
        // it.
        if ( position < (items.size() - 1) ) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }

        holder.iconView.setBackgroundDrawable(item.getIcon());
        holder.nameText.setText(item.getName());
        // A recycled row keeps its previous checkbox state, so the state is set again from the
        // item on every bind.
        holder.checkBox.setChecked(item.isSelected());
        final CheckBox checkBox = holder.checkBox;
        final FileAdapter adapter = this;
        // Each bind replaces the listener, so a recycled checkbox always acts on the item now at
        // this position.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                item.setSelected(!item.isSelected());
                checkBox.setChecked(item.isSelected());
                // Example: with 3 checkable rows all ticked the count is 3, and unticking one
                // gives 2, so isAllSelected turns false.
                if ( item.isSelected() ) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }

                if ( listener != null ) {
                    listener.onSelectionChanged();
                }
            }
        });

        return v;
    }
}
