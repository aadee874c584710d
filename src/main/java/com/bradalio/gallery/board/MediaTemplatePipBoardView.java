/*
 * Manages a fixed set of template picture-in-picture slots shown on a KitTimeLine, filling the
 * chosen slot as media arrives and then moving the choice along. chosenIndex is the shared state:
 * addMediaItem, selectChosenItem, swapMedia and the clip-clear callback change it, then
 * refreshMediaViewTypes restamps every slot's view type from it before refreshAllClips redraws.
 * initViews must run first: it binds timeLine, wires the click, swap and clear callbacks, and
 * loads the configured slot list through loadTemplateMedia. The config's pip texts act as guards,
 * so several operations do nothing when a needed text is empty.
 */
package com.bradalio.gallery.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.selvanex.teldedex.common.AppLog;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaTemplatePipInfo;
import com.bradalio.gallery.widget.kit.supertimeline.view.KitTimeLine;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.BaseMediaBoardView;
import unnamed.ClipListener;
import unnamed.GalleryConfig;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MediaTemplatePipBoardView extends BaseMediaBoardView {
    public static final String TAG = "MediaTemplatePipBoardView";

    public KitTimeLine timeLine;

    /**
     * Slot index that the next added media fills. It starts at 0; Integer.MAX_VALUE marks that no
     * slot is chosen, and is set once the last empty slot is filled or a chosen slot on a full
     * board is replaced.
     */
    public int chosenIndex;

    public MediaTemplatePipBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves chosenIndex to the first slot whose file path is empty. chosenIndex keeps its value
     * when no slot is empty, or when a null entry is reached before an empty one.
     */
    public final void findFirstEmptyIndex(List<MediaModel> listMedia) {
        if (listMedia == null || listMedia.size() == 0) {
            return;
        }
        for (int i = 0; i < listMedia.size(); i++) {
            MediaModel mediaModel = listMedia.get(i);
            if (mediaModel == null) {
                return;
            }
            if (!TextUtils.isEmpty(mediaModel.getFilePath())) {
                continue;
            }
            chosenIndex = i;
            break;
        }
    }

    public final void refreshMediaViewTypes(List<MediaModel> listMedia) {
        if (listMedia == null || listMedia.size() == 0) {
            return;
        }
        for (int i = 0; i < listMedia.size(); i++) {
            MediaModel mediaModel = listMedia.get(i);
            updateMediaViewType(mediaModel, i);
        }
    }

    /**
     * True only when the config supplies a non-empty limit-full text, the timeline holds at least
     * one slot, and each slot is non-null with a file path.
     */
    public final boolean isFull() {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null || galleryConfig.getTemplatePipInfo() == null
            || TextUtils.isEmpty(galleryConfig.getTemplatePipInfo().getLimitFullText())) {
            return false;
        }
        if (timeLine == null || timeLine.getListBean() == null
            || timeLine.getListBean().size() == 0) {
            return false;
        }
        List<MediaModel> listMedia = timeLine.getListBean();
        for (MediaModel media : listMedia) {
            if (media == null || TextUtils.isEmpty(media.getFilePath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts null or path-less slots under the same guards as isFull. It returns 0 when a guard
     * fails, so 0 here does not by itself mean the board is full.
     */
    public final int countEmptySlots() {
        int totalEmptySlots = 0;
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null || galleryConfig.getTemplatePipInfo() == null
            || TextUtils.isEmpty(galleryConfig.getTemplatePipInfo().getLimitFullText())) {
            return totalEmptySlots;
        }
        if (timeLine == null || timeLine.getListBean() == null
            || timeLine.getListBean().size() == 0) {
            return totalEmptySlots;
        }
        List<MediaModel> listMedia = timeLine.getListBean();
        for (MediaModel media : listMedia) {
            if (media == null || TextUtils.isEmpty(media.getFilePath())) {
                totalEmptySlots++;
            }
        }
        return totalEmptySlots;
    }

    /**
     * True when some slot has a file path. The scan stops with false at the first null slot, so
     * filled slots after it do not count.
     */
    public final boolean hasAnyMedia(List<MediaModel> listMedia) {
        if (listMedia == null || listMedia.size() == 0) {
            return false;
        }
        for (MediaModel media : listMedia) {
            if (media == null) {
                return false;
            }
            if (!TextUtils.isEmpty(media.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next button is enabled as soon as one slot holds media, not only when every slot does.
     */
    public final void updateConfirmEnabled() {
        if (timeLine == null || nextButton == null) {
            return;
        }
        boolean enable = hasAnyMedia(timeLine.getListBean());
        nextButton.setEnabled(enable);
    }

    public boolean containsMedia(MediaModel mediaModel) {
        if (mediaModel == null) {
            return false;
        }
        List<MediaModel> listMedia = timeLine.getListBean();
        final int SIZE = listMedia.size();
        for (int i = 0; i < SIZE; i++) {
            MediaModel media = listMedia.get(i);
            // The scan ends with false at the first null or id-less slot, even if a matching slot
            // comes after it.
            if (media == null || TextUtils.isEmpty(media.getId())) {
                return false;
            }
            if (media.getId().equals(mediaModel.getId())) {
                return true;
            }
        }
        return false;
    }

    public int indexOfMedia(MediaModel mediaModel) {
        if (mediaModel == null || timeLine == null || timeLine.getListBean() == null) {
            return -1;
        }
        List<MediaModel> listMedia = timeLine.getListBean();
        final int SIZE = listMedia.size();
        for (int i = 0; i < SIZE; i++) {
            MediaModel media = listMedia.get(i);
            // Same early stop as containsMedia, but reported as -1.
            if (media == null || TextUtils.isEmpty(media.getId())) {
                return -1;
            }
            if (media.getId().equals(mediaModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scrolls to the slot stamped type 3 (empty and chosen) if one exists, otherwise to the given
     * model, which is the slot just filled when no empty slot is chosen.
     */
    public final void updateSelectAddItem(MediaModel mediaModel) {
        if (timeLine == null) {
            return;
        }
        MediaModel selectAddModel = getSelectAddModel();
        if (selectAddModel == null) {
            timeLine.smoothScrollToModel(mediaModel);
        } else {
            timeLine.smoothScrollToModel(selectAddModel);
        }
    }

    private MediaModel getSelectAddModel() {
        if (timeLine == null || timeLine.getListBean() == null
            || timeLine.getListBean().size() == 0) {
            return null;
        }
        for (MediaModel media : timeLine.getListBean()) {
            if (media == null) {
                return null;
            }
            if (3 == media.getMediaViewType()) {
                return media;
            }
        }
        return null;
    }

    /**
     * Fills the chosen slot with mediaModel's content through coverItem, then picks the next
     * chosen slot. Trace with slots [A, empty, empty] and chosenIndex 1: two slots are empty, so
     * slot 1 is covered and findFirstEmptyIndex moves chosenIndex to 2. The next add sees one
     * empty slot, covers slot 2 and sets MAX_VALUE. A further add finds the board full with
     * MAX_VALUE and only shows the limit-full toast.
     */
    @Override public void addMediaItem(MediaModel mediaModel, boolean autoSplit) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null) {
            return;
        }
        if (galleryConfig.getTemplatePipInfo() == null || mediaModel.getDuration() < 0
            || TextUtils.isEmpty(galleryConfig.getTemplatePipInfo().getLimitAddText())
            || TextUtils.isEmpty(galleryConfig.getTemplatePipInfo().getLimitFullText())
            || chosenIndex < 0) {
            AppLog.log(TAG + " : " + "addMediaItem params error");
            return;
        }
        // Counted before any slot changes, so onlyOneEmpty means the slot filled now is the last
        // empty one.
        int countEmpty = countEmptySlots();
        List<MediaModel> listMedia = timeLine.getListBean();
        if (listMedia == null || listMedia.size() == 0) {
            return;
        }
        boolean onlyOneEmpty = (countEmpty == 1);
        boolean full = isFull();
        // The board is full and no slot is chosen, so nothing can be replaced and the user only
        // sees the limit text.
        if (full && chosenIndex == Integer.MAX_VALUE) {
            Toast.makeText(getContext(), galleryConfig.getTemplatePipInfo().getLimitFullText(),
                Toast.LENGTH_SHORT).show();
            return;
        }
        MediaModel chosenMedia = timeLine.getMediaModel(chosenIndex);
        if (chosenMedia == null && !full) {
            return;
        }
        // Filling the last empty slot leaves nothing to choose, hence the sentinel.
        if (onlyOneEmpty) {
            chosenMedia.coverItem(mediaModel);
            chosenIndex = Integer.MAX_VALUE;
        } else {
            // On a full board a clicked, filled slot is the chosen one; its media is replaced and
            // the choice is cleared.
            if (full && chosenIndex < Integer.MAX_VALUE && chosenIndex >= 0) {
                chosenMedia.coverItem(mediaModel);
                chosenIndex = Integer.MAX_VALUE;
            } else {
                // Otherwise the choice moves to the first empty slot, which may lie before or
                // after the slot just filled.
                chosenMedia.coverItem(mediaModel);
                findFirstEmptyIndex(timeLine.getListBean());
            }
        }
        // Restamps view types from the new chosenIndex, redraws the clips, notifies list
        // listeners, updates the next button, then scrolls.
        refreshMediaViewTypes(timeLine.getListBean());
        timeLine.refreshAllClips();
        notifyListChanged(timeLine.getListBean());
        updateConfirmEnabled();
        updateSelectAddItem(chosenMedia);
    }

    @Override public int getLayoutId() {
        return LayoutIds2.galleryMediaTempletePipBoardViewLayout;
    }

    @Override public ArrayList<MediaModel> getMediaMissionList() {
        if (timeLine == null) {
            return null;
        }
        return timeLine.getListBean();
    }

    /**
     * Counts the timeline's child views, not the filled slots.
     */
    @Override public int getSelectedMediaCount() {
        if (timeLine == null) {
            return 0;
        }
        return timeLine.getChildCount();
    }

    @Override public void initViews() {
        super.initViews();
        timeLine = rootView.findViewById(ViewIds.kitTimelineId);
        // Clip events reach this board through the static forwarding helpers below.
        timeLine.setClipListener(new ClipListener() {
            @Override public void onClipClick(MediaModel mediaModel, int position) {
                AppLog.log("MediaTemplateEditBoardView : item click");
                onItemClick(MediaTemplatePipBoardView.this, mediaModel, position);
            }

            @Override public void onClipSwap(MediaModel dragMediaModel, MediaModel dropMediaModel) {
                swapItems(MediaTemplatePipBoardView.this, dragMediaModel, dropMediaModel);
            }

            @Override public void onClipClear(MediaModel mediaModel, int position) {
                if (getTimeLine(MediaTemplatePipBoardView.this) == null || mediaModel == null ||
                    position < 0) {
                    return;
                }
                // Read before clearing, because the board can no longer be full once a slot is
                // cleared. On a full board, whose choice may be the MAX_VALUE sentinel, the choice
                // then moves to the first empty slot, which is the one just cleared. When the
                // board was not full, the current choice stays.
                boolean full = isFullOf(MediaTemplatePipBoardView.this);
                mediaModel.clearMedia();
                if (full) {
                    findFirstEmptyIndexOf(MediaTemplatePipBoardView.this,
                        getTimeLine(MediaTemplatePipBoardView.this).getListBean());
                }
                refreshMediaViewTypesOf(MediaTemplatePipBoardView.this,
                    getTimeLine(MediaTemplatePipBoardView.this).getListBean());
                getTimeLine(MediaTemplatePipBoardView.this).refreshAllClips();
                notifyListChanged(getTimeLine(MediaTemplatePipBoardView.this).getListBean());
                updateConfirmEnabledOf(MediaTemplatePipBoardView.this);
            }
        });
        // Runs after timeLine is bound, since loadMediaList and addMediaItem use timeLine.
        loadTemplateMedia();
    }

    @Override public boolean isMediaAdded(MediaModel mediaModel) {
        return containsMedia(mediaModel);
    }

    @Override public void onMediaChanged(MediaModel mediaModel) {
        super.onMediaChanged(mediaModel);
        if (timeLine == null || mediaModel == null) {
            return;
        }
        addMediaItem(mediaModel, false);
    }

    @Override public int findMediaIndex(MediaModel mediaModel) {
        return indexOfMedia(mediaModel);
    }

    /**
     * Returns the index of the first slot whose id equals id. It returns -2 for empty input, for
     * no match, or when a null or id-less slot is reached first; loadMediaList reads -2 as a
     * request to choose the first empty slot.
     */
    public final int indexOfId(List<MediaModel> listMedia, String id) {
        if (listMedia == null || listMedia.size() == 0 || TextUtils.isEmpty(id)) {
            return -2;
        }
        final int SIZE = listMedia.size();
        for (int i = 0; i < SIZE; i++) {
            MediaModel media = listMedia.get(i);
            if (media == null || TextUtils.isEmpty(media.getId())) {
                return -2;
            }
            if (media.getId().equals(id)) {
                return i;
            }
        }
        return -2;
    }

    /**
     * Makes position the chosen slot and restamps the view types. Clicking the slot that is
     * already chosen shows the limit-click text instead, and nothing happens when that text is
     * empty in the config.
     */
    public final void selectChosenItem(MediaModel mediaModel, int position) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null || galleryConfig.getTemplatePipInfo() == null
            || TextUtils.isEmpty(galleryConfig.getTemplatePipInfo().getLimitClickText())) {
            return;
        }
        if (timeLine == null || timeLine.getListBean() == null || position < 0) {
            return;
        }
        if (chosenIndex == position) {
            Toast.makeText(getContext(), galleryConfig.getTemplatePipInfo().getLimitClickText(),
                Toast.LENGTH_SHORT).show();
            return;
        }
        chosenIndex = position;
        refreshMediaViewTypes(timeLine.getListBean());
        timeLine.refreshAllClips();
    }

    /**
     * dropMediaModel is copied first because coverItem overwrites it with the dragged content; the
     * copy then fills the dragged slot, so the two slots exchange content. The choice then moves
     * to the first empty slot, if there is one.
     */
    public final void swapMedia(MediaModel dragMediaModel, MediaModel dropMediaModel) {
        MediaModel tmp = dropMediaModel.copy();
        dropMediaModel.coverItem(dragMediaModel);
        dragMediaModel.coverItem(tmp);
        findFirstEmptyIndex(timeLine.getListBean());
        refreshMediaViewTypes(timeLine.getListBean());
        timeLine.refreshAllClips();
    }

    /**
     * A position of -1 hands the list's first entry to addMediaItem instead of loading. A position
     * of -2 picks the first empty slot, and any other value becomes chosenIndex as it is.
     */
    public void loadMediaList(List<MediaModel> listMedia, int position) {
        if (listMedia == null) {
            return;
        }
        if (-1 == position) {
            addFirstMedia(listMedia);
            return;
        }
        if (-2 == position) {
            findFirstEmptyIndex(listMedia);
        } else {
            chosenIndex = position;
        }
        refreshMediaViewTypes(listMedia);
        timeLine.addClips(listMedia);
        notifyListChanged(listMedia);
        updateConfirmEnabled();
        // Scrolls only for a position above 0. The scroll is posted on the timeline to run 200 ms
        // later, after addClips and the notifications in this call.
        if (position > 0 && position < listMedia.size()) {
            MediaModel chosenItem = listMedia.get(position);
            if (chosenItem == null) {
                return;
            }
            timeLine.postDelayed(new Runnable() {
                @Override public void run() {
                    getTimeLine(MediaTemplatePipBoardView.this).scrollToModel(chosenItem);
                }
            }, 200);
        }
    }

    /**
     * Stamps one slot from its file path and chosenIndex. Without a config, pip info, a valid
     * index or a non-negative chosenIndex, the slot gets 0. With chosenIndex at MAX_VALUE no index
     * matches, so filled slots get 0 and empty ones get 2; with chosenIndex 1, an empty slot 1
     * gets 3.
     */
    public final void updateMediaViewType(MediaModel model, int index) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (model == null) {
            return;
        }
        if (galleryConfig == null || galleryConfig.getTemplatePipInfo() == null || index < 0
            || chosenIndex < 0) {
            model.setMediaViewType(0);
            return;
        }
        // 0: filled, 1: filled and chosen, 2: empty, 3: empty and chosen
        int type = 2;
        if (!TextUtils.isEmpty(model.getFilePath()) || index == chosenIndex) {
            if (TextUtils.isEmpty(model.getFilePath()) && index == chosenIndex) {
                type = 3;
            } else if (!TextUtils.isEmpty(model.getFilePath()) && index != chosenIndex) {
                type = 0;
            } else if (!TextUtils.isEmpty(model.getFilePath()) && index == chosenIndex) {
                type = 1;
            }
        }
        model.setMediaViewType(type);
    }

    /**
     * Passes the first entry to addMediaItem, which fills whichever slot chosenIndex names and
     * needs timeLine to already hold slots.
     */
    public final void addFirstMedia(List<MediaModel> listMedia) {
        if (listMedia == null || listMedia.size() == 0) {
            return;
        }
        MediaModel media = listMedia.get(0);
        if (media == null) {
            return;
        }
        addMediaItem(media, false);
    }

    /**
     * Takes the slot list and the id to choose from the pip info and hands them to loadMediaList;
     * a missing or empty list loads nothing.
     */
    public final void loadTemplateMedia() {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null || galleryConfig.getTemplatePipInfo() == null
            || galleryConfig.getTemplatePipInfo().getList() == null
            || galleryConfig.getTemplatePipInfo().getList().size() == 0) {
            return;
        }
        MediaTemplatePipInfo pipInfo = galleryConfig.getTemplatePipInfo();
        List<MediaModel> listMedia = pipInfo.getList();
        int position = indexOfId(listMedia, pipInfo.getChooseId());
        loadMediaList(listMedia, position);
    }

    /**
     * These static helpers only forward to the instance methods of the given board; the clip
     * listener set in initViews calls through them.
     */
    public static void onItemClick(MediaTemplatePipBoardView board, MediaModel media,
        int position) {
        board.selectChosenItem(media, position);
    }

    public static void swapItems(MediaTemplatePipBoardView board, MediaModel dragMediaModel,
        MediaModel dropMediaModel) {
        board.swapMedia(dragMediaModel, dropMediaModel);
    }

    public static KitTimeLine getTimeLine(MediaTemplatePipBoardView board) {
        return board.timeLine;
    }

    public static void updateConfirmEnabledOf(MediaTemplatePipBoardView board) {
        board.updateConfirmEnabled();
    }

    public static void refreshMediaViewTypesOf(MediaTemplatePipBoardView board,
        List<MediaModel> listMedia) {
        board.refreshMediaViewTypes(listMedia);
    }

    public static void findFirstEmptyIndexOf(MediaTemplatePipBoardView board,
        List<MediaModel> listMedia) {
        board.findFirstEmptyIndex(listMedia);
    }

    public static boolean isFullOf(MediaTemplatePipBoardView board) {
        return board.isFull();
    }
}
