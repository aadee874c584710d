/*
 * Lists the device's local audio in a RecyclerView and lets the user narrow it by search keyword.
 * initView builds the adapter and attaches a LocalAudioInfoPresenter with this fragment as its
 * view, and each onResume asks the presenter to load. showAudioInfos keeps the full result in
 * allAudioInfos before showing it. SearchKeyword events filter that kept list and SearchCloseEvent
 * restores it, both on the main thread. File-choice and MediaGroup events hand a chosen file to
 * ExplorerRouter's video extract screen, and Rx work passed to bindDisposable is cleared in
 * onDestroyView.
 */
package com.selvanex.teldedex.explorer.music.audio;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.explorer.FileChooseEvent;
import com.selvanex.teldedex.explorer.music.MusicSubBaseFragment;
import com.selvanex.teldedex.explorer.music.adapter.MusicAdapter;
import com.selvanex.teldedex.explorer.music.item.MusicItemModel;
import com.selvanex.teldedex.explorer.music.presenter.AudioInfoView;
import com.selvanex.teldedex.explorer.music.presenter.LocalAudioInfoPresenter;
import com.selvanex.teldedex.explorer.music.search.SearchInputUtil;
import com.selvanex.teldedex.explorer.music.search.keyword.SearchCloseEvent;
import com.selvanex.teldedex.explorer.music.search.keyword.SearchKeyword;
import com.selvanex.teldedex.gallery.MediaGroup;
import com.selvanex.teldedex.router.explorer.ExplorerRouter;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.xyui.view.LoadMoreFooterView;
import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutIds2;

public class AudioListFragment extends MusicSubBaseFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, AudioInfoView {
    private LocalAudioInfoPresenter audioPresenter;
    /**
     * Full, unfiltered result of the last showAudioInfos; search filters this rather than the
     * adapter's data, and an empty keyword or a search close puts it back on screen.
     */
    private List<DBTemplateAudioInfo> allAudioInfos = new ArrayList();
    /**
     * While true, onResume skips reloading; SearchCloseEvent sets it back to false.
     */
    private boolean reloadPending = false;

    /**
     * Arguments hold the category, serialized under key_intent_music_category_info, the caller's
     * int under extra_int_type, and a fixed fragment type 3, the same value getMusicType returns
     * and MusicAdapter receives.
     */
    public static AudioListFragment newInstance(TemplateAudioCategory templateAudioCategory, int i) {
        AudioListFragment audioListFragment = new AudioListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_music_category_info", templateAudioCategory);
        bundle.putInt("extra_int_type", i);
        bundle.putInt("extra_int_fragment_type", 3);
        audioListFragment.setArguments(bundle);
        return audioListFragment;
    }

    @Override
    public void initView() {
        super.initView();
        this.adapter = new MusicAdapter(new ArrayList(), this, 3);
        this.adapter.setOnLoadMoreListener(this, null);
        this.adapter.setEnableLoadMore(true);
        this.adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load more is enabled with a preload threshold of 50, but setNewData ends loading after
        // every replacement, so the footer only ever reports the end of the list.
        this.adapter.setPreLoadNumber(50);
        this.adapter.setHeaderAndEmpty(true);
        this.adapter.bindToRecyclerView(this.mRecyclerView);
        // Resets the shared static keyword so a keyword left in SearchInputUtil by an earlier
        // search does not carry into this list.
        SearchInputUtil.searchKeyword = "";
        // The presenter is created here with this fragment as its AudioInfoView and given a
        // context; reloadAudio in onResume depends on it, since audioPresenter is null until this
        // runs.
        this.audioPresenter = new LocalAudioInfoPresenter();
        this.audioPresenter.attachView(this);
        this.audioPresenter.setContext(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen refreshes the list, unless
        // reloadPending is set.
        if (!this.reloadPending) {
            reloadAudio();
        }
    }

    private void reloadAudio() {
        this.audioPresenter.loadLocalAudioInfos();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_audio_list_fragment;
    }

    @Override
    public int getMusicType() {
        return 3;
    }

    /**
     * Moves the playing marker. Example: if the adapter's playingPosition is 2 and the new
     * position is 5, row 2 is hidden and then row 5 is shown; if playingPosition is -1 or already
     * 5, only the show step runs. With no itemModel, the marker at playingPosition is hidden
     * instead, and an itemModel without audioInfo leaves all rows unchanged.
     */
    @Override
    public void setPlayState(DBTemplateAudioInfo audioInfo, int playingPosition, boolean playing) {
        MusicAdapter musicAdapter = this.adapter;
        if (musicAdapter != null && audioInfo != null) {
            MusicItemModel musicItemModel = this.itemModel;
            if (musicItemModel != null) {
                if (musicItemModel.audioInfo != null) {
                    int oldPosition = musicAdapter.playingPosition;
                    if (-1 != oldPosition && playingPosition != oldPosition) {
                        this.adapter.setPlayingVisible(oldPosition, false);
                    }
                    this.adapter.setPlayingVisible(playingPosition, true);
                    return;
                }
                return;
            }
            musicAdapter.setPlayingVisible(playingPosition, false);
        }
    }

    @Override
    public void showAudioInfos(List<DBTemplateAudioInfo> list) {
        MusicAdapter musicAdapter = this.adapter;
        if (musicAdapter != null) {
            // Copied into allAudioInfos so later keyword filtering works on the whole result even
            // while the adapter shows a filtered subset.
            this.allAudioInfos.clear();
            this.allAudioInfos.addAll(list);
            setNewData(list);
            setEmptyView(4);
        }
    }

    /**
     * Every replacement calls loadMoreEnd because the whole list arrives at once, so the adapter
     * stops asking for further pages.
     */
    private void setNewData(List<DBTemplateAudioInfo> list) {
        if (this.adapter != null) {
            this.adapter.setNewData(list);
            this.adapter.loadMoreEnd();
        }
    }

    /**
     * Filters allAudioInfos, not what the adapter currently shows, so each keyword is matched
     * against the full list. Matching is a case-insensitive substring test via toUpperCase.
     */
    private List<DBTemplateAudioInfo> searchAudio(String keyword) {
        // The keyword is also stored in the shared SearchInputUtil field, which initView and a
        // search close reset to empty.
        SearchInputUtil.searchKeyword = keyword;
        ArrayList arrayList = new ArrayList();
        for (DBTemplateAudioInfo dBTemplateAudioInfo : this.allAudioInfos) {
            // Example: the keyword "rock" matches a name "Hard Rock.mp3", because both sides are
            // upper-cased before contains.
            if (dBTemplateAudioInfo.name.toUpperCase().contains(keyword.toUpperCase())) {
                arrayList.add(dBTemplateAudioInfo);
            }
        }
        return arrayList;
    }

    /**
     * An empty or null keyword restores the full list; any other keyword replaces the adapter data
     * with the filtered copy from searchAudio. Events that arrive before initView has created the
     * adapter are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchKeyword searchKeyword) {
        MusicAdapter musicAdapter;
        if (searchKeyword != null && (musicAdapter = this.adapter) != null && musicAdapter.getData() != null) {
            if (TextUtils.isEmpty(searchKeyword.keyword)) {
                setNewData(this.allAudioInfos);
            } else {
                setNewData(searchAudio(searchKeyword.keyword));
            }
        }
    }

    /**
     * Adds presenter work to the shared taskHandle so onDestroyView can dispose of it; if
     * taskHandle is null, the disposable is not tracked.
     */
    @Override
    public void bindDisposable(Disposable disposable) {
        CompositeDisposable disposableGroup = this.taskHandle;
        if (disposableGroup != null) {
            disposableGroup.add(disposable);
        }
    }

    /**
     * Clears the pending flag and the shared keyword, and scrolls back to the first row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchCloseEvent searchCloseEvent) {
        this.reloadPending = false;
        MusicAdapter musicAdapter = this.adapter;
        if (musicAdapter != null) {
            // The full list is always put back when search closes.
            setNewData(this.allAudioInfos);
            SearchInputUtil.searchKeyword = "";
            this.mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * "-1" is the same categoryId that AudioScanner gives every local item.
     */
    @Override
    public String getCategoryId() {
        return "-1";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CompositeDisposable disposableGroup = this.taskHandle;
        if (disposableGroup != null) {
            // CompositeDisposable.clear disposes every added task while keeping the container
            // usable if the view is created again.
            disposableGroup.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileChooseEvent(FileChooseEvent fileChooseEvent) {
        // Extraction starts only when an activity is attached and the event carries a path.
        if (getActivity() != null && fileChooseEvent != null && fileChooseEvent.getFilePath() != null) {
            ExplorerRouter.launchVideoExtractActivity(getActivity(), fileChooseEvent.getFilePath(), -1);
        }
    }

    /**
     * Only the first media item of the group is used; a null or empty list, or a null first item,
     * does nothing. When there is an activity and the item has a range in file, that range's start
     * and length are passed along; otherwise only the path is passed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaGroup mediaGroup) {
        List<MediaModel> mediaList = mediaGroup.getMediaList();
        if (mediaList != null && !mediaList.isEmpty()) {
            MediaModel mediaModel = mediaList.get(0);
            if (mediaModel == null) {
                return;
            }
            if (getActivity() == null || mediaModel.getRangeInFile() == null) {
                ExplorerRouter.launchVideoExtractActivity(getActivity(), mediaModel.getFilePath(), -1);
                return;
            }
            ExplorerRouter.launchVideoExtractActivity(getActivity(), mediaModel.getFilePath(), mediaModel.getRangeInFile().getLeftValue(), mediaModel.getRangeInFile().getLength(), -1, 0);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Nothing to fetch: all items come from one presenter load, and setNewData marks loading as
     * ended.
     */
    @Override
    public void onLoadMoreRequested() {
    }
}
