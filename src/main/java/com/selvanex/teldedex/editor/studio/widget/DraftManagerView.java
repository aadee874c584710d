package com.selvanex.teldedex.editor.studio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The bar of the draft list's manage (multi-select) mode: a select-all toggle and a delete button
 * showing how many drafts are selected. The listener gets onToggle(selectAll) and onDone (delete).
 */
public class DraftManagerView extends LinearLayout {
    private final TextView selectAllView;
    private final TextView deleteView;
    private ActionListener listener;
    private boolean allSelected;
    private int selectedCount;

    public DraftManagerView(Context context) {
        this(context, null);
    }

    public DraftManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF2B2B2B);
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(56));

        selectAllView = new TextView(context);
        selectAllView.setTextColor(0xFFFFFFFF);
        selectAllView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        selectAllView.setText(R.string.studio_select_all);
        addView(selectAllView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        deleteView = new TextView(context);
        deleteView.setTextColor(0xFFFFFFFF);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deleteView.setBackgroundColor(0xFFE5533D);
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setPadding(dp(20), dp(8), dp(20), dp(8));
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        selectAllView.setOnClickListener(v -> {
            setAllSelected(!allSelected);
            if (listener != null) {
                listener.onToggle(allSelected);
            }
        });
        deleteView.setOnClickListener(v -> {
            if (listener != null && selectedCount > 0) {
                listener.onDone();
            }
        });
        setSelectedCount(0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Marks the toggle as all selected or not; a tap then does the opposite. */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        selectAllView.setSelected(allSelected);
        selectAllView.setAlpha(allSelected ? 1f : 0.7f);
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /** Shows the count on the delete button, which works only with at least one draft selected. */
    public void setSelectedCount(int count) {
        selectedCount = Math.max(0, count);
        String label = getResources().getString(R.string.studio_delete_video);
        deleteView.setText(selectedCount > 0 ? label + " (" + selectedCount + ")" : label);
        deleteView.setEnabled(selectedCount > 0);
        deleteView.setAlpha(selectedCount > 0 ? 1f : 0.5f);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
