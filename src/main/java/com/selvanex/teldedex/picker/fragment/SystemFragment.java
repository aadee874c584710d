/*
 * Shows a single grid of media items for mSourceType, loaded through mediaLoader into a
 * SelectionAdapter whose taps are forwarded to pickerListener. The first load, started from
 * initRecycler, focuses the first item and reports it as selected at position 0. Later loads,
 * triggered by a source type change, only replace the items. A failed or empty load switches the
 * screen to its empty state.
 */
package com.selvanex.teldedex.picker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvanex.teldedex.picker.R;
import com.selvanex.teldedex.picker.adapter.GridSpacingDecoration;
import com.selvanex.teldedex.picker.adapter.SelectionAdapter;
import com.selvanex.teldedex.picker.model.MediaItem;
import com.selvanex.teldedex.picker.model.callback.FolderLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class SystemFragment extends BasePickerFragment {
    protected SelectionAdapter.OnSelectListener itemCallback = new SelectionAdapter.OnSelectListener() {
        @Override
        public boolean onSelect(int mediaType, int position, String path) {
            // Without a listener every tap is refused; otherwise the listener's result is returned
            // to the adapter.
            return pickerListener != null && pickerListener.onItemSelected(mediaType, position, path);
        }
    };

    /**
     * autoSelect is true only for the first load from initRecycler.
     */
    private void loadItems(int sourceType, boolean autoSelect) {
        if (mediaLoader != null) {
            mediaLoader.load(sourceType, new FolderLoadCallback() {

                @Override
                public void onLoaded(List<MediaItem> mediaItems) {
                    // On the first load the first item is focused and reported as selected
                    if (autoSelect && mediaItems != null && mediaItems.size() > 0) {
                        // The focus item is set before setItems, so it is already known when the
                        // new list is bound.
                        selectionAdapter.setFocusItem(mediaItems.get(0).getPath());
                        if (pickerListener != null) {
                            pickerListener.onItemSelected(sourceType, 0, mediaItems.get(0).getPath());
                        }
                    }
                    // A null or zero-length list turns on the empty state; for example, three
                    // items turn it off.
                    setEmptyState(mediaItems == null || mediaItems.size() == 0);
                    selectionAdapter.setItems(mediaItems);
                }

                @Override
                public void onError(Throwable t) {
                    // A failed load clears earlier items so the grid does not show a previous
                    // source's media.
                    setEmptyState(true);
                    selectionAdapter.setItems(new ArrayList<>());
                }
            });
        }
    }

    private void initRecycler() {
        // mediaRecycler must already be assigned, which onCreateView does before calling this.
        mediaRecycler.setCoordinatorListener(navListener.getCoordinatorRootView());
        selectionAdapter = new SelectionAdapter(getContext());
        mediaLayoutManager = new GridLayoutManager(getHostActivity(), SelectionAdapter.columnCount);
        mediaRecycler.setLayoutManager(mediaLayoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(SelectionAdapter.columnCount, SelectionAdapter.itemSpacing, false);
        mediaRecycler.addItemDecoration(decoration);
        selectionAdapter.setSelectListener(itemCallback);
        mediaRecycler.setAdapter(selectionAdapter);
        loadItems(mSourceType, true);
    }

    public static SystemFragment newInstance() {
        SystemFragment fragment = new SystemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.picker_system_fragment_layout, container, false);
        // Found before initBaseView and initRecycler, both of which run after it and may use it.
        mediaRecycler = view.findViewById(R.id.system_recycler_view);
        initBaseView();
        initRecycler();
    }

    @Override
    public void onSourceTypeChanged(int sourceType, boolean force) {
        // Before onCreateView, the source type is only recorded; initRecycler later loads it with
        // auto-selection.
        if (view == null) {
            mSourceType = sourceType;
            return;
        }
        // Reloads only on a change or when forced, and without auto-selection, so no item is
        // reported as selected for the new source.
        if (mSourceType != sourceType || force) {
            mSourceType = sourceType;
            loadItems(sourceType, false);
        }
    }

    @Override
    public void onPickerHidden() {
        super.onPickerHidden();
    }
}
