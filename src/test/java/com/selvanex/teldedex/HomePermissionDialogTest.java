package com.selvanex.teldedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.movisvideo.videomaker.videoeffect.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** The home's storage permission: a refusal for good opens the dialog that leads to the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class HomePermissionDialogTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void consented() {
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        PreferenceStore.INSTANCE.putBoolean("spl_agree_policy", true);
    }

    private static void answer(MainActivity home, int result) {
        home.onRequestPermissionsResult(0x4b37, new String[]{STORAGE}, new int[]{result});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refusalLeadsToTheAppSettingsAndBackWithoutItClosesHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        answer(home, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_positive_button).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        controller.pause().resume();
        assertTrue(home.isFinishing());
    }

    @Test
    public void grantedStorageKeepsHomeWithoutTheDialog() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ShadowDialog.reset();
        answer(home, PackageManager.PERMISSION_GRANTED);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());
    }
}
