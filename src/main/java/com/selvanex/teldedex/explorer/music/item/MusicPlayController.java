/*
 * Drives preview playback of one music item at a time and turns a chosen item into a track
 * selection. playMusic stores the item and index as current, prepareAndPlay links a file already
 * on disk and refreshes the row, and startPlayback picks the next playingType for
 * dispatchPlayback. dispatchPlayback writes that state back, notifies MusicDataManager and calls
 * the MusicPlayCallback. reset and playCurrent share the stored current item, and addToTrack ends
 * the flow by posting a MusicSelectEvent.
 */
package com.selvanex.teldedex.explorer.music.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.explorer.music.MusicConfig;
import com.selvanex.teldedex.explorer.music.listener.MusicPlayCallback;
import com.selvanex.teldedex.explorer.music.event.MusicSelectEvent;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.explorer.music.helper.MusicSourceLabels;
import com.selvanex.teldedex.explorer.music.search.SearchInputUtil;
import com.selvanex.teldedex.explorer.utils.FileNameUtils;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayController {
    /**
     * Passed to every MusicDataManager.notifyPlayState call here and used for the source label in
     * addToTrack.
     */
    private int sourceType;
    private int currentIndex = -1;
    private DBTemplateAudioInfo currentAudio;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void playCurrent() {
        // Goes through playMusic again, so the click guard applies and startPlayback moves the
        // item on from its present playingType, e.g. 3 becomes 4.
        if (currentAudio != null && currentIndex >= 0) {
            playMusic(currentAudio, currentIndex);
        }
    }

    protected Context context;
    /**
     * 音乐更新/操作等回调
     */
    private MusicPlayCallback listener;

    public MusicPlayController(Context context, MusicPlayCallback listener, int sourceType) {
        this.context = context;
        this.listener = listener;
        this.sourceType = sourceType;
    }

    private void updateTrackState(DBTemplateAudioInfo musicInfo) {
        listener.updateFavorite(musicInfo, true);
        MusicDataManager.notifyAudioChanged(musicInfo.categoryId, musicInfo.index, 1);
    }

    /** Forgets the current track and stops its preview. */
    public void reset() {
        // Setting playingType back to 1 makes a later startPlayback on this item take the default
        // branch.
        if (currentAudio != null) {
            currentAudio.playingType = 1;
        }
        currentAudio = null;
        currentIndex = -1;
        MusicDataManager.notifyPlayState(sourceType, null, 3);
    }

    public void playMusic(DBTemplateAudioInfo musicInfo, int index) {
        // Precedence groups this as (not ready and offline) or fast click: a ready file plays
        // offline, while a tap ClickGuard reports as fast within 300 ms is dropped.
        if (!isFileReady(musicInfo) && !NetworkUtils.isNetworkAvailable(context, true) || ClickGuard.isFastClick(300)) {
            return;
        }
        if (!TextUtils.isEmpty(SearchInputUtil.searchKeyword)) {
            MusicLauncher.onSearchMusicPlay(VideoMasterBaseApplication.getBaseApplication());
        }
        // The current item is stored before the null check below, so a null item clears
        // currentAudio while currentIndex still takes the new index.
        currentAudio = musicInfo;
        currentIndex = index;
        // prepareAndPlay runs first so that a file found on disk is marked downloaded before
        // startPlayback checks isFileReady.
        prepareAndPlay(musicInfo, index);
        if (musicInfo != null) {
            AppLog.log("OpenTrim : playMusic isOpenTrim = " + (!musicInfo.isDownloading));
            startPlayback(musicInfo, !musicInfo.isDownloading, index);
        }
    }

    /**
     * Ready means downloaded, not mid-download and with a non-empty path; the file itself is not
     * checked here.
     */
    private boolean isFileReady(DBTemplateAudioInfo musicInfo) {
        return musicInfo != null && musicInfo.isDownloaded && !musicInfo.isDownloading && !TextUtils.isEmpty(musicInfo.musicFilePath);
    }

    public void startPlayback(DBTemplateAudioInfo musicInfo, boolean openTrim, int index) {
        // Maps the present state to the next one: 2 goes to 1, 3 to 4, 4 to 3, and any other
        // value, such as 1 after reset, to 3 when the file is ready or local, otherwise to 2.
        // musicInfo must not be null, which playMusic checks before calling.
        switch (musicInfo.playingType) {
            case 2:
                dispatchPlayback(musicInfo, openTrim, 1, index);
                break;
            case 3:
                dispatchPlayback(musicInfo, openTrim, 4, index);
                break;
            case 4:
                dispatchPlayback(musicInfo, openTrim, 3, index);
                break;
            default:
                if (isFileReady(musicInfo) || musicInfo.isLocal()) {
                    dispatchPlayback(musicInfo, openTrim, 3, index);
                } else {
                    dispatchPlayback(musicInfo, openTrim, 2, index);
                }
                break;
        }
    }

    public void dispatchPlayback(DBTemplateAudioInfo musicInfo, boolean openTrim, int musicState, int index) {
        if (musicInfo == null || listener == null) {
            return;
        }
        // playingType is written before the view is created, so it stays changed even if
        // createPlayView returns null and updatePlayingType is then skipped.
        musicInfo.playingType = musicState;
        if (musicInfo.playingType == 2 || musicInfo.playingType == 3) {
            MusicItemModel itemModel = listener.createPlayView(musicInfo, index);
            if (itemModel == null) {
                return;
            }
            MusicDataManager.notifyPlayState(sourceType, musicInfo, 1, itemModel.startTime, itemModel.endTime);
            listener.applyPlayState(musicInfo, true, index, 0);
        } else {
            // For states 1 and 4 the reported state is 2, except 3 for state 1 with a ready,
            // non-local file; e.g. a downloaded online track going from 2 to 1 reports 3.
            if (musicInfo.playingType == 4 || !isFileReady(musicInfo) || musicInfo.isLocal()) {
                MusicDataManager.notifyPlayState(sourceType, musicInfo, 2);
            } else {
                MusicDataManager.notifyPlayState(sourceType, musicInfo, 3);
            }
            listener.applyPlayState(musicInfo, false, index, 0);
        }
        listener.updatePlayingType(musicInfo, musicInfo.playingType);
    }

    private void prepareAndPlay(DBTemplateAudioInfo musicInfo, int index) {
        if (musicInfo == null || musicInfo.isDownloading || listener == null) {
            return;
        }
        final String downloadPath = MusicConfig.audioDir + FileNameUtils.getFileName(musicInfo.audioUrl);
        // The expected file is the audio directory plus the file name from audioUrl. If it exists
        // and the item is not ready, or is local, the item is pointed at it. Otherwise the track
        // state is still refreshed when musicFilePath is missing too.
        boolean fileExist = MusicDataManager.isFileExists(downloadPath);
        // 先处理本地文件
        if (fileExist && (!isFileReady(musicInfo) || musicInfo.isLocal())) {
            //存在本地文件
            musicInfo.isDownloaded = true;
            musicInfo.musicFilePath =  downloadPath;
            updateTrackState(musicInfo);
        } else {
            if (!MusicDataManager.isFileExists(musicInfo.musicFilePath) && (!isFileReady(musicInfo) || musicInfo.isLocal())) {
                updateTrackState(musicInfo);
            }
        }
        updateItemState(musicInfo, index);
    }
    private void updateItemState(DBTemplateAudioInfo musicInfo, int index) {
        if (musicInfo == null || listener == null) {
            return;
        }
        // Only an item that is neither ready nor local is flagged for download and has its range
        // reset to 0.
        if (isFileReady(musicInfo) || musicInfo.isLocal()) {
            listener.updateItemState(index, false, false);
            return;
        }
        //去下载
        listener.updateItemState(index, true, false);
        listener.onAudioRangeChanged(index, 0);
    }
    /**
     * For musicType 1 the given stamps are ignored, the full range 0 to getDuration is used and
     * onMusicAdd is not reported. Other types use startTimeStamp to stopTimeStamp and start
     * playing at startTimeStamp.
     */
    public void addToTrack(DBTemplateAudioInfo musicInfo, int index, int startTimeStamp, int stopTimeStamp, int sourceLength) {
        MusicDataItem musicData = new MusicDataItem();
        musicData.title = musicInfo.getName();
        musicData.filePath = musicInfo.musicFilePath;
        musicData.sourceLength = sourceLength;
        AppLog.log("Robin UseMusicLog : addBtnClick name = " + musicInfo.name + " , download = " + musicInfo.isDownloaded + " , filePath = " + musicInfo.musicFilePath);

        if (musicInfo.musicType == 1) {
            musicData.startTimeStamp = 0;
            musicData.currentTimeStamp = 0;
            musicData.stopTimeStamp = musicInfo.getDuration();
        } else {
            musicData.startTimeStamp = startTimeStamp;
            musicData.currentTimeStamp = startTimeStamp;
            musicData.stopTimeStamp = stopTimeStamp;
            MusicLauncher.onMusicAdd(context, index, musicInfo.name, musicInfo.categoryName, MusicSourceLabels.getSourceLabel(sourceType));
        }
        AppLog.log("Casey click add = " + new Gson().toJson(musicData));
        // The keyword is cleared before posting, so later playMusic calls no longer report a
        // search play; context must be an Activity for the cast below.
        SearchInputUtil.searchKeyword = "";
        SearchInputUtil.hideKeyboard((Activity) context);
        EventBus.getDefault().post(new MusicSelectEvent(true, musicData));
    }
}
