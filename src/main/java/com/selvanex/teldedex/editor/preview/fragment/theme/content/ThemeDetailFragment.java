/*
 * Shows a horizontal list of theme items and passes selection, download and progress updates from
 * outside into its adapter. onViewCreated creates a presenter, binds this fragment as its view and
 * prepares the list, the adapter and an end-snapping scroller, then calls the onSetupComplete
 * hook. The presenter sends results back through showThemeDetails, which fills the adapter and
 * shows or hides the empty tip. A selected type-2 item opens the template info screen, and any
 * other selected item is posted as a ThemeSelectEvent on the default EventBus. setup has to supply
 * the editor presenter before the adapter calls back into the listener, because the subtitle and
 * selection callbacks read it.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.editor.preview.fragment.theme.event.ThemeSelectEvent;
import com.selvanex.teldedex.editor.preview.fragment.theme.detail.presenter.ThemeDetailPresenter;
import com.selvanex.teldedex.editor.preview.fragment.theme.detail.presenter.ThemeDetailView;
import com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter.SpacingDecoration;
import com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter.ThemeAdapter;
import com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter.ThemeAdapterListener;
import com.selvanex.teldedex.router.template.TemplateRouter;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

import io.reactivex.disposables.CompositeDisposable;

public class ThemeDetailFragment extends FragmentBase implements ThemeDetailView {
    protected EditorPresenter editorContext;
    protected ThemeNameProvider themeNameProvider;
    protected ThemeDetailPresenter presenter;
    protected TextView emptyView;
    protected RecyclerView recyclerView;
    protected ThemeAdapter adapter;
    /**
     * Built in onViewCreated and reused by every smoothScrollToPosition call; calling that method
     * before the view exists returns early, so this field is never read while null.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * The listener reads editorContext and themeNameProvider each time it is called, so it always
     * uses the latest values from setup and sees the provider cleared after onDetach.
     */
    private final ThemeAdapterListener adapterListener = new ThemeAdapterListener() {
        @Override
        public boolean isThemeFiltered(EffectInfoModel effectInfoModel) {
            return com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter.isFiltered(effectInfoModel);
        }


        @Override
        public boolean hasSubtitleThemes() {
            List<EngineSubtitleInfoModel> themeDataList = com.selvanex.teldedex.editor.preview.fragment.theme.ThemeFilter.getSubtitles(editorContext);
            // A null subtitle list and an empty one both count as having no subtitle themes.
            return themeDataList != null && !themeDataList.isEmpty();
        }

        @Override
        public String getThemeName(long templateId) {
            // Returns null once onDetach has cleared the provider, or when setup passed no
            // provider.
            return themeNameProvider != null ? themeNameProvider.getLabel(templateId) : null;
        }

        @Override
        public void onThemeSelected(final ThemeDetailModel themeDetail) {
            // Type 2 is the entry item that ThemeGroupFragment puts first in group 0. It opens the
            // template screen with 3 for an MV project and 2 for any other project, so
            // editorContext must be set by this point.
            if (themeDetail.getThemeItemType() == 2) {
                TemplateRouter.startTemplateInfoActivityByTheme(getActivity(), SdkConstants.THEME_ENTRY,
                        editorContext.isMvProject() ? 3 : 2);
            } else {
                EventBus.getDefault().post(new ThemeSelectEvent(themeDetail));
            }
        }
    };

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Stores the references only; neither one is tied to the view lifecycle, so setup can run
     * before the view is created.
     */
    public void setup(EditorPresenter context, ThemeNameProvider themeNameProvider) {
        this.editorContext = context;
        this.themeNameProvider = themeNameProvider;
    }

    /**
     * Hook called as the last step of onViewCreated, once the adapter and scroller exist;
     * subclasses override it.
     */
    public void onSetupComplete() {
    }

    /**
     * Returns false before the view is created. When the id is in the list the adapter selects it;
     * otherwise the selection is cleared, and the adapter is told whether the id is the default
     * theme id. The return value says whether this list holds the id.
     */
    public boolean updateFocus(long templateId) {
        if (null == adapter) {
            return false;
        }
        boolean existed = adapter.selectByTemplateId(templateId);
        if (existed) {
            LogUtils2.log("ThemeDetailFragment", "updateFocusState: ttid=" + templateId);
        } else {
            adapter.clearSelection(ThemeManager.isDefaultId(templateId));
        }

        return existed;
    }

    /**
     * Same pattern as updateFocus: false before the view exists or when the adapter has no item
     * with this id, so the state change is then dropped.
     */
    public boolean updateDownloadState(long mTemplateId, int downloadStatus) {
        if (null == adapter) {
            return false;
        }
        boolean existed = adapter.updateDownloadState(mTemplateId, downloadStatus);
        if (existed) {
            LogUtils2.log("ThemeDetailFragment", "updateDownloadState: ttid=" + mTemplateId + ", state=" + downloadStatus);
        }
        return existed;
    }

    /**
     * Forwards the progress value to the matching item; returns false and changes nothing when the
     * adapter is missing or the id is not in it.
     */
    public boolean updateProgress(long mTemplateId, int progress) {
        if (null == adapter) {
            return false;
        }
        boolean existed = adapter.updateProgress(mTemplateId, progress);
        if (existed) {
            LogUtils2.log("ThemeDetailFragment", "onProgressChanged: ttid=" + mTemplateId + ", progress=" + progress);
        }
        return existed;
    }

    /**
     * Returns null both before the view is created and when no item has this template id.
     */
    public EffectInfoModel getEffectInfo(long templateId) {
        return null != adapter ? adapter.getItemByTemplateId(templateId) : null;
    }

    /**
     * Looks the item up by file path instead of id, with the same null results.
     */
    public EffectInfoModel getEffectInfoByName(String themePath) {
        return null != adapter ? adapter.findItemByPath(themePath) : null;
    }

    @Override
    public void showThemeDetails(List<ThemeDetailModel> list) {
        if (null != adapter) {
            adapter.setItems(list);
        }
        if (null != emptyView) {
            if (list == null || list.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                LogUtils2.log("ThemeDetailFragment", "onThemeDetailResult: empty ");
            } else {
                emptyView.setVisibility(View.GONE);
                LogUtils2.log("ThemeDetailFragment", "onThemeDetailResult: size = " + list.size());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds2.editorFragmentThemeDetailLayout, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // A new presenter is made for each view. initRecentCache creates the presenter's
        // disposable container and cache, so it has to run before any presenter load, such as the
        // one ThemeGroupFragment starts right after this method.
        presenter = new ThemeDetailPresenter();
        presenter.bindView(this);
        presenter.initRecentCache();
        emptyView = rootView.findViewById(ViewIds.tvEmptyTip);
        recyclerView = rootView.findViewById(ViewIds.rcThemeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 5 dp of spacing between the theme cells.
        recyclerView.addItemDecoration(new SpacingDecoration(DimenUtils.dpToPx(5)));
        adapter = new ThemeAdapter(getActivity());
        adapter.setCallback(adapterListener);
        recyclerView.setAdapter(adapter);

        // SNAP_TO_END makes a smooth scroll stop with the target item aligned to the end edge of
        // the list.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_END;
            }
        };

        // Runs last so that overriding code can rely on the presenter, adapter and list being
        // ready.
        onSetupComplete();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the provider makes getThemeName return null from this point on.
        themeNameProvider = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the fragment's disposables and the presenter's subscriptions are released here, so
        // a load still in flight cannot reach a destroyed view.
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }

        if (null != presenter) {
            presenter.detachView();
        }
    }

    /**
     * The scroll runs on the view's handler 100 ms later. The runnable checks adapter and
     * recyclerView again, because ThemeGroupFragment sets recyclerView to null in onDestroyView
     * and the view may be gone by then.
     */
    public void smoothScrollToPosition(int position) {
        if (null == recyclerView) {
            return;
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == adapter || null == recyclerView) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null == manager) {
                    return;
                }
                // If the target is already the last visible item, RecyclerView's own smooth scroll
                // is used; otherwise the end-snapping scroller is reused. Example: last visible 7
                // with target 7 takes the plain scroll; target 12 ends with item 12 at the end
                // edge.
                int lastPosition = manager.findLastVisibleItemPosition();
                if (lastPosition == position) {
                    recyclerView.smoothScrollToPosition(lastPosition);
                } else {
                    smoothScroller.setTargetPosition(position);
                    manager.startSmoothScroll(smoothScroller);
                }
            }
        }, 100L);
    }

    public void scrollToTemplate(long templateId) {
        if (null == adapter) {
            return;
        }
        // The selection is made even when the id is not found, and a negative index skips the
        // scroll.
        adapter.selectByTemplateId(templateId);
        int position = adapter.indexOfTemplateId(templateId);
        if (position >= 0) {
            smoothScrollToPosition(position);
        }
    }
}
