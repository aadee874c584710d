/*
 * Wraps one of two seek bars, chosen by the mode attribute, with an icon and a title/value panel,
 * and reports a value scaled by a range attribute. The constructor reads attributes, then inflates
 * the layout, binds the children, shows the bar for the mode and installs listeners on both bars.
 * Both listeners write the shared progress field and forward it to an optional ProgressListener,
 * hiding the icon and showing the value panel while a drag lasts. setProgress converts back to the
 * bar's raw scale.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.widget.seekbar.ReverseSeekBar;
import com.selvanex.teldedex.editorx.widget.seekbar.VHSeekBar;

import unnamed.AttrIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class FilterReverseSeekBarView extends FrameLayout {

    /**
     * Callers receive values already scaled by range; onDragStart carries no value.
     */
    public interface ProgressListener {
        void onDragStart();

        void onProgressChanged(FilterReverseSeekBarView view, int progress);

        void onDragStop(FilterReverseSeekBarView view, int value);
    }

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_VERTICAL = 2;

    private ReverseSeekBar reverseSeekBar;
    private VHSeekBar vhSeekBar;

    private ImageView icon;
    private LinearLayout valuePanel;
    private TextView titleView;
    private TextView valueView;

    private String label;
    private int mode = TYPE_NORMAL;
    /**
     * Read from the range attribute with a default of 100, but stays 0 if the view is built
     * without attributes, which zeroes every reported value and makes setProgress divide by zero.
     */
    private int range;
    /**
     * Last scaled value, from a drag or from setProgress; both bar listeners write it.
     */
    private int progress;
    private Drawable iconDrawable;
    private ProgressListener callback;

    public FilterReverseSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            // The TypedArray is recycled right after, so every value is copied into fields first.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.fsbAttrs);
            mode = a.getInteger(AttrIds.fsbMode, TYPE_NORMAL);
            label = a.getString(AttrIds.fsbTitle);
            iconDrawable = a.getDrawable(AttrIds.fsbIcon);
            range = a.getInteger(AttrIds.fsbRange, 100);
            a.recycle();
        }
        initViews();
    }

    private void updateViews() {
        titleView.setText(label);
        icon.setImageDrawable(iconDrawable);
        reverseSeekBar.setVisibility(mode == TYPE_VERTICAL ? GONE : VISIBLE);
        vhSeekBar.setVisibility(mode == TYPE_VERTICAL ? VISIBLE : GONE);
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(LayoutIds.editorxFilterReverseSeekBarView, this, true);
        icon = rootView.findViewById(ViewIds.fsbTopImgId);
        valuePanel = rootView.findViewById(ViewIds.fsbTopTextLayout);
        titleView = rootView.findViewById(ViewIds.fsbTopNameText);
        valueView = rootView.findViewById(ViewIds.fsbTopValueText);
        reverseSeekBar = rootView.findViewById(ViewIds.fsbReverseVerSeekBarId);
        vhSeekBar = rootView.findViewById(ViewIds.fsbVsbVerSeekBar);

        updateViews();
        setupSeekBars();
    }

    private void setupSeekBars() {
        // Setup reverse seek bar
        FilterReverseSeekBarView self = this;
        // self is captured because this inside the anonymous listeners refers to the listener, not
        // the view.
        reverseSeekBar.setCallback(new ReverseSeekBar.SeekBarListener() {
            @Override
            public void onProgressChanged(int newProgress) {
                // The raw value is negated and scaled: with range 50, a raw -40 gives
                // -(-40)*50/100 = 20; integer division truncates toward zero.
                progress = -newProgress * range / 100;
                // A plus sign is added only when the negated raw value is positive; negative
                // results already carry a minus from the number itself.
                valueView.setText((-newProgress > 0 ? "+" : "") + progress);
                if (callback != null) {
                    callback.onProgressChanged(self, progress);
                }
            }

            @Override
            public void onStartTrackingTouch() {
                icon.setVisibility(GONE);
                valuePanel.setVisibility(VISIBLE);
                if (callback != null) {
                    callback.onDragStart();
                }
            }

            @Override
            public void onStopTrackingTouch(int newProgress) {
                // Same conversion as during the drag, but the value text is not refreshed here.
                progress = -newProgress * range / 100;
                icon.setVisibility(VISIBLE);
                valuePanel.setVisibility(GONE);
                if (callback != null) {
                    callback.onDragStop(self, progress);
                }
            }
        });

        // Setup VH seek bar
        vhSeekBar.setCallback(new VHSeekBar.OnSeekListener() {
            @Override
            public void onStart(int progress) {
                icon.setVisibility(GONE);
                valuePanel.setVisibility(VISIBLE);
                if (callback != null) {
                    callback.onDragStart();
                }
            }

            @Override
            public void onProgressChanged(VHSeekBar seekBar, int newProgress) {
                // No negation on this bar: with range 100, a raw 30 gives 30, and the text gets no
                // plus sign.
                progress = newProgress * range / 100;
                valueView.setText(String.valueOf(progress));
                if (callback != null) {
                    callback.onProgressChanged(self, progress);
                }
            }

            @Override
            public void onStop(int newProgress) {
                progress = newProgress * range / 100;
                icon.setVisibility(VISIBLE);
                valuePanel.setVisibility(GONE);
                if (callback != null) {
                    callback.onDragStop(self, progress);
                }
            }
        });
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCallback(ProgressListener callback) {
        this.callback = callback;
    }

    /**
     * Only dims the icon to 30% alpha; the bars and the callback are not changed here.
     */
    public void setDisable(boolean disable) {
        icon.setAlpha(disable ? 0.3f : 1.0f);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Inverse of the listener conversion: with range 50, progress 20 becomes -20*100/50 = -40
        // on the reverse bar.
        if (TYPE_NORMAL == mode) {
            reverseSeekBar.setProgress(-progress * 100 / range);
        } else {
            // The vertical bar gets the value without negation, so progress 20 with range 50
            // becomes 40.
            vhSeekBar.setProgress(progress * 100 / range);
        }
    }
}
