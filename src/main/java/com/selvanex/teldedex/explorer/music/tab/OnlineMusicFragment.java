package com.selvanex.teldedex.explorer.music.tab;

import android.os.Bundle;

import com.selvanex.teldedex.explorer.music.MusicSubBaseFragment;
import com.selvanex.teldedex.explorer.music.adapter.MusicAdapter;
import com.selvanex.teldedex.explorer.music.presenter.AudioDownloadPresenter;
import com.selvanex.teldedex.explorer.music.presenter.MusicListener;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;

/**
 * The tracks of one catalogue category, the cached first page then the server's pages; a track's
 * download button fetches it from the server, after which it plays and is used like a local one.
 */
public class OnlineMusicFragment extends MusicSubBaseFragment implements MusicListener {
    private AudioDownloadPresenter presenter;
    private int pageIndex = 1;

    public static OnlineMusicFragment newInstance(TemplateAudioCategory category, int intentType) {
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_music_category_info", category);
        bundle.putInt("extra_int_type", intentType);
        bundle.putInt("extra_int_fragment_type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.music_audio_list_fragment;
    }

    @Override
    public String getCategoryId() {
        return category == null ? null : category.index;
    }

    @Override
    public int getMusicType() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new MusicAdapter(new ArrayList<>(), this, 1);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(() -> presenter.loadServerAudioInfos(++pageIndex, category.index, intentType, category), mRecyclerView);
        presenter = new AudioDownloadPresenter();
        presenter.attachView(this);
        presenter.initCacheParams(getContext(), "online");
    }

    /** Runs once the page is first shown, with the category read from the arguments. */
    @Override
    public void initDao() {
        super.initDao();
        if (category != null) {
            presenter.loadCachedAudioInfos(1, category.index, templatePath, category);
            presenter.loadServerAudioInfos(1, category.index, intentType, category);
        }
    }

    @Override
    public void onRetryChanged(boolean isShow) {
        // Shown when a page came back short: there is no further page.
        if (isShow && adapter != null) {
            mRecyclerView.post(() -> adapter.loadMoreEnd(true));
        }
    }

    @Override
    public void onLoadingChanged(boolean isShow) {
        if (!isShow) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onPageLoaded(List<DBTemplateAudioInfo> audios) {
        if (audios == null) {
            return;
        }
        if (pageIndex == 1) {
            adapter.setNewData(audios);
        } else {
            adapter.addData(audios);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onRefreshed(List<DBTemplateAudioInfo> audios) {
        if (adapter.getData().isEmpty()) {
            adapter.setNewData(audios);
        }
    }

    @Override
    public void onDataLoaded(List<DBTemplateAudioInfo> audios) {
        adapter.setNewData(audios);
    }

    @Override
    public void setPlayState(DBTemplateAudioInfo audioInfo, int playingPosition, boolean playing) {
        adapter.setCoverState(playingPosition, playing, false);
    }

    @Override
    public void cancelDownload(DBTemplateAudioInfo audioInfo, int position) {
        presenter.downloadAudio(audioInfo, position);
    }

    @Override
    public void addTrackedIndex(String index) {
        adapter.addTrackedIndex(index);
    }

    @Override
    public void putIdPosition(String index, int position) {
        if (index != null && position != -1) {
            idPositions.put(index, position);
        }
    }

    @Override
    public void disposeRequest(String musicId) {
    }

    @Override
    public void onTrimResult(boolean trimResult, String id) {
        handleTrimResult(trimResult, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
