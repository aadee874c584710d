// Stand-in for the maker's servers: a small local http server (JDK HttpServer) answering the calls the built jobs make.
package com.selvanex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers, from the data it keeps, the device login/logout/report, the device token ("dg"), the
 * app's remote config (efficacy list by country, "default" for any other) and the link-record
 * report. POST /stub/config {"countryCode", "efficacyList"} stores a config. The data lives in memory and, when a file is given, is loaded from and saved to it.
 * Run: java com.selvanex.stubserver.StubServer [port] [data.json]
 */
public class StubServer {
    private static final long TOKEN_SECONDS = 7200;

    /** Everything the server knows. */
    public static class Store {
        public long nextDuid = 100001;
        public Map<String, Device> devices = new LinkedHashMap<>();
        public Map<String, JsonObject> configs = new LinkedHashMap<>();
        public List<JsonObject> linkRecords = new ArrayList<>();
    }

    public static class Device {
        public String duid;
        public String duidDigest;
        public String uuid;
        public String androidId;
        public String countryCode;
        public String token;
        public long tokenExpires;
        public List<String> reports = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    private Store store = new Store();
    private HttpServer server;

    public StubServer(File file) throws IOException {
        this.file = file;
        if (file != null && file.isFile()) {
            store = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Store.class);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer stub = new StubServer(args.length > 1 ? new File(args[1]) : null);
        stub.start(port);
        System.out.println("stub server at " + stub.getUrl());
    }

    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base url to set as selvanex.api.host. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized Store getStore() {
        return store;
    }

    /** Stores the config served to a country ("default" for the others). */
    public synchronized void putConfig(String countryCode, JsonObject efficacyList) {
        store.configs.put(countryCode, efficacyList);
        save();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        try {
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            if (parsed != null && parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            send(exchange, 400, fail(400, "body is not JSON"));
            return;
        }
        String deviceHeader = exchange.getRequestHeaders().getFirst("X-Device-Id");
        Object[] reply;
        synchronized (this) {
            reply = route(path, body, deviceHeader);
            save();
        }
        send(exchange, (Integer) reply[0], (JsonObject) reply[1]);
    }

    private Object[] route(String path, JsonObject body, String deviceHeader) {
        switch (path) {
            case "/api/rest/device/login":
                return login(body);
            case "/api/rest/device/logout": {
                Device device = store.devices.remove(str(body, "uuid"));
                return ok(device == null ? fail(10002, "unknown device") : success(null));
            }
            case "/api/rest/device/report": {
                Device device = byDuid(deviceHeader);
                if (device == null) {
                    return ok(fail(10002, "unknown device"));
                }
                device.reports.add(body.toString());
                return ok(success(null));
            }
            case "/dg":
                return token(body);
            case "/api/rest/support/efficacy/queryEfficacy": {
                JsonObject config = store.configs.get(str(body, "countryCode"));
                if (config == null) {
                    config = store.configs.get("default");
                }
                if (config == null) {
                    return ok(fail(10004, "no config"));
                }
                JsonObject data = new JsonObject();
                data.addProperty("abTagList", "");
                data.add("userPowerList", new com.google.gson.JsonArray());
                data.add("efficacyList", config);
                return ok(success(data));
            }
            case "/api/rest/report/link/record": {
                JsonObject record = body.deepCopy();
                record.addProperty("duid", deviceHeader);
                store.linkRecords.add(record);
                JsonObject data = new JsonObject();
                data.addProperty("type", 0);
                return ok(success(data));
            }
            case "/stub/config": {
                JsonElement list = body.get("efficacyList");
                if (str(body, "countryCode") == null || list == null || !list.isJsonObject()) {
                    return new Object[]{400, fail(400, "countryCode and efficacyList required")};
                }
                store.configs.put(str(body, "countryCode"), list.getAsJsonObject());
                return ok(success(null));
            }
            default:
                return new Object[]{404, fail(404, "no api " + path)};
        }
    }

    /** Finds the device by uuid (match 1), else by Android id (match 2), else registers it (0). */
    private Object[] login(JsonObject body) {
        String uuid = str(body, "uuid");
        if (uuid == null || uuid.isEmpty()) {
            return ok(fail(10001, "uuid required"));
        }
        String androidId = str(body, "deviceId");
        int matchType = 1;
        Device device = store.devices.get(uuid);
        if (device == null && androidId != null && !androidId.isEmpty()) {
            for (Device d : store.devices.values()) {
                if (androidId.equals(d.androidId)) {
                    device = d;
                    matchType = 2;
                    store.devices.remove(d.uuid);
                    break;
                }
            }
        }
        if (device == null) {
            matchType = 0;
            device = new Device();
            device.duid = String.valueOf(store.nextDuid++);
            device.duidDigest = md5("duid:" + device.duid);
        }
        device.uuid = uuid;
        device.androidId = androidId;
        device.countryCode = str(body, "countryCode");
        store.devices.put(uuid, device);
        JsonObject data = new JsonObject();
        data.addProperty("duid", device.duid);
        data.addProperty("duidDigest", device.duidDigest);
        data.addProperty("matchType", matchType);
        return ok(success(data));
    }

    /** A new token for a registered device (by its digest); an unknown device gets HTTP 401. */
    private Object[] token(JsonObject body) {
        String digest = str(body, "deviceId");
        Device device = null;
        for (Device d : store.devices.values()) {
            if (d.duidDigest.equals(digest)) {
                device = d;
            }
        }
        if (device == null) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", 10003);
            error.addProperty("errorMsg", "unknown device");
            return new Object[]{401, error};
        }
        device.token = UUID.randomUUID().toString().replace("-", "");
        device.tokenExpires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        JsonObject data = new JsonObject();
        data.addProperty("token", device.token);
        data.addProperty("expiresIn", TOKEN_SECONDS);
        return ok(success(data));
    }

    private Device byDuid(String duid) {
        for (Device d : store.devices.values()) {
            if (d.duid.equals(duid)) {
                return d;
            }
        }
        return null;
    }

    private static Object[] ok(JsonObject reply) {
        return new Object[]{200, reply};
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("code", 0);
        reply.addProperty("message", "ok");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), gson.toJson(store).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("stub server: cannot save " + file + ": " + e);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
