/*
 * Feeds a RecyclerView grid with saved project drafts, a trailing create tile and an optional
 * footer view, and reports taps to a DraftActionListener. getItemCount, getItemViewType,
 * isMoreItem, isFooterPosition and getEntityAt all derive the layout from the list size,
 * selectMode and whether footerView is set, so a change to the layout rule in one of them has to
 * be matched in the others. Selection state lives in selectedItems. Each bound draft tags its item
 * view and operate icon with its position so the click handlers can read it back. Listener objects
 * in the same package reach the private handlers through the static dispatch methods.
 */
package com.selvanex.teldedex.editor.studio;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.event.JoinEventInfo;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.mobile.component.utils.widget.RoundCornerImageView;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DraftAdapter";
    /**
     * Number of drafts shown before the footer cell; with a footer set, drafts from this index
     * onward sit one adapter position later.
     */
    private static final int MAX_COUNT = 5;
    /**
     * The create tile branch in onBindViewHolder only applies after this position.
     */
    private static final int FIRST_DRAFT_INDEX = 0;
    
    /**
     * Externally supplied view shown in the footer cell; when non-null it adds one position to
     * getItemCount.
     */
    private View footerView;
    private final Activity activity;
    /**
     * Drafts in display order, held by reference, so removeItem also changes the list the caller
     * passed in.
     */
    private List<DBProject> mList;
    /**
     * Selected drafts keyed by the position onItemClick received or by the list index selectAll
     * used; onBindViewHolder shows the overlay for a position only when it has a key here.
     */
    private final Map<Integer, DBProject> selectedItems = new HashMap<>();
    /**
     * When true, the create tile is dropped, the operate icon and copy badge are hidden, and
     * tapping a draft toggles its selection instead of opening it.
     */
    private boolean selectMode;
    private DraftActionListener listener = null;
    /**
     * View type returned for the footer cell; the other two view types are layout resource ids.
     */
    private final int adViewType = 100;

    public DraftAdapter(Activity activity, boolean selectMode) {
        this.activity = activity;
        this.selectMode = selectMode;
    }

    public void setListener(DraftActionListener listener) {
        this.listener = listener;
    }


    /**
     * Handles a tap on the create tile: logs the click, forwards a join event with a fixed type to
     * the editor service, then tells the listener.
     */
    private void onJoinClick(View view) {
        ClickLogger.logClick("4002");
        JoinEventInfo eventInfo = new JoinEventInfo();
        eventInfo.type = 401;
        handleJoinEvent(activity, eventInfo);
        if (listener != null) {
            listener.onJoinClick();
        }
    }

    /**
     * Does nothing when no IEditorService is registered; the event's extra field is passed through
     * as given.
     */
    private void handleJoinEvent(Activity activity, JoinEventInfo eventInfo) {
        IEditorService service = BizServiceManager.getService(IEditorService.class);
        if (service != null) {
            service.handleJoinEventInfo(activity, null, eventInfo.type, eventInfo.extra);
        }
    }

    /**
     * Builds the Glide cache signature: the path alone when the file is missing, otherwise the
     * path plus the last-modified time, so a rewritten thumbnail at the same path gets a new key
     * and is reloaded.
     */
    private String getDraftKey(String filePath) {
        File file = new File(filePath);
        String key = filePath;
        if (file.exists()) {
            Log.d(TAG, "[getDraftKey] " + filePath + file.lastModified());
            key += file.lastModified();
        }
        return key;
    }

    /**
     * Maps an adapter position to a list index. With a footer, every position after MAX_COUNT is
     * shifted back by one: with seven drafts and a footer, position 6 reads list index 5. Returns
     * null for positions with no draft, such as the create tile at the end.
     */
    private DBProject getEntityAt(int position) {
        int realIndex = position;
        if (footerView != null && position > MAX_COUNT) {
            realIndex--;
        }

        int count = mList == null ? 0 : mList.size();
        if (count == 0 || realIndex < 0 || realIndex >= count) {
            return null;
        }
        return mList.get(realIndex);
    }

    /**
     * The create tile shows only outside select mode and while there are one to five drafts; six
     * or more hides it.
     */
    private boolean shouldShowJoinBanner() {
        return !selectMode && mList != null && mList.size() > 0 && mList.size() < 6;
    }

    /**
     * With MAX_COUNT or more drafts the footer is fixed at position MAX_COUNT, between drafts;
     * with fewer it takes the last position. Expects mList to be non-null.
     */
    private boolean isFooterPosition(int position) {
        if (mList.size() >= MAX_COUNT && position == MAX_COUNT && footerView != null) {
            return true;
        }
        if (isListSmallerThan(MAX_COUNT)) {
            return footerView != null && position == getItemCount() - 1;
        }
        return false;
    }

    private boolean isListSmallerThan(int maxCount) {
        return mList.size() > 0 && mList.size() < maxCount;
    }

    private boolean isMoreItem(int position) {
        // 在达到上限前，把「新建草稿」放在列表最后；达到上限后则不展示该入口。
        if (!shouldShowJoinBanner()) {
            return false;
        }

        // footer 占用一个位置时，需要把最后位置让给 footer 本身
        int moreItemIndex = getItemCount() - (isListSmallerThan(MAX_COUNT) && footerView != null ? 2 : 1);
        // Three drafts with a footer give 5 positions: the tile is at 3 and the footer at 4. Five
        // drafts with a footer give 7: the footer is at 5 and the tile at 6.
        return position == moreItemIndex;
    }

    /**
     * Clears every selection and rebinds all items so their overlays disappear.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the selected drafts in HashMap iteration order, which need not match display order.
     */
    public List<DBProject> getSelectedItems() {
        List<DBProject> selected = new ArrayList<>();
        for (int index : selectedItems.keySet()) {
            selected.add(selectedItems.get(index));
        }
        return selected;
    }

    /**
     * Keys each draft by its list index, then rebinds all items.
     */
    public void selectAll() {
        for (int i = 0; i < mList.size(); i++) {
            selectedItems.put(i, mList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a list index, not an adapter position, or -1 when the list is null, empty or has no
     * draft with that id.
     */
    public int findPositionById(long projectId) {
        int position = -1;
        if (mList == null || mList.isEmpty()) {
            return position;
        }
        // the last matching entry wins
        for (int i = 0; i < mList.size(); i++) {
            DBProject draft = mList.get(i);
            if (draft._id == projectId) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Setting the same instance again skips the full refresh; passing null removes the footer
     * cell.
     */
    public void setFooterView(View view) {
        if (footerView == view) {
            return;
        }
        this.footerView = view;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<DBProject> getDataList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        int listSize = mList.size();
        int insertedItemCount = shouldShowJoinBanner() ? 1 : 0; // 添加按钮项目
        int footerCount = footerView != null ? 1 : 0;
        // Three drafts outside select mode, with a footer, give 3 + 1 + 1 = 5 positions.
        return listSize + insertedItemCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // In select mode every position except the footer uses the draft layout. The create tile
        // is checked before the footer.
        if (getItemCount() == 0) {
            return LayoutIds.editorStudioGridCommItemLayoutNew;
        }
        if (isMoreItem(position)) {
            return LayoutIds.editorStudioGridCommItemCreateLayout;
        } else if (isFooterPosition(position)) {
            return adViewType;
        }
        return LayoutIds.editorStudioGridCommItemLayoutNew;
    }

    /**
     * When attached to a GridLayoutManager, every cell, including the create tile and the footer,
     * takes exactly one span. Any other layout manager, or a grid reporting no spans, is left
     * untouched.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }

        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int spanCount = gridLayoutManager.getSpanCount();
        if (spanCount <= 0) {
            return;
        }
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // SpanSize to 1 for every item
                return 1;
            }
        });
    }

    /**
     * Binds one of three cell kinds. The create tile only gets its click handler. The footer cell
     * gets footerView moved into it. Draft cells get their cover, duration, selection overlay,
     * badge, icon and listeners. Positions with no draft behind them are left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG,
                getItemViewType(position)
                        + ":" + holder.itemView.getMeasuredWidth()
                        + "\t,\t" + holder.itemView.getMeasuredHeight());

        // The create tile never sits at position 0, because it only shows when at least one draft
        // comes before it.
        if (position > FIRST_DRAFT_INDEX && isMoreItem(position)) {
            DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
            DraftViewHolder.getItemContainer(draftViewHolder).setOnClickListener(new FooterClickListener(this));
            return;
        } else if (isFooterPosition(position)) {
            ((FooterViewHolder) holder).setContent(footerView);
            return;
        }

        DBProject entity = getEntityAt(position);
        if (entity == null) {
            return;
        }

        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
        // Prefers the exported cover and falls back to the thumbnail when exportCoverPath is null
        // or empty; the cache signature is built from the thumbnail path either way.
        String coverPathOrUrl = TextUtils.isEmpty(entity.exportCoverPath) ? entity.thumbnail : entity.exportCoverPath;
        Glide.with(activity)
                .load(coverPathOrUrl)
                .apply(RequestOptions.signatureOf(new ObjectKey(getDraftKey(entity.thumbnail))))
                .into(DraftViewHolder.getCoverImage(draftViewHolder));

        String durationText = ClickGuard.formatDuration(entity.duration);
        DraftViewHolder.getDurationText(draftViewHolder).setText(durationText);

        // onItemLongClick reads this tag back from the item view, and onMoreClick reads it back
        // from the operate icon.
        draftViewHolder.itemView.setTag(position);
        DraftViewHolder.getCheckBox(draftViewHolder).setTag(position);
        boolean isSelected = selectedItems.get(position) != null;
        if (isSelected) {
            DraftViewHolder.getSelectedOverlay(draftViewHolder).setVisibility(View.VISIBLE);
        } else {
            DraftViewHolder.getSelectedOverlay(draftViewHolder).setVisibility(View.GONE);
        }
        DraftViewHolder.getCheckBox(draftViewHolder).setVisibility(selectMode ? View.GONE : View.VISIBLE);

        boolean isCopyProject = entity.isCopy;
        // The copy badge shows only for copied projects and only outside select mode.
        DraftViewHolder.getBadgeView(draftViewHolder).setVisibility(selectMode || !isCopyProject ? View.GONE : View.VISIBLE);


        DraftViewHolder.getCheckBox(draftViewHolder).setImageResource(
                selectMode ? EditorDrawableIds.editorDraftWhiteDeleteIcon : EditorDrawableIds.editorDraftItemOperateIcon);

        bindItemListeners(draftViewHolder, entity, position);
    }

    /**
     * Listeners are recreated on every bind so they capture the current position and entity;
     * removeItem relies on rebinding shifted items to refresh them.
     */
    private void bindItemListeners(DraftViewHolder holder, DBProject entity, int position) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, entity));
        holder.itemView.setOnLongClickListener(new com.selvanex.teldedex.editor.studio.ItemLongClickListener(this, entity));
        DraftViewHolder.getCheckBox(holder).setOnClickListener(new ItemMoreClickListener(this, entity));
    }

    /**
     * Static bridges let the package-level listener classes reach the adapter's private handlers.
     */
    public static void dispatchMoreClick(DraftAdapter adapter, DBProject entity, View view) {
        adapter.onMoreClick(entity, view);
    }

    public static void dispatchItemClick(DraftAdapter adapter, int position, DBProject entity, View view) {
        adapter.onItemClick(position, entity, view);
    }

    public static void dispatchJoinClick(DraftAdapter adapter, View view) {
        adapter.onJoinClick(view);
    }

    public static boolean dispatchLongClick(DraftAdapter adapter, DBProject entity, View view) {
        return adapter.onItemLongClick(entity, view);
    }

    /**
     * Taps that come too soon after the previous one are dropped. In select mode the tap toggles
     * the position in selectedItems and reports the new state; nothing is notified here, so the
     * overlay only changes on the next bind. Outside select mode the listener is asked to open the
     * draft.
     */
    private void onItemClick(int position, DBProject entity, View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        boolean selected = false;
        if (selectMode) {
            if (selectedItems.containsKey(position)) {
                selectedItems.remove(position);
                selected = false;
            } else {
                selectedItems.put(position, entity);
                selected = true;
            }
            if (listener != null) {
                listener.onSelectChanged(entity, selected);
            }
        } else {
            if (listener != null) {
                listener.onItemClick(entity);
            }
        }
    }


    /**
     * Reads the position tag from the long-pressed item view; returns true, consuming the press,
     * only when a listener exists to handle it.
     */
    private boolean onItemLongClick(DBProject entity, View view) {
        int position = (int) view.getTag();
        if (position >= 0) {
            if (listener != null) {
                listener.onItemLongClick(entity);
                return true;
            }
        }
        return false;
    }

    /**
     * The tag comes from the operate icon, set in onBindViewHolder, and is passed on together with
     * the entity.
     */
    private void onMoreClick(DBProject entity, View view) {
        int position = (int) view.getTag();
        if (listener != null) {
            listener.onMoreClick(view, entity, position);
        }
    }

    /**
     * Chooses the holder by view type. The footer type wraps footerView in an inflated
     * FrameLayout, and the draft layout gets a full DraftViewHolder. Anything else is treated as
     * the create tile, which only needs its container.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == adViewType) {
            View adView = LayoutInflater.from(activity).inflate(
                    LayoutIds.editorViewDraftListAd, null);
            if (adView instanceof FrameLayout) {
                // 把footerView添加到FrameLayout中
                if (footerView.getParent() != null) {
                    // A view can have only one parent, so footerView is detached from its current
                    // ViewGroup before it is added here.
                    if (footerView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) footerView.getParent()).removeView(footerView);
                        ((FrameLayout) adView).addView(footerView);
                    }
                } else {
                    ((FrameLayout) adView).addView(footerView);
                }
            }
            // The inflated ad layout's root must be a FrameLayout, because FooterViewHolder casts
            // it.
            return new FooterViewHolder(adView);
        } else if (viewType == LayoutIds.editorStudioGridCommItemLayoutNew) {
            View entityView = LayoutInflater.from(activity).inflate(
                    viewType, null);
            return new DraftViewHolder(entityView, false);
        } else {
            View createView = LayoutInflater.from(activity).inflate(
                    LayoutIds.editorStudioGridCommItemCreateLayout, null);
            return new DraftViewHolder(createView, true);
        }
    }

    /**
     * Removes the draft at a list index and sends the narrowest notification that keeps positions
     * correct; oldCount has to be read before the removal.
     */
    public void removeItem(int position) {
        int oldCount = getItemCount();
        mList.remove(position);
        if (mList.isEmpty()) {
            // The create tile and the footer go with the last draft.
            notifyItemRangeRemoved(0, oldCount);
            return;
        }
        // Six drafts with a footer give 7 positions; after one removal, 5 drafts plus the tile
        // plus the footer still give 7.
        if (getItemCount() == oldCount) {
            // The create tile took the place of the removed draft.
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position);
        // Rebinds from the removed position to the end so captured positions and tags move down
        // with their drafts.
        if (position != getItemCount() - 1) {
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    /**
     * No notify call is made here, so the caller has to trigger a refresh.
     */
    public void setDataList(List<DBProject> entityList) {
        this.mList = entityList;
    }

    /**
     * Holds the views of a draft cell; for the create tile only itemContainer is looked up and the
     * other fields stay null.
     */
    public class DraftViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup itemContainer;
        private RoundCornerImageView coverImage;
        private ImageView checkBox;
        private ImageView badgeView;
        private TextView durationText;
        private View selectedOverlay;

        public DraftViewHolder(View view, boolean onlyInitContainer) {
            super(view);
            itemContainer = view.findViewById(ViewIds.rlStudioDraftItemId);
            if (!onlyInitContainer) {
                coverImage = view.findViewById(ViewIds.studioImgProjectThumbId);
                checkBox = view.findViewById(ViewIds.studioImgOperateId);
                badgeView = view.findViewById(ViewIds.studioItemCopyId);
                durationText = view.findViewById(ViewIds.studioItemTimeDurationId);
                selectedOverlay = view.findViewById(ViewIds.studioDelSelectId);
            }
        }

        /**
         * Static accessors used by onBindViewHolder to reach the holder's private views.
         */
        public static ViewGroup getItemContainer(DraftViewHolder holder) {
            return holder.itemContainer;
        }

        public static RoundCornerImageView getCoverImage(DraftViewHolder holder) {
            return holder.coverImage;
        }

        public static TextView getDurationText(DraftViewHolder holder) {
            return holder.durationText;
        }

        public static ImageView getCheckBox(DraftViewHolder holder) {
            return holder.checkBox;
        }

        public static View getSelectedOverlay(DraftViewHolder holder) {
            return holder.selectedOverlay;
        }


        public static ImageView getBadgeView(DraftViewHolder holder) {
            return holder.badgeView;
        }
    }

    /**
     * Wraps the footer cell, whose root view must be a FrameLayout.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout adContainer;

        public FooterViewHolder(View view) {
            super(view);
            adContainer = (FrameLayout) view;
        }


        /**
         * Empties the container, detaches the view from any ViewGroup parent and adds it. A null
         * view is ignored. A view whose parent is not a ViewGroup is not added, so the container
         * stays empty.
         */
        public void setContent(View view) {
            if (view == null) {
                return;
            }
            if (adContainer.getChildCount() != 0) {
                adContainer.removeAllViews();
            }
            if (view.getParent() != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                } else {
                    return;
                }
            }
            adContainer.addView(view);
        }
    }

    /**
     * Only switches the flag: selection is kept and no refresh is sent, so the caller has to
     * notify the adapter for cells to redraw.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.selectMode = multiSelect;
    }

    public boolean isMultiSelect() {
        return selectMode;
    }
}
