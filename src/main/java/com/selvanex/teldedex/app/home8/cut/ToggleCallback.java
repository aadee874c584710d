/*
 * Flag change listener that passes each new flag value, with the presenter captured at
 * construction, to the presenter's static apply method.
 */
package com.selvanex.teldedex.app.home8.cut;

import com.selvanex.teldedex.app.homepage.callback.FlagChangeListener;

class ToggleCallback implements FlagChangeListener {
    private final EightCardPresenter presenter;

    public ToggleCallback(EightCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFlagChanged(boolean flag) {
        EightCardPresenter.applyFlag(presenter, flag);
    }
}
