package com.selvanex.teldedex.editor.widget.terminator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of an operation panel: cancel on the left, the title in the middle, confirm on the
 * right. Taps go to the TerminatorListener.
 */
public class Terminator extends LinearLayout {

    public interface TerminatorListener {
        void onCancel();

        void onConfirm();
    }

    private final TextView cancelView;
    private final TextView titleView;
    private final TextView confirmView;
    private TerminatorListener listener;

    public Terminator(Context context) {
        this(context, null);
    }

    public Terminator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        cancelView = createText(context, context.getString(android.R.string.cancel));
        titleView = createText(context, "");
        confirmView = createText(context, context.getString(android.R.string.ok));
        titleView.setGravity(Gravity.CENTER);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(confirmView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    private static TextView createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTerminatorListener(TerminatorListener listener) {
        this.listener = listener;
    }
}
