package com.selvanex.mobile.component.miss_component;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Shown instead of the app when the install lacks required splits: asks the user to install the
 * app again from the store.
 */
public class MissingSplitWarningActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.missing_split_warning);
        setContentView(message);
    }
}
