/*
 * Deferred task that, when run, asks the presenter to show the dialog for the item captured at
 * construction, so the dialog appears only once the runnable executes.
 */
package com.selvanex.teldedex.app.home8.cut;

import com.selvanex.teldedex.common.ui.model.FuncItem;

class DialogRunnable implements Runnable {
    private final EightCardPresenter presenter;
    private final FuncItem dialog;

    public DialogRunnable(EightCardPresenter presenter, FuncItem dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        EightCardPresenter.showItemDialog(presenter, dialog);
    }
}
