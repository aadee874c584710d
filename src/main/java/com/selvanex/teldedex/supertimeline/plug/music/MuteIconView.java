/*
 * Shows the mute-all state as a centred icon above an auto-sized label, inside a box sized 64 × 58
 * dp. setMuteAll swaps both the label text and the icon resource. setTexts stores the two captions
 * and shows the one that matches the current state. Captions start empty, so the label reads
 * nothing until setTexts is called.
 */
package com.selvanex.teldedex.supertimeline.plug.music;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import androidx.core.widget.TextViewCompat;
import unnamed.EditorDrawableIds;

/**
 * Icon with a label that shows the mute-all state.
 */
public class MuteIconView extends BaseClipView2 {
    private ImageView icon;
    private AppCompatTextView label;
    private boolean muted = false;
    private String mutedText = "";
    private String unmutedText = "";

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * given context.
     */
    private float width = DensityUtil.dpToPx(getContext(), 64);
    private float height = DensityUtil.dpToPx(getContext(), 58);
    private float iconSize = DensityUtil.dpToPx(getContext(), 24);

    private float padding = DensityUtil.dpToPx(getContext(), 4);

    @Override
    public float getPreferredWidth() {
        return width;
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
    }

    public MuteIconView(Context context, TimelineContext viewContext) {
        super(context, viewContext);
        initViews();
    }

    private void initViews() {
        icon = new ImageView(getContext());
        addView(icon);
        label = new AppCompatTextView(getContext());
        label.setTextColor(0xFFE6E6E6);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        // 1 is TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM, and the next call narrows the range to
        // 8–10 sp in 1 sp steps.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(label, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, 8, 10, 1,  TypedValue.COMPLEX_UNIT_SP);
        addView(label);
        // muted starts false, so the initial icon is superTimelineAudioMuteAll with an empty
        // label.
        setMuteAll(muted);
    }

    public void setTexts(String muted, String unmuted) {
        this.mutedText = muted;
        this.unmutedText = unmuted;
        // Only the caption for the current state is shown; the other is kept for the next
        // setMuteAll.
        if (this.muted) {
            this.label.setText(muted);
        } else {
            this.label.setText(unmuted);
        }
    }

    @Override
    public float getPreferredHeight() {
        return height;
    }

    public int getXOffset() {
        return 0;
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The icon is an iconSize square centred horizontally: with hopeWidth 192 and iconSize 72
        // it spans 60 to 132.
        icon.layout((int) ((getHopeWidth() - iconSize) / 2), 0, (int) ((getHopeWidth() + iconSize) / 2),
                (int) iconSize);
        // The label starts padding below the icon and fills the rest of the box to its bottom.
        label.layout(0, (int) (iconSize + padding), (int) (getHopeWidth()), (int) (getHopeHeight()));
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec((int) hopeWidth, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec((int) hopeHeight, MeasureSpec.EXACTLY);
        // The label is measured at the full box size, and onLayout then gives it a shorter final
        // frame below the icon.
        label.measure(width, height);
        // The icon gets the parent's specs unchanged, but onLayout still fixes its frame to the
        // iconSize square.
        icon.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
    }

    public void setMuteAll(boolean muteAll) {
        this.muted = muteAll;
        if (muted) {
            label.setText(mutedText);
            icon.setImageResource(EditorDrawableIds.superTimelineAudioOpenAll);
        } else {
            label.setText(unmutedText);
            icon.setImageResource(EditorDrawableIds.superTimelineAudioMuteAll);
        }
    }
}
