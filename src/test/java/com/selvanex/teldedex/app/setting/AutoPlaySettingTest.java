package com.selvanex.teldedex.app.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvanex.teldedex.common.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

/** Choosing an auto-play row ticks it alone and stores the choice. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlaySettingTest {
    @Test
    public void wifiRowIsTickedAndStored() {
        AutoPlaySetting activity = Robolectric.buildActivity(AutoPlaySetting.class).setup().get();
        activity.findViewById(ViewIds.rl_autoplay_wifi_option).performClick();
        assertEquals(1, PreferenceStore.getInstance().getInt("pref_key_setting_autoplay_type", -1));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.autoplay_wifi_check).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.autoplay_never_check).getVisibility());
    }
}
