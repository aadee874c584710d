package com.selvanex.teldedex.explorer.music.presenter;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The view of TemplateAudioCategoryPresenter: one category's stored tracks.
 */
public interface MusicCategoryView extends BaseView {

    void bindDisposable(Disposable disposable);

    void onAudioListLoaded(List<DBTemplateAudioInfo> audioList);

    void showEmptyView();

    void updateSelection(DBTemplateAudioInfo audioInfo, int position, boolean add);

    /** false makes the list load again the next time it shows. */
    void setDataLoaded(boolean dataLoaded);
}
