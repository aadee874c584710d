package com.selvanex.teldedex.common.recycleviewutil;

import android.app.Activity;
import android.content.Context;

/**
 * One row of a CustomRecyclerViewAdapter: it names its layout, binds its data into the row's
 * holder, and says how many grid columns it spans.
 *
 * @param <T> the data the row shows
 */
public abstract class EffectItem<T> {
    private final Context context;
    private T itemData;

    public EffectItem(Context context) {
        this(context, null);
    }

    public EffectItem(Context context, T itemData) {
        this.context = context;
        this.itemData = itemData;
    }

    public Context getContext() {
        return context;
    }

    /** The activity the row was made for; null when it was made with another context. */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public T getItemData() {
        return itemData;
    }

    /** The layout the row inflates; rows with the same layout share view holders. */
    public abstract int getLayoutId();

    public abstract void onBindView(BaseHolder holder, int position);

    /** The grid columns the row spans. */
    public int getSpanSize() {
        return 1;
    }
}
