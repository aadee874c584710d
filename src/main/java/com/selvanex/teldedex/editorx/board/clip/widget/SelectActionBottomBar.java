/*
 * Adds a title and two tabs to the base bottom bar, with one of the left and right tabs marked
 * selected. Tab clicks go through FirstTabClickListener or SecondTabClickListener to the private
 * handlers, which report true for the left tab and false for the right to one OnSelectListener.
 * setSelect changes the marking without notifying the listener. The tab views exist only after
 * onCreateActionView, which the base constructor calls.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SelectActionBottomBar extends BaseActionBottomBar {
    public SelectActionBottomBar(Context context) {
        super(context);
    }

    public SelectActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectActionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned from onCreateActionView during the base constructor, so they must stay without
     * initializers, or those would overwrite the inflated views afterwards.
     */
    private TextView txTitle;
    private TextView btnLeft;
    private TextView btnRight;

    private OnSelectListener selectListener;

    public static void dispatchFirstTabClick(SelectActionBottomBar bar, View view) {
        bar.onFirstTabClick(view);
    }

    public static void dispatchSecondTabClick(SelectActionBottomBar bar, View view) {
        bar.onSecondTabClick(view);
    }

    private void onSecondTabClick(View view) {
        if (selectListener != null) {
            selectListener.onSelect(false);

        }
        btnLeft.setSelected(false);
        btnRight.setSelected(true);
    }

    private void onFirstTabClick(View view) {
        if (selectListener != null) {
            selectListener.onSelect(true);
            btnLeft.setSelected(true);
            btnRight.setSelected(false);
        }
    }

    @Override
    public View onCreateActionView() {
        // Inflated with no parent; the base class then adds it to its action container at
        // match-parent size.
        View selectAction = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_view_acitonbottombar_sub_select, null);
        txTitle = selectAction.findViewById(ViewIds.tvTitle3);
        btnLeft = selectAction.findViewById(ViewIds.btnLeft);
        btnRight = selectAction.findViewById(ViewIds.btnRight);
        // The left tab starts selected, so a fresh bar matches setSelect(true).
        btnLeft.setSelected(true);
        btnLeft.setOnClickListener(new FirstTabClickListener(this));
        btnRight.setOnClickListener(new SecondTabClickListener(this));
        return selectAction;
    }

    public void setOnSelectBtnListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setSelect(boolean isTitleSelect) {
        if (isTitleSelect) {
            btnLeft.setSelected(true);
            btnRight.setSelected(false);
        } else {
            btnLeft.setSelected(false);
            btnRight.setSelected(true);
        }
    }

    public void setTabVisiby(boolean isTabVisible, String title) {
        // A null or empty title leaves the current title unchanged, while both tabs are shown or
        // removed from layout together.
        if (!TextUtils.isEmpty(title)) {
            txTitle.setText(title);
        }
        btnLeft.setVisibility(isTabVisible ? VISIBLE : GONE);
        btnRight.setVisibility(isTabVisible ? VISIBLE : GONE);

    }

    public interface OnSelectListener {
        void onSelect(boolean isSelectTabOne);
    }
}
