/*
 * Builds a bottom bar that inflates a shared layout, places a subclass-supplied action view in its
 * action container, and reports done-button clicks to one registered listener. A done click
 * travels DoneClickListener, dispatchClick, notifyAction, then OnActionListener; a click on the
 * bar itself goes through EmptyClickListener and does nothing.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public abstract class BaseActionBottomBar extends ConstraintLayout {

    public interface OnActionListener {

        void onAction(View view);
    }

    private BaseActionBottomBar.OnActionListener actionListener;

    public BaseActionBottomBar(Context context) {
        super(context);
        initView();
    }

    public BaseActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseActionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static void dispatchClick(BaseActionBottomBar bar, View view) {
        bar.notifyAction(view);
    }

    // Clicks on the bar itself are consumed without any action.
    private static void ignoreClick(View view) {
    }

    /**
     * Only one listener is held, and a later setOnActionListener replaces it; with none set, done
     * clicks are dropped.
     */
    private void notifyAction(View view) {
        if (actionListener != null) {
            actionListener.onAction(view);
        }
    }

    public static void onBarClick(View view) {
        ignoreClick(view);
    }

    /**
     * Every constructor runs this, so onCreateActionView is called before subclass constructors
     * and field initializers run. Subclass fields it assigns must have no initializers, or those
     * would reset them afterwards.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_view_action_bottom_bar, this, true);
        findViewById(ViewIds.btnDone).setOnClickListener(new DoneClickListener(this));
        FrameLayout layoutAction = findViewById(ViewIds.layoutAction);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View actionView = onCreateActionView();
        // A null action view leaves the action container empty.
        if (actionView != null) {
            layoutAction.addView(actionView, layoutParams);
        }
        // Setting a listener makes the bar clickable, so taps on its empty areas are consumed
        // instead of reaching views behind it.
        setOnClickListener(EmptyClickListener.INSTANCE);
    }

    public abstract View onCreateActionView();

    public void setOnActionListener(BaseActionBottomBar.OnActionListener listener) {
        this.actionListener = listener;
    }

    public View getDoneButtom() {
        return findViewById(ViewIds.btnDone);
    }
}
