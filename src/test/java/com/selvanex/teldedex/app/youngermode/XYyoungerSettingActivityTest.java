package com.selvanex.teldedex.app.youngermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Teen mode: a four-digit password typed twice turns it on at the server; the same password turns it off. */
@RunWith(RobolectricTestRunner.class)
public class XYyoungerSettingActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static XYyoungerSettingActivity open(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYyoungerSettingActivity.class)
                .putExtra("intent_extra_key_mode_type", mode);
        ActivityController<XYyoungerSettingActivity> controller = Robolectric.buildActivity(XYyoungerSettingActivity.class, intent);
        return controller.setup().get();
    }

    private static void type(XYyoungerSettingActivity page, String digits) {
        PasswordInputView input = page.findViewById(R.id.younger_input_password);
        input.getEditText().setText(digits);
    }

    @Test
    public void passwordTypedTwiceTurnsTheModeOnAndTheSamePasswordTurnsItOff() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            XYyoungerSettingActivity page = open(1);
            View confirm = page.findViewById(R.id.younger_finish_confirm);
            type(page, "123");
            assertFalse(confirm.isEnabled());
            type(page, "1234");
            assertTrue(confirm.isEnabled());
            confirm.performClick();
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertFalse(confirm.isEnabled());
            type(page, "1234");
            confirm.performClick();
            await(page::isFinishing);
            assertTrue(YoungerModeSettings.getInstance().isEnabled());

            XYyoungerSettingActivity close = open(5);
            View closeConfirm = close.findViewById(R.id.younger_finish_confirm);
            type(close, "4321");
            closeConfirm.performClick();
            String wrong = close.getString(R.string.viva_younger_password_error);
            await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(wrong, ShadowToast.getTextOfLatestToast());
            assertTrue(YoungerModeSettings.getInstance().isEnabled());
            type(close, "1234");
            closeConfirm.performClick();
            await(close::isFinishing);
            assertFalse(YoungerModeSettings.getInstance().isEnabled());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    @Test
    public void timeoutLockScreenOffersTheForgottenPasswordLink() {
        XYyoungerSettingActivity page = open(3);
        assertEquals(View.VISIBLE, page.findViewById(R.id.younger_forget_password).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.younger_finish_confirm).getVisibility());
    }
}
