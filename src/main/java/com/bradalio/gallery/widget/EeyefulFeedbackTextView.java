/*
 * Text view whose text is a resource format string with the feedback label inserted. The label's
 * range is colored and made clickable through LinkSpan, and LinkMovementMethod is what routes taps
 * on that range to the span. Strings come from the application's resources rather than from the
 * given context.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import unnamed.AppStringIds;
import unnamed.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EeyefulFeedbackTextView extends AppCompatTextView {

    public EeyefulFeedbackTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EeyefulFeedbackTextView(Context context, AttributeSet attributeSet, int defaultSize) {
        super(context, attributeSet, defaultSize);
        Intrinsics.checkNotNullParameter(context, "context");
        // The format string must contain a placeholder for the label; otherwise indexOf returns -1
        // and setSpan rejects the range.
        int emsg = AppStringIds.eeyefulPageNoMoreData;
        String text = ScreenUtils.getApplication().getResources().getString(emsg);
        Intrinsics.checkNotNullExpressionValue(text, "app.resources.getString(this)");
        String linkText = ScreenUtils.getApplication().getResources().getString(AppStringIds.eeyefulPageFeedback);
        Intrinsics.checkNotNullExpressionValue(linkText, "app.resources.getString(this)");
        Object[] args = new Object[]{linkText};
        text = String.format(text, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        // Takes the first occurrence, so if the template's own text contains the label wording
        // before the placeholder, the spans land there instead.
        int start = text.indexOf(linkText);
        SpannableString spannableStr = new SpannableString(text);
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(Color.parseColor("#3374ff"));
        // Both spans cover the same range, so the colored text is
        // exactly the clickable text.
        spannableStr.setSpan(new LinkSpan(context), start, linkText.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(linkSpan, start, linkText.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without this movement method, taps on a ClickableSpan are not delivered and the label
        // would only look like a link.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(spannableStr);
    }

    public EeyefulFeedbackTextView(Context context, AttributeSet attributeSet, int defaultSize, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops attributeSet and bit 4 forces the style attribute to 0; the
        // two-argument constructor passes mask 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defaultSize);
    }
}
