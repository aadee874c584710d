package com.selvanex.teldedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.ExternalStorageListener;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.editorx.EditorXRouter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Storage init: templates put in the storage's Templates folder are installed; without storage access it fails. */
@RunWith(RobolectricTestRunner.class)
public class TemplateLoaderTest {

    private static String initExternal() throws InterruptedException {
        String[] result = {null};
        BizServiceManager.getService(IAppService.class).initExternal(new ExternalStorageListener() {
            @Override
            public void onSuccess() {
                result[0] = "success";
            }

            @Override
            public void onFailed() {
                result[0] = "failed";
            }
        });
        for (int i = 0; i < 100 && (result[0] == null || !EditorXRouter.sApplicationWorkDone); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    @Test
    public void storageInitInstallsTheTemplatesOnTheStorage() throws Exception {
        assertEquals("failed", initExternal());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES);
        File folder = new File(LorvovioPathConfig.getInstance().rootPath, "Templates");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "0400000000000003.xyt"))) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals("success", initExternal());
        assertTrue(XytFacade.hasXyt(0x0400000000000003L));
    }
}
