/*
 * Arranges four PixelMoveView buttons for up, left, right and down, and turns their press
 * callbacks into a direction code for a LongMoveListener. One shared press listener is built in
 * the constructor before the layout is inflated, and is then attached to all four buttons. On each
 * callback it identifies the button, logs the press with a direction label and a click or hold
 * action, and forwards direction 0 to 3. Pressing and holding left, for example, reports 1 once as
 * a click and then repeatedly as a hold.
 */
package com.selvanex.teldedex.editor.effects.quickposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editor.effects.bubble.subtitle.BubbleEventLogger;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PixelMoveControlView
        extends RelativeLayout {
    private PixelMoveView upButton, leftButton, rightButton, downButton;
    private LongMoveListener longMoveListener;
    private PixelMoveView.LongClickListener longClickListener;

    public PixelMoveControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PixelMoveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.longClickListener = new PixelMoveView.LongClickListener() {
            @Override
            public void onPressState(View view, int state) {
                // Stays -1, with an empty label, if the view is none of the four buttons.
                int direction = -1;
                String label = "";
                if (view.equals(PixelMoveControlView.this.upButton)) {
                    direction = 0;
                    label = "上";
                } else if (view.equals(PixelMoveControlView.this.leftButton)) {
                    direction = 1;
                    label = "左";
                } else if (view.equals(PixelMoveControlView.this.rightButton)) {
                    direction = 2;
                    label = "右";
                } else if (view.equals(PixelMoveControlView.this.downButton)) {
                    direction = 3;
                    label = "下";
                }
                String action;
                // State 0 comes from the initial touch; any other value is counted as a hold.
                if (state == 0) {
                    action = "click";
                } else {
                    action = "hold";
                }
                // Logging happens on every press, even when no move listener is set.
                BubbleEventLogger.logPixelMove(view.getContext(), label, action);
                if (PixelMoveControlView.this.longMoveListener != null)
                    PixelMoveControlView.this.longMoveListener.onDirectionMove(direction);
            }
        };
        // Must run after longClickListener is assigned, because initViews hands that field to the
        // buttons and would otherwise pass null.
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorEffectSubtitlePixelMoveControl, this, true);
        this.upButton = (PixelMoveView) view.findViewById(ViewIds.topMove);
        this.leftButton = (PixelMoveView) view.findViewById(ViewIds.leftMoveId);
        this.rightButton = (PixelMoveView) view.findViewById(ViewIds.rightMoveId);
        this.downButton = (PixelMoveView) view.findViewById(ViewIds.bottomMove);
        this.upButton.setLongClickListener(this.longClickListener);
        this.leftButton.setLongClickListener(this.longClickListener);
        this.rightButton.setLongClickListener(this.longClickListener);
        this.downButton.setLongClickListener(this.longClickListener);
    }

    /**
     * May be set at any time; presses before that are only logged.
     */
    public void setOnLongMoveListener(LongMoveListener listener) {
        this.longMoveListener = listener;
    }

    public static interface LongMoveListener {
        public abstract void onDirectionMove(int direction);
    }
}
