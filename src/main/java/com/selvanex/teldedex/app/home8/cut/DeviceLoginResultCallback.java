/*
 * Relays a device login result to the presenter captured at construction by calling the
 * presenter's static result handler; the callback itself carries no data.
 */
package com.selvanex.teldedex.app.home8.cut;

import com.selvanex.teldedex.router.app.device.DeviceLoginCallback;

class DeviceLoginResultCallback implements DeviceLoginCallback {
    private final EightCardPresenter presenter;

    public DeviceLoginResultCallback(EightCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult() {
        EightCardPresenter.onDeviceLoginResult(presenter);
    }
}
