/*
 * An image view with press feedback. Touch down and up, and setPressed, both call setChange, which
 * animates scale to 0.9 when zoom is on and alpha to 0.5 when press is on, then back to 1. In
 * highlight mode the animation is skipped and setPressed tints the image with a dark color filter
 * instead. Visibility changes are forwarded to an optional callback.
 */
package com.selvanex.teldedex.unit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.ColorResources;

public class PressImageView extends ShapeableImageView {

    public interface VisibilityCallback {
        void onVisibilityChanged(int visibility);
    }

    private VisibilityCallback callback;
    /**
     * By default the alpha press effect is on and the zoom effect is off.
     */
    private boolean isEnablePress = true;
    private boolean isZoomEnable = false;
    private boolean isHighLight = false;
    /**
     * Records the currently shown pressed state, so repeated calls with the same value do not
     * restart the animation.
     */
    private boolean isChange = false;

    public PressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressImageView(Context context) {
        super(context);
    }

    /**
     * The guards run in order: highlight mode, then both effects off, then no state change. Any of
     * them makes the call a no-op.
     */
    private void setChange(boolean isChange) {
        if (isHighLight) {
            return;
        }
        if (!isZoomEnable() && !isEnablePress()) {
            return;
        }
        if (this.isChange == isChange) {
            return;
        }
        this.isChange = isChange;
        // Cancelling first lets a release interrupt a press animation that is still running.
        animate().cancel();
        if (isChange) {
            if (isZoomEnable()) {
                animate().scaleX(0.9F).scaleY(0.9F);
            }
            if (isEnablePress()) {
                animate().alpha(0.5F);
            }
            // The press animation runs with the animator's default duration, while the release
            // below is fixed at 100ms.
            animate().start();
        } else {
            // Scale and alpha are both reset, whichever of them the press changed.
            animate().scaleX(1).scaleY(1).alpha(1.0F).setDuration(100).start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction is compared directly, so multi-pointer actions carrying pointer index bits
        // fall through to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setChange(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setChange(false);
                break;
            default:
                break;
        }
        // The feedback is applied before the event is passed on, and super's result is returned
        // unchanged.
        return super.dispatchTouchEvent(event);
    }

    public boolean isEnablePress() {
        return isEnablePress;
    }

    public boolean isHighLight() {
        return isHighLight;
    }

    public boolean isZoomEnable() {
        return isZoomEnable;
    }

    @Override
    public void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (callback != null) {
            callback.onVisibilityChanged(visibility);
        }
    }

    public void setHighLight(boolean highLight) {
        this.isHighLight = highLight;
    }

    public void setPressEnable(boolean enable) {
        this.isEnablePress = enable;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isHighLight) {
            if (pressed) {
                // In highlight mode the tint is set while pressed and cleared on release, instead
                // of animating.
                setColorFilter(ContextCompat.getColor(getContext(), ColorResources.blackP70));
            } else {
                setColorFilter(null);
            }
        } else {
            // Touch dispatch also calls setChange. The isChange guard makes the second call with
            // the same value a no-op.
            setChange(pressed);
        }
    }

    public void setVisibilityChangedListener(VisibilityCallback callback) {
        this.callback = callback;
    }

    public void setZoomEnable(boolean enable) {
        this.isZoomEnable = enable;
    }

}
