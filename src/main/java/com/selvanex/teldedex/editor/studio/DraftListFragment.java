/*
 * Lists the user's editor projects in a three-column grid and lets the user open, delete,
 * multi-select and upload them. The StudioPresenter is asked to reload, open and delete projects,
 * and the DraftListView callbacks (onProjectListLoaded, onProjectsDeleted, onScanFinished) apply
 * the results to DraftAdapter, the empty view and DraftManagerView. onCreateView builds the
 * presenter, views and adapter in that order and then starts the first load. onPause and onResume
 * share the isPaused flag so that later reloads only run after a real pause. When LaunchCounter is
 * ahead of the stored scan count, a scanning panel stays up until onScanFinished shows the result.
 */
package com.selvanex.teldedex.editor.studio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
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

import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.ui.ViewAnimator;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.analytics.AnalyticsEvents;
import com.selvanex.teldedex.editor.service.ProjectScanService;
import com.selvanex.teldedex.editor.studio.mode.DraftListView;
import com.selvanex.teldedex.editor.studio.mode.StudioPresenter;
import com.selvanex.teldedex.editor.studio.widget.ActionListener;
import com.selvanex.teldedex.editor.studio.widget.DraftManagerView;
import com.selvanex.teldedex.sdk.a.LaunchCounter;
import com.selvanex.teldedex.sdk.effect.util.DisplayUtil;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.rescue.RescueLogger;
import com.selvanex.rescue.model.LogModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AnimRes;
import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class DraftListFragment extends FragmentBase implements DraftListView {

    private RecyclerView mRecyclerView;

    private View tipView = null;
    private View closeTipButton = null;
    private LinearLayout emptyLayout;
    /**
     * Set in onPause and cleared at the end of onResume. onResume reads it to skip a reload on the
     * first resume, and reloadIfResumed reads it to skip reloads while the fragment is in the
     * background.
     */
    private boolean isPaused = false;

    private DraftAdapter draftAdapter;
    private DraftManagerView managerView;
    private NestedScrollView scrollView;
    private StudioPresenter presenter;
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so the adapter
     * and manager view built there get a non-null host.
     */
    private FragmentActivity mActivity;
    /**
     * Receives item events from DraftAdapter. Each action is handed to the presenter or to the
     * manager view; the fragment itself does not change list data here.
     */
    private DraftActionListener itemListener = new DraftActionListener() {
        @Override
        public void onItemClick(DBProject dbProject) {
            presenter.openProject(dbProject);
        }

        public void onMultiSelect() {
        }

        @Override
        public void onMoreClick(View view, DBProject item, int position) {
            if (mActivity != null) {
                AnalyticsEvents.reportDraftListClick(mActivity, "\u5220\u9664");
            }
            presenter.deleteProject(item);
        }

        @Override
        public void onSelectChanged(DBProject item, boolean ignore) {
            List<DBProject> projectList = draftAdapter.getSelectedItems();
            if (projectList.size() == draftAdapter.getItemCount()) {
                managerView.setAllSelected(true);
            } else {
                managerView.setAllSelected(false);
            }
            managerView.setSelectedCount(projectList.size());
        }

        @Override
        public void onItemLongClick(final DBProject project) {
            if (project != null) {
                MaterialDialogFactory.newBuilder(mActivity).content(AppStringIds.strPrjSendTip)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                RescueLogger.saveLog(new LogModel().withPageName(mActivity.getLocalClassName()).withLogLevel("WARING").withMessage("Upload_User_ProjectFile"));
                                ProjectScanService.uploadProjectFile(mActivity.getApplicationContext(), project.prj_url, new String[0]);
                                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.strVeAfterUplodeToast), Toast.LENGTH_SHORT);
                            }
                        }).build().show();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        presenter = new StudioPresenter();
        presenter.attachView(this);
        presenter.init(getContext());

        View view = inflater.inflate(LayoutIds2.editorDraftFragForUserLayout, container, false);
        managerView = new DraftManagerView(mActivity);
        initViews(view);

        initRecyclerView();
        loadDrafts();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && isPaused) {
            presenter.reload(true);
        }
        showTipsIfNeeded();
        isPaused = false;
    }

    private void loadDrafts() {
        // The presenter reload always runs immediately. The scanning panel and the database
        // refresh receiver start 900 ms later, and only when the launch count is higher than the
        // scanned count.
        int scannedCount = ProjectDataManager.getInstance().getScannedCount();
        // scan for drafts again when the counter is ahead of the last scan
        if (LaunchCounter.getCount() > scannedCount) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showScanningView();
                    presenter.registerDbRefreshReceiver();
                }
            }, 900);
        }
        presenter.reload(true);
    }

    private void initViews(View rootView) {
        mRecyclerView = rootView.findViewById(ViewIds.studioRecyclerview);

        emptyLayout = rootView.findViewById(ViewIds.linearlayoutDraftSearchTipId);
        tipView = rootView.findViewById(ViewIds.studioTipsLayout);
        closeTipButton = rootView.findViewById(ViewIds.btnHideTips);
        scrollView = rootView.findViewById(ViewIds.studioScrollView2);
        if (closeTipButton != null) {
            closeTipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTips();
                }
            });
        }
    }

    /**
     * Sets up a three-column grid with thin gutters, and wires the manager view's select-all and
     * delete actions to the adapter and presenter.
     */
    private void initRecyclerView() {
        draftAdapter = new DraftAdapter(mActivity, false);
        draftAdapter.setMultiSelect(false);
        draftAdapter.setListener(itemListener);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Removing any earlier decoration keeps the offsets from stacking if this setup runs again
        // on the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int lp = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (position >= 0) {
                    if (lp == 2) {
                        outRect.right = 0;
                        outRect.left = DisplayUtil.dpToPx(mActivity, 0.75f);
                    } else if (lp != 1) {
                        outRect.left = 0;
                        outRect.right = DisplayUtil.dpToPx(mActivity, 0.75f);
                    } else {
                        outRect.right = DisplayUtil.dpToPx(mActivity, 0.75f);
                        outRect.left = DisplayUtil.dpToPx(mActivity, 0.75f);
                    }
                }
                outRect.bottom = DisplayUtil.dpToPx(mActivity, 1.5f);
                outRect.top = 0;
            }
        });

        mRecyclerView.setAdapter(draftAdapter);
        managerView.setListener(new ActionListener() {
            @Override
            public void onToggle(boolean full) {
                if (full) {
                    draftAdapter.selectAll();
                } else {
                    draftAdapter.clearSelection();
                }
                draftAdapter.notifyDataSetChanged();
                managerView.setSelectedCount(draftAdapter.getSelectedItems().size());
            }

            @Override
            public void onDone() {
                if (draftAdapter == null) {
                    return;
                }
                List<DBProject> draftList = draftAdapter.getSelectedItems();
                if (!draftList.isEmpty()) {
                    List<Long> projectIdList = new ArrayList<>();
                    for (DBProject dbProject : draftList) {
                        projectIdList.add(dbProject._id);
                    }
                    presenter.confirmDelete(projectIdList);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (FragmentActivity) activity;
    }

    /**
     * Shows the tip only when there is exactly one project and the preference flag is still false.
     * The flag is written as true right away, so the tip never appears again. An automatic hide is
     * scheduled 5 seconds later.
     */
    private void showTipsIfNeeded() {
        if (tipView == null) {
            return;
        }
        List<DBProject> projectList = ProjectDataManager.getInstance().getProjectList();
        if (projectList != null) {
            boolean showTip = PreferenceStore.getInstance().getBoolean("key_preferences_studio_show_tips", false);
            if (projectList.size() == 1 && !showTip) {
                tipView.setVisibility(View.VISIBLE);
                PreferenceStore.getInstance().setBoolean("key_preferences_studio_show_tips", true);
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideTips();
                    }
                }, 5000);
            }
        }
    }

    private void hideTips() {
        // Slides the tip up by its own height over 1.5 seconds, then sets it to GONE so it takes
        // no layout space. Removing the close listener stops further taps from starting the
        // animation again.
        if (tipView != null) {
            ObjectAnimator hideTip = ObjectAnimator.ofFloat(tipView, "translationY", 0, -tipView.getHeight()).setDuration(1500);
            hideTip.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tipView.setVisibility(View.GONE);
                }
            });
            hideTip.start();
            closeTipButton.setOnClickListener(null);
        }
    }

    @Override
    public void onScanFinished(int projectCount) {
        showScanResult(getString(AppStringIds.strDraftPrjScanResultTipfmt,
                "" + projectCount));
    }

    private void showScanningView() {
        // Starts the looping search-icon animation and fades the panel in. showScanResult later
        // stops the animation on the same icon view and replaces the image.
        ImageView iconView = (ImageView) emptyLayout.findViewById(ViewIds.imgviewDraftSearchIconId);

        Animation alphaAnimation = AnimationUtils.loadAnimation(VideoMasterBaseApplication.getBaseApplication(), AnimRes.draftSearchIcon);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        iconView.startAnimation(alphaAnimation);
        emptyLayout.setVisibility(View.VISIBLE);
        ViewAnimator.animateVisibility(emptyLayout, true, true, 0);

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "find");
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "Find_Draft_Show", map);
    }

    /**
     * Shows the scan result, then hides the search tip and reloads the list.
     *
     * @param message
     */
    private void showScanResult(String message) {
        ImageView iconView = (ImageView) emptyLayout.findViewById(ViewIds.imgviewDraftSearchIconId);
        iconView.setImageResource(EditorDrawableIds.studioImgviewDraftSearchDoneIcon);
        iconView.clearAnimation();

        TextView infoView = (TextView) emptyLayout.findViewById(ViewIds.txtviewDraftInfoId);
        infoView.setText(message);
        emptyLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the activity has gone or is finishing, so it
                // does nothing in that case.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    reloadIfResumed();
                    ViewAnimator.animateVisibility(emptyLayout, false, true, 0);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        }, 900);
    }

    private void reloadIfResumed() {
        // While paused, the reload is skipped because isPaused is still true and onResume will
        // reload on return.
        if (!isPaused) {
            if (presenter != null) {
                presenter.reload(true);
            }
        }
    }

    public View getManagerView() {
        return managerView;
    }

    /**
     * Logs a cancel event only when leaving multi-select. Entering or leaving always clears the
     * selection and resets the shown count to 0, so no stale selection carries across modes.
     */
    public void setMultiSelectMode(boolean multiSelect) {
        showManagerView(multiSelect);
        if (!multiSelect) {
            DraftLogger.logMultiSelectOperation(getContext(), managerView.isAllSelected(), "cancel");
        }
        if (draftAdapter != null) {
            draftAdapter.setMultiSelect(multiSelect);
            draftAdapter.clearSelection();
            managerView.setSelectedCount(0);
            draftAdapter.notifyDataSetChanged();
        }
    }

    private void showManagerView(boolean show) {
        // Show makes the bar visible and slides it from 44 dp below into place. Hide slides it
        // back down 44 dp without changing its visibility; both finish callbacks are empty.
        if (show) {
            managerView.setVisibility(View.VISIBLE);
            AnimUtils.translateShow(managerView, DisplayUtil.dpToPx(44.0f), 0, new AnimUtils.AnimationCallback() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            AnimUtils.translateHide(managerView, 0, DisplayUtil.dpToPx(44.0f), new AnimUtils.AnimationCallback() {
                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void onProjectListLoaded(List<DBProject> projectList) {
        Activity activity = getHostActivity();
        // Presenter results may arrive after the host has gone, so nothing is touched then. The
        // adapter receives its own copy of the list, so later changes to the caller's list do not
        // reach the adapter.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showEmptyView(projectList.isEmpty());
        if (mRecyclerView != null && draftAdapter != null) {
            List<DBProject> draftList = new ArrayList<>(projectList);
            draftAdapter.setDataList(draftList);
            draftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectsDeleted(List<Long> idList) {
        if (idList == null || idList.isEmpty() || draftAdapter == null) {
            return;
        }
        if (draftAdapter.isMultiSelect() && managerView != null) {
            DraftLogger.logMultiSelectOperation(getContext(), managerView.isAllSelected(), "delete");
        }
        // handle empty view
        int size = draftAdapter.getDataList().size();
        // When the deleted count equals the adapter size, everything is treated as gone and only
        // the empty view is shown. For example, with 5 items, deleting 5 shows the empty view,
        // deleting 1 removes that row by position, and deleting 3 reloads from
        // ProjectDataManager's current list.
        if (idList.size() == size) {
            showEmptyView(true);
        } else {
            if (idList.size() == 1) {
                Long id = idList.get(0);
                int position = draftAdapter.findPositionById(id);
                draftAdapter.removeItem(position);
            } else {
                List<DBProject> projectList = ProjectDataManager.getInstance().getProjectList();
                if (projectList != null && !projectList.isEmpty()) {
                    onProjectListLoaded(projectList);
                } else {
                    showEmptyView(true);
                }
            }
        }

        showManagerView(false);
        draftAdapter.setMultiSelect(false);
        draftAdapter.clearSelection();
        if (managerView != null) {
            managerView.setSelectedCount(0);
            managerView.setAllSelected(false);
        }
        draftAdapter.notifyDataSetChanged();
    }

    @Override
    public String getExtraData() {
        return null;
    }

    @Override
    public void refreshList() {
        // Only redraws when the list is on screen, which is the case when showEmptyView last got a
        // non-empty list.
        if (draftAdapter != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            draftAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView(boolean empty) {
        // The empty panel and the list switch opposite ways. INVISIBLE keeps each view's layout
        // space, and the empty-state image is set again on every call.
        if (scrollView != null) {
            ImageView emptyIconView = (ImageView) scrollView.findViewById(ViewIds.studioNoVideoIconId);
            emptyIconView.setImageResource(EditorDrawableIds.editorStudioDraftEmptyBg);
            scrollView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
