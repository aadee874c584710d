/*
 * Observer that ignores the changed value and only calls the fragment's second change hook.
 */
package com.selvanex.teldedex.app.home8.cut;

class SecondObserver implements unnamed.Observer {
    private final CutHomeFragment host;

    public SecondObserver(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        host.onSecondChanged();
    }
}
