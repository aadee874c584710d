package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradalio.gallery.model.MediaModel;
import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * A slot of the gallery's kit timeline. A filled slot shows its media's thumbnail, its duration
 * and a delete button; an empty slot shows its number and the slot's required duration. The
 * media's view type marks the selected slot (1 filled and selected, 3 empty and selected). A tap
 * reports a click, a long press on a filled slot starts a drag.
 */
public class ClipView extends FrameLayout {
    public interface Listener {
        void onClipClick(MediaModel item);

        void onClipLongPress(MediaModel item);
    }

    private final int index;
    private final TypefaceProvider typefaceProvider;
    private final ImageView roundImageView;
    private final TextView labelView;
    private final TextView deleteBtn;
    private final GradientDrawable frame = new GradientDrawable();
    private final float hopeHeight;
    private final float density;
    private MediaModel item;
    private Listener listener;
    private boolean focused;
    private boolean dragging;
    private boolean willReplace;
    private int parentWidth;
    private float msPerPx = 1f;
    private long totalTime;

    public ClipView(Context context, MediaModel item, int index, TypefaceProvider typefaceProvider) {
        super(context);
        this.index = index;
        this.typefaceProvider = typefaceProvider;
        density = context.getResources().getDisplayMetrics().density;
        hopeHeight = 70 * density;
        final float radius = 6 * density;

        roundImageView = new ImageView(context);
        roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        roundImageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        roundImageView.setClipToOutline(true);
        int margin = (int) (2 * density);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.setMargins(margin, margin, margin, margin);
        addView(roundImageView, imageParams);

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(11);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        deleteBtn = new TextView(context);
        deleteBtn.setText("×");
        deleteBtn.setGravity(Gravity.CENTER);
        deleteBtn.setTextColor(Color.WHITE);
        deleteBtn.setBackgroundColor(Color.parseColor("#99000000"));
        int size = (int) (18 * density);
        addView(deleteBtn, new LayoutParams(size, size, Gravity.TOP | Gravity.END));

        frame.setCornerRadius(radius);
        frame.setColor(Color.TRANSPARENT);
        setForeground(frame);

        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClipClick(this.item);
            }
        });
        setOnLongClickListener(v -> {
            if (listener == null || this.item == null || TextUtils.isEmpty(this.item.getFilePath())) {
                return false;
            }
            listener.onClipLongPress(this.item);
            return true;
        });
        refresh(item);
    }

    public View getDeleteBtn() {
        return deleteBtn;
    }

    public View getRoundImageView() {
        return roundImageView;
    }

    public float getHopeHeight() {
        return hopeHeight;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the (possibly changed) media of this slot. */
    public void refresh(MediaModel item) {
        this.item = item;
        boolean filled = item != null && !TextUtils.isEmpty(item.getFilePath());
        if (filled) {
            Glide.with(this).load(item.getFilePath()).centerCrop().into(roundImageView);
            roundImageView.setBackgroundColor(Color.TRANSPARENT);
            labelView.setText(formatDuration(item.getDuration()));
            deleteBtn.setVisibility(dragging ? GONE : VISIBLE);
        } else {
            Glide.with(this).clear(roundImageView);
            roundImageView.setImageDrawable(null);
            roundImageView.setBackgroundColor(Color.parseColor("#3A3A3A"));
            long slotTime = item == null ? 0 : item.getPitDuration();
            labelView.setText(slotTime > 0 ? (index + 1) + "  " + formatDuration(slotTime) : String.valueOf(index + 1));
            deleteBtn.setVisibility(GONE);
        }
        if (typefaceProvider != null && typefaceProvider.getTypeface() != null) {
            labelView.setTypeface(typefaceProvider.getTypeface());
        }
        updateFrame();
    }

    public void setFocus(boolean focused, boolean animate) {
        this.focused = focused;
        float scale = focused && dragging ? 0.9f : 1f;
        if (animate) {
            animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
        updateFrame();
    }

    public void setIsDragging(boolean dragging) {
        this.dragging = dragging;
        setAlpha(dragging && !focused ? 0.6f : 1f);
        refresh(item);
    }

    public void setWillReplace(boolean willReplace) {
        if (this.willReplace != willReplace) {
            this.willReplace = willReplace;
            updateFrame();
        }
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public void setScale(float msPerPx, long totalTime) {
        this.msPerPx = msPerPx;
        this.totalTime = totalTime;
    }

    /** Follows the track's scroll: x is the clip's position on screen, y (-1: unchanged). */
    public void updateScroll(float x, int y) {
        // a slot scrolled fully out of the track's width does not need to draw
        setVisibility(parentWidth > 0 && (x + getWidth() < 0 || x > parentWidth) ? INVISIBLE : VISIBLE);
        if (y >= 0) {
            setTranslationY(y);
        }
    }

    private void updateFrame() {
        int viewType = item == null ? 0 : item.getMediaViewType();
        int color;
        if (willReplace) {
            color = Color.parseColor("#52C41A");
        } else if (viewType == 1 || viewType == 3) {
            color = Color.parseColor("#FFC53D");
        } else {
            color = Color.TRANSPARENT;
        }
        frame.setStroke((int) (2 * density), color);
        invalidate();
    }

    private static String formatDuration(long ms) {
        long tenths = Math.max(0, ms) / 100;
        return String.format(Locale.US, "%d.%ds", tenths / 10, tenths % 10);
    }
}
