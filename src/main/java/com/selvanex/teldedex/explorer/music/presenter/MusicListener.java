package com.selvanex.teldedex.explorer.music.presenter;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.explorer.music.listener.MusicPlayCallback;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.List;

/**
 * The view of AudioDownloadPresenter: list loading, download progress and results.
 */
public interface MusicListener extends BaseView, MusicPlayCallback {

    void onRetryChanged(boolean isShow);

    void onLoadingChanged(boolean isShow);

    void onPageLoaded(List<DBTemplateAudioInfo> audios);

    void onRefreshed(List<DBTemplateAudioInfo> audios);

    void onDataLoaded(List<DBTemplateAudioInfo> audios);

    void setPlayState(DBTemplateAudioInfo audioInfo, int playingPosition, boolean playing);

    void cancelDownload(DBTemplateAudioInfo audioInfo, int position);

    void addTrackedIndex(String index);

    void putIdPosition(String index, int position);

    void disposeRequest(String musicId);

    void onTrimResult(boolean trimResult, String id);
}
