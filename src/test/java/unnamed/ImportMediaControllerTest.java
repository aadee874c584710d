package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.bradalio.gallery.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The import's rules: remote items come from the local cache or are downloaded; unsupported picks are named by position. */
@RunWith(RobolectricTestRunner.class)
public class ImportMediaControllerTest {

    private static MediaModel model(String path, String raw, int viewType) {
        MediaModel model = new MediaModel();
        model.setFilePath(path);
        model.setRawFilepath(raw);
        model.setMediaViewType(viewType);
        return model;
    }

    @Test
    public void remoteItemsResolveFromTheCacheAndUnsupportedPicksAreReportedByPosition() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImportMediaController controller = new ImportMediaController(new ImportView() {
            public Activity getActivity() {
                return activity;
            }

            public Context getContext() {
                return activity;
            }

            public void onMediaImported(ArrayList<MediaModel> list) {
            }
        });
        File local = new File(activity.getCacheDir(), "cached.jpg");
        local.createNewFile();
        MediaLookup.put(model(local.getPath(), "http://host/cached.jpg", 0));
        MediaModel cached = model("http://host/cached.jpg", null, 0);
        MediaModel missing = model("https://host/new.jpg", null, 0);
        MediaModel onDevice = model("/sdcard/own.jpg", null, 0);
        assertEquals(Arrays.asList(missing), controller.collectUnresolved(Arrays.asList(cached, missing, onDevice)));
        assertEquals(local.getPath(), cached.getFilePath());
        assertEquals("http://host/cached.jpg", cached.getRawFilepath());
        assertEquals("/sdcard/own.jpg", onDevice.getFilePath());

        AppManager.getInstance().setCallback(new GalleryCallback() {
            @Override
            public boolean onFileChosen(String path) {
                return path.endsWith(".jpg");
            }
        });
        controller.selectedList = new ArrayList<>(Arrays.asList(model("a.jpg", null, 0), model("b.txt", null, 0),
                model("c.txt", null, 2), model("https://host/d.jpg", null, 0)));
        assertFalse(controller.validateSelection());
        String unsupported = activity.getString(AppStringIds.xyModuleAlbumTemplateFileTypeNoSupport);
        assertEquals("2,4," + unsupported, ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.toastContent)).getText().toString());
    }

    @Test
    public void aParsedVideoIsDeliveredOnceAfterPreparation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ArrayList<MediaModel>> delivered = new ArrayList<>();
        ImportMediaController controller = new ImportMediaController(new ImportView() {
            public Activity getActivity() {
                return activity;
            }

            public Context getContext() {
                return activity;
            }

            public void onMediaImported(ArrayList<MediaModel> list) {
                delivered.add(list);
            }
        });
        AppManager.getInstance().setConfig(new GalleryConfig.Builder().build());
        AppManager.getInstance().setCallback(new GalleryCallback() {});
        controller.processSelection(new ArrayList<>(Arrays.asList(model("/sdcard/clip.mp4", null, 0))));
        for (int i = 0; i < 100 && !controller.pendingDisposable.isDisposed(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, delivered.size());
    }
}
