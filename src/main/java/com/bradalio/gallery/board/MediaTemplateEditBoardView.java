/*
 * Keeps a row of template slots on a KitTimeLine and lets the user fill, clear, swap and re-select
 * them. Each slot has a required duration, checked against limits in the shared MediaSpeedInfo
 * config. selectedIndex ties the methods together: clicks move it, addMediaItem fills the slot it
 * points at and then moves it on, and updateViewTypes turns it into a view type for each slot
 * before every refreshAllClips. Most changes end by refreshing clips, notifying listeners and
 * re-checking whether the next button may be enabled. initViews must run first, since it finds the
 * timeline and loads the first slot list from the config.
 */
package com.bradalio.gallery.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.selvanex.teldedex.common.AppLog;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.model.MediaSpeedInfo;
import com.bradalio.gallery.widget.kit.supertimeline.view.KitTimeLine;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.BaseMediaBoardView;
import unnamed.ClipListener;
import unnamed.EditorDrawableIds;
import unnamed.GalleryConfig;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MediaTemplateEditBoardView extends BaseMediaBoardView {

    public static final String TAG = "MediaTemplateEditBoardView";
    /**
     * Set in initViews; most methods check it for null so they do nothing before the layout is
     * bound.
     */
    public KitTimeLine timeLine;
    // Integer.MAX_VALUE means no slot is selected any more
    public int selectedIndex;

    public MediaTemplateEditBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.galleryMediaTempleteEditBoardViewLayout;
    }

    @Override
    public ArrayList<MediaModel> getMediaMissionList() {
        // Returns the timeline's own list of slots, empty ones included, not a list of only the
        // filled ones.
        if (timeLine == null) {
            return null;
        }
        return timeLine.getListBean();
    }

    @Override
    public int getSelectedMediaCount() {
        // Counts child views of the timeline rather than filled slots, so empty slots are counted
        // too.
        if (timeLine == null) {
            return 0;
        }
        return timeLine.getChildCount();
    }

    @Override
    public void initViews() {
        super.initViews();
        timeLine = (KitTimeLine) rootView.findViewById(ViewIds.kitTimelineId);
        nextButton.setBackgroundResource(EditorDrawableIds.galleryBoardNextBtnSelector);
        // The clip listener routes the timeline's click, swap and clear gestures into the
        // selection and fill logic below.
        timeLine.setClipListener(new ClipListener() {

            @Override
            public void onClipClick(MediaModel mediaModel, int index) {
                AppLog.log(TAG + " : item click");
                handleItemClick(mediaModel, index);
            }

            @Override
            public void onClipSwap(MediaModel leftModel, MediaModel rightModel) {
                exchangeMedia(leftModel, rightModel);
            }

            @Override
            public void onClipClear(MediaModel mediaModel, int index) {
                if (null != timeLine && null != mediaModel && index >= 0) {
                    // Fullness is read before clearing, because afterwards the list can no longer
                    // be full; a full list may have had its selection set to Integer.MAX_VALUE, so
                    // it is pointed back at the first empty slot.
                    boolean isFull = isAllFilled();
                    mediaModel.clearMedia();
                    if (isFull) {
                        findFirstEmptyIndex(timeLine.getListBean());
                    }
                    updateViewTypes(timeLine.getListBean());
                    timeLine.refreshAllClips();
                    notifyListChanged(timeLine.getListBean());
                    updateConfirmEnabled();
                }
            }
        });
        // Must follow the listener setup, since loading can call addMediaItem and refresh clips on
        // the now-bound timeline.
        loadFromSpeedInfo();
    }

    @Override
    public boolean isMediaAdded(MediaModel mediaModel) {
        return containsMedia(mediaModel);
    }

    @Override
    public void onMediaChanged(MediaModel mediaModel) {
        super.onMediaChanged(mediaModel);
        if (null != timeLine && null != mediaModel) {
            addMediaItem(mediaModel, false);
        }
    }


    @Override
    public int findMediaIndex(MediaModel mediaModel) {
        return indexOfMedia(mediaModel);
    }


    /**
     * Returns -2 both for bad input and for no match; setMediaList reads -2 as a request to select
     * the first empty slot.
     */
    public final int indexOfId(List<MediaModel> models, String chooseId) {
        if (null == models || models.size() == 0 || TextUtils.isEmpty(chooseId)) {
            return -2;
        }
        for (int i = 0, len = models.size(); i < len; i++) {
            MediaModel mediaModel = models.get(i);
            // A null entry ends the search, so a match after it is not found.
            if (null == mediaModel || TextUtils.isEmpty(chooseId)) {
                break;
            }
            if (chooseId.equals(mediaModel.getId())) {
                return i;
            }
        }
        return -2;
    }


    public final void handleItemClick(MediaModel mediaModel, int index) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        // Without a non-empty limit-click text, clicks are ignored entirely and the selection
        // never moves.
        if (galleryConfig == null || galleryConfig.getMediaSpeedInfo() == null || TextUtils.isEmpty(galleryConfig.getMediaSpeedInfo().getLimitClickText())) {
            return;
        }
        if (null != timeLine && timeLine.getListBean() != null && index >= 0) {
            // Clicking the slot that is already selected only shows the limit-click toast;
            // clicking another slot moves the selection and redraws every clip.
            if (selectedIndex == index) {
                Toast.makeText(getContext(), galleryConfig.getMediaSpeedInfo().getLimitClickText(), Toast.LENGTH_SHORT).show();
                return;
            }
            selectedIndex = index;
            updateViewTypes(timeLine.getListBean());
            timeLine.refreshAllClips();
        }
    }

    public final void exchangeMedia(MediaModel srcMediaModel, MediaModel targetModel) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (!canExchange(srcMediaModel, targetModel)) {
            Toast.makeText(getContext(), galleryConfig.getMediaSpeedInfo().getLimitExchangeText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The target is copied first because coverItem overwrites it; the copy then carries its
        // old content into the source, completing the swap.
        MediaModel copyMedia = targetModel.copy();
        targetModel.coverItem(srcMediaModel);
        srcMediaModel.coverItem(copyMedia);
        // A swap can move an empty slot to a new position, so the selection is re-pointed at
        // whichever slot is now the first empty one.
        findFirstEmptyIndex(timeLine.getListBean());
        updateViewTypes(timeLine.getListBean());
        timeLine.refreshAllClips();
        notifyListChanged(timeLine.getListBean());

    }


    public void setMediaList(List<MediaModel> mediaModels, int defaultIndex) {
        if (null == mediaModels) {
            return;
        }
        // -1 hands only the first model to addMediaItem, which fills the currently selected slot
        // of the timeline's existing list; mediaModels is not added as clips and listeners are not
        // notified from here.
        if (-1 == defaultIndex) {
            addFirstMedia(mediaModels);
            return;
        } else if (-2 == defaultIndex) {
            findFirstEmptyIndex(mediaModels);
        } else {
            selectedIndex = defaultIndex;
        }
        updateViewTypes(mediaModels);
        timeLine.addClips(mediaModels);
        notifyListChanged(mediaModels);
        updateConfirmEnabled();
        // Index 0 is not scrolled to; for a later slot the scroll runs 200 ms after the clips are
        // added.
        if (defaultIndex > 0 && defaultIndex < mediaModels.size()) {
            final MediaModel mediaModel = mediaModels.get(defaultIndex);
            if (mediaModel == null) {
                return;
            }
            timeLine.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeLine.scrollToModel(mediaModel);
                }
            }, 200);
        }
    }

    @Override
    public void addMediaItem(MediaModel mediaModel, boolean scroll2Last) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null) {
            return;
        }
        // A negative selectedIndex or any missing limit text aborts the add, with only a log line.
        if (galleryConfig.getMediaSpeedInfo() == null
                || galleryConfig.getMediaSpeedInfo().getLimitVideoSpeed() < 0
                || TextUtils.isEmpty(galleryConfig.getMediaSpeedInfo().getLimitAddText())
                || TextUtils.isEmpty(galleryConfig.getMediaSpeedInfo().getLimitFullText())
                || mediaModel.getDuration() < 0
                || selectedIndex < 0) {
            AppLog.log(TAG + " : addMediaItem params error");
            return;
        }
        // Counted before the new media is placed, so emptyCount == 1 means this add fills the last
        // empty slot.
        final int emptyCount = countEmptyItems();
        List<MediaModel> list = timeLine.getListBean();
        if (list == null || list.size() == 0) {
            return;
        }
        boolean isLastOne = (emptyCount == 1);
        boolean isAllFilled = isAllFilled();
        MediaSpeedInfo mediaSpeedInfo = galleryConfig.getMediaSpeedInfo();
        // All slots full with no slot picked means there is nowhere to put the media.
        if (isAllFilled && selectedIndex == Integer.MAX_VALUE) {
            Toast.makeText(getContext(), galleryConfig.getMediaSpeedInfo().getLimitFullText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only source type 0 is checked. For example, a duration of 2000 with a speed limit of 4
        // gives 8000, which is below a slot length of 10000 and is rejected; any other source type
        // skips this check.
        if (mediaModel.getSourceType() == 0 && mediaModel.getDuration() * mediaSpeedInfo.getLimitVideoSpeed() < mediaSpeedInfo.getPitDuration(selectedIndex)) {
            Toast.makeText(getContext(), galleryConfig.getMediaSpeedInfo().getLimitAddText(), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaModel correspond = timeLine.getMediaModel(selectedIndex);
        // If slots are still empty, a selected slot with no model means there is nothing to fill,
        // so the add stops.
        if (correspond == null && !isAllFilled) {
            return;
        }
        if (!isLastOne) {
            // All full with a real index means the user picked a filled slot to replace; after
            // replacing it nothing stays selected.
            if (isAllFilled && selectedIndex < Integer.MAX_VALUE && selectedIndex >= 0) {
                correspond.coverItem(mediaModel);
                selectedIndex = Integer.MAX_VALUE;
            } else {
                // For example, with three slots, slot 1 filled and slot 0 selected, slot 0 is
                // filled and the selection moves to slot 2.
                correspond.coverItem(mediaModel);
                findFirstEmptyIndex(timeLine.getListBean());
            }
        } else {
            correspond.coverItem(mediaModel);
            selectedIndex = Integer.MAX_VALUE;
        }


        updateViewTypes(timeLine.getListBean());
        timeLine.refreshAllClips();
        notifyListChanged(timeLine.getListBean());
        updateConfirmEnabled();
        // Scrolls to the next empty selected slot if there is one, or else to the slot just
        // filled.
        addToTimeLine(correspond);
    }

    public final void findFirstEmptyIndex(List<MediaModel> models) {
        if (null == models || models.size() == 0) {
            return;
        }
        // Leaves selectedIndex unchanged if no empty slot is found before the end or before a null
        // entry.
        for (int i = 0; i < models.size(); i++) {
            MediaModel mediaModel = models.get(i);
            if (mediaModel == null) {
                break;
            }
            if (TextUtils.isEmpty(mediaModel.getFilePath())) {
                selectedIndex = i;
                break;
            }
        }
    }

    public final void updateViewTypes(List<MediaModel> mediaModels) {
        if (mediaModels == null || mediaModels.size() == 0) {
            return;
        }
        for (int i = 0; i < mediaModels.size(); i++) {
            updateViewType(mediaModels.get(i), i);
        }
    }

    public final boolean isAllFilled() {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        // Reports false, not full, whenever the config or limit-full text is missing, even if
        // every slot has a file.
        if (galleryConfig == null || galleryConfig.getMediaSpeedInfo() == null || TextUtils.isEmpty(galleryConfig.getMediaSpeedInfo().getLimitFullText())) {
            return false;
        }
        if (timeLine == null) {
            return false;
        }
        List<MediaModel> list = timeLine.getListBean();
        if (list == null || list.size() == 0) {
            return false;
        }
        int emptyCount = 0;
        for (MediaModel model : list) {
            // A null entry or one with no file path counts as an empty slot.
            if (model == null || TextUtils.isEmpty(model.getFilePath())) {
                emptyCount++;
            }
        }
        if (emptyCount == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when the config is missing, the same as a full list; addMediaItem relies on this
     * value when it decides whether an add fills the last empty slot.
     */
    public final int countEmptyItems() {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (galleryConfig == null || galleryConfig.getMediaSpeedInfo() == null || TextUtils.isEmpty(galleryConfig.getMediaSpeedInfo().getLimitFullText())) {
            return 0;
        }
        if (timeLine == null) {
            return 0;
        }
        List<MediaModel> list = timeLine.getListBean();
        if (list == null || list.size() == 0) {
            return 0;
        }
        int emptyCount = 0;
        for (MediaModel model : list) {
            if (model == null || TextUtils.isEmpty(model.getFilePath())) {
                emptyCount++;
            }
        }
        return emptyCount;
    }

    public final boolean hasFilledItem(List<MediaModel> mediaModels) {
        if (mediaModels == null || mediaModels.size() == 0) {
            return false;
        }
        for (MediaModel mediaModel : mediaModels) {
            if (mediaModel == null) {
                // Stops at the first null entry, so filled slots after it are not seen.
                break;
            }
            if (!TextUtils.isEmpty(mediaModel.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    public final void updateConfirmEnabled() {
        if (null != timeLine && null != nextButton) {
            // The next button is enabled as soon as at least one slot has a file.
            boolean hasItem = (hasFilledItem(timeLine.getListBean()));
            nextButton.setEnabled(hasItem);
        }
    }

    // view types: 0 filled, 1 filled and selected, 2 empty, 3 empty and selected
    public final void updateViewType(MediaModel model, int position) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (model == null) {
            return;
        }
        // With no config or a negative selection, every slot is drawn as filled and unselected.
        if (galleryConfig == null
                || galleryConfig.getMediaSpeedInfo() == null
                || position < 0
                || selectedIndex < 0) {
            model.setMediaViewType(0);
            return;
        }
        int viewType;
        // When selectedIndex is Integer.MAX_VALUE, no position matches it, so empty slots get type
        // 2 and filled slots get type 0.
        if ((TextUtils.isEmpty(model.getFilePath()) && position != selectedIndex)) {
            viewType = 2;
        } else if ((TextUtils.isEmpty(model.getFilePath()) && position == selectedIndex)) {
            viewType = 3;
        } else if ((!TextUtils.isEmpty(model.getFilePath()) && position != selectedIndex)) {
            viewType = 0;
            model.setMediaViewType(viewType);
            return;
        } else if ((!TextUtils.isEmpty(model.getFilePath()) && position == selectedIndex)) {
            viewType = 1;
        } else {
            viewType = 2;
        }
        model.setMediaViewType(viewType);
    }

    public final void addFirstMedia(List<MediaModel> mediaModels) {
        if (null == mediaModels || mediaModels.size() == 0) {
            return;
        }
        MediaModel mediaModel = mediaModels.get(0);
        if (mediaModel == null) {
            return;
        }
        addMediaItem(mediaModel, false);
    }

    public boolean containsMedia(MediaModel mediaModel) {
        if (mediaModel == null) {
            return false;
        }
        // Matches by id and stops at the first null or id-less entry, returning false for anything
        // after it.
        List<MediaModel> list = timeLine.getListBean();
        for (int i = 0, len = list.size(); i < len; i++) {
            MediaModel listed = list.get(i);
            if (listed == null || TextUtils.isEmpty(listed.getId())) {
                break;
            }
            if (listed.getId().equals(mediaModel.getId())) {
                return true;
            }

        }
        return false;
    }

    public int indexOfMedia(MediaModel mediaModel) {
        if (mediaModel == null) {
            return -1;
        }
        if (timeLine == null || timeLine.getListBean() == null) {
            return -1;
        }
        List<MediaModel> list = timeLine.getListBean();
        for (int i = 0, len = list.size(); i < len; i++) {
            MediaModel listed = list.get(i);
            if (listed == null || TextUtils.isEmpty(listed.getId())) {
                // Unlike indexOfId, a null or id-less entry ends the search with -1 rather than
                // skipping on.
                return -1;
            }
            if (listed.getId().equals(mediaModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    public final void addToTimeLine(MediaModel targetMediaModel) {
        if (timeLine == null) {
            return;
        }
        // Type 3 marks the empty slot that is selected, so the view follows the selection after an
        // add.
        MediaModel mediaSelectAddModel = getSelectAddModel();
        if (mediaSelectAddModel == null) {
            timeLine.smoothScrollToModel(targetMediaModel);
            return;
        }
        timeLine.smoothScrollToModel(mediaSelectAddModel);
    }


    private MediaModel getSelectAddModel() {
        if (null != timeLine && timeLine.getListBean() != null && timeLine.getListBean().size() != 0) {
            List<MediaModel> mediaModelList = timeLine.getListBean();
            for (MediaModel model : mediaModelList) {
                if (model == null) {
                    break;
                }
                if (3 == model.getMediaViewType()) {
                    return model;
                }
            }
        }
        return null;
    }

    public final boolean canExchange(MediaModel srcModel, MediaModel targetModel) {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        // Both slots must have a positive slot length, or the swap is refused.
        if (galleryConfig == null || galleryConfig.getMediaSpeedInfo() == null || srcModel == null || targetModel == null || srcModel.getPitDuration() <= 0 || targetModel.getPitDuration() <= 0) {
            return false;
        }
        MediaSpeedInfo mediaSpeedInfo = galleryConfig.getMediaSpeedInfo();
        // A missing speed limit is replaced with 4 on the shared config object, so the new value
        // stays for later checks.
        if (mediaSpeedInfo.getLimitVideoSpeed() <= 0) {
            mediaSpeedInfo.setLimitVideoSpeed(4);
        }
        // Each side must, after speeding up, last longer than the other's slot, or have zero
        // duration. For example, durations of 3000 and 2000 at speed 4 give 12000 and 8000;
        // against slots of 10000 and 6000 both pass. Both sides are always evaluated, because &
        // does not short-circuit.
        return (srcModel.getDuration() * mediaSpeedInfo.getLimitVideoSpeed() > targetModel.getPitDuration() || srcModel.getDuration() == 0)
                &
                (targetModel.getDuration() * mediaSpeedInfo.getLimitVideoSpeed() > srcModel.getPitDuration() || targetModel.getDuration() == 0);
    }

    public final void loadFromSpeedInfo() {
        GalleryConfig galleryConfig = AppManager.getInstance().getConfig();
        if (null == galleryConfig || galleryConfig.getMediaSpeedInfo() == null || galleryConfig.getMediaSpeedInfo().getList() == null || galleryConfig.getMediaSpeedInfo().getList().size() == 0) {
            return;
        }
        MediaSpeedInfo speedInfo = galleryConfig.getMediaSpeedInfo();
        // The index found for the configured choose id becomes the default selection; when there
        // is no match, the -2 result makes setMediaList select the first empty slot instead.
        setMediaList(speedInfo.getList(), indexOfId(speedInfo.getList(), speedInfo.getChooseId()));
    }
}
