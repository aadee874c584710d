/*
 * Shows a paged list of remote media items and handles sign-in from stored tokens. After the view
 * is created, initLogin reads the saved access and refresh tokens and trades the refresh token for
 * a new access token through TokenApi. It then either starts refreshData or shows the login
 * button. refreshData and loadMore2 both go through loadPhotos, which sends the bearer access
 * token and the shared pageToken to PhotoApi, maps each returned item with convertItem into
 * getMediaList, and then runs a callback that updates the adapter. The API clients and AuthManager
 * are created lazily on first access.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.BaseCategoryFragment;
import com.bradalio.gallery.model.GalleryDef;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.mediasourcelib.model.GooglePhotoItem;
import com.bradalio.mediasourcelib.model.GooglePhotoResponse;
import com.bradalio.mediasourcelib.model.GoogleToken;

import g.Call;
import g.Callback;
import g.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import vi.a.Lazy;
import vi.a.LazyKt;
import vi.a.Unit;
import vi.a.a.CollectionsKt;
import vi.a.e.a.Function0;
import vi.a.e.a.Function1;
import vi.a.e.b.DefaultConstructorMarker;
import vi.a.e.b.FunctionReferenceImpl;
import vi.a.e.b.Lambda;
import vi.a.l.StringsKt;

public final class GooglePhotoFragment extends BaseCategoryFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Emptied by clearCache when the view is destroyed; it may be null, which clearCache allows
     * for.
     */
    public HashMap viewCache;

    /**
     * Assigned in onViewCreated and used by initLogin and setLoginButtonVisible, so those must run
     * only after that assignment.
     */
    public ViewGroup mLoginBtnLayout;

    /**
     * Each holder runs its factory's invoke on the first getValue and keeps the result, so a
     * client is built only when it is first needed.
     */
    public final Lazy photoApiHolder = LazyKt.lazy(PhotoApiFactory.INSTANCE);

    public final Lazy tokenApiHolder = LazyKt.lazy(TokenApiFactory.INSTANCE);

    public final Lazy authManagerHolder = LazyKt.lazy(AuthManagerFactory.INSTANCE);

    /**
     * An empty string means no token; loadPhotos sends this value after "Bearer ".
     */
    public String accessToken = "";

    public String refreshToken = "";

    /**
     * Paging cursor: loadPhotos sends it with the request and overwrites it from the response. A
     * blank value means there is no further page, so loadMore2 does nothing, and refreshData
     * resets it to ask for the first page.
     */
    public String pageToken = "";

    public static final GooglePhotoFragment newInstance(boolean isFromCollege) {
        return Companion.create(isFromCollege);
    }

    /**
     * Writes to the same preferences file and key that initLogin reads back; when the fragment has
     * no context, null is passed as the context.
     */
    public final void storeRefreshToken(String token) {
        Context context = getContext();
        PrefsHelper.getPrefs(context != null ? context.getApplicationContext() : null, "GooglePhotoSp")
                .putString("GooglePhotoSpRefreshToken", token);
    }

    /**
     * Key read by initLogin as the saved access token; a failed refresh writes it empty.
     */
    public final void storeAccessToken(String token) {
        Context context = getContext();
        PrefsHelper.getPrefs(context != null ? context.getApplicationContext() : null, "GooglePhotoSp")
                .putString("GooglePhotoSpToken", token);
    }

    /**
     * The URL depends on the source type. Type 0 uses the base URL and is looked up in the
     * downloaded cache by original URL. Any other type uses getUrl(200, 200) and is looked up by
     * thumbnail URL. That same URL becomes the cover of a new model.
     */
    public final MediaModel convertItem(GooglePhotoItem photoItem) {
        int sourceType = GalleryDef.getSourceType(photoItem.getFilename());
        String url;
        if (sourceType != 0) {
            url = photoItem.getUrl(200, 200);
        } else {
            url = photoItem.getBaseUrl();
        }
        MediaModel model;
        if (sourceType == 0) {
            model = DownloadedMediaCache.getByOriginalUrl(url);
        } else {
            model = DownloadedMediaCache.getByThumbnailUrl(url);
        }
        // No usable local copy: describe the remote item so it gets downloaded when picked.
        if (model == null || TextUtils.isEmpty(model.getFilePath())) {
            // In a new model the base URL becomes the file path to download from, and the id and
            // filename come from the remote item.
            model = new MediaModel();
            model.setId(photoItem.getId());
            model.setNetCoverUrl(url);
            model.setFilePath(photoItem.getBaseUrl());
            model.setNeedDownload(true);
            model.setSourceType(sourceType);
            model.setName(photoItem.getFilename());
        }
        // Either the cached model, unchanged, when it has a local path, or the new remote
        // description.
        return model;
    }

    /**
     * Requests one page with pageToken and appends the mapped items to getMediaList. onDone runs
     * after a non-null body has been appended or after a failure, so callers can refresh the
     * adapter once the list has changed.
     */
    public final void loadPhotos(Function0<Unit> onDone) {
        PhotoApi.PhotoApiCalls.listMediaItems(getPhotoApi(), "Bearer " + accessToken, pageToken, null, 4, null)
                .enqueue(new Callback<GooglePhotoResponse>() {
                    @Override
                    public void onResponse(Call<GooglePhotoResponse> call, Response<GooglePhotoResponse> response) {
                        GooglePhotoResponse body = response.body();
                        if (body != null) {
                            String nextPageToken = body.getNextPageToken();
                            // A missing next token becomes empty. For example, on the last page
                            // pageToken ends up "", so finishLoading reports no more pages and
                            // loadMore2 stops.
                            pageToken = nextPageToken == null ? "" : nextPageToken;
                            ArrayList list = getMediaList();
                            Iterable mediaItems = body.getMediaItems();
                            Collection collection;
                            if (mediaItems != null) {
                                collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
                                for (GooglePhotoItem item : (Iterable<GooglePhotoItem>) mediaItems) {
                                    collection.add(convertItem(item));
                                }
                            } else {
                                collection = new ArrayList<>();
                            }
                            // Items are appended, never replaced, which is why refreshData empties
                            // the list before its first load.
                            list.addAll(collection);
                            // The second argument tells whether another page exists, judged by
                            // whether the updated cursor is non-blank.
                            finishLoading(true, !StringsKt.isBlank(pageToken));
                            onDone.invoke();
                        }
                    }

                    @Override
                    public void onFailure(Call<GooglePhotoResponse> call, Throwable t) {
                        // On failure no further pages are offered, and the list keeps the items it
                        // already holds.
                        finishLoading(false, false);
                        onDone.invoke();
                    }
                });
    }

    /**
     * The first call builds the client through PhotoApiFactory; later calls return the same
     * instance.
     */
    public final PhotoApi getPhotoApi() {
        return (PhotoApi) photoApiHolder.getValue();
    }

    public final TokenApi getTokenApi() {
        return (TokenApi) tokenApiHolder.getValue();
    }

    /**
     * Restarts from the first page. It shows the empty-error state, empties the list and the
     * cursor, and then loads. ListRefresher picks between content and the empty view once the page
     * arrives.
     */
    @Override
    public void refreshData() {
        showEmptyError();
        getMediaList().clear();
        pageToken = "";

        // Runs after the first page has been loaded.
        final class ListRefresher extends Lambda implements Function0 {
            public final GooglePhotoFragment fragment;

            public ListRefresher(GooglePhotoFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            public final void refreshList() {
                // The whole list was rebuilt, so the full adapter is refreshed instead of a range.
                if (fragment.getMediaList().size() > 0) {
                    RecyclerView.Adapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    fragment.showContent();
                } else {
                    fragment.showEmpty();
                }
            }

            @Override
            public Object invoke() {
                refreshList();
                return Unit.INSTANCE;
            }
        }
        loadPhotos(new ListRefresher(this));
    }

    @Override
    public void clearCache() {
        // Only the cached views are dropped; tokens and the media list stay as they are.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Built on first use through AuthManagerFactory and reused for login, logout and activity
     * results.
     */
    public final AuthManager getAuthManager() {
        return (AuthManager) authManagerHolder.getValue();
    }

    /**
     * Reads both tokens from preferences, but only the refresh token decides the path. A non-blank
     * refresh token is exchanged for a new access token; a blank one logs out and shows the login
     * button. After either branch the login layout gets its click listener, so mLoginBtnLayout
     * must already be set.
     */
    public final void initLogin() {
        Context context = getContext();
        String savedAccessToken = PrefsHelper.getPrefs(context != null ? context.getApplicationContext() : null, "GooglePhotoSp")
                .getString("GooglePhotoSpToken", "");
        accessToken = savedAccessToken;
        Context refreshContext = getContext();
        String savedRefreshToken = PrefsHelper.getPrefs(refreshContext != null ? refreshContext.getApplicationContext() : null, "GooglePhotoSp")
                .getString("GooglePhotoSpRefreshToken", "");
        refreshToken = savedRefreshToken;
        if (!StringsKt.isBlank(savedRefreshToken)) {
            TokenApi.TokenApiCalls.refreshAccessToken(getTokenApi(), refreshToken, null, null, null, 14, null)
                    .enqueue(new Callback<GoogleToken>() {
                        @Override
                        public void onResponse(Call<GoogleToken> call, Response<GoogleToken> response) {
                            GoogleToken token = response.body();
                            String receivedToken;
                            if (token != null) {
                                receivedToken = token.getAccess_token();
                            } else {
                                receivedToken = null;
                            }
                            // A missing body or a blank access_token counts as a failed refresh.
                            boolean hasToken = receivedToken != null && !StringsKt.isBlank(receivedToken);
                            String newAccessToken = "";
                            if (hasToken) {
                                if (token != null) {
                                    String tokenValue = token.getAccess_token();
                                    if (tokenValue != null) {
                                        newAccessToken = tokenValue;
                                    }
                                }
                                // newAccessToken stays empty when the token carries no
                                // access_token.
                                accessToken = newAccessToken;
                                if (!StringsKt.isBlank(accessToken)) {
                                    // Stored only when non-blank, so a blank value never
                                    // overwrites the saved token.
                                    storeAccessToken(accessToken);
                                }
                                // Loads the first page with the new token and hides the login
                                // button.
                                refreshData();
                                setLoginButtonVisible(false);
                            } else {
                                // Clears the tokens in memory and in preferences and signs out, so
                                // the next initLogin takes the no-token path.
                                accessToken = "";
                                refreshToken = "";
                                storeRefreshToken("");
                                storeAccessToken("");
                                getAuthManager().logout(getContext());
                                setLoginButtonVisible(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<GoogleToken> call, Throwable t) {
                            // Stored tokens are left untouched on a transport failure, so a later
                            // initLogin tries the refresh again.
                            setLoginButtonVisible(false);
                            showEmpty();
                        }
                    });
        } else {
            getAuthManager().logout(getContext());
            setLoginButtonVisible(true);
        }

        View loginLayout = mLoginBtnLayout;

        // Bound reference to loginButtonClick(View).
        final class LoginClickHandler extends FunctionReferenceImpl implements Function1 {

            /**
             * Binds this fragment as the receiver; invoke casts the clicked view and routes it to
             * startLogin on that fragment.
             */
            public LoginClickHandler(GooglePhotoFragment fragment) {
                super(1, fragment, GooglePhotoFragment.class, "loginButtonClick", "loginButtonClick(Landroid/view/View;)V", 0);
            }

            @Override
            public Object invoke(Object arg) {
                handleClick((View) arg);
                return Unit.INSTANCE;
            }

            public final void handleClick(View p1) {
                ((GooglePhotoFragment) receiver).startLogin(p1);
            }
        }
        loginLayout.setOnClickListener(new ClickListenerWrapper(new LoginClickHandler(this)));
    }

    public final void startLogin(View view) {
        // Starts sign-in from the host activity with request code 25. onActivityResult passes the
        // same code, so AuthManager can match the result to this request.
        getAuthManager().login(getActivity(), 25, new AuthManager.AuthListener() {});
    }

    public final void setLoginButtonVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(mLoginBtnLayout);
        } else {
            ViewUtils.hide(mLoginBtnLayout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the superclass has handled the result, using the same code 25 that
        // startLogin used.
        getAuthManager().handleActivityResult(25, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag comes from newInstance; without arguments the download-check setting keeps its
        // default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            setNeedsDownloadCheck(arguments.getBoolean("isFromCollege", false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.galleryGooglePhotosFragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone.
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must be found before initLogin, which sets its click listener and its
        // visibility.
        View loginLayout = view.findViewById(ViewIds.loginBtnLayoutId);
        mLoginBtnLayout = (ViewGroup) loginLayout;
        initLogin();
    }

    @Override
    public void loadMore2() {
        if (StringsKt.isBlank(pageToken)) {
            return;
        }

        // Runs after the next page has been appended.
        final class RangeUpdater extends Lambda implements Function0 {
            public final GooglePhotoFragment fragment;
            public final int startIndex;

            public RangeUpdater(GooglePhotoFragment fragment, int startIndex) {
                super(0);
                this.fragment = fragment;
                this.startIndex = startIndex;
            }

            /**
             * Example: with 20 items, startIndex is 19. After 10 more arrive, lastIndex is 29, so
             * notifyItemRangeInserted(20, 10) is called. If nothing was added (lastIndex 19) or
             * the list was empty before (startIndex -1), the checks fail and the whole adapter is
             * refreshed instead.
             */
            public final void updateRange() {
                int lastIndex = fragment.getMediaList().size() - 1;
                if (lastIndex > startIndex) {
                    int size = fragment.getMediaList().size();
                    int start = startIndex;
                    if (start >= 0 && size > start) {
                        int currentSize = fragment.getMediaList().size();
                        if (lastIndex >= 0 && currentSize > lastIndex) {
                            RecyclerView.Adapter adapter = fragment.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(startIndex + 1, lastIndex - startIndex);
                            }
                            return;
                        }
                    }
                }
                RecyclerView.Adapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public Object invoke() {
                updateRange();
                return Unit.INSTANCE;
            }
        }
        // Index of the current last item, or -1 when the list is empty.
        loadPhotos(new RangeUpdater(this, getMediaList().size() - 1));
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor; the marker is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Stores the flag under the isFromCollege key that onCreate reads back.
         */
        public final GooglePhotoFragment create(boolean isFromMain) {
            GooglePhotoFragment fragment = new GooglePhotoFragment();
            Bundle args = new Bundle();
            args.putBoolean("isFromCollege", isFromMain);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(args);
            return fragment;
        }
    }

}
