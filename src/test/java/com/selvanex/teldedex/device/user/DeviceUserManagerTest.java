package com.selvanex.teldedex.device.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvanex.mobile.platform.device.DeviceManager;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.apicore.ApiError;
import com.selvanex.teldedex.apicore.ApiErrorParser;
import com.selvanex.teldedex.device.user.api.DeviceUserService;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Start, device account: the start logs the device in on the server and the app uses its duid and token. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUserManagerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The singletons outlive each test's Application, so a login that an earlier test left
     * unfinished is cleared and the start's fetch is run again.
     */
    @Test
    public void startRegistersTheDeviceAndRequestsCarryItsDuid() throws Exception {
        DeviceManager.setWorking(DeviceManager.getInstance(), false);
        DeviceUserManager.getInstance().refresh();
        await(() -> {
            DeviceUserInfo info = DeviceUserManager.getInstance().getUserInfo();
            return server.getStore().devices.size() == 1 && info != null && info.token != null
                    && info.token.equals(server.getStore().devices.values().iterator().next().token);
        });
        DeviceUserInfo info = DeviceUserManager.getInstance().getUserInfo();
        StubServer.Device device = server.getStore().devices.values().iterator().next();
        assertEquals(1, server.getStore().devices.size());
        assertEquals(device.duid, info.duid);
        assertEquals(device.duidDigest, info.deviceId);
        assertEquals(device.token, info.token);
        assertEquals(7200 * 1000L, info.validTime);
        assertEquals(device.duid, DeviceUserProxy.getDuid());
        assertNotNull(device.uuid);
    }

    /** A token refused by the server (HTTP 401) is parsed into the ApiError that the fetch's error path reports. */
    @Test
    public void refusedTokenErrorIsParsed() {
        Throwable error = null;
        try {
            DeviceUserService.fetchToken("unknown", "a", "b", "key").blockingFirst();
        } catch (RuntimeException e) {
            error = e;
        }
        ApiError apiError = ApiErrorParser.parseError(error);
        assertEquals(10003, apiError.code);
        assertEquals("unknown device", apiError.message);
        assertNull(ApiErrorParser.parseError(new java.io.IOException("down")));
    }
}
