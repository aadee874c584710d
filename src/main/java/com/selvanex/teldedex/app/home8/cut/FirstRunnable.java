/*
 * Task that, when run, calls the presenter's static top refresh with the presenter captured at
 * construction.
 */
package com.selvanex.teldedex.app.home8.cut;

class FirstRunnable implements Runnable {
    private final EightCardPresenter presenter;

    public FirstRunnable(EightCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        EightCardPresenter.refreshTop(presenter);
    }
}
