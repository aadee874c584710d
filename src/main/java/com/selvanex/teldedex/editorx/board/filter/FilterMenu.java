/*
 * A bottom dialog with a single pop seek bar whose value is passed to a FilterMenuListener.
 * setProgress caches the value and forwards it to the bar only once populateContent has found the
 * views, so it may be called before or after the dialog is built. While the bar is dragged, the
 * listener gets onProgressChanged with finished=false; on release it gets finished=true. Tapping
 * the dismiss area hides the dialog, and the dismiss listener then reports onMenuDismissed.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class FilterMenu extends ContentDialogBuilder {
    private View confirmView;
    private ConstraintLayout dismissArea;
    private FilterMenuListener listener;
    /**
     * Holds the value set before the views exist, so populateContent can push it into the bar once
     * the bar is found.
     */
    private int progress;
    private PopSeekBar seekBar;

    public interface FilterMenuListener {
        void onMenuDismissed();

        void onProgressChanged(int progress, boolean finished);
    }

    /**
     * Before populateContent runs, seekBar is null, so the value is only cached here.
     */
    public void setProgress(int progress2) {
        this.progress = progress2;
        PopSeekBar popSeekBar = this.seekBar;
        if (popSeekBar != null) {
            popSeekBar.setProgress(progress2);
        }
    }

    /**
     * May be null or left unset; every callback checks for null before calling it.
     */
    public void setClickCallback(FilterMenuListener listener2) {
        this.listener = listener2;
    }

    public FilterMenu(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void populateContent() {
        FilterMenu menu = this;
        // The views are looked up in the root view, which is inflated from
        // getDialogLayoutResource.
        menu.dismissArea = (ConstraintLayout) getRootView().findViewById(ViewIds.layoutFilterNormalValueRoot);
        menu.confirmView = getRootView().findViewById(ViewIds.filterNormalBg);
        menu.seekBar = (PopSeekBar) getRootView().findViewById(ViewIds.filterNormalSeekBar);
        // Both views use this dialog as their click handler, but onClick only hides for
        // dismissArea; a click on confirmView only reaches super.onClick.
        menu.dismissArea.setOnClickListener(menu);
        menu.confirmView.setOnClickListener(menu);
        menu.seekBar.setCallback(new PopSeekBar.PopCallback() {
            @Override
            public String formatLabel(int progress) {
                return String.valueOf(progress);
            }

            @Override
            public void onTipReset() {
            }

            @Override
            public void onTrackingStart(int progress) {
                // onTipReset is empty, so starting a drag has no effect here.
                onTipReset();
            }

            // Always reports true on release, whatever the bar passes as fromUser.
            @Override
            public void onTrackingStop(int progress, boolean fromUser) {
                if (FilterMenu.this.listener != null) {
                    FilterMenu.this.listener.onProgressChanged(progress, true);
                }
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                if (FilterMenu.this.listener != null) {
                    FilterMenu.this.listener.onProgressChanged(progress, false);
                }
            }
        });
        // Applies the value cached by setProgress once the callback is in place.
        menu.seekBar.setProgress(menu.progress);
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    @Override
    public int getBottomMargin() {
        // Margins are given in dp and turned into pixels through the root view's context, so they
        // need the root view to exist.
        return DensityUtil.dpToPx(getRootView().getContext(), 178.0f);
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorxFilterNormalValueDialog;
    }

    @Override
    public XYBottomDialog.DismissListener getDismissListener() {
        // Each call builds a new listener that only forwards the dismissal and does nothing if no
        // FilterMenuListener is set.
        return new XYBottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (FilterMenu.this.listener != null) {
                    FilterMenu.this.listener.onMenuDismissed();
                }
            }
        };
    }

    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getRightMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    @Override
    public int getStyle() {
        return ResStyle.dialogStyle;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == this.dismissArea) {
            hide();
        }
    }
}
