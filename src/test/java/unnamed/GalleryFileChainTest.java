package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Stock downloads: the media dir until an eyeful item is seen, then the eyeful dir; encoded files are decoded. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFileChainTest {

    private static MediaModel model(File dir, String name, byte[] bytes, boolean gzip, String eyefulId) throws Exception {
        File file = new File(dir, name);
        try (OutputStream out = gzip ? new GZIPOutputStream(new FileOutputStream(file)) : new FileOutputStream(file)) {
            out.write(bytes);
        }
        MediaModel model = new MediaModel();
        model.setFilePath(file.toURI().toString());
        model.setSourceType(1);
        model.setEyefulId(eyefulId);
        return model;
    }

    @Test
    public void downloadsGoToTheEeyefulDirOnceAnEeyefulItemIsSeenAndEncodedFilesAreDecoded() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        File server = new File(root, "server");
        server.mkdirs();
        String media = root + "/media/";
        String eeyeful = root + "/eeyeful/";
        AppManager.getInstance().setConfig(new GalleryConfig.Builder().setMediaPath(media).setEeyefulPath(eeyeful).build());
        byte[] photo = {1, 2, 3, 4};
        MediaModel a = model(server, "a.jpg", photo, false, null);
        MediaModel again = model(server, "a.jpg", photo, false, null);
        MediaModel b = model(server, "b.jpg", photo, true, "t1");
        MediaModel c = model(server, "c.jpg", photo, false, null);
        List<MediaModel> got = new ArrayList<>();
        GalleryFileChain.INSTANCE.startDownload(Arrays.asList(a, again, b, c), new DownloadListener() {
            @Override
            public void onDownloadSuccess(List<? extends MediaModel> list) {
                got.addAll(list);
            }

            @Override
            public void onDownloadFailed() {
            }
        }, null);
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, got.size());
        assertEquals(media + "a.jpg.jpg", got.get(0).getFilePath());
        assertEquals(new File(server, "a.jpg").toURI().toString(), got.get(0).getRawFilepath());
        assertEquals(eeyeful + "decode-b.jpg.jpg", got.get(1).getFilePath());
        assertArrayEquals(photo, Files.readAllBytes(new File(got.get(1).getFilePath()).toPath()));
        assertFalse(new File(eeyeful + "b.jpg.jpg").exists());
        assertEquals(eeyeful + "c.jpg.jpg", got.get(2).getFilePath());
    }
}
