/*
 * Observes RecyclerView adapter changes. Every framework callback it overrides only passes the
 * call on to RecyclerView.AdapterDataObserver. It also adds onRefresh, onRangeChanged and
 * onPositionChanged, whose bodies are empty and which nothing in this class calls. Any real
 * behaviour therefore has to come from a subclass that overrides these methods.
 */
package com.selvanex.teldedex.editor.preview.observer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 预览数据变化监听，用于RecyclerView数据变化的回调
 */
public class PreviewDataObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public void onChanged() {
        super.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
    }

    public  void onRefresh(){

    }

    public void onRangeChanged(int position, int num) {

    }

    public void onPositionChanged(int position) {

    }
}
