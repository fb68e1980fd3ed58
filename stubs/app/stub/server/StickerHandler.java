package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's sticker server (AvatarApi.searchStickers, sent by app/ads/StickerFetcher
 * on the encoded path exactly as the app sends it). Every call needs one of the AI server's Bearer
 * tokens (401 without). The list is stubs/data/stickers.json, narrowed by the request's "search"
 * text (a sticker whose name or one of whose tags contains it; blank: all); each sticker's
 * preview is an address on this server, where a 64 x 64 PNG in the sticker's colour is served.
 */
public final class StickerHandler {
    public static final String SEARCH_PATH = "111111111110110011000101011111110011111010011010011100011110101111001011110010010111111001111100101111010010100111110100110100111000111101011110010111100101110011";

    private final JsonArray stickers;
    private final AiHandler tokens;

    public StickerHandler(AiHandler tokens) throws IOException {
        this(tokens, Paths.get("stubs", "data", "stickers.json"));
    }

    public StickerHandler(AiHandler tokens, Path dataFile) throws IOException {
        this.tokens = tokens;
        stickers = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("stickers");
    }

    public AppServer register(AppServer server) {
        server.route(SEARCH_PATH, this::search);
        for (JsonElement element : stickers) {
            JsonObject sticker = element.getAsJsonObject();
            server.route(previewPath(sticker), exchange -> preview(exchange, sticker));
        }
        return server;
    }

    private static String previewPath(JsonObject sticker) {
        return "stickers/" + sticker.get("_id").getAsString() + ".png";
    }

    private void search(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !tokens.issued(header.substring(7).trim())) {
            AppServer.send(exchange, 401, "{\"status\":false,\"message\":\"Unauthorized\"}");
            return;
        }
        String query = "";
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("search=")) {
                    query = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
        }
        query = query.trim().toLowerCase(Locale.ROOT);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonArray data = new JsonArray();
        for (JsonElement element : stickers) {
            JsonObject sticker = element.getAsJsonObject();
            if (!query.isEmpty() && !matches(sticker, query)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("_id", sticker.get("_id").getAsString());
            item.addProperty("preview", base + previewPath(sticker));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", data.size() + " stickers");
        answer.add("data", data);
        AppServer.send(exchange, 200, answer.toString());
    }

    private static boolean matches(JsonObject sticker, String query) {
        if (sticker.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        for (JsonElement tag : sticker.getAsJsonArray("tags")) {
            if (tag.getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private static void preview(HttpExchange exchange, JsonObject sticker) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        int rgb = Color.decode(sticker.get("color").getAsString()).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
