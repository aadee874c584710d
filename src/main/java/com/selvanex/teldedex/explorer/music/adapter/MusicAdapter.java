/*
 * Binds DBTemplateAudioInfo rows into a RecyclerView list, choosing the local layout and
 * play-state icon when viewMode is 3, or the cover layout otherwise. The public field
 * playingPosition is a data index and is compared with each holder's adapter position after adding
 * the header count, which decides whether the Use button, player layout, cover state and play icon
 * are shown. Outside callers push download state, progress and play visibility into on-screen rows
 * by data index through findItemView. The trackedIndexes set controls the progress wheel.
 * Swipe-menu width and swipeability are supplied to ItemSwipeTouchHelper through the SwipeHost
 * methods.
 */
package com.selvanex.teldedex.explorer.music.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.util.TimeFormatter;
import com.selvanex.teldedex.explorer.music.item.MusicItemModel;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.ui.view.ProgressWheel;
import com.selvanex.teldedex.xyui.view.CustomRoundImageView;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 音乐Adapter
 */
public class MusicAdapter extends BaseQuickAdapter<DBTemplateAudioInfo, BaseViewHolder> implements ItemSwipeTouchHelper.SwipeHost {
    /**
     * Width in dp, converted to pixels in getItemMenuWidth and used only when viewMode is 2.
     */
    private static final int MENU_WIDTH = 80;                           // 音乐Item滑动菜单宽度

    /**
     * Receives the player layout that bindInfo inflates lazily from its ViewStub; it may be null,
     * in which case nobody is notified.
     */
    private InflateListener inflateListener;

    /**
     * A data index, not an adapter position, with -1 meaning no row is playing; setNewData resets
     * it so an old index cannot mark a row in a new list.
     */
    public int playingPosition = -1;
    private ItemSwipeTouchHelper expandController;
    // music source: 2 downloaded, 3 local
    private int viewMode;
    /**
     * Keyed by item.index strings; only key membership is read, in bindCover, and the stored value
     * is never used.
     */
    private HashMap<String, Integer> trackedIndexes = new HashMap<>();

    public void setExpandController(ItemSwipeTouchHelper expandController) {
        this.expandController = expandController;
    }

    /**
     * A stub that was already inflated throws on inflate, so the existing play layout is looked up
     * by id instead; if the stub is not found at all, the model receives a null content view.
     */
    public void bindInflatedView(MusicItemModel musicItemModel, int position) {
        View viewStub = findItemView(position, ViewIds.music_item_player);

        View playLayout = null;
        if (viewStub != null) {
            try {
                playLayout = ((ViewStub) viewStub).inflate();
            } catch (Exception e) {
                playLayout = findItemView(position, ViewIds.music_item_play_layout);
            }
        }

        musicItemModel.setContentView(playLayout);
    }

    public MusicAdapter(List<DBTemplateAudioInfo> list, InflateListener inflateListener, int viewMode) {
        // viewMode 3 (local music) uses its own row layout, and every other mode shares the
        // standard one.
        super(viewMode == 3 ? LayoutIds2.xiaoyingMusicListLocalItem : LayoutIds2.xiaoyingMusicListItem, list);
        this.inflateListener = inflateListener;
        this.viewMode = viewMode;
    }

    @Override
    public void convert(BaseViewHolder helper, DBTemplateAudioInfo item) {
        bindItem(helper, item);
    }

    /**
     * Null items leave the recycled row untouched; mode 3 rows show a play-state icon instead of a
     * cover.
     */
    public void bindItem(BaseViewHolder holder, DBTemplateAudioInfo item) {
        if (item == null) {
            return;
        }
        bindInfo(holder, item);
        if (3 == viewMode) {
            bindPlayingIcon(holder, item);
        } else {
            bindCover(holder, item);
        }

    }

    private void bindInfo(BaseViewHolder holder, DBTemplateAudioInfo item) {
        holder.setText(ViewIds.music_item_title, item.name);
        String author = item.author;
        if (TextUtils.isEmpty(author)) {
            author = mContext.getResources().getString(AppStringIds.music_item_unknow_author_txt);
        }
        holder.setText(ViewIds.music_item_subtitle_id, author);

        // The duration is divided by 1000 before formatting, so a value of 185000 is formatted
        // from 185.
        String durationStr = TimeFormatter.formatDuration(item.duration / 1000);
        holder.setText(ViewIds.music_item_duration, durationStr);

        View btnUse = holder.getView(ViewIds.music_item_use_btn);
        // Only the playing row shows Use, and only when its audio is downloaded or local; with one
        // header and playingPosition 2, that is the holder at adapter position 3.
        btnUse.setVisibility((holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount())) && ((item.isDownloaded() || item.isLocal())) ? View.VISIBLE : View.GONE);

        View playLayout = holder.getView(ViewIds.music_item_play_layout);
        // The player stub is inflated only when the row becomes the playing one; afterwards
        // music_item_play_layout resolves, so later binds just toggle its visibility.
        if (playLayout == null && holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount())) {
            ViewStub viewStub = holder.getView(ViewIds.music_item_player);
            playLayout = viewStub.inflate();
            if (inflateListener != null) {
                inflateListener.onViewInflated(playLayout);
            }
        }
        if (playLayout != null) {
            playLayout.setVisibility(holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount()) && ((item.isDownloaded() || item.isLocal())) ? View.VISIBLE : View.GONE);
        }

        // Child clicks are routed to the adapter's item-child click listener, which handles
        // download, use and delete.
        holder.addOnClickListener(ViewIds.music_item_download_btn);
        holder.addOnClickListener(ViewIds.music_item_use_btn);
        holder.addOnClickListener(ViewIds.btn_delete_id);
    }

    private void bindCover(BaseViewHolder holder, DBTemplateAudioInfo item) {
        CustomRoundImageView roundImageView = (CustomRoundImageView) holder.getView(ViewIds.music_item_round_imageview_id);
        DynamicLoadingImageView roundView = roundImageView.getImageView();
        roundView.setOval(true);
        if (TextUtils.isEmpty(item.coverUrl)) {
            roundView.setImage(EditorDrawableIds.music_avatar_no_avatar_icon);
        } else {
            RequestBuilder request =  ImageLoader.with(roundView.getContext())
                    .load(item.coverUrl)
                    .placeholder(EditorDrawableIds.music_avatar_def_icon)
                    .centerCrop();
            request.into(roundView);
        }
        // On the playing row, playingType 2 or 3 maps to cover state 2 and playingType 4 to state
        // 3; every other combination, including non-playing rows, falls back to state 1.
        if ((holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount())) && (item.playingType == 3 || item.playingType == 2)) {
            roundImageView.setState(2);
        } else if (holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount()) && item.playingType == 4) {
            roundImageView.setState(3);
        } else {
            roundImageView.setState(1);
        }

        View downloadBtn = holder.getView(ViewIds.music_item_download_btn);
        // Downloads are not offered in viewMode 2 or for items that are already downloaded or
        // local.
        downloadBtn.setVisibility(!item.isDownloaded() && 2 != viewMode && !item.isLocal() ? View.VISIBLE : View.GONE);

        AppLog.log("OpenTrimS : name = " + item.name + " , isDownloaded = " + item.isDownloaded
                + " , isDownloading = " + item.isDownloading + " , index = " + item.index + " , wlView is vivisble = " + trackedIndexes.containsKey(item.index));
        ProgressWheel progressWheel = holder.getView(ViewIds.music_item_download_progress);
        // progress is shown for tracked items while the download button is hidden
        progressWheel.setVisibility(trackedIndexes.containsKey(item.index) && View.GONE == downloadBtn.getVisibility() ? View.VISIBLE : View.GONE);
        progressWheel.setTag(item.audioUrl);
    }

    /**
     * Shown only on the playing row for downloaded items; the pause image is used when playingType
     * is 3, and the play image otherwise.
     */
    private void bindPlayingIcon(BaseViewHolder holder, DBTemplateAudioInfo model) {
        ImageView stateAnim = holder.getView(ViewIds.music_item_play_state);
        if (stateAnim != null) {
            stateAnim.setVisibility(holder.getAdapterPosition() == (playingPosition + getHeaderLayoutCount()) && model.isDownloaded() ? View.VISIBLE : View.GONE);
            stateAnim.setImageResource(model.playingType == 3 ? EditorDrawableIds.music_effect_item_pause : EditorDrawableIds.music_effect_item_play);
        }
    }


    /**
     * Locates or inflates the player layout in the same way as bindInflatedView, then returns a
     * new MusicItemModel carrying it.
     */
    public MusicItemModel createItemModel(MusicItemModel model, DBTemplateAudioInfo item, int position, int ampWLWidth, MusicItemModel.ItemCallback callback) {
        View viewStub = findItemView(position, ViewIds.music_item_player);
        View playLayout = null;
        if (viewStub != null) {
            try {
                playLayout = ((ViewStub) viewStub).inflate();
            } catch (Exception e) {
                playLayout = findItemView(position, ViewIds.music_item_play_layout);
            }
        }

        MusicItemModel musicItem = new MusicItemModel(item, position, ampWLWidth, callback);
        musicItem.setContentView(playLayout);
        return musicItem;
    }

    /**
     * Callers pass data indices, so the header count is added to reach the adapter position; every
     * caller returns early when the row's view is not found.
     */
    private View findItemView(int position, int viewId) {
        return getViewByPosition(position + getHeaderLayoutCount(), viewId);
    }

    /**
     * Out-of-range positions are ignored; once the list is empty it is replaced through
     * setNewData(null), which also clears playingPosition.
     */
    public void removeItemAt(int position) {
        if (getData() != null && position < getData().size()) {
            remove(position);
        }

        if (getData() == null || getData().size() == 0) {
            setNewData(null);
        }
    }

    /**
     * Indices past the end are ignored; for example, with 5 items, index 5 returns because 5 - 1 <
     * 5. The Use button is updated first, visible unless a download is running.
     */
    public void setCoverState(int index, boolean isDownloaded, boolean inDownload) {
        if (getData() == null || getData().size() - 1 < index || findItemView(index, ViewIds.music_item_round_imageview_id) == null) {
            return;
        }

        setPlayingVisible(index, !inDownload);

        CustomRoundImageView roundImageView = (CustomRoundImageView) findItemView(index, ViewIds.music_item_round_imageview_id);
        int imageState;
        // Downloaded and not downloading gives state 2; exactly one of the two flags gives state
        // 1; neither flag gives state 3.
        if (isDownloaded && !inDownload) {
            imageState = 2;
        } else if (isDownloaded || inDownload) {
            roundImageView.setState(1);
            return;
        } else {
            imageState = 3;
        }
        roundImageView.setState(imageState);
    }

    /**
     * The button's visibility follows isDownloaded and the progress wheel's follows inDownload;
     * both views must be on screen or nothing changes.
     */
    public void updateDownloadState(int index, boolean isDownloaded, boolean inDownload) {
        if (getData() == null || getData().size() - 1 < index || findItemView(index, ViewIds.music_item_download_btn) == null) {
            return;
        }
        View button = findItemView(index, ViewIds.music_item_download_btn);
        View progress = findItemView(index, ViewIds.music_item_download_progress);
        if (button == null || progress == null) {
            return;
        }
        button.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        progress.setVisibility(inDownload ? View.VISIBLE : View.GONE);

    }

    /**
     * Only downloaded or local items have a Use button to toggle; it is shown when nothing is
     * playing or when isShow is true.
     */
    public void setPlayingVisible(int index, boolean isShow) {
        if (getData() == null || getData().size() - 1 < index || getData().get(index) == null) {
            return;
        }

        if (getItem(index).isDownloaded() || getItem(index).isLocal()) {

            if (findItemView(index, ViewIds.music_item_use_btn) == null) {
                return;
            } else {
                findItemView(index, ViewIds.music_item_use_btn).setVisibility(playingPosition == -1 || isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void resetPlayingPosition() {
        playingPosition = -1;
    }


    public void collapseList() {
        if (expandController != null) {
            expandController.close();
        }
    }

    public boolean isListExpanded() {
        if (expandController != null) {
            return expandController.isExpanded();
        }
        return false;
    }

    @Override
    public void setNewData(List<DBTemplateAudioInfo> data) {
        resetPlayingPosition();
        super.setNewData(data);
    }

    /**
     * Values outside 0 to 100 and rows that are not on screen are ignored.
     */
    public void setProgress(int index, int progress) {
        if (getData() == null || getData().size() - 1 < index || progress < 0 || progress > 100 || findItemView(index, ViewIds.music_item_download_progress) == null) {
            return;
        }
        ((ProgressWheel) findItemView(index, ViewIds.music_item_download_progress)).setProgress(progress);
    }

    /**
     * Tracked indices make bindCover show the progress wheel on the next bind; empty strings are
     * not stored.
     */
    public void addTrackedIndex(String index) {
        if (!TextUtils.isEmpty(index)) {
            trackedIndexes.put(index, 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Untracking hides the progress wheel only when the row is rebound.
     */
    public void removeTrackedIndex(String index) {
        if (!TextUtils.isEmpty(index) && trackedIndexes.containsKey(index)) {
            trackedIndexes.remove(index);
        }
    }

    public interface InflateListener {
        void onViewInflated(View viewInflated);
    }

    /**
     * Only viewMode 2 rows get a delete menu, and none while the Use button is visible; at a
     * density of 2, 80 dp gives 160 px.
     */
    @Override
    public int getItemMenuWidth(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BaseViewHolder) {
            if (2 == viewMode) {
                View view = ((BaseViewHolder) viewHolder).getView(ViewIds.music_item_use_btn);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    return 0;
                }
                return DimenUtils.dpToPx(viewHolder.itemView.getContext(), MENU_WIDTH);
            }
        }
        return 0;
    }

    /**
     * A row can be swiped only while its player layout is inflated and visible.
     */
    @Override
    public boolean isSwipeable(RecyclerView.ViewHolder viewHolder) {
        View view = ((BaseViewHolder) viewHolder).getView(ViewIds.music_item_play_layout);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to the attached RecyclerView so the swipe helper can map touched views back to
     * holders.
     */
    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        return getRecyclerView().getChildViewHolder(child);
    }

    /**
     * Hit-tests touch coordinates against the attached RecyclerView's children for the swipe
     * helper.
     */
    @Override
    public View findChildViewUnder(float x, float y) {
        return getRecyclerView().findChildViewUnder(x, y);
    }
}
