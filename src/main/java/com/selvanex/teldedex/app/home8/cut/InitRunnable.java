/*
 * Stateless task shared through a static instance; running it calls the presenter's static
 * initialisation.
 */
package com.selvanex.teldedex.app.home8.cut;

class InitRunnable implements Runnable {
    public static final InitRunnable INSTANCE = new InitRunnable();

    public InitRunnable() {}

    @Override
    public void run() { EightCardPresenter.initPresenter(); }
}
