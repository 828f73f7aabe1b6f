// Stand-in for the weather API server (the app's base_url) and the statistics API server
// (stat_base_url), which can't be had here. One small program on this machine that reads what the
// app really sends (the outer JSON body with the AES-encrypted "data" field) and answers from its
// data files (stubs/server/data, or the directory in the system property "standin.data").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    public static final String HTTP_KEY = "YOUR_HTTP_KEY";
    public static final String USER_APP_KEY = "YOUR_USER_APP_KEY";
    public static final String EVENT_APP_KEY = "YOUR_EVENT_STAT_APP_KEY";
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final HttpServer server;
    private final JsonArray weather;
    private final JsonArray hourList;
    private final JsonObject calendar;
    private final JsonObject version;
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final List<JsonArray> eventBatches = new ArrayList<>();
    private volatile boolean weatherError;

    /** A bad request: answered with 400. */
    private static class BadRequest extends Exception {
        BadRequest(String msg) {
            super(msg);
        }
    }

    private StandInServer(int port, Path dataDir) throws IOException {
        weather = read(dataDir.resolve("weather.json")).getAsJsonArray();
        hourList = read(dataDir.resolve("hourly.json")).getAsJsonObject().getAsJsonArray("hourList");
        calendar = read(dataDir.resolve("calendar.json")).getAsJsonObject();
        version = read(dataDir.resolve("version.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port, Paths.get(System.getProperty("standin.data", "stubs/server/data")));
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the weather half (weather, calendar, version check) answer {"error":true,...}. */
    public void setWeatherError(boolean on) {
        weatherError = on;
    }

    /** Device id to token, for each device registered so far. */
    public synchronized Map<String, String> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** Each event report taken so far, in order: a JSON array of {eventKey, eventParam, eventTime}. */
    public synchronized List<JsonArray> eventBatches() {
        return new ArrayList<>(eventBatches);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("405", "POST only"));
                return;
            }
            JsonObject outer = parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (path) {
                case "/usual/api/usual/weather/queryDayDetailWeather":
                    weather(ex, outer, false);
                    break;
                case "/usual/api/usual/weather/query24HoursDayDetailWeather":
                    weather(ex, outer, true);
                    break;
                case "/usual/api/usual/calendar/queryDayDetailInfo":
                    calendarDay(ex, outer);
                    break;
                case "/app/api/wz/app/version/check":
                    versionCheck(ex, outer);
                    break;
                case "/stat/api/user/register":
                    register(ex, outer);
                    break;
                case "/stat/api/event/report":
                    report(ex, outer);
                    break;
                default:
                    send(ex, 404, error("404", "no such endpoint: " + path));
            }
        } catch (BadRequest e) {
            send(ex, 400, error("400", e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, error("500", String.valueOf(e)));
        }
    }

    // ---- weather half ----

    private void weather(HttpExchange ex, JsonObject outer, boolean hours) throws IOException, BadRequest {
        JsonObject inner = inner(outer, HTTP_KEY);
        if (weatherError) {
            send(ex, 200, error("5000", "stand-in set to answer an error"));
            return;
        }
        String area = inner.has("area") ? inner.get("area").getAsString() : "";
        // No area: the first area in the data file. Otherwise the area whose city (c3) it names.
        JsonObject found = area.isEmpty() ? weather.get(0).getAsJsonObject() : null;
        for (JsonElement e : weather) {
            JsonObject w = e.getAsJsonObject();
            if (w.getAsJsonObject("showapi_res_body").getAsJsonObject("cityInfo").get("c3").getAsString().equals(area)) {
                found = w;
            }
        }
        if (found == null) {
            send(ex, 200, error("1001", "unknown area: " + area));
            return;
        }
        if (!hours) {
            sendObj(ex, found);
            return;
        }
        // The data file lists hours 0..23; the answer starts at the current hour.
        JsonArray list = new JsonArray();
        int now = LocalTime.now().getHour();
        for (int i = 0; i < 24; i++) {
            list.add(hourList.get((now + i) % 24));
        }
        JsonObject body = new JsonObject();
        body.add("hourList", list);
        JsonObject payload = new JsonObject();
        payload.add("showapi_res_body", body);
        sendObj(ex, payload);
    }

    private void calendarDay(HttpExchange ex, JsonObject outer) throws IOException, BadRequest {
        JsonObject inner = inner(outer, HTTP_KEY);
        if (weatherError) {
            send(ex, 200, error("5000", "stand-in set to answer an error"));
            return;
        }
        LocalDate date;
        try {
            date = LocalDate.parse(inner.get("date").getAsString());
        } catch (RuntimeException e) {
            throw new BadRequest("date must be yyyy-MM-dd");
        }
        JsonObject entry = calendar.getAsJsonObject("days").getAsJsonObject(date.toString());
        JsonObject day = (entry != null ? entry : calendar.getAsJsonObject("default")).deepCopy();
        day.addProperty("year", String.valueOf(date.getYear()));
        day.addProperty("month", String.valueOf(date.getMonthValue()));
        day.addProperty("day", String.valueOf(date.getDayOfMonth()));
        if (!day.has("dateInfo")) {
            day.addProperty("dateInfo", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
        }
        sendObj(ex, day);
    }

    private void versionCheck(HttpExchange ex, JsonObject outer) throws IOException, BadRequest {
        JsonObject inner = inner(outer, HTTP_KEY);
        if (weatherError) {
            send(ex, 200, error("5000", "stand-in set to answer an error"));
            return;
        }
        // The inner map carries appVersionCode when the caller puts it there; the common outer
        // params always carry it.
        JsonElement code = inner.has("appVersionCode") ? inner.get("appVersionCode") : outer.get("appVersionCode");
        int current;
        try {
            current = code.getAsInt();
        } catch (RuntimeException e) {
            throw new BadRequest("appVersionCode missing");
        }
        JsonObject payload = version.deepCopy();
        payload.addProperty("needUpdate", version.get("versionCode").getAsInt() > current);
        sendObj(ex, payload);
    }

    private void sendObj(HttpExchange ex, JsonElement payload) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("error", false);
        r.addProperty("errCode", "0000");
        r.addProperty("msg", "success");
        r.addProperty("timestamp", System.currentTimeMillis());
        r.addProperty("obj", encrypt(payload.toString(), HTTP_KEY));
        r.addProperty("security", true);
        send(ex, 200, r);
    }

    private static JsonObject error(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("error", true);
        r.addProperty("errCode", code);
        r.addProperty("msg", msg);
        r.addProperty("timestamp", System.currentTimeMillis());
        r.addProperty("obj", "");
        r.addProperty("security", false);
        return r;
    }

    // ---- statistics half ----

    private void register(HttpExchange ex, JsonObject outer) throws IOException, BadRequest {
        inner(outer, USER_APP_KEY);
        JsonElement id = outer.get("deviceId");
        if (id == null || !id.isJsonPrimitive() || id.getAsString().isEmpty()) {
            throw new BadRequest("deviceId missing");
        }
        String token;
        synchronized (this) {
            token = devices.computeIfAbsent(id.getAsString(), k -> UUID.randomUUID().toString().replace("-", ""));
        }
        JsonObject r = new JsonObject();
        r.addProperty("hzToken", token);
        send(ex, 200, r);
    }

    private void report(HttpExchange ex, JsonObject outer) throws IOException, BadRequest {
        JsonObject inner = inner(outer, EVENT_APP_KEY);
        JsonArray events;
        try {
            events = JsonParser.parseString(inner.get("eventList").getAsString()).getAsJsonArray();
            for (JsonElement e : events) {
                e.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            throw new BadRequest("eventList must be a JSON array string of events");
        }
        synchronized (this) {
            eventBatches.add(events);
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", events.size());
        send(ex, 200, r);
    }

    // ---- protocol ----

    /** Decrypts the outer body's "data" with the key and parses it as the inner JSON map. */
    private static JsonObject inner(JsonObject outer, String key) throws BadRequest {
        JsonElement data = outer.get("data");
        String plain = data != null && data.isJsonPrimitive() ? decrypt(data.getAsString(), key) : null;
        if (plain == null) {
            throw new BadRequest("data missing or not decryptable");
        }
        return parseObject(plain);
    }

    private static JsonObject parseObject(String json) throws BadRequest {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadRequest("body is not a JSON object");
        }
    }

    /** AES/ECB/PKCS5Padding, key = UTF-8 bytes of the key string zero-padded/cut to 16, standard Base64. */
    static String encrypt(String content, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    static String decrypt(String data, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher;
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
