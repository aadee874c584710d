/*
 * Shows a two-button toggle for subtitle animation, inflating its layout into itself and wiring
 * both buttons during construction. A tap on leftButton reports false and a tap on rightButton
 * reports true, and each tap first swaps the chosen and unchosen backgrounds between the two
 * buttons. setAnimationStatus only repaints the buttons, so a caller can sync the view to a stored
 * state without a report going back to the listener.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AnimationView extends LinearLayout {

    /**
     * leftButton stands for the false state and rightButton for true; after any tap or
     * setAnimationStatus call exactly one of them carries the chosen background.
     */
    private Button leftButton, rightButton;
    /**
     * Optional; when null, taps still repaint the buttons but nothing is reported.
     */
    private AnimationStatusListener callback;

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleAnimationView, this, true);
        leftButton = contentView.findViewById(ViewIds.btnOffId);
        rightButton = contentView.findViewById(ViewIds.btnOn);
        // Consume clicks so they do not reach the views underneath.
        findViewById(ViewIds.layoutClickId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bindClickListeners();
    }

    /**
     * Each handler paints its own button as chosen and the other as unchosen before reporting, so
     * the visual state changes even when no listener is attached.
     */
    private void bindClickListeners() {
        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View v) {
                leftButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
                rightButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
                applyStatus(false);
            }
        }, leftButton);


        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View v) {
                leftButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
                rightButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
                applyStatus(true);
            }
        }, rightButton);
    }

    private void applyStatus(boolean status) {
        if (callback != null) {
            callback.onStatusChanged(status);
        }
    }

    /**
     * Repaints only and never calls the listener; true marks rightButton as chosen, which matches
     * what a tap on rightButton reports. The buttons are assigned in the constructor, so this can
     * be called right after construction.
     */
    public void setAnimationStatus(boolean shadow) {
        if (shadow) {
            leftButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
            rightButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
        } else {
            leftButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
            rightButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
        }

    }

    public void setCallback(AnimationStatusListener callback) {
        this.callback = callback;
    }

    public interface AnimationStatusListener {
        void onStatusChanged(boolean status);
    }

}
