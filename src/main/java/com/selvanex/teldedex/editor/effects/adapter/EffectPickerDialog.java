package com.selvanex.teldedex.editor.effects.adapter;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.recycleviewutil.CustomRecyclerViewAdapter;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;

import java.util.List;

/**
 * Lets the user pick one of several effects that lie under a tap on the preview: a dialog with a
 * grid of the effect items.
 */
public class EffectPickerDialog extends Dialog {
    private static final int COLUMNS = 4;

    private final CustomRecyclerViewAdapter adapter = new CustomRecyclerViewAdapter();

    public EffectPickerDialog(Activity activity) {
        super(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItem(position).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    public void setItems(List<EffectItem> items) {
        adapter.setData(items);
    }

    public void showPicker() {
        if (!isShowing()) {
            show();
        }
    }
}
