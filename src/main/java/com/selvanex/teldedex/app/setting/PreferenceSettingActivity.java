/*
 * Hosts a framework preference screen inside a custom settings layout that has a back image, a
 * work-mode image and a title. onCreate sets the layout and binds these views; a caller then uses
 * setupPreferences to load a preference XML and set the title. Tapping back finishes with a custom
 * exit animation, while tapping work mode only raises a counter.
 */
package com.selvanex.teldedex.app.setting;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AnimRes;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PreferenceSettingActivity extends PreferenceActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView workModeButton;
    private TextView titleView;

    public int workModeClickCount = 0;
    
      /**
       * Must run after onCreate, because titleView is bound only there. A preferencesId of -1
       * skips loading, so only the title is set.
       */
      public void setupPreferences(int preferencesId, int titleResid)
      {
        if (preferencesId != -1) {
          addPreferencesFromResource(preferencesId);
        }
        titleView.setText(titleResid);
      }
      
      @Override
      public void onClick(View v)
      {
        if (v.equals(backButton))
        {
          finish();
          // Called right after finish so that this animation pair replaces the default exit
          // transition.
          overridePendingTransition(AnimRes.finish_enter, AnimRes.finish_exit);
        }
        else if (v.equals(workModeButton)) {
          workModeClickCount += 1;
        }
      }
      
      @Override
      public void onCreate(Bundle savedInstanceState)
      {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.v4_setting_layout);
        backButton = ((ImageView)findViewById(ViewIds.setting_autoplay_back));
        workModeButton = ((ImageView)findViewById(ViewIds.imgview_workmode));
        backButton.setOnClickListener(this);
        workModeButton.setOnClickListener(this);
        titleView = ((TextView)findViewById(ViewIds.setting_title));
      }
      
      @Override
      public void onResume()
      {
        super.onResume();
      }
      
      @Override
      public void onPause()
      {
        super.onPause();
      }
}
