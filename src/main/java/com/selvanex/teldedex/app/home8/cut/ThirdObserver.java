/*
 * Observer that ignores the changed value and only calls the fragment's third change hook.
 */
package com.selvanex.teldedex.app.home8.cut;

class ThirdObserver implements unnamed.Observer {
    private final CutHomeFragment host;

    public ThirdObserver(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        host.onThirdChanged();
    }
}
