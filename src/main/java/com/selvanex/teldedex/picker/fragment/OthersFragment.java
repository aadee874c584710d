/*
 * Shows a two-level picker: a grid of media folders and, once a folder is tapped, a grid of that
 * folder's items. It switches between the two by toggling the visibility of folderRecycler and
 * mediaLayout, and records which one is shown in showingMedia. Folders are loaded through
 * mediaLoader for mSourceType at view creation, on a source type change, and whenever the explorer
 * callback fires. Tapping a folder saves its item paths and opens it. The back icon or a back
 * press returns to the folder list, resetting state and notifying pickerListener.
 */
package com.selvanex.teldedex.picker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.picker.R;
import com.selvanex.teldedex.picker.adapter.GridSpacingDecoration;
import com.selvanex.teldedex.picker.adapter.PickerAdapter;
import com.selvanex.teldedex.picker.adapter.SelectionAdapter;
import com.selvanex.teldedex.picker.helper.SelectionHelper;
import com.selvanex.teldedex.picker.listener.FolderActionListener;
import com.selvanex.teldedex.picker.model.MediaFolder;
import com.selvanex.teldedex.picker.model.MediaItem;
import com.selvanex.teldedex.picker.model.callback.ListLoadCallback;
import com.selvanex.teldedex.picker.utils.PickerUtils;
import com.selvanex.teldedex.picker.view.CoordinatorRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OthersFragment extends BasePickerFragment {
    private ImageView folderBackIcon;
    private PickerAdapter folderAdapter;
    private RelativeLayout mediaLayout;
    private CoordinatorRecyclerView folderRecycler;
    /**
     * Kept so onDestroyView can unregister the same instance that bindListeners registered.
     */
    private ExplorerUtils.ExplorerCallback explorerCallback;

    @Override
    public void onTopOffsetChanged(int offset) {
        super.onTopOffsetChanged(offset);
        if (folderBackIcon != null) {
            // The offset is added to the current margin, so calls accumulate: with headerTopMargin
            // 40 from initView, offsets of 10 and then 10 give 50 and then 60.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) folderBackIcon.getLayoutParams();
            lp.topMargin += offset;
            folderBackIcon.setLayoutParams(lp);
            folderBackIcon.invalidate();
        }
    }

    @Override
    public void onSourceTypeChanged(int sourceType, boolean force) {
        // Before onCreateView has built the view, the source type is only recorded, and initView
        // later loads it.
        if (view == null) {
            mSourceType = sourceType;
            return;
        }
        // Reloads only on a real change or when forced; an open folder is closed first so its
        // items are not shown under the new source.
        if (mSourceType != sourceType || force) {
            if (showingMedia) {
                showFolderList();
            }
            mSourceType = sourceType;
            loadMedia(sourceType);
        }
    }

    @Override
    public void onPickerHidden() {
        super.onPickerHidden();
    }

    @Override
    public boolean onBackPressed() {
        // A back press is consumed while a folder is open, and it only returns to the folder list;
        // otherwise the base class decides.
        if (showingMedia) {
            showFolderList();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    protected SelectionAdapter.OnSelectListener itemCallback = new SelectionAdapter.OnSelectListener() {
        @Override
        public boolean onSelect(int mediaType, int position, String path) {
            // Returns false when no listener is attached; otherwise the listener's answer decides
            // whether the item counts as selected.
            return pickerListener != null && pickerListener.onItemSelected(mediaType, position, path);
        }
    };

    private void loadMedia(int sourceType) {
        // With no loader set, nothing is requested and the folder grid keeps its current items.
        if (mediaLoader != null) {
            mediaLoader.load(sourceType, new ListLoadCallback() {
                @Override
                public void onLoaded(List<MediaFolder> folders) {
                    // An extra entry of type 1 is always appended after the loaded folders
                    MediaFolder allFolder = new MediaFolder.MediaFolderBuilder().setType(1).build();
                    if (folders == null) {
                        folders = new ArrayList<>();
                    }
                    folders.add(allFolder);
                    // The source type is passed along with the list, so the adapter knows which
                    // source these folders belong to.
                    folderAdapter.setItemsWithSource(folders, sourceType);
                }

                @Override
                public void onError(Throwable t) {
                    // Clears folders from an earlier load so the grid matches the requested source.
                    onLoaded(null);
                }
            });
        }
    }

    private void bindListeners() {
        // The back icon takes the same path as a back press while a folder is open.
        folderBackIcon.setOnClickListener(v -> showFolderList());
        // Reload the folders whenever the explorer reports a change, until the view is destroyed
        ExplorerUtils.addCallback(explorerCallback = new ExplorerUtils.ExplorerCallback() {
            @Override
            public void onExplorerChanged() {
                loadMedia(mSourceType);
            }
        });
    }

    private void showFolderList() {
        // Resets the shared picker state before onReset is sent, so listeners see the list state
        // already cleared.
        PickerUtils.resetState(getContext());
        showingMedia = false;
        mediaLayout.setVisibility(View.GONE);
        folderRecycler.setVisibility(View.VISIBLE);
        if (pickerListener != null) {
            pickerListener.onReset();
            pickerListener.onFolderChanged(false, null);
        }
    }

    private void showMedia(MediaFolder folder) {
        showingMedia = true;
        folderRecycler.setVisibility(View.GONE);
        mediaLayout.setVisibility(View.VISIBLE);
        // A missing folder or a zero count shows the empty state with an empty item list rather
        // than the folder's own items.
        if (folder == null || folder.getCount() == 0) {
            setEmptyState(true);
            selectionAdapter.setItems(new ArrayList<>());
        } else {
            setEmptyState(false);
            selectionAdapter.setItems(folder.getItems());
        }
        if (pickerListener != null) {
            // A null folder is reported with an empty name rather than null.
            pickerListener.onFolderChanged(true, folder == null ? "" : folder.getName());
        }
    }

    private void initMediaRecycler() {
        mediaRecycler = view.findViewById(R.id.media_recycler_view);
        mediaRecycler.setCoordinatorListener(navListener.getCoordinatorRootView());
        mediaLayoutManager = new GridLayoutManager(getHostActivity(), SelectionAdapter.columnCount);
        mediaRecycler.setLayoutManager(mediaLayoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(SelectionAdapter.columnCount, SelectionAdapter.itemSpacing, false);
        mediaRecycler.addItemDecoration(decoration);
        selectionAdapter = new SelectionAdapter(getContext());
        selectionAdapter.setSelectListener(itemCallback);
        mediaRecycler.setAdapter(selectionAdapter);
    }

    private void initFolderRecycler() {
        folderRecycler = view.findViewById(R.id.folder_recycler_view);
        folderAdapter = new PickerAdapter(getContext());
        folderRecycler.setCoordinatorListener(navListener.getCoordinatorRootView());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), PickerAdapter.gridSpanCount);
        folderRecycler.setLayoutManager(gridLayoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration(PickerAdapter.gridSpanCount, PickerAdapter.edgePadding, true);
        folderRecycler.addItemDecoration(decoration);
        folderAdapter.setSelectListener(new FolderActionListener() {
            @Override
            public void onBack() {
                // Runs the picker-level back handling before the navigation listener is asked to
                // leave this screen.
                PickerUtils.onFolderBack(getContext());
                if (navListener != null) {
                    navListener.navigateBack();
                }
            }

            @Override
            public void onFolderSelected(MediaFolder folder) {
                // Only a folder with at least one item has its paths saved; for example, three
                // items save a list of their three paths, in folder order.
                if (folder.getItems() != null && folder.getItems().size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (MediaItem m : folder.getItems()) {
                        paths.add(m.getPath());
                    }
                    SelectionHelper.saveSelection(getContext(), paths);
                }
                // Opens the folder even when it had nothing to save; showMedia then shows the
                // empty state.
                showMedia(folder);
            }
        });
        folderRecycler.setAdapter(folderAdapter);
    }

    public static OthersFragment newInstance() {
        OthersFragment fragment = new OthersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.picker_others_fragment_layout, container, false);
        // Order matters: initBaseView runs first, initView then builds the adapters before it
        // loads, and bindListeners needs folderBackIcon, which initView finds.
        initBaseView();
        initView();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops explorer changes from reloading folders into a destroyed view.
        ExplorerUtils.removeCallback(explorerCallback);
    }

    private void initView() {
        // The folder adapter must exist before loadMedia at the end, because the load callback
        // writes into it.
        initFolderRecycler();
        initMediaRecycler();
        mediaLayout = view.findViewById(R.id.layout_media);
        folderBackIcon = view.findViewById(R.id.folder_back_icon);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) folderBackIcon.getLayoutParams();
        // Sets the base margin that onTopOffsetChanged later adds to.
        lp.topMargin = headerTopMargin;
        folderBackIcon.setLayoutParams(lp);
        // The first load of folders uses whatever source type was recorded before the view
        // existed.
        loadMedia(mSourceType);
    }
}
