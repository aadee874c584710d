/*
 * Shows the project's clips in a grid where a long press starts a drag that either reorders the
 * clips or drops one onto a delete area. During a drag only the adapter's list changes; on release
 * the item is either removed, with a ClipRestoreOperate run on the project, or one ClipMoveAction
 * carries the whole move from first to last position. An engine listener, active between onResume
 * and onPause, mirrors applied actions back into the grid. A backup registered under sceneTag when
 * the scene attaches lets cancelOrder undo everything, and confirmOrder drops it and closes the
 * board.
 */
package com.selvanex.teldedex.editorx.board.clip.order;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.editorx.widget.decoration.GridSpacingItemDecoration;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.ClipMoveAction;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class OrderSceneView extends ConstraintLayout {
    /**
     * Made unique per instance by the creation time, so this scene's engine backup has its own
     * key.
     */
    private String sceneTag = "OrderSceneTab_" + System.currentTimeMillis();
    private TextActionBottomBar actionBottomBar;
    private FrameLayout deleteContainer;
    private OutTouchRecycler recycler;
    private OrderSceneAdapter adapter;

    /**
     * Clip ids in the order shown by the first refresh that found clips; it is filled only while
     * empty, and hasOrderChanged compares against it.
     */
    private List<String> originalClipIds = new ArrayList<>();
    /**
     * Set by confirmOrder so a later onAttachScene registers no new backup.
     */
    boolean confirmed = false;

    private ProjectEventListener engineListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            if (!task.success()) {
                return;
            }
            // Applied moves and restores are mirrored into the adapter; for a move the action's to
            // index is passed first and its from index second.
            if (task.isApplying()) {
                if (task instanceof ClipMoveAction) {
                    ClipMoveAction clipMoveAction = (ClipMoveAction) task;
                    int from = clipMoveAction.getFromIndex();
                    int to = clipMoveAction.getToIndex();
                    adapter.moveItem(to, from, false);
                } else if (task instanceof ClipRestoreOperate) {
                    // A restored clip becomes a bean inserted at the operation's index, keeping
                    // the grid in step with the project.
                    ClipRestoreOperate operate = (ClipRestoreOperate) task;
                    int index = operate.getIndex();
                    ClipModelV2 clip = operate.getClip();
                    ClipBean newBean = EffectClipFactory.toClipBean(clip);
                    adapter.getData().add(index, newBean);
                    adapter.notifyItemInserted(index);
                }
            } else {
                if (task instanceof ClipRestoreOperate) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    private BoardController2 boardCallback;
    private ProjectProvider projectProvider;

    public interface ProjectProvider {
        EngineProject getProject();
    }

    public OrderSceneView(BoardController2 callback, Context context, ProjectProvider projectProvider) {
        super(context);
        this.projectProvider = projectProvider;
        this.boardCallback = callback;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorx_view_order_scene, this, true);
        actionBottomBar = findViewById(ViewIds.actionBottomBarId);
        actionBottomBar.setText(getResources().getString(AppStringIds.strEditClipSortTip));
        recycler = findViewById(ViewIds.rvOrderSceneId);
        deleteContainer = findViewById(ViewIds.groupDeleteScene);

        recycler.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtils.dpToPx(12), true,
                DimenUtils.dpToPx(44)));
        adapter = new OrderSceneAdapter(null);
        // Down and up touches on the done button are not consumed by the list; see
        // OutTouchRecycler.
        recycler.setOutTouchView(actionBottomBar.getDoneButtom());
        adapter.setListener(new OrderSceneAdapter.OnSceneActionListener() {
            @Override
            public void onItemClicked(View view, int itemLeft, int itemTop) {
                // Keeps the item's left and top in a Point tag reused across clicks; getDragPoint
                // adds it to each corner, and onItemReleased stops early when it is missing.
                if (view.getTag(ViewIds.recyclerviewItemPointTag) == null) {
                    view.setTag(ViewIds.recyclerviewItemPointTag, new Point());
                }
                Point point = (Point) view.getTag(ViewIds.recyclerviewItemPointTag);
                point.x = itemLeft;
                point.y = itemTop;
            }

            @Override
            public void onItemPressed(View view) {
                // The delete area fades in while the bottom bar fades out and slides down by its
                // measured height.
                deleteContainer.animate().alpha(1.0f).start();
                actionBottomBar.animate().alpha(0).translationY(actionBottomBar.getMeasuredHeight()).start();
                // Records the item's screen position at press time; getEdgeX and getEdgeY start
                // from this point and need it set.
                if (view.getTag(ViewIds.recyclerviewItemPointTagStartId) == null) {
                    view.setTag(ViewIds.recyclerviewItemPointTagStartId, new Point());
                }
                Point newPoint = (Point) view.getTag(ViewIds.recyclerviewItemPointTagStartId);
                int[] itemLocation = new int[2];
                view.getLocationOnScreen(itemLocation);
                newPoint.x = itemLocation[0];
                newPoint.y = itemLocation[1];
            }

            @Override
            public void onItemReleased(View view) {
                deleteContainer.animate().alpha(0f).start();
                actionBottomBar.animate().alpha(1.0f).translationY(0).start();
                Object tag = view.getTag(ViewIds.recyclerviewItemPointTag);
                if (tag == null) {
                    return;
                }
                // A drop on the delete area removes the item and abandons the move; otherwise a
                // real move is committed after the current touch handling, and a drag ending where
                // it began just resets.
                boolean isRemove = removeDraggedItem(view);
                if (isRemove) {
                    Log.d("测试拉拽", "删除");
                    dragFrom = -1;
                    dragTo = -1;
                } else {
                    if (dragFrom != dragTo) {
                        recycler.post(finishRunnable);
                    } else {
                        dragFrom = -1;
                        dragTo = -1;
                    }
                }
            }

            // Redraws the grid, runs one ClipMoveAction from dragFrom to dragTo on the project,
            // then resets both to -1 for the next drag.
            Runnable finishRunnable = new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    Log.d("测试拉拽", "不删除——from:" + dragFrom + "," + dragTo);
                    projectProvider.getProject().execute(new ClipMoveAction(projectProvider.getProject().getClipApi().getClipList(), dragFrom, dragTo, true));
                    EditorXBehaviour.reportClipSortEnter("长按排序");
                    dragFrom = -1;
                    dragTo = -1;
                }
            };

            @Override
            public void onItemMoved(int startPosition, int endPosition) {
                // dragFrom keeps the first step's start while dragTo follows the latest step:
                // steps 2 to 3 and then 3 to 4 leave dragFrom 2 and dragTo 4, so one move of 2 to
                // 4 is run.
                if (dragFrom == -1) {
                    dragFrom = startPosition;
                }
                dragTo = endPosition;
            }
        });


        adapter.bindToRecyclerView(recycler);
        OrderDragCallback callback = new OrderDragCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        callback.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recycler);
        actionBottomBar.setOnActionListener(new OrderActionListener(this));
    }

    private void refreshData() {
        // The adapter list is replaced on every refresh, while the snapshot keeps the order first
        // shown.
        List<ClipBean> data = EffectClipFactory.toClipBeans(projectProvider.getProject().getClipApi().getClipList());
        if (originalClipIds.size() == 0 && data != null) {
            for (ClipBean bean : data) {
                originalClipIds.add(bean.uniqueId);
            }
        }
        adapter.getData().clear();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    private Rect deleteRect;

    // extends below the delete area by its own height
    private Rect getDeleteRect() {
        // Computed once from the delete area's screen position and size, then cached.
        if (deleteRect == null) {
            int[] location = new int[2];
            deleteContainer.getLocationOnScreen(location);
            deleteRect = new Rect(location[0], location[1], location[0] + deleteContainer.getMeasuredWidth(), location[1] + deleteContainer.getMeasuredHeight() * 2);
        }
        return deleteRect;
    }

    /**
     * Corners are 1 bottom-left, 2 bottom-right, 3 top-left and 4 top-right of the item at press
     * time, plus the Point from onItemClicked; a 200 by 150 item pressed at (100, 500) with a
     * stored point of (10, 20) gives corner 2 at (310, 670).
     */
    private Point getDragPoint(int position, View child) {
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        return new Point(getEdgeX(position, child) + ((Point) child.getTag(ViewIds.recyclerviewItemPointTag)).x, getEdgeY(position, child) + ((Point) child.getTag(ViewIds.recyclerviewItemPointTag)).y);
    }

    private int getEdgeX(int edge, View child) {
        Point point = (Point) child.getTag(ViewIds.recyclerviewItemPointTagStartId);
        switch (edge) {
            case 1:
                return point.x;
            case 2:
                return point.x + child.getMeasuredWidth();
            case 3:
                return point.x;
            case 4:
                return point.x + child.getMeasuredWidth();
        }
        return point.x;
    }

    private int getEdgeY(int edge, View view) {
        Point point = (Point) view.getTag(ViewIds.recyclerviewItemPointTagStartId);
        switch (edge) {
            case 1:
                return point.y + view.getMeasuredHeight();
            case 2:
                return point.y + view.getMeasuredHeight();
            case 3:
                return point.y;
            case 4:
                return point.y;
        }
        return point.y;
    }

    /**
     * Returns true only when the item lies in the delete area, carries its ClipBean tag, is not
     * the last item and maps to an existing clip; a last item shows a toast instead, so at least
     * one clip stays.
     */
    private boolean removeDraggedItem(View view) {
        if (view == null) {
            return false;
        }
        if (!isInDeleteZone(view)) {
            return false;
        }
        if (view.getTag(ViewIds.recyclerviewItemCustomTag) == null) {
            return false;
        }
        if (adapter.getData().size() <= 1) {
            ToastUtils.show(view.getContext(), AppStringIds.strEditClipDeleteToast, Toast.LENGTH_SHORT);
            return false;
        }
        ClipBean data = (ClipBean) view.getTag(ViewIds.recyclerviewItemCustomTag);
        final int removePosition = adapter.getData().indexOf(data);

        // The project is only reordered when a move is committed, which a removed item never does,
        // so a dragged item's clip still sits at dragFrom in the project; removePosition is just
        // its current grid place.
        int clipIndex = -1;
        if (dragFrom != -1) {
            clipIndex = dragFrom;
        } else {
            clipIndex = removePosition;
        }
        RemoveItemRunnable runnable = new RemoveItemRunnable(removePosition, clipIndex);
        if (projectProvider.getProject().getClipApi().getClipList().size() <= clipIndex) {
            return false;
        }
        // The bean leaves the list now, while the removal notice and the project call wait for the
        // posted runnable.
        adapter.getData().remove(data);
        recycler.post(runnable);
        return true;
    }

    public class RemoveItemRunnable implements Runnable {
        private int removePosition;
        private int clipIndex;

        public RemoveItemRunnable(int removePosition, int clipIndex) {
            this.removePosition = removePosition;
            this.clipIndex = clipIndex;
        }

        @Override
        public void run() {
            adapter.notifyItemRemoved(removePosition);
            try {
                // The clip list may change between posting and running, so the index is checked
                // again; the grid removal is announced either way.
                if (projectProvider.getProject().getClipApi().getClipList().size() <= clipIndex) {
                    return;
                }
                // A clone of the clip goes to a ClipRestoreOperate at the same index; if cloning
                // fails the error is printed and no operation runs.
                ClipModelV2 clipModelV2 = projectProvider.getProject().getClipApi().getClipList().get(clipIndex).clone();
                projectProvider.getProject().execute(new ClipRestoreOperate(clipIndex, clipModelV2));
                EditorXBehaviour.reportClipDeletePageEnter("排序中删除");
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    // the item counts as dropped on the delete area when more than one of its corners is inside it
    private boolean isInDeleteZone(View view) {
        // For example, an item with both top corners inside the rect counts, while one with a
        // single corner inside does not.
        int edgeCount = 0;
        if (isInDeleteRect(getDragPoint(3, view))) {
            edgeCount++;
        }
        if (isInDeleteRect(getDragPoint(4, view))) {
            edgeCount++;
        }
        if (isInDeleteRect(getDragPoint(1, view))) {
            edgeCount++;
        }
        if (isInDeleteRect(getDragPoint(2, view))) {
            edgeCount++;
        }
        return edgeCount > 1;
    }

    private int dragFrom = -1;
    private int dragTo = -1;

    private boolean isInDeleteRect(Point point) {
        Rect rect = getDeleteRect();
        Log.d("测试拉拽", "Point:x-" + point.x + ",y-" + point.y + "\nRect:" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        return rect.contains(point.x, point.y);
    }

    void onDragFinished(View view) {
        confirmOrder();
    }

    /**
     * A change means a different item count or any id differing at the same position; any
     * exception is swallowed and read as no change.
     */
    public boolean hasOrderChanged() {
        try {
            int oldSize = originalClipIds.size();
            if (adapter != null) {
                if (oldSize != adapter.getData().size()) {
                    return true;
                }
                List<ClipBean> data = adapter.getData();
                for (int i = 0; i < oldSize; i++) {
                    if (!data.get(i).uniqueId.equals(originalClipIds.get(i))) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private boolean dragging;

    private void unregisterEngineListener() {
        if (projectProvider.getProject() != null) {
            projectProvider.getProject().removeEventListener(engineListener);
        }
    }

    private void registerEngineListener() {
        if (projectProvider.getProject() != null) {
            projectProvider.getProject().addEventListener(engineListener);
        }
    }

    /**
     * A backup is registered only while unconfirmed and with a project present; the grid is
     * refreshed either way.
     */
    public void onAttachScene() {
        if (!confirmed && projectProvider.getProject() != null) {
            projectProvider.getProject().getEngineController().registerBackup(sceneTag);
        }
        refreshData();
    }

    /**
     * Marks the scene confirmed, closes this board, then drops the backup so no later undo returns
     * to it.
     */
    public void confirmOrder() {
        confirmed = true;
        if (boardCallback != null) {
            boardCallback.close(getBoardType());
        }
        if (projectProvider.getProject() != null) {
            projectProvider.getProject().getEngineController().unregisterBackup(sceneTag);
        }
    }

    public void cancelOrder() {
        if (projectProvider.getProject() != null) {
            projectProvider.getProject().getEngineController().undoToBackup(sceneTag);
        }
    }

    public BoardType getBoardType() {
        return BoardType.CLIP_ORDER_MODE;
    }

    public void onPause() {
        unregisterEngineListener();
    }

    /**
     * Resume also reloads the grid when a project is present.
     */
    public void onResume() {
        registerEngineListener();
        if (projectProvider.getProject() != null) {
            refreshData();
        }
    }

    public void setActionListener(BaseActionBottomBar.OnActionListener listener) {
        actionBottomBar.setOnActionListener(listener);
    }
}
