package com.bradalio.component.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** A special permission asked through the system settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionProxyActivityTest {

    @Test
    public void overlayGrantedInTheSettingsScreenIsReportedOnReturn() {
        List<String> answers = new ArrayList<>();
        PermissionProxyActivity.setCallback(new PermissionProxyActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                answers.add("granted");
            }

            @Override
            public void onPermissionDeniedForever() {
                answers.add("denied forever");
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                answers.add("denied");
            }

            @Override
            public void onRationaleShown() {
                answers.add("rationale");
            }
        });
        Intent intent = new Intent().putExtra("KEY_MODE_TYPE", 4);
        PermissionProxyActivity proxy = Robolectric.buildActivity(PermissionProxyActivity.class, intent).setup().get();
        Intent settings = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(proxy).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("granted"), answers);
        assertNull(PermissionProxyActivity.callback);
        assertTrue(proxy.isFinishing());
    }
}
