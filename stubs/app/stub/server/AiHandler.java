package app.stub.server;

import com.google.gson.JsonArray;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's AI image server (AvatarApi's AI calls). The paths stay encoded, exactly as
 * the app sends them. It hands out API tokens and checks the Bearer token of every other call; the
 * tools list comes from stubs/data/ai_tools.json (each section cut to its sectionDataLimit); an uploaded
 * image comes back changed by a simple real operation picked by the request's model/api name
 * (posterize for the cartoon styles, a pencil sketch, contrast stretch for enhance and beauty,
 * brightening for AI light, a warm tint over the grey levels for colorize); the eraser call fills
 * the masked pixels from their unmasked neighbours; the caption call describes the image's
 * brightness, main colour and shape; a like is counted per pack and index, or per tool name.
 */
public final class AiHandler {
    public static final String TOKEN_PATH = "1111111111101100110001010111111101001101111110101111001011101110010111111000111110010110010111000011110100110010110101001101111110101111001011101110";
    public static final String TOOLS_PATH = "11111111111011001100010101111110100011011111101101110010110100111100011111001011001011100101110111001011111100111110010111101001001000110111111011011100101101001111000111110010110010111001011101110";
    public static final String RUN_MODEL_PATH = "111111111110110011000101011111100001110100110000011110000110100101011111100011110000111100101110100110111111011111101110110100111001101111001";
    public static final String CAPTION_PATH = "1111111111101100110001010111111000011101001100000111100001101001010111111000111100001111000011101001101001110111111011101011111110011111001011101110110010111100101100001111010011011111110010";
    public static final String ERASER_PATH = "11111111111011001100010101111110000111010011000001111000011010010101111110110111000011100111110100111000111011111110010111100101100001111001111001011110010";
    public static final String LIKE_PATH = "1111111111101100110001010111111000011101001100000111101101100001111010011000011110010010111111011001101001110101111001011010101111001111001011110010100000111101101100001111010011000011110010";

    private final JsonObject tools;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Integer> likes = new HashMap<>();
    /** The model/api name of each image request, in order (what the app asked for). */
    public final List<String> requests = new ArrayList<>();

    public AiHandler() throws IOException {
        this(Paths.get("stubs", "data", "ai_tools.json"));
    }

    public AiHandler(Path toolsFile) throws IOException {
        tools = JsonParser.parseString(new String(Files.readAllBytes(toolsFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public AppServer register(AppServer server) {
        return server.route(TOKEN_PATH, this::token)
                .route(TOOLS_PATH, this::tools)
                .route(RUN_MODEL_PATH, this::runModel)
                .route(CAPTION_PATH, this::caption)
                .route(ERASER_PATH, this::erase)
                .route(LIKE_PATH, this::like);
    }

    /** A new token for every request that names its device or app (any non-empty JSON body). */
    private void token(HttpExchange exchange) throws IOException {
        String body = new String(read(exchange), StandardCharsets.UTF_8).trim();
        JsonObject answer = new JsonObject();
        if (body.isEmpty() || body.equals("{}")) {
            answer.addProperty("status", false);
            answer.addProperty("message", "empty request");
            AppServer.send(exchange, 400, answer.toString());
            return;
        }
        String token = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.add(token);
        }
        answer.addProperty("status", true);
        answer.addProperty("message", "ok");
        answer.addProperty("token", token);
        AppServer.send(exchange, 200, answer.toString());
    }

    /** Issues a token without an HTTP call (for a test that stores it the way the app does). */
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.add(token);
        }
        return token;
    }

    /** Whether this server issued the token (the sticker server takes the same tokens). */
    public boolean issued(String token) {
        synchronized (tokens) {
            return tokens.contains(token);
        }
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        boolean ok;
        synchronized (tokens) {
            ok = header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7).trim());
        }
        if (!ok) {
            read(exchange);
            AppServer.send(exchange, 401, "{\"status\":false,\"message\":\"Unauthorized\"}");
        }
        return ok;
    }

    private void tools(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        JsonArray sections = new JsonArray();
        for (com.google.gson.JsonElement element : tools.getAsJsonArray("data")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            int limit = section.has("sectionDataLimit") ? section.get("sectionDataLimit").getAsInt() : 0;
            JsonArray list = section.getAsJsonArray("data");
            while (limit > 0 && list.size() > limit) {
                list.remove(list.size() - 1);
            }
            sections.add(section);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "ok");
        answer.add("data", sections);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void runModel(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        Map<String, byte[]> parts = multipart(exchange);
        String model = (text(parts.get("model_name")) + " " + text(parts.get("apiname"))).trim().toLowerCase(Locale.ROOT);
        BufferedImage image = image(parts, "image", "file");
        if (image == null) {
            AppServer.send(exchange, 422, "{\"status\":false,\"message\":\"no image\"}");
            return;
        }
        synchronized (requests) {
            requests.add(model);
        }
        sendPng(exchange, transform(image, model));
    }

    private void erase(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        Map<String, byte[]> parts = multipart(exchange);
        BufferedImage mask = null;
        BufferedImage image = null;
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(part.getValue()));
            if (decoded == null) {
                continue;
            }
            if (part.getKey().toLowerCase(Locale.ROOT).contains("mask")) {
                mask = decoded;
            } else {
                image = decoded;
            }
        }
        if (image == null || mask == null) {
            AppServer.send(exchange, 422, "{\"status\":false,\"message\":\"image and mask required\"}");
            return;
        }
        synchronized (requests) {
            requests.add("eraser");
        }
        sendPng(exchange, fill(image, mask));
    }

    private void caption(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        Map<String, byte[]> parts = multipart(exchange);
        BufferedImage image = image(parts, "image", "file");
        if (image == null) {
            AppServer.send(exchange, 422, "{\"status\":false,\"message\":\"no image\"}");
            return;
        }
        long r = 0, g = 0, b = 0;
        int w = image.getWidth(), h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = image.getRGB(x, y);
                r += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
            }
        }
        long n = (long) w * h;
        r /= n;
        g /= n;
        b /= n;
        long light = (r * 299 + g * 587 + b * 114) / 1000;
        String mood = light > 170 ? "Bright" : light < 80 ? "Dark" : "Soft";
        String colour = r >= g && r >= b ? "red" : g >= b ? "green" : "blue";
        String shape = w > h ? "wide" : w < h ? "tall" : "square";
        JsonArray captions = new JsonArray();
        captions.add(mood + " moments in " + colour + ".");
        captions.add("A " + shape + " view full of " + colour + " tones.");
        captions.add(mood + " and " + shape + ": " + colour + " is the mood today.");
        JsonObject answer = new JsonObject();
        answer.add("captions", captions);
        AppServer.send(exchange, 200, answer.toString());
    }

    private void like(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) {
            return;
        }
        String body = new String(read(exchange), StandardCharsets.UTF_8);
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            // the caption like names its tool ({name}); an avatar like its pack and index
            String key = request.has("name") ? request.get("name").getAsString()
                    : request.get("packId").getAsString() + "/" + request.get("indexOfAvatar").getAsString();
            synchronized (likes) {
                likes.merge(key, 1, Integer::sum);
            }
            answer.addProperty("status", true);
            answer.addProperty("message", "liked");
            AppServer.send(exchange, 200, answer.toString());
        } catch (RuntimeException e) {
            answer.addProperty("status", false);
            answer.addProperty("message", "name, or packId and indexOfAvatar, required");
            AppServer.send(exchange, 400, answer.toString());
        }
    }

    /** Likes of a tool by its name (the caption like). */
    public int likes(String name) {
        synchronized (likes) {
            return likes.getOrDefault(name, 0);
        }
    }

    public int likes(String packId, int index) {
        synchronized (likes) {
            return likes.getOrDefault(packId + "/" + index, 0);
        }
    }

    static BufferedImage transform(BufferedImage in, String model) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int min = 255, max = 0;
        // AI light (lowlight_enhancer) and exposure brighten; enhance and beauty stretch the contrast.
        boolean light = model.contains("light") || model.contains("exposure");
        if (!light && (model.contains("enhance") || model.contains("beauty"))) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int l = luma(in.getRGB(x, y));
                    min = Math.min(min, l);
                    max = Math.max(max, l);
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in.getRGB(x, y);
                int a = (p >>> 24), r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
                if (model.contains("sketch") || model.contains("hand")) {
                    int right = luma(in.getRGB(Math.min(x + 1, w - 1), y));
                    int down = luma(in.getRGB(x, Math.min(y + 1, h - 1)));
                    int edge = Math.min(255, Math.abs(luma(p) - right) + Math.abs(luma(p) - down));
                    r = g = b = 255 - edge * 3 > 0 ? 255 - edge * 3 : 0;
                } else if (!light && (model.contains("enhance") || model.contains("beauty"))) {
                    int range = Math.max(1, max - min);
                    r = clamp((r - min) * 255 / range);
                    g = clamp((g - min) * 255 / range);
                    b = clamp((b - min) * 255 / range);
                } else if (light) {
                    r = gamma(r);
                    g = gamma(g);
                    b = gamma(b);
                } else if (model.contains("color")) {
                    int l = luma(p);
                    r = clamp(l + 40);
                    g = clamp(l + 10);
                    b = clamp(l - 30);
                } else {
                    r = r / 64 * 64 + 32;
                    g = g / 64 * 64 + 32;
                    b = b / 64 * 64 + 32;
                }
                out.setRGB(x, y, (a << 24) | (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    /** Masked pixels (bright, opaque in the mask) take the mean of their already known neighbours, ring by ring. */
    static BufferedImage fill(BufferedImage in, BufferedImage maskImage) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        boolean[] hole = new boolean[w * h];
        int holes = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = maskImage.getRGB(x * maskImage.getWidth() / w, y * maskImage.getHeight() / h);
                boolean marked = (m >>> 24) > 127 && luma(m) > 127;
                hole[y * w + x] = marked;
                holes += marked ? 1 : 0;
                out.setRGB(x, y, in.getRGB(x, y));
            }
        }
        while (holes > 0) {
            List<int[]> filled = new ArrayList<>();
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (!hole[y * w + x]) {
                        continue;
                    }
                    int n = 0, r = 0, g = 0, b = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx, ny = y + dy;
                            if (nx >= 0 && ny >= 0 && nx < w && ny < h && !hole[ny * w + nx]) {
                                int p = out.getRGB(nx, ny);
                                r += (p >> 16) & 255;
                                g += (p >> 8) & 255;
                                b += p & 255;
                                n++;
                            }
                        }
                    }
                    if (n > 0) {
                        filled.add(new int[]{x, y, 0xFF000000 | (r / n << 16) | (g / n << 8) | b / n});
                    }
                }
            }
            if (filled.isEmpty()) {
                break;
            }
            for (int[] f : filled) {
                out.setRGB(f[0], f[1], f[2]);
                hole[f[1] * w + f[0]] = false;
                holes--;
            }
        }
        return out;
    }

    private static int luma(int p) {
        return (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
    }

    private static int gamma(int c) {
        return clamp((int) Math.round(255 * Math.pow(c / 255.0, 0.6)));
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    private static BufferedImage image(Map<String, byte[]> parts, String... names) throws IOException {
        for (String name : names) {
            if (parts.containsKey(name)) {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(parts.get(name)));
                if (image != null) {
                    return image;
                }
            }
        }
        for (byte[] value : parts.values()) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(value));
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8).trim();
    }

    private static void sendPng(HttpExchange exchange, BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The parts of a multipart/form-data body by their form name. */
    static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange);
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int end = next - 2;
                byte[] value = new byte[Math.max(0, end - headersEnd - 4)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
