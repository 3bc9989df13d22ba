/*
 * Stand-in: a small working replacement of the app's own account and health-data server (the
 * hosts of ApiV1 that cannot be had). It serves the calls the app's jobs make (email captcha,
 * register, captcha and password login, third-party login, user key and profile, feedback, app
 * version, country code, weather, health data upload, download and last date, firmware check,
 * watch faces), keeps what it is sent in memory and answers from that; the weather is worked out
 * from the place's coordinates and the date. Requests carry the field "content": signed JSON
 * (MD5Sig, key from the system property "gloryfitpro.sign.key") or RSA-encrypted JSON; this server
 * makes the RSA key pair and
 * publishes the public half (getPublicKey) for the client's setting "gloryfitpro.rsa.public_key".
 * Start: java -cp ... appserver.AppServer [port]  (prints the settings to pass to the app).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class AppServer {
    private final HttpServer server;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();
    /** Last captcha sent to each email (the server's outbox). */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Accounts by open id: email, password, access_token and the stored profile fields. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** The user id the next new account gets. */
    private final java.util.concurrent.atomic.AtomicInteger nextUserId = new java.util.concurrent.atomic.AtomicInteger(100001);
    /** Feedback texts as they arrived. */
    private final List<String> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Uploaded health records by open id and kind (24movement, steps, 24bpm, sleep, spo2, mpf). */
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    private JsonObject appVersion;
    private String country = Locale.getDefault().getCountry();
    private final Map<String, byte[]> agpsFiles = new ConcurrentHashMap<>();
    /** Published firmware and watch-face files (and previews), served under /files/NAME. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private JsonObject firmware;
    private final List<JsonObject> watchFaces = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String[] stsCredentials = {"sts-key-id", "sts-key-secret", "sts-token"};

    public AppServer(int port) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/agps/", exchange -> serve(exchange, agpsFiles));
        server.createContext("/files/", exchange -> serve(exchange, files));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        publishFromProperties();
    }

    public static void main(String[] args) throws Exception {
        AppServer appServer = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dgloryfitpro.server=" + appServer.getUrl());
        System.out.println("-Dgloryfitpro.rsa.public_key=" + appServer.getPublicKey());
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public String getPublicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    public String getSentCaptcha(String email) {
        return captchas.get(email);
    }

    /**
     * Another phone logs in to the e-mail account with its password, as the password login does:
     * the account gets a new token, so the token another phone held is rejected. False when refused.
     */
    public boolean logInElsewhere(String email, String password) {
        JsonObject request = new JsonObject();
        request.addProperty("appid", "localhost");
        accounts.forEach((openid, account) -> {
            if (str(account, "email").equals(email)) {
                request.addProperty("openid", openid);
            }
        });
        request.addProperty("access_token", password);
        return answer("", "getuserkey", request).get("flag").getAsInt() == 1;
    }

    /** The feedback texts that logged-in users sent, oldest first. */
    public List<String> getFeedback() {
        return feedback;
    }

    /** Publishes a release; update checks from an older version code are answered with it. */
    public void publishAppVersion(int versionCode, String versionName, String description, String url) {
        JsonObject version = new JsonObject();
        version.addProperty("versioncode", versionCode);
        version.addProperty("versionname", versionName);
        version.addProperty("description", description);
        version.addProperty("urlgoogleplay", url);
        appVersion = version;
    }

    /** Publishes a firmware release; the firmware check (getBtVersionUpdate) answers it with its download address. */
    public void publishFirmware(String versionName, String description, String pubtime, byte[] content) {
        String name = "firmware-" + versionName + ".bin";
        files.put(name, content);
        JsonObject release = new JsonObject();
        release.addProperty("versionname", versionName);
        release.addProperty("description", description);
        release.addProperty("pubtime", pubtime);
        release.addProperty("forceupdate", "0");
        JsonArray fileurl = new JsonArray();
        JsonObject url = new JsonObject();
        url.addProperty("urladdress", getUrl() + "/files/" + name);
        fileurl.add(url);
        release.add("fileurl", fileurl);
        firmware = release;
    }

    /** Publishes a watch face: the face list (getWatchs) names it with its preview and file addresses. */
    public void publishWatchFace(String id, String title, byte[] preview, byte[] content) {
        files.put("face-" + id + ".png", preview);
        files.put("face-" + id + ".bin", content);
        JsonObject face = new JsonObject();
        face.addProperty("id", id);
        face.addProperty("title", title);
        face.addProperty("preview", getUrl() + "/files/face-" + id + ".png");
        face.addProperty("file", getUrl() + "/files/face-" + id + ".bin");
        watchFaces.add(face);
    }

    /**
     * For a run: "appserver.version" (CODE=NAME, or CODE=NAME=URL) publishes a release,
     * "appserver.firmware" (VERSION=PATH), "appserver.watchfaces" (comma-separated
     * PATHs; each file is its own preview, titled by its name) and "appserver.agps" (comma-separated
     * NAME=PATH, each served under its name) publish those files.
     */
    private void publishFromProperties() throws IOException {
        String[] version = System.getProperty("appserver.version", "").split("=", 3);
        if (version.length > 1) {
            publishAppVersion(Integer.parseInt(version[0].trim()), version[1], "", version.length > 2 ? version[2] : "");
        }
        String release = System.getProperty("appserver.firmware", "");
        if (release.contains("=")) {
            String path = release.substring(release.indexOf('=') + 1);
            publishFirmware(release.substring(0, release.indexOf('=')), "", "", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
        }
        for (String file : System.getProperty("appserver.agps", "").split(",")) {
            if (file.contains("=")) {
                publishAgpsFile(file.substring(0, file.indexOf('=')),
                        java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file.substring(file.indexOf('=') + 1))));
            }
        }
        for (String path : System.getProperty("appserver.watchfaces", "").split(",")) {
            if (!path.isEmpty()) {
                byte[] content = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
                publishWatchFace(String.valueOf(watchFaces.size() + 1), new java.io.File(path).getName(), content, content);
            }
        }
    }

    public void setCountry(String isoCode) {
        country = isoCode;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1);
        JsonObject answer;
        try {
            JsonObject request = readContent(exchange);
            answer = answer(path, action, request);
        } catch (RuntimeException | GeneralSecurityException e) {
            answer = result(0, "bad request: " + e.getMessage());
        }
        if (answer == null) {
            send(exchange, 404, "{}");
        } else {
            send(exchange, 200, answer.toString());
        }
    }

    private JsonObject answer(String path, String action, JsonObject request) {
        switch (action) {
            case "getAgpsFile": {
                // The published ephemeris files, each with the address it is fetched from.
                JsonArray datas = new JsonArray();
                agpsFiles.keySet().forEach(name -> {
                    JsonObject data = new JsonObject();
                    data.addProperty("filename", name);
                    data.addProperty("url", getUrl() + "/agps/" + name);
                    datas.add(data);
                });
                JsonObject answer = result(1, "ok");
                answer.add("datas", datas);
                return answer;
            }
            case "getstskey": {
                // Temporary storage credentials, encrypted with this server's private key.
                if (authorized(request) == null) {
                    return result(0, "token invalid");
                }
                JsonObject key = new JsonObject();
                key.addProperty("accessKeyId", stsCredentials[0]);
                key.addProperty("accessKeySecret", stsCredentials[1]);
                key.addProperty("securityToken", stsCredentials[2]);
                JsonObject answer = result(1, "ok");
                answer.addProperty("ret", encryptPrivate(key.toString()));
                return answer;
            }
            case "getemailcaptcha": {
                String captcha = String.format(Locale.US, "%06d", random.nextInt(1000000));
                captchas.put(str(request, "email"), captcha);
                System.out.println("AppServer: captcha for " + str(request, "email") + " is " + captcha);
                return result(1, "captcha sent");
            }
            case "checkemailcaptcha": {
                String email = str(request, "email");
                if (email.isEmpty() || !str(request, "captcha").equals(captchas.get(email))) {
                    return result(0, "captcha error");
                }
                captchas.remove(email);
                String openid = sha1(email + str(request, "appkey"));
                JsonObject account = accounts.computeIfAbsent(openid, id -> newAccount(email));
                if (request.has("password")) {
                    account.addProperty("password", str(request, "password"));
                }
                return userKey(openid, account);
            }
            case "issetuser":
                return accounts.containsKey(str(request, "openid")) ? result(1, "account exists") : result(0, "no such account");
            case "getuserkey": {
                if (!str(request, "appid").equals("localhost")) {
                    // A third-party login (app id "google", ...): the id that service gave the user and
                    // its token find the app account made for that id, or make one.
                    if (str(request, "openid").isEmpty() || str(request, "access_token").isEmpty()) {
                        return result(0, "no third-party account");
                    }
                    String openid = sha1(str(request, "appid") + ":" + str(request, "openid"));
                    JsonObject account = accounts.computeIfAbsent(openid, id -> newAccount(""));
                    account.addProperty("access_token", newToken());
                    return userKey(openid, account);
                }
                JsonObject account = accounts.get(str(request, "openid"));
                String secret = str(request, "access_token");
                if (account == null) {
                    return result(0, "no such account");
                }
                if (secret.isEmpty() || !secret.equals(str(account, "password")) && !secret.equals(str(account, "access_token"))) {
                    return result(0, "password error");
                }
                account.addProperty("access_token", newToken());
                return userKey(str(request, "openid"), account);
            }
            case "getuser":
            case "setuser": {
                JsonObject account = authorized(request);
                if (account == null) {
                    return result(0, "token invalid");
                }
                JsonObject profile = account.getAsJsonObject("profile");
                if (action.equals("setuser")) {
                    for (Map.Entry<String, JsonElement> field : fields(request).entrySet()) {
                        profile.add(field.getKey(), field.getValue());
                    }
                }
                JsonObject answer = result(1, "ok");
                answer.add("ret", profile);
                return answer;
            }
            case "postnewnfeedback": {
                if (authorized(request) == null) {
                    return result(0, "token invalid");
                }
                String text = str(request, "content").trim();
                if (text.isEmpty()) {
                    return result(0, "empty feedback");
                }
                feedback.add(text);
                System.out.println("AppServer: feedback from " + str(request, "openid") + ": " + text);
                return result(1, "feedback received");
            }
            case "getApplicationUpdate": {
                if (appVersion == null || appVersion.get("versioncode").getAsInt() <= Integer.parseInt(str(request, "versioncode"))) {
                    return result(0, "no new version");
                }
                JsonObject answer = result(1, "new version");
                for (Map.Entry<String, JsonElement> field : appVersion.entrySet()) {
                    answer.add(field.getKey(), field.getValue());
                }
                return answer;
            }
            case "getBtVersionUpdate": {
                // The request names the watch, not its firmware version: the published release is the answer.
                if (firmware == null) {
                    return result(0, "no new firmware");
                }
                JsonObject answer = result(1, "new firmware");
                firmware.entrySet().forEach(field -> answer.add(field.getKey(), field.getValue()));
                return answer;
            }
            case "getWatchs": {
                // The published faces from index start to end (both included).
                JsonArray list = new JsonArray();
                int end = request.has("end") ? request.get("end").getAsInt() : 0;
                for (int i = request.has("start") ? request.get("start").getAsInt() : 0; i <= end && i < watchFaces.size(); i++) {
                    list.add(watchFaces.get(i));
                }
                JsonObject answer = result(1, "ok");
                answer.add("list", list);
                return answer;
            }
            case "getBtConfig": {
                // The watch's picture: the preview of the first published face.
                if (watchFaces.isEmpty()) {
                    return result(0, "no picture");
                }
                JsonObject answer = result(1, "ok");
                answer.addProperty("picture", str(watchFaces.get(0), "preview"));
                return answer;
            }
            case "getIsoCode": {
                JsonObject answer = result(1, "ok");
                answer.addProperty("isocode", country);
                return answer;
            }
            case "sdkweather":
            case "getweathercharge":
            case "getweatherchargeaws": {
                if (!request.has("latitude") || !request.has("longitude")) {
                    return result(0, "no location");
                }
                JsonObject answer = result(1, "ok");
                answer.add("ret", forecast(request, System.currentTimeMillis() / 1000));
                return answer;
            }
            default:
                if (action.startsWith("upload_") || action.endsWith("_history") || action.endsWith("_lastdate")) {
                    return healthData(action, request);
                }
                return null;
        }
    }

    /** Weather type codes (as the app's icons number them) and their words. */
    private static final String[] PHENOMENA = {"Sunny", "Cloudy", "Overcast", "Rain", "Snow"};

    /**
     * The forecast for the request's place and the coming week from a plain climate model. A day's
     * mean temperature falls with latitude and swings with the season (opposite in the south);
     * clouds follow the rainy belts (the equator and 60 degrees, dry near 30) and a front that
     * passes eastwards every five days, and narrow the gap between day and night (5 degrees either
     * side when sunny, 2 in rain); rain below 2 degrees is snow. The place is named as the request
     * names it.
     */
    static JsonObject forecast(JsonObject request, long now) {
        double lat = request.get("latitude").getAsDouble();
        double lon = request.get("longitude").getAsDouble();
        String place = "";
        for (String key : new String[]{"city", "district", "province"}) {
            place = place.isEmpty() ? str(request, key) : place;
        }
        JsonArray days = new JsonArray();
        JsonObject today = null;
        for (int i = 0; i < 7; i++) {
            long time = now + i * 86400L;
            long localDay = Math.floorDiv(time + (long) (lon * 240), 86400);
            int dayOfYear = LocalDate.ofEpochDay(localDay).getDayOfYear();
            double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.25);
            double mean = 42 * Math.cos(Math.toRadians(lat)) - 15 + 0.15 * lat * season;
            double wet = (1 + Math.cos(Math.toRadians(lat * 6))) / 2;
            double front = (1 + Math.cos(2 * Math.PI * (localDay / 5.0 - lon / 90))) / 2;
            int phenomenon = Math.min(3, (int) (wet * (0.3 + 0.7 * front) * 4));
            int spread = 5 - phenomenon;
            if (phenomenon == 3 && mean + spread < 2) {
                phenomenon = 4;
            }
            JsonObject day = new JsonObject();
            day.addProperty("timestamp", time);
            day.addProperty("phenomenon", phenomenon);
            day.addProperty("phenomenonDes", PHENOMENA[phenomenon]);
            day.addProperty("highestTemperature", Math.round(mean + spread));
            day.addProperty("lowestTemperature", Math.round(mean - spread));
            days.add(day);
            if (i == 0) {
                double hour = Math.floorMod(time + (long) (lon * 240), 86400) / 3600.0;
                double noonSun = Math.cos(Math.toRadians(lat - 23.44 * Math.sin(2 * Math.PI * (dayOfYear - 81) / 365.25)));
                today = new JsonObject();
                today.addProperty("currentTemperature", Math.round(mean + spread * Math.cos(2 * Math.PI * (hour - 15) / 24)));
                today.addProperty("phenomenon", phenomenon);
                today.addProperty("phenomenonDes", PHENOMENA[phenomenon]);
                today.addProperty("humidity", Math.min(95, 35 + 15 * phenomenon));
                today.addProperty("uv", Math.max(0, Math.round(10 * noonSun * (1 - 0.2 * Math.min(3, phenomenon)))));
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("cityName", place);
        report.addProperty("updateTime", now);
        report.add("nowWeather", today);
        report.add("dayWeatherList", days);
        return report;
    }

    /**
     * upload_KIND_data stores the record (one per "date", a newer one replaces it), get_KIND_history
     * answers the stored records and get_KIND_lastdate the newest date. Step and sleep history come
     * as JSON text of {"datas": {date: [records]}}, the others as {"datas": [records]}.
     */
    private JsonObject healthData(String action, JsonObject request) {
        JsonObject account = authorized(request);
        if (account == null) {
            return result(0, "token invalid");
        }
        String kind = action.replaceFirst("^(upload|get)_", "").replaceFirst("_(data|history|lastdate)$", "");
        if (kind.equals("steps")) {
            kind = "step";
        }
        List<JsonObject> list = records.computeIfAbsent(str(request, "openid") + "/" + kind, k -> new ArrayList<>());
        JsonObject answer = result(1, "ok");
        synchronized (list) {
            if (action.startsWith("upload_")) {
                JsonObject record = fields(request);
                list.removeIf(old -> str(old, "date").equals(str(record, "date")) && !str(record, "date").isEmpty());
                list.add(record);
                answer.addProperty("ret", str(record, "date"));
            } else if (action.endsWith("_lastdate")) {
                String last = "";
                for (JsonObject record : list) {
                    last = str(record, "date").compareTo(last) > 0 ? str(record, "date") : last;
                }
                answer.addProperty("ret", last);
            } else if (kind.equals("step") || kind.equals("sleep")) {
                Map<String, JsonArray> byDate = new LinkedHashMap<>();
                for (JsonObject record : list) {
                    byDate.computeIfAbsent(str(record, "date"), d -> new JsonArray()).add(record);
                }
                JsonObject datas = new JsonObject();
                byDate.forEach(datas::add);
                JsonObject ret = new JsonObject();
                ret.addProperty("datas", datas.toString());
                answer.addProperty("ret", ret.toString());
            } else {
                JsonArray datas = new JsonArray();
                list.forEach(datas::add);
                JsonObject ret = new JsonObject();
                ret.add("datas", datas);
                answer.add("ret", ret);
            }
        }
        return answer;
    }

    private JsonObject newAccount(String email) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("access_token", newToken());
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        profile.addProperty("userid", String.valueOf(nextUserId.getAndIncrement()));
        account.add("profile", profile);
        return account;
    }

    private JsonObject userKey(String openid, JsonObject account) {
        JsonObject ret = new JsonObject();
        ret.addProperty("openid", openid);
        ret.addProperty("access_token", str(account, "access_token"));
        JsonObject answer = result(1, "ok");
        answer.add("ret", ret);
        return answer;
    }

    private JsonObject authorized(JsonObject request) {
        JsonObject account = accounts.get(str(request, "openid"));
        return account != null && str(account, "access_token").equals(str(request, "access_token")) ? account : null;
    }

    /** The request's own fields, without the ones that identify and sign it. */
    private static JsonObject fields(JsonObject request) {
        JsonObject copy = request.deepCopy();
        for (String key : new String[]{"appid", "openid", "access_token", "appkey", "sign"}) {
            copy.remove(key);
        }
        return copy;
    }

    private String newToken() {
        return new java.math.BigInteger(128, random).toString(16);
    }

    static JsonObject result(int flag, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", flag);
        answer.addProperty("msg", msg);
        return answer;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The "content" field of a multipart or form body, or the whole body: signed JSON is checked against its
     * MD5 sign, anything else is taken as RSA cipher text for this server's private key.
     */
    private JsonObject readContent(HttpExchange exchange) throws IOException, GeneralSecurityException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = readBody(exchange);
        String content = null;
        if (type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int start = part.indexOf("\r\n\r\n");
                if (part.contains("name=\"content\"") && start >= 0) {
                    content = part.substring(start + 4, part.lastIndexOf("\r\n"));
                }
            }
        } else if (body.startsWith("content=")) {
            content = URLDecoder.decode(body.substring(8), "UTF-8");
        } else {
            content = body;
        }
        if (content == null || content.isEmpty()) {
            return new JsonObject();
        }
        content = content.trim();
        if (!content.startsWith("{")) {
            content = decrypt(content);
        }
        JsonObject request = JsonParser.parseString(content).getAsJsonObject();
        if (request.has("sign")) {
            String signed = content.replaceFirst(",?\"sign\":\"[0-9a-f]{32}\"}$", "}");
            if (!md5(signed + System.getProperty("gloryfitpro.sign.key", "")).equals(str(request, "sign"))) {
                throw new IllegalArgumentException("sign error");
            }
        }
        return request;
    }

    /** An AGPS ephemeris file that getAgpsFile lists and /agps/NAME serves. */
    public void publishAgpsFile(String name, byte[] content) {
        agpsFiles.put(name, content);
    }

    private static void serve(HttpExchange exchange, Map<String, byte[]> served) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] content = served.get(path.substring(path.lastIndexOf('/') + 1));
        exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (content != null) {
                out.write(content);
            }
        }
    }

    /** The storage (OSS) credentials getstskey hands out: key id, secret and security token. */
    public void setStsCredentials(String accessKeyId, String accessKeySecret, String securityToken) {
        stsCredentials = new String[]{accessKeyId, accessKeySecret, securityToken};
    }

    private String encryptPrivate(String text) {
        try {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 117) {
                byte[] part = cipher.doFinal(data, i, Math.min(117, data.length - i));
                out.write(part, 0, part.length);
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String cipherText) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(cipherText);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) {
            byte[] part = cipher.doFinal(data, i, Math.min(128, data.length - i));
            out.write(part, 0, part.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String sha1(String text) {
        return hex("SHA-1", text);
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
