package com.selvanex.teldedex.editor.export.ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.videoring.gallery.QRingGalleryActivity;
import com.selvanex.mobile.component.videoring.ui.QRingH5Activity;
import com.selvanex.mobile.component.videoring.ui.QRingPreviewActivity;
import com.selvanex.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Video ringtone: a clip picked on the ring page, a phone verified by SMS code, the clip uploaded and the ring page opened, whose back closes it. */
@RunWith(RobolectricTestRunner.class)
public class RingExportHelperTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void verifiedPhoneUploadsThePickedClipAndOpensTheRingPage() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my_clip.mp4");
            byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3};
            Files.write(clip.toPath(), bytes);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RingExportHelper.instance.startRingExport(host, "sample.png", "sample.mp4");
            QRingPreviewActivity page = Robolectric.buildActivity(QRingPreviewActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();

            page.findViewById(R.id.q_video_preview_create_now).performClick();
            Intent pick = shadowOf(page).getNextStartedActivity();
            assertEquals(QRingGalleryActivity.class.getName(), pick.getComponent().getClassName());
            shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_extra_video_url", clip.getPath()));

            page.findViewById(R.id.q_video_preview_create_now).performClick();
            ((EditText) page.findViewById(R.id.phone_verify_et_phone)).setText("13800000000");
            page.findViewById(R.id.phone_verify_btn_get_verify_code).performClick();
            await(() -> server.getStore().phoneCodes.containsKey("86 13800000000"));
            ((EditText) page.findViewById(R.id.phone_verify_et_verify_code)).setText(server.getStore().phoneCodes.get("86 13800000000"));
            page.findViewById(R.id.phone_verify_btn_go_go_go).performClick();
            await(() -> !server.getStore().rings.isEmpty());

            JsonObject ring = server.getStore().rings.get(0);
            assertEquals("13800000000", ring.get("phone").getAsString());
            assertArrayEquals(bytes, Base64.getDecoder().decode(server.getStore().files.get(ring.get("v_file").getAsString())));
            Intent h5 = shadowOf(page).getNextStartedActivity();
            assertEquals(QRingH5Activity.class.getName(), h5.getComponent().getClassName());
            QRingH5Activity ringPage = Robolectric.buildActivity(QRingH5Activity.class, h5).setup().get();
            ringPage.findViewById(R.id.q_video_title_back).performClick();
            assertTrue(ringPage.isFinishing());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }
}
