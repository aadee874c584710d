/*
 * Runs a music search screen: initView wires the keyword box, cancel and clear buttons, history
 * panel and a MusicAdapter over the recycler view, and creates and attaches an
 * AudioDownloadPresenter and a MusicSearchPresenter. IME search actions and history-tag taps go to
 * MusicSearchPresenter, which reports back through the SearchContract-style methods here
 * (onDataLoaded, showEmpty, showHistory), while showState switches between the history panel and
 * the result list. Methods that reach searchPresenter or historyView need initView to have run
 * first. onDestroy cancels the search, disposes tracked requests and detaches both presenters. The
 * fragment removes itself with a slide-out animation on cancel, on a second click or when a
 * MusicSelectEvent with an item arrives.
 */
package com.selvanex.teldedex.explorer.music.search;

import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.keyboard.KeyboardUtils;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.explorer.music.MusicSubBaseFragment;
import com.selvanex.teldedex.explorer.music.adapter.MusicAdapter;
import com.selvanex.teldedex.explorer.music.presenter.AudioDownloadPresenter;
import com.selvanex.teldedex.explorer.music.presenter.MusicListener;
import com.selvanex.teldedex.explorer.music.event.MusicSelectEvent;
import com.selvanex.teldedex.explorer.music.search.history.HistoryTagView;
import com.selvanex.teldedex.explorer.music.search.history.SearchHistoryView;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicSearchFragment extends MusicSubBaseFragment implements MusicListener, SearchContract {
    private SearchHistoryView historyView;
    /**
     * Download requests keyed by music id; disposeRequest disposes one entry, and onDestroy
     * disposes all live ones and sets the map to null, so later disposeRequest calls return early.
     */
    private Map<String, Disposable> disposables = new HashMap();
    private AudioDownloadPresenter audioPresenter;
    private MusicSearchPresenter searchPresenter;
    private EditText searchInput;

    public int getMusicType() {
        return 4;
    }

    /**
     * Retry, loading, paging and refresh callbacks are ignored here; only onDataLoaded updates the
     * list.
     */
    @Override
    public void onRetryChanged(boolean isShow) {
    }

    @Override
    public void onLoadingChanged(boolean isShow) {
    }

    @Override
    public void onPageLoaded(List<DBTemplateAudioInfo> audios) {
    }

    @Override
    public void onRefreshed(List<DBTemplateAudioInfo> audios) {
    }

    @Override
    public void onDataLoaded(List<DBTemplateAudioInfo> audios) {
        // Replaces the whole adapter contents, so each result set discards the previous one.
        this.adapter.setNewData(audios);
    }

    /**
     * showState(3) reads the history again from searchPresenter and hides the panel if that list
     * is null or empty, so the list passed in stays visible only when the presenter also holds
     * history.
     */
    public void showHistory(List<String> histories) {
        this.historyView.showHistory(histories);
        showState(3);
    }

    public void hideHistory() {
        this.historyView.setVisibility(View.GONE);
    }

    public void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    // state 3 shows the search history, states 1 and 2 show the result list
    public void showState(int state) {
        if (state == 3) {
            List<String> histories = this.searchPresenter.getHistory();
            // A null or empty history hides the panel instead of showing an empty one; the result
            // list is hidden in both branches.
            if (histories == null || histories.isEmpty()) {
                this.historyView.setVisibility(View.GONE);
            } else {
                this.historyView.showHistory(histories);
                this.historyView.setVisibility(View.VISIBLE);
            }
            this.mRecyclerView.setVisibility(View.GONE);
        } else if (state == 1 || state == 2) {
            this.historyView.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            this.historyView.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void closeSearch() {
        // Without a fragment manager, for example once detached, the whole call does nothing.
        if (getFragmentManager() != null) {
            View view = this.searchInput;
            if (view != null) {
                view.clearFocus();
                // Focus is cleared and the keyboard hidden before removal, while the input view
                // still exists.
                KeyboardUtils.hideKeyboard(VideoMasterBaseApplication.getBaseApplication(), this.searchInput);
            }
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state, for instance when a selection event arrives late.
            getFragmentManager().beginTransaction().setCustomAnimations(AnimRes.explorer_translate_slide_in_right, AnimRes.explorer_translate_silde_out_right).remove(this).commitAllowingStateLoss();
        }
    }

    public void addTrackedIndex(String index) {
        MusicAdapter musicAdapter = this.adapter;
        if (musicAdapter != null) {
            musicAdapter.addTrackedIndex(index);
        }
    }

    public void putIdPosition(String index, int position) {
        // Empty ids and the -1 position are dropped, so idPositions holds only real adapter rows.
        if (!TextUtils.isEmpty(index) && -1 != position) {
            this.idPositions.put(index, Integer.valueOf(position));
        }
    }

    public void deleteAudio(DBTemplateAudioInfo audio) {
        TemplateAudioDao templateAudioDao = this.audioDao;
        if (templateAudioDao != null && audio != null) {
            // The database row is deleted first, then MusicDataManager is told about the change
            // using the audio's category id and index.
            templateAudioDao.delete(audio);
            MusicDataManager.notifyAudioChanged(audio.categoryId, audio.index, 1);
        }
    }

    public void onDataDeleted(DBTemplateAudioInfo audioInfo, int position) {
        if (audioInfo != null) {
            // Order: delete the stored audio, stop tracking its index, then reset the row's two
            // download flags at that position to false.
            deleteAudio(audioInfo);
            this.adapter.removeTrackedIndex(audioInfo.index);
            this.adapter.updateDownloadState(position, false, false);
        }
    }

    public void setPendingSearch(boolean clearInputText) {
        this.emptyViewFlag = clearInputText;
    }

    public void showEmpty(String input) {
        if (this.adapter != null && this.emptyView != null) {
            // The empty view's context is cast to Activity; the update is skipped if that activity
            // is finishing.
            if (this.emptyView.getContext() != null && !((Activity) this.emptyView.getContext()).isFinishing()) {
                this.adapter.setNewData(null);
                // The hint is the not-found string followed by the keyword in quotes, e.g. input
                // rock gives the string then "rock"; showState(2) then shows the now-empty list.
                this.emptyView.setTvHint(VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.strEditorMusicSearchEmptyNoFound) + "\"" + input + "\"");
                showState(2);
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        MusicSearchPresenter musicSearchPresenter = this.searchPresenter;
        if (musicSearchPresenter != null) {
            // History is cleared, the running search cancelled and the view detached, in that
            // order, before the tracked requests are disposed.
            musicSearchPresenter.clearHistory();
            this.searchPresenter.cancelSearch();
            this.searchPresenter.detachView();
        }
        Map<String, Disposable> map = this.disposables;
        if (map != null) {
            for (Map.Entry<String, Disposable> entry : map.entrySet()) {
                Disposable disposable = entry.getValue();
                // Only disposables that are still live get disposed; the map is then cleared and
                // set to null.
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                    AppLog.log("disposable.dispose");
                }
            }
            this.disposables.clear();
            this.disposables = null;
        }
        AudioDownloadPresenter audioDownloadPresenter = this.audioPresenter;
        if (audioDownloadPresenter != null) {
            audioDownloadPresenter.detachView();
        }
    }

    @Override
    public void setPlayState(DBTemplateAudioInfo audioInfo, int playingPosition, boolean playing) {
        MusicAdapter musicAdapter = this.adapter;
        if (musicAdapter != null && audioInfo != null) {
            if (this.itemModel == null) {
                musicAdapter.setCoverState(playingPosition, playing, false);
            } else if (this.itemModel.getRootView() == null) {
            } else {
                // With an item model bound, the previous playing row is reset when it is set and
                // differs: old 2, new 5 sets row 2 to not playing, then row 5 to the new state;
                // old -1 or old equal to new skips the reset.
                int oldPlayingPosition = this.adapter.playingPosition;
                if (!(-1 == oldPlayingPosition || playingPosition == oldPlayingPosition)) {
                    this.adapter.setCoverState(oldPlayingPosition, false, true);
                }
                this.adapter.setCoverState(playingPosition, playing, false);
            }
        }
    }

    @Override
    public void cancelDownload(DBTemplateAudioInfo audioInfo, int position) {
        super.cancelDownload(audioInfo, position);
        this.audioPresenter.downloadAudio(audioInfo, position);
    }

    public int getLayoutId() {
        return LayoutIds2.explorer_frag_search_music;
    }

    public void onViewInflated(View container) {
        // The item model, when present, is bound to the freshly inflated container.
        if (this.itemModel != null) {
            this.itemModel.bindView(container);
        }
    }

    public void initView() {
        // The base initView runs first; rootView and mRecyclerView used below come from it.
        super.initView();
        // Every touch on the root is consumed here, so none is passed on to views behind it.
        this.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        this.searchInput = (EditText) this.rootView.findViewById(ViewIds.etKeywords);
        ((TextView) this.rootView.findViewById(ViewIds.btnCancelId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicSearchFragment.this.closeSearch();
            }
        });
        ((ImageView) this.rootView.findViewById(ViewIds.btnClearId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text returns the screen to the history state.
                MusicSearchFragment.this.searchInput.setText("");
                MusicSearchFragment.this.showState(3);
            }
        });
        // Both presenters are created and attached before any listener below can call them.
        this.audioPresenter = new AudioDownloadPresenter();
        this.audioPresenter.attachView(this);
        this.audioPresenter.initCacheParams(getContext(), "搜索");

        this.searchPresenter = new MusicSearchPresenter();
        this.searchPresenter.attachView(this);
        // The repository is set up before hot keywords are loaded and the input is bound.
        this.searchPresenter.initRepository();
        
        this.historyView = (SearchHistoryView) this.rootView.findViewById(ViewIds.viewSearchHistory);
        this.historyView.setHistoryViewListener(new HistoryTagView.TagClickListener() {
            @Override
            public void onTagClick(String keyword) {
                // A history tag fills the box and searches that keyword at once.
                MusicSearchFragment.this.searchInput.setText(keyword);
                MusicSearchFragment.this.searchPresenter.searchKeyword(keyword);
            }
        }, new SearchHistoryView.OnClearClickListener() {
            @Override
            public void onClearClick() {
                // Both views are hidden through state 0 before the stored history is deleted.
                MusicSearchFragment.this.showState(0);
                MusicSearchFragment.this.searchPresenter.deleteHistory();
            }
        });
        this.searchPresenter.loadHotKeywords();

        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME search action
                if (actionId != 3) {
                    // Returning false leaves every other editor action to default handling.
                    return false;
                }
                // The box text goes to the presenter unchanged, including an empty string.
                MusicSearchFragment.this.searchPresenter.searchKeyword(v.getText().toString());
                return true;
            }
        });
        this.searchPresenter.bindSearchInput(this.searchInput);
        // The adapter starts with an empty list and is created after the presenters are attached.
        this.adapter = new MusicAdapter(new ArrayList(), this, 1);
        this.adapter.bindToRecyclerView(this.mRecyclerView);
        setEmptyView(3);
    }

    public void onSecondClick() {
        // After the base handling, a second click closes the search.
        super.onSecondClick();
        closeSearch();
    }

    public void onFirstClick() {
    }

    public String getCategoryId() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicSelectedEvent(MusicSelectEvent event) {
        if (event != null && event.getItem() != null) {
            closeSearch();
        }
    }

    @Override
    public void disposeRequest(String musicId) {
        if (disposables == null) {
            return;
        }
        if (!TextUtils.isEmpty(musicId)) {
            if (disposables.containsKey(musicId)) {
                // The matching request is disposed, but its entry stays in the map.
                disposables.get(musicId).dispose();
            }
        }
    }

    @Override
    public void onTrimResult(boolean trimResult, String filePath) {
        // Trim results are handled entirely by the base class.
        handleTrimResult(trimResult, filePath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicSelectEvent event) {
        if (event != null && event.getItem() != null) {
            closeSearch();
        }
    }
}
