package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.gallery.model.MediaModel;

import java.util.List;

import reactive.stream.Observable2;
import reactive.stream.Stream;
import reactive.stream.extensions.DisposableExtensions;
import reactive.stream.extensions.SubscribeExtensions;
import reactive.stream.state.StateStream;
import runtime.base.NoValue;
import runtime.base.coroutines.Suspension;
import runtime.base.jvm.functions.SingleArgFunction;
import runtime.base.jvm.internal.FunctionBase;
import runtime.base.jvm.internal.NullChecks;

/**
 * Implements GalleryContract by forwarding every call to delegate. This class itself only checks
 * parameters for null and subscribes to login changes in the constructor.
 */
public final class DelegatingViewModel
        extends BaseViewModel
        implements GalleryContract {
    public final GalleryViewModelDelegate delegate = new GalleryViewModelDelegate(new GalleryDataSource());

    public DelegatingViewModel() {
        // The Video and Photo sub types are registered when the view model is created, before any
        // login state arrives.
        GalleryEvents.Defaults.setSubType(this, MediaType.Video, false, false, null, 14, null);
        GalleryEvents.Defaults.setSubType(this, MediaType.Photo, false, false, null, 14, null);
        // Only true values pass LoginFilter, so the Purchased sub type is set each time the user
        // logs in and never on logout.
        Stream<Boolean> loginStream = isLoggedIn()
                .asStream()
                .filter(LoginFilter.INSTANCE);
        NullChecks.checkExpression(loginStream, "subscribeIsLogin()\n     \u2026()\n        .filter { it }");
        // The subscription joins the view model's disposables, so it is disposed together with
        // them.
        DisposableExtensions
                .addTo(SubscribeExtensions.subscribeDefault(loginStream, null, null, new LoginObserver(this), 3, null), this.getDisposables());
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public StateStream<MediaModel> getMedia() {
        return this.delegate.getMedia();
    }

    @Override
    public void onSelect(MediaType subType, int position) {
        // "tabType" is only the label used in the error message; the parameter being checked is
        // subType.
        NullChecks.checkParameter(subType, "tabType");
        this.delegate.onSelect(subType, position);
    }

    @Override
    public void refresh2() {
        this.delegate.refresh2();
    }

    @Override
    public void onCheckChanged(MediaType subType, int position, boolean checked) {
        NullChecks.checkParameter(subType, "tabType");
        this.delegate.onCheckChanged(subType, position, checked);
    }

    @Override
    public StateStream<PageState> getTabState(MediaType type) {
        NullChecks.checkParameter(type, "type");
        return this.delegate.getTabState(type);
    }

    @Override
    public StateStream<Boolean> observeLoading() {
        return this.delegate.observeLoading();
    }

    @Override
    public StateStream<String> getTitleText() {
        return this.delegate.getTitleText();
    }

    @Override
    public Stream<List<TemplateSearchKeyResponse.Data>> getSearchKeys() {
        return this.delegate.getSearchKeys();
    }

    @Override
    public LiveEvent<GalleryContract.Edge> observeEdge() {
        return this.delegate.observeEdge();
    }

    @Override
    public Stream<List<GalleryContract.DataVo>> loadItems(MediaType type) {
        NullChecks.checkParameter(type, "type");
        return this.delegate.loadItems(type);
    }

    @Override
    public Stream<List<String>> getTags() {
        return this.delegate.getTags();
    }

    @Override
    public LiveEvent<Integer> observeCount() {
        return this.delegate.observeCount();
    }

    @Override
    public StateStream<LoadState> getItems(MediaType type) {
        NullChecks.checkParameter(type, "type");
        return this.delegate.getItems(type);
    }

    @Override
    public LiveEvent<MediaModel> observeMedia() {
        return this.delegate.observeMedia();
    }

    @Override
    public StateStream<AccountState.UserInfoState<UserInfo>> getUser() {
        return this.delegate.getUser();
    }

    @Override
    public void onReset() {
        this.delegate.onReset();
    }

    @Override
    public StateStream<Integer> getSelectedCount() {
        return this.delegate.getSelectedCount();
    }

    @Override
    public StateStream<Boolean> isLoggedIn() {
        return this.delegate.isLoggedIn();
    }

    @Override
    public void attach(FragmentActivity act) {
        NullChecks.checkParameter(act, "act");
        this.delegate.attach(act);
    }

    @Override
    public Observable2 getNavigation(String content) {
        NullChecks.checkParameter(content, "content");
        return this.delegate.getNavigation(content);
    }

    @Override
    public void setSubType(MediaType subType, boolean forUser, boolean clicked, String templateName) {
        NullChecks.checkParameter(subType, "subType");
        this.delegate.setSubType(subType, forUser, clicked, templateName);
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void setSelectedIndex(int position) {
        this.delegate.setSelectedIndex(position);
    }

    @Override
    public Object fetchMedia(MediaType type, int position, Suspension<? super MediaModel> continuation) {
        return this.delegate.fetchMedia(type, position, continuation);
    }

    private static final class LoginObserver
            extends FunctionBase
            implements SingleArgFunction {
        private final DelegatingViewModel owner;

        public LoginObserver(DelegatingViewModel viewModel) {
            // Declares one argument, matching invoke(Object).
            super(1);
            owner = viewModel;
        }

        /**
         * loggedIn is not read, because the upstream filter only lets true through. Every emission
         * calls setSubType for Purchased again.
         */
        public final void onLoggedIn(Boolean loggedIn) {
            GalleryEvents.Defaults.setSubType(owner, MediaType.Purchased, true, false, null, 12, null);
        }

        @Override
        public Object invoke(Object value) {
            onLoggedIn((Boolean) value);
            // The callback produces no value, so it returns the no-value marker.
            return NoValue.INSTANCE;
        }
    }
}
