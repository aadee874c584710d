package com.selvanex.teldedex.gallery.tabbar;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AppStringIds;

/**
 * Base for a two-option tab bar, with 0 as the first option and 1 as the second. Subclasses supply
 * the views, visibility and selection behaviour.
 */
public abstract class TabBarBase {
    protected ViewGroup container;
    
    protected Context context;
    
    /**
     * Set by selectTab and applyState. Starts at the first option.
     */
    protected int selectedTab = 0;
    
    // tab change listener
    protected TabChangeListener listener;
    
    // tab change listener interface
    public interface TabChangeListener {
        void onTabSelected(int position);
    }
    
    // set tab change listener
    public void setListener(TabChangeListener listener) {
        this.listener = listener;
    }
    
    // constructor
    public TabBarBase(ViewGroup container) {
        this.container = container;
        // The container must not be null, because the context is taken from it.
        this.context = container.getContext();
    }
    
    // get label string resource id
    public int getLabelResId(int position) {
        // Only position 1 gives the photo label. Position 0 and every other value, including
        // out-of-range ones, give the video label.
        int resId = AppStringIds.strVeGalleryFilterMenuItemVideoOnly;
        if (position == 0) {
            resId = AppStringIds.strVeGalleryFilterMenuItemVideoOnly;
        } else if (position == 1) {
            resId = AppStringIds.strVeGalleryFilterMenuItemPhotoOnly;
        }
        return resId;
    }    
    
    // get currently selected tab position
    public int getSelectedTab() {
        return selectedTab;
    }
    
    // refresh tab state
    public void refresh() {
        // base implementation - override in subclasses
    }
    
    // get visible tab count
    public int getVisibleCount() {
        // base implementation - override in subclasses
        return 0;
    }
    
    // set tab state mode
    public void applyState(int mode) {
        // base implementation - override in subclasses
    }
    
    // update tab label display
    public void updateLabel(int position) {
        // base implementation - override in subclasses
    }
    
    // select specified tab
    public void selectTab(int position) {
        // base implementation - override in subclasses
    }
    
    // set container visibility
    public void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
    }
}
