/*
 * Turns a view click into a call to SettingDialogHelper.handleClick, passing the activity captured
 * at construction together with the clicked view.
 */
package com.selvanex.teldedex.app.setting;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

class ActivityClickForwarder implements View.OnClickListener {
    private final FragmentActivity activity;

    public ActivityClickForwarder(
            final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SettingDialogHelper.handleClick(activity,v);
    }
}
