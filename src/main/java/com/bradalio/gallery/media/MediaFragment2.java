/*
 * Shows a grid of media items of one source type and keeps the items' selection-order marks in
 * step with a host callback. The source type comes from the fragment arguments when the view is
 * created, and a MediaPresenter loads items and calls back onMediaLoaded. That method fills the
 * adapter, toggles the empty view, pushes photo or video lists to MediaSelectionManager, and pulls
 * the current group's selection from the callback. updateSelection keeps only selected models
 * present in the adapter, rewrites their stored positions and then clears or restores order marks.
 * Child clicks reach handleItemChildClick through FragmentChildClickListener.
 */
package com.bradalio.gallery.media;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.utils.animation.AnimationHelper;
import com.bradalio.gallery.media.adapter.MediaAdapter;
import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.media.decoration.SpacingDecorations;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.mediasourcelib.model.MediaGroupItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContextUtils;
import unnamed.GalleryConfig;
import unnamed.LayoutIds2;
import unnamed.MediaPresenter;
import unnamed.MediaSelectionManager;
import unnamed.MediaView2;
import unnamed.ViewIds;

public class MediaFragment2 extends Fragment implements MediaView2 {
    private MediaPresenter presenter;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private int mSourceType;

    private MediaGroupItem groupItem;
    /**
     * Last selection applied to the adapter, keyed by model; LinkedHashMap keeps insertion order.
     */
    private final Map<MediaModel, SparseIntArray> selectionMap = new LinkedHashMap<>();
    private MediaAdapter adapter;
    private MediaFragmentCallback callback;

    /**
     * The type is stored under the bundle key that onViewCreated reads back.
     */
    public static MediaFragment2 newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("gallery_bundle_key_media_type", type);
        MediaFragment2 fragment2 = new MediaFragment2();
        fragment2.setArguments(bundle);
        return fragment2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.galleryMediaFragmentLayout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is only created in onViewCreated, so it can still be null here.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSourceType = getArguments().getInt("gallery_bundle_key_media_type");
        }

        // Type 3 builds the presenter with true and every other type with false; type 3 is also
        // the type whose list goes to updatePhotoList in onMediaLoaded.
        if (mSourceType == 3) {
            presenter = new MediaPresenter(this, true);
        } else {
            presenter = new MediaPresenter(this, false);
        }
        emptyView = view.findViewById(ViewIds.emptyLayout);

        recyclerView = view.findViewById(ViewIds.recyclerView);
        adapter = new MediaAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GalleryConfig.gridSpanCount, GridLayoutManager.VERTICAL, false));


        // Child clicks go to handleItemChildClick through the forwarding listener.
        adapter.setOnItemChildClickListener(new FragmentChildClickListener(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // view type 2 is a media item
                if (MediaFragment2.getAdapter(MediaFragment2.this).getItemViewType(position) == 2) {
                    MediaItem2<MediaModel> item = MediaFragment2.getAdapter(MediaFragment2.this).getData().get(position);
                    // The callback stays null until setCallback is called, so clicks before then
                    // are ignored.
                    if (MediaFragment2.getCallback(MediaFragment2.this) != null) {
                        MediaFragment2.getCallback(MediaFragment2.this).onMediaClick(item.getData());
                    }
                }
            }
        });
        recyclerView.addItemDecoration(new SpacingDecorations.SpacingDecorationBuilder(1)
                .setIncludeEdge(false)
                .build());


        recyclerView.setAdapter(adapter);

        // A group set before the view existed, through setGroupItem or loadGroup, wins over a full
        // load. The full load passes 0 when the user-visible hint is true and 300 otherwise.
        if (groupItem != null) {
            loadGroup(groupItem);
        } else {
            presenter.loadMedia(getContext(), mSourceType, getUserVisibleHint() ? 0L : 300L);

        }
    }


    public void loadGroup(MediaGroupItem groupItem) {
        // Without a context the call is dropped entirely, and groupItem is not stored either.
        if (getContext() == null) {
            return;
        }
        this.groupItem = groupItem;
        // A null group falls back to the unfiltered load of the whole source type.
        if (groupItem == null) {
            presenter.loadMedia(getContext(), mSourceType, getUserVisibleHint() ? 0L : 300L);
        } else {
            presenter.loadGroupMedia(getContext(), mSourceType, groupItem);

        }
    }

    @Override
    public void onGroupListLoaded(List<MediaGroupItem> groupItems) {

    }

    @Override
    public void onMediaLoaded(List<MediaItem2<MediaModel>> items) {
        // A null or empty result still replaces the adapter data with an empty list, so old items
        // disappear, and the empty view is shown.
        if (items == null || items.isEmpty()) {
            adapter.setNewData(new ArrayList<>());
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(items);
            emptyView.setVisibility(View.GONE);
        }
        // Type 3 feeds the photo list and type 1 the video list. Items with null data are left
        // out, and other types update neither list.
        if (mSourceType == 3 && items != null) {
            List<MediaModel> models = new ArrayList<>();
            for (MediaItem2<MediaModel> item : items) {
                MediaModel model = item.getData();
                if (model != null) {
                    models.add(model);
                }
            }
            MediaSelectionManager.getInstance().updatePhotoList(models);
        }
        if (mSourceType == 1 && items != null) {
            List<MediaModel> models = new ArrayList<>();
            for (MediaItem2<MediaModel> item : items) {
                MediaModel model = item.getData();
                if (model != null) {
                    models.add(model);
                }
            }
            MediaSelectionManager.getInstance().updateVideoList(models);
        }
        // Selection is reloaded only when both a callback and a group exist. After the copy, the
        // field and the argument to updateSelection are the same map, so unless filtering empties
        // it, updateSelection takes its merge branch with that map on both sides.
        if (callback != null && groupItem != null) {
            Map<MediaModel, SparseIntArray> selectionMap = callback.getSelectionMap(mSourceType, groupItem.strGroupDisplayName);
            this.selectionMap.clear();
            if (selectionMap != null) {
                this.selectionMap.putAll(selectionMap);
            }
            updateSelection(this.selectionMap);
        }
    }

    @Override
    public int getItemIndex(MediaModel mediaModel) {
        // -1 means no callback was set, in the same way as a not-found index.
        if (callback != null) {
            return callback.getIndexOf(mediaModel);
        }
        return -1;
    }

    /**
     * Static accessors let the anonymous click listener reach private fields.
     */
    public static MediaAdapter getAdapter(MediaFragment2 mediaFragment2) {
        return mediaFragment2.adapter;
    }

    public static MediaFragmentCallback getCallback(MediaFragment2 mediaFragment2) {
        return mediaFragment2.callback;
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounce plays on every child click, even when there is no callback.
        AnimationHelper.pressBounce(view);
        if (callback == null) {
            return;
        }
        int id = view.getId();
        // Only the preview icon is handled; clicks on any other child view do nothing.
        if (id == ViewIds.previewIcon) {
            MediaItem2<MediaModel> item = this.adapter.getItem(position);
            if (item == null || item.getData() == null) {
                return;
            }
            MediaModel model = item.getData();
            // Source type 0 goes to onMediaSelected. Any other type opens the video preview and
            // reports the click position counted among data-bearing items only.
            if (model.getSourceType() == 0) {
                callback.onMediaSelected(model, view);
            } else {
                ContextUtils.onVideoPreview(getContext());

                List<MediaItem2<MediaModel>> allData =
                        this.adapter.getData();
                // skip the items without data that come before the clicked one
                int clickPosition = position;
                // Example: if positions 0 and 3 have null data and position 5 is clicked,
                // clickPosition becomes 5 - 2 = 3.
                for (int i = 0; i < position; ++i) {
                    MediaItem2<MediaModel> nodeItem = allData.get(i);
                    if (nodeItem.getData() == null) {
                        --clickPosition;
                    }
                }

                MediaItem2<MediaModel> clickItem = allData.get(position);
                this.callback.onItemSelected(clickPosition, clickItem.getData(), view);
            }
        }
    }

    public static void dispatchItemChildClick(MediaFragment2 fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.handleItemChildClick(adapter, view, position);
    }


    private boolean isOtherSourceType(MediaModel model) {
        // True for any source type other than 0, 1 or 2; filterSelection drops such models.
        return model.getSourceType() != 1
                && model.getSourceType() != 0
                && model.getSourceType() != 2;
    }

    private void filterSelection(Map<MediaModel, SparseIntArray> selection) {
        // An explicit iterator is used so that entries can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<MediaModel> iterator = selection.keySet().iterator();
        while (iterator.hasNext()) {
            MediaModel model = iterator.next();
            // A model is kept only if its type is 0, 1 or 2 and the adapter still finds it. The
            // value at the first key is then set to the model's current index, so {2→7} for a
            // model now at index 4 becomes {2→4}. The arrays are changed in place, and these are
            // the same objects as in the map they were copied from.
            if (!isOtherSourceType(model)) {
                int newPosition = adapter.indexOfModel(model);
                if (newPosition >= 0) {
                    SparseIntArray sparseIntArray = selection.get(model);
                    if (sparseIntArray != null && sparseIntArray.size() > 0) {

                        sparseIntArray.put(sparseIntArray.keyAt(0), newPosition);
                    }
                    continue;
                }
            }
            // Reached for other source types or when the adapter no longer has the model.
            iterator.remove();
        }
    }

    private Map<MediaModel, SparseIntArray> mergeSelections(Map<MediaModel, SparseIntArray> oldSelection,
                                                            Map<MediaModel, SparseIntArray> selection) {
        // Models found only in the old map come first, re-keyed to 0 while keeping their first
        // value, so {3→5} becomes {0→5}. Then every new entry is appended, replacing any old entry
        // with the same model.
        Map<MediaModel, SparseIntArray> mergedSelection = new LinkedHashMap<>();

        for (MediaModel model : oldSelection.keySet()) {
            SparseIntArray oldArray = oldSelection.get(model);
            SparseIntArray array = selection.get(model);
            if (oldArray != null && array == null) {
                int index = oldArray.valueAt(0);
                SparseIntArray newArray = new SparseIntArray();
                newArray.put(0, index);
                mergedSelection.put(model, newArray);
            }
        }
        mergedSelection.putAll(selection);
        return mergedSelection;
    }

    public void updateSelection(Map<MediaModel, SparseIntArray> selection) {
        if (adapter == null) {
            return;
        }
        if (selection == null) {
            return;
        }
        // With nothing new and nothing stored, there are no marks to change.
        if (selection.isEmpty() && selectionMap.isEmpty()) {
            return;
        }
        // This is a shallow copy, so filtering it removes keys only from the copy but rewrites the
        // SparseIntArrays that the caller's map also holds.
        Map<MediaModel, SparseIntArray> modifiedSelection = new LinkedHashMap<>(selection);
        filterSelection(modifiedSelection);

        // If nothing survives filtering, the marks of the stored selection are cleared. If nothing
        // was stored, the filtered input is restored as is. Otherwise old and new are merged and
        // filtered again before restoring.
        if (modifiedSelection.isEmpty()) {
            filterSelection(selectionMap);
            adapter.clearOrders(selectionMap);
        } else if (selectionMap.isEmpty()) {
            adapter.restoreOrders(modifiedSelection);
        } else {
            Map<MediaModel, SparseIntArray> mergedSelection = mergeSelections(selectionMap, modifiedSelection);
            filterSelection(mergedSelection);
            adapter.restoreOrders(mergedSelection);
        }
        // Only the filtered input is stored, not the merged map, so old-only models drop out of
        // later merges.
        selectionMap.clear();
        selectionMap.putAll(modifiedSelection);
    }

    public void setCallback(MediaFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setGroupItem(MediaGroupItem item) {
        // Only stores the group; it is used at the next onViewCreated and for the selection lookup
        // in onMediaLoaded.
        this.groupItem = item;
    }

    /**
     * Implemented by the host. The fragment calls it for clicks, for per-group selection maps and
     * for a model's selection index.
     */
    public interface MediaFragmentCallback {
        void onMediaClick(MediaModel mediaModel);

        void onItemSelected(int position, MediaModel model, View view);

        void onMediaSelected(MediaModel model, View view);

        Map<MediaModel, SparseIntArray> getSelectionMap(int sourceType, String group);

        int getIndexOf(MediaModel model);
    }
}
