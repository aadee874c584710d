package com.selvanex.teldedex.explorer.music.search;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.List;

/**
 * The view of MusicSearchPresenter. States: 3 = history, 1 and 2 = results, others = nothing.
 */
public interface SearchContract extends BaseView {

    void showHistory(List<String> histories);

    void hideHistory();

    void showState(int state);

    void showEmpty(String input);

    void onDataLoaded(List<DBTemplateAudioInfo> audios);

    void refreshAdapter();
}
