/*
 * Base for fragments that list template audio in a RecyclerView and let the user preview an entry,
 * pick a range, favourite or delete it, or add it to the track. onCreateView inflates the view
 * once and runs initView, which builds the MusicPlayController and the disposable container.
 * Arguments and the DAO are set up only when a root view exists, the page is visible and nothing
 * has loaded yet. Clicks go to the play controller, which calls back into createPlayView,
 * applyPlayState and updatePlayingType to keep the shared itemModel and the adapter's
 * playingPosition in step. EventBus state events drive progress, duration, pause and reset, and
 * subclasses supply the layout, category id and music type.
 */
package com.selvanex.teldedex.explorer.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.resouce.provider.ResUtils;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.explorer.music.adapter.MusicAdapter;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.explorer.music.event.MusicActionEvent2;
import com.selvanex.teldedex.explorer.music.event.MusicStateEvent;
import com.selvanex.teldedex.explorer.music.helper.MusicSourceLabels;
import com.selvanex.teldedex.explorer.music.item.MusicItemModel;
import com.selvanex.teldedex.explorer.music.item.MusicPlayController;
import com.selvanex.teldedex.explorer.music.listener.MusicPlayCallback;
import com.selvanex.teldedex.explorer.music.view.MusicEmptyView;
import com.selvanex.teldedex.explorer.navigation.ExplorerNavigator;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;
import com.selvanex.teldedex.template.data.db.TemplateDatabase;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.utils.ClickGuard;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppStringIds;
import unnamed.ViewIds;

public abstract class MusicSubBaseFragment extends Fragment
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        MusicAdapter.InflateListener, MusicPlayCallback, MusicItemModel.ItemCallback, MusicEmptyView.OnEmptyActionListener {
    protected MusicAdapter adapter;
    protected TemplateAudioDao audioDao;
    protected CompositeDisposable taskHandle;
    protected TemplateAudioCategory category;
    /**
     * initArguments switches this to the effect folder when intentType is 2.
     */
    protected String templatePath = "template/audio";
    protected int intentType = 1;
    protected int musicType;
    /**
     * A single model for the row being played, reused from item to item by createPlayView.
     */
    protected MusicItemModel itemModel;
    protected MusicPlayController playManager;
    protected RecyclerView mRecyclerView;
    /**
     * Maps an id to a row position; handleTrimResult reads and removes entries, and onDestroyView
     * clears it.
     */
    protected HashMap<String, Integer> idPositions = new HashMap<>();
    protected boolean emptyViewFlag = false;
    /**
     * Guards tryLoadData so argument and DAO setup run once per view; setDataLoaded can clear it
     * to allow another run.
     */
    private boolean dataLoaded;
    protected SwipeRefreshLayout refreshLayout;
    protected MusicEmptyView emptyView;
    protected View rootView;

    /**
     * Called from both setUserVisibleHint and onCreateView, because the visibility hint can arrive
     * before the view exists; whichever call comes last with both conditions met does the load.
     */
    private void tryLoadData() {
        if (rootView != null && getUserVisibleHint() && !dataLoaded) {
            initArguments();
            initDao();
            dataLoaded = true;
        }
    }

    /**
     * When the page becomes visible and the playing row's view is shown, the inflated view is
     * bound again at the model's position so the row reflects the current play state.
     */
    private void onVisibilityChanged(boolean isVisibleToUser) {
        if (adapter == null || itemModel == null || itemModel.getRootView() == null) {
            return;
        }
        if (itemModel.getRootView().getVisibility() == View.VISIBLE && isVisibleToUser) {
            adapter.bindInflatedView(itemModel, itemModel.position);
            AppLog.log("MusicSubBaseFragment : onHiddenChanged category name = " + (category == null ? " mTemplateAudioCategory null" : category.name) + " \uff0c isVisibleToUser = " + isVisibleToUser);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
        onVisibilityChanged(isVisibleToUser);
    }

    public abstract int getLayoutId();

    public abstract String getCategoryId();

    public abstract int getMusicType();

    /**
     * Without arguments, intentType keeps its default of 1 and category stays null; if arguments
     * lack the int key, Bundle.getInt yields 0, which also keeps the audio folder.
     */
    public void initArguments() {
        musicType = getMusicType();
        if (getArguments() != null) {
            category = (TemplateAudioCategory) getArguments().getSerializable("key_intent_music_category_info");
        }
        if (getArguments() != null) {
            intentType = getArguments().getInt("extra_int_type");
        }
        if (intentType == 2) {
            templatePath = "template/audio_effect";
        }
    }

    public void initDao() {
        audioDao = TemplateDatabase.getInstance().audioDao();
    }

    public void initTaskHandle() {
        taskHandle = new CompositeDisposable();
    }

    @Override
    public void onViewInflated(View view) {
        if (itemModel != null) {
            itemModel.bindView(view);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View childView, int position) {
        // Ignores stale positions: with 3 items, position 3 gives 3 - 1 < 3 and returns.
        if (adapter == null || ResUtils.isNullArray(adapter.getData()) || adapter.getData().size() - 1 < position) {
            return;
        }

        if (childView.getId() == ViewIds.music_item_download_btn) {
            cancelDownload(adapter.getItem(position), position);
        } else if (childView.getId() == ViewIds.music_item_use_btn) {
            // The child view's hashCode is the debounce key, so ClickGuard throttles each button
            // on its own.
            playAudio(adapter.getItem(position), childView.hashCode());
        } else if (childView.getId() == ViewIds.btn_delete_id) {
            deleteItemAt(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (playManager == null || adapter == null || ResUtils.isNullArray(adapter.getData()) || adapter
                .getData()
                .size() - 1 < position) {
            return;
        }
        // Expanded rows are collapsed before the controller starts the tapped entry.
        adapter.collapseList();
        playManager.playMusic(adapter.getItem(position), position);
    }

    @Override
    public void updateItemState(int position, boolean isDownloading, boolean isFail) {
        if (adapter != null) {
            adapter.updateDownloadState(position, isDownloading, isFail);
        }
    }

    public void cancelDownload(DBTemplateAudioInfo audioInfo, int position) {
    }

    public void playAudio(DBTemplateAudioInfo audioInfo, int viewCodeId) {
        // A second tap on the same view within 1000 ms, or a null entry, is ignored.
        if (ClickGuard.isFastClick(1000, viewCodeId) || audioInfo == null) {
            return;
        }
        if (itemModel != null) {
            // A selected range shorter than 500 ms is rejected with a toast instead of being
            // added.
            if (itemModel.endTime - itemModel.startTime < 500) {
                ToastUtils.show(getActivity(), AppStringIds.strVeMsgMusicLenInvalid, Toast.LENGTH_SHORT);
                return;
            }
        }
        // With no item model the whole clip is used: start 0, end and total both the duration.
        // With one, the total is the larger of the range end and the duration, e.g. end 8000 and
        // duration 6000 give 8000.
        playManager.addToTrack(audioInfo,
                musicType,
                itemModel == null ? 0 : itemModel.startTime,
                itemModel == null ? audioInfo.duration : itemModel.endTime,
                itemModel == null ? audioInfo.duration : Math.max(itemModel.endTime, audioInfo.duration));
    }

    /**
     * Update the state of the collection
     */
    @Override
    public void updateFavorite(DBTemplateAudioInfo dbTemplateAudioInfo, boolean isSelected) {
        if (audioDao != null && dbTemplateAudioInfo != null) {
            // Selecting inserts the row and notifies with change type 1; deselecting deletes by
            // index and sends no notification.
            if (isSelected) {
                audioDao.insert(dbTemplateAudioInfo);
                MusicDataManager.notifyAudioChanged(dbTemplateAudioInfo.categoryId, dbTemplateAudioInfo.index, 1);
            } else {
                audioDao.deleteByIndex(dbTemplateAudioInfo.index);
            }
        }
    }

    /**
     * Returns the item model for the given audio, building a new one when the audio changed.
     */
    @Override
    public MusicItemModel createPlayView(DBTemplateAudioInfo model, int playingPosition) {
        if (adapter != null && model != null) {
            if (itemModel != null) {
                // Audio is compared by reference; the previous entry is set to playing type 1
                // before the adapter gets the old model to rebuild from.
                if (model != itemModel.audioInfo) {
                    itemModel.setPlayingType(1);
                }
            }
            if (itemModel == null || model != itemModel.audioInfo) {
                itemModel = adapter.createItemModel(itemModel, model, playingPosition, musicType, this);
            }
            return itemModel;
        }
        return null;
    }

    @Override
    public void applyPlayState(DBTemplateAudioInfo model, boolean isRootViewVisible, int playingPosition, int progress) {
        if (model == null) {
            return;
        }
        itemModel = createPlayView(model, playingPosition);
        // The adapter's playingPosition is stored before the null check on itemModel, so it tracks
        // the controller even when no model could be built.
        adapter.playingPosition = playingPosition;
        if (itemModel != null) {
            // Progress is only drawn for audio that is downloaded or local.
            if (model.isDownloaded || model.isLocal()) {
                itemModel.updatePlayState(isRootViewVisible, progress);
            }
        }
    }

    @Override
    public void updatePlayingType(DBTemplateAudioInfo dbTemplateAudioInfo, int state) {
        if (itemModel != null) {
            itemModel.setPlayingType(state);
        }
        if (adapter != null) {
            if (dbTemplateAudioInfo != null) {
                // The cover is switched on only for state 3; the state is also written into the
                // audio info so the list row keeps it.
                adapter.setCoverState(adapter.playingPosition, state == 3, false);
                dbTemplateAudioInfo.playingType = state;
            }
        }
    }

    public void refresh() {
        if (adapter != null && playManager != null) {
            // Collapsing first and then resetting the controller puts the list back to its idle
            // state.
            adapter.collapseList();
            playManager.reset();
        }
    }

    public void onDataReady() {
    }

    /**
     * Database and file removal run on the io scheduler, while the list row is removed at once on
     * the calling thread.
     */
    private void deleteItemAt(final int position) {
        DBTemplateAudioInfo dbTemplateAudioInfo =
                adapter.getItem(position);
        if (dbTemplateAudioInfo != null) {
            final MusicSubBaseFragment fragment = this;
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    removeAudioInfoAsync(fragment, dbTemplateAudioInfo);
                }
            });
            adapter.removeItemAt(position);

            // The current item moved up by one after the removal
            final int currentIndex = playManager.getCurrentIndex();
            // Only a playing row after the deleted one shifts: current index 5 with position 2
            // deleted puts it at 4.
            if (currentIndex > position) {
                int relativeCurrentIndex = currentIndex - 1;
                if (relativeCurrentIndex >= 0) {
                    DBTemplateAudioInfo info = adapter.getItem(relativeCurrentIndex);
                    if (info != null) {
                        // Playing type 3 becomes 4 and 4 becomes 3, then playMusic is called with
                        // the shifted index so the controller holds the row's new position.
                        if (info.playingType == 3) {
                            info.playingType = 4;
                            playManager.playMusic(info, relativeCurrentIndex);
                        } else if (info.playingType == 4) {
                            info.playingType = 3;
                            playManager.playMusic(info, relativeCurrentIndex);
                        }
                    }
                }
            }
        }
        // Subclasses get onDataReady after every delete attempt, even when no item was found at
        // the position.
        onDataReady();
    }

    /**
     * Static entry point used by the background runnable to reach the private removal.
     */
    public static void removeAudioInfoAsync(final MusicSubBaseFragment fragment, final DBTemplateAudioInfo audioInfo) {
        fragment.removeAudioInfo(audioInfo);
    }

    private void removeAudioInfo(DBTemplateAudioInfo audioInfo) {
        // The database row goes first, then the file; any exception from file handling is caught,
        // so the change notification with type 2 still runs.
        audioDao.deleteByIndex(audioInfo.getIndex());
        try {
            File file = new File(audioInfo.musicFilePath);
            AppLog.log("rowan deleteDBAndRefreshUI filePath = " + audioInfo.musicFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MusicDataManager.notifyAudioChanged(audioInfo.categoryId, audioInfo.index, 2);
    }

    public void pausePlayback() {
        // The item model is only marked paused (type 4) for music type 3.
        if (itemModel != null && 3 == musicType) {
            itemModel.setPlayingType(4);
        }
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        // The cover and stored playing type are only touched when playingPosition is set and
        // inside the list.
        if (-1 != adapter.playingPosition && adapter.playingPosition < adapter
                .getData()
                .size()) {
            adapter.setCoverState(adapter.playingPosition, false, false);
            adapter.getItem(adapter.playingPosition).playingType = 4;
        }
    }

    public void resetPlayingItem() {
        // playingPosition is read before resetPlayingPosition clears it, so the old row can still
        // be reset to type 1.
        if (adapter != null && -1 != adapter.playingPosition) {
            int index = adapter.playingPosition;
            if (-1 != index) {
                adapter.resetPlayingPosition();
                DBTemplateAudioInfo info = adapter.getItem(index);
                if (info != null) {
                    info.playingType = 1;
                    // The adapter position is shifted by the header count, e.g. one header moves
                    // data row 2 to adapter row 3.
                    adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                }
            }
        }
    }

    @Override
    public void onAudioRangeChanged(int newStartValue, int newEndValue) {
        if (adapter != null) {
            adapter.setProgress(newStartValue, newEndValue);
        }
    }

    public void initView() {
        mRecyclerView = rootView.findViewById(ViewIds.audio_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The controller is created here, so clicks that arrive before the first view is built
        // return early on the null check.
        playManager = new MusicPlayController(getContext(), this, getMusicType());
        initTaskHandle();
        // Subclass hook that runs after the list and controller exist.
        onInitViewExtra();
    }

    public void onInitViewExtra() {
    }

    public void setEmptyView(int showType) {
        if (adapter == null) {
            return;
        }
        // The empty view is created once, so showType only takes effect on the first call until
        // onDestroyView drops it.
        if (emptyView == null) {
            emptyView = new MusicEmptyView(getContext(), emptyViewFlag);
            emptyView.setCallback(this);
            emptyView.setShowType(showType);
        }
        // The empty view is attached only when the list has no data.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreations: on reuse it is detached from its old
        // parent before being returned, and initView runs only on the first inflation.
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();
        }
        // Listeners are set on every call; adapter must already be assigned by initView or
        // onInitViewExtra because it is used without a check here.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        if (!EventBus.getDefault().isRegistered(this) && shouldRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        tryLoadData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering uses the same shouldRegisterEventBus condition as registering.
        if (EventBus.getDefault().isRegistered(this) && shouldRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (taskHandle != null) {
            // clear disposes pending tasks but leaves the container usable for a recreated view.
            taskHandle.clear();
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (idPositions != null) {
            idPositions.clear();
        }
    }

    public boolean shouldRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStateEvent event) {
        if (event == null) {
            return;
        }
        // State 4 resets the playing row even when no item model exists; other states need one.
        if (event.getState() == 4) {
            resetPlayingItem();
        } else {
            handleStateEvent(event);
        }
    }

    public void handleStateEvent(MusicStateEvent event) {
        if (itemModel == null) return;
        switch (event.getState()) {
            case 3:
                pausePlayback();
                break;
            case 2:
                itemModel.updateDuration(event.getDuration());
                break;
            case 1:
                itemModel.updateProgress(event.getProgress());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the playing view for the item with the given id when it is the only pending one.
     */
    public void handleTrimResult(boolean success, String id) {
        if (TextUtils.isEmpty(id) || idPositions == null || !idPositions.containsKey(id)) {
            return;
        }
        AppLog.log("OpenTrimR : id = " + id + " , hasKey = " + idPositions.containsKey(id) + " , value = " + idPositions.get(id));
        // The row is only shown as playing when the trim succeeded and this id is the single
        // pending entry; the id is removed either way.
        if (success && idPositions.size() == 1 && idPositions.containsKey(id)) {
            adapter.setPlayingVisible(idPositions.get(id), true);
        }
        idPositions.remove(id);
    }

    @Override
    public void onFirstClick() {
        ExplorerNavigator.openMusicExplorer(getActivity(), 1, MusicSourceLabels.getStatusText(musicType, true));
    }

    @Override
    public void onSecondClick() {
        EventBus.getDefault().post(new MusicActionEvent2(2, MusicSourceLabels.getSourceLabel(musicType)));
    }
}
