/*
 * Drives a horizontal RecyclerView of template groups that can expand to show child templates, and
 * keeps the selection, expansion and download state of those groups in step with the adapter.
 * attach must run first: it creates the layout manager and adapter, sets the default group
 * selection, and installs a TemplateListener that handles taps from the adapter, updates local
 * state and forwards events to the SelectionListener. Expanding a group marks it expanded and
 * schedules onGroupExpanded after a delay; that method scrolls the group to the start edge and
 * collapses the previously expanded group. scrollToPosition and ScrollSyncListener share the
 * pendingScroll fields, so scrolls to far targets finish once scrolling goes idle. Download
 * progress goes through updateDownloadState, which records in-flight groups in loadingTemplates
 * and writes final states back to TemplateManager2.
 */
package com.selvanex.teldedex.template.widget.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.logger.AppLogger;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.widget.category.item.ChildClickEvent;
import com.selvanex.teldedex.template.widget.category.item.GroupClickEvent;
import com.selvanex.teldedex.template.widget.category.item.TemplateChild2;
import com.selvanex.teldedex.template.widget.category.item.TemplateGroup;
import com.selvanex.teldedex.template.widget.category.item.TemplateGroupAdapter;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.NetworkUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ExpandableGroupAdapter;

public class TemplateCategoryView implements ExpandableGroupAdapter.ExpansionListener {
    private Context context;
    private LinearLayoutManager layoutManager;
    private TemplateGroupAdapter adapter;
    /**
     * Index of the group that onGroupExpanded last expanded, or -1 when none; only onGroupExpanded
     * and resetState change it.
     */
    private int lastExpandedIndex = -1;      // 记录上一次展开的组的位置
    private GroupClickEvent expandedGroup;   // 用于记录“正在展开得组”
    private ChildClickEvent clickedChild;    // 用于点击的时候记录
    private int selectedGroupIndex = -1;     // 记录选中的Group索引
    /**
     * Group-level selection event; code that selects a child sets it to null, and code that
     * selects a whole group sets it again.
     */
    private GroupClickEvent defaultGroup;    // 记录选中的Group
    private int selectedChildIndex = -1;     // 记录选中的Child索引
    private ChildClickEvent selectedChild;   // 记录选中的Child
    /**
     * Maps a group id to the last progress reported for it, in insertion order;
     * updateDownloadState adds entries and removes them only on the -1 and -2 outcomes, and
     * expandGroupIfIdle uses the map's size as its gate.
     */
    private Map<String, Integer> loadingTemplates = new LinkedHashMap<>();

    private SelectionListener listener;
    /**
     * Runs the delayed expand and scroll callbacks on the main thread, where the RecyclerView and
     * adapter are touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private int loadingIndex = -1;

    /**
     * Group that the latest programmatic selection points at; expandSelectedGroup reads its
     * expanded flag to decide between scrolling only and expanding first.
     */
    private TemplateGroup currentGroup;

    private RecyclerView mRecyclerView;
    private List<TemplateGroup> groups;
    private TemplateListener itemListener;

    private TemplateDataSource templateDataSource;

    /**
     * Set by scrollToPosition when the target lies past the last visible item; ScrollSyncListener
     * clears it and does the final alignment once scrolling has stopped.
     */
    private boolean pendingScroll;
    private int pendingScrollPosition;

    // 滚动停止后，把待滚动的目标位置对齐到列表起始边
    public class ScrollSyncListener extends RecyclerView.OnScrollListener {
        /**
         * Private, so the only instance is the one attach registers on the RecyclerView.
         */
        private ScrollSyncListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The flag is cleared before the alignment scroll starts, so the idle state that
            // follows that scroll does not trigger another alignment.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;

                int targetPosition = pendingScrollPosition;
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // Converts the adapter position into an index among the attached child views; for
                // example, target 7 with first visible 5 gives child 2.
                int viewIndex = targetPosition - firstVisible;

                // If the target view is not laid out when scrolling stops, nothing is aligned and
                // the pending request is dropped.
                if (viewIndex >= 0 && viewIndex < mRecyclerView.getChildCount()) {
                    // In RTL the item's right edge is moved to the screen width (right 600 on a
                    // 1080-wide screen gives dx −480); in LTR the list scrolls by the item's left
                    // offset so that edge reaches x = 0.
                    if (ClickGuard.isRtl()) {
                        mRecyclerView.smoothScrollBy(
                                mRecyclerView.getChildAt(viewIndex).getRight() - ScreenMetrics.getInstance().screenWidth, 0);
                    } else {
                        mRecyclerView.smoothScrollBy(
                                mRecyclerView.getChildAt(viewIndex).getLeft(), 0);
                    }
                }
            }
        }
    }


    /**
     * 判断当前列表是否有store数据
     *
     * @return True表示有
     */
    private boolean hasStoreGroup() {
        // Requires groups to be non-null, so attach or setGroups must have run. Whenever any group
        // is STORE, this class uses index 1 instead of 0 as the default group position.
        boolean hasStore = false;
        for (TemplateGroup group : groups) {
            if (group.getType() == TemplateItemType.STORE) {
                hasStore = true;
                break;
            }
        }
        return hasStore;
    }

    /**
     * Called by onGroupClick before the new selection is stored, so selectedGroupIndex and
     * selectedChildIndex still describe the old selection here.
     */
    private void clearSelectionExcept(int groupIndex) {

        adapter.resetGroups();

        // 先收起来组
        if (expandedGroup != null) {
            expandedGroup.getGroup().setExpanded(false);
            adapter.notifyGroupChanged(expandedGroup.getPosition());
        }
        // The expanded group is forgotten even when nothing was selected and the method returns
        // early below.
        expandedGroup = null;

        if (selectedGroupIndex == -1) {
            return;
        }

        // A group-only selection is cleared only when it differs from the tapped group, so tapping
        // the selected group again keeps its flag; a child selection is always cleared, but
        // without a redraw call.
        if (selectedChildIndex == -1){
            // 取消之前选中的组
            if (selectedGroupIndex != groupIndex){
                defaultGroup.getGroup().setSelected(false);
                adapter.notifyGroupChanged(selectedGroupIndex);
            }
        }else {
            // Both indices are bounds-checked because the list may have been replaced since the
            // selection was stored.
            if (adapter.getGroups().size() > selectedGroupIndex && selectedGroupIndex >= 0) {
                TemplateGroup group = adapter.getGroups().get(selectedGroupIndex);
                if (group != null && group.getChildList() != null && group.getChildList().size() > selectedChildIndex && selectedChildIndex >= 0) {
                    TemplateChild2 child2 = group.getChildList().get(selectedChildIndex);
                    if (child2 != null) {
                        child2.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Must be called before the methods that use adapter or layoutManager without a null check.
     * dataList becomes the shared groups list that the adapter also receives.
     */
    public void attach(RecyclerView recyclerView, List<TemplateGroup> dataList, TemplateDataSource dataSource) {
        this.mRecyclerView = recyclerView;
        this.groups = dataList;
        this.templateDataSource = dataSource;
        recyclerView.addOnScrollListener(new ScrollSyncListener());
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TemplateGroupAdapter(context, dataList);
        adapter.setExpansionListener(this);
        mRecyclerView.setAdapter(adapter);

        // dataList needs at least two groups when one of them is STORE and at least one otherwise,
        // or get throws IndexOutOfBoundsException.
        if (hasStoreGroup()) {
            selectedGroupIndex = 1;
            defaultGroup = new GroupClickEvent(1, dataList.get(1));
        } else {
            selectedGroupIndex = 0;
            defaultGroup = new GroupClickEvent(0, dataList.get(0));
        }

        // Single handler for adapter events: it updates this class's selection and expansion
        // fields and forwards to listener, which may be null until setListener is called.
        this.itemListener = new TemplateListener() {
            @Override
            public void onGroupTap(GroupClickEvent groupClickEvent) {
                if (listener != null) {
                    listener.onGroupClicked(groupClickEvent);
                }
            }

            @Override
            public void onGroupDownload(GroupClickEvent groupClickEvent) {
                // The download request is forwarded only when NetworkUtils.checkNetwork returns
                // true.
                if (NetworkUtils.checkNetwork(context, true)) {
                    if (listener != null) {
                        listener.onGroupDownloadRequested(groupClickEvent);
                    }
                }
            }

            @Override
            public void onGroupExpand(GroupClickEvent groupClickEvent) {
                // Keeps at most one group marked expanded through this path: the previous one is
                // collapsed and redrawn before the new one is flagged.
                if (expandedGroup != null) {
                    expandedGroup.getGroup().setExpanded(false);
                    adapter.notifyGroupChanged(expandedGroup.getPosition());
                }

                groupClickEvent.getGroup().setExpanded(true);

                int position = groupClickEvent.getPosition();
                // A negative position still marks the group expanded and records it, but skips the
                // redraw.
                if (position >= 0) {
                    adapter.notifyGroupChanged(position);
                }
                expandedGroup = groupClickEvent;
            }

            @Override
            public void onGroupClick(GroupClickEvent groupClickEvent) {
                if (adapter == null) {
                    return;
                }
                // Clearing has to come first because it reads the old selection indices that the
                // next lines overwrite.
                clearSelectionExcept(groupClickEvent.getPosition());
                defaultGroup = groupClickEvent;
                selectedChild = null;
                selectedGroupIndex = groupClickEvent.getPosition();
                selectedChildIndex = -1;

                if (listener != null) {
                    listener.onGroupSelected(groupClickEvent);
                }
            }

            @Override
            public void onClearClick() {
                if (listener != null) {
                    listener.onSelectionCleared();
                }
            }

            @Override
            public void onChildClick(ChildClickEvent childClickEvent) {
                // ClickGuard.isDoubleClick short-circuits repeated taps before any selection state
                // changes.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }

                // Tap selection goes through the view holders and is tracked in clickedChild,
                // separately from selectedChild and selectedChildIndex, which the programmatic
                // selection methods use.
                if (clickedChild != null && clickedChild.getChild().isSelected()) {
                    clickedChild.getGroupHolder().deselect();
                }
                clickedChild = childClickEvent;
                clickedChild.getGroupHolder().select();

                if (listener != null) {
                    listener.onChildSelected(childClickEvent);
                }
            }

            @Override
            public Bitmap getPreviewBitmap(long templateId) {
                // Reads templateDataSource at call time, so a source replaced by
                // setTemplateDataSource takes effect for later previews.
                return templateDataSource.getBitmap(templateId);
            }

        };
        adapter.setListener(itemListener);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * isOnly true clears all selection and expansion state first; the adapter then receives the
     * opposite flag (!isOnly). The list size rules of attach apply here too.
     */
    public void setGroups(List<TemplateGroup> groups, boolean isOnly) {
        if (isOnly) {
            resetState();
        }

        this.groups = groups;

        if (hasStoreGroup()) {
            selectedGroupIndex = 1;
            this.defaultGroup = new GroupClickEvent(1, groups.get(1));
        } else {
            selectedGroupIndex = 0;
            this.defaultGroup = new GroupClickEvent(0, groups.get(0));
        }

        // Before attach there is no adapter, so only the stored list and default selection change.
        if (adapter != null) {
            adapter.setGroups(groups, !isOnly);
        }
    }

    public void setTemplateDataSource(TemplateDataSource dataSource) {
        this.templateDataSource = dataSource;
    }

    public TemplateCategoryView(Context context) {
        this.context = context;
    }

    /**
     * 把对应组的状态设为2并刷新
     */
    public void markGroupState(String groupId) {
        // findGroupIndex returns 0 for an unknown id, so the state lands on group 0 in that case;
        // adapter must exist.
        if (groupId != null) {
            int index = findGroupIndex(groupId);
            adapter.getGroups().get(index).setState(2);
            adapter.notifyGroupChanged(index);
        }
    }

    public void expandGroupById(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Only the first group with a matching id is expanded.
        for (int i = 0; i < groups.size(); i++) {
            if (groupId.equals(groups.get(i).getGroupId())) {
                expandGroup(i);
                break;
            }
        }
    }

    /**
     * 选择组件
     */
    public void selectTemplate(int templateId) {
        // templateId 0 resets to the default group-level selection; any other value is passed to
        // templateDataSource.getTemplateIdAt, and the resulting id is compared with each child's
        // template id.
        if (templateId == 0) {
            if (groups != null && groups.size() > 0) {
                // The first SINGLE group becomes the displayed group; if there is none, a zero
                // templateId changes nothing.
                TemplateGroup findAtRoot = null;
                for (TemplateGroup root : this.groups) {
                    if (root.getType() == TemplateItemType.SINGLE) {
                        findAtRoot = root;
                        break;
                    }
                }
                if (findAtRoot != null) {
                    // 取消一切状态选中

                    //1. 取消以前的选中状态
                    if (defaultGroup != null) {
                        int position = defaultGroup.getPosition();
                        if (position >= 0) {
                            groups.get(position).setSelected(false);
                        }
                    }

                    // Collapses the group holding the previous child selection and deselects that
                    // child if its index is still in range.
                    if (selectedChild != null && selectedGroupIndex >= 0) {
                        TemplateGroup group = groups.get(selectedGroupIndex);
                        group.setExpanded(false);
                        List<TemplateChild2> childList = group.getChildList();
                        if (childList != null && 0 <= selectedChildIndex && selectedChildIndex < childList.size()) {
                            childList.get(selectedChildIndex).setSelected(false);
                        }
                    }

                    if (expandedGroup != null) {
                        int position = expandedGroup.getPosition();
                        if (position >= 0) {
                            groups.get(position).setExpanded(false);
                        }
                    }

                    // 设置显示状态的参数 defaultGroup

                    if (hasStoreGroup()) {
                        // The selected flag goes on index 1 or 0 according to the store rule,
                        // while the new defaultGroup event wraps findAtRoot.
                        groups.get(1).setSelected(true);
                        defaultGroup = new GroupClickEvent(1, findAtRoot);
                        selectedGroupIndex = 1;
                    } else {
                        groups.get(0).setSelected(true);
                        defaultGroup = new GroupClickEvent(0, findAtRoot);
                        selectedGroupIndex = 0;
                    }

                    // resetGroups runs before the group list is handed back to the adapter with
                    // the flags set above.
                    adapter.resetGroups();

                    // 重置子关联
                    selectedChildIndex = -1;
                    selectedChild = null;

                    // 重置当前显示的组
                    currentGroup = findAtRoot;

                    adapter.setGroups(groups, true);
                }
            }
        } else {
            // 选中对应的模板

            for (int i = 0; i < groups.size(); i++) {
                TemplateGroup parent = groups.get(i);
                List<TemplateChild2> childList = parent.getChildList();
                for (int j = 0; j < childList.size(); j++) {
                    TemplateChild2 child = childList.get(j);
                    if (child != null && templateDataSource != null) {
                        // Looked up for each non-null child; a null templateDataSource means no
                        // child can match, and the method does nothing.
                        long targetId2 = templateDataSource.getTemplateIdAt(templateId);
                        if (child.getTemplateId() == targetId2) { // 判断是否是当前模板
                            // The default group loses its selected flag because a child selection
                            // is about to take over.
                            if (hasStoreGroup()) {
                                groups.get(1).setSelected(false);
                            } else {
                                groups.get(0).setSelected(false);
                            }

                            //1. 取消以前的选中状态
                            if (selectedChild != null) {

                                int l_index = selectedChild.getGroupIndex();
                                int c_index = selectedChild.getChildIndex();

                                if (l_index >= 0 && c_index >= 0) {
                                    // 取消以前的选中状态

                                    TemplateGroup group = groups.get(l_index);
                                    if (group != null) {
                                        TemplateChild2 child2 = null;
                                        if (group.getChildList() != null && c_index < group.getChildList().size()) {
                                            child2 = group.getChildList().get(c_index);
                                        }

                                        // A previous child in another group is deselected and its
                                        // group collapsed; in the same group a different child is
                                        // only deselected; the same child is left as it is and
                                        // reselected below.
                                        if (selectedGroupIndex != i) {
                                            // 之前选中的在其他组：取消选中并收起该组
                                            if (child2 != null) {
                                                child2.setSelected(false);
                                            }
                                            group.setExpanded(false);
                                        } else if (selectedChildIndex != j) {
                                            // 同一组的其他子项：取消选中
                                            if (child2 != null) {
                                                child2.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            }

                            int position = i;
                            child.setSelected(true);
                            // The event has no view holder, unlike the events from taps.
                            selectedChild = new ChildClickEvent(i, j, child, null);

                            selectedGroupIndex = position;
                            selectedChildIndex = j;

                            defaultGroup = null;

                            currentGroup = parent;
                            // Records the parent as the expanded group without setting its
                            // expanded flag; expandSelectedGroup later checks
                            // currentGroup.isExpanded to decide whether to expand it.
                            expandedGroup = new GroupClickEvent(position, parent);
                            adapter.setGroups(groups, true);

                            // Stops at the first matching child, so duplicate template ids select
                            // only the earliest.
                            return;
                        }
                    }
                }
            }
        }
    }

    public void expandGroupIfIdle(final int groupIndex) {
        // Expands only while at most one download is recorded; with two groups still in
        // loadingTemplates, the call does nothing.
        int downloadingCount = loadingTemplates.size();
        if (downloadingCount <= 1) {
            adapter.expandGroup(groupIndex);
            adapter.getGroups().get(groupIndex).setExpanded(true);
            adapter.notifyGroupChanged(groupIndex);
            // onGroupExpanded adds its own 500 ms delay, so the scroll runs about 800 ms after
            // this call; exceptions from it are logged rather than thrown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        onGroupExpanded(groupIndex);
                    } catch (Exception e) {
                        AppLogger.logError(e);
                    }
                }
            }, 300);
        }
    }

    /**
     * Same sequence as expandGroupIfIdle without the download gate.
     */
    public void expandGroup(final int groupIndex) {
        adapter.expandGroup(groupIndex);
        adapter.getGroups().get(groupIndex).setExpanded(true);
        adapter.notifyGroupChanged(groupIndex);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    onGroupExpanded(groupIndex);
                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }
        }, 300);
    }

    /**
     * Progress −1 means failure and −2 means reset; any other value is treated as ordinary
     * progress.
     */
    public void updateDownloadState(String groupId, int progress) {
        if (groupId == null) {
            return;
        }

        TemplateInfo info = TemplateManager2.getInstance().findTemplate(groupId);
        if (info == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        // An id not present in groups resolves to index 0.
        int index = findGroupIndex(groupId);
        adapter.getGroups().get(index).setProgress(progress);
        // The new progress is always stored on the group, but the redraw is skipped while the list
        // is scrolling.
        if (mRecyclerView != null && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyGroupChanged(index);
        }

        loadingTemplates.put(groupId, progress);

        int nState = 0;

        // Failure sets download state 2, notifies the listener with the group index and maps to
        // nState 6; reset clears progress and download state, redraws and maps to nState 1.
        if (progress == -1) {
            adapter.getGroups().get(index).setDownloadState(2);
            if (listener != null) {
                listener.onDownloadFailed(index);
            }
            nState = 6;
        } else if (progress == -2) {
            adapter.getGroups().get(index).setProgress(0);
            adapter.getGroups().get(index).setDownloadState(0);
            adapter.notifyGroupChanged(index);
            nState = 1;
        } else {
            // Ordinary progress ends here, so the group stays in loadingTemplates and
            // TemplateManager2 is not updated.
            return;
        }

        // Only the two final outcomes write nState into the TemplateInfo, persist it through
        // updateTemplate and remove the group from the in-flight map.
        info.nState = nState;
        TemplateManager2.getInstance().updateTemplate(groupId);
        loadingTemplates.remove(groupId);
    }

    /**
     * 刷新组状态
     */
    public void refreshGroupStates() {

        if (groups == null){
            return;
        }

        // Groups that are null or have no id are skipped; every other group gets its state from
        // CloudMgtUtil and a redraw when the adapter exists.
        for (int i = 0; i < groups.size(); i++) {
            TemplateGroup group = groups.get(i);
            if (group == null || group.getGroupId() == null) {
                continue;
            }

            int state = CloudMgtUtil.getGroupState(context, group.getGroupId());

            group.setState(state);
            if (adapter != null) {
                adapter.notifyGroupChanged(i);
            }
        }
    }

    /**
     * Returns the first match, and 0 when nothing matches or the list is empty or null, so callers
     * cannot tell a miss from group 0; groupId must be non-null.
     */
    private int findGroupIndex(String groupId) {
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groupId.equals(groups.get(i).getGroupId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 重置组状态
     */
    private void resetState() {
        // 组件收起来
        if (lastExpandedIndex != -1) {
            // The last expanded group is collapsed through the adapter only if it exists; the
            // indices are cleared either way.
            if (adapter != null) {
                adapter.collapseGroup(lastExpandedIndex);
                adapter.getGroups().get(lastExpandedIndex).setExpanded(false);
            }
        }
        lastExpandedIndex = -1;
        selectedGroupIndex = -1;
        selectedChildIndex = -1;
        defaultGroup = null;
        selectedChild = null;
        expandedGroup = null;
    }

    public void selectFirstChild() {
        // Runs only when there is no STORE group, then selects child 0 of group 1; it needs at
        // least two groups and a non-empty child list in group 1, and any exception is caught and
        // printed.
        if (hasStoreGroup() == false) {
            if (groups != null && groups.size() > 0) {
                try {
                    groups.get(0).setSelected(false);

                    if (selectedChild != null) {
                        //1. 取消以前的选中状态
                        if (selectedGroupIndex != 1) {
                            // 收起之前选中的组
                            groups.get(selectedChild.getGroupIndex()).setExpanded(false);
                        }

                        // The previous child is deselected unless the old selection was exactly
                        // group 1, child 0, the target about to be selected.
                        if (selectedGroupIndex != 1 || selectedChildIndex != 0) {
                            // 取消之前选中的子项
                            groups.get(selectedChild.getGroupIndex()).getChildList().get(selectedChild.getChildIndex()).setSelected(false);
                        }
                    }

                    groups.get(1).getChildList().get(0).setSelected(true);
                    selectedChild = new ChildClickEvent(1, 0, groups.get(1).getChildList().get(0), null);

                    selectedGroupIndex = 1;
                    selectedChildIndex = 0;
                    defaultGroup = null;

                    currentGroup = groups.get(1);
                    expandedGroup = new GroupClickEvent(1, groups.get(1));
                    // The child is selected through the data flags and handed back to the adapter,
                    // not through view holders.
                    adapter.setGroups(groups, true);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void expandSelectedGroup() {
        // Needs a prior programmatic selection, which sets currentGroup; a group-only selection
        // from a tap does not.
        if (selectedGroupIndex != -1 && currentGroup != null) {
            if (currentGroup.isExpanded()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms later and reads selectedGroupIndex at that time, not when it
                        // was posted; with a store group, indices 0 and 1 both scroll to the
                        // start.
                        if (hasStoreGroup() && selectedGroupIndex <= 1) {
                            scrollToPosition(0);
                        } else {
                            scrollToPosition(selectedGroupIndex);
                        }
                    }
                }, 500);
            } else {
                // 展开选中的组件
                adapter.expandGroup(selectedGroupIndex);
                adapter.getGroups().get(selectedGroupIndex).setExpanded(true);
                adapter.notifyGroupChanged(selectedGroupIndex);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onGroupExpanded(selectedGroupIndex);
                    }
                }, 300);
            }
        }
    }

    public void expandGroupByTemplateId(long templateId) {
        // Compares the raw templateId with each child's id, unlike selectTemplate, which maps it
        // through the data source first; the first group containing a match is expanded.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null) {
                List<TemplateChild2> childList = groups.get(i).getChildList();

                if (childList != null) {
                    for (int j = 0; j < childList.size(); j++) {
                        if (childList.get(j) != null && childList.get(j).getTemplateId() == templateId) {
                            expandGroup(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    // 组展开后滚动到对应位置，并收起上一个展开的组
    @Override
    public void onGroupExpanded(final int groupIndex) {

        // The scroll is scheduled even when the same group is expanded again; with a store group,
        // indices 0 and 1 scroll to position 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasStoreGroup() && (groupIndex == 0 || groupIndex == 1)) {
                    scrollToPosition(0);
                } else {
                    scrollToPosition(groupIndex);
                }
            }
        }, 500);

        // Re-expanding the current group leaves the expansion bookkeeping unchanged.
        if (groupIndex == lastExpandedIndex) {
            return;
        }

        // For example, with lastExpandedIndex 3, expanding group 5 collapses group 3 and records
        // 5.
        if (lastExpandedIndex != -1) {
            // 收起上一个展开的组
            if (adapter != null) {
                adapter.collapseGroup(lastExpandedIndex);
                adapter.getGroups().get(lastExpandedIndex).setExpanded(false);
            }
        }

        lastExpandedIndex = groupIndex;
    }

    // 组收起时更新展开状态
    @Override
    public void onGroupCollapsed(int groupIndex) {
        // Only clears the flag; lastExpandedIndex keeps pointing at the collapsed group.
        adapter.getGroups().get(groupIndex).setExpanded(false);
    }

    private void scrollToPosition(int position) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // A target at or before the first visible item is scrolled into view with
        // smoothScrollToPosition, without later edge alignment.
        if (position <= firstVisible) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisible) {
            // 已经在可视区域，直接计算滚动距离
            if (ClickGuard.isRtl()) {
                // For a visible target the exact offset is known: with items 2 to 5 visible,
                // target 4 uses child 2's edge, measured the same way as in ScrollSyncListener.
                mRecyclerView.smoothScrollBy(
                        mRecyclerView.getChildAt(position - firstVisible).getRight() - ScreenMetrics.getInstance().screenWidth, 0);
            } else {
                mRecyclerView.smoothScrollBy(
                        mRecyclerView.getChildAt(position - firstVisible).getLeft(), 0);
            }
        } else {
            // 目标在可视区域之后，先滚到目标，等待滚动结束后再对齐
            mRecyclerView.smoothScrollToPosition(position);
            // A target past the last visible item has no view to measure yet, so the alignment is
            // deferred to ScrollSyncListener once scrolling goes idle.
            pendingScrollPosition = position; // 标记要滚动到的目标
            pendingScroll = true; // 标记需要继续滚动
        }
    }


    /**
     * Implemented by the owner of this view; the itemListener callbacks and updateDownloadState
     * call it, and onDownloadFailed receives the index from findGroupIndex.
     */
    public interface SelectionListener {
        void onGroupSelected(GroupClickEvent groupClickEvent);

        void onSelectionCleared();

        void onChildSelected(ChildClickEvent childClickEvent);

        void onGroupClicked(GroupClickEvent groupClickEvent);

        void onGroupDownloadRequested(GroupClickEvent groupClickEvent);

        void onDownloadFailed(int position);
    }
}
