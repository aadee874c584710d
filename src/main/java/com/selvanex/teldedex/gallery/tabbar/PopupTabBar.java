/*
 * Implements a two-option tab bar whose options live in a dropdown PopupWindow. Tapping the
 * container opens the popup at the top of the container's parent. Tapping an option selects it,
 * recolors both options, sets the title label and closes the popup. applyState decides which
 * options are visible, and refresh collapses the title bar's extra controls when at most one
 * option is visible; selection changes reach the TabChangeListener through selectTab.
 */
package com.selvanex.teldedex.gallery.tabbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.DimenUtils;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PopupTabBar extends TabBarBase {
    private RelativeLayout firstOption;
    private RelativeLayout secondOption;
    private TextView label;
    /**
     * Created focusable, via the last constructor argument true, in the constructor and reused for
     * every opening.
     */
    private PopupWindow popup;
    
    @Override
    public void refresh() {
        super.refresh();
        // Modes 1 and 2 of applyState hide both options, so the count is 0 and this branch runs.
        int count = getVisibleCount();
        if (count <= 1) {
            View iconView = container.findViewById(ViewIds.galleryMoreIconId);
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
            
            TextView hintText = container.findViewById(ViewIds.textviewHintId);
            if (hintText != null) {
                hintText.setVisibility(View.GONE);
            }
            
            TextView titleView = (TextView) container.findViewById(ViewIds.galleryTitle);
            if (titleView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                // Centers the title once the more icon and hint beside it are gone.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                titleView.setLayoutParams(params);
            }
        }
    }
    
    @Override
    public int getVisibleCount() {
        int count = 0;
        if (firstOption.getVisibility() == View.VISIBLE) count++;
        if (secondOption.getVisibility() == View.VISIBLE) count++;
        return count;
    }
    
    @Override
    public void updateLabel(int position) {
        // Position 0 maps to the video-only string and 1 to the photo-only string; any other value
        // falls back to video-only.
        int resId = getLabelResId(position);
        label.setText(resId);
    }
    
    @Override
    public void applyState(int mode) {
        // Modes 1 and 2 hide both options, so the popup never opens. Only mode 2 leaves the second
        // option selected; every other mode resets to the first. The listener is not notified,
        // and only mode 2 updates the label.
        switch (mode) {
            case 1:
                firstOption.setVisibility(View.GONE);
                secondOption.setVisibility(View.GONE);
                break;
            case 2:
                firstOption.setVisibility(View.GONE);
                secondOption.setVisibility(View.GONE);
                // Set directly rather than through selectTab, so the option colors keep their
                // previous state.
                selectedTab = 1;
                updateLabel(1);
                return;
            default:
                firstOption.setVisibility(View.VISIBLE);
                secondOption.setVisibility(View.VISIBLE);
                break;
        }
        selectedTab = 0;
    }
    
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it to the options and the container.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(firstOption)) {
                selectTab(0);
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            } else if (v.equals(secondOption)) {
                selectTab(1);
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            } else if (v.equals(container)) {
                // A finishing activity can no longer host a new window, so no popup is shown.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Opens only when both options are visible; with one or none, the title acts as a
                // plain label.
                if (getVisibleCount() > 1) {
                    if (container.getParent() instanceof View) {
                        showPopupAt(PopupTabBar.this, (View) container.getParent());
                    }
                }
            }
        }
    };
    
    private void showPopup(View anchor) {
        try {
            // Shows the popup at the top of the given view, offset by 48 dp converted to pixels.
            // Any failure to show is swallowed and the popup simply stays closed.
            popup.showAtLocation(anchor, Gravity.TOP, 0, DimenUtils.dpToPx(context, 48.0F));
        } catch (Exception e) {
            // silently catch exception
        }
    }
    
    private void setOptionSelected(RelativeLayout option, boolean selected) {
        if (option != null) {
            // Expects each option's first child to be its TextView; the selected option's text
            // uses colorFd6132 and the other uses white.
            TextView textView = (TextView) option.getChildAt(0);
            textView.setTextColor(selected ? 
                context.getResources().getColor(ColorResources.colorFd6132) : Color.WHITE);
        }
    }

    public PopupTabBar(ViewGroup container) {
        super(container);
        
        // create popup layout
        View popupView = LayoutInflater.from(context).inflate(LayoutIds2.galleryIncludeVeTitlePop, null);
        popup = new PopupWindow(popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(context.getResources().getDrawable(ColorResources.transparent));
        // Returning false leaves every touch to the popup's normal handling.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touch events are not consumed here
                return false;
            }
        });
        
        // initialize popup components
        if (popupView != null) {
            firstOption = (RelativeLayout) popupView.findViewById(ViewIds.galleryVideoTabId);
            secondOption = (RelativeLayout) popupView.findViewById(ViewIds.galleryPhotoTabId);
            firstOption.setOnClickListener(clickListener);
            secondOption.setOnClickListener(clickListener);
        }
        
        container.setOnClickListener(clickListener);
        label = (TextView) container.findViewById(ViewIds.galleryTitle);
        // No listener can have been set yet, so this only colors the first option and sets the
        // label.
        selectTab(0);
    }
    
    @Override
    public void selectTab(int position) {
        if (position == 0) {
            setOptionSelected(firstOption, true);
            setOptionSelected(secondOption, false);
        } else if (position == 1) {
            setOptionSelected(firstOption, false);
            setOptionSelected(secondOption, true);
        }
        // Positions other than 0 and 1 leave the colors alone but still set the label, store the
        // position and notify the listener.
        updateLabel(position);
        selectedTab = position;
        
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }
    
    public static void showPopupAt(PopupTabBar tabBar, View anchor) {
        tabBar.showPopup(anchor);
    }
}
