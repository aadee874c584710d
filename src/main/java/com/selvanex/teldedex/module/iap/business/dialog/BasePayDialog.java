package com.selvanex.teldedex.module.iap.business.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pay dialog made of a header and one row per pay channel; subclasses make the views.
 */
public abstract class BasePayDialog {

    public abstract View createHeaderView(Context context, ViewGroup vp);

    /** Rows may be null for a channel that is not offered; they are skipped. */
    public abstract List<View> createItemViews(Context context, ViewGroup vp);
}
