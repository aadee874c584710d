/*
 * Sends a click to the static SettingPermissionAct.handleSecondClick, together with the activity
 * held since construction, so the handler can act on it.
 */
package com.selvanex.teldedex.app.setting;

import android.view.View;

class PermissionSecondClickListener implements View.OnClickListener{
    private final SettingPermissionAct activity;

    public PermissionSecondClickListener(SettingPermissionAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SettingPermissionAct.handleSecondClick(activity, v);
    }
}
