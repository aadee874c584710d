/*
 * Turns an image view into a shortcut whose every click asks EventBusEditorXTab to open the effect
 * tab.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.teldedex.app.function.EventBusEditorXTab;

public class VThemeIcon extends androidx.appcompat.widget.AppCompatImageView implements View.OnClickListener {

    public VThemeIcon(Context context) {
        super(context);
        init();
    }

    public VThemeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VThemeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view registers itself as its own click listener, so a listener set later by
        // setOnClickListener replaces this behaviour.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EventBusEditorXTab.INSTANCE.openEffect();
    }
}
