package com.lorvovio.app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvovio.app.LauncherActivity;
import com.lorvovio.app.language.LanguageActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** Onboarding's pages, next and skip, and the first-open routing around it. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Before
    public void initPreferences() {
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Taps closer than the click guard's interval are dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void nextWalksThePagesThenOpensLanguageForTheFirstRun() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceStore.INSTANCE.getBoolean("lorvovio_first_open_onboarding", true));
        ViewPager2 pager = activity.findViewById(R.id.viewPage);
        tap(activity, R.id.btnNext);
        tap(activity, R.id.btnNext);
        assertEquals(2, pager.getCurrentItem());
        assertNull(nextStarted());
        tap(activity, R.id.btnNext);
        Intent next = nextStarted();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("LanguageActivity_first", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipGoesHomeOnceALanguageWasChosen() {
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        tap(activity, R.id.btnSkip);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchShowsOnboardingOnlyWhileBothFlagsAreFirst() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        OnBoardingActivity.launch(launcher);
        assertEquals(OnBoardingActivity.class.getName(), nextStarted().getComponent().getClassName());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_onboarding", false);
        OnBoardingActivity.launch(launcher);
        assertEquals(LanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
