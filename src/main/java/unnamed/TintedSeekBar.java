/*
 * SeekBar that delegates tick-mark handling to SeekBarTickMarkHelper. The helper is created and
 * loaded from attributes in the constructor, kept in step with drawable state changes, and draws
 * tick marks after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

public class TintedSeekBar extends SeekBar {
    private final SeekBarTickMarkHelper mAppCompatSeekBarHelper;

    public TintedSeekBar(Context context) {
        this(context, null);
    }

    public TintedSeekBar(Context context, AttributeSet attrs) {
        // Uses the seekBarStyle theme attribute as the default style, so the one- and two-argument
        // constructors share the themed look.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public TintedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Checks that the context uses an AppCompat theme before the helper reads attributes.
        ThemeUtils.checkAppCompatTheme(this, getContext());

        mAppCompatSeekBarHelper = new SeekBarTickMarkHelper(this);
        mAppCompatSeekBarHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper updates its tick-mark drawable after the bar's own drawables change state.
        mAppCompatSeekBarHelper.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        mAppCompatSeekBarHelper.jumpDrawablesToCurrentState();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super.onDraw so they appear on top of the track.
        mAppCompatSeekBarHelper.drawTickMarks(canvas);
    }
}
