package com.selvanex.teldedex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that survives the "Inconsistency detected" IndexOutOfBoundsException RecyclerView
 * throws during layout when its adapter changed without a matching notify call; the layout pass
 * is dropped and the next one redraws the list.
 */
public class HotFixRecyclerView extends RecyclerView {

    private static final String TAG = "HotFixRecyclerView";

    public HotFixRecyclerView(Context context) {
        super(context);
    }

    public HotFixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotFixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "layout skipped", e);
        }
    }
}
