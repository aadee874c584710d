package com.selvanex.teldedex.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: append(text) appends a piece, and the style calls that follow
 * (setUnderline(), setForegroundColor(color), setFontSize(size) text size in dp) apply to the last piece.
 * create() returns the text.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /** Appends a piece of text; later style calls apply to it. */
    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** Underlines the last piece. */
    public SpanUtils setUnderline() {
        return span(new UnderlineSpan());
    }

    /** Colours the last piece. */
    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** Sets the size of the last piece, in dp. */
    public SpanUtils setFontSize(int sizeDp) {
        return span(new AbsoluteSizeSpan(sizeDp, true));
    }

    /** The styled text. */
    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils span(Object what) {
        builder.setSpan(what, start, builder.length(), flags);
        return this;
    }

    /** Applies the style calls that follow with these span flags (set before them). */
    public SpanUtils setFlag(int flags) {
        this.flags = flags;
        return this;
    }

    public SpanUtils setBold() {
        return span(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD));
    }

    public SpanUtils setFontSize(int size, boolean dp) {
        return span(new AbsoluteSizeSpan(size, dp));
    }
}
