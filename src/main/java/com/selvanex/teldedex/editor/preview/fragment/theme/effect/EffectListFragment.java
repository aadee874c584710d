/*
 * Shows theme effects as a horizontal list, either the full catalogue or only the effects of one
 * chosen scene. The presenter supplies effects, buildItems rebuilds the shared items list from
 * them, and every caller then hands that same list to the adapter. The current selection lives in
 * ThemeEffectStore as a name that is matched against item paths, and scrollToSelected uses that
 * match to bring the selected item into view. Choosing a scene slides in a tip view; when the
 * slide ends the list switches to scene-only mode, and hiding the tip switches back. Download and
 * selection callbacks update matching items in place, or rebuild the list when the template is not
 * in it. setupList runs 100 ms after onViewCreated, once the presenter it relies on is bound.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.effect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.recycleviewutil.CustomRecyclerViewAdapter;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.preview.fragment.theme.BaseThemeFragment;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeEffectStore;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeSelectEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.effect.item.ThemeEffectItem;
import com.selvanex.teldedex.editor.preview.fragment.theme.effect.item.ThemeStoreItem;
import com.selvanex.teldedex.editor.preview.fragment.theme.list.EffectListView;
import com.selvanex.teldedex.editor.preview.fragment.theme.list.ThemeEffectListPresenter;
import com.selvanex.teldedex.sdk.model.editor.TemplateItemData;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EffectListFragment extends BaseThemeFragment implements EffectListView {

    /**
     * Created and bound on the first onViewCreated only; onDestroyView detaches it without
     * clearing the field.
     */
    private ThemeEffectListPresenter presenter;

    /**
     * Built in setupList; full-mode builds put it at index 0, and scene-only builds leave it out.
     */
    private ThemeStoreItem headerItem;
    private CustomRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The one list instance given to the adapter; buildItems clears and refills it in place.
     */
    private List<EffectItem> items = new ArrayList<>();
    /**
     * Set by onSceneSelected; used both as the scene-only filter and as the tip view's text.
     */
    private String sceneName = "";
    /**
     * True while the scene tip is shown, so onSelected rebuilds in the mode currently on screen.
     */
    private boolean sceneOnly = false;
    /**
     * Inflated on first show and added to the listener's container once; later shows reuse it.
     */
    private View tipView;
    private RecyclerView recyclerView;
    /**
     * Assigned in the constructor, so it exists before any item is built with it.
     */
    private EffectItemListener itemListener;


    public static EffectListFragment newInstance() {
        return new EffectListFragment();
    }

    @Override
    public void initUI() {
        recyclerView = rootView.findViewById(ViewIds.rvTheme);
        adapter = new CustomRecyclerViewAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        // The last item gets extra trailing space from SpacingItemDecoration, three times the 12
        // dp passed here.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DimenUtils.dp(12.0F)));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editorThemeFragmentALayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view creation makes and starts a presenter.
        if (presenter == null) {
            presenter = new ThemeEffectListPresenter();
            presenter.bindView(this);
            presenter.start(getContext());
        }
        // setupList waits 100 ms on the main thread; adding the disposable lets
        // compositeDisposable cancel the pending run, and when that container is null the task
        // still runs untracked.
        Disposable disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                setupList();
            }
        }, 100, TimeUnit.MILLISECONDS);
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setTemplateParams(long templateId, String templateParams) {
        super.setTemplateParams(templateId, templateParams);
        // After a 300 ms delay, and on the main thread, a special-type template is resolved to a
        // model and selected unless it is already selected; the map's return value is not used
        // anywhere.
        Disposable disposable = Single.just(true)
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // Non-special template ids do nothing here, and the map returns false.
                        boolean specialType = ThemeManager.isSpecialType(templateId);
                        if (specialType) {
                            EffectInfoModel model = ThemeManager.getInstance().getEffectById(templateId);
                            if (model == null) {
                                // Without a known effect, a model is built from the template data
                                // for the fragment's templateId field.
                                TemplateItemData data = TemplateManager.getInstance().getTemplateData(EffectListFragment.this.templateId);
                                if (data != null) {
                                    model = new ThemeDetailModel.Builder().templateId(EffectListFragment.this.templateId)
                                            .name(data.strTitle)
                                            .thumbUrl(data.strIcon)
                                            .path(data.strPath)
                                            .themeItemType(0)
                                            .needDownload(false)
                                            .build();
                                }
                            }
                            // A select event is posted only when the model's path differs from the
                            // selected name, so re-applying the theme already chosen posts
                            // nothing.
                            if (model == null || !TextUtils.equals(model.mPath, ThemeEffectStore.getInstance().getSelectedName())) {
                                if (model != null) {
                                    if (!TextUtils.equals(model.mPath, ThemeEffectStore.getInstance().getSelectedName())) {
                                        EventBus.getDefault().post(new ThemeSelectEvent(model));
                                    }
                                } else if (TextUtils.isEmpty(templateParams) || !TextUtils.isDigitsOnly(templateParams)) {
                                    ToastUtils.show(getContext(), AppStringIds.strEditorThemeApplyFail);
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                })
                .subscribe();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * The header must exist before buildItems(false), which inserts it at index 0.
     */
    private void setupList() {
        boolean mvType = editorContext != null && editorContext.isMvProject();
        headerItem = new ThemeStoreItem(getActivity(), new ThemeStoreModel(false, mvType));
        // The scroll this starts is posted to the RecyclerView, so it runs after adapter.setData
        // below and sees the built list.
        notifyListChanged();
        buildItems(false);
        // Registers the effect whose path matches the current selection with the store.
        EffectInfoModel info = presenter.findEffect(getSelectedEffectPath());
        ThemeEffectStore.getInstance().addEffect(info);
        updateDownloadCount(items);
        adapter.setData(items);
    }

    /**
     * Counts only items whose data is an EffectInfoModel and is downloaded, e.g. five effects with
     * three downloaded report 3; a null or empty list sends no report at all.
     */
    private void updateDownloadCount(List<EffectItem> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        int downloadCount = 0;
        for (EffectItem item : items) {
            Object itemData = item.getItemData();
            if (itemData instanceof EffectInfoModel) {
                EffectInfoModel info = (EffectInfoModel) itemData;
                if (info.isDownloaded()) {
                    downloadCount++;
                }
            }
        }
        ThemeStatistics.reportDownloaded(getContext(), downloadCount);
    }

    /**
     * Full mode puts default-id effects first and appends the rest, then adds the header in front:
     * effects [A, D, B] with D default give [header, D, A, B], and two defaults D1 then D2 end up
     * as D2, D1. Scene-only mode keeps just effects whose scene name equals sceneName, flags them
     * with true, and adds no header.
     */
    public void buildItems(boolean sceneOnly) {
        // Clearing first makes each call a full rebuild of the shared list; each caller here
        // follows it with adapter.setData(items).
        this.items.clear();
        List<EffectInfoModel> effects = presenter.refreshEffects();
        if (effects != null && effects.size() > 0) {
            for (EffectInfoModel effectInfo : effects) {
                if (!sceneOnly) {
                    if (ThemeManager.isDefaultId(effectInfo.mTemplateId)) {
                        items.add(0, new ThemeEffectItem(getContext(), effectInfo, itemListener, false));
                    } else {
                        items.add(new ThemeEffectItem(getContext(), effectInfo, itemListener, false));
                    }
                } else if (effectInfo.strSceneName.equals(sceneName)) {
                    items.add(new ThemeEffectItem(getContext(), effectInfo, itemListener, true));
                }
            }
        }
        if (!sceneOnly) {
            items.add(0, headerItem);
        }
    }

    public EffectListFragment() {
        itemListener = new EffectItemListener() {
            @Override
            public void onSelect(EffectInfoModel themeModel) {
                // Selection goes out on the default EventBus; onKeyChanged also selects through
                // this path.
                EventBus.getDefault().post(new ThemeSelectEvent(themeModel));
            }

            @Override
            public boolean hasSubtitles() {
                List<EngineSubtitleInfoModel> draftSubtitles = ThemeFilter.getSubtitles(editorContext);
                // True only when the draft has at least one subtitle; null and empty both count as
                // none.
                return draftSubtitles != null && !draftSubtitles.isEmpty();
            }

            @Override
            public boolean accepts(EffectInfoModel themeModel) {
                return ThemeFilter.isFiltered(themeModel);
            }

            @Override
            public void onSceneSelected(EffectInfoModel themeModel) {
                // The name is stored before showing the tip, because the tip's text and the
                // scene-only rebuild both read it.
                sceneName = themeModel.strSceneName;
                toggleTipView(true);
            }
        };
    }

    @Override
    public boolean isInteractive() {
        // A visible tip is hidden and true is returned without consulting the superclass.
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            toggleTipView(false);
            return true;
        }
        return super.isInteractive();
    }

    /**
     * Showing needs listener for its container and returns silently without it; the list itself
     * changes only when the slide animation ends.
     */
    private void toggleTipView(final boolean visible) {
        if (visible) {
            if (listener == null) {
                return;
            }
            if (tipView == null) {
                tipView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorFragThemeScene, null);
            }
            ((TextView) tipView.findViewById(ViewIds.themeSceneName)).setText(sceneName);
            final ViewGroup container = listener.getContainer();
            // Adding only when absent keeps the tip from being added twice and its click handler
            // from being set again.
            if (container.indexOfChild(tipView) == -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(70));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(tipView, params);
                tipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleTipView(false);
                    }
                });
            }
            tipView.setVisibility(View.VISIBLE);
            // Slides up from 70 dp to 0, matching the 70 dp height given to the tip.
            AnimUtils.animateIn(tipView, DimenUtils.dp(70), 0.0F, new AnimUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    sceneOnly = true;
                    buildItems(true);
                    adapter.setData(items);
                    // Forced, so when no item in the scene matches the selection the list scrolls
                    // to its last item.
                    scrollToSelected(true);
                }
            });
        } else {
            if (tipView == null) {
                return;
            }
            AnimUtils.animateOut(tipView, 0.0F, DimenUtils.dp(70), new AnimUtils.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    // GONE only after the slide-out finishes; then the full list comes back and
                    // scrolls without forcing.
                    tipView.setVisibility(View.GONE);
                    sceneOnly = false;
                    buildItems(false);
                    adapter.setData(items);
                    notifyListChanged();
                }
            });
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        if (visible && rootView != null) {
            // Posted so the refresh runs after the view's pending work rather than inside the
            // visibility change.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    notifyListChanged();
                }
            });
        }
    }

    public String getSelectedEffectPath() {
        // The store's selected name is what findSelectedIndex compares against each item's mPath.
        return ThemeEffectStore.getInstance().getSelectedName();
    }

    @Override
    public void onSeekChanged(long templateId) {
        notifyListChanged();
    }

    public void notifyListChanged() {
        // Unforced: it scrolls only when a selected item exists in the list.
        scrollToSelected(false);
    }

    /**
     * Returns -1 when nothing is selected or no item path matches. The header in the full list is
     * not a ThemeEffectItem, so it never matches.
     */
    private int findSelectedIndex() {
        if (TextUtils.isEmpty(getSelectedEffectPath())) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            EffectItem indexItem = items.get(i);
            if (indexItem instanceof ThemeEffectItem) {
                ThemeEffectItem effectItem = (ThemeEffectItem) indexItem;
                EffectInfoModel info = effectItem.getItemData();
                // The first matching path wins, e.g. in [header, D, A] with A's path selected this
                // returns 2.
                if (getSelectedEffectPath().equals(info.mPath)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * With force true and no selected position, the list scrolls to its last item.
     */
    public void scrollToSelected(final boolean force) {
        // All work is posted, so it runs after the caller's current message, typically after the
        // adapter has been given new data.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && recyclerView != null) {
                    // Data is refreshed before the index lookup, and the scroll is delayed 60 ms
                    // to let the refreshed list lay out.
                    adapter.notifyDataSetChanged();
                    final int selectIndex = findSelectedIndex();
                    if (selectIndex >= 0) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (layoutManager != null) {

                                        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                        // Scrolls only when the item is not fully visible: with
                                        // positions 2 to 5 fully shown, index 7 scrolls to 7 and
                                        // index 3 does nothing; when no item is fully visible both
                                        // positions are -1, so any index scrolls.
                                        if (selectIndex < firstVisiblePosition || selectIndex > lastVisiblePosition) {
                                            layoutManager.scrollToPositionWithOffset(selectIndex, 0);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 60);
                    } else if (force) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (layoutManager != null) {
                                        // Exceptions from this scroll, as from the one above, are
                                        // printed and ignored.
                                        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 60);
                    }
                }
            }
        });
    }

    /**
     * Returns the first effect item with that template id, or null when none is in the current
     * list, as when scene-only mode has filtered it out.
     */
    private ThemeEffectItem findItemByTemplateId(long templateId) {
        for (EffectItem indexItem : items) {
            if (indexItem instanceof ThemeEffectItem) {
                ThemeEffectItem effectItem = (ThemeEffectItem) indexItem;
                EffectInfoModel info = effectItem.getItemData();
                if (info.mTemplateId == templateId) {
                    return effectItem;
                }
            }
        }
        return null;
    }

    @Override
    public void onPanelHidden() {
        if (adapter != null) {
            // Rebinds every row; the download callbacks below use it when an item does not update
            // itself.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChanged(long templateId, int state) {
        // Only updates an item that is in the current list; other ids are ignored.
        ThemeEffectItem effectItem = findItemByTemplateId(templateId);
        if (effectItem != null) {
            effectItem.setDownloadingState(state);
        }
    }

    @Override
    public void onValueChanged(long templateId, int downloadValue) {
        ThemeEffectItem effectItem = findItemByTemplateId(templateId);
        if (effectItem != null) {
            // An empty path is passed; for values 1 and 2, a false result from the item triggers a
            // full adapter refresh.
            boolean render = effectItem.onDownloadUpdate(downloadValue, "");
            if (downloadValue == 1 || downloadValue == 2) {
                if (!render) {
                    onPanelHidden();
                }
            }
        }
    }

    @Override
    public EffectInfoModel findEffectInfo(String effectName) {
        // Delegates to the presenter, the same lookup used for the key and the selected path.
        return presenter.findEffect(effectName);
    }

    @Override
    public void onKeyChanged(final String key) {
        // Reloading themes happens in the mapping step; items are rebuilt, the adapter is updated
        // and the key's effect selected only in onSuccess. Errors are dropped.
        Disposable disposable = Single.just(true)
                .subscribeOn(Schedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // Runs on the io scheduler; the rebuild below needs the main thread, hence
                        // observeOn before the observer.
                        ThemeManager.getInstance().load(getContext());
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean o) {
                        buildItems(false);
                        adapter.setData(items);
                        EffectInfoModel effectInfo = presenter.findEffect(key);
                        // Going through itemListener posts the same ThemeSelectEvent as a tap on
                        // the item.
                        itemListener.onSelect(effectInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onSelected(Long templateId) {
        // The template's path is looked up and passed with value 1, unlike onValueChanged's empty
        // path.
        String path = TemplateDataSource.getTemplateName(templateId);
        ThemeEffectItem effectItem = findItemByTemplateId(templateId);
        if (effectItem != null) {
            boolean render = effectItem.onDownloadUpdate(1, path);
            if (!render) {
                onPanelHidden();
            }
        } else {
            // A template missing from the list triggers a rebuild in the current mode, keeping
            // scene-only mode if it is on.
            buildItems(sceneOnly);
            adapter.setData(items);
        }
    }
}
