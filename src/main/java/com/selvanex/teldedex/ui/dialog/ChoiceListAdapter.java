/*
 * Backs a RecyclerView single-choice list. The constructor copies the given text items into a list
 * and records which index starts selected, and each bound row shows a radio button that is checked
 * only for that index. Tapping a row reports the view, position and text to an optional
 * ItemClickListener, moves the selection to the tapped position and rebinds every row so only the
 * tapped row stays checked. The view holder reaches the adapter's listener and list through the
 * static accessors.
 */
package com.selvanex.teldedex.ui.dialog;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ChoiceListAdapter extends RecyclerView.Adapter {
    private List<CharSequence> mList;
    private ItemClickListener itemListener;
    /**
     * Position whose radio button is checked; a value that matches no position, such as -1, leaves
     * every row unchecked.
     */
    private int selectedIndex;

    public static ItemClickListener getItemListener(ChoiceListAdapter adapter) {
        return adapter.itemListener;
    }

    public void setItemListener(ItemClickListener listener) {
        itemListener = listener;
    }

    /**
     * Returns early when getItem yields null, leaving the recycled row's previous state untouched.
     * Otherwise the row's selected state and its radio button both follow whether index equals
     * selectedIndex; with selectedIndex 2, only row 2 is checked.
     */
    public void bindItem(ChoiceViewHolder viewHolder, int index) {
        CharSequence text = getItem(index);
        if (text == null) {
            return;
        }
        boolean selected = index == selectedIndex;
        viewHolder.itemView.setSelected(selected);
        viewHolder.radioButton.setChecked(selected);
        viewHolder.titleText.setText(text);
    }

    public ChoiceListAdapter(int selected, CharSequence[] items) {
        selectedIndex = selected;
        // Elements are copied into a new list sized to the array, so later writes to the array do
        // not change the rows.
        mList = new ArrayList<>(items.length);
        Collections.addAll(mList, items);
    }

    private CharSequence getItem(int position) {
        // Returns null for a missing or empty list so bindItem can skip the row; a non-empty list
        // is indexed directly by position.
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(position);
    }

    public static List getItems(ChoiceListAdapter adapter) {
        return adapter.mList;
    }

    public ChoiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.dialogListitemSinglechoice, parent,
                false));
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ChoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface ItemClickListener {
        void onItemClicked(View view, int position, CharSequence item);
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        final ChoiceListAdapter owner;
        private final RadioButton radioButton;
        private final TextView titleText;

        public ChoiceViewHolder(View view) {
            super(view);
            owner = ChoiceListAdapter.this;
            radioButton = view.findViewById(ViewIds.control);
            titleText = view.findViewById(ViewIds.applovinTitle);
            titleText.setTextColor(ContextCompat.getColor(view.getContext(), ColorResources.defaultTextColor));
            try {
                titleText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires only when one is set and the adapter position is below
                    // the item count; it receives the text at that position.
                    if ((getItemListener(owner)) != null && getItems(owner) != null &&
                            getItems(owner).size() > getAdapterPosition()) {
                        (getItemListener(owner)).onItemClicked(v, getAdapterPosition(), (CharSequence) getItems(owner).get(getAdapterPosition()));
                    }
                    // The selection moves whether or not a listener exists. Notifying the whole
                    // data set rebinds every row so the previously checked one clears, while the
                    // direct setChecked gives immediate feedback on the tapped row.
                    owner.selectedIndex = getAdapterPosition();
                    owner.notifyDataSetChanged();
                    radioButton.setChecked(true);
                }
            });
        }
    }
}
