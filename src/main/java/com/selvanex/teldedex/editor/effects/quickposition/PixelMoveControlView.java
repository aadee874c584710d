package com.selvanex.teldedex.editor.effects.quickposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editor.effects.bubble.subtitle.BubbleEventLogger;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Four-way nudge pad. Presses on its buttons are turned into a direction index and forwarded to
 * the LongMoveListener.
 */
public class PixelMoveControlView
        extends RelativeLayout {
    private PixelMoveView upButton, leftButton, rightButton, downButton;
    private LongMoveListener longMoveListener;
    private PixelMoveView.LongClickListener longClickListener;

    public PixelMoveControlView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public PixelMoveControlView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        // Must be assigned before initViews(), which hands this field to each button. Reversing
        // the order would register null listeners.
        this.longClickListener = new PixelMoveView.LongClickListener() {
            @Override
            public void onPressState(View paramAnonymousView, int paramAnonymousInt) {
                // Index is up 0, left 1, right 2, down 3. It stays -1 with an empty label for any
                // other view.
                int i = -1;
                String str = "";
                if (paramAnonymousView.equals(PixelMoveControlView.this.upButton)) {
                    i = 0;
                    str = "上";
                } else if (paramAnonymousView.equals(PixelMoveControlView.this.leftButton)) {
                    i = 1;
                    str = "左";
                } else if (paramAnonymousView.equals(PixelMoveControlView.this.rightButton)) {
                    i = 2;
                    str = "右";
                } else if (paramAnonymousView.equals(PixelMoveControlView.this.downButton)) {
                    i = 3;
                    str = "下";
                }
                String str2;
                // State 0 is the first press and is logged as a click. Every repeat while held is
                // logged as a hold.
                if (paramAnonymousInt == 0) {
                    str2 = "click";
                } else {
                    str2 = "hold";
                }
                BubbleEventLogger.logPixelMove(paramAnonymousView.getContext(), str, str2);
                // Logging happens even with no listener set. Every click and every repeat reaches
                // the listener.
                if (PixelMoveControlView.this.longMoveListener != null)
                    PixelMoveControlView.this.longMoveListener.onDirectionMove(i);
            }
        };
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

    public void setOnLongMoveListener(LongMoveListener paramLongMoveListener) {
        this.longMoveListener = paramLongMoveListener;
    }

    /**
     * Receives a direction index from -1 to 3, once per press and once per repeat.
     */
    public static interface LongMoveListener {
        public abstract void onDirectionMove(int param1Int);
    }
}
