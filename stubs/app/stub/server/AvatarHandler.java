package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's AI avatar server (AvatarApi's avatar calls). The paths stay encoded, exactly
 * as the app sends them. Every call needs a Bearer token (the tokens themselves come from the AI
 * server's token call, see AiHandler). Categories, packs and suggestions come from
 * stubs/data/avatar.json: only active entries, by priority; packs of the request's categoryId;
 * suggestions of its categoryId (all when none), paged by page/perPage. A face swap needs a known
 * packId and a face image (part source_image): the image comes back posterized in the pack's tone and
 * is served at its fileUrl; callTokenCount counts this token's swaps. A GET on the face-swap path is
 * the daily limit: status true while the token's swaps are fewer than the request's totalAvatarLimit.
 */
public final class AvatarHandler {
    public static final String CATEGORIES_PATH = "1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001111100101111010010000011110110110000111101001100001111001010000111100001111010011001011100111110111111100101111001";
    public static final String PACKS_PATH = "111111111110110011000101011111100001110100110000011110110110000111101001100001111001001011111100111110010111101001000001111011011000011110100110000111100101010000110000111000111101011";
    public static final String SUGGESTIONS_PATH = "111111111110110011000101011111100001110100110000011110110110000111101001100001111001001011111100111110010111101001000001111011011000011110100110000111100101010011111010111001111100111110010111100111110100110100111011111101110";
    public static final String FACE_SWAP_PATH = "1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111001101100001110001111001011010011111011111000011110000";
    /** Where a face-swap result is fetched (fileUrl), by its id. */
    public static final String RESULT_PATH = "avatar-result";

    private final JsonObject data;
    private final Map<String, byte[]> results = new HashMap<>();
    private final Map<String, Integer> swaps = new HashMap<>();
    private String baseUrl = "";

    public AvatarHandler() throws IOException {
        this(Paths.get("stubs", "data", "avatar.json"));
    }

    public AvatarHandler(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public AppServer register(AppServer server) {
        baseUrl = server.baseUrl();
        return server.route(CATEGORIES_PATH, this::categories)
                .route(PACKS_PATH, this::packs)
                .route(SUGGESTIONS_PATH, this::suggestions)
                .route(FACE_SWAP_PATH, this::faceSwap)
                .route(RESULT_PATH, this::result);
    }

    private static String token(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        if (token.isEmpty() || token.equals("null")) {
            read(exchange);
            AppServer.send(exchange, 401, "{\"status\":false,\"message\":\"Unauthorized\"}");
            return null;
        }
        return token;
    }

    private void categories(HttpExchange exchange) throws IOException {
        if (token(exchange) == null) {
            return;
        }
        read(exchange);
        JsonObject answer = ok();
        answer.add("data", active(data.getAsJsonArray("categories"), null));
        answer.add("topBanner", data.get("topBanner"));
        answer.add("positionBanner", data.get("positionBanner"));
        answer.add("middlePosition", data.get("middlePosition"));
        AppServer.send(exchange, 200, answer.toString());
    }

    private void packs(HttpExchange exchange) throws IOException {
        if (token(exchange) == null) {
            return;
        }
        JsonObject body = jsonBody(exchange);
        String category = string(body, "categoryId");
        boolean known = false;
        for (JsonElement element : active(data.getAsJsonArray("categories"), null)) {
            known |= category != null && category.equals(string(element.getAsJsonObject(), "_id"));
        }
        if (!known) {
            AppServer.send(exchange, 404, "{\"status\":false,\"message\":\"category not found\",\"data\":[]}");
            return;
        }
        JsonObject answer = ok();
        answer.add("data", active(data.getAsJsonArray("packs"), category));
        AppServer.send(exchange, 200, answer.toString());
    }

    private void suggestions(HttpExchange exchange) throws IOException {
        if (token(exchange) == null) {
            return;
        }
        JsonObject body = jsonBody(exchange);
        JsonArray all = active(data.getAsJsonArray("suggestions"), string(body, "categoryId"));
        int page = Math.max(1, number(body, "page", 1));
        int perPage = Math.max(1, number(body, "perPage", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = ok();
        answer.add("data", list);
        answer.addProperty("currentPage", page);
        answer.addProperty("perPage", perPage);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void faceSwap(HttpExchange exchange) throws IOException {
        String token = token(exchange);
        if (token == null) {
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            limit(exchange, token);
            return;
        }
        Map<String, byte[]> parts = AiHandler.multipart(exchange);
        String packId = text(parts.get("packId"));
        JsonObject pack = null;
        for (JsonElement element : data.getAsJsonArray("packs")) {
            if (packId.equals(string(element.getAsJsonObject(), "_id"))) {
                pack = element.getAsJsonObject();
            }
        }
        BufferedImage face = parts.containsKey("source_image") ? ImageIO.read(new ByteArrayInputStream(parts.get("source_image"))) : null;
        if (pack == null || face == null) {
            AppServer.send(exchange, 400, "{\"status\":false,\"message\":\"" + (pack == null ? "unknown pack" : "no face image") + "\"}");
            return;
        }
        String id = UUID.randomUUID().toString();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(AiHandler.transform(face, string(pack, "name").toLowerCase(Locale.ROOT)), "png", png);
        int count;
        synchronized (results) {
            results.put(id, png.toByteArray());
            count = swaps.merge(token, 1, Integer::sum);
        }
        JsonObject swap = new JsonObject();
        swap.addProperty("fileUrl", baseUrl + RESULT_PATH + "?id=" + id);
        swap.addProperty("replaceIndex", count - 1);
        swap.addProperty("callTokenCount", count);
        swap.addProperty("avatarId", text(parts.get("avatarId")));
        JsonObject answer = ok();
        answer.add("data", swap);
        AppServer.send(exchange, 200, answer.toString());
    }

    /**
     * The daily limit (a GET on the face-swap path, as CursorUtil.createRequest asks it): status
     * true while this token's face swaps are fewer than the request's totalAvatarLimit (a premium
     * user's limit is the one the app sends for premium users), with the swaps so far as
     * callTokenCount.
     */
    private void limit(HttpExchange exchange, String token) throws IOException {
        read(exchange);
        int total = 0;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("totalAvatarLimit=")) {
                total = Integer.parseInt(pair.substring("totalAvatarLimit=".length()));
            }
        }
        int used;
        synchronized (results) {
            used = swaps.getOrDefault(token, 0);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", used < total);
        answer.addProperty("message", used < total ? "" : "Daily avatar limit reached");
        answer.addProperty("callTokenCount", used);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void result(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        byte[] png;
        synchronized (results) {
            png = query != null && query.startsWith("id=") ? results.get(query.substring(3)) : null;
        }
        if (png == null) {
            AppServer.send(exchange, 404, "{\"status\":false,\"message\":\"no such result\"}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** The active entries (of one category when given), by priority. */
    private static JsonArray active(JsonArray entries, String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            boolean isActive = !entry.has("isActive") || entry.get("isActive").getAsBoolean();
            if (isActive && (category == null || category.equals(string(entry, "categoryId")))) {
                list.add(entry);
            }
        }
        list.sort(Comparator.comparingInt(entry -> number(entry, "priority", 0)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "ok");
        return answer;
    }

    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String text = new String(read(exchange), StandardCharsets.UTF_8).trim();
        JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static int number(JsonObject object, String key, int fallback) {
        try {
            return object.has(key) ? Integer.parseInt(object.get(key).getAsString()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8).trim();
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }
}
