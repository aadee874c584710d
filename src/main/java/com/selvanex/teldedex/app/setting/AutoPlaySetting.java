/*
 * Runs a screen where the user picks the autoplay mode: never, Wi-Fi only, or mobile data and
 * Wi-Fi. onCreate binds the views, reads the stored mode (or the configured default), and draws
 * its check mark without recording anything. Each tap on an option sets playType and calls
 * refreshPlayType(true), which moves the check mark, reports the choice to analytics and saves it
 * under the preference key that onCreate reads on the next launch. The back image closes the
 * activity.
 */
package com.selvanex.teldedex.app.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.analytics.EventTracker;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AutoPlaySetting extends EventActivity
    implements View.OnClickListener
{
    private ImageView neverCheck;
    private ImageView wifiCheck;
    private ImageView dataWifiCheck;
    private ImageView backButton;
    private RelativeLayout neverOption;
    private RelativeLayout wifiOption;
    private RelativeLayout dataWifiOption;
    
    /**
     * Current mode: 0 never, 1 Wi-Fi, 2 data and Wi-Fi; this is the value written to and read from
     * the preference.
     */
    private int playType;
    
    /**
     * Shows exactly one check mark for modes 0 to 2; any other value leaves the marks unchanged
     * and the analytics label empty. The mode is tracked and persisted only when eventTrack is
     * true, so the initial display in onCreate is not counted as a user change.
     */
    private void refreshPlayType(boolean eventTrack)
    {
    	String paramStr = "";
        if (playType == 0)
        {
            paramStr = "never";
            neverCheck.setVisibility(View.VISIBLE);
            wifiCheck.setVisibility(View.GONE);
            dataWifiCheck.setVisibility(View.GONE);
        }
        else if (playType == 1)
        {
        	paramStr = "wifi";
            neverCheck.setVisibility(View.GONE);
            wifiCheck.setVisibility(View.VISIBLE);
            dataWifiCheck.setVisibility(View.GONE);
        }
        else if (playType == 2)
        {
        	paramStr = "data&wifi";
            neverCheck.setVisibility(View.GONE);
            wifiCheck.setVisibility(View.GONE);
            dataWifiCheck.setVisibility(View.VISIBLE);
        }
        
        if (eventTrack)
        {
        	EventTracker.trackAutoplaySwitchStatus(this, paramStr);
            PreferenceStore.getInstance().putInt("pref_key_setting_autoplay_type", playType);
        }
        
    }
    
    private void initUI()
    {
        neverCheck = ((ImageView)findViewById(ViewIds.autoplay_never_check));
        wifiCheck = 
          ((ImageView)findViewById(ViewIds.autoplay_wifi_check));
        dataWifiCheck = 
          ((ImageView)findViewById(ViewIds.autoplay_data_wifi_check));
        neverOption = ((RelativeLayout)findViewById(ViewIds.rl_autoplay_never_option));
        wifiOption = ((RelativeLayout)findViewById(ViewIds.rl_autoplay_wifi_option));
        dataWifiOption = 
          ((RelativeLayout)findViewById(ViewIds.rl_autoplay_data_wifi_option));
        neverOption.setOnClickListener(this);
        wifiOption.setOnClickListener(this);
        dataWifiOption.setOnClickListener(this);
        backButton = ((ImageView)findViewById(ViewIds.setting_autoplay_back));
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Tapping the option that is already selected still tracks the choice and rewrites the
        // preference.
        if (v.equals(neverOption))
        {
            playType = 0;
            refreshPlayType(true);
        }
        else if (v.equals(wifiOption))
        {
            playType = 1;
            refreshPlayType(true);
        }
        else if (v.equals(dataWifiOption))
        {
            playType = 2;
            refreshPlayType(true);
        }
        else if (v.equals(backButton)) {
            finish();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.autoplay_setting_layout);
        initUI();
        
        // -1 means the key has never been written, since the modes stored by this screen are 0 to
        // 2.
        int vivaAutoPlayType = PreferenceStore.getInstance()
          .getInt("pref_key_setting_autoplay_type", -1);
        // No stored choice yet: fall back to the configured default
        if (vivaAutoPlayType == -1) {
            vivaAutoPlayType = AppConfig.getInstance().getAutoPlayType();
        }
        
        playType = vivaAutoPlayType;
        refreshPlayType(false);
    }
}
