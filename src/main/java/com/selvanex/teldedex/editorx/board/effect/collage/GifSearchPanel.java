/*
 * Shows GIF templates in a three-column staggered grid, filled either from a paged default list or
 * from a keyword search. A tapped item is downloaded, and the downloaded file path is passed to
 * the collage callback. Both kinds of list load report through TemplateListListener callbacks that
 * post messages to ResultHandler, so list results reach the adapter, and the loading view is
 * hidden, only through that handler. init must run first: it inflates the layout, fetches the
 * shared TemplateSearchManager, builds an empty adapter and wires the listeners. The panel also
 * registers with the default EventBus so that a posted HideKeyboardEvent can dismiss the soft
 * keyboard.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.event.HideKeyboardEvent;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.widget.UKeyBackEditText;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.template.search.TemplateDownloadListener;
import com.selvanex.teldedex.template.search.TemplateItem;
import com.selvanex.teldedex.template.search.TemplateListListener;
import com.selvanex.teldedex.template.search.TemplateSearchManager;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoadMoreScrollListener;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GifSearchPanel extends LinearLayout {

    /**
     * Set twice in init; the second assignment replaces it with the inflated root view's context.
     */
    private Context context;
    private LinearLayout loadingView;
    private UKeyBackEditText searchEdit;
    private ImageView clearButton;
    private RecyclerView recyclerView;

    /**
     * Null until setCallback runs; both the download path and the local-file path skip reporting a
     * selection while it is null.
     */
    private CollageEffectPagerAdapter.CollageItemListener callback;

    private GifAdapter gifAdapter;

    /**
     * Shared instance assigned in init; it serves both the default paged list and keyword
     * searches.
     */
    private TemplateSearchManager templateManager;

    /**
     * Supplies the expand state that decides keyboard behaviour, and the page adapter used to
     * confirm that a finished download is still the selected item.
     */
    private CollageView collageHost;
    private EditTarget boardListener;


    //默认列表加载结果
    private static final int LOAD_MORE_SUCCESS = 4097;
    //关键字搜索结果
    private static final int ALTERNATE_SUCCESS = 4098;

    /**
     * Created during field initialization, so it is bound to the Looper of the thread that
     * constructs the panel, and it holds the panel only weakly.
     */
    private ResultHandler handler = new ResultHandler(this);

    /**
     * Shared by searchTemplates and the load-more scroll listener; each page it receives becomes a
     * LOAD_MORE_SUCCESS message, which ResultHandler appends to the adapter. Single-item results
     * are ignored.
     */
    private TemplateListListener searchListener = new TemplateListListener() {

        @Override
        public void onItemResult(TemplateItem templateItem) {

        }

        @Override
        public void onListLoaded(List<TemplateItem> list) {
            // The list travels in msg.obj and is cast back to List<TemplateItem> in handleMessage.
            handler.sendMessage(handler.obtainMessage(LOAD_MORE_SUCCESS, list));
        }
    };


    /**
     * Both fields are assigned before init because init builds the GifAdapter through
     * initEmptyAdapter and passes boardListener and collageHost into it; calling init first would
     * hand it nulls.
     */
    public GifSearchPanel(Context context, CollageView collageHost, EditTarget boardListener) {
        super(context);
        this.boardListener = boardListener;
        this.collageHost = collageHost;
        init(context);
    }


    /**
     * The first call builds the adapter, layout manager, spacing decoration and listeners. Every
     * later call only swaps the data, so the decoration and scroll listener are never added twice.
     */
    private void setGifAdapter(List<TemplateItem> templateItemList)
    {
        if (gifAdapter == null) {
            gifAdapter = new GifAdapter(templateItemList, context, boardListener, collageHost);
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // Strategy 0 turns off the manager's own gap handling. The scroll listener below
            // instead calls invalidateSpanAssignments on every scroll state change, so items are
            // reassigned to spans.
            layoutManager.setGapStrategy(0);
            recyclerView.setLayoutManager(layoutManager);
            // Spacing of 2 dp, converted to pixels for the current display.
            recyclerView.addItemDecoration(new GifAdapter.SpacingDecoration(TextSeekBar.dpToPx(context, 2.0F)));
            gifAdapter.bindToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    layoutManager.invalidateSpanAssignments();
                }
            });
            // onItemSelected starts a download for the tapped item, while onGifSelected reports a
            // file path the adapter already has, with no download.
            gifAdapter.setListener(new GifAdapter.GifSelectListener() {
                @Override
                public void onItemSelected(int position, TemplateItem item) {
                    //下载template
                    templateManager.downloadTemplate(context, item, new TemplateDownloadListener() {
                        @Override
                        public void onStart() {
                            Log.d("GifSearchPanel", "progress start");
                        }

                        @Override
                        public void onProgress(int progress, String url) {
                            // The progress is stored on the item as well as drawn.
                            // getViewByPosition gives null when the row has no bound view, and
                            // then only the stored value changes.
                            item.downloadProgress = progress;
                            RoundProgressView progressView = (RoundProgressView) gifAdapter.getViewByPosition(position, ViewIds.progressDownload);
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                                progressView.setProgress(progress);
                                Log.d("GifSearchPanel", "progress:" + progress + "---url:" + url + "---index:" + position);
                            }
                        }

                        @Override
                        public void onFinished(final String filePath) {
                            Log.d("GifSearchPanel", "progress finish");
                            // The view and callback work runs as a Runnable on the panel's
                            // handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The progress view is hidden by a second post on the view's
                                    // own queue, and only if the row still has a bound view.
                                    RoundProgressView barView = (RoundProgressView) gifAdapter.getViewByPosition(position, ViewIds.progressDownload);
                                    if (barView != null) {
                                        final View view = barView;
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (view != null) {
                                                    view.setVisibility(GONE);
                                                }
                                            }
                                        });
                                    }
                                    //把下载好的gif回调出去
                                    if (callback != null) {
                                        LatestData datgif = new LatestData(TemplateMode.Cloud);
                                        datgif.templateCode = item.templateCode;
                                        datgif.filePath = filePath;
                                        if (collageHost.getPageAdapter() instanceof CollageEffectPagerAdapter) {
                                            CollageEffectPagerAdapter adapter = (CollageEffectPagerAdapter) collageHost.getPageAdapter();
                                            if (!TextUtils.isEmpty(adapter.getSelectedCode())
                                                    && adapter.getSelectedCode().equals(item.templateCode)) {
                                                boardListener.setSelectedCode(item.templateCode);
                                                gifAdapter.setPosition(position);
                                                // The last argument is 2 here and in onGifSelected;
                                                // PhotoPanel passes 0 for its items.
                                                callback.onItemSelected(filePath, datgif, 2);
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A progress of -1 is stored on the failed item, and
                                    // notifyItemChanged rebinds only that row so the adapter can
                                    // redraw it.
                                    item.downloadProgress = -1;
                                    gifAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                    }, handler);
                }

                @Override
                public void onGifSelected(String filePath, String templateId) {
                    //把gif回调出去
                    if (callback != null) {
                        LatestData datgif = new LatestData(TemplateMode.Cloud);
                        datgif.templateCode = templateId;
                        datgif.filePath = filePath;
                        callback.onItemSelected(filePath, datgif, 2);
                    }
                }
            });
        } else {
            // The adapter already exists, so only its data is replaced and the whole list is
            // redrawn.
            gifAdapter.setNewData(templateItemList);
            gifAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Gives the panel an adapter with zero items from init onward. searchTemplates needs an
     * existing, empty adapter before it starts the first load.
     */
    private void initEmptyAdapter() {
        setGifAdapter(new ArrayList<TemplateItem>());
    }

    public void clearAdapter() {
        if (gifAdapter != null) {
            gifAdapter.refreshSelection();
        }
    }

    public void refreshAdapter() {
        if (gifAdapter != null) {
            gifAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads only when the grid holds no items and the network check passes. Once a page has
     * arrived, further calls do nothing, and more pages come from scrolling instead. The loading
     * view stays visible until ResultHandler hides it.
     */
    public void searchTemplates() {
        if (templateManager == null || gifAdapter == null) {
            return;
        }
        if (gifAdapter.getItemCount() == 0 && NetworkUtils.isNetworkAvailable(context, true)) {
            if (!loadingView.isShown()) {
                loadingView.setVisibility(VISIBLE);
            }
            templateManager.loadTemplates(searchListener);
        }
    }

    private void bindListeners()
    {
        searchEdit.setKeyBackListener(new UKeyBackEditText.OnKeyBackListener() {
            @Override
            public void onKeyBack() {
                // Back passes true, so the field also loses focus and stops being focusable until
                // setSearchFocus runs again.
                hideKeyboard(true);
            }
        });
        searchEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the host is collapsed, getExpandStatus() is false, so the controller is
                // disabled. When the host is expanded, the field takes focus and opens the
                // keyboard. Returning false lets the EditText still handle the touch itself.
                if (!collageHost.getExpandStatus()) {
                    collageHost.setControllerEnabled(collageHost.getExpandStatus());
                }
                else
                {
                    setSearchFocus(true);
                }
                return false;
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. The keyboard is hidden with false,
                // so the field keeps its focus.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(false);
                    if (NetworkUtils.isNetworkAvailable(context, true)) {
                        if (gifAdapter != null) {
                            // The adapter is switched to mode 1002 and the manager is reset with
                            // initSearch before any keyword request, even when the keyword turns
                            // out to be empty.
                            gifAdapter.switchListMode(1002);
                        }
                        templateManager.initSearch();
                        Editable text = searchEdit.getText();
                        String keyWord = text == null ? "" : text.toString();
                        if (!TextUtils.isEmpty(keyWord)) {
                            if (keyWord.length() > 0) {
                                if (!loadingView.isShown()) {
                                    loadingView.setVisibility(VISIBLE);
                                }
                                // Search results arrive as ALTERNATE_SUCCESS, and ResultHandler
                                // replaces the shown data with them through setAlternateData
                                // instead of appending.
                                templateManager.searchTemplates(keyWord, new TemplateListListener() {
                                    @Override
                                    public void onItemResult(TemplateItem templateItem) {

                                    }

                                    @Override
                                    public void onListLoaded(List<TemplateItem> list) {
                                        handler.sendMessage(handler.obtainMessage(ALTERNATE_SUCCESS, list));
                                    }
                                });
                            }
                        }
                    }
                    else
                    {
                        ToastUtils.show(context, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text becomes empty, the adapter goes back to mode 1001 and the clear
                // button is made visible; any non-empty text hides it.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    if (gifAdapter != null) {
                        gifAdapter.switchListMode(1001);
                    }
                    clearButton.setVisibility(VISIBLE);
                }
                else
                {
                    clearButton.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // onLoadMore requests the next default-list page through searchListener. This panel adds
        // no check of the adapter's current mode before it does.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (templateManager != null) {
                    templateManager.loadTemplates(searchListener);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the list while the host is expanded closes the keyboard and drops the
                // field's focus.
                if (collageHost.getExpandStatus() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(true);
                }
            }
        });
    }
    /**
     * The order matters. context and the views must be set before initEmptyAdapter builds the
     * adapter from them, and bindListeners needs both the views and the adapter. Registering here
     * means the first attach finds the panel already registered.
     */
    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxCollageRlvGifView, this, true);
        this.context = context;
        recyclerView = rootView.findViewById(ViewIds.recyclerChooseGif);
        loadingView = rootView.findViewById(ViewIds.layoutLoading);
        searchEdit = rootView.findViewById(ViewIds.btnSearchGif);
        clearButton = rootView.findViewById(ViewIds.ivSearch);
        this.context = rootView.getContext();
        templateManager = TemplateSearchManager.getInstance();
        initEmptyAdapter();
        bindListeners();
        EventBus.getDefault().register(this);
    }

    /**
     * hideKeyboard(true) leaves the field unfocusable, so focusability is restored first; with
     * false, the field is only made focusable again.
     */
    private void setSearchFocus(boolean isFocus) {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        if (isFocus) {
            searchEdit.requestFocus();
            searchEdit.findFocus();
            ResUtils.showSoftInput(searchEdit);
        }
    }


    /**
     * The keyboard is always hidden. Only when isManul is true is focus also cleared and the field
     * made unfocusable.
     */
    public void hideKeyboard(boolean isManul) {
        ResUtils.hideSoftInputFromWindow(searchEdit);
        if (isManul) {
            searchEdit.clearFocus();
            searchEdit.setFocusable(false);
        }
    }

    /**
     * Delivered on the main thread; the event's isNeedFocus value is passed as isManul.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideKeyBoardEvent(HideKeyboardEvent hideKeyboardEvent) {
        hideKeyboard(hideKeyboardEvent.isNeedFocus());
    }

    public void setCallback(CollageEffectPagerAdapter.CollageItemListener callback) {
        this.callback = callback;
    }

    /**
     * The isRegistered guard is needed because init already registered the panel, and EventBus
     * throws if the same subscriber registers twice. Later attaches re-register after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from delivering events to a panel that is off
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the panel alive; a message
     * arriving after the panel has been collected is dropped.
     */
    public static class ResultHandler extends Handler {
        private WeakReference<GifSearchPanel> panelRef;

        public ResultHandler(GifSearchPanel filterSearchPanel) {
            panelRef = new WeakReference<>(filterSearchPanel);
        }

        @Override
        public void handleMessage(Message msg) {
            GifSearchPanel gifSearchPanel = panelRef.get();
            if (gifSearchPanel == null) {
                return;
            }
            // Both result codes first hide the loading view. Default pages are then appended, and
            // keyword results replace the current data.
            switch (msg.what) {
                case LOAD_MORE_SUCCESS:
                    gifSearchPanel.loadingView.setVisibility(GONE);
                    if (gifSearchPanel.gifAdapter != null) {
                        gifSearchPanel.gifAdapter.addMoreData((List<TemplateItem>) msg.obj);
                    }
                    break;
                case ALTERNATE_SUCCESS:
                    gifSearchPanel.loadingView.setVisibility(GONE);
                    if (gifSearchPanel.gifAdapter != null) {
                        gifSearchPanel.gifAdapter.setAlternateData((List<TemplateItem>) msg.obj);
                    }
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }
        }
    }

}
