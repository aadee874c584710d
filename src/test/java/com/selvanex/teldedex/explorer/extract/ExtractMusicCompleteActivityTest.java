package com.selvanex.teldedex.explorer.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.app.function.AppFunction;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.VipMembershipActivity;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppManager;
import unnamed.MediaSelectionManager;

/**
 * Exporting the extracted music asks a non-VIP user to buy VIP on the membership page, which lists the
 * server's goods and ends unpaid here;
 * Video to MP3 from the gallery: the extraction is a working file; Export keeps the music, and Done leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractMusicCompleteActivityTest {

    @After
    public void emptyTheStores() {
        IapService.getInstance().getFirstStore().clear();
        IapService.getInstance().getSecondStore().clear();
    }

    @Test
    public void exportAsNonVipOpensTheMembershipPageWithTheServersGoodsWhichEndsUnpaid() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        try {
            server.post("/stub/vip", "{goods:[{commodityName:'premium_platinum_yearly',modelCode:450,sort:1,commodityType:2,"
                    + "isDisplayPrice:true,langText:[{title:'Yearly plan'}]}]}");
            File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.m4a");
            Files.write(song.toPath(), new byte[64]);
            ExtractMusicCompleteActivity extracted = Robolectric.buildActivity(ExtractMusicCompleteActivity.class,
                    new Intent().putExtra("intent_key_music_direct_extract_file_path", song.getPath())).setup().get();

            extracted.findViewById(R.id.save_btn).performClick();
            Intent next = shadowOf(extracted).getNextStartedActivity();
            // Outside China the purchase prompt opens the membership page, as the renew entry does.
            assertEquals(VipMembershipActivity.class.getName(), next.getComponent().getClassName());
            VipMembershipActivity page = Robolectric.buildActivity(VipMembershipActivity.class, next).setup().get();
            ViewGroup goods = page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_items_container);
            // The goods an earlier page cached show first, until the server's replace them.
            for (int i = 0; i < 100 && (goods.getChildCount() == 0 || !"Yearly plan".contentEquals(
                    ((TextView) goods.getChildAt(0).findViewById(R.id.text_name)).getText())); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Yearly plan", ((TextView) goods.getChildAt(0).findViewById(R.id.text_name)).getText().toString());

            page.findViewById(R.id.button_pay).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(IapStateAccess.getVipState().isVip());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }

    @Test
    public void exportedMusicStaysAfterDone() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[4096]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppFunction.INSTANCE.openVideoConvert(home);
        MediaModel earlier = new MediaModel(); // a gallery below (the fast editor's) left its photo picked
        MediaSelectionManager.getInstance().toggle(earlier);
        Robolectric.buildActivity(TmpGalleryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertEquals(0, MediaSelectionManager.getInstance().getSelectedCount()); // a new gallery starts with nothing picked
        MediaModel model = new MediaModel();
        model.setFilePath(video.getPath());
        model.setSourceType(0);
        model.setDuration(4000);
        ArrayList<MediaModel> models = new ArrayList<>();
        models.add(model);
        AppManager.getInstance().getCallback().onMediaSelected(models);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ExtractMusicCompleteActivity.class.getName(), next.getComponent().getClassName());
        File working = new File(next.getStringExtra("intent_key_music_direct_extract_file_path"));
        assertTrue(working.length() > 0);
        File saved = new File(LorvovioPathConfig.getMusicExtractDir(), working.getName());
        assertFalse(saved.exists());

        // With the function bought (the test's own purchase), Export moves the music to the music folder.
        IapService.getInstance().getSecondStore().addItem(new Purchase2("video_to_audio", true));
        ExtractMusicCompleteActivity page = Robolectric.buildActivity(ExtractMusicCompleteActivity.class, next).setup().get();
        page.findViewById(R.id.save_btn).performClick();
        assertTrue(saved.length() > 0);
        assertFalse(working.exists());
        page.findViewById(R.id.discard_and_quit_btn).performClick();
        assertTrue(page.isFinishing());
        assertTrue(saved.length() > 0);
    }
}
