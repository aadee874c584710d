package com.selvanex.teldedex.explorer.music.data;

import android.text.TextUtils;

import com.selvanex.teldedex.explorer.music.MusicConfig;
import com.selvanex.teldedex.explorer.music.event.IapModuleHost;
import com.selvanex.teldedex.explorer.music.event.MusicPlayInfo;
import com.selvanex.teldedex.explorer.music.event.MusicUpdateEvent;
import com.selvanex.teldedex.explorer.utils.FileNameUtils;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Data side of the music library: turns catalogue answers into tracks, reads the stored tracks,
 * keeps the last shown tracks, and tells the player and the lists about changes.
 */
public class MusicDataManager {

    private static final List<DBTemplateAudioInfo> cachedAudios = new ArrayList<>();

    private MusicDataManager() {
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Tracks of a catalogue page; a track whose file already lies in the audio folder counts as
     * downloaded.
     */
    public static List<DBTemplateAudioInfo> toAudioInfos(TemplateAudioInfoList list, TemplateAudioCategory category) {
        List<DBTemplateAudioInfo> result = new ArrayList<>();
        if (list == null || list.audioInfoList == null) {
            return result;
        }
        for (TemplateAudioInfo item : list.audioInfoList) {
            DBTemplateAudioInfo info = new DBTemplateAudioInfo();
            info.index = item.index;
            info.name = item.name;
            info.author = item.author;
            info.album = item.album;
            info.coverUrl = item.coverUrl;
            info.audioUrl = item.audioUrl;
            info.duration = item.duration;
            info.order = item.order;
            info.categoryIndex = item.categoryIndex;
            if (category != null) {
                info.categoryId = category.index;
                info.categoryName = category.name;
                info.categoryOrder = category.order;
            } else {
                info.categoryId = item.categoryIndex;
            }
            String path = MusicConfig.audioDir + FileNameUtils.getFileName(item.audioUrl);
            if (isFileExists(path)) {
                info.isDownloaded = true;
                info.musicFilePath = path;
            }
            result.add(info);
        }
        return result;
    }

    /** Stored tracks of a type, read when subscribed. */
    public static Observable<List<DBTemplateAudioInfo>> loadAudios(final TemplateAudioDao dao, String tag, final int type) {
        return Observable.fromCallable(new Callable<List<DBTemplateAudioInfo>>() {
            @Override
            public List<DBTemplateAudioInfo> call() {
                List<DBTemplateAudioInfo> list = new ArrayList<>();
                for (DBTemplateAudioInfo info : dao.getAudioInfos(type)) {
                    if (isFileExists(info.musicFilePath)) {
                        info.isDownloaded = true;
                        list.add(info);
                    }
                }
                return list;
            }
        });
    }

    /** Keeps the tracks last shown, so later changes can be reported with the whole track. */
    public static synchronized void cacheAudios(List<DBTemplateAudioInfo> audios) {
        cachedAudios.clear();
        if (audios != null) {
            cachedAudios.addAll(audios);
        }
    }

    /**
     * Reports a stored track change (1 = kept or downloaded, 2 = removed) to the music lists.
     */
    public static void notifyAudioChanged(String categoryId, String index, int type) {
        DBTemplateAudioInfo info = null;
        synchronized (MusicDataManager.class) {
            for (DBTemplateAudioInfo cached : cachedAudios) {
                if (TextUtils.equals(cached.index, index)) {
                    info = cached;
                    break;
                }
            }
        }
        if (info == null) {
            info = new DBTemplateAudioInfo();
            info.index = index;
            info.categoryId = categoryId;
        }
        info.categoryIndex = categoryId;
        EventBus.getDefault().post(new MusicUpdateEvent(type, info));
    }

    public static void notifyPlayState(int sourceType, DBTemplateAudioInfo info, int state) {
        notifyPlayState(sourceType, info, state, 0, info == null ? 0 : info.duration);
    }

    /**
     * Tells the player what to do with a track: 1 = play from start to end (ms), 2 = pause,
     * 3 = stop.
     */
    public static void notifyPlayState(int sourceType, DBTemplateAudioInfo info, int state, int start, int end) {
        MusicPlayInfo playInfo = new MusicPlayInfo();
        if (info != null) {
            playInfo.filePath = isFileExists(info.musicFilePath) ? info.musicFilePath : info.audioUrl;
            playInfo.musicPath = playInfo.filePath;
            playInfo.localPath = info.musicFilePath;
        }
        playInfo.startMillis = start;
        playInfo.endMillis = end;
        playInfo.rangeLength = end - start;
        IapModuleHost command = new IapModuleHost();
        command.setEventType(state);
        command.setPlayInfo(playInfo);
        EventBus.getDefault().post(command);
    }
}
