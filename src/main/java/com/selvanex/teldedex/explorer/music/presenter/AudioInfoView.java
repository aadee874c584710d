/*
 * Defines the view for the local audio list: LocalAudioInfoPresenter passes it the scanned rows
 * through showAudioInfos and its subscription through bindDisposable.
 */
package com.selvanex.teldedex.explorer.music.presenter;

import io.reactivex.disposables.Disposable;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.List;

/**
 * 负责在列表界面展示 Audio 信息
 */
public interface AudioInfoView extends BaseView {
    /**
     * 展示音乐列表
     *
     * @param dbTemplateAudioInfoList
     */
    void showAudioInfos(List<DBTemplateAudioInfo> dbTemplateAudioInfoList);

    /**
     * 绑定资源
     *
     * @param disposable
     */
    void bindDisposable(Disposable disposable);

    void setPlayState(DBTemplateAudioInfo audioInfo, int playingPosition, boolean playing);
}
