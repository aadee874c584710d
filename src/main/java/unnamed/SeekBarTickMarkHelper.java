/*
 * Adds tick marks to a SeekBar on top of the ProgressBarHelper base. It reads the thumb, tick
 * drawable and tick tint from styled attributes. It wraps and tints the tick drawable, then draws
 * one tick per step across the padded track. The tick drawable is kept in step with the bar: it is
 * registered as the bar's drawable callback, takes the bar's layout direction and drawable state,
 * and is invalidated or jumped when the host view forwards those events. The host view must call
 * drawTickMarks while drawing and forward drawableStateChanged and jumpDrawablesToCurrentState.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTickMarkHelper extends ProgressBarHelper {

    public final SeekBar seekBar;

    /**
     * Replaced by a tinted wrapper in applyTickMarkTint. Always set through setTickMark so
     * callbacks stay correct.
     */
    public Drawable tickMark;

    public ColorStateList tickMarkTintList = null;

    public PorterDuff.Mode tickMarkTintMode = null;

    /**
     * These flags record whether tint or tint mode were set explicitly. Without them,
     * applyTickMarkTint leaves the drawable untinted and unwrapped.
     */
    public boolean hasTickMarkTint = false;

    public boolean hasTickMarkTintMode = false;

    public SeekBarTickMarkHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    /**
     * Reads the base attributes first, then the AppCompatSeekBar ones, saving the attribute data
     * on the view for layout inspection. The array is recycled before the tint is applied, because
     * applyTickMarkTint only reads fields.
     */
    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] attrs = R.styleable.AppCompatSeekBar;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, attrs, i, 0);
        SeekBar seekBar = this.seekBar;
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), attrs, attributeSet, attributes.getWrappedTypeArray(), i, 0);
        // getDrawableIfKnown may return null, in which case the bar keeps its existing thumb.
        Drawable thumb = attributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        setTickMark(attributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        int tintModeIndex = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        if (attributes.hasValue(tintModeIndex)) {
            // The current mode is passed as the fallback for an unrecognised value, and -1 is the
            // default when the attribute holds no int.
            this.tickMarkTintMode = TintModes.parseTintMode(attributes.getInt(tintModeIndex, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        int tintIndex = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (attributes.hasValue(tintIndex)) {
            this.tickMarkTintList = attributes.getColorStateList(tintIndex);
            this.hasTickMarkTint = true;
        }
        attributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable == null) {
            return;
        }
        if (this.hasTickMarkTint || this.hasTickMarkTintMode) {
            // mutate keeps the tint from reaching other drawables that share this one's constant
            // state. wrap allows DrawableCompat tinting on older platform versions.
            Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
            this.tickMark = wrapped;
            if (this.hasTickMarkTint) {
                DrawableCompat.setTintList(wrapped, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableCompat.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            // The wrapper may be a new object, so the bar's current state is reapplied for a
            // stateful tick to show the right look.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    /**
     * Draws max+1 ticks, centred on the bar's vertical middle, from the left padding to the right
     * padding edge. A max of 0 or 1 draws nothing. An intrinsic size of -1, meaning none, gives a
     * 2-pixel box. For example, width 330, 15 padding on each side and max 3 give a spacing of
     * 300/3 = 100, with ticks at x = 15, 115, 215 and 315.
     */
    public void drawTickMarks(Canvas canvas) {
        int halfWidth;
        int halfHeight;
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    halfWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                } else {
                    halfHeight = 1;
                }
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                // Saving and restoring to this count undoes every translate in the loop, so later
                // drawing is not shifted.
                int save = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    public void drawableStateChanged() {
        Drawable drawable = this.tickMark;
        // Invalidates only when setState reports that the drawable's appearance changed, which
        // avoids needless redraws.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpDrawablesToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    /**
     * Detaches the previous drawable's callback so it can no longer invalidate the bar. The new
     * drawable is given the bar's callback, layout direction and state, and is tinted before the
     * bar is invalidated to show the change.
     */
    public void setTickMark(Drawable drawable) {
        Drawable previous = this.tickMark;
        if (previous != null) {
            previous.setCallback((Drawable.Callback) null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            // Matching the bar's layout direction lets a direction-aware tick drawable mirror in
            // right-to-left layouts.
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        this.seekBar.invalidate();
    }
}
