/*
 * Sticker search panel. It shows cloud templates in a grid, loads pages through the shared
 * TemplateSearchManager, and runs keyword searches from the IME search action. Network results
 * arrive on listener callbacks and are posted as messages to StickerHandler, which hides the
 * loading layout and feeds the adapter on the thread that created the view. Tapping an item
 * downloads it: progress redraws that cell, and on finish the item becomes the selection and its
 * path goes to the StickerCallback with a cloud LatestData. Keyboard focus follows the
 * CollageView's expand state, and a HideKeyboardEvent on EventBus closes the keyboard.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.event.HideKeyboardEvent;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.editorx.widget.UKeyBackEditText;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.template.search.TemplateDownloadListener;
import com.selvanex.teldedex.template.search.TemplateItem;
import com.selvanex.teldedex.template.search.TemplateSearchManager;
import com.selvanex.teldedex.template.search.TemplateListListener;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.helper.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.LoadMoreScrollListener;
import unnamed.ViewIds;

public class StickerSearchView extends LinearLayout {
    private RecyclerView recyclerView;
    /**
     * Its expand status decides whether a touch on the search box opens the keyboard and whether
     * dragging the grid hides it.
     */
    private CollageView collageModel;
    /**
     * Passed into the adapter, and given the downloaded item's template code as the selected code.
     */
    private EditTarget effectListener;

    private UKeyBackEditText searchEdit;
    private ImageView clearImage;
    private LinearLayout searchLayout;
    private Context context;

    /**
     * Created once by setGifAdapter during initView; later calls there only swap its data.
     */
    private StickerGifAdapter adapter;

    private TemplateSearchManager templateManager;
    /**
     * Shared by the first page load and load-more. It only forwards each page to the handler as
     * PAGE_LOADED, so the adapter is touched only inside handleMessage.
     */
    private TemplateListListener resultListener = new TemplateListListener() {
        @Override
        public void onItemResult(TemplateItem templateInfo) {
        }

        @Override
        public void onListLoaded(List<TemplateItem> cloudTemplateInfoList) {
            handler.sendMessage(handler.obtainMessage(PAGE_LOADED, cloudTemplateInfoList));
        }

    };
    /**
     * Field initializers run before the constructor body, so handler exists before initView binds
     * the listeners that use it.
     */
    private StickerHandler handler = new StickerHandler(this);
    private StickerCallback callback;


    public StickerSearchView(Context context, CollageView artboard, EditTarget listener) {
        super(context);
        this.effectListener = listener;
        this.collageModel = artboard;
        // Listener and artboard are stored before initView, because the adapter built there
        // captures both.
        initView(context);
    }

    // Message codes handled by StickerHandler
    private static final int PAGE_LOADED = 0x1001;
    private static final int SEARCH_RESULT_LOADED = 0x1002;

    private void bindListeners() {
        searchEdit.setKeyBackListener(new UKeyBackEditText.OnKeyBackListener() {
            @Override
            public void onKeyBack() {
                // The back key in the edit text closes the keyboard and drops focus.
                hideKeyboard(true);
            }
        });

        searchEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the collage is not expanded, the controller is set to that status, false
                // here, so the touch only disables it. When expanded, focus and the keyboard are
                // requested. Returning false lets the edit text still handle the touch.
                if (!collageModel.getExpandStatus()) {
                    collageModel.setControllerEnabled(collageModel.getExpandStatus());
                } else {
                    StickerSearchView.this.showKeyboard(true);
                }
                return false;
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action the keyboard closes but focus stays. Without network only a
                // toast is shown. With network the adapter switches to tab 1002 and the search
                // resets; a non-empty keyword then starts a search whose results come back as
                // SEARCH_RESULT_LOADED.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    StickerSearchView.this.hideKeyboard(false);
                    if (NetworkUtils.isNetworkAvailable(context, true)) {
                        if (adapter != null) {
                            adapter.switchTab(1002);
                        }
                        templateManager.initSearch();
                        Editable edit = searchEdit.getText();
                        // A null Editable counts as an empty keyword, which skips the search after
                        // initSearch has already run.
                        String keyword = edit == null ? "" : edit.toString();
                        if (!TextUtils.isEmpty(keyword) && keyword.length() > 0) {
                            // The loading layout is shown here and hidden again by StickerHandler
                            // when results arrive.
                            if (!searchLayout.isShown()) {
                                searchLayout.setVisibility(View.VISIBLE);
                            }
                            templateManager.searchTemplates(keyword, new TemplateListListener() {
                                @Override
                                public void onItemResult(TemplateItem templateInfo) {
                                }

                                @Override
                                public void onListLoaded(List<TemplateItem> cloudTemplateInfoList) {
                                    handler.sendMessage(handler.obtainMessage(SEARCH_RESULT_LOADED, cloudTemplateInfoList));
                                }
                            });
                        }
                    } else {
                        ToastUtils.show(context, AppStringIds.strComMsgNetworkInactive,
                                Toast.LENGTH_LONG);
                    }
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box switches the adapter back to tab 1001, so clearImage is visible
                // only while the box is empty.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    if (adapter != null) {
                        adapter.switchTab(1001);
                    }
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Load-more fetches the next page with the shared resultListener. Dragging the grid while
        // the collage is expanded closes the keyboard and drops focus.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if (templateManager != null) {
                    templateManager.loadTemplates(resultListener);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (collageModel.getExpandStatus() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    StickerSearchView.this.hideKeyboard(true);
                }

            }
        });
    }

    /**
     * Starts the adapter with an empty list, so requestStickersIfEmpty sees zero items and fetches
     * the first page.
     */
    private void initAdapter() {
        List<TemplateItem> templates = new ArrayList<>();
        setGifAdapter(templates);
    }

    public void requestStickersIfEmpty() {
        // Fetches only when the manager and adapter exist, the grid is empty and the network is
        // up, so calls after the first page has arrived do nothing.
        if (templateManager != null && adapter != null && adapter.getItemCount() == 0 && NetworkUtils.isNetworkAvailable(context, true)) {
            if (!searchLayout.isShown()) {
                searchLayout.setVisibility(View.VISIBLE);
            }
            templateManager.loadTemplates(resultListener);
        }
    }

    /**
     * Focusability is restored first because hideKeyboard(true) turns it off, and requestFocus has
     * no effect on a view that cannot take focus.
     */
    private void showKeyboard(boolean isNeedFocus) {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        if (isNeedFocus) {
            searchEdit.requestFocus();
            searchEdit.findFocus();
            ResUtils.showSoftInput(searchEdit);
        }
    }

    /**
     * The soft input is always hidden. With isNeedFocus the edit text also loses focus and stays
     * unfocusable until showKeyboard runs.
     */
    public void hideKeyboard(boolean isNeedFocus) {
        ResUtils.hideSoftInputFromWindow(searchEdit);
        if (isNeedFocus) {
            searchEdit.clearFocus();
            searchEdit.setFocusable(false);
        }
    }

    /**
     * Inflates into this view and looks up the grid, loading layout, search box and clear image.
     * context ends up as the inflated view's context, which the adapter and the network checks
     * use. The adapter is built before bindListeners, and EventBus registration happens here.
     */
    public void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorx_collage_rlv_gif_view, this, true);
        this.context = context;
        recyclerView = rootView.findViewById(ViewIds.recycler_choose_gif);
        searchLayout = rootView.findViewById(ViewIds.layoutLoading);
        searchEdit = rootView.findViewById(ViewIds.btnSearchGif);
        clearImage = rootView.findViewById(ViewIds.ivSearch);
        this.context = rootView.getContext();
        templateManager = TemplateSearchManager.getInstance();
        initAdapter();
        bindListeners();

        EventBus.getDefault().register(this);
    }

    /**
     * Static with a weak reference, so queued messages do not keep the view alive; a message that
     * arrives after the view is collected is dropped.
     */
    public static class StickerHandler extends android.os.Handler {
        private WeakReference<StickerSearchView> viewRef;

        public StickerHandler(StickerSearchView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            StickerSearchView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                // A loaded page is appended to the items already shown.
                case PAGE_LOADED:
                    view.searchLayout.setVisibility(View.GONE);
                    if (view.adapter != null) {
                        view.adapter.appendItems((List<TemplateItem>) msg.obj);
                    }
                    break;
                case SEARCH_RESULT_LOADED:
                    // Search results go to setCloudItems rather than being appended.
                    view.searchLayout.setVisibility(View.GONE);
                    if (view.adapter != null) {
                        view.adapter.setCloudItems((List<TemplateItem>) msg.obj);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * The first call builds the adapter with a 3-column grid, a spacing decoration made from 18dp
     * and 15dp, and the tap and path listeners. Any later call only replaces the data.
     */
    private void setGifAdapter(List<TemplateItem> list) {
        if (adapter == null) {
            adapter = new StickerGifAdapter(list, context, effectListener, collageModel);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);

            // the width is computed here but not used further
            int itemWidth = ScreenMetrics.getInstance().width;
            itemWidth = itemWidth - DimenUtils.dpToPx(getContext(), 103);
            recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(DisplayUtils.dpToPx(18), DisplayUtils.dpToPx(15)));
            recyclerView.setAdapter(adapter);
            adapter.setListener(new StickerGifAdapter.StickerGifListener() {
                @Override
                public void onPathReady(final String path) {
                    // A ready path is reported as a cloud LatestData whose template code and file
                    // path are both that path.
                    if (callback != null) {
                        LatestData ld = new LatestData(TemplateMode.Cloud);
                        ld.templateCode = path;
                        ld.filePath = path;
                        callback.onStickerSelected(path, ld);
                    }
                }

                @Override
                public void onItemClick(final int position, final TemplateItem item) {
                    // The handler is passed to the download, and failure and finish are posted to
                    // it. Progress sets the item's value and redraws its cell directly.
                    templateManager.downloadTemplate(context, item, new TemplateDownloadListener() {
                        @Override
                        public void onProgress(int progress, String filePath) {
                            item.downloadProgress = progress;
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onFailed() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Failure is recorded on the item as progress -1 before the
                                    // cell is redrawn.
                                    item.downloadProgress = -1;
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinished(final String path) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On finish, the effect listener gets the item's template code
                                    // and the adapter's position moves to this cell. If a callback
                                    // is set, it receives the downloaded path as both file path
                                    // and template code.
                                    effectListener.setSelectedCode(item.templateCode);
                                    adapter.setPosition(position);
                                    if (callback != null) {
                                        LatestData ld = new LatestData(TemplateMode.Cloud);
                                        ld.filePath = path;
                                        ld.templateCode = path;
                                        callback.onStickerSelected(path, ld);
                                    }
                                }
                            });
                        }
                    }, handler);
                }
            });

        } else {
            // Reuse path: the new list replaces the old one and the whole grid redraws.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideKeyBoardEvent(HideKeyboardEvent event) {
        // Delivered on the main thread; the event's flag decides whether focus is also dropped.
        hideKeyboard(event.isNeedFocus());

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check is needed because initView has already registered this view, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach; a later reattach registers again through onAttachedToWindow.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Until a callback is set, finished downloads still update the selection, but no
     * StickerCallback hears of them.
     */
    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

}
