/*
 * Task that, when run, calls the presenter's static bottom refresh with the presenter captured at
 * construction.
 */
package com.selvanex.teldedex.app.home8.cut;

class SecondRunnable implements Runnable {
    private final EightCardPresenter presenter;

    public SecondRunnable(EightCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        EightCardPresenter.refreshBottom(presenter);
    }
}
