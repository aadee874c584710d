/*
 * Passes each observed value to the fragment as a primitive boolean, so values must be non-null
 * Booleans or the cast and unboxing throw.
 */
package com.selvanex.teldedex.app.home8.cut;

class FirstObserver implements unnamed.Observer {
    private final CutHomeFragment host;

    public FirstObserver(CutHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        host.onFirstChanged(((Boolean) value).booleanValue());
    }
}
