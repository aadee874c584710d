/*
 * Provides a multi-select screen for deleting saved draft projects. Drafts are shown in a
 * three-column grid from a DraftAdapter in selection mode. This activity acts as the presenter's
 * DraftListView: the presenter loads projects, and showDrafts gives them to the adapter. Selection
 * changes refresh the delete button label and the select-all icon. Confirming sends the selected
 * project ids to the presenter, and onDraftsDeleted closes the screen.
 */
package com.selvanex.teldedex.editor.studio;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.studio.mode.DraftListView;
import com.selvanex.teldedex.editor.studio.mode.StudioProjectPresenter;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MultiDraftEditActivity extends EventActivity implements View.OnClickListener, DraftListView {

    private RecyclerView mRecyclerView;
    private DraftAdapter adapter;
    private ImageView backButton;
    private TextView titleText;
    private View selectAllView;
    private ImageView selectAllIcon;
    private TextView confirmButton;

    private StudioProjectPresenter presenter;
    /**
     * Set in onCreate before setupRecyclerView, because the item decoration reads both margins on
     * every layout pass.
     */
    private int sideMargin;
    private int topMargin;

    /**
     * A null adapter, as after onDestroy, makes this a no-op.
     */
    private void refreshButtons() {
        if (adapter == null) {
            return;
        }
        List<DBProject> selectedList = adapter.getSelectedItems();
        // When something is selected, delete is enabled and labelled with the count. For example,
        // 2 selected gives the delete title followed by " (2)". With nothing selected it is
        // disabled and shows the bare title.
        if (selectedList.size() > 0) {
            confirmButton.setEnabled(true);
            confirmButton.setText(getResources().getText(AppStringIds.strComDeleteTitle) + " (" + selectedList.size() + ")");
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setText(AppStringIds.strComDeleteTitle);
        }

        // The all-selected icon needs a non-empty selection that equals the item count. So an
        // empty grid always shows the unselected icon.
        if (selectedList.size() > 0
                && selectedList.size() == adapter.getItemCount()) {
            selectAllIcon.setImageResource(EditorDrawableIds.editorIconStudioDraftMultiAllSelect);
        } else {
            selectAllIcon.setImageResource(EditorDrawableIds.editorIconStudioDraftMultiUnselect);
        }
    }

    private void setupRecyclerView() {
        adapter = new DraftAdapter(this, true);
        adapter.setListener(listener);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Drops an earlier decoration so that repeated setup does not add offsets twice.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // The span index is the item's column in the 3-span grid. Only the inner edges get
                // sideMargin, so the outer edges stay flush. Two neighbouring items give a 2 ×
                // sideMargin gap between columns, which is 8 dp with the 4 dp margin set in
                // onCreate.
                int colIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                if (colIndex == 2) {//最右
                    outRect.right = 0;
                    outRect.left = sideMargin;
                } else if (colIndex == 1) {//中间
                    outRect.right = sideMargin;
                    outRect.left = sideMargin;
                } else { //最左
                    outRect.left = 0;
                    outRect.right = sideMargin;
                }
                outRect.bottom = DimenUtils.dpToPx(8.0F);
                // Adapter positions 0 to 2 form the first row, and only that row gets topMargin
                // above it.
                if (itemPosition < 3) {
                    outRect.top = topMargin;
                } else {
                    outRect.top = 0;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Only onSelectChanged does anything here. It refreshes the buttons and redraws every item so
     * each cell's selection state matches the adapter.
     */
    private final DraftActionListener listener = new DraftActionListener() {
        public void onMoreClick(DBProject project) {

        }

        public void onJoinClick(DBProject project) {

        }

        public void onItemClick(View view, DBProject project, int position) {

        }

        @Override
        public void onSelectChanged(DBProject project, boolean isSelected) {
            refreshButtons();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }

        public void onSelectionCleared() {

        }
    };

    private void initView() {
        backButton = findViewById(ViewIds.ivBack);
        titleText = findViewById(ViewIds.tvTitle);
        mRecyclerView = findViewById(ViewIds.studioRecyclerview);
        selectAllView = findViewById(ViewIds.llEditorCheckAll);
        selectAllIcon = findViewById(ViewIds.ivEditorCheckAllId);
        confirmButton = findViewById(ViewIds.tvEditorMultiDel);

        backButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The title count comes from ProjectDataManager, read before the presenter is asked to reload.
     */
    private void refreshTitle() {
        int projectCount = ProjectDataManager.getInstance().getCount();
        presenter.reloadProjects(true);
        titleText.setText(getResources().getText(AppStringIds.strStudioLabel) + " " + projectCount);
        refreshButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds2.editorActDraftStudioMultiEditor);

        sideMargin = DimenUtils.dpToPx(4.0F);
        topMargin = DimenUtils.dpToPx(8.0F);
        // The presenter gets this view before init, and the views and adapter are set up before
        // refreshTitle, which uses titleText, presenter and adapter.
        presenter = new StudioProjectPresenter();
        presenter.attachView(this);
        presenter.init(this);

        initView();
        setupRecyclerView();
        refreshTitle();
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter and clearing the adapter makes the adapter-guarded callbacks
        // (showDrafts, refreshButtons, notifyAdapterChanged) do nothing after destruction.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        adapter = null;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            finish();
        } else if (v.equals(confirmButton)) {
            if (adapter == null) return;

            List<DBProject> selectedList = adapter.getSelectedItems();
            if (!selectedList.isEmpty()) {
                List<Long> ids = new ArrayList<>();
                for (DBProject project : selectedList) {
                    // Deletion goes by the database _id of each selected project.
                    ids.add(project._id);
                }
                presenter.confirmDelete(ids);
                // RESULT_OK is set only when at least one id was sent, so the caller can tell a
                // deletion was requested.
                setResult(Activity.RESULT_OK);
            }
        } else if (v.equals(selectAllView)) {
            // The button toggles: if everything is already selected the selection is cleared,
            // otherwise all are selected. With an empty list, 0 equals 0, so it clears.
            if (adapter.getSelectedItems().size() == adapter.getItemCount()) {
                adapter.clearSelection();
            } else {
                adapter.selectAll();
            }
            refreshButtons();
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showDrafts(List<DBProject> projects) {
        // Results that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        if (mRecyclerView != null && adapter != null) {
            // The adapter gets its own list copy, so later changes to the presenter's list do not
            // reach the grid.
            List<DBProject> dbProjects = new ArrayList<>();
            dbProjects.addAll(projects);
            adapter.setDataList(dbProjects);
            adapter.notifyDataSetChanged();
            refreshButtons();
        }
    }

    @Override
    public void showSearchResult(int position) {

    }

    @Override
    public void onDraftsDeleted(List<Long> deletedIds) {
        // The screen closes after any completed deletion.
        finish();
    }

    @Override
    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getActivityId() {
        return null;
    }
}
