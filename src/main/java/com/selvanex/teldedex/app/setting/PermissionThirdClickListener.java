/*
 * Sends a click to the static SettingPermissionAct.handleThirdClick, together with the activity
 * held since construction, so the handler can act on it.
 */
package com.selvanex.teldedex.app.setting;

import android.view.View;

class PermissionThirdClickListener implements View.OnClickListener {
    private final SettingPermissionAct activity;

    public PermissionThirdClickListener(SettingPermissionAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SettingPermissionAct.handleThirdClick(activity, v);
    }

}
