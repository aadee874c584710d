package com.selvanex.teldedex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.IAppService;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Start, app config: the start fetches the remote config from the server and the app reads its switches. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(null).start(0);
        JsonObject config = new JsonObject();
        config.addProperty("forbidWave", true);
        config.addProperty("shareTitleNewYear", "Happy new year");
        server.putConfig("default", config);
        System.setProperty("selvanex.api.host", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void startFetchesTheConfigAndTheAppUsesIt() throws Exception {
        IAppService app = BizServiceManager.getService(IAppService.class);
        AppConfigManager.refresh();
        for (int i = 0; i < 200 && !String.valueOf(AppConfigManager.getConfigValue()).contains("Happy"); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("Happy new year", app.getShareTitleNewYear());
        assertTrue(app.isForbiddenWave());
    }

    @Test
    public void serverDownLeavesTheStoredConfig() throws Exception {
        // The start's own fetch reaches the server too; it lands first.
        for (int i = 0; i < 200 && !String.valueOf(AppConfigManager.getConfigValue()).contains("Happy"); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        server.stop();
        try {
            AppConfigStore.getInstance().updateConfig(1, "{\"shareTitleNewYear\":\"kept\"}");
            AppConfigManager.refresh();
            Thread.sleep(1000);
            assertEquals("kept", BizServiceManager.getService(IAppService.class).getShareTitleNewYear());
        } finally {
            server.start(0);
            System.setProperty("selvanex.api.host", server.getUrl());
        }
    }
}
