/*
 * A gallery view model that keeps no media state of its own: each GalleryContract call goes
 * unchanged to one delegate, after a null check on object parameters where the code has one. On
 * construction it asks for the first Video page and then the first Photo page. It also subscribes
 * to the login state, so that each true value loads the Purchased tab. That subscription is held
 * in the disposables returned by getDisposables.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.gallery.model.MediaModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelegatingViewModel
        extends BaseViewModel
        implements GalleryContract {
    /**
     * Owns all loading, selection and login state, and is built with a fresh
     * TemplateSearchRepository for each view model.
     */
    public final EeyefulViewModelDelegateImpl delegate = new EeyefulViewModelDelegateImpl(new TemplateSearchRepository());

    public DelegatingViewModel() {
        // Both loads start with forUser and clicked false and no template name, and Video is
        // requested before Photo.
        loadMore(MediaType.Video, false, false, null);
        loadMore(MediaType.Photo, false, false, null);
        // hide() hands out a plain Observable that cannot push into the subject, and LoginFilter
        // lets only true through. A BehaviorSubject replays its latest value, so if it already
        // holds true, purchased items load at once.
        Observable<Boolean> loginStream = getLoginState()
                .hide()
                .filter(LoginFilter.INSTANCE);
        // Throws NullPointerException if the chain yields null; the string is only the error
        // message.
        Intrinsics.checkNotNullExpressionValue(loginStream, "subscribeIsLogin()\n     \u2026()\n        .filter { it }");
        // Each value that passes runs LoginObserver, which loads the Purchased tab with forUser
        // true; the disposable joins the shared disposables.
        this.getDisposables().add(loginStream.subscribe(new LoginObserver(this)::invoke));
    }

    @Override
    public void clearData() {
        this.delegate.clearData();
    }

    @Override
    public BehaviorSubject<MediaModel> getMedia() {
        return this.delegate.getMedia();
    }

    @Override
    public void onSelect(MediaType subType, int position) {
        // A null tab type throws NullPointerException here, before the delegate is reached.
        Intrinsics.checkNotNullParameter(subType, "tabType");
        this.delegate.onSelect(subType, position);
    }

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public void onCheckChanged(MediaType subType, int position, boolean checked) {
        Intrinsics.checkNotNullParameter(subType, "tabType");
        this.delegate.onCheckChanged(subType, position, checked);
    }

    @Override
    public BehaviorSubject<PageState> getTabContent(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.getTabContent(type);
    }

    @Override
    public BehaviorSubject<Boolean> observeLoading() {
        return this.delegate.observeLoading();
    }

    @Override
    public BehaviorSubject<String> getTitleText() {
        return this.delegate.getTitleText();
    }

    @Override
    public Observable<List<TemplateSearchKeyResponse.Data>> getSearchKeys() {
        return this.delegate.getSearchKeys();
    }

    @Override
    public LiveEvent<GalleryContract.Edge> observeEdge() {
        return this.delegate.observeEdge();
    }

    @Override
    public Observable<List<GalleryContract.DataVo>> loadItems(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.loadItems(type);
    }

    @Override
    public Observable<List<String>> getRecentKeywords() {
        return this.delegate.getRecentKeywords();
    }

    @Override
    public LiveEvent<Integer> observeCount() {
        return this.delegate.observeCount();
    }

    @Override
    public BehaviorSubject<LoadState> getTabState(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.getTabState(type);
    }

    @Override
    public LiveEvent<MediaModel> observeMedia() {
        return this.delegate.observeMedia();
    }

    @Override
    public BehaviorSubject<EeyefulPurchasedUseCase.UserInfoState<UserInfo>> getUserStatus() {
        return this.delegate.getUserStatus();
    }

    @Override
    public void reload() {
        this.delegate.reload();
    }

    @Override
    public BehaviorSubject<Integer> getSelectedCount() {
        return this.delegate.getSelectedCount();
    }

    @Override
    public BehaviorSubject<Boolean> getLoginState() {
        return this.delegate.getLoginState();
    }

    @Override
    public void login(FragmentActivity act) {
        Intrinsics.checkNotNullParameter(act, "act");
        this.delegate.login(act);
    }

    @Override
    public Completable saveContent(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return this.delegate.saveContent(content);
    }

    @Override
    public void loadMore(MediaType subType, boolean forUser, boolean clicked, String templateName) {
        Intrinsics.checkNotNullParameter(subType, "subType");
        this.delegate.loadMore(subType, forUser, clicked, templateName);
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void setSelectedIndex(int position) {
        this.delegate.setSelectedIndex(position);
    }

    /**
     * Kotlin suspend entry point: the delegate returns either the MediaModel or a suspension
     * marker, and in the second case it resumes the given continuation later.
     */
    @Override
    public Object fetchMedia(MediaType type, int position, Continuation<? super MediaModel> continuation) {
        return this.delegate.fetchMedia(type, position, continuation);
    }

    /**
     * Function1 adapter, with arity 1 passed to Lambda, that links the login stream back to this
     * view model.
     */
    private static final class LoginObserver
            extends Lambda
            implements Function1 {
        private final DelegatingViewModel owner;

        public LoginObserver(DelegatingViewModel viewModel) {
            super(1);
            owner = viewModel;
        }

        /**
         * The value is not read, because LoginFilter upstream already lets through only true.
         */
        public final void onLoggedIn(Boolean loggedIn) {
            owner.loadMore(MediaType.Purchased, true, false, null);
        }

        @Override
        public Object invoke(Object value) {
            // Kotlin function types must return a value, so Unit is returned after the side
            // effect.
            onLoggedIn((Boolean) value);
            return Unit.INSTANCE;
        }
    }
}
