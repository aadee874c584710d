package com.selvanex.teldedex.common.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows an EntryGroup: its title as the text, and each entry's title coloured
 * (entry value) from its start offset (entry kind); with a callback each entry is clickable too.
 */
public class SpannableTextView extends AppCompatTextView {

    public interface SpanClickCallback {
        void onSpanClick(View view, String text);
    }

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(EntryGroup group, SpanClickCallback callback) {
        setSpanText(group, callback, true);
    }

    /** underline: whether clickable entries are underlined. */
    public void setSpanText(EntryGroup group, SpanClickCallback callback, boolean underline) {
        if (group == null || group.title == null) {
            setText("");
            return;
        }
        SpannableString text = new SpannableString(group.title);
        for (EntryGroup.Entry entry : group.entries) {
            if (entry.title == null || entry.kind < 0 || entry.kind + entry.title.length() > group.title.length()) {
                continue;
            }
            int end = entry.kind + entry.title.length();
            text.setSpan(new ForegroundColorSpan(entry.value), entry.kind, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (callback != null) {
                final String title = entry.title;
                final int color = entry.value;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        callback.onSpanClick(widget, title);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(underline);
                    }
                }, entry.kind, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
