package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.gallery.model.MediaModel;

import java.util.List;

/**
 * Forwards GalleryContract to a delegate backed by TemplateSearchRepository. It adds subjects for
 * the search page's hot keys, history, current keyword and search completion.
 */
public final class CollageViewModel extends BaseViewModel implements GalleryContract {
    public final EeyefulViewModelDelegateImpl delegate = new EeyefulViewModelDelegateImpl(new TemplateSearchRepository());

    public final d.d.l.a_2<List<HotKeyVO>> hotKeys;
    public final d.d.l.a_2<Boolean> hasHotKeys;
    public final d.d.l.a_2<Boolean> hasHistory;
    public final d.d.l.a_2<Boolean> hasSearchKey;

    public final d.d.l.a_2<Boolean> searchDone;

    public CollageViewModel() {
        {
            d.d.l.a_2 hotKeySubject = d.d.l.a_2.a((Object) vi.a.a.o.b());
            // Hot keys come from getSearchKeys(). Entries without a keyword are dropped before
            // they reach hotKeys.
            d.d.t hotKeysSource = getSearchKeys().e(CollageViewModel$ToHotKeys.INSTANCE);
            vi.a.e.b.k.b(hotKeysSource, "subscribeHotKey()\n      \u2026.keyword) }\n            }");
            d.d.j.a_2.a(d.d.j.c.a(hotKeysSource, null, null, new CollageViewModel$PushHotKeys(hotKeySubject), 3, null), getDisposables());
            vi.a.x unit = vi.a.x.a;
            vi.a.e.b.k.b(hotKeySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hotKeys = hotKeySubject;
        }


        {
            // This block reads this.hotKeys, so it has to run after the block that assigns
            // hotKeys.
            d.d.l.a_2 hasHotKeysSubject = d.d.l.a_2.a(false);
            d.d.t hasHotKeysSource = this.hotKeys.e(CollageViewModel$HotKeysNotEmpty.INSTANCE);
            vi.a.e.b.k.b(hasHotKeysSource, "hotKeyListVOBehaviorSubj\u2026 .map { it.isNotEmpty() }");
            d.d.j.a_2.a(d.d.j.c.a(hasHotKeysSource, null, null, new CollageViewModel$PushHotKeyFlag(hasHotKeysSubject), 3, null), getDisposables());
            vi.a.e.b.k.b(hasHotKeysSubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasHotKeys = hasHotKeysSubject;
        }
        {
            d.d.l.a_2 hasHistorySubject = d.d.l.a_2.a(false);
            // True once the recent-keyword list has at least one entry.
            d.d.t hasHistorySource = getRecentKeywords().e(CollageViewModel$HistoryNotEmpty.INSTANCE);
            vi.a.e.b.k.b(hasHistorySource, "subscribeHistory()\n     … .map { it.isNotEmpty() }");
            d.d.j.a_2.a(d.d.j.c.a(hasHistorySource, null, null, new CollageViewModel$PushHistoryFlag(hasHistorySubject), 3, null), getDisposables());
            vi.a.e.b.k.b(hasHistorySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasHistory = hasHistorySubject;
        }
        {
            d.d.l.a_2 hasSearchKeySubject = d.d.l.a_2.a(false);
            // True while the current title text is non-empty. A string of spaces still counts as
            // non-empty.
            d.d.t hasSearchKeySource = getTitleText().e(CollageViewModel$NonEmptyString.INSTANCE);
            vi.a.e.b.k.b(hasSearchKeySource, "searchKeyBehaviorSubject\u2026 .map { it.isNotEmpty() }");
            d.d.j.a_2.a(d.d.j.c.a(hasSearchKeySource, null, null, new CollageViewModel$PushSearchKeyFlag(hasSearchKeySubject), 3, null), getDisposables());
            vi.a.e.b.k.b(hasSearchKeySubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.hasSearchKey = hasSearchKeySubject;
        }
        {
            // Title changes only ever push false here, when the keyword is empty. Only
            // performSearch pushes true.
            d.d.l.a_2 searchDoneSubject = d.d.l.a_2.a(false);
            d.d.t searchKeySource = getTitleText();
            d.d.j.a_2.a(d.d.j.c.a(searchKeySource, null, null, new CollageViewModel$PushEmptyKeyword(searchDoneSubject), 3, null), getDisposables());
            vi.a.e.b.k.b(searchDoneSubject, "BehaviorSubject.createDe\u2026ddTo(disposables)\n      }");
            this.searchDone = searchDoneSubject;
        }
        release();
    }

    public final d.d.l.a_2<List<HotKeyVO>> getHotKeys() {
        return this.hotKeys;
    }

    public final d.d.l.a_2<Boolean> getHasHotKeys() {
        return this.hasHotKeys;
    }

    public final d.d.l.a_2<Boolean> getHasHistory() {
        return this.hasHistory;
    }

    public final d.d.l.a_2<Boolean> getHasSearchKey() {
        return this.hasSearchKey;
    }

    public final d.d.l.a_2<Boolean> getSearchDone() {
        return this.searchDone;
    }

    /**
     * Does nothing for an empty keyword. Otherwise it reports the search for video, then for
     * photo, saves the keyword, and sets searchDone to true last.
     */
    public final void performSearch() {
        Object searchKey = getTitleText().b();
        vi.a.e.b.k.a(searchKey);
        vi.a.e.b.k.b(searchKey, "searchKeyBehaviorSubject.value!!");
        String text = (String) searchKey;
        if (!(text == null || text.length() == 0)) {
            reportEvent(MediaType.Video, true, true, text);
            reportEvent(MediaType.Photo, true, true, text);
            // The result of saveContent is used on the spot, so the keyword is saved as part of
            // this call.
            saveContent(text).b().c();
            this.searchDone.onNext(true);
        }
    }

    @Override
    public void clearData() {
        delegate.clearData();
    }

    @Override
    public d.d.l.a_2<MediaModel> getMedia() {
        return delegate.getMedia();
    }

    @Override
    public void onSelect(MediaType type, int selectCount) {
        vi.a.e.b.k.d(type, "tabType");
        delegate.onSelect(type, selectCount);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void onCheckChanged(MediaType type, int index, boolean checked) {
        vi.a.e.b.k.d(type, "tabType");
        delegate.onCheckChanged(type, index, checked);
    }

    @Override
    public d.d.l.a_2<PageState> getTabContent(MediaType type) {
        vi.a.e.b.k.d(type, "type");
        return delegate.getTabContent(type);
    }

    @Override
    public d.d.l.a_2<Boolean> observeLoading() {
        return delegate.observeLoading();
    }

    @Override
    public d.d.l.a_2<String> getTitleText() {
        return delegate.getTitleText();
    }

    @Override
    public d.d.t<List<TemplateSearchKeyResponse.Data>> getSearchKeys() {
        return delegate.getSearchKeys();
    }

    @Override
    public LiveEvent<GalleryContract.Edge> observeEdge() {
        return delegate.observeEdge();
    }

    @Override
    public d.d.t<List<DataVo>> loadItems(MediaType type) {
        vi.a.e.b.k.d(type, "type");
        return delegate.loadItems(type);
    }

    @Override
    public d.d.t<List<String>> getRecentKeywords() {
        return delegate.getRecentKeywords();
    }

    @Override
    public LiveEvent<Integer> observeCount() {
        return delegate.observeCount();
    }

    @Override
    public d.d.l.a_2<TabState> getTabState(MediaType type) {
        vi.a.e.b.k.d(type, "type");
        return delegate.getTabState(type);
    }

    @Override
    public LiveEvent<MediaModel> observeMedia() {
        return delegate.observeMedia();
    }

    @Override
    public d.d.l.a_2<UserStateContract.UserInfoState<UserInfo>> getUserStatus() {
        return delegate.getUserStatus();
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public d.d.l.a_2<Integer> getSelectedCount() {
        return delegate.getSelectedCount();
    }

    @Override
    public d.d.l.a_2<Boolean> getLoginState() {
        return delegate.getLoginState();
    }

    @Override
    public void login(FragmentActivity act) {
        vi.a.e.b.k.d(act, "act");
        delegate.login(act);
    }

    @Override
    public d.d.e_2 saveContent(String text) {
        vi.a.e.b.k.d(text, "content");
        return delegate.saveContent(text);
    }

    @Override
    public void reportEvent(MediaType type, boolean search, boolean history, String key) {
        vi.a.e.b.k.d(type, "subType");
        delegate.reportEvent(type, search, history, key);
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
    public Object fetchMedia(MediaType type, int index, vi.a.c.d_2<? super MediaModel> continuation) {
        return delegate.fetchMedia(type, index, continuation);
    }

    /**
     * A hot keyword for display. Two instances are equal exactly when their names are equal, and
     * hashCode follows the same rule.
     */
    public static final class HotKeyVO {

        public final String name;

        public HotKeyVO(String name) {
            vi.a.e.b.k.d(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HotKeyVO) {
                    HotKeyVO hotKeyVO = (HotKeyVO) other;
                    if (vi.a.e.b.k.a((Object) this.name, (Object) hotKeyVO.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String value = this.name;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "HotKeyVO(name=" + this.name + ")";
        }
    }

}
