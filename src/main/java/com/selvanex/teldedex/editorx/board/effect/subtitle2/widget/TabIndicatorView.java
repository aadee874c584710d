/*
 * Tab header with a title and an indicator line, switched by setChooseMode between a chosen look
 * (primary color, fake bold, line shown) and an unchosen look (white, regular weight, line
 * hidden). The constructors inflate and look up the child views first, then apply the optional
 * title attribute. The chosen flag is stored so callers can read it back through getChooseState.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import unnamed.ColorResources;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AttrIds;

public class TabIndicatorView extends ConstraintLayout {

    /**
     * Starts false, but the view's look comes from the layout until setChooseMode is first called,
     * so getChooseState may not match what is drawn before then.
     */
    private boolean chooseState;
    private AppCompatTextView titleView;
    private View indicatorView;
    private Context mContext;

    public TabIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Must follow init, because applyAttributes writes into titleView, which init looks up.
        applyAttributes(context, attrs);
    }

    public TabIndicatorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // With null attributes the title keeps the text the layout defines.
        if (null == attributeSet) return;
        TypedArray array = context.obtainStyledAttributes(attributeSet, AttrIds.TabIndicatorView);
        String title = array.getString(AttrIds.TabIndicatorView_indicator_title_text);
        titleView.setText(title);
        array.recycle();
    }

    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds2.editorx_effect_subtitle_tab_indicator_view, this, true);
        titleView = view.findViewById(ViewIds.tvTitle3);
        indicatorView = view.findViewById(ViewIds.viewLine2);
    }

    public boolean getChooseState() {
        return this.chooseState;
    }

    public void setChooseMode(boolean chooseState) {
        this.chooseState = chooseState;
        if (this.chooseState) {
            this.titleView.setTextColor(ContextCompat.getColor(this.mContext, ColorResources.colorPrimary));
            // Fake bold thickens the strokes on the title's paint instead of switching to a bold
            // typeface.
            this.titleView.getPaint().setFakeBoldText(true);
            this.indicatorView.setVisibility(VISIBLE);
            // Returns early so that the unchosen styling below runs only when chooseState is
            // false.
            return;
        }
        this.titleView.setTextColor(ContextCompat.getColor(this.mContext, ColorResources.white));
        this.titleView.getPaint().setFakeBoldText(false);
        this.indicatorView.setVisibility(GONE);
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }
}
