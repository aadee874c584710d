/*
 * Builds a RelativeLayout that inflates a collage title layout into itself, looks up its
 * TabLayout, sets the tab mode and attaches a tab listener whose three callbacks do nothing. It
 * keeps a chosen mode, 0 from the start and read through getCurrentChooseMode, and holds an
 * OnChooseModeChangeListener set from outside.
 */
package com.selvanex.teldedex.editor.effects.collage.modechooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ModeChooserView extends RelativeLayout {
    private TabLayout tabLayout;
    private int currentMode = 0;

    private OnChooseModeChangeListener listener;

    public ModeChooserView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Attaching the inflated layout to this view is what lets the findViewById call below find
        // the tab layout among this view's own children.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorOperationCollageTitleChoose, this, true);
        tabLayout = findViewById(ViewIds.tablayoutCollageId);
        tabLayout.setTabMode(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public int getCurrentChooseMode() {
        return currentMode;
    }

    public void setOnChooseModeChangeListener(OnChooseModeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChooseModeChangeListener {
        public void onChoose(int chooseMode);
    }
}
