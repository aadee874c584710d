/*
 * Displays the device's media in a grid and reports the model behind a tapped cell to a
 * MediaSelectListener. Construction builds the grid, shows a Lottie loading view and starts a
 * MediaLoader right away. The loader's callback hides the loading view on success or failure; on
 * success it also replaces the adapter's data with the loaded items. Taps arrive through a touch
 * listener on the RecyclerView and are checked against the adapter's current data before the
 * listener is called.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bradalio.gallery.media.decoration.SpacingDecorations;
import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.GalleryConfig;
import unnamed.LayoutIds2;
import unnamed.MediaLoader;
import unnamed.ViewIds;

public class CoverPhotoView extends LinearLayout {
    private RecyclerView recyclerView;
    private LottieAnimationView loadingView;
    private CoverPhotoAdapter adapter;
    private MediaLoader loader;
    private MediaSelectListener callback;
    /**
     * As a field initializer, this exists before the constructor body runs initViews and hands it
     * to the MediaLoader.
     */
    private MediaLoader.LoadCallback loaderListener = new MediaLoader.LoadCallback() {
        @Override
        public void onLoadFailed(String errorMessage) {
            if (getLoadingView(CoverPhotoView.this) != null) {
                getLoadingView(CoverPhotoView.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadFinished(List<MediaItem2<MediaModel>> mediaItemList) {
            if (getLoadingView(CoverPhotoView.this) != null) {
                getLoadingView(CoverPhotoView.this).setVisibility(View.GONE);
            }
            if (getAdapter(CoverPhotoView.this) != null) {
                // setNewData replaces the whole list, so a finished load shows only its own items.
                getAdapter(CoverPhotoView.this).setNewData(mediaItemList);
            }
        }
    };

    public interface MediaSelectListener {
        void onMediaSelected(MediaModel media);
    }

    public CoverPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxCoverSelectPhotoView, this, true);
        recyclerView = view.findViewById(ViewIds.coverPhotoRecyclerview);
        loadingView = view.findViewById(ViewIds.coverPhotoLoading);
        adapter = new CoverPhotoAdapter(getContext(), new ArrayList<>());
        // Sets up a vertical grid (orientation 1), not reversed, with GalleryConfig.gridSpanCount
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GalleryConfig.gridSpanCount, 1, false));
        recyclerView.addItemDecoration(new SpacingDecorations.SpacingDecorationBuilder(1).setIncludeEdge(false).build());
        recyclerView.setAdapter(adapter);
        // Shown before the load starts, so it covers the empty grid until one of the loader
        // callbacks hides it.
        loadingView.setVisibility(View.VISIBLE);
        loader = new MediaLoader(loaderListener);
        // The tap listener is in place before loading begins. Taps that come before any data
        // arrives fail the size check below.
        setupItemClick();
        loadMedia();
    }

    private void loadMedia() {
        loader.load(getContext(), 1, false);
    }

    private void setupItemClick() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position must fall within the adapter's current data, so a tap on a position
                // the data no longer holds is dropped instead of throwing. Nothing is sent when no
                // callback is set.
                if (getAdapter(CoverPhotoView.this) != null && getCallback(CoverPhotoView.this) != null
                        && getAdapter(CoverPhotoView.this).getData() != null
                        && getAdapter(CoverPhotoView.this).getData().size() > position) {
                    getCallback(CoverPhotoView.this).onMediaSelected(getAdapter(CoverPhotoView.this).getData().get(position).getData());
                }
            }
        });
    }

    public void setCallback(MediaSelectListener callback) {
        this.callback = callback;
    }

    /**
     * These static accessors let the anonymous loader and click listeners reach the private
     * fields.
     */
    public static CoverPhotoAdapter getAdapter(CoverPhotoView view) {
        return view.adapter;
    }

    public static MediaSelectListener getCallback(CoverPhotoView view) {
        return view.callback;
    }

    public static LottieAnimationView getLoadingView(CoverPhotoView view) {
        return view.loadingView;
    }
}
