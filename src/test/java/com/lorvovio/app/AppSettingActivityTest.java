package com.lorvovio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Settings opens the policy and the terms, and rating opens the store's page of this app. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {

    private static Intent tap(AppSettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenPolicyTermsAndTheStorePage() {
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        Intent policy = tap(activity, R.id.flPolicy);
        assertEquals(PolicyPresentActivity.PolicyType.POLICY, policy.getSerializableExtra("type"));
        Intent terms = tap(activity, R.id.flTerm);
        assertEquals(PolicyPresentActivity.PolicyType.TERM, terms.getSerializableExtra("type"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flRate).getVisibility());
        Intent rate = tap(activity, R.id.flRate);
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }
}
