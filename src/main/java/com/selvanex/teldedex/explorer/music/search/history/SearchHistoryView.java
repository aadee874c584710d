/*
 * Wraps the inflated search-history layout, passing a list of strings to its HistoryTagView and
 * routing the clear button's clicks to an OnClearClickListener. showHistory sets the list and then
 * rebuilds the tags, and setHistoryViewListener installs both the tag-click and the clear-click
 * listeners.
 */
package com.selvanex.teldedex.explorer.music.search.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds2;
import androidx.lifecycle.LifecycleObserver;

/**
 * 搜索历史记录 View
 */
public class SearchHistoryView extends ConstraintLayout implements LifecycleObserver {

    private HistoryTagView tagView;

    public SearchHistoryView(Context context) {
        super(context);
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private OnClearClickListener listener;

    private void init() {
        // Inflating with attachToRoot true adds the layout under this view, so the lookups below
        // search inside it; every constructor runs this.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.explorerViewSearchHistory, this, true);

        //历史标签显示
        tagView = view.findViewById(ViewIds.viewHistoryTag);

        ImageView btnClear = view.findViewById(ViewIds.btnHisClear);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so clicks before setHistoryViewListener do nothing.
                if (listener != null) {
                    listener.onClearClick();
                }
            }
        });
    }

    public void  showHistory(List<String> stringList) {
        // The list must be set first because updateTags reads it.
        tagView.setTagList(stringList);
        tagView.updateTags();
    }

    public void setHistoryViewListener(HistoryTagView.TagClickListener tagClickListener, OnClearClickListener clickListener) {
        listener = clickListener;
        tagView.setOnTagClickListener(tagClickListener);
    }

    public interface OnClearClickListener {
        void onClearClick();
    }
}
