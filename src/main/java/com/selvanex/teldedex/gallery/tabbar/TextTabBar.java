/*
 * Implements a tab bar of two text labels inside the container, where the selected label is tinted
 * colorFf5e13 and the other color8E8E93. applyState chooses which labels show, and a click on a
 * label selects its tab only while both are visible. Each selectTab notifies the listener and
 * calls TabTracker.track, and refresh turns both labels white when at most one is visible.
 */
package com.selvanex.teldedex.gallery.tabbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanex.teldedex.gallery.TabTracker;

import unnamed.AnimUtils;
import unnamed.ClickBinder;
import unnamed.ColorResources;
import unnamed.ViewIds;

public class TextTabBar extends TabBarBase {
    private TextView firstLabel;
    private TextView secondLabel;
    
    @Override
    public void refresh() {
        super.refresh();
        int count = getVisibleCount();
        if (count <= 1) {
            firstLabel.setTextColor(context.getResources().getColor(ColorResources.white));
            secondLabel.setTextColor(context.getResources().getColor(ColorResources.white));
        }
    }
    
    @Override
    public void applyState(int mode) {
        // Mode 1 shows only the first label and resets the selection to 0, and mode 2 shows only
        // the second and sets it to 1; other modes show both. Colors and the listener are left
        // untouched.
        switch (mode) {
            case 1:
                firstLabel.setVisibility(View.VISIBLE);
                secondLabel.setVisibility(View.GONE);
                break;
            case 2:
                firstLabel.setVisibility(View.GONE);
                secondLabel.setVisibility(View.VISIBLE);
                selectedTab = 1;
                return;
            default:
                firstLabel.setVisibility(View.VISIBLE);
                secondLabel.setVisibility(View.VISIBLE);
                break;
        }
        selectedTab = 0;
    }
    
    @Override
    public void updateLabel(int position) {
        // Delegates to the base no-op; this bar has no separate label text to update.
        super.updateLabel(position);
    }
    
    @Override
    public int getVisibleCount() {
        int count = 0;
        if (firstLabel.getVisibility() == View.VISIBLE) count++;
        if (secondLabel.getVisibility() == View.VISIBLE) count++;
        return count;
    }

    public TextTabBar(ViewGroup container) {
        super(container);
        firstLabel = (TextView) container.findViewById(ViewIds.bVideoTab);
        secondLabel = (TextView) container.findViewById(ViewIds.bPhotoTab);
        
        // bind click listeners using ClickBinder
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object view) {
                // The binder delivers the view as an Object, so it is cast before handling.
                onClick((View) view);
            }
            
            public void onClick(View v) {
                // With only one label visible there is nothing to switch to, so the tap is
                // ignored.
                if (getVisibleCount() <= 1) {
                    return;
                }
                AnimUtils.animateClick(v);
                selectTab(0);
            }
        }, 500L, firstLabel);
        
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object view) {
                onClick((View) view);
            }
            
            public void onClick(View v) {
                if (getVisibleCount() <= 1) {
                    return;
                }
                AnimUtils.animateClick(v);
                selectTab(1);
            }
        }, 500L, secondLabel);
        
        // Runs before any listener can be set, so only the colors change and TabTracker.track is
        // called.
        selectTab(0);
    }
    
    @Override
    public void selectTab(int position) {
        // Positions other than 0 and 1 keep the current colors but still update selectedTab,
        // notify the listener and track.
        if (position == 0) {
            firstLabel.setTextColor(context.getResources().getColor(ColorResources.colorFf5e13));
            secondLabel.setTextColor(context.getResources().getColor(ColorResources.color8E8E93));
        } else if (position == 1) {
            secondLabel.setTextColor(context.getResources().getColor(ColorResources.colorFf5e13));
            firstLabel.setTextColor(context.getResources().getColor(ColorResources.color8E8E93));
        }
        updateLabel(position);
        selectedTab = position;
        
        if (listener != null) {
            listener.onTabSelected(position);
        }
        
        TabTracker.track(context);
    }
}
