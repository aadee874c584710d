/*
 * Wraps ThemeDetailPresenter's recent-list update as an RxJava map step so markRecent can run it
 * on the io scheduler, forwarding the stream value as the flag and returning the update's result.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.detail.presenter;

import io.reactivex.functions.Function;

class RecentToggleFunction implements Function<Boolean, Boolean> {

    private final ThemeDetailPresenter presenter;
    private final Long ttid;

    public RecentToggleFunction(ThemeDetailPresenter presenter, Long ttid) {
        this.presenter = presenter;
        this.ttid = ttid;
    }

    @Override
    public Boolean apply(Boolean flag) throws Exception {
        return ThemeDetailPresenter.toggleRecentInternal(presenter, ttid, flag);
    }
}
