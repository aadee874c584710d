/*
 * Connects the music search view to MusicSearchManager through RxJava. It loads the keyword
 * history once, builds a live search stream from an EditText and runs one-shot searches for a
 * given keyword. initRepository must run before any other method, since each of them uses
 * repository. Repository work runs on the io scheduler, and view calls happen on the Android main
 * thread after checking the view is still attached. Only the live stream's subscription is kept in
 * disposable, so cancelSearch stops that stream alone.
 */
package com.selvanex.teldedex.explorer.music.search;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.explorer.music.search.model.SearchMusicModel;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class MusicSearchPresenter extends BasePresenter<SearchContract> {

    /**
     * Created only by initRepository and null until then.
     */
    private MusicSearchManager repository;

    private Disposable disposable;

    public MusicSearchPresenter() {
    }

    public void initRepository() {
        repository = new MusicSearchManager();
    }

    public void loadHotKeywords() {
        repository.loadHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> historiesList) {
                        // The view may have been detached by the time the result arrives on the
                        // main thread.
                        if (getMvpView() == null) {
                            return;
                        }
                        // An empty history shows state 0 rather than an empty history list.
                        if (historiesList.isEmpty()) {
                            getMvpView().showState(0);
                        } else {
                            getMvpView().showHistory(historiesList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().hideHistory();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stops only the stream from bindSearchInput; a search started by searchKeyword keeps running.
     */
    public void cancelSearch() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void bindSearchInput(EditText input) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                // Each text change emits the whole current text. The cancellable removes the
                // watcher when the subscription is disposed, which also happens before each retry
                // resubscribes, so one watcher stays attached.
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        emitter.onNext(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                input.addTextChangedListener(watcher);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        input.removeTextChangedListener(watcher);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .switchMap(new Function<String, ObservableSource<SearchMusicModel>>() {
                    @Override
                    public ObservableSource<SearchMusicModel> apply(String content) throws Exception {
                        // switchMap drops a running search when newer text arrives, after debounce
                        // has let text through only once 300 ms pass without changes. Typing "ab"
                        // quickly therefore searches once, for "ab". Empty text becomes an error
                        // whose message "no search" the retry predicate below recognizes.
                        if (TextUtils.isEmpty(content)) {
                            return Observable.error(new Exception("no search"));
                        }
                        return repository.search(content);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retry(new BiPredicate<Integer, Throwable>() {
                    // always retry so the input stream keeps running after an error
                    @Override
                    public boolean test(Integer integer, Throwable e) throws Exception {
                        // Runs on the main thread because it comes after observeOn. Every error is
                        // reported as an "error" result with the current input text, and the
                        // observer's onError below is never reached for these errors.
                        e.printStackTrace();
                        MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "error", input.getText().toString());
                        // Cleared input empties the list and shows state 3.
                        if (TextUtils.equals(e.getMessage(), "no search") && getMvpView() != null) {
                            getMvpView().onDataLoaded(null);
                            //result null
                            getMvpView().showState(3);
                        }
                        return true;
                    }
                })
                .subscribe(new Observer<SearchMusicModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // retry resubscribes upstream internally, so this runs once per
                        // bindSearchInput and the stored handle covers every retry.
                        disposable = d;
                    }

                    @Override
                    public void onNext(SearchMusicModel searchMusicModel) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Results without keywords or with a null dataList are ignored. An empty
                        // list shows the empty view for that keyword; a non-empty one loads the
                        // list and shows state 1.
                        if (!TextUtils.isEmpty(searchMusicModel.keywords) && searchMusicModel.dataList != null) {
                            if (searchMusicModel.dataList.isEmpty()) {
                                MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "no", searchMusicModel.keywords);
                                getMvpView().showEmpty(searchMusicModel.keywords);
                            } else {
                                MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "yes", searchMusicModel.keywords);
                                getMvpView().onDataLoaded(searchMusicModel.dataList);
                                //result show result
                                getMvpView().showState(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void detachView() {
        super.detachView();
        // Sends the same state 3 notification with a null item that MusicPlayController.reset
        // sends, here for source type 4 with a 0 to 0 range.
        MusicDataManager.notifyPlayState(4, null, 3, 0, 0);
    }

    public void searchKeyword(final String keyword) {
        if (getMvpView() == null) {
            return;
        }
        // An empty keyword clears the list and shows state 3 without calling the repository.
        if (TextUtils.isEmpty(keyword)) {
            getMvpView().onDataLoaded(new ArrayList<DBTemplateAudioInfo>());
            getMvpView().refreshAdapter();
            //result search null
            getMvpView().showState(3);
            return;
        }
        repository.search(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchMusicModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchMusicModel searchMusicModel) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Same outcome as the live stream: an empty list shows the empty view,
                        // otherwise the list loads with state 1.
                        if (searchMusicModel.dataList.isEmpty()) {
                            MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "no", searchMusicModel.keywords);
                            getMvpView().showEmpty(searchMusicModel.keywords);
                        } else {
                            MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "yes", searchMusicModel.keywords);
                            getMvpView().onDataLoaded(searchMusicModel.dataList);
                            //result show result
                            getMvpView().showState(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The "error" result is reported even when the view is gone; an attached
                        // view shows the empty state for this keyword.
                        MusicLauncher.onSearchResult(VideoMasterBaseApplication.getBaseApplication(), "error", keyword);
                        if (getMvpView() == null) {
                            return;
                        }
                        e.printStackTrace();
                        getMvpView().showEmpty(keyword);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public List<String> getHistory() {
        return repository.getHistoryKeywords();
    }

    /**
     * deleteHistory calls repository.clearHistory, while clearHistory below calls
     * repository.persistHistory.
     */
    public void deleteHistory() {
        repository.clearHistory();
    }

    public void clearHistory() {
        repository.persistHistory();
    }
}
