package com.selvanex.teldedex.editorx.board.effect.download;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * View side of a template download: BaseDownloader reports progress, completion and failure of
 * each item, with its position in the adapter that shows it.
 */
public interface EffectListener extends com.selvanex.teldedex.common.mvp.BaseView {

    default void onDownloadStart(DownloadState item, int position, BaseQuickAdapter adapter) {
    }

    void onProgress(int progress, int position, DownloadState item, BaseQuickAdapter adapter);

    void onDownloadCompleted(DownloadState item, int position, BaseQuickAdapter adapter);

    /**
     * The last step of a forced download is done; by default it is handled as a completed one.
     */
    default void onDownloadFinished(DownloadState item, int position, BaseQuickAdapter adapter) {
        onDownloadCompleted(item, position, adapter);
    }

    void onDownloadFailed(DownloadState item, int position, BaseQuickAdapter adapter);
}
