/*
 * Shows a horizontal list of picture-in-picture blend presets with a strength slider, and sends
 * the chosen preset index and slider value to a host Callback. setUp must run first: it finds the
 * views, binds the adapter to the list, and wires up the slider, the item clicks and the confirm
 * button. initialize then reads the host's EffectDataModel to preselect the stored preset and to
 * set the slider from alphaOverlay. Item clicks and slider moves report a preview change with
 * pressed false. The confirm button reports pressed true when the host allows it, then asks the
 * host to close. The adapter's selected index is the shared state that all these paths read.
 */
package com.selvanex.teldedex.editorx.board.effect.mix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardView;
import com.selvanex.teldedex.editorx.board.effect.mix.adapter.PipMixAdapter;
import com.selvanex.teldedex.editorx.board.effect.mix.model.PipMixInfo;
import com.selvanex.teldedex.editorx.board.effect.mix.preset.PipMixPresets;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.util.List;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public final class PipMixTab extends BoardView {

    /**
     * Host of the mix tab: supplies the edited effect and receives mix changes.
     */
    public interface Callback {

        /**
         * Read by initialize to find the stored mix path and the alphaOverlay value for the
         * slider.
         */
        EffectDataModel getEffectDataModel();

        /**
         * Maps a stored mix path to a list position for preselection; the result, even null,
         * becomes the adapter selection as it is.
         */
        Integer getIndexByPath(String path);

        /**
         * Receives the list position, the slider progress as degree, and pressed true only from
         * the confirm button; item clicks and slider moves pass false.
         */
        void onMixChanged(int index, int degree, boolean pressed);

        void onClose();

        /**
         * Checked by the confirm button before it sends the pressed change; onClose is called
         * either way.
         */
        boolean shouldApply();
    }

    private final Callback callback;

    public PipMixTab(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    private PipMixAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView confirmView;
    private View closeView;
    private PopSeekBar seekBar;

    /**
     * These static accessors let the anonymous listeners below read the current fields when an
     * event fires, instead of values captured when the listeners were created.
     */
    public static final PipMixAdapter getAdapter(PipMixTab tab) {
        return tab.adapter;
    }

    public static final RecyclerView getRecyclerView(PipMixTab tab) {
        return tab.recyclerView;
    }

    public static final PopSeekBar getSeekBar(PipMixTab tab) {
        return tab.seekBar;
    }

    public static final Callback getCallback(PipMixTab tab) {
        return tab.callback;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorxEffectPipMixModelLayout;
    }

    @Override
    public void setUp() {
        // Views are looked up in the inflated layout, so setUp must run before initialize or the
        // getters, or the fields stay null.
        recyclerView = getView().findViewById(ViewIds.pmmRecyclerviewId);
        confirmView = getView().findViewById(ViewIds.pmmRightBtnId);
        closeView = getView().findViewById(ViewIds.pmmBg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        // The adapter is created after the list view is found because it binds itself to
        // recyclerView. initListeners then attaches to recyclerView without a null check, so the
        // layout must contain that view.
        initAdapter();
        initSeekBar();
        initListeners();
    }

    private void initSeekBar() {
        seekBar = getView().findViewById(ViewIds.pmmPopSeekBar);
        if (seekBar != null) {
            seekBar.setCallback(new PopSeekBar.PopCallback() {
                @Override
                public String formatLabel(int progress) {
                    // The bubble label is the raw progress number; for example, 60 shows as "60".
                    return String.valueOf(progress);
                }

                @Override
                public void onProgressChanged(int progress, boolean fromUser) {
                    AppLog.d("PipMixTab : OnSeekChanged progress = " + progress + " ，" +
                            " null == mCallback ? " + (null == getCallback(PipMixTab.this)));
                    // Each progress change previews the mix for the currently selected preset;
                    // nothing is sent when no preset is selected or no host is set.
                    PipMixAdapter pipMixAdapter = getAdapter(PipMixTab.this);
                    if (null != pipMixAdapter) {
                        Integer selectedIndex = pipMixAdapter.getSelectedIndex();
                        if (null != selectedIndex) {
                            int index = selectedIndex.intValue();
                            Callback callback = getCallback(PipMixTab.this);
                            if (null != callback) {
                                callback.onMixChanged(index, progress, false);
                            }
                        }
                    }
                }

                @Override
                public void onTipReset() {
                }

                @Override
                public void onTrackingStop(int progress, boolean isFromTouch) {
                }

                @Override
                public void onTrackingStart(int progress) {
                    // onTipReset is empty, so starting a drag does nothing extra.
                    onTipReset();
                }
            });
        }
    }

    private void initListeners() {
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int index) {
                AppLog.d("PipMixTab : onSimpleItemClick position = " + index);

                String message = null;
                PipMixAdapter pipMixAdapter = getAdapter(PipMixTab.this);
                // Title resource of the tapped row, shown as a toast before the selection moves.
                Integer selectedTitle = null != pipMixAdapter ? pipMixAdapter.getTitleAt(index) : null;
                // A title of 0 means the position is out of range: no message then
                if (selectedTitle == null || selectedTitle.intValue() != 0) {
                    if (selectedTitle != null) {
                        int selectedResId = selectedTitle.intValue();
                        RecyclerView viewView = getRecyclerView(PipMixTab.this);
                        message = viewView.getContext().getString(selectedResId);
                    }
                    ToastUtils.show(message);
                }

                PipMixAdapter adapter = getAdapter(PipMixTab.this);
                if (null != adapter) {
                    // Setting the selection and then redrawing every row moves the marker from the
                    // old row to the tapped one, because convert decides marker visibility from
                    // the selected index.
                    adapter.setSelectedIndex(index);
                }

                RecyclerView.Adapter listAdapter = getAdapter(PipMixTab.this);
                if (null != listAdapter) {
                    listAdapter.notifyDataSetChanged();
                }

                PopSeekBar seekBarView = getSeekBar(PipMixTab.this);
                if (null != seekBarView) {
                    // The preview reuses the slider's current value, so switching presets keeps
                    // the chosen strength; for example, tapping row 2 at progress 60 sends (2, 60,
                    // false).
                    int progress = seekBarView.getProgress();
                    Callback callback = getCallback(PipMixTab.this);
                    if (null != callback) {
                        callback.onMixChanged(index, progress, false);
                    }
                }
            }
        };
        RecyclerView view = recyclerView;
        view.addOnItemTouchListener(itemClickListener);

        ImageView imageView = confirmView;
        // ClickBinder passes the clicked view as an Object, which is cast back to a View and
        // handled by onClick.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object o) {
                onClick((View)o);
            }

            public final void onClick(View view) {
                Callback callback = getCallback(PipMixTab.this);
                Boolean bool = null != callback ? callback.shouldApply() : null;
                // With the host's approval, the current selection and slider value are sent once
                // more with pressed true as the committed change.
                if (bool) {
                    PipMixAdapter adapter = getAdapter(PipMixTab.this);
                    if (null != adapter) {
                        Integer selectedIndex = adapter.getSelectedIndex();
                        if (null != selectedIndex) {
                            int index = selectedIndex.intValue();
                            PopSeekBar seekBarView = getSeekBar(PipMixTab.this);
                            if (null != seekBarView) {
                                int progress = seekBarView.getProgress();
                                Callback applyCallback = getCallback(PipMixTab.this);
                                if (null != applyCallback) {
                                    applyCallback.onMixChanged(index, progress, true);
                                }
                            }
                        }
                    }
                }
                // The host is told to close after a confirm, whether or not a change was applied.
                Callback closeCallback = getCallback(PipMixTab.this);
                if (null != closeCallback) {
                    closeCallback.onClose();
                }
            }
        }, imageView);

        View view1 = closeView;
        if (null != view1) {
            // Clears any click listener on the background view; closing goes through the confirm
            // button's onClose call.
            view1.setOnClickListener(null);
        }

        View view2 = recyclerView;
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = getRecyclerView(PipMixTab.this);
                // The listener removes itself first, so the scroll runs only once, after the first
                // layout pass, when row positions are known.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                PipMixAdapter adapter = getAdapter(PipMixTab.this);
                Integer selectedIndex = null != adapter ? adapter.getSelectedIndex() : null;
                // Scrolls only for a non-negative selection, to bring the preselected preset into
                // view; for example, a stored index of 9 scrolls to the tenth row.
                if (selectedIndex != null && selectedIndex.intValue() >= 0) {
                    PipMixAdapter pipMixAdapter = getAdapter(PipMixTab.this);
                    if (null != pipMixAdapter) {
                        Integer adapterSel = pipMixAdapter.getSelectedIndex();
                        if (null != adapterSel) {
                            int selPos = adapterSel.intValue();
                            RecyclerView recyclerView = getRecyclerView(PipMixTab.this);
                            if (null != recyclerView) {
                                recyclerView.smoothScrollToPosition(selPos);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // A fresh preset list is built here, and its order defines the indexes passed to
        // onMixChanged.
        List<PipMixInfo> pipMixInfoList = PipMixPresets.companion.getPresets();
        adapter = new PipMixAdapter(pipMixInfoList);
        PipMixAdapter adapter = this.adapter;
        if (null != adapter) {
            // Load-more is turned off because the presets are a complete, fixed list.
            adapter.setEnableLoadMore(false);
        }

        PipMixAdapter adapter2 = this.adapter;
        if (null != adapter2) {
            adapter2.bindToRecyclerView(recyclerView);
        }
    }

    /**
     * Syncs the tab with the host's stored effect and must follow setUp, since a null adapter or
     * slider is skipped silently. With no stored mix path, the selection is left as it is and only
     * the slider is set; otherwise the selection becomes the host's index for that path. The
     * slider gets alphaOverlay in both cases, or 0 when there is no model.
     */
    public final void initialize() {
        AppLog.d("PipMixTab : iniData");

        Callback callback = this.callback;
        EffectDataModel model = callback != null ? callback.getEffectDataModel() : null;
        String str = null != model && model.mPipMixInfo != null ? (model.mPipMixInfo).getPath() : null;
        if (TextUtils.isEmpty(str)) {
            PopSeekBar popSeekBar = seekBar;
            if (popSeekBar != null) {
                popSeekBar.setProgress(model != null ? model.alphaOverlay : 0);
            }
        } else {
            AppLog.d("PipMixTab : iniData path = " + model + "?.mPipMixInfo?.path " +
                    ", degree = " + model + "?.mPipMixInfo?.degree");
            if (null != adapter) {
                PipMixAdapter pipMixAdapter = adapter;
                Integer selection = null;
                if (model != null && (model.mPipMixInfo) != null && (model.mPipMixInfo).getPath() != null) {
                    Callback callback2 = this.callback;
                    if (null != callback2) {
                        selection = callback2.getIndexByPath((model.mPipMixInfo).getPath());
                    }
                }
                // A null selection from the host leaves no row marked.
                pipMixAdapter.setSelectedIndex(selection);
            }

            PopSeekBar popSeekBar = seekBar;
            if (popSeekBar != null) {
                popSeekBar.setProgress(model != null ? model.alphaOverlay : 0);
            }
        }
    }

    /**
     * Returns null before setUp has created the adapter.
     */
    public final Integer getAdapterSelection() {
        PipMixAdapter adapter = this.adapter;
        return null != adapter ? adapter.getSelectedIndex() : null;
    }

    /**
     * Returns null before setUp has found the slider.
     */
    public final Integer getSeekBarProgress() {
        PopSeekBar seekBar = this.seekBar;
        return null != seekBar ? seekBar.getProgress() : null;
    }
}
