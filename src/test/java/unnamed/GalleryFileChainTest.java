package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bradalio.gallery.model.MediaModel;
import com.selvanex.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Stock downloads: eyeful items to the eyeful dir, the others to the media dir; files are kept as downloaded. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFileChainTest {

    private static MediaModel model(StubServer server, String name, String eyefulId) {
        MediaModel model = new MediaModel();
        model.setFilePath(server.getUrl() + "files/" + name);
        model.setSourceType(1);
        model.setEyefulId(eyefulId);
        return model;
    }

    @Test
    public void onlyEeyefulItemsGoToTheEeyefulDirAndFilesAreKeptAsDownloaded() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        String media = root + "/media/";
        String eeyeful = root + "/eeyeful/";
        AppManager.getInstance().setConfig(new GalleryConfig.Builder().setMediaPath(media).setEeyefulPath(eeyeful).build());
        byte[] photo = {1, 2, 3, 4};
        StubServer server = new StubServer(null).start(0);
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            server.post("/stub/files", "{files:[{name:'" + name + "',base64:'" + Base64.getEncoder().encodeToString(photo) + "'}]}");
        }
        MediaModel a = model(server, "a.jpg", null);
        MediaModel again = model(server, "a.jpg", null);
        MediaModel b = model(server, "b.jpg", "t1");
        MediaModel c = model(server, "c.jpg", null);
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
        assertEquals(server.getUrl() + "files/a.jpg", got.get(0).getRawFilepath());
        assertEquals(eeyeful + "b.jpg.jpg", got.get(1).getFilePath());
        assertArrayEquals(photo, Files.readAllBytes(new File(got.get(1).getFilePath()).toPath()));
        assertEquals(media + "c.jpg.jpg", got.get(2).getFilePath());
        server.stop();
    }
}
