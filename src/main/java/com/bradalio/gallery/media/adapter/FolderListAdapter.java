/*
 * Binds media groups into folder rows showing a cover image, name, a count label and a checkbox,
 * and tracks which rows are selected. The constructor's type picks the selection mode: with 2,
 * picked rows are kept as a set of group display names so several can be marked; with any other
 * value, one row is tracked by adapter position. selectPosition decides whether to select or
 * deselect and delegates to updateItemSelection, which changes the on-screen row views directly
 * and, in mode 2, keeps the name set in step. bindGroupItem reads the same state, so recycled rows
 * show the same marks.
 */
package com.bradalio.gallery.media.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bradalio.gallery.widget.RoundImageView;
import com.bradalio.mediasourcelib.model.ExtMediaItem;
import com.bradalio.mediasourcelib.model.MediaGroupItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DurationFormatter;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FolderListAdapter extends BaseQuickAdapter {

    /**
     * Fixed at construction; 2 means name-set mode, any other value means single-position mode.
     */
    private int mType;

    // Display names of the groups picked while mType is 2
    private Map<String, Integer> selectedGroups = new HashMap<>();
    /**
     * Position last selected through selectPosition, -1 for none; it is kept in both modes.
     */
    private int selectedPosition = -1;

    public FolderListAdapter(List<MediaGroupItem> data, int type) {
        super(LayoutIds2.galleryMediaLayoutFolderListItem, data);
        this.mType = type;
    }

    /**
     * Membership is keyed by display name, so groups sharing one name share one entry; the stored
     * value 1 is only a marker.
     */
    private void toggleSelection(MediaGroupItem item) {
        if (selectedGroups.containsKey(item.strGroupDisplayName)) {
            selectedGroups.remove(item.strGroupDisplayName);
        } else {
            selectedGroups.put(item.strGroupDisplayName, 1);
        }
    }

    /**
     * False for a null or empty name even if such a key exists.
     */
    public boolean isGroupSelected(String groupName) {
        return (null != selectedGroups && !TextUtils.isEmpty(groupName) && selectedGroups.containsKey(groupName));
    }

    /**
     * Only the last position from selectPosition counts; in mode 2 earlier rows can still be in
     * the name set.
     */
    public boolean isPositionSelected(int position) {
        return selectedPosition == position;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Assumes every data element is a MediaGroupItem, as the constructor's list requires.
        bindGroupItem(holder, (MediaGroupItem) o);
    }

    public void bindGroupItem(BaseViewHolder helper, MediaGroupItem item) {
        //图片
        RoundImageView ivCover = (RoundImageView) helper.getView(ViewIds.folderItemCoverImg);
        Context context = ivCover.getContext();
        // Cover source falls back in order: explicit cover URL, then the path of the first media
        // item, then null, always passing the same default drawable.
        if (!TextUtils.isEmpty(item.getCoverPhotoUrl())) {
            DurationFormatter.loadImage(
                    context, ivCover,
                    EditorDrawableIds.galleryMediaFolderItemCoverDefIcon,
                    item.getCoverPhotoUrl());
        } else {
            if (null != item.mediaItemList
                    && item.mediaItemList.size() > 0
                    && item.mediaItemList.get(0) != null) {
                DurationFormatter.loadImage(
                        context, ivCover,
                        EditorDrawableIds.galleryMediaFolderItemCoverDefIcon,
                        item.mediaItemList.get(0).path);
            } else {
                DurationFormatter.loadImage(
                        context, ivCover,
                        EditorDrawableIds.galleryMediaFolderItemCoverDefIcon,
                        null);
            }
        }

        helper.setText(ViewIds.folderItemName, item.getStrGroupDisplayName());
        String title = "";
        // Flag -1 shows "--", flag 0 shows the item count (a list of 12 gives "12", a null list
        // "0"), any other flag shows a string resource.
        if (-1L == item.getlFlag()) {
            title = "--";
        } else if (0L == item.getlFlag()) {
            title = item.mediaItemList != null ? String.valueOf(item.mediaItemList.size()) : "0";
        } else {
            title = ivCover.getContext().getResources().getString(AppStringIds.moduleAlbumSocailPlatformLoginButton);
        }
        helper.setText(ViewIds.folderItemNumber, title);

        // Mode 2 decides the mark by name membership; other modes compare the stored position with
        // this holder's adapter position.
        if (2 == mType) {
            helper.getView(ViewIds.folderItemCheckbox).setVisibility(selectedGroups.containsKey(item.strGroupDisplayName) ? View.VISIBLE : View.INVISIBLE);
            helper.getView(ViewIds.folderItemLayoutRoot).setSelected(selectedGroups.containsKey(item.strGroupDisplayName));
        } else {
            helper.getView(ViewIds.folderItemCheckbox).setVisibility(selectedPosition == helper.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
            helper.getView(ViewIds.folderItemLayoutRoot).setSelected(selectedPosition == helper.getAdapterPosition());
        }
    }

    /**
     * Out-of-range positions or null items are ignored. With row 3 selected, selectPosition(3, x)
     * deselects it and stores -1; selectPosition(5, true) selects 5, clears 3 and stores 5.
     * Without reset, row 3's views keep their mark until rebound.
     */
    public void selectPosition(int mPosition, boolean reset) {
        if (this.getData() != null) {
            if (this.getData().size() - 1 >= mPosition && this.getItem(mPosition) != null && mPosition >= 0) {
                boolean select = true;
                if (-1 != selectedPosition && selectedPosition == mPosition) {
                    select = false;
                }
                updateItemSelection(mPosition, select);
                // With reset, the previous row is cleared too; when mType is 2 this call also
                // drops that row's name from the set.
                if (reset && -1 != selectedPosition && mPosition != selectedPosition) {
                    updateItemSelection(selectedPosition, false);
                }
                if (select) {
                    selectedPosition = mPosition;
                } else {
                    selectedPosition = -1;
                }
            }
        }
    }

    /**
     * Rows not currently laid out return early, so in mode 2 the name set is left unchanged for
     * off-screen positions.
     */
    public void updateItemSelection(int mPosition, boolean selected) {
        View parentView = getViewByPosition(mPosition, ViewIds.folderItemLayoutRoot);
        View itemView = getViewByPosition(mPosition, ViewIds.folderItemCheckbox);
        if (null == parentView || null == itemView) {
            return;
        }
        MediaGroupItem groupItem = (MediaGroupItem) this.getItem(mPosition);
        if (2 == mType) {
            parentView.setSelected(selected);
            itemView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // Membership flips only when it differs from selected, so the set follows the flag.
            if (selected != selectedGroups.containsKey(groupItem.strGroupDisplayName)) {
                toggleSelection(groupItem);
            }
        } else {
            parentView.setSelected(selected);
            itemView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
