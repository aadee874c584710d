package com.lorvovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lorvovio.app.onboarding.OnBoardingActivity;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** The splash with the policy consent, its countdown, and the way on to onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Frames follow the clock, so the splash's progress animation does not run the clock ahead. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksForConsentThenCountsDownToOnboarding() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPolicy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llLoadingAds).getVisibility());

        activity.findViewById(R.id.btnStart).performClick();
        assertTrue(PreferenceStore.INSTANCE.getBoolean("spl_agree_policy", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLoadingAds).getVisibility());

        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserSkipsConsentAndWaitsLonger() {
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("spl_agree_policy", true);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLoadingAds).getVisibility());

        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(OnBoardingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backingOutDuringTheCountdownOpensNothing() {
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("spl_agree_policy", true);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        controller.pause().stop().destroy();

        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
    }

    @Test
    public void consentLinksOpenTheTermsAndThePolicy() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView consent = activity.findViewById(R.id.tvConsent);
        Spanned text = (Spanned) consent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(consent);
            assertEquals(PolicyPresentActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }
}
