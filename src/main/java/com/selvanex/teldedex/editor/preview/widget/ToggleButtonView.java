/*
 * A select-all style toggle: one image button whose selected state is mirrored by the container's
 * background drawable. A tap plays a click animation, flips the state through setChecked, and
 * reports the new state to the listener. show and hide change visibility, and only show animates.
 */
package com.selvanex.teldedex.editor.preview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import unnamed.AnimRes;
import unnamed.AnimUtils;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ToggleButtonView extends RelativeLayout {
    private Animation animation;
    ImageButton button;
    private ToggleListener listener;

    public interface ToggleListener {
        void onToggled(boolean selected);
    }

    public ToggleButtonView(Context context) {
        this(context, null);
    }

    /**
     * Static accessor the anonymous click handler uses to read the listener field.
     */
    public static ToggleListener getListener(ToggleButtonView view) {
        return view.listener;
    }

    private void initView() {
        // Loaded once and reused by every show call.
        animation = AnimationUtils.loadAnimation(getContext(), AnimRes.showAnim);
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorSelectAllViewLayout, this, true);
        final ToggleButtonView self = this;
        button = (ImageButton) findViewById(ViewIds.btnSelect);
        // 点击防抖间隔600ms
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void call(Object target) {
                onClick((View)target)  ;}

            public void onClick(View v) {
                AnimUtils.animateClick(button);

                // setChecked runs before the listener is called, so the listener reads the state
                // after the flip; from unselected, for example, it receives true.
                self.setChecked(!self.button.isSelected());
                if (ToggleButtonView.getListener(self) != null){
                    ToggleButtonView.getListener(self).onToggled(self.button.isSelected());
                }
            }
        },600L,this);
    }

    public ToggleButtonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        startAnimation(this.animation);
    }

    public void setChecked(boolean checked) {
        this.button.setSelected(checked);
        setBackgroundResource(checked ? EditorDrawableIds.editorShapeSelectAllSBg : EditorDrawableIds.editorShapeSelectAllBg);
    }

    public ToggleButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    /**
     * With resetState false the selection survives while the toggle is hidden, so a later show
     * displays it unchanged.
     */
    public void hide(boolean resetState) {
        setVisibility(GONE);
        if (resetState) {
            setChecked(false);
        }
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }
}
