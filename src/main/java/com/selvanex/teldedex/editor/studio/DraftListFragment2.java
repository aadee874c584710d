/*
 * Shows the saved editor projects as a one-column list or two-column grid, along with an
 * empty-state view, a one-time tip and a draft-search banner, and lets the user open, select,
 * upload or delete them. The fragment is the view side of StudioPresenter. onCreateView creates
 * and attaches the presenter, binds views, may show a rating or share dialog, and then calls
 * loadDrafts. Results come back through onProjectListLoaded, showSearchResult and onDraftsDeleted.
 * In manage mode, checked project ids collect in selectedIdMap, and DraftManagerView's done action
 * hands them to the presenter for deletion. The paused and dialogShown flags link the lifecycle
 * callbacks to loading.
 */
package com.selvanex.teldedex.editor.studio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.ui.ViewAnimator;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.editor.studio.adapter.DraftAdapter;
import com.selvanex.teldedex.editor.studio.adapter.StudioItemListener;
import com.selvanex.teldedex.editor.studio.mode.DraftListView;
import com.selvanex.teldedex.editor.studio.mode.StudioPresenter;
import com.selvanex.teldedex.editor.studio.widget.ActionListener;
import com.selvanex.teldedex.editor.studio.widget.DraftManagerView;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.effect.util.DisplayUtil;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnimRes;
import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class DraftListFragment2 extends FragmentBase implements DraftListView {
    private static final String TAG = "d";
    private RecyclerView mRecyclerView;
    private LinearLayout findDraftLayout;
    private View tipView;
    private View tipCloseView;
    private StudioPresenter presenter;
    /**
     * Defaults to list layout and is overwritten from the arguments in onCreate;
     * onProjectListLoaded reads it to choose the layout manager.
     */
    private boolean listMode = true;
    private boolean projectSelectMode;
    private DraftAdapter adapter;
    private NestedScrollView emptyScrollView;
    /**
     * Set by showRatingOrShareDialog before loadDrafts runs, so an ad is loaded only when neither
     * dialog was opened.
     */
    private boolean dialogShown = false;
    /**
     * True between onPause and onResume; refreshDrafts returns early while it is set, and onResume
     * reloads only when it was set.
     */
    private boolean paused = false;
    private boolean manageMode = false;
    private DraftManagerView managerView;
    /**
     * Receives item events from the adapter: a tap opens or selects the project, a long press asks
     * for upload confirmation, and the more button starts deletion through the presenter.
     */
    private StudioItemListener itemListener = new StudioItemListener() {
        @Override
        public void onItemClick(DBProject project) {
            onProjectClicked(project);
        }

        @Override
        public void onItemCheckChanged(DBProject project, boolean checked) {
            // Checks are ignored until manage mode is on, which toggleManageView only sets after
            // its slide-in animation ends.
            if (!isManageMode() || project == null){
                return;
            }

            if (checked) {
                getSelectedIds(DraftListFragment2.this).put(project._id, true);
            } else {
                getSelectedIds(DraftListFragment2.this).remove(project._id);
            }

            // The "all selected" state is derived by comparing counts; for example, with 3
            // projects and 3 checked ids, 3 == 3 sets it true, and unchecking one makes 2 != 3 and
            // clears it.
            int totalCount = getAdapter(DraftListFragment2.this).getProjectCount();
            managerView.setAllSelected(totalCount == getSelectedIds(DraftListFragment2.this).size());
            managerView.setSelectedCount(getSelectedIds(DraftListFragment2.this).size());
        }

        @Override
        public void onItemLongClick(DBProject project) {
            presenter.showUploadConfirm(project);
        }

        @Override
        public void onItemMoreClick(DBProject project) {
            presenter.deleteProject(project);
        }
    };
    private DraftStateListener stateListener;

    public void setDraftStateListener(DraftStateListener projectStateListener) {
        this.stateListener = projectStateListener;
    }

    /**
     * Does nothing when the host activity is gone or finishing, so presenter calls never run
     * against a dead activity.
     */
    public void onProjectClicked(DBProject project){
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The projectSelectMode argument decides whether a tap returns the project as a pick or
        // opens it for editing.
        if (projectSelectMode) {
            presenter.selectProject(project);
        } else {
            presenter.openProject(project);
        }
    }

    /**
     * The bundle keys must match the ones read in onCreate; missing arguments fall back to list
     * mode and no select mode.
     */
    public static DraftListFragment2 newInstance(boolean listMode, boolean isProjectSelectMode) {
        DraftListFragment2 fragment = new DraftListFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_list_mode", listMode);
        bundle.putBoolean("key_is_project_select_mode", isProjectSelectMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getActivityId() {
        // Reads the "activityID" extra from the host activity's intent; getHostActivity returns
        // null once the fragment is detached.
        return getHostActivity().getIntent().getStringExtra("activityID");
    }

    private void loadDrafts() {
        if (!dialogShown) {
            if (getActivity() != null) {
                AdManager.getInstance().loadAd(this);
            }
        }

        // When the count from LaunchCounter exceeds the number of stored projects, the search
        // banner is shown after a 900 ms delay and the presenter searches for drafts;
        // showSearchResult later ends that banner.
        int projectCount = ProjectDataManager.getInstance().getProjectCount();
        if (LaunchCounter.getCount()
                > projectCount) {
            // Delay for Find Draft Library
            mRecyclerView.postDelayed(() -> {
                showFindDraftView();
                presenter.searchDrafts();
            }, 900);
        }
        // Always reloads with true here, independent of whether a draft search was started above.
        presenter.reload(true);
        EditorStats.logDraftListMode(VideoMasterBaseApplication.getBaseApplication(), listMode);
    }

    @Override
    public void onProjectListLoaded(List<DBProject> list) {
        Activity activity = getHostActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        updateEmptyState(list.isEmpty());
        if (mRecyclerView != null && adapter != null) {
            boolean sortedMode;
            if (listMode) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                mRecyclerView.setAdapter(adapter);
                sortedMode = true;
            } else {
                mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                mRecyclerView.setAdapter(adapter);
                sortedMode = false;
            }
            adapter.setListMode(sortedMode);
            // The adapter gets its own copy of the list, so later changes to the caller's list do
            // not reach it.
            adapter.setDataList(new ArrayList<>(list));
            adapter.setProjectSelectMode(projectSelectMode);
        }
    }

    /**
     * Show tips when single project
     */
    private void showTipsIfNeeded() {
        if (tipView == null) return;
        List<DBProject> list = ProjectDataManager.getInstance().getProjectList();
        if (list == null) return;
        boolean showTips = PreferenceStore.getInstance().getBoolean("key_preferences_studio_show_tips", false);
        // The tip is shown only when exactly one project exists and the preference flag is still
        // false. Setting the flag right away means it appears at most once, and it hides itself
        // after 10 seconds.
        if (list.size() == 1 && !showTips) {
            tipView.setVisibility(View.VISIBLE);
            PreferenceStore.getInstance().setBoolean("key_preferences_studio_show_tips", true);
            tipView.postDelayed(() -> hideTipAnimated(), 10000);
        }
    }

    /**
     * Can run from both the close button and the 10-second timer. Removing the close listener
     * afterwards stops further taps from starting another animation.
     */
    private void hideTipAnimated() {
        if (stateListener != null) {
            stateListener.onTipDismissed();
        }
        // Animate the tip out only when it exists
        if (tipView != null) {
            // Slides the tip up by its own height over 1.5 seconds and only then sets it GONE, so
            // it keeps its space until the animation ends.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "translationY", 0F, -tipView.getHeight())
                    .setDuration(1500);
            animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tipView.setVisibility(View.GONE);
                        }
                    });
            animator.start();
            tipCloseView.setOnClickListener(null);
        }
    }

    @Override
    public void showSearchResult(int projCount) {
        // Reset states
        ImageView imgviewDraftSearchIconId = findDraftLayout.findViewById(ViewIds.imgviewDraftSearchIconId);
        imgviewDraftSearchIconId.setImageResource(EditorDrawableIds.studio_imgview_draft_search_done_icon);
        imgviewDraftSearchIconId.clearAnimation();
        String msg = getContext().getString(AppStringIds.strDraftPrjScanResultTipfmt, "" + projCount);
        ((TextView) findDraftLayout
                .findViewById(ViewIds.txtviewDraftInfoId)).setText(msg);
        // Delay for Find Draft Library
        findDraftLayout.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            refreshDrafts();
            ViewAnimator.animateVisibility(findDraftLayout, false, true, 0);
            findDraftLayout.setVisibility(View.GONE);
        }, 900);
    }

    private void showFindDraftView() {
        ImageView imgviewDraftSearchIconId = findDraftLayout.findViewById(ViewIds.imgviewDraftSearchIconId);
        // Uses a linear interpolator so the loaded rotation spins at a steady speed rather than
        // easing in and out.
        Animation rotateAnimation = AnimationUtils.loadAnimation(VideoMasterBaseApplication.getBaseApplication(),
                AnimRes.searchAnim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imgviewDraftSearchIconId.startAnimation(rotateAnimation);
        findDraftLayout.setVisibility(View.VISIBLE);
        ViewAnimator.animateVisibility(findDraftLayout, true, true, 0);
        // Analytics
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "find");
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Find_Draft_Show", map);
    }

    @Override
    public void onDraftsDeleted(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return; // Do nothing if delete empty
        }
        LogUtils2.info(TAG, "Manage Delete Result list:" + ids.toString());

        // In manage mode, do log
        if (manageMode) {
            DraftLogger.logMultiSelectOperation(getContext(),
                    managerView.isAllSelected(), "delete");
        }
        // Dispatch event if a listener is set.
        if (stateListener != null) {
            stateListener.onDraftsChanged();
        }
        // Remove item from list if single select project.
        // If multiple project deleted, reload list.
        int oldSize = adapter.getDataList().size();
        if (ids.size() != oldSize) {
            if (ids.size() == 1) {
                Long prjIndex = ids.get(0);
                int findPos = adapter.indexOfProject(prjIndex);
                adapter.removeItem(findPos);
            } else {
                // Load from db again if necessary
                List<DBProject> list = ProjectDataManager.getInstance().getProjectList();
                // If the stored list is null or empty after a multi-delete, the empty state is
                // shown instead of loading an empty list.
                if (list != null && !list.isEmpty()) {
                    onProjectListLoaded(list);
                } else {
                    // Show empty state when nothing is left
                    updateEmptyState(true);
                }
            }
        } else {
            // Show empty state when nothing is left
            updateEmptyState(true);
        }
    }

    /**
     * Skipped while paused; onResume reloads anyway when the fragment returns, so no refresh is
     * lost.
     */
    private void refreshDrafts() {
        if (paused) {
            return;
        }
        if (presenter != null) {
            presenter.reload(true);
        }
    }

    private void showRatingOrShareDialog() {
        // Opens the rate dialog only when the stored int equals 102 (default 101) and AppConfig
        // enables it. Otherwise it checks the share flag string.
        if (PreferenceStore.getInstance().getInt(
                "key_show_rate_dialog_flag", 101)
                == 102 && AppConfig.getInstance().isRateDialogEnabled()) {
            dialogShown = true;
            AppRouter.showRateDialog(getActivity());
        } else {
            String prefsDialogShowStr = PreferenceStore.getInstance()
                    .getString("key_show_share_dialog_flag", "7777/7777");
            // The share dialog opens only when the stored string matches this exact value;
            // showShareDialog then overwrites it, so the check fails on later visits.
            if ("8888/8888".equals(prefsDialogShowStr)) {
                dialogShown = true;

                showShareDialog();
            }
        }
    }

    private void showShareDialog() {
        PreferenceStore.getInstance()
                .setString("key_show_share_dialog_flag",
                        "9999/9999");
        AppRouter.showShareDialog(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            listMode = bundle.getBoolean("key_list_mode", true);
            projectSelectMode = bundle.getBoolean("key_is_project_select_mode", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // A new presenter is created and attached with each view, and onDestroyView detaches it,
        // so presenter callbacks are tied to the current view.
        presenter = new StudioPresenter();
        presenter.attachView(this);
        presenter.init(getContext());
        View view = inflater.inflate(LayoutIds2.editor_fragment_draft, container, false);
        bindViews(view);
        // Must run before loadDrafts, because loadDrafts reads the dialogShown flag this call may
        // set.
        showRatingOrShareDialog();
        loadDrafts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreateView finds paused false and skips this, since loadDrafts
        // has already reloaded.
        if (presenter != null && paused){
            presenter.reload(true);
        }
        showTipsIfNeeded();
        paused = false;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    private void bindViews(View view) {
        mRecyclerView = view.findViewById(ViewIds.studioRecyclerview);
        findDraftLayout = view.findViewById(ViewIds.linearlayoutDraftSearchTipId);
        tipView = view.findViewById(ViewIds.studioTipsLayout);
        tipCloseView = view.findViewById(ViewIds.btnHideTips);
        emptyScrollView = view.findViewById(ViewIds.studioScrollView2);
        // managerView is used later without a null check, so the layout must contain this view;
        // tipCloseView, by contrast, is optional.
        managerView = view.findViewById(ViewIds.draftManagerView);

        if (tipCloseView != null){
            tipCloseView.setOnClickListener(v -> hideTipAnimated());
        }

        adapter = new DraftAdapter(getContext());
        adapter.setItemListener(itemListener);
        // Reload drafts when the adapter asks for it
        adapter.setReloadListener(() -> presenter.reload(false));

        managerView.setListener(new ActionListener() {
            @Override
            public void onDone() {
                // With nothing checked, done does nothing. Otherwise the ids are copied in the
                // order they were checked, which LinkedHashMap preserves, and sent for delete
                // confirmation.
                if (getSelectedIds(DraftListFragment2.this).isEmpty()){
                    return;
                }
                ArrayList<Long> longs = new ArrayList<>(getSelectedIds(DraftListFragment2.this).keySet());
                presenter.confirmDelete(longs);
            }

            @Override
            public void onToggle(boolean selectAll) {
                getAdapter(DraftListFragment2.this).setAllSelected(selectAll);
                // Is update model, update manager view
                if (selectAll) {
                    List<DBProject> list = getAdapter(DraftListFragment2.this).getDataList();
                    if (list != null && !list.isEmpty()) {
                        for (DBProject project : list) {
                            getSelectedIds(DraftListFragment2.this).put(project._id, true);
                        }
                    }
                } else {
                    getSelectedIds(DraftListFragment2.this).clear();
                }

                managerView.setSelectedCount(getSelectedIds(DraftListFragment2.this).size());
            }
        });
    }

    /**
     * Requires presenter to be non-null, which is only true after onCreateView has run.
     */
    public void setListMode(boolean mode) {
        // onProjectListLoaded reads listMode, so the new layout applies the next time drafts are shown.
        listMode = mode;
        presenter.reload(true);
    }

    // Switches manage mode and clears the selection.
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        selectedIdMap.clear();
        if (adapter != null) {
            adapter.setManageMode(manageMode);
        }
    }

    // Set the manage view gone or not
    public boolean toggleManageView(boolean logCancel) {
        // The visibility of the manager view decides the direction. Showing slides it 44 dp into
        // place and then turns manage mode on; hiding slides it out, sets it GONE and turns manage
        // mode off.
        boolean show = managerView.getVisibility() != View.VISIBLE;
        if (show) {
            managerView.setVisibility(View.VISIBLE);
            AnimUtils.slideIn(managerView, DisplayUtil.dpToPx(44.0F), 0.0F,
                    () -> setManageMode(true));
        } else {
            AnimUtils.slideOut(managerView, 0.0F, DisplayUtil.dpToPx(44.0F),
                    () -> {
                        managerView.setVisibility(View.GONE);
                        setManageMode(false);
                    });
        }
        // A cancel is logged only when the view is being hidden and the caller asked for it. The
        // all-selected state is read before the slide-out finishes and clears the selection.
        if (logCancel && !show) {
            DraftLogger.logMultiSelectOperation(getContext(),
                    managerView.isAllSelected(), "cancel");
        }
        return show;
    }

    public boolean isManageMode(){
        return this.manageMode;
    }

    /**
     * Lets the host react when drafts are deleted or when the tip is dismissed, whether by its
     * close button or by the timer.
     */
    public interface DraftStateListener {
        void onDraftsChanged();
        void onTipDismissed();
    }

    private void updateEmptyState(boolean empty) {
        if (emptyScrollView != null) {
            ((ImageView) emptyScrollView.findViewById(ViewIds.studioNoVideoIconId))
                    .setImageResource(EditorDrawableIds.editor_studio_draft_empty_bg);
            // Uses INVISIBLE rather than GONE, so the hidden view keeps its place in the layout.
            emptyScrollView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void notifyAdapterChanged() {
        // Skip updates while the list is hidden
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * These static accessors give outside code access to a fragment's private views, presenter and
     * selection state for a given instance.
     */
    public static DraftAdapter getAdapter(DraftListFragment2 fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the live map rather than a copy, so callers such as itemListener change the
     * fragment's selection directly.
     */
    public static Map getSelectedIds(DraftListFragment2 fragment) {
        return fragment.selectedIdMap;
    }

    /**
     * Keys are project ids, and the Boolean value is always true; the key set alone records the
     * selection.
     */
    private Map<Long, Boolean> selectedIdMap = new LinkedHashMap<>();

    public static DraftManagerView getManagerView(DraftListFragment2 fragment) {
        return fragment.managerView;
    }

    public static View getTipView(DraftListFragment2 fragment) {
        return fragment.tipView;
    }

    /**
     * These forward to the private tip, refresh and search-banner methods, so the same rules
     * apply, such as refreshDrafts doing nothing while the fragment is paused.
     */
    public static void hideTip(DraftListFragment2 fragment) {
        fragment.hideTipAnimated();
    }

    public static void refreshDraftsOf(DraftListFragment2 fragment) {
        fragment.refreshDrafts();
    }

    public static LinearLayout getFindDraftLayout(DraftListFragment2 fragment) {
        return fragment.findDraftLayout;
    }

    public static boolean isManageModeOf(DraftListFragment2 fragment) {
        return fragment.isManageMode();
    }

    public static StudioPresenter getPresenter(DraftListFragment2 fragment) {
        return fragment.presenter;
    }

    /**
     * The banner shown here stays visible until showSearchResult is called.
     */
    public static void showFindDraftViewOf(DraftListFragment2 fragment) {
        fragment.showFindDraftView();
    }
}
