package com.selvanex.teldedex.explorer.music.listener;

import com.selvanex.teldedex.explorer.music.item.MusicItemModel;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

/**
 * What a music list does for MusicPlayController: row download state, keeping a track, and the
 * expanded player row of the playing track.
 */
public interface MusicPlayCallback {

    void updateItemState(int position, boolean isDownloading, boolean isFail);

    void onAudioRangeChanged(int newStartValue, int newEndValue);

    void updateFavorite(DBTemplateAudioInfo audioInfo, boolean isSelected);

    MusicItemModel createPlayView(DBTemplateAudioInfo model, int playingPosition);

    void applyPlayState(DBTemplateAudioInfo model, boolean isRootViewVisible, int playingPosition, int progress);

    void updatePlayingType(DBTemplateAudioInfo audioInfo, int state);
}
