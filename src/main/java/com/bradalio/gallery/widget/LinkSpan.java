/*
 * Clickable span that opens feedback through the action handler of the RegionLocaleInfo instance.
 * The click does nothing unless both that handler and a FragmentActivity obtained from the stored
 * context are available.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import unnamed.ActionHandler;
import unnamed.RegionLocaleInfo;
import unnamed.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final Context context;

    public LinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        ActionHandler handler = RegionLocaleInfo.Companion.getInstance().getActionHandler();
        if (handler != null) {
            FragmentActivity activity = ScreenUtils.asFragmentActivity(this.context);
            if (activity != null) {
                handler.showFeedback(activity);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // ClickableSpan's default styling applies the link color and an underline; turning the
        // underline off afterwards keeps only the color.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
