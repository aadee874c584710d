package com.selvanex.mobile.platform.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanex.mobile.platform.device.model.DeviceRequest;
import com.selvanex.mobile.platform.device.model.DeviceUserInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The device login's rules: its error path with the server down, its one retry, and when a stored login is reused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private final List<HashMap<String, String>> registers = new CopyOnWriteArrayList<>();
    private final List<Integer> results = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void trackEvents() throws InterruptedException {
        DeviceManager manager = DeviceManager.getInstance();
        // The app's own init (on an io thread) installs its tracker: let it, then put this one in.
        for (int i = 0; i < 500 && DeviceManager.getTracker(manager) == null; i++) {
            Thread.sleep(10);
        }
        DeviceManager.setWorking(manager, false);
        DeviceManager.setUserInfo(manager, null);
        DeviceSdk.setCallback(new Tracker() {
            @Override
            public void onEvent(String eventId, HashMap<String, String> params) {
                if ("Dev_Device_Register".equals(eventId)) {
                    registers.add(params);
                }
            }

            @Override
            public void onResult(int type) {
                results.add(type);
            }
        });
    }

    /** A tracker left by another test class is not the app's own. */
    @BeforeClass
    public static void clearTracker() {
        DeviceSdk.setCallback(null);
    }

    @After
    public void stop() {
        DeviceSdk.setCallback(null);
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("selvanex.api.host");
    }

    /**
     * The start's own login may still be running (a second login is dropped meanwhile), so the
     * login is asked again until the n-th register report arrives.
     */
    private void loginUntilReported(int n) throws InterruptedException {
        for (int i = 0; i < 300 && registers.size() < n; i++) {
            if (i % 20 == 0) {
                DeviceManager.getInstance().login(request("u-down"));
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out", registers.size() >= n);
    }

    private static DeviceRequest request(String uuid) {
        DeviceRequest request = new DeviceRequest();
        request.setUuid(uuid);
        request.setCountryCode("US");
        return request;
    }

    /** A server answering 500 to the first login of device u-retry and a registration to the next. */
    private AtomicInteger startFlakyServer() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/rest/device/login", exchange -> {
            // Only this test's device counts: the start's own login may retry against this host.
            if (!new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("u-retry")) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            boolean first = calls.incrementAndGet() == 1;
            byte[] body = (first ? "{}" : "{\"success\":true,\"code\":0,\"data\":{\"duid\":\"42\",\"duidDigest\":\"d42\",\"matchType\":0}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(first ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("selvanex.api.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return calls;
    }

    @Test
    public void serverDownReportsTheErrorAndAllowsAnotherLogin() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("selvanex.api.host", "http://127.0.0.1:" + closedPort + "/");
        loginUntilReported(1);
        loginUntilReported(2);
        assertTrue(registers.get(0).get("error").contains("Exception"));
        assertTrue(results.isEmpty());
        assertEquals(null, DeviceManager.getUserInfo(DeviceManager.getInstance()));
    }

    @Test
    public void loginIsRetriedOnceAndItsResultStored() throws Exception {
        AtomicInteger calls = startFlakyServer();
        DeviceRequest request = request("u-retry");
        // Asked again while the start's own login (which drops this one) may still be running.
        for (int i = 0; i < 300 && !results.contains(2); i++) {
            if (i % 20 == 0 && calls.get() == 0) {
                DeviceManager.getInstance().login(request);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out", results.contains(2));
        assertEquals(2, calls.get());
        DeviceUserInfo info = DeviceManager.getInstance().getCachedUserInfo();
        assertEquals("42", info.duid);
        assertEquals("d42", info.deviceId);
        assertEquals(request, DeviceManager.getDeviceStore(DeviceManager.getInstance()).getDeviceRequest());
    }

    @Test
    public void storedLoginIsReusedOnlyForTheSameRequestZoneAndFifteenDays() throws Exception {
        startFlakyServer();
        DeviceManager manager = DeviceManager.getInstance();
        DeviceManager.getDeviceStore(manager).saveDeviceRequest(request("u-cache"));
        DeviceUserInfo info = new DeviceUserInfo();
        info.deviceId = "d1";
        info.zoneCode = "zone-a";
        info.deviceModel = DeviceUserInfo.getDeviceModel();
        info.lastRequestTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14);
        DeviceManager.setUserInfo(manager, info);

        assertFalse(manager.needsLogin(request("u-cache"), "zone-a"));
        assertTrue(manager.needsLogin(request("u-cache"), "zone-b"));
        assertTrue(manager.needsLogin(request("u-other"), "zone-a"));
        info.lastRequestTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(16);
        assertTrue(manager.needsLogin(request("u-cache"), "zone-a"));
    }
}
