/*
 * Search-screen view model for a media gallery. It derives reactive UI flags from streams of a
 * delegate that does the actual loading, and it forwards the gallery contract to that delegate.
 * The constructor wires each derived BehaviorSubject to its source and adds every subscription to
 * the base class disposables. performSearch reads the current search text and starts video and
 * photo searches.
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
import kotlin.jvm.internal.Intrinsics;

public final class CollageViewModel extends BaseViewModel implements GalleryContract {
    /**
     * Created in a field initializer so it exists before the constructor body calls getSearchKeys,
     * getRecentKeywords and getTitleText.
     */
    public final EeyefulViewModelDelegateImpl delegate = new EeyefulViewModelDelegateImpl(new TemplateSearchRepository());

    /**
     * Seeded with an empty list and refilled from the delegate's search keys after they are
     * converted to HotKeyVO.
     */
    public final BehaviorSubject<List<HotKeyVO>> hotKeys;
    public final BehaviorSubject<Boolean> hasHotKeys;
    public final BehaviorSubject<Boolean> hasHistory;
    public final BehaviorSubject<Boolean> hasSearchKey;

    /**
     * Becomes true after performSearch runs on non-empty text, and becomes false when the title
     * text is empty or null. It is not reset for other changes.
     */
    public final BehaviorSubject<Boolean> searchDone;

    public CollageViewModel() {
        {
            // A BehaviorSubject emits its seed to each new subscriber, so the hasHotKeys block
            // that follows immediately receives the empty list and emits false.
            BehaviorSubject hotKeySubject = BehaviorSubject.createDefault(kotlin.collections.CollectionsKt.emptyList());
            Observable hotKeysSource = getSearchKeys().map(CollageViewModel$ToHotKeys.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(hotKeysSource, "subscribeHotKey()\n      \u2026.keyword) }\n            }");
            // The disposable goes into getDisposables(), which ties this subscription to the view
            // model's disposal.
            getDisposables().add(hotKeysSource.subscribe(new CollageViewModel$PushHotKeys(hotKeySubject)::invoke));
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(hotKeySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hotKeys = hotKeySubject;
        }


        {
            // This block must run after hotKeys is assigned, because it maps this.hotKeys
            // directly; moving it earlier would read a null field.
            BehaviorSubject hasHotKeysSubject = BehaviorSubject.createDefault(false);
            Observable hasHotKeysSource = this.hotKeys.map(CollageViewModel$HotKeysNotEmpty.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(hasHotKeysSource, "hotKeyListVOBehaviorSubj\u2026 .map { it.isNotEmpty() }");
            getDisposables().add(hasHotKeysSource.subscribe(new CollageViewModel$PushHotKeyFlag(hasHotKeysSubject)::invoke));
            Intrinsics.checkNotNullExpressionValue(hasHotKeysSubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasHotKeys = hasHotKeysSubject;
        }
        {
            // True once the delegate reports at least one recent keyword.
            BehaviorSubject hasHistorySubject = BehaviorSubject.createDefault(false);
            Observable hasHistorySource = getRecentKeywords().map(CollageViewModel$HistoryNotEmpty.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(hasHistorySource, "subscribeHistory()\n     … .map { it.isNotEmpty() }");
            getDisposables().add(hasHistorySource.subscribe(new CollageViewModel$PushHistoryFlag(hasHistorySubject)::invoke));
            Intrinsics.checkNotNullExpressionValue(hasHistorySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasHistory = hasHistorySubject;
        }
        {
            // Tracks whether the current title text is non-empty: "" gives false and "a" gives
            // true.
            BehaviorSubject hasSearchKeySubject = BehaviorSubject.createDefault(false);
            Observable hasSearchKeySource = getTitleText().map(CollageViewModel$NonEmptyString.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(hasSearchKeySource, "searchKeyBehaviorSubject\u2026 .map { it.isNotEmpty() }");
            getDisposables().add(hasSearchKeySource.subscribe(new CollageViewModel$PushSearchKeyFlag(hasSearchKeySubject)::invoke));
            Intrinsics.checkNotNullExpressionValue(hasSearchKeySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasSearchKey = hasSearchKeySubject;
        }
        {
            // Subscribes to the raw title text with no mapping, so each emission checks emptiness
            // on its own.
            BehaviorSubject searchDoneSubject = BehaviorSubject.createDefault(false);
            Observable searchKeySource = getTitleText();
            getDisposables().add(searchKeySource.subscribe(new CollageViewModel$PushEmptyKeyword(searchDoneSubject)::invoke));
            Intrinsics.checkNotNullExpressionValue(searchDoneSubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.searchDone = searchDoneSubject;
        }
        release();
    }

    public final BehaviorSubject<List<HotKeyVO>> getHotKeys() {
        return this.hotKeys;
    }

    public final BehaviorSubject<Boolean> getHasHotKeys() {
        return this.hasHotKeys;
    }

    public final BehaviorSubject<Boolean> getHasHistory() {
        return this.hasHistory;
    }

    public final BehaviorSubject<Boolean> getHasSearchKey() {
        return this.hasSearchKey;
    }

    public final BehaviorSubject<Boolean> getSearchDone() {
        return this.searchDone;
    }

    /**
     * Runs a search on the current title text. It expects the title subject to already hold a
     * value; Intrinsics.checkNotNull throws NullPointerException when it does not.
     */
    public final void performSearch() {
        Object searchKey = getTitleText().getValue();
        Intrinsics.checkNotNull(searchKey);
        Intrinsics.checkNotNullExpressionValue(searchKey, "searchKeyBehaviorSubject.value!!");
        String text = (String) searchKey;
        // An empty string does nothing, so no load, save or searchDone update happens.
        if (!(text == null || text.length() == 0)) {
            // Both tabs load with the search and history flags set and the same keyword. Video is
            // requested first, then Photo.
            loadMore(MediaType.Video, true, true, text);
            loadMore(MediaType.Photo, true, true, text);
            // Errors from saving the keyword are turned into completion, so a failed save never
            // reaches the subscriber or stops the search.
            saveContent(text).onErrorComplete().subscribe();
            this.searchDone.onNext(true);
        }
    }

    /**
     * All GalleryContract methods from here on forward to the delegate. Those taking a MediaType
     * first check that it is non-null.
     */
    @Override
    public void clearData() {
        delegate.clearData();
    }

    @Override
    public BehaviorSubject<MediaModel> getMedia() {
        return delegate.getMedia();
    }

    @Override
    public void onSelect(MediaType type, int selectCount) {
        Intrinsics.checkNotNullParameter(type, "tabType");
        delegate.onSelect(type, selectCount);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void onCheckChanged(MediaType type, int index, boolean checked) {
        Intrinsics.checkNotNullParameter(type, "tabType");
        delegate.onCheckChanged(type, index, checked);
    }

    @Override
    public BehaviorSubject<PageState> getTabContent(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return delegate.getTabContent(type);
    }

    @Override
    public BehaviorSubject<Boolean> observeLoading() {
        return delegate.observeLoading();
    }

    @Override
    public BehaviorSubject<String> getTitleText() {
        return delegate.getTitleText();
    }

    @Override
    public Observable<List<TemplateSearchKeyResponse.Data>> getSearchKeys() {
        return delegate.getSearchKeys();
    }

    @Override
    public LiveEvent<GalleryContract.Edge> observeEdge() {
        return delegate.observeEdge();
    }

    @Override
    public Observable<List<DataVo>> loadItems(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return delegate.loadItems(type);
    }

    @Override
    public Observable<List<String>> getRecentKeywords() {
        return delegate.getRecentKeywords();
    }

    @Override
    public LiveEvent<Integer> observeCount() {
        return delegate.observeCount();
    }

    @Override
    public BehaviorSubject<LoadState> getTabState(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return delegate.getTabState(type);
    }

    @Override
    public LiveEvent<MediaModel> observeMedia() {
        return delegate.observeMedia();
    }

    @Override
    public BehaviorSubject<EeyefulPurchasedUseCase.UserInfoState<UserInfo>> getUserStatus() {
        return delegate.getUserStatus();
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public BehaviorSubject<Integer> getSelectedCount() {
        return delegate.getSelectedCount();
    }

    @Override
    public BehaviorSubject<Boolean> getLoginState() {
        return delegate.getLoginState();
    }

    @Override
    public void login(FragmentActivity act) {
        Intrinsics.checkNotNullParameter(act, "act");
        delegate.login(act);
    }

    @Override
    public Completable saveContent(String text) {
        Intrinsics.checkNotNullParameter(text, "content");
        return delegate.saveContent(text);
    }

    @Override
    public void loadMore(MediaType type, boolean search, boolean history, String key) {
        Intrinsics.checkNotNullParameter(type, "subType");
        delegate.loadMore(type, search, history, key);
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public void setSelectedIndex(int index) {
        delegate.setSelectedIndex(index);
    }

    @Override
    public Object fetchMedia(MediaType type, int index, kotlin.coroutines.Continuation<? super MediaModel> continuation) {
        return delegate.fetchMedia(type, index, continuation);
    }

    public static final class HotKeyVO {

        public final String name;

        public HotKeyVO(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Equal when both are HotKeyVO with the same name, compared with null-aware equality;
         * identity short-circuits to true.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HotKeyVO) {
                    HotKeyVO hotKeyVO = (HotKeyVO) other;
                    if (Intrinsics.areEqual(this.name, hotKeyVO.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The constructor rejects null, so the 0 branch applies only if the name is somehow
            // null.
            String value = this.name;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "HotKeyVO(name=" + this.name + ")";
        }
    }

}
