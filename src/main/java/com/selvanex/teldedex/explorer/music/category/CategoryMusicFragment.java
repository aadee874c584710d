/*
 * Shows the audio tracks of one template music category in a list and keeps each row's cover state
 * in step with selection and playback. newInstance packs the category, intent type and a fragment
 * type into the arguments, and initView builds the adapter, presenter and swipe helper. initDao
 * then asks the presenter to load the category's audio, and the presenter calls back through
 * onAudioListLoaded and bindDisposable. initDao dereferences the presenter assigned in initView,
 * so the view must be set up before the DAO step runs.
 */
package com.selvanex.teldedex.explorer.music.category;

import android.os.Bundle;
import android.text.TextUtils;

import com.selvanex.teldedex.explorer.music.MusicSubBaseFragment;
import com.selvanex.teldedex.explorer.music.adapter.ItemSwipeTouchHelper;
import com.selvanex.teldedex.explorer.music.adapter.MusicAdapter;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.explorer.music.item.MusicItemModel;
import com.selvanex.teldedex.explorer.music.presenter.MusicCategoryView;
import com.selvanex.teldedex.explorer.music.presenter.TemplateAudioCategoryPresenter;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutIds2;

public class CategoryMusicFragment extends MusicSubBaseFragment implements MusicCategoryView {

    /**
     * Builds the fragment with its category and intent type in the arguments bundle; the fixed
     * fragment type put here is the same value getMusicType returns.
     */
    public static CategoryMusicFragment newInstance(TemplateAudioCategory category, int intentType) {
        CategoryMusicFragment categoryMusicFragment = new CategoryMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_music_category_info", category);
        bundle.putInt("extra_int_type", intentType);
        bundle.putInt("extra_int_fragment_type", 2);
        categoryMusicFragment.setArguments(bundle);
        return categoryMusicFragment;
    }

    /**
     * Created in initView and attached to this fragment as its view, so it can report loaded lists
     * and disposables back here.
     */
    private TemplateAudioCategoryPresenter presenter;
    private String categoryId;
    /**
     * Attached to the recycler view as a touch listener and also handed to the adapter as its
     * expand controller.
     */
    private ItemSwipeTouchHelper itemTouchListener;

    @Override
    public void updateSelection(final DBTemplateAudioInfo audioInfo, int position, boolean add) {
        if (adapter == null) {
            return;
        }

        if (audioInfo == null) {
            return;
        }
        if (itemModel == null) {
            adapter.setCoverState(position, add, false);
            return;
        }
        MusicItemModel musicItemModel = itemModel;

        if (musicItemModel.audioInfo == null) {
            return;
        }

        // Reset the cover of the item that is currently playing before selecting another one
        final int curPlayingPosition = adapter.playingPosition;
        if (-1 != curPlayingPosition && position != curPlayingPosition) {
            adapter.setCoverState(curPlayingPosition, false, true);
        }

        adapter.setCoverState(position, add, false);

    }

    @Override
    public void bindDisposable(Disposable disposable) {
        // The disposable is tracked only when a task handle exists; otherwise it is dropped.
        if (taskHandle != null) {
            taskHandle.add(disposable);
        }
    }

    @Override
    public void initArguments() {
        super.initArguments();
    }

    @Override
    public void initDao() {
        super.initDao();
        // Loads only for a category with a non-empty index and an available DAO, and keeps that
        // index as the id returned by getCategoryId.
        if (null != category && !TextUtils.isEmpty(category.index)) {
            if (null != audioDao) {
                categoryId = category.index;
                presenter.loadAudioCategories(audioDao, templatePath, intentType);
            }
        }
    }

    /**
     * True only when the adapter exists and its list is expanded.
     */
    public boolean hasSelectedItems() {
        return adapter != null && adapter.isListExpanded();
    }

    @Override
    public void showEmptyView() {
        setEmptyView(2);
    }

    @Override
    public int getMusicType() {
        return 2;
    }


    @Override
    public void onDataReady() {
        super.onDataReady();
        adapter.collapseList();
        // A list that comes back with no items shows the category empty view.
        if (null != adapter && 0 == adapter.getItemCount()) {
            setEmptyView(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicUpdateEvent musicRefreshEvent) {
    }

    @Override
    public void onAudioListLoaded(List<DBTemplateAudioInfo> audioList) {
        // Replaces the adapter's rows with the newly loaded list.
        adapter.setNewData(audioList);
        setEmptyView(2);
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_download_list_fragment;
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter starts with an empty list and load-more turned off, so rows arrive only
        // through onAudioListLoaded.
        adapter = new MusicAdapter(new ArrayList<>(), this, 2);
        adapter.setEnableLoadMore(false);
        adapter.bindToRecyclerView(mRecyclerView);

        presenter = new TemplateAudioCategoryPresenter();
        presenter.attachView(this);
        presenter.setContext(getContext());
        itemTouchListener = new ItemSwipeTouchHelper(getContext(), adapter);
        mRecyclerView.addOnItemTouchListener(itemTouchListener);
        adapter.setExpandController(itemTouchListener);
    }
}
