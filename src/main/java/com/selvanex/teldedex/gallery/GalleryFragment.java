/*
 * Base fragment for gallery screens that keeps one root view across view recreations and drives a
 * sticky date header over a scrolling list. Subclasses build `rootView` (and the list views) in
 * `initContentView` and supply selection and edit behaviour. `setupDateHeader` must run after
 * `rootView` and `dateRecyclerView` are set, because it looks the header up inside `rootView` and
 * attaches a scroll listener. On each scroll that listener reads the row under the header's top
 * edge to set the title text, and the row just below the header to slide the header up or reset
 * it.
 */
package com.selvanex.teldedex.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.FragmentBase;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public abstract class GalleryFragment extends FragmentBase {
    protected View rootView;
    protected RecyclerView listView;

    protected RecyclerView dateRecyclerView;
    protected View emptyView;
    protected Handler handler;

    protected ViewGroup headerView;

    abstract public void initContentView(LayoutInflater inflater, ViewGroup container);

    abstract public void setCallbackHandler(Handler handler);

    abstract public void onHeaderBind(View view);

    abstract public void updateSelection(int position, boolean selected);

    abstract public void refreshContent();

    abstract public boolean isEditMode();

    abstract public boolean isAllSelected();

    /**
     * Precondition: `rootView` must contain `layoutHeaderTitle`, which must hold a `headerTitle`
     * TextView; otherwise a NullPointerException follows.
     */
    public void setupDateHeader() {
        TextView textHeaderTitle;

        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        headerView = rootView.findViewById(ViewIds.layoutHeaderTitle);
        textHeaderTitle = (TextView) headerView.findViewById(ViewIds.headerTitle);
        final TextView finalTextTitle = textHeaderTitle;

        dateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastHeaderTop;
            private boolean atTop = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Being scrolled fully to the first item clears the title background, and
                    // `atTop` stops it being set again further down.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                        atTop = true;
                        finalTextTitle.setBackgroundResource(0);
                    }else{
                        atTop = false;
                    }
                } else {
                    atTop = false;
                }
                // Probe point at the header's horizontal centre, 5 px below the list's top edge,
                // in RecyclerView coordinates.
                int x = headerView.getMeasuredWidth() / 2;
                int y = 5;
                View view = recyclerView.findChildViewUnder(x, y);
                // Only rows with a content description count as dated rows; `dy != 0` skips the
                // callbacks RecyclerView sends after a layout with no movement.
                if (view != null && view.getContentDescription() != null && dy != 0 && dateRecyclerView.isShown()) {
                    View titleView = null;
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        // The title is taken to be the row's first child.
                        titleView = viewGroup.getChildAt(0);
                    }
                    if (headerView.getVisibility() != View.VISIBLE) {
                        headerView.setVisibility(View.VISIBLE);
                        finalTextTitle.setBackgroundResource(0);
                        // When the header first appears, the title's current screen top becomes
                        // the baseline for the distance test below.
                        if (view instanceof ViewGroup) {
                            lastHeaderTop = getViewScreenPosition(titleView)[1];
                        }
                    }
                    if (titleView != null) {
                        int[] currHeaderPosArray = getViewScreenPosition(titleView);
                        // Example: header height 60 gives a threshold of 40 px, so the background
                        // appears once the title has moved more than 40 px from the baseline.
                        if (Math.abs(currHeaderPosArray[1] - lastHeaderTop) > headerView.getMeasuredHeight() * 2 / 3) {
                            if (!atTop){
                                finalTextTitle.setBackgroundResource(EditorDrawableIds.galleryItemTitleBg);
                            }
                        }
                    }
                    finalTextTitle.setText(String.valueOf(view.getContentDescription()));
                }

                // Second probe one pixel below the header's bottom, hitting the row that will
                // slide under the header next.
                x = headerView.getMeasuredWidth() / 2;
                y = headerView.getMeasuredHeight() + 1;
                view = recyclerView.findChildViewUnder(x, y);
                if (view != null && view.getTag() != null) {
                    // The tag must be an Integer, since the cast unboxes it; any other tag type
                    // throws ClassCastException.
                    int holderType = (int) view.getTag();
                    float y_offset = 0;
                    int top = view.getTop();
                    int titleViewHeight = headerView.getMeasuredHeight();
                    switch (holderType) {
                        case 2:
                            if (view.getTop() > 0) {
                                // Slides the header up as a type 2 row approaches; with height 60
                                // and top 40, translationY is -20.
                                headerView.setTranslationY((float) (top - titleViewHeight));
                            } else {
                                y_offset = 0;
                                headerView.setTranslationY(y_offset);
                            }
                            break;
                        case 3:
                            y_offset = 0;
                            headerView.setTranslationY(y_offset);
                            break;
                        // Other row types leave the current translation unchanged.
                        default:
                            return;
                    }
                }
            }
        });
    }

    private static int[] locateOnScreen(View v) {
        // A null view yields {0, 0} instead of failing.
        if (v == null){
            return new int[] { 0, 0 };
        }
        int[] position = new int[2];
        v.getLocationOnScreen(position);
        return position;
    }

    public static int[] getViewScreenPosition(View v) {
        return locateOnScreen(v);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later call the cached view is detached from its old parent, because adding a view
        // that already has a parent throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // `initContentView` must assign `rootView`, or this method returns null.
            initContentView(inflater, container);
        }

        return rootView;
    }

}
