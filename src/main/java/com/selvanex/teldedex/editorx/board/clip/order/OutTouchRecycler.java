/*
 * A RecyclerView that handles every touch itself but declines press and release events landing on
 * one chosen view, so that area is not claimed by the list.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OutTouchRecycler extends RecyclerView {
    private View outTouchView;

    public void setOutTouchView(View outTouchView) {
        this.outTouchView = outTouchView;
    }

    public OutTouchRecycler(Context context) {
        super(context);
    }

    public OutTouchRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutTouchRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Screen bounds of the out-touch view, computed on the first touch and reused after that.
     */
    private Rect rect;

    // touches on the out-touch view are not consumed by the list
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The list processes the event first in every case; only the return value depends on where
        // the touch landed.
        super.onTouchEvent(motionEvent);
        if (outTouchView != null) {
            if (rect == null) {
                rect = new android.graphics.Rect();
                // The drawing rect is in the view's own coordinates, so adding its screen location
                // gives bounds comparable with the event's raw coordinates.
                outTouchView.getDrawingRect(rect);
                int[] outTouchViewLocation = new int[2];
                outTouchView.getLocationOnScreen(outTouchViewLocation);
                rect.left = rect.left + outTouchViewLocation[0];
                rect.top = rect.top + outTouchViewLocation[1];
                rect.right = rect.right + outTouchViewLocation[0];
                rect.bottom = rect.bottom + outTouchViewLocation[1];
            }
            Log.d("测试点击",motionEvent.getX() + "," + motionEvent.getRawY() + "\n" + motionEvent.getAction() + "\n" + rect.toString());
            // Returning false for a down or up inside the area tells the dispatching parent this
            // view did not consume it; every other event reports as consumed.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    return false;
                }
            }
        }
        return true;
    }
}
