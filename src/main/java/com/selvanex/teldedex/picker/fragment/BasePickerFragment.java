package com.selvanex.teldedex.picker.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selvanex.teldedex.picker.R;
import com.selvanex.teldedex.picker.adapter.SelectionAdapter;
import com.selvanex.teldedex.picker.listener.NavListener;
import com.selvanex.teldedex.picker.listener.PickerListener;
import com.selvanex.teldedex.picker.model.MediaLoader;
import com.selvanex.teldedex.picker.utils.ScreenUtils;
import com.selvanex.teldedex.picker.view.CoordinatorRecyclerView;

/**
 * A page of the media picker. The page builds its content in onCreateView(inflater, container)
 * (setting view), loads the media of the current source type through mediaLoader, and reports to
 * the host through pickerListener and navListener.
 */
public abstract class BasePickerFragment extends Fragment {
    protected View view;
    protected View emptyView;
    protected CoordinatorRecyclerView mediaRecycler;
    protected SelectionAdapter selectionAdapter;
    protected GridLayoutManager mediaLayoutManager;
    protected MediaLoader mediaLoader;
    protected PickerListener pickerListener;
    protected NavListener navListener;
    protected int mSourceType = MediaLoader.SOURCE_ALL;
    /** True while a folder's files are shown instead of the folder list. */
    protected boolean showingMedia;
    /** Top margin of views under the host's header; follows onTopOffsetChanged. */
    protected int headerTopMargin;

    public abstract void onCreateView(LayoutInflater inflater, ViewGroup container);

    /** The host switched the source; force reloads an unchanged one. */
    public abstract void onSourceTypeChanged(int sourceType, boolean force);

    public void setPickerListener(PickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setNavListener(NavListener navListener) {
        this.navListener = navListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mediaLoader == null) {
            mediaLoader = new MediaLoader(context);
        }
        headerTopMargin = ScreenUtils.dpToPx(context, 8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onCreateView(inflater, container);
        return view;
    }

    /** Finds the views every page has (the empty state). */
    protected void initBaseView() {
        emptyView = view.findViewById(R.id.picker_empty_view);
        setEmptyState(false);
    }

    protected void setEmptyState(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    protected Activity getHostActivity() {
        return getActivity();
    }

    /** The host's header moved by offset pixels. */
    public void onTopOffsetChanged(int offset) {
        headerTopMargin += offset;
    }

    /** The picker was hidden: answers of loads still running are dropped. */
    public void onPickerHidden() {
        if (mediaLoader != null) {
            mediaLoader.cancel();
        }
    }

    /** Returns true when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaLoader != null) {
            mediaLoader.cancel();
        }
        view = null;
    }
}
