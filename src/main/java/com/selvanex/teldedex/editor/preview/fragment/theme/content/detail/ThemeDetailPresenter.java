/*
 * Extends the theme detail fragment to keep a recent-themes list in step with theme changes posted
 * on the EventBus. The handler is registered in onSetupComplete and removed in onDestroyView, so
 * events arrive only between those calls. The needReload flag links the methods:
 * requestDownloadState sets it, showThemeDetails clears it once a list is shown, and
 * onHiddenChanged reloads on becoming visible only while it is still set. The recent list is saved
 * when the fragment is hidden or its view is destroyed.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content.detail;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.ThemeDetailFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeChangedEvent;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeDetailPresenter extends ThemeDetailFragment {
    /**
     * Starts true so the first showing loads. It stays true after a change is marked while hidden,
     * until the next showThemeDetails.
     */
    private boolean needReload = true;

    public ThemeDetailPresenter() {
    }

    public static ThemeDetailPresenter newInstance() {
        return new ThemeDetailPresenter();
    }

    /**
     * Sets needReload before marking, so a theme marked while hidden triggers a reload the next
     * time the fragment is shown. Without a presenter it returns a Single of false and marks
     * nothing.
     */
    public Single<Boolean> requestDownloadState(Long id) {
        needReload = true;
        if (presenter != null) {
            return presenter.markRecent(id);
        } else {
            return Single.just(false);
        }
    }

    @Override
    public void onSetupComplete() {
        super.onSetupComplete();
        EventBus.getDefault().register(this);
        if (presenter != null) {
            presenter.loadRecentThemes(true);
        }
    }

    public boolean isThemeDownloaded(long id) {
        return presenter != null && presenter.isRecent(id);
    }

    @Override
    public void showThemeDetails(List<ThemeDetailModel> themeDetails) {
        super.showThemeDetails(themeDetails);
        needReload = false;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.saveRecent();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThemeChangedEvent event) {
        if (event != null) {
            long themeId = event.getThemeId();
            // events carrying this fixed id are ignored
            if (themeId == 72057594037927936L) {
                return;
            }

            // While hidden, the id is only marked and the flag set; the list reload waits for
            // onHiddenChanged. Both callbacks are empty, and the disposable is added to the shared
            // compositeDisposable.
            if (isHidden()) {
                Disposable disposable = requestDownloadState(themeId).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {}
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {}
                });
                compositeDisposable.add(disposable);
            } else {
                // Without a presenter, nothing happens while visible.
                if (presenter == null) return;

                // While visible, an id that is already recent is left alone. Otherwise it is
                // marked, and once marking succeeds the list is reloaded on the main thread.
                if (!presenter.isRecent(themeId)) {
                    presenter.markRecent(themeId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccess(Boolean success) {
                                    presenter.loadRecentThemes(true);
                                }

                                @Override
                                public void onError(Throwable e) {}
                            });
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            // Hiding saves. Showing reloads only if needReload is still set, so an unchanged list
            // is not reloaded on every showing.
            if (hidden) {
                presenter.saveRecent();
            } else if (needReload) {
                presenter.loadRecentThemes(true);
            }
        }
    }
}
