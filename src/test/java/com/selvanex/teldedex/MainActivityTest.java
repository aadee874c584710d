package com.selvanex.teldedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvovio.app.AppSettingActivity;
import com.lorvovio.app.language.LanguageActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.MaterialPageFragment;
import com.solletor.videomakermaster.MyStudioActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** Home, its material tabs, and the buttons that lead from it (the settings among them). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
    }

    private static String tapAndFollow(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void homeShowsItsTabsAndItsButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Not premium: the premium button shows, and the effect-center tabs fill the content.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPremium).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent).isAdded());

        assertEquals(AppSettingActivity.class.getName(), tapAndFollow(activity, R.id.btnAbout));
        assertEquals(LanguageActivity.class.getName(), tapAndFollow(activity, R.id.btnLanguage));
        // Studio goes through runWithAd: with no ad ready the action runs at once.
        assertEquals(MyStudioActivity.class.getName(), tapAndFollow(activity, R.id.btnStudio));
    }

    @Test
    public void materialPagesBelongToTheTabsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The pager's pages are the tabs fragment's children, not the activity's fragments.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof MaterialPageFragment);
        }
        assertFalse(tabs.getChildFragmentManager().getFragments().isEmpty());
    }
}
