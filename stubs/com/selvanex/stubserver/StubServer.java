// Stand-in for the maker's servers: a small local http server (JDK HttpServer) answering the calls the built jobs make.
package com.selvanex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers, from the data it keeps, the device login/logout/report, the device token ("dg"), the
 * app's remote config (efficacy list by country, "default" for any other) and the link-record
 * report, template groups and details (also the template centre and the older package, group and
 * single-template calls "ts", "tu" and "tg"), the music catalogue (categories, tracks, search) and
 * the feedback work orders. POST /stub/config {"countryCode", "efficacyList", "abTagList",
 * "userPowerList", "linkRecord"} stores a config (the link record is the install attribution every
 * link-record report gets);
 * POST /stub/templates {"groups", "templates"}, /stub/music {"categories", "audios"} and
 * /stub/feedback {"questions", "faqs", "phone"} add data (an entry with the key of a stored one
 * replaces it); POST /stub/feedback/reply {"issueId", "content"} answers an issue; POST /stub/search {"items", "hotKeys"} adds
 * stock items that the template search finds and the hot keywords offered for a country and language; POST /stub/vip
 * {"goods", "exchanges"} adds the VIP goods configs of the purchase pages (by modelCode and
 * countryCode, keyed by commodityName, in sort order) and the VIP exchanges a user token holds, which
 * "listExchangeAbleVips" lists for that token. A user signs in by account id (user login, info and token
 * refresh); POST /stub/accounts {"accounts": [{"accountId", "nickname", "coins"}]} stores accounts and
 * the coins they hold, which the virtual account query answers; the consumable perform buys stock items
 * (/stub/search, by commodityCode at their commodityAmount) with those coins, and the template rights query lists
 * what the account owns. It grants uploads (a file name under /files/ and the token its PUT must carry),
 * keeps each device's teen mode password, sends SMS codes (printed in its log; POST /stub/sms
 * {"countryCode", "phone", "code"} sets the next one), checks them, and keeps the ring videos of verified
 * phones. The data lives in memory and, when a file is given, is loaded from and saved to it.
 * Run: java com.selvanex.stubserver.StubServer [port] [data.json]
 */
public class StubServer {
    private static final long TOKEN_SECONDS = 7200;

    /** Everything the server knows. */
    public static class Store {
        public long nextDuid = 100001;
        public Map<String, Device> devices = new LinkedHashMap<>();
        /** The config of each country: its efficacyList, abTagList and userPowerList. */
        public Map<String, JsonObject> configs = new LinkedHashMap<>();
        /** The install attribution (type, origin, campaign, callBackUrl) that link-record reports get. */
        public JsonObject linkRecord;
        public List<JsonObject> linkRecords = new ArrayList<>();
        public List<JsonObject> templateGroups = new ArrayList<>();
        public List<JsonObject> templates = new ArrayList<>();
        public List<JsonObject> audioCategories = new ArrayList<>();
        public List<JsonObject> audios = new ArrayList<>();
        public long nextFeedbackId = 1;
        public List<Issue> issues = new ArrayList<>();
        public List<JsonObject> chatLogs = new ArrayList<>();
        public List<JsonObject> questions = new ArrayList<>();
        public List<JsonObject> faqs = new ArrayList<>();
        public String phone;
        public List<JsonObject> searchItems = new ArrayList<>();
        public List<JsonObject> hotKeys = new ArrayList<>();
        public Map<String, String> files = new LinkedHashMap<>();
        public List<JsonObject> tutorialLabels = new ArrayList<>();
        public List<JsonObject> tutorialVideos = new ArrayList<>();
        public List<JsonObject> vipGoods = new ArrayList<>();
        public List<JsonObject> vipExchanges = new ArrayList<>();
        /** Upload grants of the storage: stored file name to the security token its PUT must carry. */
        public Map<String, String> uploadGrants = new LinkedHashMap<>();
        /** SMS codes: "countryCode phone" to the code sent (or, set by /stub/sms, to be sent). */
        public Map<String, String> phoneCodes = new LinkedHashMap<>();
        public List<String> verifiedPhones = new ArrayList<>();
        /** Ring videos uploaded: tid, v_name, phone and the stored v_file / v_img names. */
        public List<JsonObject> rings = new ArrayList<>();
        /** The teen mode password of each device whose mode is on. */
        public Map<String, String> youngerPasswords = new LinkedHashMap<>();
        public long nextUid = 200001;
        /** Signed-in accounts by their sign-in account id. */
        public Map<String, Account> accounts = new LinkedHashMap<>();
    }

    /** A user account (by its sign-in account id), its current token, its coins and the templates it owns. */
    public static class Account {
        public String accountId;
        public long uid;
        public String token;
        public String nickname;
        public String countryCode;
        public long coins;
        public List<String> ownedLinkKeys = new ArrayList<>();
    }

    /** A feedback issue of one device; isNew is set by a service reply and cleared when seen. */
    public static class Issue {
        public long id;
        public String device;
        public int issueType;
        public int issueCategory;
        public int state = 1;
        public int completeReason;
        public boolean isNew;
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

    /** Stops outside the lock: a request being answered may be waiting for it. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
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
        JsonObject config = new JsonObject();
        config.add("efficacyList", efficacyList);
        store.configs.put(countryCode, config);
        save();
    }

    /** Runs a POST of the JSON body on path as a device without id would, for callers on this machine; returns the reply. */
    public synchronized String post(String path, String json) {
        Object[] reply = route(path, JsonParser.parseString(json).getAsJsonObject(), null);
        save();
        return reply[1].toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/") && "PUT".equals(exchange.getRequestMethod())) {
            receiveFile(exchange, path.substring("/files/".length()));
            return;
        }
        if (path.startsWith("/files/")) {
            sendFile(exchange, path.substring("/files/".length()));
            return;
        }
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        try {
            JsonElement parsed = contentType != null && contentType.startsWith("multipart/form-data") ? form(raw, contentType)
                    : text.isEmpty() ? null : JsonParser.parseString(text);
            if (parsed != null && parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            send(exchange, 400, fail(400, "body is not JSON"));
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String deviceHeader = exchange.getRequestHeaders().getFirst("X-Device-Id");
        Object[] reply;
        synchronized (this) {
            reply = route(path, body, deviceHeader);
            save();
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply[0]);
        send(exchange, (Integer) reply[0], (JsonElement) reply[1]);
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
                return ok(success(config.deepCopy()));
            }
            case "/api/rest/report/link/record": {
                JsonObject record = body.deepCopy();
                record.addProperty("duid", deviceHeader);
                store.linkRecords.add(record);
                return ok(success(store.linkRecord == null ? new JsonObject() : store.linkRecord.deepCopy()));
            }
            case "/stub/config": {
                JsonElement list = body.get("efficacyList");
                if (str(body, "countryCode") == null || list == null || !list.isJsonObject()) {
                    return new Object[]{400, fail(400, "countryCode and efficacyList required")};
                }
                JsonObject config = body.deepCopy();
                config.remove("countryCode");
                if (config.get("linkRecord") != null && config.get("linkRecord").isJsonObject()) {
                    store.linkRecord = config.remove("linkRecord").getAsJsonObject();
                }
                store.configs.put(str(body, "countryCode"), config);
                return ok(success(null));
            }
            case "/getCate":
                // The template layer and the music catalogue share this path: templates ask by model.
                return has(body, "model") || has(body, "modelCodeList") ? templateGroups(body) : audioCategories(body);
            case "/getDetail":
                return has(body, "classid") ? audioList(body) : templateDetails(body);
            case "/api/rest/tc/getTemplateCenter":
                return templateCenter(body);
            case "/ts":
                return ok(packageList(body));
            case "/tu":
                return ok(groupTemplates(body));
            case "/tg": {
                JsonObject template = findTtid(str(body, "ttid"));
                return template == null ? new Object[]{404, fail(10404, "no template")} : ok(oldTemplate(template));
            }
            case "/api/rest/tc/getSpecificTemplateInfoV2": {
                JsonObject template = find(store.templates, "templateCode", str(body, "templateCode"));
                return ok(template == null ? fail(10404, "no template") : success(withModel(template)));
            }
            case "/searchaudio":
                return searchAudio(body);
            case "/api/rest/workorder/createIssue":
            case "/api/rest/workorder/feedback":
            case "/api/rest/workorder/getHistoryLog":
            case "/api/rest/workorder/updateIssue":
            case "/api/rest/workorder/checkNewMessage":
                return ok(workOrder(path.substring(path.lastIndexOf('/') + 1), body, deviceHeader == null ? "" : deviceHeader));
            case "/api/rest/workorder/getQuestionList":
                return ok(success(sorted(filter(store.questions, body, "lang", "countryCode"), "id")));
            case "/api/rest/support/appConfig/queryConfiguration": {
                List<String> codes = list(str(body, "modelCode"));
                JsonArray faqs = new JsonArray();
                for (JsonElement faq : filter(store.faqs, body, "lang", "country")) {
                    if (codes.contains(str(faq.getAsJsonObject(), "modelCode"))) {
                        faqs.add(faq);
                    }
                }
                return ok(success(sorted(faqs, "vcmConfigId")));
            }
            case "/api/rest/workorder/getPhone":
                return ok(store.phone == null ? fail(10004, "no phone") : success(new JsonPrimitive(store.phone)));
            case "/stub/templates":
                addAll(store.templateGroups, body.get("groups"), "groupCode");
                addAll(store.templates, body.get("templates"), "templateCode");
                return ok(success(null));
            case "/api/rest/tc/audio/country/search":
                return searchItems(body);
            case "/api/rest/tc/getSearchKeyword":
                return ok(success(filter(store.hotKeys, body, "country", "lang")));
            case "/stub/search":
                addAll(store.searchItems, body.get("items"), "audioInfoId");
                addAll(store.hotKeys, body.get("hotKeys"), "keyword");
                return ok(success(null));
            case "/stub/music":
                addAll(store.audioCategories, body.get("categories"), "classid");
                addAll(store.audios, body.get("audios"), "audioid");
                return ok(success(null));
            case "/stub/feedback":
                addAll(store.questions, body.get("questions"), "id");
                addAll(store.faqs, body.get("faqs"), "vcmConfigId");
                if (has(body, "phone")) {
                    store.phone = str(body, "phone");
                }
                return ok(success(null));
            case "/stub/feedback/reply": {
                Issue issue = issue(null, body.get("issueId"));
                if (issue == null || str(body, "content") == null) {
                    return new Object[]{400, fail(400, "issueId of an issue and content required")};
                }
                addLog(issue, 1, str(body, "content"), 0);
                issue.isNew = true;
                return ok(success(null));
            }
            case "/api/rest/sc/medi/getTutorialVideoLabelList":
                return ok(success(sorted(filter(store.tutorialLabels, body, "lang", "countryCode"), "orderNo")));
            case "/api/rest/sc/medi/getTutorialVideoList":
                return tutorialVideos(body);
            case "/api/rest/sc/medi/learnTutorialVideo": {
                JsonObject video = find(store.tutorialVideos, "puid", str(body, "puid"));
                if (video == null) {
                    return ok(fail(10404, "no video"));
                }
                video.addProperty("viewCount", num(video, "viewCount", 0) + 1);
                return ok(success(null));
            }
            case "/stub/files":
                if (body.get("files") != null && body.get("files").isJsonArray()) {
                    body.get("files").getAsJsonArray().forEach(f -> store.files.put(str(f.getAsJsonObject(), "name"), str(f.getAsJsonObject(), "base64")));
                }
                return ok(success(null));
            case "/stub/tutorials":
                addAll(store.tutorialLabels, body.get("labels"), "id");
                addAll(store.tutorialVideos, body.get("videos"), "puid");
                return ok(success(null));
            case "/api/rest/commerce/integrate/commodity/foreign/query":
                return ok(success(sorted(filter(store.vipGoods, body, "modelCode", "countryCode"), "sort")));
            case "/listExchangeAbleVips": {
                String token = str(body, "token") == null ? "" : str(body, "token");
                JsonArray held = new JsonArray();
                for (JsonObject exchange : store.vipExchanges) {
                    if (token.equals(str(exchange, "token"))) {
                        JsonObject item = new JsonObject();
                        item.add("exchangeType", exchange.get("exchangeType"));
                        item.add("exchangeDays", exchange.get("exchangeDays"));
                        held.add(item);
                    }
                }
                return ok(success(held));
            }
            case "/api/rest/oss/base/upload":
                return ok(uploadGrant(body));
            case "/api/rest/user/code/phone": {
                String key = str(body, "countryCode") + " " + str(body, "phone");
                if (str(body, "phone") == null || !str(body, "phone").matches("[0-9]{5,15}")) {
                    return ok(fail(10001, "phone number required"));
                }
                String code = store.phoneCodes.containsKey(key) ? store.phoneCodes.get(key)
                        : String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
                store.phoneCodes.put(key, code);
                System.out.println("SMS to +" + key + ": your code is " + code);
                return ok(success(null));
            }
            case "/api/rest/user/code/verify": {
                String key = str(body, "countryCode") + " " + str(body, "account");
                String code = store.phoneCodes.get(key);
                if (code == null || !code.equals(str(body, "code"))) {
                    return ok(fail(10005, "wrong code"));
                }
                store.phoneCodes.remove(key);
                if (!store.verifiedPhones.contains(str(body, "account"))) {
                    store.verifiedPhones.add(str(body, "account"));
                }
                return ok(success(null));
            }
            case "/stub/sms":
                store.phoneCodes.put(str(body, "countryCode") + " " + str(body, "phone"), str(body, "code"));
                return ok(success(null));
            case "/api/video/upload":
                return ok(ringUpload(body));
            case "/api/rest/support/youngerMode/state":
                return ok(youngerMode(body, deviceHeader == null ? "" : deviceHeader));
            case "/stub/vip":
                addAll(store.vipGoods, body.get("goods"), "commodityName");
                if (body.get("exchanges") != null && body.get("exchanges").isJsonArray()) {
                    body.get("exchanges").getAsJsonArray().forEach(e -> store.vipExchanges.add(e.getAsJsonObject()));
                }
                return ok(success(null));
            case "/api/rest/user/login":
                return userLogin(body);
            case "/api/rest/user/info": {
                Account account = account(num(body, "uid", 0), str(body, "token"));
                return ok(account == null ? fail(10101004, "token invalid") : success(userData(account)));
            }
            case "/api/rest/user/token/refresh": {
                Account account = account(num(body, "uid", 0), str(body, "authToken"));
                return ok(account == null ? fail(10101004, "token invalid") : success(loginData(account, 1)));
            }
            case "/api/rest/commerce/integrate/virtual/account/query":
                return coins(body);
            case "/api/rest/commerce/integrate/template/rights/query":
                return templateRights(body);
            case "/api/rest/commerce/integrate/consumable/perform":
                return consume(body);
            case "/stub/accounts":
                if (body.get("accounts") != null && body.get("accounts").isJsonArray()) {
                    for (JsonElement e : body.get("accounts").getAsJsonArray()) {
                        Account account = accountOf(str(e.getAsJsonObject(), "accountId"));
                        account.nickname = str(e.getAsJsonObject(), "nickname");
                        account.coins = num(e.getAsJsonObject(), "coins", account.coins);
                    }
                }
                return ok(success(null));
            default:
                return new Object[]{404, fail(404, "no api " + path)};
        }
    }

    /** Page pageNum of the tutorial videos of label labelId (all labels for none), by orderNo, with their total count. */
    private Object[] tutorialVideos(JsonObject q) {
        String label = str(q, "labelId");
        JsonArray videos = new JsonArray();
        for (JsonElement video : filter(store.tutorialVideos, q, "lang", "countryCode")) {
            if (label == null || label.equals(str(video.getAsJsonObject(), "labelId"))) {
                videos.add(video);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", videos.size());
        data.addProperty("pageNum", Math.max(num(q, "pageNum", 1), 1));
        data.add("list", page(sorted(videos, "orderNo"), num(q, "pageNum", 1), num(q, "pageSize", 20)));
        return ok(success(data));
    }

    /** The groups of the asked model for the country and language, by orderNo. */
    private Object[] templateGroups(JsonObject q) {
        String model = has(q, "model") ? str(q, "model") : str(q, "modelCodeList");
        JsonArray groups = new JsonArray();
        for (JsonElement group : filter(store.templateGroups, q, "lang", "countryCode")) {
            if (model.equals(str(group.getAsJsonObject(), "model"))) {
                groups.add(group);
            }
        }
        JsonObject reply = success(sorted(groups, "orderNo"));
        reply.addProperty("count", groups.size());
        return ok(reply);
    }

    /** One page of the templates of the asked groups (comma list) and/or models, by group order then orderNo. */
    private Object[] templateDetails(JsonObject q) {
        List<String> groupCodes = list(str(q, "groupCodes"));
        List<String> models = list(str(q, "modelCodeList"));
        if (groupCodes.isEmpty() && models.isEmpty()) {
            return ok(fail(10001, "groupCodes or modelCodeList required"));
        }
        JsonArray templates = new JsonArray();
        for (JsonElement element : filter(store.templates, q, "lang", "countryCode")) {
            JsonObject template = withModel(element.getAsJsonObject());
            if ((groupCodes.isEmpty() || groupCodes.contains(str(template, "groupCode")))
                    && (models.isEmpty() || models.contains(str(template, "model")))) {
                JsonObject group = find(store.templateGroups, "groupCode", str(template, "groupCode"));
                template.addProperty("groupOrder", group == null ? Integer.MAX_VALUE : num(group, "orderNo", 0));
                templates.add(template);
            }
        }
        templates = sorted(sorted(templates, "orderNo"), "groupOrder");
        templates.forEach(template -> template.getAsJsonObject().remove("groupOrder"));
        JsonObject reply = success(page(templates, num(q, "pageNum", 1), num(q, "pageSize", 50)));
        reply.addProperty("count", templates.size());
        return ok(reply);
    }

    /**
     * The template centre: a page of groups, by orderNo, for each asked model (comma list), as the
     * centre shows a row per model; count is all the asked models' groups.
     */
    private Object[] templateCenter(JsonObject q) {
        JsonArray groups = new JsonArray();
        int count = 0;
        for (String model : list(str(q, "models"))) {
            JsonArray ofModel = new JsonArray();
            for (JsonElement group : filter(store.templateGroups, q, "lang", "countryCode")) {
                if (model.equals(str(group.getAsJsonObject(), "model"))) {
                    ofModel.add(group);
                }
            }
            groups.addAll(page(sorted(ofModel, "orderNo"), num(q, "pageNum", 1), num(q, "pageSize", 10)));
            count += ofModel.size();
        }
        JsonObject reply = success(groups);
        reply.addProperty("count", count);
        return ok(reply);
    }

    /** The older template calls: the template packages (groups) of a model ("type"), by orderNo. */
    private JsonObject packageList(JsonObject q) {
        JsonArray packages = new JsonArray();
        for (JsonElement element : sorted(filter(store.templateGroups, new JsonObject()), "orderNo")) {
            JsonObject group = element.getAsJsonObject();
            if (java.util.Objects.equals(str(group, "model"), str(q, "type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("groupcode", str(group, "groupCode"));
                item.addProperty("title", str(group, "title"));
                item.addProperty("icon", str(group, "icon"));
                item.addProperty("intro", str(group, "intro"));
                item.addProperty("lang", str(group, "lang"));
                item.addProperty("orderno", String.valueOf(num(group, "orderNo", 0)));
                item.addProperty("newcount", String.valueOf(num(group, "newcount", 0)));
                packages.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("templategrouplist", packages);
        return reply;
    }

    /** One page of a group's templates ("groupcode"), by orderNo, in the older calls' form. */
    private JsonObject groupTemplates(JsonObject q) {
        JsonArray templates = new JsonArray();
        for (JsonElement template : sorted(filter(store.templates, new JsonObject()), "orderNo")) {
            if (java.util.Objects.equals(str(template.getAsJsonObject(), "groupCode"), str(q, "groupcode"))) {
                templates.add(oldTemplate(template.getAsJsonObject()));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("templatelist", page(templates, num(q, "pagenum", 1), num(q, "pagesize", 50)));
        return reply;
    }

    /** The stored template whose code is the ttid (hex, any case or leading zeros). */
    private JsonObject findTtid(String ttid) {
        for (JsonObject template : store.templates) {
            try {
                if (ttid != null && Long.decode(ttid).equals(Long.decode(str(template, "templateCode")))) {
                    return template;
                }
            } catch (RuntimeException e) {
                // not a hex code: compared as text below
            }
            if (ttid != null && ttid.equalsIgnoreCase(str(template, "templateCode"))) {
                return template;
            }
        }
        return null;
    }

    /** A stored template in the older calls' form: ttid, title, icon, preview and download urls... */
    private static JsonObject oldTemplate(JsonObject template) {
        JsonObject item = new JsonObject();
        item.addProperty("ttid", str(template, "templateCode"));
        item.addProperty("title", has(template, "titleFromTemplate") ? str(template, "titleFromTemplate") : str(template, "title"));
        item.addProperty("icon", str(template, "icon"));
        item.addProperty("previewurl", str(template, "previewurl"));
        item.addProperty("downurl", str(template, "downUrl"));
        item.addProperty("filesize", String.valueOf(num(template, "filesize", 0)));
        item.addProperty("intro", has(template, "introFromTemplate") ? str(template, "introFromTemplate") : str(template, "intro"));
        item.addProperty("ver", str(template, "version"));
        item.addProperty("extend", str(template, "templateExtend"));
        return item;
    }

    /** A copy of the template carrying its group's model when it has none of its own. */
    private JsonObject withModel(JsonObject template) {
        JsonObject copy = template.deepCopy();
        JsonObject group = find(store.templateGroups, "groupCode", str(template, "groupCode"));
        if (!has(copy, "model") && group != null && has(group, "model")) {
            copy.addProperty("model", str(group, "model"));
        }
        return copy;
    }

    /** Music categories of a source type (a category without a type is in every type), by orderno. */
    private Object[] audioCategories(JsonObject q) {
        if (!has(q, "type")) {
            return new Object[]{400, fail(400, "type required")};
        }
        JsonObject reply = new JsonObject();
        reply.add("classlist", sorted(filter(store.audioCategories, q, "type"), "orderno"));
        return ok(reply);
    }

    /** One page of the tracks of a category ("1000000" is every category) of a source type. */
    private Object[] audioList(JsonObject q) {
        String classId = str(q, "classid");
        JsonArray tracks = new JsonArray();
        for (JsonElement track : filter(store.audios, q, "type")) {
            if ("1000000".equals(classId) || classId.equals(str(track.getAsJsonObject(), "classid"))) {
                tracks.add(track);
            }
        }
        tracks = sorted(tracks, "orderno");
        JsonObject reply = new JsonObject();
        reply.addProperty("count", tracks.size());
        reply.add("data", page(tracks, num(q, "pagenum", 1), num(q, "pagesize", 50)));
        return ok(reply);
    }

    /**
     * One page of the stock items of the asked audioTypeModel and country (unset in an item: any)
     * whose title or keywords hold the keyword (any case; blank: all); searchPurchased asks for the
     * purchased ones of any model.
     */
    private Object[] searchItems(JsonObject q) {
        String keyword = str(q, "keyword") == null ? "" : str(q, "keyword").trim().toLowerCase();
        boolean purchased = "true".equals(str(q, "searchPurchased"));
        JsonArray hits = new JsonArray();
        for (JsonElement element : filter(store.searchItems, q, "country")) {
            JsonObject item = element.getAsJsonObject();
            String text = (item.has("commodityTitle") ? str(item, "commodityTitle") : "") + "\n"
                    + (item.has("keywords") ? str(item, "keywords") : "");
            text = text.toLowerCase();
            boolean kind = purchased ? "true".equals(str(item, "purchased"))
                    : !has(item, "audioTypeModel") || str(item, "audioTypeModel").equals(str(q, "audioTypeModel"));
            if (kind && text.contains(keyword)) {
                hits.add(item);
            }
        }
        long pageNum = num(q, "pageNum", 1);
        long pageSize = num(q, "pageSize", 20);
        JsonObject reply = success(page(hits, pageNum, pageSize));
        reply.addProperty("count", hits.size());
        reply.addProperty("hasMore", Math.max(pageNum, 1) * Math.max(pageSize, 1) < hits.size());
        return ok(reply);
    }

    /** Tracks whose name, author or album holds the keyword (any case); the duration as "mm:ss". */
    private Object[] searchAudio(JsonObject q) {
        String keyword = str(q, "keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return new Object[]{400, fail(400, "keyword required")};
        }
        keyword = keyword.trim().toLowerCase();
        JsonArray hits = new JsonArray();
        for (JsonElement element : filter(store.audios, q, "type")) {
            JsonObject track = element.getAsJsonObject();
            String text = (str(track, "name") + "\n" + str(track, "auther") + "\n" + str(track, "album")).toLowerCase();
            if (text.contains(keyword)) {
                JsonObject hit = track.deepCopy();
                long seconds = num(track, "duration", 0) / 1000;
                hit.addProperty("duration", String.format("%02d:%02d", seconds / 60, seconds % 60));
                hits.add(hit);
            }
        }
        return ok(page(sorted(hits, "orderno"), num(q, "pagenum", 1), num(q, "pagesize", 50)));
    }

    /** The work-order calls of one device: its issues and their chat logs. */
    private JsonObject workOrder(String call, JsonObject q, String device) {
        switch (call) {
            case "createIssue": {
                if (str(q, "question") == null || str(q, "question").trim().isEmpty()) {
                    return fail(10001, "question required");
                }
                Issue issue = new Issue();
                issue.id = store.nextFeedbackId++;
                issue.device = device;
                issue.issueType = (int) num(q, "issueType", 0);
                issue.issueCategory = (int) num(q, "issueCategory", 0);
                store.issues.add(issue);
                addLog(issue, 0, str(q, "question"), 0);
                return success(new JsonPrimitive(issue.id));
            }
            case "feedback": {
                Issue issue = issue(device, q.get("issueReportId"));
                if (issue == null || str(q, "content") == null) {
                    return fail(10002, "unknown issue or no content");
                }
                addLog(issue, 0, str(q, "content"), (int) num(q, "chatLogType", 0));
                return success(null);
            }
            case "getHistoryLog": {
                JsonArray logs = new JsonArray();
                for (int i = store.chatLogs.size() - 1; i >= 0; i--) {
                    Issue issue = issue(device, store.chatLogs.get(i).get("issueReportId"));
                    if (issue != null) {
                        logs.add(store.chatLogs.get(i));
                    }
                }
                Issue newest = null;
                for (Issue issue : store.issues) {
                    newest = device.equals(issue.device) ? issue : newest;
                }
                JsonObject data = new JsonObject();
                data.add("chatLogList", page(logs, num(q, "pageNo", 1), num(q, "pageSize", 20)));
                data.addProperty("issueState", newest == null ? 0 : newest.state);
                data.addProperty("completeReason", newest == null ? 0 : newest.completeReason);
                data.addProperty("type", newest == null ? 0 : newest.issueType);
                return success(data);
            }
            case "updateIssue": {
                Issue issue = issue(device, q.get("issueId"));
                if (issue == null) {
                    return fail(10002, "unknown issue");
                }
                if (num(q, "isNew", 0) == 2) {
                    issue.isNew = false;
                }
                issue.state = (int) num(q, "issueState", issue.state);
                issue.completeReason = (int) num(q, "completeReason", issue.completeReason);
                return success(null);
            }
            default: {
                boolean isNew = false;
                for (Issue issue : store.issues) {
                    isNew |= device.equals(issue.device) && issue.isNew;
                }
                JsonObject data = new JsonObject();
                data.addProperty("isNew", isNew);
                return success(data);
            }
        }
    }

    /**
     * A storage grant for one upload: a new file name with the asked extension under /files/, the
     * security token its PUT must carry, and the url it is read from afterwards.
     */
    private JsonObject uploadGrant(JsonObject q) {
        String fileName = str(q, "fileName");
        if (fileName == null || fileName.isEmpty()) {
            return fail(10001, "fileName required");
        }
        int dot = fileName.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? fileName.substring(dot) : "");
        String token = UUID.randomUUID().toString().replace("-", "");
        store.uploadGrants.put(name, token);
        JsonObject data = new JsonObject();
        data.addProperty("configId", 1);
        data.addProperty("ossType", "ali");
        data.addProperty("expirySeconds", 3600);
        data.addProperty("securityToken", token);
        data.addProperty("uploadHost", getUrl() + "files");
        data.addProperty("filePath", name);
        data.addProperty("accessUrl", getUrl() + "files/" + name);
        return success(data);
    }

    /**
     * A ring video: its token must be the MD5 of a phone verified by code and the request time
     * ("phone:ts"); the video (and cover) parts are kept as files.
     */
    private JsonObject ringUpload(JsonObject form) {
        String phone = null;
        for (String verified : store.verifiedPhones) {
            if (md5(verified + ":" + str(form, "ts")).equals(str(form, "token"))) {
                phone = verified;
            }
        }
        if (phone == null || str(form, "v_file") == null || str(form, "tid") == null) {
            return fail(10003, "unverified phone or no video");
        }
        JsonObject ring = new JsonObject();
        ring.addProperty("tid", str(form, "tid"));
        ring.addProperty("v_name", str(form, "v_name"));
        ring.addProperty("phone", phone);
        ring.addProperty("v_file", str(form, "v_file"));
        ring.addProperty("v_img", str(form, "v_img"));
        store.rings.add(ring);
        return success(null);
    }

    /** The fields of a multipart form; each file part is stored under a new name, which the field holds. */
    private JsonObject form(byte[] raw, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String data = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject form = new JsonObject();
        int at = data.indexOf(boundary);
        while (at >= 0 && !data.startsWith("--", at + boundary.length())) {
            int start = at + boundary.length() + 2;
            int end = data.indexOf("\r\n" + boundary, start);
            int split = data.indexOf("\r\n\r\n", start);
            if (end < 0 || split < 0 || split > end) {
                break;
            }
            String headers = data.substring(start, split);
            byte[] value = data.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String file = UUID.randomUUID().toString().replace("-", "") + "_" + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                synchronized (this) {
                    store.files.put(file, java.util.Base64.getEncoder().encodeToString(value));
                }
                form.addProperty(name, file);
            } else {
                form.addProperty(name, new String(value, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
        return form;
    }

    /**
     * Teen mode of a device: flag "1" turns it on with a four-digit password, flag "0" turns it off
     * when the password is the one it was turned on with. "state" tells whether that was done.
     */
    private JsonObject youngerMode(JsonObject q, String device) {
        String password = str(q, "password");
        boolean state = false;
        if ("1".equals(str(q, "flag")) && password != null && password.matches("[0-9]{4}")) {
            store.youngerPasswords.put(device, password);
            state = true;
        } else if ("0".equals(str(q, "flag")) && password != null && password.equals(store.youngerPasswords.get(device))) {
            store.youngerPasswords.remove(device);
            state = true;
        }
        JsonObject reply = success(null);
        reply.addProperty("state", state);
        return reply;
    }

    /** The issue of that id (of that device, unless device is null). */
    private Issue issue(String device, JsonElement id) {
        for (Issue issue : store.issues) {
            if (id != null && id.isJsonPrimitive() && String.valueOf(issue.id).equals(id.getAsString())
                    && (device == null || device.equals(issue.device))) {
                return issue;
            }
        }
        return null;
    }

    private void addLog(Issue issue, int type, String content, int chatLogType) {
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextFeedbackId++);
        log.addProperty("type", type);
        log.addProperty("content", content);
        log.addProperty("chatLogType", chatLogType);
        log.addProperty("gmtCreate", System.currentTimeMillis());
        log.addProperty("issueReportId", issue.id);
        store.chatLogs.add(log);
    }

    /** The entries whose given fields are unset or equal to the request's. */
    private static JsonArray filter(List<JsonObject> entries, JsonObject q, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonObject entry : entries) {
            boolean match = true;
            for (String field : fields) {
                String want = str(q, field);
                String value = str(entry, field);
                match &= value == null || value.isEmpty() || value.equals(want);
            }
            if (match) {
                result.add(entry);
            }
        }
        return result;
    }

    /** A stable sort by a number field (missing fields last). */
    private static JsonArray sorted(JsonArray items, String field) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparingLong(e -> num(e.getAsJsonObject(), field, Integer.MAX_VALUE)));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /** Page pageNum (from 1; less counts as 1) of pageSize items. */
    private static JsonArray page(JsonArray items, long pageNum, long pageSize) {
        JsonArray result = new JsonArray();
        long from = (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1);
        for (long i = from; i < items.size() && i < from + Math.max(pageSize, 1); i++) {
            result.add(items.get((int) i));
        }
        return result;
    }

    /** Adds the given objects, each replacing a stored one with the same key. */
    private static void addAll(List<JsonObject> store, JsonElement items, String key) {
        if (items == null || !items.isJsonArray()) {
            return;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject stored = find(store, key, str(item.getAsJsonObject(), key));
            if (stored != null) {
                store.remove(stored);
            }
            store.add(item.getAsJsonObject());
        }
    }

    private static JsonObject find(List<JsonObject> entries, String key, String value) {
        for (JsonObject entry : entries) {
            if (value != null && value.equals(str(entry, key))) {
                return entry;
            }
        }
        return null;
    }

    private static List<String> list(String commaList) {
        List<String> result = new ArrayList<>();
        for (String item : commaList == null ? new String[0] : commaList.split(",")) {
            if (!item.trim().isEmpty()) {
                result.add(item.trim());
            }
        }
        return result;
    }

    private static boolean has(JsonObject body, String key) {
        return str(body, key) != null;
    }

    private static long num(JsonObject body, String key, long otherwise) {
        try {
            return Long.parseLong(str(body, key));
        } catch (RuntimeException e) {
            return otherwise;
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

    /** Signs in the account by its id (registering it at first sign-in, state 2) with a new token. */
    private Object[] userLogin(JsonObject body) {
        String accountId = str(body, "accountId");
        if (accountId == null || accountId.isEmpty()) {
            return ok(fail(10101001, "accountId required"));
        }
        int state = store.accounts.containsKey(accountId) ? 1 : 2;
        Account account = accountOf(accountId);
        account.countryCode = str(body, "countryCode");
        account.token = UUID.randomUUID().toString().replace("-", "");
        return ok(success(loginData(account, state)));
    }

    private Account accountOf(String accountId) {
        Account account = store.accounts.get(accountId);
        if (account == null) {
            account = new Account();
            account.accountId = accountId;
            account.uid = store.nextUid++;
            store.accounts.put(accountId, account);
        }
        return account;
    }

    /** The account with this uid and token, or null. */
    private Account account(long uid, String token) {
        for (Account a : store.accounts.values()) {
            if (a.uid == uid && a.token != null && a.token.equals(token)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject loginData(Account account, int state) {
        JsonObject data = new JsonObject();
        data.addProperty("state", state);
        data.addProperty("uid", account.uid);
        data.addProperty("token", account.token);
        return data;
    }

    private static JsonObject userData(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.uid);
        data.addProperty("accountId", account.accountId);
        data.addProperty("nickname", account.nickname);
        data.addProperty("countryCode", account.countryCode);
        return data;
    }

    /** The coins of the signed-in account (by uid and token) in the asked currency, as its common pool. */
    private Object[] coins(JsonObject q) {
        Account account = account(num(q, "uid", 0), str(q, "token"));
        if (account == null) {
            return ok(fail(10101004, "token invalid"));
        }
        JsonObject pool = new JsonObject();
        pool.addProperty("poolingType", 0);
        pool.addProperty("amount", account.coins);
        pool.addProperty("currencyCode", str(q, "currencyCode"));
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("cuid", account.uid);
        wallet.addProperty("amount", account.coins);
        wallet.addProperty("currencyCode", str(q, "currencyCode"));
        wallet.add("poolingAccountInfos", pools);
        JsonArray data = new JsonArray();
        data.add(wallet);
        return ok(success(data));
    }

    /** The templates the signed-in account (by uid and token) owns, by their link keys. */
    private Object[] templateRights(JsonObject q) {
        Account account = account(num(q, "uid", 0), str(q, "token"));
        if (account == null) {
            return ok(fail(10101004, "token invalid"));
        }
        JsonArray data = new JsonArray();
        for (String linkKey : account.ownedLinkKeys) {
            JsonObject right = new JsonObject();
            right.addProperty("linkKey", linkKey);
            right.addProperty("isEffect", true);
            right.addProperty("type", 2);
            right.addProperty("isPermanent", 1);
            data.add(right);
        }
        return ok(success(data));
    }

    /**
     * Buys the listed stock items (priced by their stored commodityAmount) with the account's coins
     * (by vcgUserId and vcgToken): all of them or, when a code is unknown or the coins fall short,
     * none.
     */
    private Object[] consume(JsonObject q) {
        Account account = account(num(q, "vcgUserId", 0), str(q, "vcgToken"));
        if (account == null) {
            return ok(fail(10101004, "token invalid"));
        }
        long total = 0;
        List<String> linkKeys = new ArrayList<>();
        JsonArray codes = q.has("commodityCodeList") && q.get("commodityCodeList").isJsonArray() ? q.getAsJsonArray("commodityCodeList") : new JsonArray();
        for (JsonElement code : codes) {
            JsonObject item = store.searchItems.stream().filter(i -> code.getAsString().equals(str(i, "commodityCode"))).findFirst().orElse(null);
            if (item == null) {
                return ok(fail(40001, "no commodity " + code.getAsString()));
            }
            total += num(item, "commodityAmount", 0);
            linkKeys.add(str(item, "commodityLinkKey"));
        }
        if (total > account.coins) {
            return ok(fail(40002, "balance too low"));
        }
        account.coins -= total;
        account.ownedLinkKeys.addAll(linkKeys);
        return ok(success(null));
    }

    /**
     * The token of a registered device (by its digest): the one it holds while that is valid, else a new
     * one, each for a whole lifetime from now; an unknown device gets HTTP 401.
     */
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
        if (device.token == null || device.tokenExpires <= System.currentTimeMillis()) {
            device.token = UUID.randomUUID().toString().replace("-", "");
        }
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

    private static Object[] ok(JsonElement reply) {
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

    /** A stored file (template zips that templates' downUrl names), as bytes; 404 when there is none. */
    private void sendFile(HttpExchange exchange, String name) throws IOException {
        String base64;
        synchronized (this) {
            base64 = store.files.get(name);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (base64 == null ? 404 : 200));
        if (base64 == null) {
            send(exchange, 404, fail(404, "no file " + name));
            return;
        }
        byte[] bytes = java.util.Base64.getDecoder().decode(base64);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A PUT of a granted upload (its security token in x-oss-security-token), kept as a file. */
    private void receiveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        int status;
        synchronized (this) {
            status = token != null && token.equals(store.uploadGrants.get(name)) ? 200 : 403;
            if (status == 200) {
                store.uploadGrants.remove(name);
                store.files.put(name, java.util.Base64.getEncoder().encodeToString(bytes));
                save();
            }
        }
        System.out.println("PUT " + exchange.getRequestURI() + " -> " + status);
        send(exchange, status, status == 200 ? success(null) : fail(403, "no grant for " + name));
    }

    private static void send(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
